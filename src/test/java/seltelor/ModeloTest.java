/*
 * Checks the model through the running application. It covers creating and reopening an excavation
 * file, the warning on close, storing and deleting elements with their relations, natural ordering
 * and filters, the LRU cache, and importing each older file format. Because the application and
 * its open excavation are shared across test classes, every test that needs data first starts a
 * fresh excavation or opens a new file. The import test builds small SQLite files of the older
 * layouts with plain JDBC and opens them through the same dialogs a user would.
 */
package seltelor;

import static org.junit.Assert.*;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

/** Crear y abrir excavaciones, guardar elementos con sus relaciones, ordenar, filtrar e importar versiones anteriores. */
public class ModeloTest {

    /**
     * Read on each call because Gui.modelo is set only after arrancar has run.
     */
    private static final Modelo m() {
        return Gui.modelo;
    }

    @BeforeClass
    public static void arrancar() throws Exception {
        Gui.arrancar();
    }

    @Test
    public void creaUnaExcavacionYLaVuelveAAbrir() throws Exception {
        File archivo = Gui.nuevaExcavacion();
        assertTrue(m().getAbierta());
        // Inserted straight into the model and then closed with cerrarExcavacion(false), which
        // here needs no dialog answered.
        Gui.edt(() -> m().insertarUE(Gui.ue("7", "RELLENO"), Gui.lista(), Gui.lista(), Gui.lista()));
        Gui.edt(() -> Gui.interfaz.cerrarExcavacion(false));
        assertFalse(m().getAbierta());

        // Reopening the same file must show only UE 7 with its translated type, so the data
        // written before closing persisted in the file.
        Gui.lanzar(() -> Gui.interfaz.abrirExcavacion());
        Gui.elegirArchivo(archivo);
        Gui.esperar();
        assertTrue(m().getAbierta());
        assertEquals(Arrays.asList("7"), m().getIdsUEs());
        assertEquals(Traductor.get("RELLENO"), m().getUE("7").getTipo());
    }

    @Test
    public void alCerrarAvisaDeLasOperacionesQueSePuedenDeshacer() throws Exception {
        Gui.nuevaExcavacion();
        // The UE dialog is a private field of the interface; accepting it unchanged records one
        // operation that can be undone.
        DialogoPedirUE d = Gui.campo(Gui.interfaz, "dialogoPedirUE");
        Gui.lanzar(() -> Gui.interfaz.insertarUE());
        Gui.visible(d);
        Gui.pulsar(d, "clicAceptar");
        Gui.esperar();
        Gui.lanzar(() -> Gui.interfaz.cerrarExcavacion());
        // Closing asks first. Answering with the translated "NO, NO CERRAR" label keeps the
        // excavation open, and the question begins with the count of undoable operations, 1 here.
        assertTrue(Gui.responder(Traductor.get("NO, NO CERRAR")).startsWith("1 " + Traductor.get("OPERACIÓN PUEDE SER DESHECHA.")));
        Gui.esperar();
        assertTrue(m().getAbierta());
        Gui.lanzar(() -> Gui.interfaz.cerrarExcavacion());
        Gui.responder(Traductor.get("SÍ, CERRAR"));
        Gui.esperar();
        assertFalse(m().getAbierta());
    }

    @Test
    public void guardaModificaYBorraElementosConSusRelaciones() throws Exception {
        Gui.nuevaExcavacion();
        Gui.llenarExcavacion();

        // la relación estratigráfica se guarda con su contraria
        RelacionEstratigrafica r = m().getRelacionesEstratigraficas(m().getUE("2")).getFirst();
        assertEquals("1", r.getIdObjeto());
        assertEquals(Traductor.get("CUBRE A"), r.getTipo());
        // Only UE 2 was given a stratigraphic relation in llenarExcavacion, so this entry on UE 1
        // is the inverse stored with it.
        assertEquals(Traductor.get("CUBIERTA POR"), m().getRelacionesEstratigraficas(m().getUE("1")).getFirst().getTipo());

        RelacionConPunto centro = m().getRelacionesConPuntos(m().getUE("1")).getFirst();
        assertEquals("100.5", centro.getPunto().getX());
        assertEquals("centro", centro.getComentario());
        assertEquals("norte", m().getRelacionesConPuntos(m().getResto("1")).getFirst().getComentario());

        Imagen imagen = m().getImagen("1");
        assertEquals("1", m().getRelacionesConUEs(imagen).getFirst().getId());
        assertEquals("1", m().getRelacionesConRestos(imagen).getFirst().getId());
        assertEquals("1", m().getRelacionesConMuestras(imagen).getFirst().getId());
        assertEquals(new Cuadro("A1", "1"), m().getRelacionesConCuadros(imagen).getFirst().getCuadro());

        // los cuadros son pares (cuadro, UE) y los puntos de cuadro se leen a través de él
        assertEquals(Arrays.asList(new Cuadro("A1", "1"), new Cuadro("B2", "2")), m().getCuadros());
        Relacion esquina = m().getPunto("3").getRelacionConElemento();
        assertEquals(RelacionConCuadro.class, esquina.getClass());
        assertEquals("esquina", esquina.getComentario());
        // A Cuadro built anew still finds point 3, so its points are looked up by the (cuadro, UE)
        // pair.
        assertEquals("3", new Cuadro("A1", "1").getRelacionesConPuntos().getFirst().getId());
        assertEquals(RelacionConTopografia.class, m().getPunto("4").getRelacionConElemento().getClass());

        Resto resto = m().getResto("1");
        Resto metal = new Resto("1", resto.getFecha(), "Ana", "1", "A1", "Metal", "", "", "", "", "", "", "", "");
        // The current image and point relations of the resto are passed back unchanged, so
        // changing only its type keeps point 2 with its "norte" comment.
        Gui.edt(() -> m().modificarResto(resto, metal, m().getRelacionesConImagenes(resto), m().getRelacionesConPuntos(resto)));
        assertEquals("Metal", m().getResto("1").getTipo());
        assertEquals("norte", m().getRelacionesConPuntos(m().getResto("1")).getFirst().getComentario());

        // Deleting image 1 also removes its relation with UE 1, leaving UE 1 with no image
        // relations.
        Gui.edt(() -> m().borrarImagen(m().getImagen("1")));
        Gui.edt(() -> m().borrarUE(m().getUE("10")));
        assertFalse(m().existeUE("10"));
        assertTrue(m().getRelacionesConImagenes(m().getUE("1")).isEmpty());
    }

    @Test
    public void ordenaLosIdsEnOrdenNaturalYFiltra() throws Exception {
        Gui.nuevaExcavacion();
        Gui.llenarExcavacion();
        // Natural order puts 10 after 2, where plain string order would give 1, 10, 2; the first
        // argument is an SQL-style condition and the second the order clause.
        assertEquals(Arrays.asList("1", "2", "10"), m().getIdsUEs("", "Id"));
        assertEquals(Arrays.asList("10", "2", "1"), m().getIdsUEs("", "Id DESC"));
        assertEquals(Arrays.asList("10"), m().getIdsUEs("Tipo='" + Traductor.get("CORTE") + "'", "Id"));
        // getIdsPositivas leaves out the cut UE 10 and keeps the deposits 1 and 2.
        assertEquals(Arrays.asList("1", "2"), m().getIdsPositivas("", "Id"));
    }

    @Test
    public void laCacheDescartaElUsadoHaceMasTiempo() {
        // With capacity 2, reading a makes b the least recently used entry, so putting c evicts b
        // while a stays; clear then empties the cache.
        LRUCache<String, String> cache = new LRUCache<String, String>(2);
        cache.put("a", "A");
        cache.put("b", "B");
        cache.get("a");
        cache.put("c", "C");
        assertEquals("A", cache.get("a"));
        assertNull(cache.get("b"));
        cache.clear();
        assertNull(cache.get("a"));
    }

    // Crea un archivo de una versión anterior con las tablas que leen los importadores
    private File versionAnterior(String extension, int columnasUES, int columnasRESTOS, String imagenes) throws Exception {
        // Writes an SQLite file whose tables use the positional columns c1..cn. UE rows carry 11
        // values, or 13 with three more appended. The resto row has 13 values with the sample code
        // M-7 twelfth, plus a fourteenth when asked.
        File archivo = File.createTempFile("antigua", "." + extension);
        archivo.deleteOnExit();
        Connection c = DriverManager.getConnection("jdbc:sqlite:" + archivo.getAbsolutePath());
        Statement s = c.createStatement();
        String ue = "'1','2001-05-20','Ana','C','A','S','Relleno','','No',''" + (columnasUES == 13 ? ",'obs','int','mat'" : ",'obs'");
        s.executeUpdate("CREATE TABLE UES (" + columnas(columnasUES) + ")");
        s.executeUpdate("INSERT INTO UES VALUES (" + ue + ")");
        // replaceFirst changes only the first quoted 1, which is the id, giving UE 2 with
        // otherwise identical fields.
        s.executeUpdate("INSERT INTO UES VALUES (" + ue.replaceFirst("'1'", "'2'") + ")");
        s.executeUpdate("CREATE TABLE RESTOS (" + columnas(columnasRESTOS) + ")");
        s.executeUpdate("INSERT INTO RESTOS VALUES ('1','2001-05-21','Ana','1','A1','Hueso','','','','','','M-7','obs'" + (columnasRESTOS == 14 ? ",'int'" : "") + ")");
        // The image table gets one column per value, counted by splitting on commas, so the values
        // must not contain commas themselves.
        s.executeUpdate("CREATE TABLE IMAGENES (" + columnas(imagenes.split(",").length) + ")");
        s.executeUpdate("INSERT INTO IMAGENES VALUES (" + imagenes + ")");
        s.executeUpdate("CREATE TABLE ARCHIVOSdeIMAGEN (a, b)");
        s.executeUpdate("CREATE TABLE PUNTOS (a, b, c, d)");
        s.executeUpdate("INSERT INTO PUNTOS VALUES ('1','100.5','200.25','3')");
        s.executeUpdate("INSERT INTO PUNTOS VALUES ('2','1','2','3')");
        for (String t : new String[]{"UEtieneIMAGEN", "RESTOtieneIMAGEN", "UErelacionUE", "UEtienePUNTO", "RESTOtienePUNTO", "IMAGENtienePUNTO"}) {
            s.executeUpdate("CREATE TABLE " + t + " (a, b, c)");
        }
        s.executeUpdate("CREATE TABLE IMAGENtieneCUADRO (a, b, c, d)");
        s.executeUpdate("CREATE TABLE CUADROtienePUNTO (a, b, c, d)");
        s.executeUpdate("CREATE TABLE TOPOGRAFIAtienePUNTO (a, b)");
        // The relation rows give UE 2 covering UE 1 in both directions, point 1 marking UE 1 with
        // "centro", point 2 in cuadro A1/1 with "esquina", and resto 1 linking image 1 with
        // "lado"; importar checks each of these.
        s.executeUpdate("INSERT INTO UErelacionUE VALUES ('2','" + Traductor.get("CUBRE A") + "','1')");
        s.executeUpdate("INSERT INTO UErelacionUE VALUES ('1','" + Traductor.get("CUBIERTA POR") + "','2')");
        s.executeUpdate("INSERT INTO UEtienePUNTO VALUES ('1','1','centro')");
        s.executeUpdate("INSERT INTO CUADROtienePUNTO VALUES ('A1','1','2','esquina')");
        s.executeUpdate("INSERT INTO RESTOtieneIMAGEN VALUES ('1','1','lado')");
        c.close();
        return archivo;
    }

    /**
     * For example, n = 3 gives "c1, c2, c3", and any n below 2 gives just "c1".
     */
    private String columnas(int n) {
        String s = "c1";
        for (int i = 2; i <= n; i++) s += ", c" + i;
        return s;
    }

    private void importar(File antigua) throws Exception {
        // Deleted like the file in nuevaExcavacion, so the converted database gets a path that
        // does not yet exist.
        File nueva = File.createTempFile("importada", ".seltelor3");
        nueva.delete();
        nueva.deleteOnExit();
        Gui.lanzar(() -> Gui.interfaz.abrirExcavacion());
        Gui.elegirArchivo(antigua);
        // Choosing an old file asks whether to import it. After a yes, a second chooser picks
        // where the converted database goes, and the final message names that path.
        Gui.responder(Traductor.get("SÍ"));
        Gui.elegirArchivo(nueva);
        assertTrue(Gui.aceptarMensaje().startsWith(Traductor.get("LA NUEVA BASE DE DATOS SE HA GUARDADO EN") + " " + nueva.getAbsolutePath()));
        Gui.esperar();
        assertTrue(m().getAbierta());
        // Each import replaces the open excavation, so only the two imported UEs remain, whatever
        // earlier tests left.
        assertEquals(Arrays.asList("1", "2"), m().getIdsUEs("", "Id"));
        assertEquals(Traductor.get("CUBRE A"), m().getRelacionesEstratigraficas(m().getUE("2")).getFirst().getTipo());
        assertEquals("100.5", m().getPunto("1").getX());
        assertEquals("centro", m().getRelacionesConPuntos(m().getUE("1")).getFirst().getComentario());
        assertEquals(RelacionConCuadro.class, m().getPunto("2").getRelacionConElemento().getClass());
        assertEquals("lado", m().getRelacionesConImagenes(m().getResto("1")).getFirst().getComentario());
    }

    @Test
    public void importaCadaVersionAnterior() throws Exception {
        // versión 1 (.arqueo): el código de muestra pasa a las observaciones del resto
        importar(versionAnterior("arqueo", 11, 13, "'1','2001-05-22','Ana','Foto','','Vista'"));
        assertEquals(Traductor.get("RELLENO"), m().getUE("1").getTipo());
        assertEquals("obs\nMUESTRA: M-7", m().getResto("1").getObservaciones());

        // versión 2 (.seltelor): además trae la interpretación de los restos
        importar(versionAnterior("seltelor", 13, 14, "'1','2001-05-22','Ana','Foto','','Vista'"));
        assertEquals("int", m().getResto("1").getInterpretacion());
        assertEquals("Vista", m().getImagen("1").getDescripcion());

        // versión 3 (.seltelor2): se copia tal cual, con la orientación de las imágenes
        importar(versionAnterior("seltelor2", 13, 14, "'1','2001-05-22','Ana','Foto','','N','Cámara'"));
        assertEquals("M-7", m().getResto("1").getSigla());
        assertEquals("N", m().getImagen("1").getOrientacion());
        assertEquals("Cámara", m().getImagen("1").getInstrumento());

        // versión 2 con columnas vacías (NULL): el tipo de una UE y las observaciones de un resto con código de muestra
        File nulos = versionAnterior("seltelor", 13, 14, "'1','2001-05-22','Ana','Foto','','Vista'");
        try (Connection c = DriverManager.getConnection("jdbc:sqlite:" + nulos.getAbsolutePath())) {
            // c7 holds the UE type and c13 the resto observations; they are nulled so that missing
            // values must import as empty text.
            c.createStatement().executeUpdate("UPDATE UES SET c7=NULL WHERE c1='2'");
            c.createStatement().executeUpdate("UPDATE RESTOS SET c13=NULL");
        }
        importar(nulos);
        assertEquals("", m().getUE("2").getTipo());
        // With no observations, the sample-code line stands alone, without the leading newline of
        // the first import.
        assertEquals("MUESTRA: M-7", m().getResto("1").getObservaciones());
    }
}
