/*
 * Starts the application through main, picks English in the welcome dialog, and then checks two
 * things: the main window's tab titles and Help menu, and that the About box opens and closes.
 */
package seltelor;

import static org.junit.Assert.*;

import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

/** El programa arranca como lo hace main: primero pregunta el idioma. */
public class ArranqueTest {

    @BeforeClass
    public static void arrancarEnIngles() throws Exception {
        // main runs on its own thread so that this thread stays free to find the welcome dialog
        // and press its English button.
        new Thread(() -> SeltelorApp.main(new String[0])).start();
        DialogoBienvenida bienvenida = Gui.ventana(DialogoBienvenida.class);
        Gui.pulsarBoton(bienvenida, "English");
        Gui.arrancar();
    }

    @Test
    public void laVentanaPrincipalMuestraLasCincoPestanasEnIngles() throws Exception {
        JTabbedPane pestanas = (JTabbedPane) Gui.buscar(Gui.interfaz.getFrame().getContentPane(), JTabbedPane.class);
        // The tab titles are read on the event thread and trimmed, so surrounding spaces do not
        // break the comparison.
        String[] titulos = Gui.edt(() -> {
            String[] t = new String[pestanas.getTabCount()];
            for (int i = 0; i < t.length; i++) t[i] = pestanas.getTitleAt(i).trim();
            return t;
        });
        assertArrayEquals(new String[]{"STRATIGRAPHY", "REMAINS", "SAMPLES", "IMAGES", "POINTS"}, titulos);
        // Menu index 5 is the sixth menu of the bar, expected to read Help in English.
        assertEquals("Help", Gui.edt(() -> Gui.interfaz.getFrame().getJMenuBar().getMenu(5).getText()));
    }

    @Test
    public void laCajaAcercaDeSeAbreYSeCierra() throws Exception {
        Gui.lanzar(() -> Gui.interfaz.showAboutBox());
        DialogoAcerca acerca = Gui.ventana(DialogoAcerca.class);
        assertEquals("ABOUT " + Globales.nombre, acerca.getTitle());
        Gui.pulsarBoton(acerca, "CLOSE");
        // The wait lets the close be processed before isShowing is checked.
        Gui.esperar();
        assertFalse(Gui.edt(() -> acerca.isShowing()));
    }
}
