/*
 * Exercises the element tabs: the ficha shown for the selection and its links, copying a table to
 * the clipboard, exporting a ficha as HTML, and going back after a deletion. All tests share one
 * excavation filled once before the class, so the test that adds a muestra deletes it again.
 */
package seltelor;

import static org.junit.Assert.*;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Las pestañas con su tabla y la ficha del elemento seleccionado. */
public class PanelesTest {

    @BeforeClass
    public static void arrancar() throws Exception {
        Gui.arrancar();
        Gui.nuevaExcavacion();
        Gui.llenarExcavacion();
    }

    private JEditorPane vista(Object panel) throws Exception {
        // The HTML pane sits in the private ficha field of the panel and is reached by reflection
        // in two steps.
        return Gui.campo(Gui.campo(panel, "ficha"), "vistaFicha");
    }

    @Test
    public void laFichaMuestraElElementoYSusEnlacesLlevanAlRelacionado() throws Exception {
        PanelRestos restos = Gui.campo(Gui.interfaz, "panelRestos");
        PanelUEs ues = Gui.campo(Gui.interfaz, "panelUEs");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getResto("1")));
        String html = Gui.edt(() -> vista(restos).getText());
        assertTrue(html.contains("Hueso"));
        // The ficha of the resto links to its UE 1 through this href.
        assertTrue(html.contains("href=\"#@U@#1\""));

        // un clic en el enlace de su UE la selecciona en su pestaña, y se puede volver atrás
        JEditorPane ficha = vista(restos);
        // Firing an ACTIVATED event that carries only the description simulates a click on that
        // link; no URL is needed.
        Gui.edt(() -> ficha.fireHyperlinkUpdate(new HyperlinkEvent(ficha, HyperlinkEvent.EventType.ACTIVATED, null, "#@U@#1")));
        assertEquals(Gui.modelo.getUE("1"), ues.getSeleccionado());
        // C1 is the value Gui.ue gives every UE, so the UE's ficha is now shown.
        assertTrue(Gui.edt(() -> vista(ues).getText()).contains("C1"));
        Gui.edt(() -> Gui.interfaz.seleccionarAnterior());
        assertEquals(Gui.modelo.getResto("1"), restos.getSeleccionado());

        // la ficha de un punto de cuadro es la del cuadro, con el punto enlazado
        PanelPuntos puntos = Gui.campo(Gui.interfaz, "panelPuntos");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getPunto("3")));
        String cuadro = Gui.edt(() -> vista(puntos).getText());
        assertTrue(cuadro.contains("A1"));
        assertTrue(cuadro.contains("href=\"#@P@#3\""));
        // Resto 1 sits in cuadro A1/1, so the cuadro's ficha links it next to point 3.
        assertTrue(cuadro.contains("href=\"#@R@#1\""));
    }

    @Test
    public void copiarLaTablaDaSusFilasComoTexto() throws Exception {
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getMuestra("1")));
        Gui.edt(() -> Gui.interfaz.copiarTabla());
        String texto = (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
        String[] lineas = texto.split(Globales.saltoLinea);
        // The text has a header line plus one line per muestra, 1 and 2, with tab-separated fields
        // in table order; muestra 3, added by another test, is deleted there.
        assertEquals(3, lineas.length);
        assertTrue(lineas[1].startsWith("1\t2009-01-17\tAna\t1\tA1\tCarbón"));
        assertTrue(lineas[2].startsWith("2\t"));
    }

    @Test
    public void exportarLaFichaEscribeSuHTML() throws Exception {
        File archivo = File.createTempFile("ficha", ".html");
        archivo.delete();
        archivo.deleteOnExit();
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getImagen("1")));
        Gui.lanzar(() -> Gui.interfaz.exportarFicha());
        Gui.elegirArchivo(archivo);
        assertTrue(Gui.aceptarMensaje().endsWith(archivo.getAbsolutePath()));
        // Read as ISO-8859-15, the encoding the test expects of the export; the exported copy must
        // contain no links.
        String html = new String(Files.readAllBytes(archivo.toPath()), Charset.forName("ISO-8859-15"));
        assertTrue(html.contains("<html>"));
        assertTrue(html.contains("Vista"));
        assertFalse(html.contains("<a href"));
    }

    @Test
    public void trasBorrarElElementoSeleccionadoAtrasVuelveAlQueSeVioAntes() throws Exception {
        Gui.edt(() -> Gui.modelo.insertarMuestra(new Muestra("3", new Fecha(2009, 1, 17), "Ana", "1", "", "Semilla", "", "", "", "", ""), Gui.lista(), Gui.lista()));
        PanelMuestras muestras = Gui.campo(Gui.interfaz, "panelMuestras");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getMuestra("1")));
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getMuestra("3")));
        // Muestra 3 is selected last and deleted after a yes; going back skips it and returns to
        // muestra 1.
        Gui.lanzar(() -> Gui.interfaz.borrarSeleccionado());
        Gui.responder(Traductor.get("SÍ"));
        Gui.esperar();
        Gui.edt(() -> Gui.interfaz.seleccionarAnterior());
        assertEquals(Gui.modelo.getMuestra("1"), muestras.getSeleccionado());
    }
}
