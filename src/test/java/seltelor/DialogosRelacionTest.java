/*
 * Fills in the UE, image and point forms through their relation sub-dialogs and checks what the
 * model stores, including what gets rejected. All tests share one excavation that is filled once
 * before them, and each adds elements with its own ids (5, 9, 30, 12) or edits existing ones.
 * escribir and elegir set a named text field or combo box on the event thread, and each sub-dialog
 * is fetched from its form's field before its button is pressed, so Gui.visible can wait for it.
 */
package seltelor;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Los formularios de UE, imagen y punto piden sus relaciones con los diálogos de relación. */
public class DialogosRelacionTest {

    @BeforeClass
    public static void arrancar() throws Exception {
        Gui.arrancar();
        Gui.nuevaExcavacion();
        Gui.llenarExcavacion();
    }

    private static void escribir(Object dialogo, String campo, String texto) throws Exception {
        JTextField f = Gui.campo(dialogo, campo);
        Gui.edt(() -> f.setText(texto));
    }

    /**
     * setSelectedItem also takes values typed into an editable combo, such as the new point id 20.
     */
    private static void elegir(Object dialogo, String campo, Object valor) throws Exception {
        JComboBox c = Gui.campo(dialogo, campo);
        Gui.edt(() -> c.setSelectedItem(valor));
    }

    @Test
    public void unaUESeGuardaConSuRelacionEstratigraficaYSuPunto() throws Exception {
        DialogoPedirUE d = Gui.campo(Gui.interfaz, "dialogoPedirUE");
        Gui.lanzar(() -> Gui.interfaz.insertarUE());
        Gui.visible(d);
        escribir(d, "campoId", "5");

        // The relation dialog is a field of the UE form; pressing insertarRelacionEstratigrafica
        // shows it.
        DialogoPedirRelacionEstratigrafica rel = Gui.campo(d, "dialogoPedirRelacion");
        Gui.pulsar(d, "insertarRelacionEstratigrafica");
        Gui.visible(rel);
        elegir(rel, "campoId", "2");
        elegir(rel, "campoComentario", Traductor.get("CORTA A"));
        Gui.pulsar(rel, "clicAceptar");

        DialogoPedirRelacionConPunto pun = Gui.campo(d, "dialogoPedirPunto");
        Gui.pulsar(d, "insertarRelacionConPunto");
        Gui.visible(pun);
        // sin identificador se rechaza y el diálogo sigue abierto
        elegir(pun, "campoId", "");
        Gui.pulsar(pun, "clicAceptar");
        assertEquals(Traductor.get("DEBE ASIGNAR UN IDENTIFICADOR"), Gui.aceptarMensaje());
        assertTrue(Gui.edt(() -> pun.isShowing()));
        elegir(pun, "campoId", "20");
        // The X coordinate is typed with a decimal comma. The check below expects the point to
        // store "10.5".
        escribir(pun, "campoX", "10,5");
        escribir(pun, "campoY", "11");
        escribir(pun, "campoZ", "12");
        elegir(pun, "campoComentario", "base");
        Gui.pulsar(pun, "clicAceptar");
        Gui.esperar();
        Gui.pulsar(d, "clicAceptar");
        Gui.esperar();

        Modelo m = Gui.modelo;
        RelacionEstratigrafica r = m.getRelacionesEstratigraficas(m.getUE("5")).getFirst();
        assertEquals("2", r.getIdObjeto());
        assertEquals(Traductor.get("CORTA A"), r.getTipo());
        // Saving UE 5 with CORTA A toward UE 2 must also give UE 2 the inverse relation, CORTADA
        // POR toward 5.
        assertTrue(m.getRelacionesEstratigraficas(m.getUE("2")).contains(new RelacionEstratigrafica(Traductor.get("CORTADA POR"), "5")));
        RelacionConPunto p = m.getRelacionesConPuntos(m.getUE("5")).getFirst();
        assertEquals("20", p.getId());
        assertEquals("10.5", m.getPunto("20").getX());
        assertEquals("base", p.getComentario());
    }

    @Test
    public void unaImagenSeGuardaRelacionadaConUnaUEUnRestoYUnaMuestra() throws Exception {
        DialogoPedirImagen d = Gui.campo(Gui.interfaz, "dialogoPedirImagen");
        Gui.lanzar(() -> Gui.interfaz.insertarImagen());
        Gui.visible(d);
        escribir(d, "campoId", "9");
        // Each row gives the suffix shared by the sub-dialog field and its button, and the id to
        // pick. The comment becomes "de " plus the suffix; for example, {"UE", "2"} uses
        // dialogoPedirUE and insertarRelacionConUE, chooses UE 2 and writes the comment "de UE".
        for (String[] r : new String[][]{{"UE", "2"}, {"Resto", "2"}, {"Muestra", "1"}}) {
            java.awt.Window rel = Gui.campo(d, "dialogoPedir" + r[0]);
            Gui.pulsar(d, "insertarRelacionCon" + r[0]);
            Gui.visible(rel);
            elegir(rel, "campoId", r[1]);
            elegir(rel, "campoComentario", "de " + r[0]);
            Gui.pulsar(rel, "clicAceptar");
            Gui.esperar();
        }
        Gui.pulsar(d, "clicAceptar");
        Gui.esperar();

        Modelo m = Gui.modelo;
        Imagen imagen = m.getImagen("9");
        assertEquals("2", m.getRelacionesConUEs(imagen).getFirst().getId());
        assertEquals("de UE", m.getRelacionesConUEs(imagen).getFirst().getComentario());
        assertEquals("2", m.getRelacionesConRestos(imagen).getFirst().getId());
        assertEquals("1", m.getRelacionesConMuestras(imagen).getFirst().getId());
    }

    @Test
    public void unPuntoSeGuardaEnUnCuadroNuevo() throws Exception {
        DialogoPedirPunto d = Gui.campo(Gui.interfaz, "dialogoPedirPunto");
        Gui.lanzar(() -> Gui.interfaz.insertarPunto());
        Gui.visible(d);
        escribir(d, "campoId", "30");
        JComboBox tipo = Gui.campo(d, "selectorTipoReferencia");
        // The reference type is set to index 1 and then to index 5; crearCuadro then opens
        // DialogoPedirCuadro, which is found as a window.
        Gui.edt(() -> tipo.setSelectedIndex(1));
        Gui.edt(() -> tipo.setSelectedIndex(5));
        Gui.pulsar(d, "crearCuadro");
        DialogoPedirCuadro c = Gui.ventana(DialogoPedirCuadro.class);
        elegir(c, "campoCuadro", "C3");
        elegir(c, "campoUE", "2");
        Gui.pulsar(c, "clicAceptar");
        Gui.esperar();
        elegir(d, "campoComentario", "centro del cuadro");
        Gui.pulsar(d, "clicAceptar");
        Gui.esperar();

        Relacion r = Gui.modelo.getPunto("30").getRelacionConElemento();
        assertEquals(new Cuadro("C3", "2"), ((RelacionConCuadro) r).getCuadro());
        assertEquals("centro del cuadro", r.getComentario());
        // The new cuadro C3 on UE 2 must sit in the model next to the existing cuadro A1.
        assertTrue(Gui.modelo.getCuadros().containsAll(Arrays.asList(new Cuadro("C3", "2"), new Cuadro("A1", "1"))));
    }

    /**
     * Opening and cancelling the edit form of point 3 must not carry its id over to a new point.
     * Typing id 3 is then rejected as existing, and point 3 keeps its X of 102.
     */
    @Test
    public void unPuntoNuevoNoTomaElIdDelPuntoEditadoAntes() throws Exception {
        DialogoPedirPunto d = Gui.campo(Gui.interfaz, "dialogoPedirPunto");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getPunto("3")));
        Gui.lanzar(() -> Gui.interfaz.editarSeleccionado());
        Gui.visible(d);
        Gui.pulsar(d, "clicCancelar");
        Gui.esperar();
        Gui.lanzar(() -> Gui.interfaz.insertarPunto());
        Gui.visible(d);
        escribir(d, "campoId", "3");
        Gui.pulsar(d, "clicAceptar");
        assertEquals(Traductor.get("EL PUNTO YA EXISTE."), Gui.aceptarMensaje());
        Gui.pulsar(d, "clicCancelar");
        Gui.esperar();
        assertEquals("102", Gui.modelo.getPunto("3").getX());
    }

    /**
     * UE 10 is given a stratigraphic relation with itself, so accepting is refused. Closing the
     * window with WINDOW_CLOSING afterwards must not store that relation.
     */
    @Test
    public void unaUERechazadaPorRelacionarseConsigoMismaNoSeGuardaAlCerrarLaVentana() throws Exception {
        DialogoPedirUE d = Gui.campo(Gui.interfaz, "dialogoPedirUE");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getUE("10")));
        Gui.lanzar(() -> Gui.interfaz.editarSeleccionado());
        Gui.visible(d);
        DialogoPedirRelacionEstratigrafica rel = Gui.campo(d, "dialogoPedirRelacion");
        Gui.pulsar(d, "insertarRelacionEstratigrafica");
        Gui.visible(rel);
        elegir(rel, "campoId", "10");
        Gui.pulsar(rel, "clicAceptar");
        Gui.esperar();
        Gui.pulsar(d, "clicAceptar");
        assertEquals(Traductor.get("LA U.E. TIENE RELACIONES ESTRATIGRÁFICAS CON SIGO MISMA."), Gui.aceptarMensaje());
        Gui.edt(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
        Gui.esperar();
        assertTrue(Gui.modelo.getRelacionesEstratigraficas(Gui.modelo.getUE("10")).isEmpty());
    }

    /**
     * A valid 8 by 8 JPG and a text file named .jpg are written to temporary files. Choosing the
     * text file after the JPG must show the loading error and keep the JPG bytes as the image's
     * content.
     */
    @Test
    public void unArchivoQueNoEsUnaImagenNoSustituyeAlJPGYaElegido() throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        File bueno = File.createTempFile("bueno", ".jpg");
        File malo = File.createTempFile("malo", ".jpg");
        bueno.deleteOnExit();
        malo.deleteOnExit();
        Files.write(bueno.toPath(), jpg.toByteArray());
        Files.write(malo.toPath(), "no es una imagen".getBytes());
        DialogoPedirImagen d = Gui.campo(Gui.interfaz, "dialogoPedirImagen");
        Gui.lanzar(() -> Gui.interfaz.insertarImagen());
        Gui.visible(d);
        escribir(d, "campoId", "12");
        Gui.pulsar(d, "seleccionarArchivo");
        Gui.elegirArchivo(bueno);
        Gui.esperar();
        Gui.pulsar(d, "seleccionarArchivo");
        Gui.elegirArchivo(malo);
        assertTrue(Gui.aceptarMensaje().startsWith(Traductor.get("ERROR CARGANDO IMAGEN:")));
        Gui.pulsar(d, "clicAceptar");
        Gui.esperar();
        assertArrayEquals(jpg.toByteArray(), Gui.modelo.getImagen("12").getBytes());
    }
}
