/*
 * Exports the shared filled excavation in several formats and checks the written files. The CSV
 * and DXF exports come from dialogs, Access is read back over a UCanAccess connection, PDF pages
 * are counted with iText, and HTML records are written to a directory. destino gives each test a
 * fresh path that does not exist yet, and lineas reads text files as ISO-8859-15.
 */
package seltelor;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JSpinner;

import org.junit.BeforeClass;
import org.junit.Test;

import com.itextpdf.text.pdf.PdfReader;

/** Exportar la tabla a CSV, los puntos a DXF, la excavación a Access y PDF, y las fichas a HTML. */
public class ExportarTest {

    @BeforeClass
    public static void arrancar() throws Exception {
        Gui.arrancar();
        Gui.nuevaExcavacion();
        Gui.llenarExcavacion();
    }

    /**
     * createTempFile gives a unique name, and deleting the file right away leaves a free path for
     * the export to create, whether that is a file or, in the HTML test, a directory.
     */
    private static File destino(String extension) throws Exception {
        File archivo = File.createTempFile("exportado", extension);
        archivo.delete();
        archivo.deleteOnExit();
        return archivo;
    }

    private static List<String> lineas(File archivo) throws Exception {
        return Files.readAllLines(archivo.toPath(), Charset.forName("ISO-8859-15"));
    }

    @Test
    public void laTablaSeExportaACSVConElSeparadorElegido() throws Exception {
        File archivo = destino(".csv");
        // un texto con comillas y con el separador va entre comillas, con las suyas dobladas
        Resto resto = Gui.modelo.getResto("2");
        // Replaces resto 2 with one whose description holds both quotes and the separator, to
        // exercise CSV quoting.
        Resto vasija = new Resto("2", resto.getFecha(), "Luis", "2", "B2", "Cerámica", "", "", "", "", "", "", "vasija \"rota\"; dos piezas", "");
        Gui.edt(() -> Gui.modelo.modificarResto(resto, vasija, Gui.lista(), Gui.lista()));
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getResto("2")));
        Gui.lanzar(() -> Gui.interfaz.exportarCSV());
        DialogoExportarCSV d = Gui.ventana(DialogoExportarCSV.class);
        JComboBox separador = Gui.campo(d, "selectorSeparador");
        // Separator index 2 is the one the checks below expect to be ";".
        Gui.edt(() -> separador.setSelectedIndex(2));
        Gui.pulsarBoton(d, Traductor.get("ACEPTAR"));
        Gui.elegirArchivo(archivo);
        assertTrue(Gui.aceptarMensaje().endsWith(archivo.getAbsolutePath()));
        List<String> l = lineas(archivo);
        // One header line plus one line for each of the two restos makes 3 lines.
        assertEquals(3, l.size());
        assertEquals(Resto.getNombresAtributosCSV(";").trim(), l.get(0));
        assertTrue(l.get(1).startsWith("1;2009-01-16;Ana;1;A1;Hueso"));
        assertTrue(l.get(2).startsWith("2;"));
        // The description vasija "rota"; dos piezas must be written as "vasija ""rota""; dos
        // piezas", in quotes with each inner quote doubled, and followed by a final ";".
        assertTrue(l.get(2).endsWith(";\"vasija \"\"rota\"\"; dos piezas\";"));
    }

    @Test
    public void losPuntosSeExportanADXFConLosDecimalesElegidos() throws Exception {
        File archivo = destino(".dxf");
        Gui.lanzar(() -> Gui.interfaz.exportarDXF());
        DialogoExportarDXF d = Gui.ventana(DialogoExportarDXF.class);
        JSpinner decimales = Gui.campo(d, "campoNumDecimales");
        Gui.edt(() -> decimales.setValue(3));
        Gui.pulsarBoton(d, Traductor.get("ACEPTAR"));
        Gui.elegirArchivo(archivo);
        assertTrue(Gui.aceptarMensaje().endsWith(archivo.getAbsolutePath()));
        List<String> l = lineas(archivo);
        // un POINT por punto con coordenadas (el 4 no tiene) y su cota con tres decimales
        assertEquals(3, l.stream().filter(s -> s.equals("POINT")).count());
        // Each point adds TEXT entries, so at least six are expected.
        assertTrue(l.stream().filter(s -> s.equals("TEXT")).count() >= 6);
        // The cota 2.5 must appear formatted with exactly three decimals, using the default
        // locale's decimal mark, as DecimalFormat does.
        assertTrue(l.contains(new DecimalFormat("0.000").format(2.5)));
        assertTrue(l.contains("100.5"));
    }

    @Test
    public void laExcavacionSeExportaAAccess() throws Exception {
        File archivo = destino(".mdb");
        Gui.lanzar(() -> Gui.interfaz.exportarAccess());
        Gui.elegirArchivo(archivo);
        assertTrue(Gui.aceptarMensaje().endsWith(archivo.getAbsolutePath()));
        try (Connection c = DriverManager.getConnection("jdbc:ucanaccess://" + archivo.getAbsolutePath())) {
            String[] tablas = {"UES", "RESTOS", "MUESTRAS", "IMAGENES", "PUNTOS", "UEtieneIMAGEN", "RESTOtieneIMAGEN", "MUESTRAtieneIMAGEN",
                "IMAGENtieneCUADRO", "UErelacionUE", "UEtienePUNTO", "RESTOtienePUNTO", "MUESTRAtienePUNTO", "IMAGENtienePUNTO", "CUADROtienePUNTO", "TOPOGRAFIAtienePUNTO"};
            // The expected row counts follow the same order as tablas; for example, UES has 3 rows
            // and PUNTOS has 4.
            int[] filas = {3, 2, 2, 2, 4, 1, 1, 1, 1, 2, 1, 1, 0, 0, 1, 1};
            for (int i = 0; i < tablas.length; i++) {
                ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM " + tablas[i]);
                rs.next();
                assertEquals(tablas[i], filas[i], rs.getInt(1));
            }
            ResultSet rs = c.createStatement().executeQuery("SELECT * FROM IMAGENES WHERE Id='1'");
            rs.next();
            assertEquals("N", rs.getString(6));
            assertEquals("Cámara", rs.getString(7));
            assertEquals("Vista", rs.getString(8));
            rs = c.createStatement().executeQuery("SELECT X FROM PUNTOS WHERE Id='1'");
            rs.next();
            // In Access, the X of point 1 is stored as text with a decimal comma, while the DXF
            // check above expects "100.5".
            assertEquals("100,5", rs.getString(1));
        }
    }

    @Test
    public void laExcavacionSeExportaAPDFConUnaPaginaPorFicha() throws Exception {
        File archivo = destino(".pdf");
        Gui.lanzar(() -> Gui.interfaz.exportarPDF());
        Gui.elegirArchivo(archivo);
        Gui.aceptarMensaje();
        PdfReader pdf = new PdfReader(archivo.getAbsolutePath());
        // una página por UE, resto, muestra e imagen, y una tabla con los puntos
        assertEquals(3 + 2 + 2 + 2 + 1, pdf.getNumberOfPages());
        pdf.close();
    }

    @Test
    public void lasFichasMostradasSeExportanAHTMLUnArchivoPorFicha() throws Exception {
        File directorio = destino("");
        Gui.edt(() -> Gui.interfaz.seleccionar(Gui.modelo.getUE("1")));
        Gui.lanzar(() -> Gui.interfaz.exportarTabla());
        // The export asks which kind of output to produce, and the answer is the translated FICHAS
        // (HTML) option. The chosen path is used as the directory that receives the files.
        Gui.responder(Traductor.get("FICHAS") + " (HTML)");
        Gui.elegirArchivo(directorio);
        Gui.aceptarMensaje();
        String[] fichas = directorio.list();
        java.util.Arrays.sort(fichas);
        // The files are named by kind and id. The names are sorted as strings, so UE10.html comes
        // before UE2.html.
        assertArrayEquals(new String[]{"UE1.html", "UE10.html", "UE2.html"}, fichas);
        // UE 2's record must contain the inverse relation CUBRE A; the file is read as
        // ISO-8859-15.
        assertTrue(new String(Files.readAllBytes(new File(directorio, "UE2.html").toPath()), "ISO-8859-15").contains(Traductor.get("CUBRE A")));
    }
}
