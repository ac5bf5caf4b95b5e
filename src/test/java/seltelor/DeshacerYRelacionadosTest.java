/*
 * Tests undo and redo of UE and resto edits, both in the model and in the saved file, and the "see
 * related" dialogs that filter one tab's table from the element selected in another. All tests
 * share one excavation that is filled once before them. The tests change it by editing subtypes,
 * inserting UE 7, muestra 3 and points 40 and 41, and applying filters, so the tests that filter a
 * table switch the filter off again. The last test closes the excavation and refills it in a
 * finally block, so the filled data is back even if it fails.
 */
package seltelor;

import static org.junit.Assert.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

/** Deshacer y rehacer la edición de UEs y restos; ver los elementos relacionados con los mostrados. */
public class DeshacerYRelacionadosTest {

    @BeforeClass
    public static void arrancar() throws Exception {
        Gui.arrancar();
        Gui.nuevaExcavacion();
        Gui.llenarExcavacion();
    }

    // Edita el elemento con su formulario, cambiando el subtipo
    private void editar(ElementoConFicha elemento, javax.swing.JDialog formulario, String subtipo) throws Exception {
        Gui.edt(() -> Gui.interfaz.seleccionar(elemento));
        Gui.lanzar(() -> Gui.interfaz.editarSeleccionado());
        Gui.visible(formulario);
        JComboBox campo = Gui.campo(formulario, "campoSubtipo");
        Gui.edt(() -> campo.setSelectedItem(subtipo));
        Gui.pulsar(formulario, "clicAceptar");
        Gui.esperar();
    }

    /**
     * Answers the confirmation question with the translated yes and returns the question text, so
     * callers can check which operation it names. For example, undoing the edit of UE 1 must ask
     * about the translated "MODIFICAR UE" followed by " 1".
     */
    private String deshacerORehacer(Runnable accion) throws Exception {
        Gui.lanzar(accion);
        String pregunta = Gui.responder(Traductor.get("SÍ"));
        Gui.esperar();
        return pregunta;
    }

    @Test
    public void laEdicionDeUnaUEYDeUnRestoSeDeshaceYSeRehace() throws Exception {
        Modelo m = Gui.modelo;
        editar(m.getUE("1"), Gui.campo(Gui.interfaz, "dialogoPedirUE"), "Arcilla");
        assertEquals("Arcilla", m.getUE("1").getSubtipo());

        assertTrue(deshacerORehacer(() -> Gui.interfaz.deshacerOperacion()).contains(Traductor.get("MODIFICAR UE") + " 1"));
        assertEquals("", m.getUE("1").getSubtipo());
        // las relaciones originales vuelven con la UE
        assertTrue(m.getRelacionesEstratigraficas(m.getUE("1")).contains(new RelacionEstratigrafica(Traductor.get("CUBIERTA POR"), "2")));
        assertEquals("centro", m.getRelacionesConPuntos(m.getUE("1")).getFirst().getComentario());
        assertEquals(1, m.getRelacionesConImagenes(m.getUE("1")).size());

        deshacerORehacer(() -> Gui.interfaz.rehacerOperacion());
        assertEquals("Arcilla", m.getUE("1").getSubtipo());
        // After redo, UE 1 has exactly one stratigraphic relation, which shows that the redone UE
        // did not add duplicates.
        assertEquals(1, m.getRelacionesEstratigraficas(m.getUE("1")).size());

        editar(m.getResto("1"), Gui.campo(Gui.interfaz, "dialogoPedirResto"), "Fémur");
        assertEquals("Fémur", m.getResto("1").getSubtipo());
        assertTrue(deshacerORehacer(() -> Gui.interfaz.deshacerOperacion()).contains(Traductor.get("MODIFICAR RESTO") + " 1"));
        assertEquals("", m.getResto("1").getSubtipo());
        // The resto's point comment must be the same after undo and after redo.
        assertEquals("norte", m.getRelacionesConPuntos(m.getResto("1")).getFirst().getComentario());
        deshacerORehacer(() -> Gui.interfaz.rehacerOperacion());
        assertEquals("Fémur", m.getResto("1").getSubtipo());
        assertEquals("norte", m.getRelacionesConPuntos(m.getResto("1")).getFirst().getComentario());
    }

    // Abre Ver relacionados en la pestaña del elemento y pide la opción dada
    private void verRelacionados(ElementoConFicha elemento, String panel, String casilla, int restriccion, String comentario) throws Exception {
        Gui.edt(() -> Gui.interfaz.seleccionar(elemento));
        Object dialogo = Gui.campo(Gui.campo(Gui.interfaz, panel), "dialogoVer");
        Gui.lanzar(() -> Gui.interfaz.verRelacionadosTabla());
        Gui.visible((java.awt.Window) dialogo);
        AbstractButton opcion = Gui.campo(dialogo, casilla);
        JComboBox selector = Gui.campo(dialogo, "selectorRestriccionComentario");
        JComboBox campo = Gui.campo(dialogo, "campoComentario");
        Gui.edt(() -> {
            opcion.doClick();
            selector.setSelectedIndex(restriccion);
            campo.setSelectedItem(comentario);
        });
        Gui.pulsar(dialogo, "aceptar");
        Gui.esperar();
    }

    @Test
    public void losPuntosDeLosCuadrosDeLosRestosSeFiltranPorSuComentario() throws Exception {
        // On resto 1, the cube-points option with restriction index 3 and comment text esq must
        // leave only point 3 in the points table, with its filter marked active.
        verRelacionados(Gui.modelo.getResto("1"), "panelRestos", "casillaVerPuntosCuboRelacionados", 3, "esq");
        PanelPuntos puntos = Gui.campo(Gui.interfaz, "panelPuntos");
        assertEquals(Arrays.asList("3"), puntos.getIds());
        assertTrue(puntos.isFiltroActivo());
    }

    @Test
    public void lasUEsDeLasMuestrasFiltradas() throws Exception {
        PanelMuestras muestras = Gui.campo(Gui.interfaz, "panelMuestras");
        // The muestras table is filtered to Tipo='Polen' first; the related UEs found from muestra
        // 2 must then be just UE 2. Turning the filter off at the end restores the full table for
        // the other tests.
        Gui.edt(() -> muestras.filtrar("Tipo='Polen'"));
        verRelacionados(Gui.modelo.getMuestra("2"), "panelMuestras", "casillaVerUEsRelacionadas", 0, "");
        PanelUEs ues = Gui.campo(Gui.interfaz, "panelUEs");
        assertEquals(Arrays.asList("2"), ues.getIds());
        Gui.edt(() -> muestras.activarFiltro(false));
    }

    @Test
    public void laInsercionRehechaDeUnaUEQuedaGuardadaEnElArchivo() throws Exception {
        DialogoPedirUE d = Gui.campo(Gui.interfaz, "dialogoPedirUE");
        Gui.lanzar(() -> Gui.interfaz.insertarUE());
        Gui.visible(d);
        javax.swing.JTextField id = Gui.campo(d, "campoId");
        Gui.edt(() -> id.setText("7"));
        Gui.pulsar(d, "clicAceptar");
        Gui.esperar();
        assertTrue(deshacerORehacer(() -> Gui.interfaz.deshacerOperacion()).contains(Traductor.get("INSERTAR U.E.") + " 7"));
        deshacerORehacer(() -> Gui.interfaz.rehacerOperacion());
        // Opens the SQLite file directly to prove that the redone insertion was written to disk,
        // not only kept in the model.
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + Gui.modelo.getArchivo().getAbsolutePath())) {
            assertTrue(c.createStatement().executeQuery("SELECT Id FROM UES WHERE Id='7'").next());
        }
    }

    @Test
    public void elPuntoDeUnaMuestraNoEsUnPuntoNoRelacionado() throws Exception {
        Gui.edt(() -> {
            // Muestra 3 carries new point 40 through its relation, while point 41 is inserted with
            // a null reference. Only 41 must count as unreferenced, so 40 is treated as referenced
            // through the muestra.
            Gui.modelo.insertarMuestra(new Muestra("3", new Fecha(2009, 1, 17), "Ana", "1", "", "Semilla", "", "", "", "", ""),
                    Gui.lista(), Gui.lista(new RelacionConPunto(new Punto("40", "1", "2", "3"), "")));
            Gui.modelo.insertarPunto(new Punto("41", "1", "2", "3"), null);
        });
        assertEquals(Arrays.asList("41"), Gui.modelo.getIdsPuntosNoReferenciados());
        verRelacionados(Gui.modelo.getPunto("41"), "panelPuntos", "casillaVerPuntosNoRelacionados", 0, "");
        PanelPuntos puntos = Gui.campo(Gui.interfaz, "panelPuntos");
        assertEquals(Arrays.asList("41"), puntos.getIds());
        Gui.edt(() -> puntos.activarFiltro(false));
    }

    @Test
    public void sinCuadrosPedirLasImagenesDeUnCuadroCierraElDialogo() throws Exception {
        // Replaces the excavation with an empty one that holds a single image and no cuadros.
        // Asking for the images related through a cuadro must then leave the dialog closed.
        Gui.edt(() -> Gui.interfaz.cerrarExcavacion(false));
        Gui.nuevaExcavacion();
        try {
            Gui.edt(() -> Gui.modelo.insertarImagen(new Imagen("1", new Fecha(2009, 1, 18), "Ana", "Foto", "", "", "", ""),
                    Gui.lista(), Gui.lista(), Gui.lista(), Gui.lista(), Gui.lista(), null));
            verRelacionados(Gui.modelo.getImagen("1"), "panelImagenes", "casillaVerRelacionadasConCuadro", 0, "");
            java.awt.Window dialogo = Gui.campo(Gui.campo(Gui.interfaz, "panelImagenes"), "dialogoVer");
            assertFalse(Gui.edt(() -> dialogo.isShowing()));
        } finally {
            // Restores the filled excavation even if the assertion fails, because the other tests
            // rely on its data.
            Gui.edt(() -> Gui.interfaz.cerrarExcavacion(false));
            Gui.nuevaExcavacion();
            Gui.llenarExcavacion();
        }
    }
}
