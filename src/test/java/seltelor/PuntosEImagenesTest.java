/*
 * Covers loading point coordinates from a text file and undoing it, viewing and exporting an
 * image's JPG, editing and deleting a muestra, sorting and jumping in the UE table, and filtering
 * images by the points of their cuadros. The tests share one excavation filled before the class.
 * They drive dialogs through private fields and public action methods, answering each confirmation
 * in turn.
 */
package seltelor;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.event.HyperlinkEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/** Cargar coordenadas de puntos desde un fichero de texto y ver y exportar los JPG de las imágenes. */
public class PuntosEImagenesTest {

    @BeforeClass
    public static void arrancar() throws Exception {
        Gui.arrancar();
        Gui.nuevaExcavacion();
        Gui.llenarExcavacion();
    }

    @Test
    public void cargaLasCoordenadasDeLosPuntosSinCoordenadasYSeDeshace() throws Exception {
        File texto = File.createTempFile("coordenadas", ".txt");
        texto.deleteOnExit();
        // Point 1 already has coordinates, point 4 has none, and the third line is not numeric.
        Files.write(texto.toPath(), Arrays.asList("1\t5.5\t6.5\t7.5", "4\t300.25\t400\t9", "x\tno\tes\tnumero"));
        // A single shared instance, fetched before opening so the test can wait for it to show.
        DialogoImportarCoordenadas d = DialogoImportarCoordenadas.getInstancia();
        Gui.lanzar(() -> Gui.interfaz.importarCoordenadas());
        Gui.visible(d);
        Gui.pulsar(d, "seleccionarArchivo");
        Gui.elegirArchivo(texto);
        Gui.esperar();
        Gui.pulsar(d, "importar");
        // sin sobreescribir sólo se toma el punto que no tenía coordenadas
        assertTrue(Gui.responder(Traductor.get("SÍ")).contains("1 " + Traductor.get("PUNTOS IMPORTABLES.") + "\n1 " + Traductor.get("LÍNEAS NO RECONOCIDAS.")));
        // After the confirmation, a result message follows and must be closed too.
        Gui.aceptarMensaje();
        Gui.esperar();
        assertEquals("300.25", Gui.modelo.getPunto("4").getX());
        assertEquals("100.5", Gui.modelo.getPunto("1").getX());

        // Undo asks for confirmation and restores point 4's empty coordinates.
        Gui.lanzar(() -> Gui.interfaz.deshacerOperacion());
        Gui.responder(Traductor.get("SÍ"));
        Gui.esperar();
        assertEquals("", Gui.modelo.getPunto("4").getX());
    }

    @Test
    public void elJPGDeUnaImagenSeVeDesdeSuFichaYSeExporta() throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // An 8 by 8 image encoded as JPG gives real bytes to store as the file of image 3.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpg);
        Gui.edt(() -> Gui.modelo.insertarImagen(new Imagen("3", new Fecha(2009, 2, 1), "Ana", "Foto", "", "", "", ""),
                Gui.lista(), Gui.lista(), Gui.lista(), Gui.lista(), Gui.lista(), jpg.toByteArray()));
        PanelImagenes imagenes = Gui.campo(Gui.interfaz, "panelImagenes");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getImagen("3")));
        JEditorPane ficha = Gui.campo(Gui.campo(imagenes, "ficha"), "vistaFicha");
        assertTrue(Gui.edt(() -> ficha.getText()).contains("#@A@#3"));
        // Sent with lanzar because the link opens a viewer dialog, whose title joins the image
        // type and id.
        Gui.lanzar(() -> ficha.fireHyperlinkUpdate(new HyperlinkEvent(ficha, HyperlinkEvent.EventType.ACTIVATED, null, "#@A@#3")));
        DialogoVerJPG ver = Gui.ventana(DialogoVerJPG.class);
        assertEquals("Foto 3", ver.getTitle());
        Gui.pulsar(ver, "cerrar");
        Gui.esperar();

        // A deleted temp file again gives a fresh path; the export creates a directory there with
        // one file per image that has JPG data.
        File directorio = File.createTempFile("jpg", "");
        directorio.delete();
        Gui.lanzar(() -> Gui.interfaz.exportarTabla());
        // The export first asks for the format, and this answer picks the JPG files.
        Gui.responder(Traductor.get("ARCHIVOS") + " (JPG)");
        Gui.elegirArchivo(directorio);
        assertTrue(Gui.aceptarMensaje().endsWith(directorio.getAbsolutePath()));
        // sólo la imagen 3 tiene archivo
        assertArrayEquals(new String[]{"3.jpg"}, directorio.list());
        // The exported file must hold exactly the stored bytes.
        assertArrayEquals(jpg.toByteArray(), Files.readAllBytes(new File(directorio, "3.jpg").toPath()));
    }

    @Test
    public void unaMuestraSeEditaYSeBorraDesdeSuPestana() throws Exception {
        DialogoPedirMuestra d = Gui.campo(Gui.interfaz, "dialogoPedirMuestra");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getMuestra("2")));
        Gui.lanzar(() -> Gui.interfaz.editarSeleccionado());
        Gui.visible(d);
        javax.swing.JComboBox peso = Gui.campo(d, "campoPeso");
        Gui.edt(() -> peso.setSelectedItem("12"));
        Gui.pulsar(d, "clicAceptar");
        Gui.esperar();
        assertEquals("12", Gui.modelo.getMuestra("2").getPeso());

        Gui.lanzar(() -> Gui.interfaz.borrarSeleccionado());
        Gui.responder(Traductor.get("SÍ"));
        Gui.esperar();
        assertFalse(Gui.modelo.existeMuestra("2"));
    }

    @Test
    public void laTablaSeOrdenaConSuDialogoYSeVaAUnId() throws Exception {
        PanelUEs ues = Gui.campo(Gui.interfaz, "panelUEs");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getUE("1")));
        // Selecting UE 1 first puts the selection on the UE tab, whose sort dialog then opens;
        // descending natural order gives 10, 2, 1.
        DialogoPedirOrden orden = Gui.campo(ues, "dialogoOrden");
        Gui.lanzar(() -> Gui.interfaz.ordenarTabla());
        Gui.visible(orden);
        Gui.pulsar(orden, "descendente");
        Gui.esperar();
        assertEquals(Arrays.asList("10", "2", "1"), ues.getIds());

        javax.swing.JTextField irA = Gui.campo(ues, "campoIrA");
        // Typing an id and calling irA selects that UE in the panel.
        Gui.edt(() -> irA.setText("2"));
        Gui.edt(() -> ues.irA());
        assertEquals(Gui.modelo.getUE("2"), ues.getSeleccionado());
    }

    @Test
    public void lasImagenesSeFiltranPorLosPuntosDeSusCuadros() throws Exception {
        // la imagen 6 está en los cuadros (A1, UE 1) y (B2, UE 2); el punto 43 está en (B2, UE 1), que no es suyo
        Gui.edt(() -> {
            Gui.modelo.insertarImagen(new Imagen("6", new Fecha(2009, 2, 2), "Ana", "Foto", "", "", "", ""), Gui.lista(),
                    Gui.lista(new RelacionConCuadro("A1", "1", ""), new RelacionConCuadro("B2", "2", "")), Gui.lista(), Gui.lista(), Gui.lista(), null);
            Gui.modelo.insertarPunto(new Punto("43", "1", "2", "3"), new RelacionConCuadro("B2", "1", ""));
        });
        PanelImagenes imagenes = Gui.campo(Gui.interfaz, "panelImagenes");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getImagen("6")));
        DialogoPedirFiltro filtro = Gui.campo(imagenes, "dialogoFiltro");
        Gui.lanzar(() -> Gui.interfaz.filtrarTabla());
        Gui.visible(filtro);
        javax.swing.JComboBox campo = Gui.campo(filtro, "selectorCampo");
        javax.swing.JComboBox valor = Gui.campo(filtro, "selectorValor");
        Gui.edt(() -> {
            // With the value 1, images 1 and 6 match: each reaches one point, point 3 in (A1, UE
            // 1). Point 43 does not count for image 6, and images without cuadros reach none.
            campo.setSelectedItem(Traductor.get("Nº DE PUNTOS DE SUS CUADROS"));
            valor.setSelectedItem("1");
        });
        Gui.pulsar(filtro, "aceptar");
        Gui.esperar();
        assertEquals(Arrays.asList("1", "6"), imagenes.getIds());
        // Turned off so later tests see the unfiltered image table.
        Gui.edt(() -> imagenes.activarFiltro(false));
    }
}
