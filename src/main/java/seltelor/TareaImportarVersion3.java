/*
 * Creates a new database file from the bundled template and copies the rows of an older SQLite
 * database into it, on a SwingWorker background thread while a waiting dialog tracks progress.
 * doInBackground writes the template resource to archivoNuevo, opens both files through the SQLite
 * JDBC driver, and walks a fixed list of tables. It reads each table with SELECT * and writes
 * every row with a positional INSERT. Columns are mostly passed through as read, while PUNTOS
 * coordinates get commas for decimal points. One transaction on the new connection holds all
 * inserts until the commit after the last table; done() then releases the connections and the
 * dialog, and the three public fields must be set before execute().
 */
package seltelor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Tarea para importar una BBDD de versión anterior a la plantilla actual.
 *
 */
public class TareaImportarVersion3 extends SwingWorker<Void, Void> {

    /**
     * Must be non-null before execute(). avanzar is called per row of the first five tables, and
     * dispose on every way out.
     */
    public DialogoEspera dialogoEspera;
    /**
     * Older database, opened only to run SELECT statements.
     */
    public File archivoViejo;
    /**
     * Overwritten from its first byte by the template copy, so it ends up as a fresh template plus
     * the copied rows.
     */
    public File archivoNuevo;
    /**
     * Held as fields so that done() can close them whichever path doInBackground took.
     */
    private java.sql.Connection conexionVieja;
    private java.sql.Connection conexionNueva;

    /**
     * Worker-thread body that always returns null. Success and failure are reported through
     * messages, and any Exception is handled in the local catch block.
     */
    @Override
    public Void doInBackground() {
        try {
            // Copiamos la plantilla de la nueva base de datos.
            String rutaPlantilla = "/seltelor/resources/plantillasBBDD/SELTELOR.seltelor3";
            // A missing template makes getResourceAsStream return null, so the first read throws
            // and the catch block reports it. Closing the output stream before the JDBC connection
            // opens guarantees the whole template is on disk.
            try (InputStream in = getClass().getResourceAsStream(rutaPlantilla);
                    OutputStream out = new FileOutputStream(archivoNuevo)) {
                byte[] buf = new byte[1024];
                int len;
                // A return of -1 ends the copy. Writing len bytes rather than the whole buffer
                // keeps a partial final chunk from adding stale bytes.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }

            // Recuperamos los datos.
            Class.forName("org.sqlite.JDBC");
            this.conexionVieja =
                    DriverManager.getConnection("jdbc:sqlite:" + this.archivoViejo.getAbsolutePath());
            this.conexionVieja.setAutoCommit(false);

            Class.forName("org.sqlite.JDBC");
            this.conexionNueva =
                    DriverManager.getConnection("jdbc:sqlite:" + this.archivoNuevo.getAbsolutePath());
            // Auto-commit is off, so every INSERT stays inside one transaction until the commit
            // near the end. The old connection is never committed.
            this.conexionNueva.setAutoCommit(false);

            // Reading by index relies on the old table's column order matching the new one, since
            // SELECT * yields columns in definition order.
            PreparedStatement lector = this.conexionVieja.prepareStatement("SELECT * FROM UES");
            ResultSet rs = lector.executeQuery();

            // Each UES row is copied as it stands, all 13 columns as text, with a new prepared
            // INSERT per row.
            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO UES values (?,?,?,?,?,?,?,?,?,?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));
                escritor.setString(5, rs.getString(5));
                escritor.setString(6, rs.getString(6));
                escritor.setString(7, rs.getString(7));
                escritor.setString(8, rs.getString(8));
                escritor.setString(9, rs.getString(9));
                escritor.setString(10, rs.getString(10));
                escritor.setString(11, rs.getString(11));
                escritor.setString(12, rs.getString(12));
                escritor.setString(13, rs.getString(13));
                escritor.executeUpdate();
                escritor.close();

                // Only the row loops of UES, RESTOS, IMAGENES, ARCHIVOSdeIMAGEN and PUNTOS advance
                // the dialog.
                this.dialogoEspera.avanzar();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM RESTOS");
            rs = lector.executeQuery();

            // All 14 RESTOS columns, including 12 and 13, pass through unchanged.
            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO RESTOS values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));
                escritor.setString(5, rs.getString(5));
                escritor.setString(6, rs.getString(6));
                escritor.setString(7, rs.getString(7));
                escritor.setString(8, rs.getString(8));
                escritor.setString(9, rs.getString(9));
                escritor.setString(10, rs.getString(10));
                escritor.setString(11, rs.getString(11));
                escritor.setString(12, rs.getString(12));
                escritor.setString(13, rs.getString(13));
                escritor.setString(14, rs.getString(14));
                escritor.executeUpdate();
                escritor.close();
                this.dialogoEspera.avanzar();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM IMAGENES");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO IMAGENES VALUES (?,?,?,?,?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));
                escritor.setString(5, rs.getString(5));
                escritor.setString(6, rs.getString(6));
                escritor.setString(7, rs.getString(7));
                escritor.setString(8, rs.getString(6));
                escritor.executeUpdate();
                escritor.close();
                this.dialogoEspera.avanzar();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM ARCHIVOSdeIMAGEN");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO ARCHIVOSdeIMAGEN VALUES (?,?)");
                escritor.setString(1, rs.getString(1));
                // The second column is copied as raw bytes, not as text, so binary content arrives
                // unchanged.
                escritor.setBytes(2, rs.getBytes(2));
                escritor.executeUpdate();
                escritor.close();
                this.dialogoEspera.avanzar();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM PUNTOS");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO PUNTOS values (?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                // Escaping the period makes replaceAll change only literal dots; for example,
                // "3.75" becomes "3,75". If a coordinate is NULL, getString returns null, the call
                // throws, and the import stops in the catch block without a commit.
                String x = rs.getString(2).replaceAll("\\.", ",");
                escritor.setString(2, x);
                String y = rs.getString(3).replaceAll("\\.", ",");
                escritor.setString(3, y);
                String z = rs.getString(4).replaceAll("\\.", ",");
                escritor.setString(4, z);
                escritor.executeUpdate();
                escritor.close();
                this.dialogoEspera.avanzar();
            }

            lector.close();
            rs.close();

            // The remaining link tables are copied position by position with no rewriting and no
            // progress steps.
            lector = this.conexionVieja.prepareStatement("SELECT * FROM UEtieneIMAGEN");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO UEtieneIMAGEN VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM RESTOtieneIMAGEN");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO RESTOtieneIMAGEN VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM IMAGENtieneCUADRO");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO IMAGENtieneCUADRO VALUES (?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM UErelacionUE");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO UErelacionUE VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM UEtienePUNTO");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO UEtienePUNTO VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM RESTOtienePUNTO");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO RESTOtienePUNTO VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM IMAGENtienePUNTO");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO IMAGENtienePUNTO VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            lector = this.conexionVieja.prepareStatement("SELECT * FROM CUADROtienePUNTO");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO CUADROtienePUNTO VALUES (?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            // This table has two columns, unlike the three or four of the other link tables.
            lector = this.conexionVieja.prepareStatement("SELECT * FROM TOPOGRAFIAtienePUNTO");
            rs = lector.executeQuery();

            while (rs.next()) {
                PreparedStatement escritor =
                        this.conexionNueva.prepareStatement("INSERT INTO TOPOGRAFIAtienePUNTO VALUES (?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.executeUpdate();
                escritor.close();
            }

            lector.close();
            rs.close();

            // The only commit. Any exception earlier leaves every inserted row uncommitted, so the
            // new file holds just the template.
            this.conexionNueva.commit();
            // done() closes these again afterwards; closing an already closed JDBC Connection does
            // nothing.
            this.conexionVieja.close();
            this.conexionNueva.close();
        } catch (Exception excepcion) {
            // Failure details go to standard output and standard error. The user sees the error
            // dialog only if the worker was not cancelled.
            System.out.println(excepcion.getMessage());
            excepcion.printStackTrace();
            if (!isCancelled()) {
                this.dialogoEspera.mostrarMensaje(SeltelorApp.getApplication().getMainFrame(),
                    Traductor.get("ERROR AL IMPORTAR LA BASE DE DATOS") + ":\n" + excepcion.getMessage(), Traductor.get("ERROR"),
                    JOptionPane.ERROR_MESSAGE);
            }
            this.dialogoEspera.dispose();
            // Returning here skips the success message after the try block.
            return null;
        }
        // The dialog is disposed first, then the success message shows the absolute path of the
        // new file and two texts fetched by key.
        this.dialogoEspera.dispose();
        this.dialogoEspera.mostrarMensaje(SeltelorApp.getApplication().getMainFrame(),
            Traductor.get("LA NUEVA BASE DE DATOS SE HA GUARDADO EN") + " " + this.archivoNuevo.getAbsolutePath()
                + "\n" + Traductor.get("TareaImportarVersionAnterior.Mensaje") + "\n\n"
                + Traductor.get("TareaImportarVersionAnterior.Nota"), Traductor.get("IMPORTAR VERSIÓN ANTERIOR"), JOptionPane.INFORMATION_MESSAGE);
        return null;
    }

    /**
     * Called on the event dispatch thread once doInBackground has finished or the worker was
     * cancelled. The null checks cover failures before a connection existed, and close errors are
     * swallowed.
     */
    @Override
    public void done() {
        try {
            if (this.conexionNueva != null) {
                this.conexionNueva.close();
            }
            if (this.conexionVieja != null) {
                this.conexionVieja.close();
            }
        } catch (Exception excepcion1) {
            // ignoramos.
        }
        // A cancel can bring done() here before doInBackground reaches its own dispose, so the
        // dialog is also disposed at this point.
        this.dialogoEspera.dispose();
    }
}
