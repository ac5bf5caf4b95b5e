package seltelor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 *  Esta clase hereda de SwingWorker para crear una tarea que exporta por completo  
 *  la base de datos a un fichero MDB de ACCESS, en un hilo distinto 
 *  al de la interfaz gráfica
 */
public class TareaExportarExcavacionMDB extends SwingWorker<Void,Void> {
            
    /**
     * Must be set before execute(); doInBackground and done() dereference it without a null check.
     */
    public DialogoEspera dialogoEspera; // Diálogo de espera
    /**
     * Must be set before execute(); it is both the copy target and the DBQ path of the Access
     * connection.
     */
    public File archivo; // Archivo donde se exportará la base de datos
            
    /**
     * Kept as fields so done() can still close the Access connection after a failure or a
     * cancellation.
     */
    private Connection conexionSQLite, conexionAccess; // Conexiones con las bases de datos
            
    
    /**
     *  Tarea en segundo plano
     *  
     *  @return null
     */
    @Override
    public Void doInBackground() {
        
        // Declared outside the try so the catch block can close whichever statements were open
        // when the failure happened.
        PreparedStatement lector = null; // lector de SQLite y escritor de Access, que se cierran si algo falla
        PreparedStatement escritor = null;
        try {
        
            // ------------------------------------------------------------------
            // ---------------------------- PREPARATIVOS ------------------------
            // ------------------------------------------------------------------
            
            // Preparamos la conexión con las bases de datos
            Modelo modelo = SeltelorApp.getApplication().getModelo(); // Acceso al modelo de la aplicación
            // This connection belongs to the application model and stays open; only the Access
            // connection is closed by this task.
            conexionSQLite = modelo.getConexion(); // Acceso a su conexión con la base de datos
            
            // Obtenemos la plantilla del MDB
            // Copiamos la plantilla al destino
            String rutaPlantilla = "/seltelor/resources/plantillasBBDD/MDB.mdb";
            // The bundled empty MDB template is copied over the chosen file, replacing any
            // existing content, so the Access tables already exist before connecting. If the
            // resource is missing, getResourceAsStream returns null and the first read throws,
            // which ends up in the error dialog below.
            try (InputStream in = getClass().getResourceAsStream(rutaPlantilla);
                    OutputStream out = new FileOutputStream(archivo)) {
                byte[] buf = new byte[1024];
                int len;
                while((len=in.read(buf))>0){
                    out.write(buf,0,len);
                }
            }

            
            // Conectamos con el MDB. Cargamos el driver
            Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
            
            // Establecemos las conexión con el Access mediante el driver ODBC
            Properties prop = new Properties();
            prop.put("charSet",Traductor.get("ISO-8859-1"));
            prop.put("user", "");
            prop.put("password", "");
            // The connection must be opened after the copy has been closed, since DBQ points at
            // that copied file. User and password are empty because the template is opened without
            // credentials.
            conexionAccess = DriverManager.getConnection("jdbc:odbc:;DRIVER=Microsoft Access Driver (*.mdb);DBQ="+archivo.getAbsolutePath()+";PWD=",prop);
            
            // ------------------------------------------------------------------
            // --------------------- INSERCION DE LOS DATOS ---------------------
            // ------------------------------------------------------------------

            // ---------------------------
            // TABLA DE UNIDADES
            // ---------------------------

            // Obtenemos todas las unidades estratigráficas existentes
            lector = conexionSQLite.prepareStatement("SELECT * FROM UES");
            ResultSet rs = lector.executeQuery();

            // Para cada una de nuestras unidades estratigráficas en la base de datos
            while(rs.next()) {

                // Insertamos el registro de la unidad
                escritor = conexionAccess.prepareStatement("INSERT INTO UES values (?,?,?,?,?,?,?,?,?,?,?,?,?)");
                escritor.setString(1, rs.getString(1));

                // Column 2 holds a date as text. Fecha turns it into the string that
                // java.sql.Date.valueOf parses. valueOf accepts only yyyy-[m]m-[d]d, so any other
                // output throws IllegalArgumentException and aborts the whole export.
                Fecha fecha = new Fecha(rs.getString(2));
                escritor.setDate(2, java.sql.Date.valueOf(fecha.toString()));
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
                
                // One statement is prepared, run and closed for each row. escritor always refers
                // to the last one opened, so the catch block can close it.
                escritor.executeUpdate();
                escritor.close();
                
                // The wait dialog advances once per copied row, across every table, not once per
                // table.
                dialogoEspera.avanzar();
            }
            // Closing the statement also closes its ResultSet under JDBC, so the later rs.close()
            // has nothing left to release.
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA DE RESTOS
            // ---------------------------

            // Obtenemos todos los restos existentes
            lector = conexionSQLite.prepareStatement("SELECT * FROM RESTOS");
            // Entity tables (UES, RESTOS, MUESTRAS, IMAGENES, PUNTOS) are copied first. The
            // relation tables follow, so each relation row is written after the rows it names.
            rs = lector.executeQuery();

            // Para cada unos de los restos en la base de datos
            while(rs.next()) {

                // Insertamos el registro del resto
                escritor = conexionAccess.prepareStatement("INSERT INTO RESTOS values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
                escritor.setString(1, rs.getString(1));

                Fecha fecha = new Fecha(rs.getString(2));
                escritor.setDate(2, java.sql.Date.valueOf(fecha.toString()));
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
                
                dialogoEspera.avanzar();
            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA DE MUESTRAS
            // ---------------------------

            // Obtenemos todas las muestras
            lector = conexionSQLite.prepareStatement("SELECT * FROM MUESTRAS");
            rs = lector.executeQuery();

            // Para cada una de las muestras en la base de datos
            while(rs.next()) {

                // Insertamos el registro de la muestra
                escritor = conexionAccess.prepareStatement("INSERT INTO MUESTRAS values (?,?,?,?,?,?,?,?,?,?,?)");
                escritor.setString(1, rs.getString(1));

                Fecha fecha = new Fecha(rs.getString(2));
                escritor.setDate(2, java.sql.Date.valueOf(fecha.toString()));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));
                escritor.setString(5, rs.getString(5));
                escritor.setString(6, rs.getString(6));
                escritor.setString(7, rs.getString(7));
                escritor.setString(8, rs.getString(8));
                escritor.setString(9, rs.getString(9));
                escritor.setString(10, rs.getString(10));
                escritor.setString(11, rs.getString(11));                

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();
            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA DE IMAGENES
            // ---------------------------

            // Obtenemos todas las imágenes
            lector = conexionSQLite.prepareStatement("SELECT * FROM IMAGENES");
            rs = lector.executeQuery();

            // Para cada una de las imágenes en la base de datos
            while(rs.next()) {

                // Insertamos el registro de la imagen
                escritor = conexionAccess.prepareStatement("INSERT INTO IMAGENES VALUES (?,?,?,?,?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                Fecha fecha = new Fecha(rs.getString(2));
                escritor.setDate(2, java.sql.Date.valueOf(fecha.toString()));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));
                escritor.setString(5, rs.getString(5));
                escritor.setString(6, rs.getString(6));
                escritor.setString(7, rs.getString(7));
                escritor.setString(8, rs.getString(8));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos




            // ---------------------------
            // TABLA DE PUNTOS
            // ---------------------------

            // Extraemos todos los puntos de la base de datos
            lector = conexionSQLite.prepareStatement("SELECT * FROM PUNTOS");
            rs = lector.executeQuery();

            // Para cada uno de los puntos
            while(rs.next()) {

                // Insertamos el registro del punto
                escritor = conexionAccess.prepareStatement("INSERT INTO PUNTOS values (?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                
                // Decimal points are turned into commas before the value is written as text, e.g.
                // "12.5" becomes "12,5". A null coordinate throws a NullPointerException here and
                // stops the export.
                String x = rs.getString(2).replaceAll("\\.",",");
                escritor.setString(2, x);
                
                String y = rs.getString(3).replaceAll("\\.",",");
                escritor.setString(3, y);
                
                String z = rs.getString(4).replaceAll("\\.",",");
                escritor.setString(4, z);
                
                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA UE TIENE IMAGEN
            // ---------------------------

            // Extraemos todas las relaciones de imágenes a UEs
            lector = conexionSQLite.prepareStatement("SELECT * FROM UEtieneIMAGEN");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO UEtieneIMAGEN VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA RESTO TIENE IMAGEN
            // ---------------------------

            // Extraemos todas las relaciones de restos a imagenes
            lector = conexionSQLite.prepareStatement("SELECT * FROM RESTOtieneIMAGEN");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO RESTOtieneIMAGEN VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close();
            rs.close();



            // ---------------------------
            // TABLA MUESTRA TIENE IMAGEN
            // ---------------------------

            // Extraemos todas las relaciones de muestras a imágenes
            lector = conexionSQLite.prepareStatement("SELECT * FROM MUESTRAtieneIMAGEN");
            rs = lector.executeQuery();
            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO MUESTRAtieneIMAGEN VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA IMAGEN TIENE CUADRO
            // ---------------------------

            // Extraemos todas las relaciones de imágenes a cuadros
            lector = conexionSQLite.prepareStatement("SELECT * FROM IMAGENtieneCUADRO");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO IMAGENtieneCUADRO VALUES (?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA UE RELACIONUE
            // ---------------------------

            // Obtenemos todas las relaciones entre unidades estratigráficas existentes
            lector = conexionSQLite.prepareStatement("SELECT * FROM UErelacionUE");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO UErelacionUE VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA UE TIENE PUNTO
            // ---------------------------

            // Extraemos todas las relaciones de unidades a puntos
            lector = conexionSQLite.prepareStatement("SELECT * FROM UEtienePUNTO");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO UEtienePUNTO VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA RESTO TIENE PUNTO
            // ---------------------------

            // Extraemos todas las relaciones de restos a puntos
            lector = conexionSQLite.prepareStatement("SELECT * FROM RESTOtienePUNTO");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO RESTOtienePUNTO VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA MUESTRA TIENE PUNTO
            // ---------------------------

            // Extraemos todas las relaciones de muestras a puntos
            lector = conexionSQLite.prepareStatement("SELECT * FROM MUESTRAtienePUNTO");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO MUESTRAtienePUNTO VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA IMAGEN TIENE PUNTO
            // ---------------------------

            // Extraemos todas las relaciones de imagenes a puntos
            lector = conexionSQLite.prepareStatement("SELECT * FROM IMAGENtienePUNTO");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO IMAGENtienePUNTO VALUES (?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA CUADRO TIENE PUNTO
            // ---------------------------

            // Extraemos todas las relaciones de cuadros a puntos
            lector = conexionSQLite.prepareStatement("SELECT * FROM CUADROtienePUNTO");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO CUADROtienePUNTO VALUES (?,?,?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));
                escritor.setString(3, rs.getString(3));
                escritor.setString(4, rs.getString(4));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos



            // ---------------------------
            // TABLA TOPOGRAFIA TIENE PUNTO
            // ---------------------------

            // Extraemos todas las relaciones de planos topográficos a puntos
            lector = conexionSQLite.prepareStatement("SELECT * FROM TOPOGRAFIAtienePUNTO");
            rs = lector.executeQuery();

            while(rs.next()) {

                // Insertamos el registro
                escritor = conexionAccess.prepareStatement("INSERT INTO TOPOGRAFIAtienePUNTO VALUES (?,?)");
                escritor.setString(1, rs.getString(1));
                escritor.setString(2, rs.getString(2));

                escritor.executeUpdate();
                escritor.close();
                dialogoEspera.avanzar();

            }
            lector.close(); // Liberamos
            rs.close(); // Liberamos  
            
            
            // Closed here on success. done() closes it again, and closing an already closed
            // Connection has no effect under JDBC.
            conexionAccess.close(); // Cerramos conexión
            
        } catch(Exception excepcion) {
            // Errors while closing are swallowed so that the original exception is the one
            // reported. Rows written before the failure stay in the file.
            try {
                if(lector!=null) lector.close();
                if(escritor!=null) escritor.close();
            } catch(Exception e) {}
            // After cancel() the work usually fails midway. The message is skipped in that case
            // because the user asked to stop.
            if(isCancelled()==false) { // Si no se había cancelado explícitamente el proceso, se muestra un mensaje de excepción
                dialogoEspera.mostrarMensaje(SeltelorApp.getApplication().getMainFrame(),
                        Traductor.get("ERROR AL EXPORTAR LA BASE DE DATOS")+":\n"+excepcion.getMessage(),
                        Traductor.get("ERROR"),JOptionPane.ERROR_MESSAGE);
            }
            // The dialog is also disposed in done(), so it closes on both paths.
            dialogoEspera.dispose(); // Cerramos el diálogo de espera
            return null;
        }
        
        // Reached only when every table has been copied without an exception.
        dialogoEspera.dispose(); // Cerramos el diálogo de espera
        // Shown with the main frame as parent, since the wait dialog has just been disposed.
        dialogoEspera.mostrarMensaje(SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("LA BASE DE DATOS SE HA GUARDADO EN")+" "+archivo.getAbsolutePath(),
                Traductor.get("EXPORTAR BASE DE DATOS"),JOptionPane.INFORMATION_MESSAGE);

        return null;
    }
    
    
    
    /**
     *  Este método es ejecutado cuando la tarea finaliza por completo
     *  independiente de si ha sido cancelado o no.
     *  En este caso cerramos la conexión del MDB
     */
    @Override
    public void done() {
        // Runs on the event dispatch thread after doInBackground returns or after a cancellation.
        // The connection may already be closed or may never have been opened, hence the null
        // check.
        try {
            if(conexionAccess!=null) {
                conexionAccess.close();
            }
        } catch(Exception e) {}
        // Covers a cancellation that stops doInBackground before it reaches its own dispose call.
        dialogoEspera.dispose(); // Cerramos el diálogo de espera
    }
}
