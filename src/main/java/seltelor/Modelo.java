/*
 * Stores the application's data in an SQLite file. conectar opens the file, creates any missing
 * tables, repairs untyped stratigraphic links and loads the autocomplete suggestion sets. The
 * other methods turn rows of UES, RESTOS, MUESTRAS, IMAGENES, PUNTOS and their link tables into
 * domain objects, and back again. Single-record reads go through per-type caches. Each insert,
 * modify, delete and link method ends, on success, in finalizarOperacion, which empties the
 * caches, commits the open transaction and notifies Observable observers. Every method uses the
 * shared conexion, so conectar must run first. Database errors are shown through lanzarError
 * rather than thrown, except in repararEstratigrafia.
 */
package seltelor;

import java.awt.Frame;
import java.awt.Image;
import java.awt.MediaTracker;
import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Observable;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/** Modelo de datos de la aplicación, respaldado por una base de datos SQLite. */
public class Modelo extends Observable {

    /** Archivo asociado al modelo. */
    private File archivo;
    /** Conexión con la base de datos del modelo. */
    private Connection conexion = null;

    /** Cache de UEs. */
    private LRUCache<String,UE> cacheUEs = new LRUCache<String,UE>(Globales.tamCache);
    /** Cache de Restos. */
    private LRUCache<String,Resto> cacheRestos = new LRUCache<String,Resto>(Globales.tamCache);
    /** Cache de Muestras. */
    private LRUCache<String,Muestra> cacheMuestras = new LRUCache<String,Muestra>(Globales.tamCache);
    /** Cache de Imagenes. */
    private LRUCache<String,Imagen> cacheImagenes = new LRUCache<String,Imagen>(Globales.tamCache);
    /** Cache de Puntos. */
    private LRUCache<String,Punto> cachePuntos = new LRUCache<String,Punto>(Globales.tamCache);

    /** Comparador para ordenar de menor a mayor. */
    AlphanumComparator comparador = new AlphanumComparator();
    /** Comparador para ordenar de mayor a menor. */
    AlphanumComparatorDesc comparadorDesc = new AlphanumComparatorDesc();

    /** Indica si al final de una operación se debe hacer un commit. */
    private boolean finalizandoOperaciones = true;
    /** Indica si al final de una operación se debe avisar a los observadores. */
    private boolean avisandoAObservadores = true;

    /** Listas de sugerencia para los diversos atributos. */
    private TreeSet<String> sugResponsable = new TreeSet<String>();
    /**
     * The field initializers create empty sets ordered by natural String order. cargarSugerencias
     * replaces every one of these fields with a set from getValores, which is ordered and
     * de-duplicated by comparador. After a connection, all suggestion lists therefore use
     * comparador's order. The insert and modify methods add new values to these sets in memory
     * only. No delete method removes values from them, so stale values stay until the next
     * conectar reloads the sets.
     */
    private TreeSet<String> sugFecha = new TreeSet<String>();
    private TreeSet<String> sugCataUE = new TreeSet<String>();
    private TreeSet<String> sugAreaUE = new TreeSet<String>();
    private TreeSet<String> sugSectorUE = new TreeSet<String>();
    private TreeSet<String> sugTipoUE = new TreeSet<String>();
    private TreeSet<String> sugSubtipoUE = new TreeSet<String>();
    private TreeSet<String> sugBuzamientoUE = new TreeSet<String>();
    /**
     * sugCuadro merges three sources at load time: RESTOS.Cuadro, CUADROtienePUNTO.IdCuadro and
     * IMAGENtieneCUADRO.IdCuadro. It also grows whenever an insert or modify call carries a cuadro
     * id, from a resto, a muestra, an image-cuadro link or a point-cuadro link.
     */
    private TreeSet<String> sugCuadro = new TreeSet<String>();
    private TreeSet<String> sugTipoR = new TreeSet<String>();
    private TreeSet<String> sugSubtipoR = new TreeSet<String>();
    private TreeSet<String> sugOrientR = new TreeSet<String>();
    private TreeSet<String> sugBuzamR = new TreeSet<String>();
    private TreeSet<String> sugAlteracR = new TreeSet<String>();
    private TreeSet<String> sugEstadoR = new TreeSet<String>();
    private TreeSet<String> sugSiglaR = new TreeSet<String>();
    private TreeSet<String> sugTipoM = new TreeSet<String>();
    private TreeSet<String> sugSubtipoM = new TreeSet<String>();
    private TreeSet<String> sugAlteracM = new TreeSet<String>();
    private TreeSet<String> sugEstadoM = new TreeSet<String>();
    private TreeSet<String> sugPesoM = new TreeSet<String>();
    private TreeSet<String> sugTipoI = new TreeSet<String>();
    private TreeSet<String> sugSubtipoI = new TreeSet<String>();
    private TreeSet<String> sugOrientacionI = new TreeSet<String>();
    private TreeSet<String> sugInstrumentoI = new TreeSet<String>();
    private TreeSet<String> sugRUEImagen = new TreeSet<String>();
    private TreeSet<String> sugRCuadImagen = new TreeSet<String>();
    private TreeSet<String> sugRRestoImagen = new TreeSet<String>();
    private TreeSet<String> sugRMuestraImagen = new TreeSet<String>();
    private TreeSet<String> sugRUEPunto = new TreeSet<String>();
    private TreeSet<String> sugRRestoPunto = new TreeSet<String>();
    private TreeSet<String> sugRMuestraPunto = new TreeSet<String>();
    private TreeSet<String> sugRImagenPunto = new TreeSet<String>();
    private TreeSet<String> sugRCuadroPunto = new TreeSet<String>();
    private TreeSet<String> sugRTopoPunto = new TreeSet<String>();

    /** Carga las sugerencias desde la base de datos. */
    private void cargarSugerencias(){
        // The first query creates a new set. The next two pass that same set to the two-argument
        // getValores, which adds their rows to it. For example, a date present in both UES and
        // IMAGENES ends up as a single entry, because the set de-duplicates it.
        sugFecha = getValores("SELECT Fecha FROM UES");
        sugFecha = getValores("SELECT Fecha FROM RESTOS",sugFecha);
        sugFecha = getValores("SELECT Fecha FROM IMAGENES",sugFecha);
        // Responsable follows the same three-table merge as Fecha, so one person's name typed in a
        // UE, a resto or an image is offered once, wherever it was first used.
        sugResponsable = getValores("SELECT Responsable FROM UES");
        sugResponsable = getValores("SELECT Responsable FROM RESTOS",sugResponsable);
        sugResponsable = getValores("SELECT Responsable FROM IMAGENES",sugResponsable);
        // DISTINCT only reduces the rows read back from the database. The TreeSet would drop
        // repeated values anyway, so the result would be the same without it.
        sugCuadro = getValores("SELECT DISTINCT Cuadro FROM RESTOS");
        sugCuadro = getValores("SELECT DISTINCT IdCuadro FROM CUADROtienePUNTO",sugCuadro);
        sugCuadro = getValores("SELECT DISTINCT IdCuadro FROM IMAGENtieneCUADRO",sugCuadro);
        
        // Each remaining list reads a single column of a single table, so its suggestions come
        // only from records of that kind. For example, a Tipo value entered on a resto is never
        // offered for a UE.
        sugCataUE = getValores("SELECT Cata FROM UES");
        sugAreaUE = getValores("SELECT Area FROM UES");
        sugSectorUE = getValores("SELECT Sector FROM UES");
        sugTipoUE = getValores("SELECT Tipo FROM UES");
        sugSubtipoUE = getValores("SELECT Subtipo FROM UES");
        sugBuzamientoUE = getValores("SELECT Buzamiento FROM UES");
        sugTipoR = getValores("SELECT Tipo FROM RESTOS");
        sugSubtipoR = getValores("SELECT Subtipo FROM RESTOS");
        sugOrientR = getValores("SELECT Orientacion FROM RESTOS");
        sugBuzamR = getValores("SELECT Buzamiento FROM RESTOS");
        sugAlteracR = getValores("SELECT Alteraciones FROM RESTOS");
        sugEstadoR = getValores("SELECT Estado FROM RESTOS");
        sugSiglaR = getValores("SELECT Sigla FROM RESTOS");
        sugTipoM = getValores("SELECT Tipo FROM MUESTRAS");
        sugSubtipoM = getValores("SELECT Subtipo FROM MUESTRAS");
        sugAlteracM = getValores("SELECT Alteraciones FROM MUESTRAS");
        sugEstadoM = getValores("SELECT Estado FROM MUESTRAS");
        sugPesoM = getValores("SELECT Peso FROM MUESTRAS");
        sugTipoI = getValores("SELECT Tipo FROM IMAGENES");
        sugSubtipoI = getValores("SELECT Subtipo FROM IMAGENES");
        sugOrientacionI = getValores("SELECT Orientacion FROM IMAGENES");
        sugInstrumentoI = getValores("SELECT Instrumento FROM IMAGENES");
        // The Comentario columns of the link tables feed the comment suggestions shown for each
        // kind of relation, one set per link table.
        sugRUEImagen = getValores("SELECT Comentario FROM UEtieneIMAGEN");
        sugRCuadImagen = getValores("SELECT Comentario FROM IMAGENtieneCUADRO");
        sugRRestoImagen = getValores("SELECT Comentario FROM RESTOtieneIMAGEN");
        sugRMuestraImagen = getValores("SELECT Comentario FROM MUESTRAtieneIMAGEN");
        sugRUEPunto = getValores("SELECT Comentario FROM UEtienePUNTO");
        sugRRestoPunto = getValores("SELECT Comentario FROM RESTOtienePUNTO");
        sugRMuestraPunto = getValores("SELECT Comentario FROM MUESTRAtienePUNTO");
        sugRImagenPunto = getValores("SELECT Comentario FROM IMAGENtienePUNTO");
        sugRCuadroPunto = getValores("SELECT Comentario FROM CUADROtienePUNTO");
        sugRTopoPunto = getValores("SELECT Comentario FROM TOPOGRAFIAtienePUNTO");
    }

    /** Cierra la conexión actual del modelo. */
    public void desconectar(){
        // Caches are emptied before the close, so no object read through the old connection can be
        // served once a different file is opened.
        try{
            vaciarCaches();
            if(conexion!=null){
                conexion.close();
            }
        }catch(SQLException e){
            lanzarError(Traductor.get("DESCONECTAR"),e);
        }
        // The reference is cleared even when close failed, so getAbierta reports false and later
        // calls no longer use the old connection.
        conexion = null;
        // This resets the flag, so any batching left on by setFinalizandoOperaciones(false) does
        // not carry over into the next connection.
        finalizandoOperaciones = true;
        // conexion is null here, so finalizarOperacion skips the commit. It still empties the
        // caches and, if avisandoAObservadores is true, notifies observers that the model has
        // closed.
        finalizarOperacion();
    }

    /** Crea una nueva conexión asociada a un archivo. */
    public void conectar(File archivo){
        // The file is stored before connecting, so getArchivo, getNombre and getDirectorio report
        // this file even if the connection below fails.
        this.archivo = archivo;
        try{
            // This loads the SQLite JDBC driver class by name. If the library is absent, the
            // ClassNotFoundException is caught below and reported like any other connection error.
            Class.forName("org.sqlite.JDBC");
            // SQLite creates the database file when the path does not exist yet, so the same call
            // serves both opening and creating a file.
            conexion = DriverManager.getConnection("jdbc:sqlite:" + archivo.getAbsolutePath());
            conexion.setAutoCommit(true);
            Statement stat = conexion.createStatement();
            stat.executeUpdate("PRAGMA foreign_keys=on");
            // From here on, statements run inside an implicit transaction that stays open until
            // finalizarOperacion calls commit. This is how one insert or modify call groups its
            // many statements.
            conexion.setAutoCommit(false);
            // The order matters: tables must exist before cargarSugerencias can query them. The
            // closing finalizarOperacion commits the table creation and any stratigraphy repair,
            // and also tells observers that a file is open.
            crearTablas();
            cargarSugerencias();
            finalizarOperacion();
        }catch(Exception e){
            lanzarError(Traductor.get("ERROR EN LA CONEXIÓN"),e);
            // Setting conexion to null makes getAbierta return false after a failed open.
            conexion = null;
        }
    }

    /** Crea, si no existen ya, las tablas necesarias en la base de datos del modelo. */
    private void crearTablas(){
        // Every statement uses IF NOT EXISTS, so running this on an existing file leaves its
        // tables and data untouched. Statements run one at a time in the order shown, because
        // tables declaring a FOREIGN KEY are created after the tables they reference.
        try{
            Statement stat = conexion.createStatement();
            // Most columns are TEXT, including dates and ids. Values are compared as text in
            // queries such as the ORDER BY Id built by getIdsUEs.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS UES "+
                "(             Id             TEXT,                        "+ 
                "              Fecha          TEXT,                        "+ 
                "              Responsable    TEXT,                        "+ 
                "              Cata           TEXT,                        "+ 
                "              Area           TEXT,                        "+ 
                "              Sector         TEXT,                        "+ 
                "              Tipo           TEXT,                        "+ 
                "              Subtipo        TEXT,                        "+ 
                "              Antropica      TEXT,                        "+ 
                "              Buzamiento     TEXT,                        "+ 
                "              Observaciones  TEXT,                        "+ 
                "              Interpretacion TEXT,                        "+ 
                "              Materiales     TEXT,                        "+ 
                "              PRIMARY KEY (Id))");
            // Holds extra named values for each UE, keyed by (IdUE, Nombre), so each name holds
            // one value per UE. The cascades mean a UE delete removes these rows, and an Id change
            // in modificarUE carries them to the new id. The three PERSONALIZADAS tables that
            // follow apply the same rule to RESTOS, MUESTRAS and IMAGENES.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS PERSONALIZADAS_UE "+ 
                "(            IdUE           TEXT,                           "+ 
                "             Nombre         TEXT,                           "+ 
                "             Valor          TEXT,                           "+ 
                "             PRIMARY KEY   (IdUE,Nombre),                   "+ 
                "             FOREIGN KEY   (IdUE)                           "+ 
                "                 REFERENCES UES(Id)                         "+ 
                "                 ON DELETE CASCADE ON UPDATE CASCADE        "+ 
                "            )                                               ");
            // RESTOS.UE references UES with cascades. Deleting a UE therefore deletes its restos,
            // and renaming a UE through modificarUE rewrites their UE column. A resto whose UE is
            // not in UES (and not null) is rejected while foreign keys are on. The Cuadro column
            // has no constraint.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS RESTOS "+ 
                "(           Id             TEXT,                           "+ 
                "            Fecha          TEXT,                           "+ 
                "            Responsable    TEXT,                           "+ 
                "            UE             TEXT,                           "+ 
                "            Cuadro         TEXT,                           "+ 
                "            Tipo           TEXT,                           "+ 
                "            Subtipo        TEXT,                           "+ 
                "            Orientacion    TEXT,                           "+ 
                "            Buzamiento     TEXT,                           "+ 
                "            Alteraciones   TEXT,                           "+ 
                "            Estado         TEXT,                           "+ 
                "            Sigla          TEXT,                           "+ 
                "            Observaciones  TEXT,                           "+ 
                "            Interpretacion TEXT,                           "+ 
                "            PRIMARY KEY    (Id),                           "+ 
                "            FOREIGN KEY (UE) REFERENCES UES(Id)            "+ 
                "                             ON DELETE CASCADE ON UPDATE CASCADE"+ 
                ")");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS PERSONALIZADAS_RESTO "+ 
                "(         IdResto        TEXT,                              "+ 
                "          Nombre         TEXT,                              "+ 
                "          Valor          TEXT,                              "+ 
                "          PRIMARY KEY   (IdResto,Nombre),                   "+ 
                "          FOREIGN KEY   (IdResto)                           "+ 
                "              REFERENCES RESTOS(Id)                         "+ 
                "              ON DELETE CASCADE ON UPDATE CASCADE           "+ 
                "         )                                                  ");
            // MUESTRAS links to UES exactly as RESTOS does, with the same cascades on its UE
            // column.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS MUESTRAS "+ 
                "(         Id             TEXT,                              "+ 
                "          Fecha          TEXT,                              "+ 
                "          Responsable    TEXT,                              "+ 
                "          UE             TEXT,                              "+ 
                "          Cuadro         TEXT,                              "+ 
                "          Tipo           TEXT,                              "+ 
                "          Subtipo        TEXT,                              "+ 
                "          Alteraciones   TEXT,                              "+ 
                "          Estado         TEXT,                              "+ 
                "          Peso           TEXT,                              "+ 
                "          Observaciones  TEXT,                              "+ 
                "          PRIMARY KEY    (Id),                              "+ 
                "          FOREIGN KEY (UE) REFERENCES UES(Id)               "+ 
                "                           ON DELETE CASCADE ON UPDATE CASCADE"+ 
                ")");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS PERSONALIZADAS_MUESTRA "+ 
                "(        IdMuestra       TEXT,                               "+ 
                "         Nombre          TEXT,                               "+ 
                "         Valor           TEXT,                               "+ 
                "         PRIMARY KEY   (IdMuestra,Nombre),                   "+ 
                "         FOREIGN KEY   (IdMuestra)                           "+ 
                "             REFERENCES MUESTRAS(Id)                         "+ 
                "             ON DELETE CASCADE ON UPDATE CASCADE             "+ 
                "         )                                                   ");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS IMAGENES "+ 
                "(       Id            TEXT,                        "+ 
                "        Fecha         TEXT,                        "+ 
                "        Responsable   TEXT,                        "+ 
                "        Tipo          TEXT,                        "+ 
                "        Subtipo       TEXT,                        "+ 
                "        Orientacion   TEXT,                        "+ 
                "        Instrumento   TEXT,                        "+ 
                "        Descripcion   TEXT,                        "+ 
                "        PRIMARY KEY (Id) )                         ");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS PERSONALIZADAS_IMAGEN "+ 
                "(         IdImagen          TEXT,                           "+ 
                "          Nombre            TEXT,                           "+ 
                "          Valor             TEXT,                           "+ 
                "          PRIMARY KEY   (IdImagen,Nombre),                  "+ 
                "          FOREIGN KEY   (IdImagen)                          "+ 
                "              REFERENCES IMAGENES(Id)                       "+ 
                "              ON DELETE CASCADE ON UPDATE CASCADE           "+ 
                "         )                                                  ");
            // PUNTOS has no foreign keys of its own. A point exists independently, and its links
            // live in the *tienePUNTO tables, which cascade when the point is deleted or renamed.
            // X, Y and Z have REAL affinity, but an empty string written to them stays as text.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS PUNTOS "+ 
                "(        Id          TEXT,                           "+ 
                "         X           REAL,                           "+     
                "         Y           REAL,                           "+     
                "         Z           REAL,                           "+     
                "         PRIMARY KEY (Id) )                          ");
            // With IdImagen as primary key, an image has at most one stored file. getTieneArchivo
            // tests this table, and getIdsImagenesNoDisponibles lists images with no row here.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS ARCHIVOSdeIMAGEN "+ 
                "(       IdImagen TEXT,                              "+ 
                "        Archivo  LONGBLOB,                          "+ 
                "        PRIMARY KEY(IdImagen),                      "+ 
                "        FOREIGN KEY (IdImagen)                      "+ 
                "            REFERENCES IMAGENES(Id)                 "+ 
                "            ON DELETE CASCADE ON UPDATE CASCADE     "+ 
                "         )                                          ");
            // This and the other two *tieneIMAGEN tables key on both ids, so each element-image
            // pair appears once. A second insert of the same pair fails with a primary-key error.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS UEtieneIMAGEN "+ 
                "(       IdUE     TEXT,                              "+ 
                "        IdImagen TEXT,                              "+ 
                "        Comentario TEXT,                            "+ 
                "        PRIMARY KEY   (IdUE,IdImagen),              "+ 
                "        FOREIGN KEY   (IdUE)                        "+ 
                "            REFERENCES UES(Id)                      "+ 
                "            ON DELETE CASCADE ON UPDATE CASCADE     "+ 
                "        FOREIGN KEY        (IdImagen)               "+ 
                "            REFERENCES IMAGENES(Id)                 "+ 
                "            ON DELETE CASCADE ON UPDATE CASCADE     "+ 
                "         )                                          ");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS RESTOtieneIMAGEN "+ 
                "(     IdResto  TEXT,                              "+ 
                "      IdImagen TEXT,                              "+ 
                "      Comentario TEXT,                            "+ 
                "      PRIMARY KEY(IdResto, IdImagen),              "+ 
                "      FOREIGN KEY (IdResto)                        "+ 
                "          REFERENCES RESTOS(Id)                    "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE      "+ 
                "      FOREIGN KEY (IdImagen)                       "+ 
                "          REFERENCES IMAGENES(Id)                  "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE      "+ 
                "     )                                             ");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS MUESTRAtieneIMAGEN "+ 
                "(     IdMuestra TEXT,                               "+ 
                "      IdImagen TEXT,                               "+ 
                "      Comentario TEXT,                             "+ 
                "      PRIMARY KEY(IdMuestra, IdImagen),            "+ 
                "      FOREIGN KEY (IdMuestra)                      "+ 
                "          REFERENCES MUESTRAS(Id)                  "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE      "+ 
                "      FOREIGN KEY (IdImagen)                       "+ 
                "          REFERENCES IMAGENES(Id)                  "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE      "+ 
                "     )                                             ");
            // Tipo is part of the key, so one ordered pair of UEs can hold several relations of
            // different types, but not the same type twice. Both ends reference UES, so deleting
            // either UE removes the row. insertarUE and modificarUE store each relation twice,
            // once from each side.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS UErelacionUE "+ 
                "(     IdSujeto TEXT,                                "+ 
                "      Tipo     TEXT,                                "+ 
                "      IdObjeto INTEGER,                             "+ 
                "      PRIMARY KEY(IdSujeto, Tipo, IdObjeto),        "+ 
                "      FOREIGN KEY (IdSujeto)                        "+ 
                "          REFERENCES UES(Id)                        "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE       "+ 
                "      FOREIGN KEY (IdObjeto)                        "+ 
                "          REFERENCES UES(Id)                        "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE       "+ 
                "     )                                              ");
            // The four element-to-point tables share one shape: element id, point id, and a
            // comment, keyed on the pair, with cascades to both the owning table and PUNTOS.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS UEtienePUNTO "+ 
                "(     IdUE    TEXT,                                 "+ 
                "      IdPunto TEXT,                                 "+ 
                "      Comentario TEXT,                              "+ 
                "      PRIMARY KEY(IdUE,IdPunto),                    "+ 
                "      FOREIGN KEY (IdUE) REFERENCES UES(Id)         "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE       "+ 
                "      FOREIGN KEY (IdPunto) REFERENCES PUNTOS(Id)   "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE       "+ 
                "     )                                              ");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS RESTOtienePUNTO  "+ 
                "(    IdResto TEXT,                                 "+ 
                "     IdPunto TEXT,                                 "+ 
                "     Comentario TEXT,                              "+ 
                "     PRIMARY KEY(IdResto,IdPunto),                 "+ 
                "     FOREIGN KEY (IdResto) REFERENCES RESTOS(Id)   "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE       "+ 
                "     FOREIGN KEY (IdPunto) REFERENCES PUNTOS(Id)   "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE       "+ 
                "     )                                              ");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS MUESTRAtienePUNTO "+ 
                "(     IdMuestra TEXT,                               "+ 
                "      IdPunto TEXT,                                 "+ 
                "      Comentario TEXT,                              "+ 
                "      PRIMARY KEY(IdMuestra,IdPunto),               "+ 
                "      FOREIGN KEY (IdMuestra)                       "+ 
                "          REFERENCES MUESTRAS(Id)                   "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE       "+ 
                "      FOREIGN KEY (IdPunto) REFERENCES PUNTOS(Id)   "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE       "+ 
                "     )                                              ");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS IMAGENtienePUNTO "+ 
                "(    IdImagen TEXT,                                "+ 
                "     IdPunto  TEXT,                                "+ 
                "     Comentario TEXT,                              "+ 
                "     PRIMARY KEY(IdImagen,IdPunto),                "+ 
                "     FOREIGN KEY (IdImagen)                        "+ 
                "          REFERENCES IMAGENES(Id)                  "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE      "+ 
                "     FOREIGN KEY (IdPunto) REFERENCES PUNTOS(Id)   "+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE      "+ 
                "     )                                             ");
            // There is no cuadro table. A cuadro is identified by the pair (IdCuadro, IdUE), so
            // only IdImagen and IdUE carry foreign keys, and IdCuadro can be any text.
            // CUADROtienePUNTO below uses the same pairing.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS IMAGENtieneCUADRO"+ 
                "("+
                "     IdImagen TEXT,"+
                "     IdCuadro TEXT,"+
                "     IdUE     TEXT,"+
                "     Comentario TEXT,"+
                "     PRIMARY KEY(IdImagen,IdCuadro,IdUE),"+
                "     FOREIGN KEY (IdImagen)"+
                "          REFERENCES  IMAGENES(Id)"+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE"+ 
                "     FOREIGN KEY (IdUE) "+
                "          REFERENCES  UES(Id)"+
                "          ON DELETE CASCADE ON UPDATE CASCADE"+
                "     )"+
                "     ");
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS CUADROtienePUNTO "+
                "("+
                "     IdCuadro TEXT,"+ 
                "     IdUE     TEXT,"+ 
                "     IdPunto  TEXT,"+ 
                "     Comentario TEXT,"+ 
                "     PRIMARY KEY(IdCuadro,IdUE,IdPunto),"+ 
                "     FOREIGN KEY (IdUE)"+
                "          REFERENCES  UES(Id)"+ 
                "          ON DELETE CASCADE ON UPDATE CASCADE"+
                "     FOREIGN KEY (IdPunto) "+
                "          REFERENCES  PUNTOS(Id)"+
                "          ON DELETE CASCADE ON UPDATE CASCADE"+
                "     )"+
                "     ");
            // IdPunto alone is the key, so a point can be marked as topographic at most once, with
            // a single comment.
            stat.executeUpdate("CREATE TABLE IF NOT EXISTS "+
                "                       TOPOGRAFIAtienePUNTO "+
                "("+
                "     IdPunto     TEXT,"+ 
                "     Comentario  TEXT,"+ 
                "     PRIMARY KEY (IdPunto),"+ 
                "     FOREIGN KEY (IdPunto)"+ 
                "         REFERENCES  PUNTOS(Id)"+ 
                "         ON DELETE CASCADE ON UPDATE CASCADE"+
                "     )"+
                "     ");
            // The repair runs on every open, so untyped rows in an existing file are filled in
            // before any reader sees them. A failure here is reported under the table-creation
            // message, and conexion is dropped like any other error in this block.
            repararEstratigrafia();
        }catch(Exception e){
            lanzarError(Traductor.get("CREAR TABLAS"),e);
            conexion = null;
        }
    }

    /** Repara las relaciones estratigráficas del archivo actual: a las relaciones
     * sin tipo se les asigna el contrario del tipo de la relación inversa.
     */
    public void repararEstratigrafia() throws Exception{
        // Fills in each row whose Tipo is null or empty from its mirror row. For example, with
        // rows (A, '', B) and (B, T, A), the first becomes (A, tipoContrario(T), B). This relies
        // on relations being stored in both directions, as insertarUE and modificarUE do. Changes
        // stay uncommitted until the caller's finalizarOperacion. Any SQL error is thrown to the
        // caller.
        PreparedStatement st = conexion.prepareStatement("SELECT * FROM UErelacionUE "+
                                                            "WHERE Tipo is NULL OR Tipo = ''");
        ResultSet rs = st.executeQuery();
        // IdObjeto is declared INTEGER in the schema but is read and written as a string here and
        // everywhere else in this class.
        while(rs.next()){
            String idSujeto = rs.getString("IdSujeto");
            String idObjeto = rs.getString("IdObjeto");

            // This lookup swaps the roles: the current object becomes the subject and the current
            // subject becomes the object, which finds the row stored for the same relation from
            // the other side.
            PreparedStatement st2 = conexion.prepareStatement("SELECT * FROM UErelacionUE "+
                                                            "WHERE IdSujeto=? AND IdObjeto=?");
            st2.setString(1,idObjeto);
            st2.setString(2,idSujeto);
            ResultSet rs2 = st2.executeQuery();
            rs2.next();
            String tipoInverso = rs2.getString("Tipo");

            // The type is derived only through RelacionEstratigrafica.tipoContrario, so the
            // mapping between a type and its reverse is defined in that class, not here.
            String tipo = RelacionEstratigrafica.tipoContrario(tipoInverso);
            st2.close();rs2.close();
            
            // The WHERE clause matches on subject and object only, so every row for this pair has
            // its Tipo set to the derived value, whatever type it held before.
            st2 = conexion.prepareStatement("UPDATE UErelacionUE "+
                                            "SET  Tipo=? "+ 
                                            "WHERE IdSujeto=? AND IdObjeto=?"+
                                            "");
            st2.setString(1, tipo);
            st2.setString(2, idSujeto);
            st2.setString(3, idObjeto);
            st2.executeUpdate();
            st2.close();
        }
        st.close();rs.close();
    }

    /** Devuelve la conexión del modelo. */
    public Connection getConexion(){
        // Callers receive the live connection, so anything they execute joins the transaction that
        // finalizarOperacion will commit.
        return conexion;
    }

    /** Devuele true si el modelo tiene una base de datos abierta. */
    public boolean getAbierta() {
        return conexion!=null;
    }

    /** Devuelve el File que contiene el archivo asociado al modelo actual. */
    public File getArchivo() {
        return archivo;
    }

    /** Devuelve el nombre del archivo asociado, sin la extensión. */
    public String getNombre() {
        return archivo.getName().replaceAll(".seltelor3", "");
    }

    /** Devuelve la carpeta donde se guarda el modelo actual. */
    public String getDirectorio() {
        // archivo is null until conectar has run, and File.getParent returns null when the stored
        // path has no parent folder.
        return archivo.getParent();
    }

    /** Devuelve la UE con un identificador dado.
     * Si no existe, devuelve null.
    */
    public UE getUE(String id){
        // The cache is checked first. On a miss the row is read and cached under the id, so
        // repeated calls between two finalizarOperacion calls return the same UE instance, without
        // a query.
        UE ue = cacheUEs.get(id);
        if(ue==null){
            try {
                PreparedStatement st = conexion.prepareStatement("SELECT * FROM UES WHERE Id = ?");
                st.setString(1, id);
                ResultSet rs = st.executeQuery();
                // Id is the primary key, so the loop runs at most once. When no row matches, ue
                // stays null and nothing is cached, so a later call queries again.
                while(rs.next()){
                    ue = new UE(rs.getString("Id"),
                                new Fecha(rs.getString("Fecha")),
                                rs.getString("Responsable"),
                                rs.getString("Cata"),
                                rs.getString("Area"),
                                rs.getString("Sector"),
                                rs.getString("Tipo"),
                                rs.getString("Subtipo"),
                                rs.getString("Antropica"),
                                rs.getString("Buzamiento"),
                                rs.getString("Observaciones"),
                                rs.getString("Interpretacion"),
                                rs.getString("Materiales"));
                    cacheUEs.put(id, ue);
                }
                st.close();
                rs.close();
            } catch (SQLException ex) {
                // On a database error, the dialog names the id, and the method returns null, just
                // as it does for a missing UE. Callers cannot tell the two cases apart.
                lanzarError(Traductor.get("LECTURA DE UE")+" "+id, ex);
            }
        }
        return ue;
    }

    /** Devuelve el resto con un identificador dado.
     * Si no existe, devuelve null.
     */
    public Resto getResto(String id){
        // Uses the same cache-then-query pattern as getUE: at most one row, null when absent or on
        // error, and cached only when found.
        Resto resto = cacheRestos.get(id);
        if(resto==null){
            PreparedStatement st;
            try {
                st = conexion.prepareStatement("SELECT * FROM RESTOS WHERE Id = ?");
                st.setString(1, id);
                ResultSet rs = st.executeQuery();
                while(rs.next()){
                    resto = new Resto(rs.getString("Id"),
                                new Fecha(rs.getString("Fecha")),
                                rs.getString("Responsable"),
                                rs.getString("UE"),
                                rs.getString("Cuadro"),
                                rs.getString("Tipo"),
                                rs.getString("Subtipo"),
                                rs.getString("Orientacion"),
                                rs.getString("Buzamiento"),
                                rs.getString("Alteraciones"),
                                rs.getString("Estado"),
                                rs.getString("Sigla"),
                                rs.getString("Observaciones"),
                                rs.getString("Interpretacion"));
                    cacheRestos.put(id,resto);
                }
                st.close();
                rs.close();
            } catch (SQLException ex) {
                lanzarError(Traductor.get("LECTURA DE RESTO")+" "+id,ex);
            }
        }
        return resto;          
    }

    /** Devuelve la Muestra con un identificador dado.
     * Si no existe, devuelve null.
     */
    public Muestra getMuestra(String id){
        Muestra muestra = cacheMuestras.get(id);
        if(muestra==null){
            try {
                PreparedStatement st = conexion.prepareStatement("SELECT * FROM MUESTRAS WHERE Id = ?");
                st.setString(1, id);
                ResultSet rs = st.executeQuery();
                while(rs.next()){
                    muestra = new Muestra(rs.getString("Id"),
                                new Fecha(rs.getString("Fecha")),
                                rs.getString("Responsable"),
                                rs.getString("UE"),
                                rs.getString("Cuadro"),
                                rs.getString("Tipo"),
                                rs.getString("Subtipo"),
                                rs.getString("Alteraciones"),
                                rs.getString("Estado"),
                                rs.getString("Peso"),
                                rs.getString("Observaciones"));
                    cacheMuestras.put(id,muestra);
                }
                st.close();
                rs.close();
            } catch (SQLException ex) {
                lanzarError(Traductor.get("LECTURA DE MUESTRA")+" "+id, ex);
            }
        }
        return muestra;
    }

    /** Devuelve la Imagen con un identificador dado.
     * Si no existe, devuelve null.
     */
    public Imagen getImagen(String id){
        Imagen imagen = cacheImagenes.get(id);
        if(imagen==null){
            try {
                PreparedStatement st = conexion.prepareStatement("SELECT * FROM IMAGENES WHERE Id = ?");
                st.setString(1, id);
                ResultSet rs = st.executeQuery();
                while(rs.next()){
                    imagen = new Imagen(rs.getString("Id"),
                                new Fecha(rs.getString("Fecha")),
                                rs.getString("Responsable"),
                                rs.getString("Tipo"),
                                rs.getString("Subtipo"),
                                rs.getString("Orientacion"),
                                rs.getString("Instrumento"),
                                rs.getString("Descripcion"));
                    cacheImagenes.put(id,imagen);
                }
                st.close();
                rs.close();
            } catch (SQLException ex) {
                lanzarError(Traductor.get("LECTURA DE IMAGEN")+" "+id, ex);
            }
        }
        return imagen;
    }

    /** Devuelve el Punto con un identificador dado.
     * Si no existe, devuelve null.
     */
    public Punto getPunto(String id){
        Punto punto = cachePuntos.get(id);
        if(punto==null){
            try {
                PreparedStatement st = conexion.prepareStatement("SELECT * FROM PUNTOS WHERE Id = ?");
                st.setString(1, id);
                ResultSet rs = st.executeQuery();
                while(rs.next()){
                    // The REAL columns are read with getString, so the Punto receives the driver's
                    // text form of each coordinate, or null for an empty column.
                    punto = new Punto(rs.getString("Id"),
                                rs.getString("X"),
                                rs.getString("Y"),
                                rs.getString("Z"));
                    cachePuntos.put(id,punto);
                }
                st.close();
                rs.close();
            } catch (SQLException ex) {
                lanzarError(Traductor.get("LECTURA DE PUNTO")+" "+id, ex);
            }
        }
        return punto;
    }

    /** Devuelve el Cuadro con un identificador dado.
     * @param id
     * @param idUE
     */
    public Cuadro getCuadro(String id, String idUE){
        // No query is run: the Cuadro is built from the two ids given, whether or not any row
        // refers to them. Use existeCuadro to test whether one is in use.
        return new Cuadro(id,idUE);
    }
    
    
    /** Devuelve true si el objeto pasado ya existe en la base de datos.
     * La existencia se considera por identificador, un UE está repetida si existe otra
     * UE con el mismo ID. Igual ocurre con los restos, muestras...etc.
     */
    public Boolean existe(Elemento elemento){
        // Dispatch compares exact runtime classes with ==, so an instance of a subclass of UE or
        // of the other types matches no branch and yields false, just like an unknown type or
        // null.
        if(elemento == null) {
            return false;
        }else if(elemento.getClass()==UE.class){
            UE ue = (UE) elemento;
            return existeUE(ue.getId());
        }else if(elemento.getClass()==Resto.class){
            Resto resto = (Resto) elemento;
            return existeResto(resto.getId());
        }else if(elemento.getClass()==Muestra.class){
            Muestra muestra = (Muestra) elemento;
            return existeMuestra(muestra.getId());
        }else if(elemento.getClass()==Imagen.class){
            Imagen imagen = (Imagen) elemento;
            return existeImagen(imagen.getId());
        }else if(elemento.getClass()==Punto.class){
            Punto punto = (Punto) elemento;
            return existePunto(punto.getId());
        }else if(elemento.getClass()==Cuadro.class){
            Cuadro cuadro = (Cuadro) elemento;
            // A cuadro needs both its id and its UE id, matching the (IdCuadro, IdUE) pair used in
            // the link tables.
            return existeCuadro(cuadro.getId(),cuadro.getIdUE());
        }else{
            return false;
        }
    }
    
    /** Devuelve true si ya hay una UE con un identificador igual al pasado.
     * @param id
     * @return
     */
    public Boolean existeUE(String id){
        // All five existeX methods share this shape: a null id returns false without a query,
        // COUNT(Id) on the primary key yields 0 or 1, and a database error is reported and returns
        // false.
        Boolean resultado = false;
        try {
            PreparedStatement st=null;
            if(id==null){
                return false;
            }
            st = conexion.prepareStatement(""+
            "SELECT COUNT(Id) "+
            "  FROM UES "+
            " WHERE Id=? "+
            "");
            st.setString(1, id);
            ResultSet rs = st.executeQuery();
            // COUNT always returns exactly one row, even when nothing matches, so the single
            // next() call always lands on a row.
            rs.next();resultado = rs.getInt(1)>0;
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("COMPROBAR EXISTENCIA DE UE"), ex);
        }
        return resultado;
    }

    /** Devuelve true si ya hay un Resto con un identificador igual al pasado.
     * @param id
     * @return
     */
    public Boolean existeResto(String id){
        Boolean resultado = false;
        try {
            PreparedStatement st=null;
            if(id==null){
                return false;
            }
            st = conexion.prepareStatement(""+
            "SELECT COUNT(Id) "+
            "  FROM RESTOS "+
            " WHERE Id=? "+
            "");
            st.setString(1, id);
            ResultSet rs = st.executeQuery();
            rs.next();resultado = rs.getInt(1)>0;
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("COMPROBAR EXISTENCIA DE RESTO"), ex);
        }
        return resultado;
    }

    /** Devuelve true si ya hay una Muestra con un identificador igual al pasado.
     * @param id
     * @return
     */
    public Boolean existeMuestra(String id){
        Boolean resultado = false;
        try {
            PreparedStatement st=null;
            if(id==null){
                return false;
            }
            st = conexion.prepareStatement(""+
            "SELECT COUNT(Id) "+
            "  FROM MUESTRAS "+
            " WHERE Id=? "+
            "");
            st.setString(1, id);
            ResultSet rs = st.executeQuery();
            rs.next();resultado = rs.getInt(1)>0;
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("COMPROBAR EXISTENCIA DE MUESTRA"), ex);
        }
        return resultado;
    }

    /** Devuelve true si ya hay una Imagen con un identificador igual al pasado.
     * @param id
     * @return
     */
    public Boolean existeImagen(String id){
        Boolean resultado = false;
        try {
            PreparedStatement st=null;
            if(id==null){
                return false;
            }
            st = conexion.prepareStatement(""+
            "SELECT COUNT(Id) "+
            "  FROM IMAGENES "+
            " WHERE Id=? "+
            "");
            st.setString(1, id);
            ResultSet rs = st.executeQuery();
            rs.next();resultado = rs.getInt(1)>0;
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("COMPROBAR EXISTENCIA DE IMAGEN"), ex);
        }
        return resultado;
    }

    /** Devuelve true si ya hay un Punto con un identificador igual al pasado.
     * @param id
     * @return
     */
    public Boolean existePunto(String id){
        Boolean resultado = false;
        try {
            PreparedStatement st=null;
            if(id==null){
                return false;
            }
            st = conexion.prepareStatement(""+
            "SELECT COUNT(Id) "+
            "  FROM PUNTOS "+
            " WHERE Id=? "+
            "");
            st.setString(1, id);
            ResultSet rs = st.executeQuery();
            rs.next();resultado = rs.getInt(1)>0;
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("COMPROBAR EXISTENCIA DE PUNTO"), ex);
        }
        return resultado;
    }

    /** Devuelve true si ya hay un cuadro con un identificador igual al pasado.
     * La existencia del cuadro se toma como tal, si hay algún resto con dicho cuadro.
     * @param idCuadro
     * @param idUE
     * @return
     */
    public Boolean existeCuadro(String idCuadro, String idUE){
        // Existence is judged from RESTOS alone. A cuadro that appears only in CUADROtienePUNTO or
        // IMAGENtieneCUADRO, or only in MUESTRAS, counts as absent here, although getCuadros lists
        // it.
        Boolean resultado = false;
        try {
            PreparedStatement st=null;
            if(idCuadro==null || idUE==null){
                return false;
            }
            st = conexion.prepareStatement(""+
            "SELECT COUNT(Id) "+
            "  FROM RESTOS "+
            " WHERE Cuadro=? "+
            "   AND UE=?"+
            "");
            st.setString(1, idCuadro);
            st.setString(2, idUE);
            ResultSet rs = st.executeQuery();
            rs.next();resultado = rs.getInt(1)>0;
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("COMPROBAR EXISTENCIA DE CUADRO"), ex);
        }
        return resultado;
    }
    
    /** Devuelve una LinkedList con todos los idenfiticadores resultantes de ejecutar 
     * la sentencia pasada como parámetro. La resultante debe ser del tipo:
     * SELECT Id FROM UES WHERE ANTROPICA='X'
     * Si la sentencia ordena por Id, el resultado se ordena alfanuméricamente.
     */
    private LinkedList<String> getIds(String sentencia){
        // The statement runs as given, and the first column of each row is read as a string. A
        // database error is reported, and the ids gathered so far are still returned. The sort
        // check below runs in every case, so the statement text, not the caller, decides the final
        // order.
        LinkedList<String> resultado = new LinkedList<String>();
        try {
            PreparedStatement st = conexion.prepareStatement(sentencia);
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(rs.getString(1));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE IDS: ")+sentencia,ex);
        }
        // The test looks at the lowercased text for the words anywhere in it. The descending form
        // is checked first because the ascending phrase is a prefix of it. Example: "... ORDER BY
        // Id" is re-sorted with comparador, "... ORDER BY Id DESC" with comparadorDesc, and "...
        // ORDER BY Tipo" keeps the database's order.
        if(sentencia.toLowerCase().trim().contains("order by id desc")){
            Collections.sort(resultado,comparadorDesc);
        }else
        if(sentencia.toLowerCase().trim().contains("order by id")){
            Collections.sort(resultado,comparador);
        }
        
        return resultado;
    }

    /** Duplica las comillas simples para poder incluir el texto en un literal SQL. */
    private String escapar(String texto){
        // Doubling single quotes keeps a quote inside an id from ending the SQL literal: A'1
        // becomes A''1, which SQLite reads back as A'1. A null id stays null, and concatenating it
        // produces the literal 'null'.
        return texto == null ? null : texto.replace("'", "''");
    }
    
    /** Devuelve todos los identificadores de UEs en una LinkedList.
     * @return
     */
    public LinkedList<String> getIdsUEs(){
        // The statement has no ORDER BY, so getIds leaves the ids in the order SQLite returns
        // them.
        return getIds("SELECT Id FROM UES");
    }

    /** Devuelve en el orden indicado las UEs de base de datos que cumplen los criterios indicados.
     * Filtro debe ser la segunda parte de una posible sentencia SQL en la que el WHERE de la sentencia
     * se corresponde al filtro. Ejemplo, filtro="BUZAMIENTO>=3 AND BUZAMIENTO<=5"
     * 
     * @param filtro Filtro.
     * @param orden Orden (ORDER BY)
     */
    public LinkedList<String> getIdsUEs(String filtro, String orden){
        // A non-empty filter is appended verbatim after WHERE, so it must be valid SQL for the UES
        // columns. Null and empty both mean no filter.
        if(filtro==null || filtro.isEmpty() || filtro.equals("")){
            filtro = "";
        }else{
            filtro = "WHERE "+filtro;
        }
        // A missing order falls back to Id. getIds then detects "order by id" and re-sorts the
        // list with comparador.
        if(orden==null || orden.isEmpty() || orden.equals("")){
            orden= "Id";
        }
        // Example: filtro "Tipo='X'" with orden null builds "SELECT Id FROM UES WHERE Tipo='X'
        // ORDER BY Id", whose result getIds then re-sorts with comparador.
        return getIds("SELECT Id FROM UES "+filtro+" ORDER BY "+orden);
    }
    
    /** Devuelve las relaciones con UEs de la imagen pasada como parámetro.
     * @param imagen
     * @return
     */
    public LinkedList<RelacionConUE> getRelacionesConUEs(Imagen imagen){
        // This reads the link from the image side of UEtieneIMAGEN, so it returns the same rows
        // that getRelacionesConImagenes(UE) returns from the UE side.
        LinkedList<RelacionConUE> resultado = new LinkedList<RelacionConUE>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdUE, Comentario "+
            "  FROM UEtieneIMAGEN "+
            " WHERE IdImagen = ?");
            st.setString(1,imagen.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConUE(rs.getString(1),
                                                rs.getString(2)));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON UES DE IMAGEN"),ex);
        }
        return resultado;
    }

    /** Devuelve los Ids de las UES positivas.
     * @return
     */
    public LinkedList<String> getIdsPositivas(){
        // Each id is loaded through getUE, so records already cached cost no query. The ids come
        // without ORDER BY, so the list keeps database order. Positivity is decided entirely by
        // UE.esPositiva.
        LinkedList<String> todas = getIdsUEs();
        LinkedList<String> positivas = new LinkedList<String>();
        for(String id:todas){
            UE ue = getUE(id);
            if(ue.esPositiva()){
                positivas.add(id);
            }
        }
        return positivas;
    }

    /** Devuelve los identificadores de UEs positivas atendiendo a unos criterios.
     * @param filtro Ejemplo, filtro="BUZAMIENTO>=3 AND BUZAMIENTO<=5".
     * @param orden Orden (ORDER BY)
     * @return
     */
    public LinkedList<String> getIdsPositivas(String filtro, String orden){
        // Here the order comes from getIdsUEs(filtro, orden), so it is re-sorted when the order is
        // by Id. The positivity test is then applied on top of the SQL filter.
        LinkedList<String> todas = getIdsUEs(filtro, orden);
        LinkedList<String> positivas = new LinkedList<String>();
        for(String id:todas){
            UE ue = getUE(id);
            if(ue.esPositiva()){
                positivas.add(id);
            }
        }
        return positivas;
    }

    /** Devuelve todos los identificadores de RESTOS en una LinkedList.
     * @return
     */
    public LinkedList<String> getIdsRestos(){
        return getIds("SELECT Id FROM RESTOS");
    }

    /** Devuelve en el orden indicado los Restos de base de datos que cumplen los criterios indicados.
     * Filtro debe ser la segunda parte de una posible sentencia SQL en la que el WHERE de la sentencia
     * se corresponde al filtro. Ejemplo, filtro="ANTROPICA='X'"
     * 
     * @param filtro Filtro.
     * @param orden Orden (ORDER BY)
     */
    public LinkedList<String> getIdsRestos(String filtro, String orden){
        if(filtro==null || filtro.isEmpty() || filtro.equals("")){
            filtro = "";
        }else{
            filtro = "WHERE "+filtro;
        }
        if(orden==null || orden.isEmpty() || orden.equals("")){
            orden= "Id";
        }
        return getIds("SELECT Id FROM RESTOS "+filtro+" ORDER BY "+orden);
    }

    /** Devuelve los identificadores de todos los restos que tienen relación con la UE pasada como argumento.
     * @param ue
     * @return
     */
    public LinkedList<String> getIdsRestos(UE ue){
        // The id is embedded as an escaped literal instead of a bound parameter, because getIds
        // takes only a complete SQL string.
        return getIds("SELECT Id "+
                    "  FROM RESTOS "+
                    " WHERE UE = '"+escapar(ue.getId())+"'");
    }

    /** Devuelve los identificadores de todos los restos que tienen relación con el cuadro pasado como argumento.
     * @param cuadro
     * @return
     */
    public LinkedList<String> getIdsRestos(Cuadro cuadro){
        // A cuadro matches only when both its id and its UE match, since the same cuadro id under
        // another UE is a different cuadro.
        return getIds("SELECT Id "+
                    "  FROM RESTOS "+
                    " WHERE Cuadro = '"+escapar(cuadro.getId())+"' "+
                    "   AND UE = '"+escapar(cuadro.getIdUE())+"'");
    }

    /** Devuelve las relaciones con Restos de la imagen pasada como parámetro.
     * @param imagen
     * @return
     */
    public LinkedList<RelacionConResto> getRelacionesConRestos(Imagen imagen){
        LinkedList<RelacionConResto> resultado = new LinkedList<RelacionConResto>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdResto, Comentario         "+
            "  FROM RESTOtieneIMAGEN           "+
            " WHERE IdImagen = ?                "+
            "");
            st.setString(1,imagen.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConResto(rs.getString(1),
                                                rs.getString(2)));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON RESTOS DE IMAGEN"),ex);
        }
        return resultado;
    }

    /** Devuelve las relaciones con Restos del cuadro pasado como parámetro.
     * @param cuadro
     * @return
     */
    public LinkedList<RelacionConResto> getRelacionesConRestos(Cuadro cuadro){
        // RESTOS has no comment column for this link, so each relation is built from rows whose
        // Cuadro and UE match, and its comment is always an empty string.
        LinkedList<RelacionConResto> resultado = new LinkedList<RelacionConResto>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT Id                          "+
            "  FROM RESTOS                     "+
            " WHERE Cuadro = ? AND UE =?      "+
            "");
            st.setString(1,cuadro.getId());
            st.setString(2,cuadro.getIdUE());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                // The empty string is used here instead of null, so callers always get a non-null
                // comment.
                resultado.add(new RelacionConResto(rs.getString(1),""));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON RESTOS DE IMAGEN"),ex);
        }
        return resultado;
    }

    /** Devuelve todos los identificadores de MUESTRAS en una LinkedList.
     * @return
     */
    public LinkedList<String> getIdsMuestras(){
        return getIds("SELECT Id FROM MUESTRAS");
    }

    /** Devuelve en el orden indicado las muestras de base de datos que cumplen los criterios indicados.
     * Filtro debe ser la segunda parte de una posible sentencia SQL en la que el WHERE de la sentencia
     * se corresponde al filtro. Ejemplo, filtro="ANTROPICA='X'"
     *
     * @param filtro Filtro.
     * @param orden Orden (ORDER BY)
     */
    public LinkedList<String> getIdsMuestras(String filtro, String orden){
        if(filtro==null || filtro.isEmpty() || filtro.equals("")){
            filtro = "";
        }else{
            filtro = "WHERE "+filtro;
        }
        if(orden==null || orden.isEmpty() || orden.equals("")){
            orden= "Id";
        }
        return getIds("SELECT Id FROM MUESTRAS "+filtro+" ORDER BY "+orden);
    }

    /** Devuelve los identificadores de todos las muestras que tienen relación
     * con la UE pasada como argumento.
     * @param ue
     * @return
     */
    public LinkedList<String> getIdsMuestras(UE ue){
        return getIds("SELECT Id "+
                    "  FROM MUESTRAS "+
                    " WHERE UE = '"+escapar(ue.getId())+"'");
    }

    /** Devuelve los identificadores de todos las muestras que tienen relación con
     * el cuadro pasado como argumento.
     * @param cuadro
     * @return
     */
    public LinkedList<String> getIdsMuestras(Cuadro cuadro){
        return getIds("SELECT Id "+
                    "  FROM MUESTRAS "+
                    " WHERE Cuadro = '"+escapar(cuadro.getId())+"' "+
                    "   AND UE = '"+escapar(cuadro.getIdUE())+"'");
    }

    /** Devuelve las relaciones con Muestras de la imagen pasada como parámetro.
     * @param imagen
     * @return
     */
    public LinkedList<RelacionConMuestra> getRelacionesConMuestras(Imagen imagen){
        LinkedList<RelacionConMuestra> resultado = new LinkedList<RelacionConMuestra>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdMuestra, Comentario       "+
            "  FROM MUESTRAtieneIMAGEN         "+
            " WHERE IdImagen = ?                "+
            "");
            st.setString(1,imagen.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConMuestra(rs.getString(1),
                                                rs.getString(2)));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON MUESTRAS DE IMAGEN"),ex);
        }
        return resultado;
    }

    /** Devuelve las relaciones con Muestras del cuadro pasado como parámetro.
     * @param cuadro
     * @return
     */
    public LinkedList<RelacionConMuestra> getRelacionesConMuestras(Cuadro cuadro){
        // The same derivation applies to MUESTRAS: the link is inferred from the Cuadro and UE
        // columns, and its comment is always empty.
        LinkedList<RelacionConMuestra> resultado = new LinkedList<RelacionConMuestra>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT Id                          "+
            "  FROM MUESTRAS                   "+
            " WHERE Cuadro = ? AND UE =?      "+
            "");
            st.setString(1,cuadro.getId());
            st.setString(2,cuadro.getIdUE());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConMuestra(rs.getString(1),""));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON MUESTRAS DE CUADRO"),ex);
        }
        return resultado;
    }

    /** Devuelve todos los identificadores de IMAGENES en una LinkedList.
     * @return
     */
    public LinkedList<String> getIdsImagenes(){
        return getIds("SELECT Id FROM IMAGENES");
    }

    /** Devuelve en el orden indicado las imágenes de base de datos que cumplen los criterios indicados.
     * Filtro debe ser la segunda parte de una posible sentencia SQL en la que el WHERE de la sentencia
     * se corresponde al filtro. Ejemplo, filtro="ANTROPICA='X'"
     *
     * @param filtro Filtro.
     * @param orden Orden (ORDER BY)
     */
    public LinkedList<String> getIdsImagenes(String filtro, String orden){
        if(filtro==null || filtro.isEmpty() || filtro.equals("")){
            filtro = "";
        }else{
            filtro = "WHERE "+filtro;
        }
        if(orden==null || orden.isEmpty() || orden.equals("")){
            orden= "Id";
        }
        return getIds("SELECT Id FROM IMAGENES "+filtro+" ORDER BY "+orden);
    }

    /** Devuelve los identificadores de todas las imágenes que no tienen un archivo
     * correspondiente (imágenes simuladas).
     *
     * @return Imagenes que normalmente están como simuladas.
     */
    public LinkedList<String> getIdsImagenesNoDisponibles(){
        // These are images with no row in ARCHIVOSdeIMAGEN. That is the case when insertarImagen
        // or modificarImagen received a null file.
        return getIds("SELECT Id FROM IMAGENES                               "+
                    "WHERE Id NOT IN (SELECT IdImagen FROM ARCHIVOSdeIMAGEN)     ");
    }

    /** Devuelve las relaciones CON IMAGENES de la UE pasada como parámetro.
     * @param ue
     * @return
     */
    public LinkedList<RelacionConImagen> getRelacionesConImagenes(UE ue){
        LinkedList<RelacionConImagen> resultado = new LinkedList<RelacionConImagen>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdImagen, Comentario        "+
            "  FROM UEtieneIMAGEN              "+
            " WHERE IdUE = ?                    "+
            "");
            st.setString(1,ue.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConImagen(rs.getString(1),rs.getString(2)));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON IMÁGENES DE UE"),ex);
        }
        return resultado;
    }

    /** Devuelve las relaciones con imágenes de los cuadros de la UE pasada como parámetro,
     * ordenadas por cuadro.
     * @param ue
     * @return
     */
    public LinkedList<RelacionConImagenCubo> getRelacionesConImagenesCubo(UE ue){
        // The SQL ORDER BY sorts the cuadro ids as text, and getIds-style re-sorting does not
        // apply here, so a maintainer who wants another order must change the query.
        LinkedList<RelacionConImagenCubo> resultado = new LinkedList<RelacionConImagenCubo>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdImagen, IdCuadro, Comentario   "+
            "  FROM IMAGENtieneCUADRO  "+
            " WHERE IdUE = ?  "+
            " ORDER BY IdCuadro"+
            "");
            st.setString(1,ue.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConImagenCubo(rs.getString(1), // Id imagen
                                                     rs.getString(2), // Cuadro
                                                     rs.getString(3)));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON IMÁGENES-CUBO DE UE"),ex);
        }
        return resultado;
    }

    /** Devuelve las relaciones CON IMAGENES del cuadro pasado como parámetro.
     * @param cuadro
     * @return
     */
    public LinkedList<RelacionConImagen> getRelacionesConImagenes(Cuadro cuadro){
        // A cuadro is matched by both parts of its (IdCuadro, IdUE) key, so the same cuadro id
        // under another UE returns different images.
        LinkedList<RelacionConImagen> resultado = new LinkedList<RelacionConImagen>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdImagen, Comentario        "+
            "  FROM IMAGENtieneCUADRO          "+
            " WHERE IdCuadro = ? AND IdUE=?   "+
            "");
            st.setString(1,cuadro.getId());
            st.setString(2,cuadro.getIdUE());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConImagen(rs.getString(1),rs.getString(2)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON IMÁGENES DE CUADRO"),ex);
        }
        return resultado;
    }

    /** Devuelve las relaciones CON IMAGENES del resto pasado como parámetro.
     * @param resto
     * @return
     */
    public LinkedList<RelacionConImagen> getRelacionesConImagenes(Resto resto){
        LinkedList<RelacionConImagen> resultado = new LinkedList<RelacionConImagen>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdImagen, Comentario        "+
            "  FROM RESTOtieneIMAGEN           "+
            " WHERE IdResto = ?               "+
            "");
            st.setString(1,resto.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConImagen(rs.getString(1),rs.getString(2)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON IMÁGENES DE RESTO"),ex);
        }
        return resultado;
    }

    /** Devuelve las relaciones CON IMAGENES de la muestra pasada como parámetro.
     * @param muestra
     * @return
     */
    public LinkedList<RelacionConImagen> getRelacionesConImagenes(Muestra muestra){
        LinkedList<RelacionConImagen> resultado = new LinkedList<RelacionConImagen>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdImagen, Comentario        "+
            "  FROM MUESTRAtieneIMAGEN         "+
            " WHERE IdMuestra = ?             "+
            "");
            st.setString(1,muestra.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConImagen(rs.getString(1),rs.getString(2)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON IMÁGENES DE MUESTRA"),ex);
        }
        return resultado;
    }

    /** Devuelve los identificadores de todos los puntos que no tienen relaciones con el resto.
     * @return
     */
    public LinkedList<String> getIdsPuntosNoReferenciados(){
        // A point is listed only when it is absent from all six link tables. Being linked in any
        // single one of them is enough to leave it out.
        return getIds("SELECT Id FROM PUNTOS "+
                     " WHERE Id NOT IN (SELECT IdPunto FROM UEtienePUNTO)          "+
                     "   AND Id NOT IN (SELECT IdPunto FROM RESTOtienePUNTO)       "+
                     "   AND Id NOT IN (SELECT IdPunto FROM MUESTRAtienePUNTO)     "+
                     "   AND Id NOT IN (SELECT IdPunto FROM IMAGENtienePUNTO)      "+
                     "   AND Id NOT IN (SELECT IdPunto FROM CUADROtienePUNTO)      "+
                     "   AND Id NOT IN (SELECT IdPunto FROM TOPOGRAFIAtienePUNTO)  ");
    }

    /** Devuelve los identificadores de todos los puntos que no tienen todas sus coordenadas.
     * @return
     */
    public LinkedList<String> getIdsPuntosNoCoordenados() {
        // Both NULL and '' are tested, because SQLite keeps an empty string as text in a REAL
        // column instead of turning it into NULL.
        return getIds("SELECT Id FROM PUNTOS "+
                    " WHERE X IS NULL OR Y IS NULL OR Z IS NULL OR X='' OR Y='' OR Z=''");
    }

    /** Devuelve todos los identificadores de PUNTOS en una LinkedList.
     * @return
     */
    public LinkedList<String> getIdsPuntos(){
        return getIds("SELECT Id FROM PUNTOS");
    }

    /** Devuelve en el orden indicado los Puntos de base de datos que cumplen los criterios indicados.
     * Filtro debe ser la segunda parte de una posible sentencia SQL en la que el WHERE de la sentencia
     * se corresponde al filtro. Ejemplo, filtro="ANTROPICA='X'"
     *
     * @param filtro Filtro.
     * @param orden Orden (ORDER BY)
     */
    public LinkedList<String> getIdsPuntos(String filtro, String orden){
        if(filtro==null || filtro.isEmpty() || filtro.equals("")){
            filtro = "";
        }else{
            filtro = "WHERE "+filtro;
        }
        if(orden==null || orden.isEmpty() || orden.equals("")){
            orden= "Id";
        }
        return getIds("SELECT Id FROM PUNTOS "+filtro+" ORDER BY "+orden);
    }

    /** Devuelve todas las relaciones con puntos de una UE.
     * @param ue
     * @return
     */
    public LinkedList<RelacionConPunto> getRelacionesConPuntos(UE ue){
        LinkedList<RelacionConPunto> resultado = new LinkedList<RelacionConPunto>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdPunto, Comentario         "+
            "  FROM UEtienePUNTO               "+
            " WHERE IdUE = ?                   "+
            "");
            st.setString(1,ue.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                // Each link row resolves its Punto through getPunto, which may run a second query
                // while this result set is still open. A link to a point id with no PUNTOS row
                // yields a relation holding a null Punto.
                Punto punto = getPunto(rs.getString(1));
                resultado.add(new RelacionConPunto(punto,rs.getString(2)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON PUNTOS DE UE"),ex);
        }
        return resultado;
    }


    /** Devuelve todas las relaciones con puntos de los cuadros de una UE, ordenadas por cuadro.
     * @param ue
     * @return
     */
    public LinkedList<RelacionConPuntoCubo> getRelacionesConPuntosCubo(UE ue){
        // Unlike getRelacionesConPuntos, this keeps the raw point id with its cuadro, covers every
        // cuadro of the UE in one query, and comes sorted by cuadro id as text.
        LinkedList<RelacionConPuntoCubo> resultado = new LinkedList<RelacionConPuntoCubo>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdPunto,IdCuadro,Comentario  FROM CUADROtienePUNTO  "+
            " WHERE IdUE = ?  "+
            " ORDER BY IdCuadro"+
            "");
            st.setString(1,ue.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConPuntoCubo(rs.getString(1), // ID punto
                                                       rs.getString(2), // Cuadro
                                                       rs.getString(3)));// Comentario
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON PUNTOS-CUBO DE UE"),ex);
        }
        return resultado;
    }
    
    /** Devuelve todas las relaciones con puntos de un resto.
     * @param resto
     * @return
     */
    public LinkedList<RelacionConPunto> getRelacionesConPuntos(Resto resto){
        LinkedList<RelacionConPunto> resultado = new LinkedList<RelacionConPunto>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdPunto, Comentario         "+
            "  FROM RESTOtienePUNTO            "+
            " WHERE IdResto = ?                "+
            "");
            st.setString(1,resto.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                Punto punto = getPunto(rs.getString(1));
                resultado.add(new RelacionConPunto(punto,rs.getString(2)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON PUNTOS DE RESTO"),ex);
        }
        return resultado;
    }

    /** Devuelve todas las relaciones con puntos de una muestra.
     * @param muestra
     * @return
     */
    public LinkedList<RelacionConPunto> getRelacionesConPuntos(Muestra muestra){
        LinkedList<RelacionConPunto> resultado = new LinkedList<RelacionConPunto>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdPunto, Comentario         "+
            "  FROM MUESTRAtienePUNTO          "+
            " WHERE IdMuestra = ?              "+
            "");
            st.setString(1,muestra.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                Punto punto = getPunto(rs.getString(1));
                resultado.add(new RelacionConPunto(punto,rs.getString(2)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON PUNTOS DE MUESTRA"),ex);
        }
        return resultado;
    }

    /** Devuelve todas las relaciones con puntos de una imagen.
     * @param imagen
     * @return
     */
    public LinkedList<RelacionConPunto> getRelacionesConPuntos(Imagen imagen){
        LinkedList<RelacionConPunto> resultado = new LinkedList<RelacionConPunto>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdPunto, Comentario         "+
            "  FROM IMAGENtienePUNTO           "+
            " WHERE IdImagen = ?               "+
            "");
            st.setString(1,imagen.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                Punto punto = getPunto(rs.getString(1));
                resultado.add(new RelacionConPunto(punto,rs.getString(2)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON PUNTOS DE IMAGEN"),ex);
        }
        return resultado;
    }

    /** Devuelve todas las relaciones con cuadros de una IMAGEN.
     * @param imagen
     * @return
     */
    public LinkedList<RelacionConCuadro> getRelacionesConCuadros(Imagen imagen){
        LinkedList<RelacionConCuadro> resultado = new LinkedList<RelacionConCuadro>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdCuadro, IdUE, Comentario  "+
            "  FROM IMAGENtieneCUADRO          "+
            " WHERE IdImagen = ?               "+
            "");
            st.setString(1,imagen.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionConCuadro(rs.getString(1),rs.getString(2),rs.getString(3)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON CUADROS DE IMAGEN"),ex);
        }
        return resultado;
    }

    /** Devuelve todas las relaciones con puntos de un cuadro.
     * @param cuadro
     * @return
     */
    public LinkedList<RelacionConPunto> getRelacionesConPuntos(Cuadro cuadro){
        LinkedList<RelacionConPunto> resultado = new LinkedList<RelacionConPunto>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdPunto, Comentario   "+
            "  FROM CUADROtienePUNTO  "+
            " WHERE IdCuadro = ? "+
            "   AND IdUE = ?"+
            "");
            st.setString(1,cuadro.getId());
            st.setString(2,cuadro.getIdUE());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                Punto punto = getPunto(rs.getString(1));
                resultado.add(new RelacionConPunto(punto,rs.getString(2)));
            }
            st.close();rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES CON PUNTOS DE CUADRO"),ex);
        }
        return resultado;
    }
    
    /** Devuelve las relaciones estratigráficas de una UE.
     * @param ue
     * @return
     */
    public LinkedList<RelacionEstratigrafica> getRelacionesEstratigraficas
                                                    (UE ue){
        // Only rows where this UE is the subject are read. Because every relation is stored from
        // both sides, a relation created while editing another UE still appears here, with the
        // reverse type.
        LinkedList<RelacionEstratigrafica> resultado =
                                new LinkedList<RelacionEstratigrafica>();
        try {
            PreparedStatement st = conexion.prepareStatement(""+
                "SELECT * FROM UErelacionUE WHERE IdSujeto=?");
            st.setString(1,ue.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(new RelacionEstratigrafica(
                                            rs.getString("Tipo"),
                                            rs.getString("IdObjeto")));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIONES DE UE"), ex);
        }
        return resultado;
    }
    
    /** Devuelve todos los identificadores de cuadros.
     * @return
     */
    public LinkedList<String> getIdsCuadros(){
        // The union uses a TreeSet with natural String order, which drops duplicates. Only RESTOS
        // and CUADROtienePUNTO are read, so a cuadro seen only in IMAGENtieneCUADRO, or only in
        // MUESTRAS, is absent from this list.
        TreeSet<String> ids = new TreeSet<String>();
        LinkedList<String> resultado = new LinkedList<String>();
        try {
            PreparedStatement st = conexion.prepareStatement("SELECT DISTINCT Cuadro "+
            "  FROM RESTOS");
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                ids.add(rs.getString(1));
            }
            st.close();
            rs.close();
                // The same statement and result variables are reused for the second query after
                // the first pair has been closed.
                st = conexion.prepareStatement("SELECT DISTINCT IdCuadro "+
                " FROM CUADROtienePUNTO");
            rs = st.executeQuery();
            while(rs.next()){
                ids.add(rs.getString(1));
            }
            st.close();
            rs.close();
            for(String id:ids){
                resultado.add(id);
            }
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE IDENTIFICADORES DE CUADROS"), ex);
        }
        return resultado;
    }
    
    /** Devuelve todos los cuadros con ID y UE.
     * @return
     */
    public LinkedList<Cuadro> getCuadros(){
        // Cuadros are gathered in a TreeSet, which relies on Cuadro's own ordering both to sort
        // them and to drop a pair (cuadro, UE) found in more than one table.
        TreeSet<Cuadro> cuadros = new TreeSet<Cuadro>();
        LinkedList<Cuadro> resultado = new LinkedList<Cuadro>();
        try {
            PreparedStatement st = conexion.prepareStatement("SELECT DISTINCT Cuadro,UE "+
            "  FROM RESTOS");
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                Cuadro cuadro = new Cuadro(rs.getString(1),rs.getString(2));
                // Only the RESTOS query skips an empty cuadro id, because a resto may be stored
                // without a cuadro. The two link-table queries add every pair they return.
                if(!cuadro.getId().isEmpty())cuadros.add(cuadro);
            }
            st.close();
            rs.close();
            
            // Link tables hold cuadros that may have no resto, so they must be merged in for the
            // list to cover cuadros known only through points or images.
            st = conexion.prepareStatement("SELECT DISTINCT IdCuadro,IdUE "+
            " FROM CUADROtienePUNTO");
            rs = st.executeQuery();
            while(rs.next()){
                Cuadro cuadro = new Cuadro(rs.getString(1),rs.getString(2));
                cuadros.add(cuadro);
            }
            st.close();
            rs.close();
            
            st = conexion.prepareStatement("SELECT DISTINCT IdCuadro,IdUE "+
            " FROM IMAGENtieneCUADRO");
            rs = st.executeQuery();
            while(rs.next()){
                Cuadro cuadro = new Cuadro(rs.getString(1),rs.getString(2));
                cuadros.add(cuadro);
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE CUADROS"), ex);
        }
        // The list keeps whatever was collected before any error, so a failure in a later query
        // still returns the cuadros found by the earlier ones.
        for(Cuadro cuadro:cuadros){
            resultado.add(cuadro);
        }
        return resultado;
    }

    /** Devuelve todos los cuadros de una UE.
     * @param ue
     * @return
     */
    public LinkedList<Cuadro> getCuadros(UE ue){
        // This applies the same three-table union as getCuadros(), restricted to one UE through a
        // bound IdUE parameter in each query.
        TreeSet<Cuadro> cuadros = new TreeSet<Cuadro>();
        LinkedList<Cuadro> resultado = new LinkedList<Cuadro>();
        try {
            PreparedStatement st = conexion.prepareStatement("SELECT DISTINCT Cuadro,UE "+
            "  FROM RESTOS WHERE UE=?");
            st.setString(1, ue.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                Cuadro cuadro = new Cuadro(rs.getString(1),rs.getString(2));
                if(!cuadro.getId().isEmpty())cuadros.add(cuadro);
            }
            st.close();
            rs.close();

            st = conexion.prepareStatement("SELECT DISTINCT IdCuadro,IdUE "+
            " FROM CUADROtienePUNTO  WHERE IdUE=? ");
            st.setString(1, ue.getId());
            rs = st.executeQuery();
            while(rs.next()){
                Cuadro cuadro = new Cuadro(rs.getString(1),rs.getString(2));
                cuadros.add(cuadro);
            }
            st.close();
            rs.close();

            st = conexion.prepareStatement("SELECT DISTINCT IdCuadro,IdUE "+
            " FROM IMAGENtieneCUADRO  WHERE IdUE=? ");
            st.setString(1, ue.getId());
            rs = st.executeQuery();
            while(rs.next()){
                Cuadro cuadro = new Cuadro(rs.getString(1),rs.getString(2));
                cuadros.add(cuadro);
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE CUADROS"), ex);
        }
        for(Cuadro cuadro:cuadros){
            resultado.add(cuadro);
        }
        return resultado;
    }
    
    /** Devuelve la relación de un punto con su elemento asociado.
     * @param punto
     * @return
     */
    public Relacion getRelacionConElemento(Punto punto){
        // The tables are tried in a fixed order: resto, muestra, UE, image, cuadro, topography.
        // Only the first matching row of the first table that has one is returned. A point linked
        // from several places therefore reports a single relation, chosen by this order.
        try {
            PreparedStatement st = conexion.prepareStatement(""+
            "SELECT IdResto,Comentario          "+
            "  FROM RESTOtienePUNTO            "+
            " WHERE IdPunto=?                 "+
            "");
            st.setString(1,punto.getId());
            ResultSet rs = st.executeQuery();
            // A single if is used instead of a loop: once one row is found, both handles are
            // closed and the relation is returned at once.
            if(rs.next()){
                RelacionConResto relacion = new RelacionConResto(rs.getString(1),rs.getString(2));
                st.close();rs.close();
                return relacion;
            }
            st.close();rs.close();
            st = conexion.prepareStatement(""+
            "SELECT IdMuestra,Comentario        "+
            "  FROM MUESTRAtienePUNTO          "+
            " WHERE IdPunto=?                 "+
            "");
            st.setString(1,punto.getId());
            rs = st.executeQuery();
            if(rs.next()){
                RelacionConMuestra relacion = new RelacionConMuestra(rs.getString(1),rs.getString(2));
                st.close();rs.close();
                return relacion;
            }
            st.close();rs.close();
            st = conexion.prepareStatement(""+
            "SELECT IdUE,Comentario             "+
            "  FROM UEtienePUNTO               "+
            " WHERE IdPunto=?                 "+
            "");
            st.setString(1,punto.getId());
            rs = st.executeQuery();
            if(rs.next()){
                RelacionConUE relacion = new RelacionConUE(rs.getString(1),rs.getString(2));
                st.close();rs.close();
                return relacion;
            }
            st.close();rs.close();
            st = conexion.prepareStatement(""+
            "SELECT IdImagen,Comentario         "+
            "  FROM IMAGENtienePUNTO           "+
            " WHERE IdPunto=?                 "+
            "");
            st.setString(1,punto.getId());
            rs = st.executeQuery();
            if(rs.next()){
                RelacionConImagen relacion = new RelacionConImagen(rs.getString(1),rs.getString(2));
                st.close();rs.close();
                return relacion;
            }
            
            st.close();rs.close();
            st = conexion.prepareStatement(""+
            "SELECT IdCuadro,IdUE,Comentario  "+
            "  FROM CUADROtienePUNTO            "+
            " WHERE IdPunto = ?                "+
            "");
            st.setString(1,punto.getId());
            rs = st.executeQuery();
            if(rs.next()){
                RelacionConCuadro relacion = new RelacionConCuadro(rs.getString(1),rs.getString(2),rs.getString(3));
                st.close();rs.close();
                return relacion;
            }
            
            st.close();rs.close();
            st = conexion.prepareStatement(""+
            "SELECT Comentario                  "+ // No tiene otro campo que el comentario
            "  FROM TOPOGRAFIAtienePUNTO       "+
            " WHERE IdPunto=?                 "+
            "");
            st.setString(1,punto.getId());
            rs = st.executeQuery();
            if(rs.next()){
                RelacionConTopografia relacion = new RelacionConTopografia(rs.getString(1));
                st.close();rs.close();
                return relacion;
            }
            st.close();rs.close();
            // null means the point has no link in any of the six tables, the same set of tables
            // that getIdsPuntosNoReferenciados excludes.
            return null;
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE RELACIÓN DE PUNTO"),ex);
            return null;
        }
    }


    /**
     * Devuelve, en el formato adecuado para su visualización en la aplicación,
     * el archivo asociado a la imagen pasada como parametro en este modelo.
     * Devuelve null si la imagen no tiene archivo asociado.
     * @param imagen
     * @return
     */
    public Image getImage(Imagen imagen){
        // Returns null early when no file is stored, which avoids a blob query for images that
        // have no file.
        Image resultado = null;
        if(!getTieneArchivo(imagen)) return null;
        try {
            PreparedStatement st = conexion.prepareStatement("SELECT Archivo "+
                                   "FROM ARCHIVOSdeIMAGEN "+
                                   "WHERE IdImagen=? ");
            st.setString(1, imagen.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                // The stored bytes are decoded by ImageIcon, so the file must be in a format that
                // Swing image loading accepts.
                ImageIcon im = new ImageIcon(rs.getBytes("Archivo"));
                resultado = im.getImage();
                // A height of -1 keeps the aspect ratio. For example, a 2000x1000 image scaled to
                // an anchoImagenes of 400 becomes 400x200.
                resultado = resultado.getScaledInstance
                                    (Globales.anchoImagenes, -1,Image.SCALE_FAST);
                // getScaledInstance produces its pixels lazily, so the MediaTracker blocks until
                // the scaled image is fully loaded, before it is handed to callers. An
                // interruption while waiting ends in the catch below.
                MediaTracker mt = new MediaTracker(new Frame());
                mt.addImage(resultado, 0);
                mt.waitForID(0);
            }
            st.close();rs.close();
        }catch(Exception ex){
            // Any failure, including decoding or waiting, yields null, the same value returned for
            // an image with no file.
            resultado = null;
            lanzarError(Traductor.get("OBTENER ARCHIVO DE IMAGEN"), ex);
        }
        return resultado;
    }

    /** Devuelve el archivo correspondientes a la imagen pasada como parámetro
     * como un array de bytes.
     * @param imagen
     * @return
     */
    public byte[] getBytes(Imagen imagen){
        // Returns the stored bytes unchanged, with no decoding or scaling, for callers that need
        // the original file, and null when the image has no stored file.
        byte[] resultado = null;
        if(!getTieneArchivo(imagen)) return null;
        try {
            PreparedStatement st = conexion.prepareStatement("SELECT Archivo "+
                                    "FROM ARCHIVOSdeIMAGEN WHERE IdImagen=?");
            st.setString(1, imagen.getId());
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado = rs.getBytes(1);
            }
            st.close();rs.close();
        }catch(Exception ex){
            lanzarError(Traductor.get("OBTENER ARCHIVO DE IMAGEN"), ex);
        }
        return resultado;
    }

    /** Devuelve como sugerencia de id el primer número libre a partir del número
     * de registros de la tabla correspondiente a la clase indicada. */
    public String getSugerenciaId(Class clase){
        // The search starts at the row count plus one and steps up while that id is taken.
        // Example: RESTOS holds ids 1, 2 and 4, so the count is 3. Trying 4 finds it taken, so the
        // method tries 5 and returns "5". A class that matches no branch returns "0", and an error
        // returns "".
        String resultado = "";
        try {
            Integer numRegistros = 0;
            // Classes are compared with equals on the Class object, so only these exact five types
            // are handled. Cuadro has no branch.
            if(clase.equals(UE.class)){
                numRegistros = getNumRegistrosTabla("UES")+1;
                while(existeUE(numRegistros.toString())) numRegistros++;
            }else if(clase.equals(Resto.class)){
                numRegistros = getNumRegistrosTabla("RESTOS")+1;
                while(existeResto(numRegistros.toString())) numRegistros++;
            }else if(clase.equals(Muestra.class)){
                numRegistros = getNumRegistrosTabla("MUESTRAS")+1;
                while(existeMuestra(numRegistros.toString())) numRegistros++;
            }else if(clase.equals(Imagen.class)){
                numRegistros = getNumRegistrosTabla("IMAGENES")+1;
                while(existeImagen(numRegistros.toString())) numRegistros++;
            }else if(clase.equals(Punto.class)){
                numRegistros = getNumRegistrosTabla("PUNTOS")+1;
                while(existePunto(numRegistros.toString())) numRegistros++;
            }
            resultado = numRegistros.toString();
        }catch(Exception e){
            lanzarError(Traductor.get("OBTENER SUGERENCIA ID"),e);
        }
        return resultado;
    }


    /**
     * Devuelve si la imagen tiene archivo asociado en la tabla
     * @param imagen
     * @return
     */
    public boolean getTieneArchivo(Imagen imagen) {
        // A null imagen throws a NullPointerException here, before any query runs, since the id is
        // read from it.
        return getTieneArchivo(imagen.getId());
    }

    /** Devuelve si hay en la base de datos en la tabla ARCHIVOSdeIMAGEN un archivo
     * relacionado con una imagen con identificador igual al pasado.
     * @param id
     * @return
     */
    public boolean getTieneArchivo(String id){
        // This counts rows for the id in the table, whose primary key allows at most one. A
        // database error is reported and yields false, so getImage and getBytes then return null.
        boolean resultado = false;
        try {
            PreparedStatement st = conexion.prepareStatement("SELECT COUNT(IdImagen) "+
                                        "FROM ARCHIVOSdeIMAGEN WHERE IdImagen=?");
            st.setString(1, id);
            ResultSet rs = st.executeQuery();
            rs.next();resultado = rs.getInt(1) > 0;
            st.close();rs.close();
        }catch(Exception ex){
            lanzarError(Traductor.get("OBTENER ARCHIVO"), ex);
        }
        return resultado;
    }

    /** Devuelve en una lista ordenada todos los valores existentes a lo largo de toda la
     * la base de datos para el atributo en cuestión.
     * Lo hace en un lista ordenada porque luego se usa en autocompletados.
     * Lo utilizado en el autocompletado debe estar ordenado en orden alfabético y alfanumérico.
     * Se utiliza un TreeSet porque automáticamente elimina redundancias y ordena.
     *
     * @param sentencia de la forma SELECT Comentario FROM UEtieneIMAGEN por ejemplo.
     * @return
     */
    private TreeSet<String> getValores(String sentencia){
        // The set is ordered by comparador, which both sorts the suggestions and drops values it
        // treats as equal. On error, the values read so far are still returned.
        TreeSet<String> resultado = new TreeSet<String>(comparador);
        try {
            PreparedStatement st = conexion.prepareStatement(sentencia);
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(rs.getString(1));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE ATRIBUTOS")+sentencia,ex);
        }
        return resultado;
    }

    /** Igual que el otro pero añadiendo el resultado a la lista pasada.*/
    private TreeSet<String> getValores(String sentencia, TreeSet<String> lista){
        // The passed set is filled in place and returned, keeping its own comparator. This is how
        // cargarSugerencias merges several tables into one list.
        TreeSet<String> resultado = lista;
        try {
            PreparedStatement st = conexion.prepareStatement(sentencia);
            ResultSet rs = st.executeQuery();
            while(rs.next()){
                resultado.add(rs.getString(1));
            }
            st.close();
            rs.close();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("LECTURA DE ATRIBUTOS")+sentencia,ex);
        }
        return resultado;
    }


    /** Devuelve todos los responsables existentes.*/
    public Object[] getSugerenciasResponsable(){
        // Each getSugerencias method returns a fresh array copied from its set in the set's order,
        // so callers can keep or change it without affecting the model.
        return sugResponsable.toArray();
    }

    /** Devuelve todos los tipos de UE existentes.*/
    public Object[] getSugerenciasTipoUE(){
        return sugTipoUE.toArray();
    }
    /** Devuelve todos los subtipos de UE existentes.*/
    public Object[] getSugerenciasSubtipoUE(){
        return sugSubtipoUE.toArray();
    }

    /** Devuelve todos los tipos de restos existentes.*/
    public Object[] getSugerenciasTipoResto(){
        return sugTipoR.toArray();
    }


    /** Devuelve todos los subtipos de restos existentes.*/
    public Object[] getSugerenciasSubtipoResto(){
        return sugSubtipoR.toArray();
    }

    /** Devuelve todos los tipos de imagenes existentes.*/
    public Object[] getSugerenciasTipoImagen(){
        return sugTipoI.toArray();
    }


    /** Devuelve todos los subtipos de imagenes existentes.*/
    public Object[] getSugerenciasSubtipoImagen(){
        return sugSubtipoI.toArray();
    }

    /** Devuelve todos las orientaciones de imagenes existentes.*/
    public Object[] getSugerenciasOrientacionImagen(){
        return sugOrientacionI.toArray();
    }
     
    /** Devuelve todos los instrumentos empleados en la imagenes existentes.*/
    public Object[] getSugerenciasInstrumentoImagen(){
        return sugInstrumentoI.toArray();
    }
    
    /** Devuelve todos los cuadros existentes.*/
    public Object[] getSugerenciasCuadro(){
        return sugCuadro.toArray();
    }

    /** Devuelve todos las catas existentes.*/
    public Object[] getSugerenciasCataUE(){
        return sugCataUE.toArray();
    }

    /** Devuelve todos los estados de restos existentes.*/
    public Object[] getSugerenciasEstadoResto(){
        return sugEstadoR.toArray();
    }

    /** Devuelve todos los tipos de alteración de restos existentes.*/
    public Object[] getSugerenciasAlteracionesResto(){
        return sugAlteracR.toArray();
    }

    /** Devuelve todos los tipos de muestras existentes.*/
    public Object[] getSugerenciasTipoMuestra(){
        return sugTipoM.toArray();
    }

    /** Devuelve todos los subtipos de muestras existentes.*/
    public Object[] getSugerenciasSubtipoMuestra(){
        return sugSubtipoM.toArray();
    }

    /** Devuelve todos los estados de muestras existentes.*/
    public Object[] getSugerenciasEstadoMuestra(){
        return sugEstadoM.toArray();
    }

    /** Devuelve todos los tipos de alteración de muestras existentes.*/
    public Object[] getSugerenciasAlteracionesMuestra(){
        return sugAlteracM.toArray();
    }

    /** Devuelve todos los pesos de muestras existentes.*/
    public Object[] getSugerenciasPesoMuestra(){
         return sugPesoM.toArray();
    }

    /** Devuelve todas las áreas de UE existentes.*/
    public Object[] getSugerenciasAreaUE(){
         return sugAreaUE.toArray();
    }
    
    /** Devuelve todos los sectores de UE existentes.*/
    public Object[] getSugerenciasSectorUE(){
         return sugSectorUE.toArray();
    }
    
    /** Devuelve todos las siglas de restos existentes.*/
    public Object[] getSugerenciasSiglaResto(){
         return sugSiglaR.toArray();
    }
   
    /** Devuelve todos las orientaciones de restos existentes.*/
    public Object[] getSugerenciasOrientacionResto(){
         return sugOrientR.toArray();
    }
    
    /** Devuelve todos los buzamientos de UE existentes.*/
    public Object[] getSugerenciasBuzamientoUE(){
         return sugBuzamientoUE.toArray();
    }
    
    /** Devuelve todos los buzamientos de restos existentes.*/
    public Object[] getSugerenciasBuzamientoResto(){
         return sugBuzamR.toArray();
    }

    /** Devuelve todas las fechas existentes.*/
    public Object[] getSugerenciasFecha(){
         return sugFecha.toArray();
    }
    
    /** Devuelve todos los posibles comentarios de relaciones entre UE y Imagen.*/
    public Object[] getSugerenciasRelacionUEImagen(){
         return sugRUEImagen.toArray();
    }

    /** Devuelve todos los posibles comentarios de relaciones entre Cuadro e Imagen.*/
    public Object[] getSugerenciasRelacionCuadroImagen(){
         return sugRCuadImagen.toArray();
    }

    /** Devuelve todos los posibles comentarios de relaciones entre Resto e Imagen.*/
    public Object[] getSugerenciasRelacionRestoImagen(){
         return sugRRestoImagen.toArray();
    }

    /** Devuelve todos los posibles comentarios de relaciones entre Muestra e Imagen.*/
    public Object[] getSugerenciasRelacionMuestraImagen(){
         return sugRMuestraImagen.toArray();
    }

    /** Devuelve todos los posibles comentarios de relaciones entre UE y Punto.*/
    public Object[] getSugerenciasRelacionUEPunto(){
         return sugRUEPunto.toArray();
    }

    /** Devuelve todos los posibles comentarios de relaciones entre Cuadro y Punto.*/
    public Object[] getSugerenciasRelacionCuadroPunto(){
         return sugRCuadroPunto.toArray();
    }
    
    /** Devuelve todos los posibles comentarios de relaciones entre Resto y Punto.*/
    public Object[] getSugerenciasRelacionRestoPunto(){
         return sugRRestoPunto.toArray();
    }

    /** Devuelve todos los posibles comentarios de relaciones entre Muestra y Punto.*/
    public Object[] getSugerenciasRelacionMuestraPunto(){
         return sugRMuestraPunto.toArray();
    }
    
    /** Devuelve todos los posibles comentarios de relaciones entre Imagen y Punto.*/
    public Object[] getSugerenciasRelacionImagenPunto(){
         return sugRImagenPunto.toArray();
    }
    
    /** Devuelve todos los posibles comentarios de relaciones entre Topografía y Punto.*/
    public Object[] getSugerenciasRelacionTopoPunto(){
         return sugRTopoPunto.toArray();
    }
    
    /** Inserta una nueva UE en la base de datos junto con sus relaciones.
     * Por cada relación estratigráfica se inserta también la contraria.
     * @param ue
     * @param relacionesConImagenes Relaciones con imágenes.
     * @param relacionesConPuntos Relaciones con puntos.
     * @param relacionesEstratigraficas Relaciones estratigraficas
     */
    public void insertarUE(UE ue, 
                            LinkedList<RelacionEstratigrafica> relacionesEstratigraficas, 
                            LinkedList<RelacionConImagen> relacionesConImagenes, 
                            LinkedList<RelacionConPunto> relacionesConPuntos){
        try {
           // Suggestions are added before any SQL runs, so they keep these values even if the
           // insert fails. They live only in memory.
           sugFecha.add(ue.getFecha().toString());
           sugResponsable.add(ue.getResponsable());
           sugCataUE.add(ue.getCata());
           sugAreaUE.add(ue.getArea());
           sugSectorUE.add(ue.getSector());
           sugTipoUE.add(ue.getTipo());
           sugSubtipoUE.add(ue.getSubtipo());
           sugBuzamientoUE.add(ue.getBuzamiento());
           for(RelacionConImagen relacion:relacionesConImagenes){
               sugRUEImagen.add(relacion.getComentario());
           }
           for(RelacionConPunto relacion:relacionesConPuntos){
               sugRUEPunto.add(relacion.getComentario());
           }
           // The UES row must be inserted before its link rows, because with foreign keys on,
           // every link table rejects an IdUE missing from UES.
           PreparedStatement st = conexion.prepareStatement("INSERT INTO UES values (?,?,?,?,?,?,?,?,?,?,?,?,?)");
           st.setString(1, ue.getId());
           st.setString(2, ue.getFecha().toString());
           st.setString(3, ue.getResponsable());
           st.setString(4, ue.getCata());
           st.setString(5, ue.getArea());
           st.setString(6, ue.getSector());
           st.setString(7, ue.getTipo());
           st.setString(8, ue.getSubtipo());
           st.setString(9, ue.getAntropica());
           st.setString(10, ue.getBuzamiento());
           st.setString(11, ue.getObservaciones());
           st.setString(12, ue.getInterpretacion());
           st.setString(13, ue.getMateriales());
           st.executeUpdate();
           st.close();
           // The image links are inserted as given. An image id absent from IMAGENES, or a pair
           // listed twice, raises an SQLException, which stops the remaining statements.
           for(RelacionConImagen relacion:relacionesConImagenes){
               st = conexion.prepareStatement("INSERT INTO UEtieneIMAGEN values (?,?,?)");
               st.setString(1, ue.getId());
               st.setString(2, relacion.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
           }
           // Each relation writes two rows: (this UE, tipo, object) and (object, contrary tipo,
           // this UE). For example, relation T towards B from A stores (A,T,B) and
           // (B,tipoContrario(T),A). This symmetry is what repararEstratigrafia and
           // getRelacionesEstratigraficas rely on.
           for(RelacionEstratigrafica relacion:relacionesEstratigraficas){
               st = conexion.prepareStatement("INSERT INTO UErelacionUE values (?,?,?)");
               st.setString(1,ue.getId());
               st.setString(2,relacion.getTipo());
               st.setString(3,relacion.getIdObjeto());
               st.executeUpdate();
               st.close();
               st = conexion.prepareStatement("INSERT INTO UErelacionUE values (?,?,?)");
               st.setString(1, relacion.getIdObjeto());
               st.setString(2, relacion.tipoContrario());
               st.setString(3, ue.getId());
               st.executeUpdate();
               st.close();
           }
           // A point missing from PUNTOS is created with the given coordinates. An existing point
           // is reused as stored, and its coordinates are not updated.
           for(RelacionConPunto relacionConPunto:relacionesConPuntos){
               Punto punto = relacionConPunto.getPunto();
               if(!existePunto(punto.getId())){
                 st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
                 st.setString(1, punto.getId());
                 st.setString(2, punto.getX());
                 st.setString(3, punto.getY());
                 st.setString(4, punto.getZ());
                 st.executeUpdate();
                 st.close();
               }
               // The link row takes its point id from the relation object rather than from the
               // Punto read above.
               st = conexion.prepareStatement("INSERT INTO UEtienePUNTO VALUES (?,?,?)");
               st.setString(1, ue.getId());
               st.setString(2, relacionConPunto.getId());
               st.setString(3, relacionConPunto.getComentario());
               st.executeUpdate();
               st.close();
           }
           // The commit and observer notification happen only on success. On an SQLException, the
           // statements already run stay in the open transaction and are committed by the next
           // finalizarOperacion.
           finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("INSERTAR UE"), ex);
        }
    }

    /** Inserta un nuevo resto en la base de datos.
     * @param resto
     * @param relacionesConPuntos Relaciones con puntos.
     * @param relacionesConImagenes Relaciones con imágenes.
     */
    public void insertarResto(Resto resto,
                               LinkedList<RelacionConImagen> relacionesConImagenes,
                               LinkedList<RelacionConPunto> relacionesConPuntos){
        try {
            sugFecha.add(resto.getFecha().toString());
            sugResponsable.add(resto.getResponsable());
            // The cuadro suggestion uses the cuadro id from getCuadro(), while the row below
            // stores getIdCuadro().
            sugCuadro.add(resto.getCuadro().getId());
            sugTipoR.add(resto.getTipo());
            sugSubtipoR.add(resto.getSubtipo());
            sugOrientR.add(resto.getOrientacion());
            sugBuzamR.add(resto.getBuzamiento());
            sugEstadoR.add(resto.getEstado());
            sugAlteracR.add(resto.getAlteraciones());
            sugSiglaR.add(resto.getSigla());
            for(RelacionConImagen relacion:relacionesConImagenes){
               sugRRestoImagen.add(relacion.getComentario());
            }
            for(RelacionConPunto relacion:relacionesConPuntos){
               sugRRestoPunto.add(relacion.getComentario());
            }
            // The 14 values follow the column order of the RESTOS table definition, because the
            // INSERT lists no column names.
            PreparedStatement st = conexion.prepareStatement("INSERT INTO RESTOS values (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
            st.setString(1, resto.getId());
            st.setString(2, resto.getFecha().toString());
            st.setString(3, resto.getResponsable());
            // With foreign keys on, this UE id must exist in UES or be null, or the insert fails.
            st.setString(4, resto.getIdUE());
            st.setString(5, resto.getIdCuadro());
            st.setString(6, resto.getTipo());
            st.setString(7, resto.getSubtipo());
            st.setString(8, resto.getOrientacion());
            st.setString(9, resto.getBuzamiento());
            st.setString(10, resto.getAlteraciones());
            st.setString(11, resto.getEstado());
            st.setString(12, resto.getSigla());
            st.setString(13, resto.getObservaciones());
            st.setString(14, resto.getInterpretacion());
            st.executeUpdate();
            st.close();
            for(RelacionConImagen relacion:relacionesConImagenes){
               st = conexion.prepareStatement("INSERT INTO RESTOtieneIMAGEN values (?,?,?)");
               st.setString(1, resto.getId());
               st.setString(2, relacion.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
            }
            for(RelacionConPunto relacionConPunto:relacionesConPuntos){
               Punto punto = relacionConPunto.getPunto();
               if(!existePunto(punto.getId())){
                 st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
                 st.setString(1, punto.getId());
                 st.setString(2, punto.getX());
                 st.setString(3, punto.getY());
                 st.setString(4, punto.getZ());
                 st.executeUpdate();
                 st.close();
               }
               st = conexion.prepareStatement("INSERT INTO RESTOtienePUNTO VALUES (?,?,?)");
               st.setString(1, resto.getId());
               st.setString(2, relacionConPunto.getId());
               st.setString(3, relacionConPunto.getComentario());
               st.executeUpdate();
               st.close();
            }
            finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("INSERTAR RESTO"), ex);
        }
    }
    
    /** Inserta una nueva muestra en la base de datos.
     * @param muestra
     * @param relacionesConPuntos Relaciones con puntos.
     * @param relacionesConImagenes Relaciones con imágenes.
     */
    public void insertarMuestra(Muestra muestra,
                               LinkedList<RelacionConImagen> relacionesConImagenes,
                               LinkedList<RelacionConPunto> relacionesConPuntos){
        try {
            sugFecha.add(muestra.getFecha().toString());
            sugResponsable.add(muestra.getResponsable());
            // Muestras feed the shared cuadro suggestions in the same way as restos do.
            sugCuadro.add(muestra.getCuadro().getId());
            sugTipoM.add(muestra.getTipo());
            sugSubtipoM.add(muestra.getSubtipo());
            sugEstadoM.add(muestra.getEstado());
            sugPesoM.add(muestra.getPeso());
            sugAlteracM.add(muestra.getAlteraciones());
            for(RelacionConImagen relacion:relacionesConImagenes){
               sugRMuestraImagen.add(relacion.getComentario());
            }
            for(RelacionConPunto relacion:relacionesConPuntos){
               sugRMuestraPunto.add(relacion.getComentario());
            }
            // The 11 values follow the column order of the MUESTRAS definition, which has no
            // Orientacion, Buzamiento, Sigla or Interpretacion columns.
            PreparedStatement st = conexion.prepareStatement("INSERT INTO MUESTRAS values (?,?,?,?,?,?,?,?,?,?,?)");
            st.setString(1, muestra.getId());
            st.setString(2, muestra.getFecha().toString());
            st.setString(3, muestra.getResponsable());
            st.setString(4, muestra.getIdUE());
            st.setString(5, muestra.getIdCuadro());
            st.setString(6, muestra.getTipo());
            st.setString(7, muestra.getSubtipo());
            st.setString(8, muestra.getAlteraciones());
            st.setString(9, muestra.getEstado());
            st.setString(10, muestra.getPeso());
            st.setString(11, muestra.getObservaciones());
            st.executeUpdate();
            st.close();
            for(RelacionConImagen relacion:relacionesConImagenes){
               st = conexion.prepareStatement("INSERT INTO MUESTRAtieneIMAGEN values (?,?,?)");
               st.setString(1, muestra.getId());
               st.setString(2, relacion.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
            }
            for(RelacionConPunto relacionConPunto:relacionesConPuntos){
               Punto punto = relacionConPunto.getPunto();
               if(!existePunto(punto.getId())){
                 st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
                 st.setString(1, punto.getId());
                 st.setString(2, punto.getX());
                 st.setString(3, punto.getY());
                 st.setString(4, punto.getZ());
                 st.executeUpdate();
                 st.close();
               }
               st = conexion.prepareStatement("INSERT INTO MUESTRAtienePUNTO VALUES (?,?,?)");
               st.setString(1, muestra.getId());
               st.setString(2, relacionConPunto.getId());
               st.setString(3, relacionConPunto.getComentario());
               st.executeUpdate();
               st.close();
            }
            finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("INSERTAR MUESTRA"), ex);
        }
    }
    
    /** Inserta una nueva imagen en la base de datos.
     * @param imagen Imagen.
     * @param archivo Archivo-imagen en array de bytes
     * @param relacionesConUEs Relaciones con UEs.
     * @param relacionesConCuadros Relaciones con cuadros.
     * @param relacionesConRestos Relaciones con restos.
     * @param relacionesConMuestras Relaciones con muestras.
     * @param relacionesConPuntos Relaciones con puntos.
     */
    public void insertarImagen(Imagen imagen, LinkedList<RelacionConUE> relacionesConUEs, 
                                              LinkedList<RelacionConCuadro> relacionesConCuadros, 
                                              LinkedList<RelacionConResto> relacionesConRestos, 
                                              LinkedList<RelacionConMuestra> relacionesConMuestras, 
                                              LinkedList<RelacionConPunto> relacionesConPuntos, 
                                              byte[] archivo){
        try {
            // This method catches Exception, not only SQLException, so any failure while writing
            // the image and its file is reported in the same dialog.
            sugFecha.add(imagen.getFecha().toString());
            sugResponsable.add(imagen.getResponsable());
            sugTipoI.add(imagen.getTipo());
            sugSubtipoI.add(imagen.getSubtipo());
            sugOrientacionI.add(imagen.getOrientacion());
            sugInstrumentoI.add(imagen.getInstrumento());
            for(RelacionConUE relacion:relacionesConUEs){
               sugRUEImagen.add(relacion.getComentario());
            }
            for(RelacionConCuadro relacion:relacionesConCuadros){
                sugRCuadImagen.add(relacion.getComentario());
            }
            for(RelacionConResto relacion:relacionesConRestos){
                sugRRestoImagen.add(relacion.getComentario());
            }
            for(RelacionConMuestra relacion:relacionesConMuestras){
                sugRMuestraImagen.add(relacion.getComentario());
            }
            for(RelacionConPunto relacion:relacionesConPuntos){
                sugRImagenPunto.add(relacion.getComentario());
            }
            // The IMAGENES row goes in first, because every link table and ARCHIVOSdeIMAGEN
            // reference it.
            PreparedStatement st = conexion.prepareStatement("INSERT INTO IMAGENES VALUES (?,?,?,?,?,?,?,?)");
            st.setString(1, imagen.getId());
            st.setString(2, imagen.getFecha().toString());
            st.setString(3, imagen.getResponsable());
            st.setString(4, imagen.getTipo());
            st.setString(5, imagen.getSubtipo());
            st.setString(6, imagen.getOrientacion());
            st.setString(7, imagen.getInstrumento());
            st.setString(8, imagen.getDescripcion());
            st.executeUpdate();
            st.close();
            // In the UE, resto and muestra link tables, the image is the second column, so the
            // element id comes first.
            for(RelacionConUE relacion:relacionesConUEs){
               st = conexion.prepareStatement("INSERT INTO UEtieneIMAGEN VALUES (?,?,?)");
               st.setString(1, relacion.getId());
               st.setString(2, imagen.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
            }
            // Each cuadro link stores the image, cuadro and UE ids. Only the UE id is checked
            // against UES, so any cuadro id text is accepted.
            for(RelacionConCuadro relacionConCuadro:relacionesConCuadros){
               st = conexion.prepareStatement("INSERT INTO IMAGENtieneCUADRO VALUES (?,?,?,?)");
               sugCuadro.add(relacionConCuadro.getIdCuadro());
               st.setString(1, imagen.getId());
               st.setString(2, relacionConCuadro.getIdCuadro());
               st.setString(3, relacionConCuadro.getIdUE());
               st.setString(4, relacionConCuadro.getComentario());
               st.executeUpdate();
               st.close();
            }
            for(RelacionConResto relacion:relacionesConRestos){
               st = conexion.prepareStatement("INSERT INTO RESTOtieneIMAGEN values (?,?,?)");
               st.setString(1, relacion.getId());
               st.setString(2, imagen.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
            }
            for(RelacionConMuestra relacion:relacionesConMuestras){
               st = conexion.prepareStatement("INSERT INTO MUESTRAtieneIMAGEN values (?,?,?)");
               st.setString(1, relacion.getId());
               st.setString(2, imagen.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
           }
           for(RelacionConPunto relacionConPunto:relacionesConPuntos){
               Punto punto = relacionConPunto.getPunto();
               if(!existePunto(punto.getId())){
                 st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
                 st.setString(1, punto.getId());
                 st.setString(2, punto.getX());
                 st.setString(3, punto.getY());
                 st.setString(4, punto.getZ());
                 st.executeUpdate();
                 st.close();
               }
               st = conexion.prepareStatement("INSERT INTO IMAGENtienePUNTO VALUES (?,?,?)");
               st.setString(1, imagen.getId());
               st.setString(2, relacionConPunto.getId());
               st.setString(3, relacionConPunto.getComentario());
               st.executeUpdate();
               st.close();
           }
           // A null file stores no ARCHIVOSdeIMAGEN row, and the image then shows up in
           // getIdsImagenesNoDisponibles.
           if(archivo!=null){
                st = conexion.prepareStatement("INSERT INTO ARCHIVOSdeIMAGEN VALUES (?,?)");
                st.setString(1,imagen.getId());
                st.setBytes(2,archivo);
                st.executeUpdate();
                st.close();
           }
           finalizarOperacion();
        } catch (Exception ex) {
            lanzarError(Traductor.get("INSERTAR IMAGEN"), ex);
        }
    }
    
    /** Inserta un nuevo punto en la base de datos.
     * @param punto Punto.
     * @param relacion Relacion con algún elemento.
     */
    public void insertarPunto(Punto punto, Relacion relacion){
        try {
            // The point's label is added to the date suggestion list.
            sugFecha.add(punto.getEtiqueta());
            // The comment suggestion list is chosen by the relation's exact class. A null
            // relation, or a class not listed, adds no comment suggestion.
            if(relacion!=null){
                if(relacion.getClass()==RelacionConUE.class){
                    sugRUEPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConCuadro.class){
                    sugRCuadroPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConResto.class){
                    sugRRestoPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConMuestra.class){
                    sugRMuestraPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConImagen.class){
                    sugRImagenPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConTopografia.class){
                    sugRTopoPunto.add(relacion.getComentario());
                }
            }
            // Unlike the element insert methods, this always inserts the point, so an id already
            // in PUNTOS fails with a primary-key error and no link is written.
            PreparedStatement st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
            st.setString(1, punto.getId());
            st.setString(2, punto.getX());
            st.setString(3, punto.getY());
            st.setString(4, punto.getZ());
            st.executeUpdate();
            st.close();
            // Ahora la relación
            if(relacion!=null){
                // Only the link table for the relation's exact class gets a row. A null relation
                // leaves the point unlinked, so it is listed by getIdsPuntosNoReferenciados.
                if(relacion.getClass()==RelacionConUE.class){
                    RelacionConUE relacionUE = (RelacionConUE) relacion;
                    st = conexion.prepareStatement("INSERT INTO UEtienePUNTO VALUES (?,?,?)");
                    st.setString(1, relacionUE.getId());
                    st.setString(2, punto.getId());
                    st.setString(3, relacionUE.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConResto.class){
                    RelacionConResto relacionR = (RelacionConResto) relacion;
                    st = conexion.prepareStatement("INSERT INTO RESTOtienePUNTO VALUES (?,?,?)");
                    st.setString(1, relacionR.getId());
                    st.setString(2, punto.getId());
                    st.setString(3, relacionR.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConMuestra.class){
                    RelacionConMuestra relacionM = (RelacionConMuestra) relacion;
                    st = conexion.prepareStatement("INSERT INTO MUESTRAtienePUNTO VALUES (?,?,?)");
                    st.setString(1, relacionM.getId());
                    st.setString(2, punto.getId());
                    st.setString(3, relacionM.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConImagen.class){
                    RelacionConImagen relacionI = (RelacionConImagen) relacion;
                    st = conexion.prepareStatement("INSERT INTO IMAGENtienePUNTO VALUES (?,?,?)");
                    st.setString(1, relacionI.getId());
                    st.setString(2, punto.getId());
                    st.setString(3, relacionI.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConCuadro.class){
                    // The cuadro link needs the UE id as well, since (IdCuadro, IdUE) identifies
                    // the cuadro and IdUE must exist in UES.
                    RelacionConCuadro relacionC = (RelacionConCuadro) relacion;
                    sugCuadro.add(relacionC.getIdCuadro());
                    st = conexion.prepareStatement("INSERT INTO CUADROtienePUNTO VALUES (?,?,?,?)");
                    sugCuadro.add(relacionC.getIdCuadro());
                    st.setString(1, relacionC.getIdCuadro());
                    st.setString(2, relacionC.getIdUE());
                    st.setString(3, punto.getId());
                    st.setString(4, relacionC.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConTopografia.class){
                    // A second topography link for the same point fails, because IdPunto is the
                    // primary key of TOPOGRAFIAtienePUNTO.
                    RelacionConTopografia relacionT = (RelacionConTopografia) relacion;
                    // Una relación sin más campos que el comentario
                    st = conexion.prepareStatement("INSERT INTO TOPOGRAFIAtienePUNTO VALUES (?,?)");
                    st.setString(1, punto.getId());
                    st.setString(2, relacionT.getComentario());
                    st.executeUpdate();
                    st.close();
                }
            }
            // Commit and notification happen only after both the point and its link have been
            // written.
            finalizarOperacion();
        } catch (Exception ex) {
            lanzarError(Traductor.get("INSERTAR PUNTO"),ex);
        }
    }

    /** Borra de la base de datos la UE pasada como parámetro, si existe.
     * @param ue
     */
    public void borrarUE(UE ue){
        try{
           // With foreign keys on, this single delete also removes the UE's relations on both
           // sides, its image and point links, its custom values, its cuadro links, and all its
           // restos and muestras with their own links. Images and points themselves remain. An
           // unknown id deletes nothing but still commits and notifies.
           PreparedStatement st = conexion.prepareStatement("DELETE FROM UES WHERE Id=?");
           st.setString(1, ue.getId());
           st.executeUpdate();
           st.close();
           // Todos los borrados ON DELETE CASCADE se hacen automáticos
           finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("BORRAR UE"), ex);
        }
    }

    /** Borra de la base de datos el Resto pasado como parámetro, si existe.
     * @param resto
     */
    public void borrarResto(Resto resto){
        try{
            // This cascades to RESTOtieneIMAGEN, RESTOtienePUNTO and PERSONALIZADAS_RESTO. Linked
            // points and images are kept.
            PreparedStatement st = conexion.prepareStatement("DELETE FROM RESTOS WHERE Id =?");
            st.setString(1, resto.getId());
            st.executeUpdate();
            st.close();
            finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("BORRAR RESTO"), ex);
        }
    }
    
    /** Borra de la base de datos la Muestra pasada como parámetro, si existe.
     * @param muestra
     */
    public void borrarMuestra(Muestra muestra){
        try{
            // This cascades to MUESTRAtieneIMAGEN, MUESTRAtienePUNTO and PERSONALIZADAS_MUESTRA.
            // Linked points and images are kept.
            PreparedStatement st = conexion.prepareStatement("DELETE FROM MUESTRAS WHERE Id =?");
            st.setString(1, muestra.getId());
            st.executeUpdate();
            st.close();
            finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("BORRAR MUESTRA"), ex);
        }
    }
    
    /** Borra de la base de datos la imagen pasada como parámetro, si existe.
     * @param imagen
     */
    public void borrarImagen(Imagen imagen){
        try{
            // This cascades to the stored file, the image's custom values, and its links with UEs,
            // restos, muestras, cuadros and points.
            PreparedStatement st = conexion.prepareStatement("DELETE FROM IMAGENES WHERE Id =?");
            st.setString(1,imagen.getId());
            st.executeUpdate();
            st.close();
            finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("BORRAR IMAGEN"), ex);
        }
    }
    
    /** Borra de la base de datos el Punto pasado como parámetro, si existe.
     * @param punto
     */
    public void borrarPunto(Punto punto){
        try{
            // This cascades to all six point link tables, so the point disappears from every
            // element that referenced it.
            PreparedStatement st = conexion.prepareStatement("DELETE FROM PUNTOS WHERE Id =?");
            st.setString(1, punto.getId());
            st.executeUpdate();
            st.close();
            finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("BORRAR PUNTO"), ex);
        }
    }   

    /** Modifica en la base de datos la UE de modo que sea la segunda (ueNueva),
     * y añade las relaciones con imágenes, puntos y UEs indicadas.
     * 
     * Se eliminan antes todas las relaciones que tenía, para evitar duplicidades.
     * @param ueOriginal
     * @param ueNueva
     * @param relacionesConImagenes Relaciones con imágenes.
     * @param relacionesConPuntos Relaciones con puntos.
     * @param relacionesEstratigraficas Relaciones estratigráficas.
     */
    public void modificarUE(UE ueOriginal,
                            UE ueNueva,
                            LinkedList<RelacionEstratigrafica> relacionesEstratigraficas,
                            LinkedList<RelacionConImagen> relacionesConImagenes,
                            LinkedList<RelacionConPunto> relacionesConPuntos){
        try {
           // The new record's values feed the suggestions before the database changes, as in
           // insertarUE.
           sugFecha.add(ueNueva.getFecha().toString());
           sugResponsable.add(ueNueva.getResponsable());
           sugCataUE.add(ueNueva.getCata());
           sugAreaUE.add(ueNueva.getArea());
           sugSectorUE.add(ueNueva.getSector());
           sugTipoUE.add(ueNueva.getTipo());
           sugSubtipoUE.add(ueNueva.getSubtipo());
           sugBuzamientoUE.add(ueNueva.getBuzamiento());
           for(RelacionConImagen relacion:relacionesConImagenes){
                sugRUEImagen.add(relacion.getComentario());
            }
            for(RelacionConPunto relacion:relacionesConPuntos){
                sugRUEPunto.add(relacion.getComentario());
            }
           // The links are removed under the original id before the UPDATE runs. The new sets are
           // then inserted under the new id, so a rename never leaves links duplicated under both
           // ids.
           PreparedStatement st = conexion.prepareStatement("DELETE FROM UEtieneIMAGEN WHERE IdUE=?");
           st.setString(1, ueOriginal.getId());
           st.executeUpdate();
           st.close();
           st = conexion.prepareStatement("DELETE FROM UEtienePUNTO WHERE IdUE=?");
           st.setString(1, ueOriginal.getId());
           st.executeUpdate();
           st.close();
           // Rows with the UE as object are removed too, which drops the mirror rows of every
           // relation. Only relations passed in the list, stored again in both directions below,
           // survive the edit.
           st = conexion.prepareStatement("DELETE FROM UErelacionUE WHERE "+
                                            "IdSujeto=? OR IdObjeto=?");
           st.setString(1, ueOriginal.getId());
           st.setString(2, ueOriginal.getId());
           st.executeUpdate();
           st.close();
           // Id can change here. Rows still referencing the old id through ON UPDATE CASCADE
           // follow it: PERSONALIZADAS_UE, RESTOS.UE, MUESTRAS.UE, IMAGENtieneCUADRO and
           // CUADROtienePUNTO. Their links with restos, muestras and cuadros are not touched by
           // this method.
           st = conexion.prepareStatement("UPDATE UES "+
                    "SET  Id=?, Fecha=?, Responsable=?, "+
                    "     Cata=?, Area=?, Sector=?, Tipo=?, Subtipo=?, Antropica=?, "+
                    "     Buzamiento=?, Observaciones =?,"+
                    "     Interpretacion =?, Materiales =? "+
                    "WHERE Id =?"+
                    "");
           st.setString(1, ueNueva.getId());
           st.setString(2, ueNueva.getFecha().toString());
           st.setString(3, ueNueva.getResponsable());
           st.setString(4, ueNueva.getCata());
           st.setString(5, ueNueva.getArea());
           st.setString(6, ueNueva.getSector());
           st.setString(7, ueNueva.getTipo());
           st.setString(8, ueNueva.getSubtipo());
           st.setString(9, ueNueva.getAntropica());
           st.setString(10, ueNueva.getBuzamiento());
           st.setString(11, ueNueva.getObservaciones());
           st.setString(12, ueNueva.getInterpretacion());
           st.setString(13, ueNueva.getMateriales());
           // The WHERE clause uses the original id, since the row still holds that id when the
           // UPDATE runs.
           st.setString(14, ueOriginal.getId());
           st.executeUpdate();
           st.close();
           // Ahora añadimos las relaciones:
           for(RelacionConImagen relacion:relacionesConImagenes){
               // The relations are written under the new id, which the UES row already carries
               // after the UPDATE.
               st = conexion.prepareStatement("INSERT INTO UEtieneIMAGEN values (?,?,?)");
               st.setString(1, ueNueva.getId());
               st.setString(2, relacion.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
           }
           // As in insertarUE, missing points are created and existing ones are left with their
           // stored coordinates.
           for(RelacionConPunto relacionConPunto:relacionesConPuntos){
               Punto punto = relacionConPunto.getPunto();
               if(!existePunto(punto.getId())){
                 st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
                 st.setString(1, punto.getId());
                 st.setString(2, punto.getX());
                 st.setString(3, punto.getY());
                 st.setString(4, punto.getZ());
                 st.executeUpdate();
                 st.close();
               }
               st = conexion.prepareStatement("INSERT INTO UEtienePUNTO VALUES (?,?,?)");
               st.setString(1, ueNueva.getId());
               st.setString(2, relacionConPunto.getId());
               st.setString(3, relacionConPunto.getComentario());
               st.executeUpdate();
               st.close();
           }
           // This uses the same two-row scheme as insertarUE, so the mirror rows deleted above are
           // rebuilt only for the relations in the list.
           for(RelacionEstratigrafica relacion:relacionesEstratigraficas){
               st = conexion.prepareStatement("INSERT INTO UErelacionUE values (?,?,?)");
               st.setString(1,ueNueva.getId());
               st.setString(2,relacion.getTipo());
               st.setString(3,relacion.getIdObjeto());
               st.executeUpdate();
               st.close();
               st = conexion.prepareStatement("INSERT INTO UErelacionUE values (?,?,?)");
               st.setString(1, relacion.getIdObjeto());
               st.setString(2, relacion.tipoContrario());
               st.setString(3, ueNueva.getId());
               st.executeUpdate();
               st.close();
           }
           finalizarOperacion();
        } catch (SQLException ex) {
            lanzarError(Traductor.get("MODIFICAR UE"), ex);
        }
    }
    
   /** Modifica en la base de datos el resto de modo que sea el segundo (restoNuevo).
     * Añade las relaciones con imágenes y puntos indicadas.
     * Se eliminan antes todas las relaciones que tenía, para evitar duplicidades.
     * @param restoOriginal
     * @param restoNuevo
     * @param relacionesConImagenes Relaciones con imágenes.
     * @param relacionesConPuntos Relaciones con puntos.
     */
    public void modificarResto(Resto restoOriginal,
                               Resto restoNuevo,
                               LinkedList<RelacionConImagen> relacionesConImagenes,
                               LinkedList<RelacionConPunto> relacionesConPuntos){
        try {
            // The suggestion updates match insertarResto, so editing a resto extends the same
            // lists.
            sugFecha.add(restoNuevo.getFecha().toString());
            sugResponsable.add(restoNuevo.getResponsable());
            sugCuadro.add(restoNuevo.getCuadro().getId());
            sugTipoR.add(restoNuevo.getTipo());
            sugSubtipoR.add(restoNuevo.getSubtipo());
            sugOrientR.add(restoNuevo.getOrientacion());
            sugBuzamR.add(restoNuevo.getBuzamiento());
            sugEstadoR.add(restoNuevo.getEstado());
            sugAlteracR.add(restoNuevo.getAlteraciones());
            sugSiglaR.add(restoNuevo.getSigla());
            for(RelacionConImagen relacion:relacionesConImagenes){
                 sugRRestoImagen.add(relacion.getComentario());
             }
             for(RelacionConPunto relacion:relacionesConPuntos){
                 sugRRestoPunto.add(relacion.getComentario());
             }
           // Both directions of the link tables are cleared. This includes links first made from
           // an image editor, so the lists passed here replace every image and point link of the
           // resto.
           PreparedStatement st = conexion.prepareStatement("DELETE FROM RESTOtieneIMAGEN WHERE IdResto=?");
           st.setString(1, restoOriginal.getId());
           st.executeUpdate();
           st.close();
           st = conexion.prepareStatement("DELETE FROM RESTOtienePUNTO WHERE IdResto=?");
           st.setString(1, restoOriginal.getId());
           st.executeUpdate();
           st.close();
           // Changing Id carries PERSONALIZADAS_RESTO rows to the new id through ON UPDATE
           // CASCADE. The UE column must name an existing UE while foreign keys are on.
           st = conexion.prepareStatement("UPDATE RESTOS "+
                    "SET  Id=?, Fecha=?, Responsable=?, "+
                    "     UE=?, Cuadro=?, Tipo=?, Subtipo=?, "+
                    "     Orientacion=?, Buzamiento=?,"+
                    "     Alteraciones=?, Estado=?, "+
                    "     Sigla=?, Observaciones =?, Interpretacion =? "+
                    "WHERE Id =?"+
                    "");
           st.setString(1, restoNuevo.getId());
           st.setString(2, restoNuevo.getFecha().toString());
           st.setString(3, restoNuevo.getResponsable());
           st.setString(4, restoNuevo.getIdUE());
           st.setString(5, restoNuevo.getIdCuadro());
           st.setString(6, restoNuevo.getTipo());
           st.setString(7, restoNuevo.getSubtipo());
           st.setString(8, restoNuevo.getOrientacion());
           st.setString(9, restoNuevo.getBuzamiento());
           st.setString(10, restoNuevo.getAlteraciones());
           st.setString(11, restoNuevo.getEstado());
           st.setString(12, restoNuevo.getSigla());
           st.setString(13, restoNuevo.getObservaciones());
           st.setString(14, restoNuevo.getInterpretacion());
           // The row is matched by the original id, because the SET clause may be changing the Id
           // itself.
           st.setString(15, restoOriginal.getId());
           st.executeUpdate();
           st.close();
           // Ahora añadimos las relaciones:
           for(RelacionConImagen relacion:relacionesConImagenes){
               // The new links use the new id, so they attach to the renamed row.
               st = conexion.prepareStatement("INSERT INTO RESTOtieneIMAGEN values (?,?,?)");
               st.setString(1, restoNuevo.getId());
               st.setString(2, relacion.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
           }
           for(RelacionConPunto relacionConPunto:relacionesConPuntos){
               Punto punto = relacionConPunto.getPunto();
               if(!existePunto(punto.getId())){
                 st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
                 st.setString(1, punto.getId());
                 st.setString(2, punto.getX());
                 st.setString(3, punto.getY());
                 st.setString(4, punto.getZ());
                 st.executeUpdate();
                 st.close();
               }
               st = conexion.prepareStatement("INSERT INTO RESTOtienePUNTO VALUES (?,?,?)");
               st.setString(1, restoNuevo.getId());
               st.setString(2, relacionConPunto.getId());
               st.setString(3, relacionConPunto.getComentario());
               st.executeUpdate();
               st.close();
           }
           finalizarOperacion();
        } catch (SQLException e) {
            lanzarError(Traductor.get("MODIFICAR RESTO"), e);
        }
    }
    
   /** Modifica en la base de datos la muestra de modo que sea la segunda (muestraNueva).
     * Añade las relaciones con imágenes y puntos indicadas.
     * Se eliminan antes todas las relaciones que tenía, para evitar duplicidades.
     * @param muestraOriginal
     * @param muestraNueva
     * @param relacionesConImagenes Relaciones con imágenes.
     * @param relacionesConPuntos Relaciones con puntos.
     */
    public void modificarMuestra(Muestra muestraOriginal,
                               Muestra muestraNueva,
                               LinkedList<RelacionConImagen> relacionesConImagenes,
                               LinkedList<RelacionConPunto> relacionesConPuntos){
        try {
          // The flow mirrors modificarResto: suggestions first, then the link deletions, the
          // UPDATE, and new links under the new id.
          sugFecha.add(muestraNueva.getFecha().toString());
          sugResponsable.add(muestraNueva.getResponsable());
          sugCuadro.add(muestraNueva.getCuadro().getId());
          sugTipoM.add(muestraNueva.getTipo());
          sugSubtipoM.add(muestraNueva.getSubtipo());
          sugEstadoM.add(muestraNueva.getEstado());
          sugPesoM.add(muestraNueva.getPeso());
          sugAlteracM.add(muestraNueva.getAlteraciones());
          for(RelacionConImagen relacion:relacionesConImagenes){
               sugRMuestraImagen.add(relacion.getComentario());
           }
           for(RelacionConPunto relacion:relacionesConPuntos){
               sugRMuestraPunto.add(relacion.getComentario());
           }
           // Deleting by the original id clears links made from either side, including those added
           // while editing an image.
           PreparedStatement st = conexion.prepareStatement("DELETE FROM MUESTRAtieneIMAGEN WHERE IdMuestra=?");
           st.setString(1, muestraOriginal.getId());
           st.executeUpdate();
           st.close();
           st = conexion.prepareStatement("DELETE FROM MUESTRAtienePUNTO WHERE IdMuestra=?");
           st.setString(1, muestraOriginal.getId());
           st.executeUpdate();
           st.close();
           // The SET list covers every MUESTRAS column, so fields absent from muestraNueva are
           // overwritten with whatever its getters return.
           st = conexion.prepareStatement("UPDATE MUESTRAS "+                                   
                    "SET  Id=?, Fecha=?, Responsable=?, "+                         
                    "     UE=?, Cuadro=?, Tipo=?, Subtipo=?, "+ 
                    "     Alteraciones=?, Estado=?,"+  
                    "     Peso=?, Observaciones =? "+                             
                    "WHERE Id =?"+                                                     
                    "");                                                                
           st.setString(1, muestraNueva.getId());
           st.setString(2, muestraNueva.getFecha().toString());
           st.setString(3, muestraNueva.getResponsable());
           st.setString(4, muestraNueva.getIdUE());
           st.setString(5, muestraNueva.getIdCuadro());
           st.setString(6, muestraNueva.getTipo());
           st.setString(7, muestraNueva.getSubtipo());
           st.setString(8, muestraNueva.getAlteraciones());
           st.setString(9, muestraNueva.getEstado());
           st.setString(10, muestraNueva.getPeso());
           st.setString(11, muestraNueva.getObservaciones());           
           // The WHERE value uses the original id, since the row still has it at this point.
           st.setString(12, muestraOriginal.getId());
           st.executeUpdate();
           st.close();
           // Ahora añadimos las relaciones:
           for(RelacionConImagen relacion:relacionesConImagenes){
               st = conexion.prepareStatement("INSERT INTO MUESTRAtieneIMAGEN values (?,?,?)");
               st.setString(1, muestraNueva.getId());
               st.setString(2, relacion.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
           }
           for(RelacionConPunto relacionConPunto:relacionesConPuntos){
               Punto punto = relacionConPunto.getPunto();
               if(!existePunto(punto.getId())){
                 st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
                 st.setString(1, punto.getId());
                 st.setString(2, punto.getX());
                 st.setString(3, punto.getY());
                 st.setString(4, punto.getZ());
                 st.executeUpdate();
                 st.close();
               }
               st = conexion.prepareStatement("INSERT INTO MUESTRAtienePUNTO VALUES (?,?,?)");
               st.setString(1, muestraNueva.getId());
               st.setString(2, relacionConPunto.getId());
               st.setString(3, relacionConPunto.getComentario());
               st.executeUpdate();
               st.close();
           }
           finalizarOperacion();
        } catch (SQLException e) {
            lanzarError(Traductor.get("MODIFICAR MUESTRA"), e);
        }
    }
    
    /** Modifica en la base de datos la imagen de modo que sea la segunda (imagenNueva).
     * Añade las relaciones con UEs, Cuadros, Restos, Muestras y Puntos indicadas.
     * Se eliminan antes todas las relaciones que tenía y su archivo, para evitar duplicidades.
     * @param imagenOriginal
     * @param imagenNueva
     * @param relacionesConUEs Relaciones con UEs.
     * @param relacionesConCuadros Relaciones con cuadros.
     * @param relacionesConRestos Relaciones con restos.
     * @param relacionesConMuestras Relaciones con muestras.
     * @param relacionesConPuntos Relaciones con puntos.
     * @param archivo Nuevo archivo.
     */
    public void modificarImagen(Imagen imagenOriginal,
                                Imagen imagenNueva,
                                LinkedList<RelacionConUE> relacionesConUEs,
                                LinkedList<RelacionConCuadro> relacionesConCuadros,
                                LinkedList<RelacionConResto> relacionesConRestos,
                                LinkedList<RelacionConMuestra> relacionesConMuestras,
                                LinkedList<RelacionConPunto> relacionesConPuntos,
                                byte[] archivo){
        try {
            // This catches Exception, like insertarImagen, so file-related failures are reported
            // the same way.
            sugFecha.add(imagenNueva.getFecha().toString());
            sugResponsable.add(imagenNueva.getResponsable());
            sugTipoI.add(imagenNueva.getTipo());
            sugSubtipoI.add(imagenNueva.getSubtipo());
            sugOrientacionI.add(imagenNueva.getOrientacion());
            sugInstrumentoI.add(imagenNueva.getInstrumento());
            for(RelacionConUE relacion:relacionesConUEs){
                sugRUEImagen.add(relacion.getComentario());
            }
            for(RelacionConCuadro relacion:relacionesConCuadros){
                sugRCuadImagen.add(relacion.getComentario());
            }
            for(RelacionConResto relacion:relacionesConRestos){
                sugRRestoImagen.add(relacion.getComentario());
            }
            for(RelacionConMuestra relacion:relacionesConMuestras){
                sugRMuestraImagen.add(relacion.getComentario());
            }
            for(RelacionConPunto relacion:relacionesConPuntos){
                sugRImagenPunto.add(relacion.getComentario());
            }
           // All five link tables that hold the image are cleared by the original id, so the lists
           // passed in become the image's complete set of links.
           PreparedStatement st = conexion.prepareStatement("DELETE FROM UEtieneIMAGEN WHERE IdImagen=?");
           st.setString(1, imagenOriginal.getId());
           st.executeUpdate();
           st.close();
           st = conexion.prepareStatement("DELETE FROM IMAGENtieneCUADRO WHERE IdImagen=?");
           st.setString(1, imagenOriginal.getId());
           st.executeUpdate();
           st.close();
           st = conexion.prepareStatement("DELETE FROM RESTOtieneIMAGEN WHERE IdImagen=?");
           st.setString(1, imagenOriginal.getId());
           st.executeUpdate();
           st.close();
           st = conexion.prepareStatement("DELETE FROM MUESTRAtieneIMAGEN WHERE IdImagen=?");
           st.setString(1, imagenOriginal.getId());
           st.executeUpdate();
           st.close();
           st = conexion.prepareStatement("DELETE FROM IMAGENtienePUNTO WHERE IdImagen=?");
           st.setString(1, imagenOriginal.getId());
           st.executeUpdate();
           st.close();
           // The stored file is deleted on every edit. When archivo is null, the image is left
           // without a file afterwards.
           st = conexion.prepareStatement("DELETE FROM ARCHIVOSdeIMAGEN WHERE IdImagen=?");
           st.setString(1, imagenOriginal.getId());
           st.executeUpdate();
           st.close();
           // The UPDATE may change the Id. PERSONALIZADAS_IMAGEN follows it by cascade, and the
           // links and the file were already removed above.
           st = conexion.prepareStatement("UPDATE IMAGENES "+
                    "SET  Id=?, Fecha=?, Responsable=?, "+                         
                    "     Tipo=?, Subtipo=?, Orientacion=?, Instrumento=?, Descripcion =? "+                             
                    "WHERE Id =?"+                                                     
                    "");                                                                
           st.setString(1, imagenNueva.getId());
           st.setString(2, imagenNueva.getFecha().toString());
           st.setString(3, imagenNueva.getResponsable());
           st.setString(4, imagenNueva.getTipo());
           st.setString(5, imagenNueva.getSubtipo());
           st.setString(6, imagenNueva.getOrientacion());
           st.setString(7, imagenNueva.getInstrumento());
           st.setString(8, imagenNueva.getDescripcion());
           // The original id identifies the row, because the SET clause may rename it.
           st.setString(9, imagenOriginal.getId());
           st.executeUpdate();
           st.close();
           // Ahora añadimos las relaciones:
           for(RelacionConUE relacion:relacionesConUEs){
               // The UE, resto and muestra link rows put the element id first and the image id
               // second, the same layout insertarImagen uses.
               st = conexion.prepareStatement("INSERT INTO UEtieneIMAGEN VALUES (?,?,?)");
               st.setString(1, relacion.getId());
               st.setString(2, imagenNueva.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
           }
           for(RelacionConCuadro relacionConCuadro:relacionesConCuadros){
               st = conexion.prepareStatement("INSERT INTO IMAGENtieneCUADRO VALUES (?,?,?,?)");
               sugCuadro.add(relacionConCuadro.getIdCuadro());
               st.setString(1,imagenNueva.getId());
               st.setString(2,relacionConCuadro.getIdCuadro());
               st.setString(3,relacionConCuadro.getIdUE());
               st.setString(4,relacionConCuadro.getComentario());
               st.executeUpdate();
               st.close();
           }
           for(RelacionConResto relacion:relacionesConRestos){
               st = conexion.prepareStatement("INSERT INTO RESTOtieneIMAGEN values (?,?,?)");
               st.setString(1, relacion.getId());
               st.setString(2, imagenNueva.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
           }
           for(RelacionConMuestra relacion:relacionesConMuestras){
               st = conexion.prepareStatement("INSERT INTO MUESTRAtieneIMAGEN values (?,?,?)");
               st.setString(1, relacion.getId());
               st.setString(2, imagenNueva.getId());
               st.setString(3, relacion.getComentario());
               st.executeUpdate();
               st.close();
           }
           for(RelacionConPunto relacionConPunto:relacionesConPuntos){
               Punto punto = relacionConPunto.getPunto();
               if(!existePunto(punto.getId())){
                 st = conexion.prepareStatement("INSERT INTO PUNTOS VALUES (?,?,?,?)");
                 st.setString(1, punto.getId());
                 st.setString(2, punto.getX());
                 st.setString(3, punto.getY());
                 st.setString(4, punto.getZ());
                 st.executeUpdate();
                 st.close();
               }
               st = conexion.prepareStatement("INSERT INTO IMAGENtienePUNTO VALUES (?,?,?)");
               st.setString(1, imagenNueva.getId());
               st.setString(2, relacionConPunto.getId());
               st.setString(3, relacionConPunto.getComentario());
               st.executeUpdate();
               st.close();
           }
           // The file, when given, is stored again under the new id. This is the only way an
           // edited image keeps a file.
           if(archivo!=null){
                st = conexion.prepareStatement("INSERT INTO ARCHIVOSdeIMAGEN VALUES (?,?)");
                st.setString(1,imagenNueva.getId());
                st.setBytes(2,archivo);
                st.executeUpdate();
                st.close();
           }
           finalizarOperacion();
        } catch (Exception e) {
            lanzarError(Traductor.get("MODIFICAR IMAGEN"), e);
        }
    }
    
    /** Modifica en la base de datos el punto de modo que sea el segundo (puntoNuevo).
     * Añade la relación indicada, si la hay.
     * Se eliminan antes todas las relaciones que tenía el punto,
     * para evitar duplicidades.
     * @param puntoOriginal
     * @param puntoNuevo
     * @param relacion
     */
    public void modificarPunto(Punto puntoOriginal,
                                Punto puntoNuevo,
                                Relacion relacion){
        try {
            // The suggestion handling matches insertarPunto, including the label going into the
            // date list.
            sugFecha.add(puntoNuevo.getEtiqueta());
            if(relacion!=null){
                if(relacion.getClass()==RelacionConUE.class){
                    sugRUEPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConCuadro.class){
                    sugRCuadroPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConResto.class){
                    sugRRestoPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConMuestra.class){
                    sugRMuestraPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConImagen.class){
                    sugRImagenPunto.add(relacion.getComentario());
                }else if(relacion.getClass()==RelacionConTopografia.class){
                    sugRTopoPunto.add(relacion.getComentario());
                }
            }
            // The six deletions detach the point from everything, so after the edit it has at most
            // the one relation passed in, or none when relacion is null.
            PreparedStatement st = conexion.prepareStatement("DELETE FROM UEtienePUNTO WHERE IdPunto =?");
            st.setString(1, puntoOriginal.getId());
            st.executeUpdate();
            st.close();
            st = conexion.prepareStatement("DELETE FROM RESTOtienePUNTO WHERE IdPunto =?");
            st.setString(1, puntoOriginal.getId());
            st.executeUpdate();
            st.close();
            st = conexion.prepareStatement("DELETE FROM MUESTRAtienePUNTO WHERE IdPunto =?");
            st.setString(1, puntoOriginal.getId());
            st.executeUpdate();
            st.close();
            st = conexion.prepareStatement("DELETE FROM IMAGENtienePUNTO WHERE IdPunto =?");
            st.setString(1, puntoOriginal.getId());
            st.executeUpdate();
            st.close();
            st = conexion.prepareStatement("DELETE FROM CUADROtienePUNTO WHERE IdPunto =?");
            st.setString(1, puntoOriginal.getId());
            st.executeUpdate();
            st.close();
            st = conexion.prepareStatement("DELETE FROM TOPOGRAFIAtienePUNTO WHERE IdPunto =?");
            st.setString(1, puntoOriginal.getId());
            st.executeUpdate();
            st.close();
            // This renames and moves the point in one statement. Its links were removed above, so
            // no cascade has rows left to carry.
            st = conexion.prepareStatement("UPDATE PUNTOS "+                             
                    "SET  Id=?, X=?, Y=?, Z=? "+                         
                    "WHERE Id =?"+                                                     
                    "");                                                                
            st.setString(1, puntoNuevo.getId());
            st.setString(2, puntoNuevo.getX());
            st.setString(3, puntoNuevo.getY());
            st.setString(4, puntoNuevo.getZ());
            st.setString(5, puntoOriginal.getId());
            st.executeUpdate();
            st.close();
            // Ahora añadimos las relaciones:
            if(relacion!=null){
                // The new link uses the new point id, matching the row just updated.
                if(relacion.getClass()==RelacionConUE.class){
                    RelacionConUE relacionUE = (RelacionConUE) relacion;
                    st = conexion.prepareStatement("INSERT INTO UEtienePUNTO VALUES (?,?,?)");
                    st.setString(1, relacionUE.getId());
                    st.setString(2, puntoNuevo.getId());
                    st.setString(3, relacionUE.getComentario());
                    st.executeUpdate();
                    st.close();
                
                }else if(relacion.getClass()==RelacionConResto.class){
                    RelacionConResto relacionR = (RelacionConResto) relacion;
                    st = conexion.prepareStatement("INSERT INTO RESTOtienePUNTO VALUES (?,?,?)");
                    st.setString(1, relacionR.getId());
                    st.setString(2, puntoNuevo.getId());
                    st.setString(3, relacionR.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConMuestra.class){
                    RelacionConMuestra relacioM = (RelacionConMuestra) relacion;
                    st = conexion.prepareStatement("INSERT INTO MUESTRAtienePUNTO VALUES (?,?,?)");
                    st.setString(1, relacioM.getId());
                    st.setString(2, puntoNuevo.getId());
                    st.setString(3, relacioM.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConImagen.class){
                    RelacionConImagen relacionI = (RelacionConImagen) relacion;
                    st = conexion.prepareStatement("INSERT INTO IMAGENtienePUNTO VALUES (?,?,?)");
                    st.setString(1, relacionI.getId());
                    st.setString(2, puntoNuevo.getId());
                    st.setString(3, relacionI.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConCuadro.class){
                    // The cuadro link stores the cuadro id and its UE, in the column order of
                    // CUADROtienePUNTO.
                    RelacionConCuadro relacionC = (RelacionConCuadro) relacion;
                    sugCuadro.add(relacionC.getIdCuadro());
                    st = conexion.prepareStatement("INSERT INTO CUADROtienePUNTO VALUES (?,?,?,?)");
                    sugCuadro.add(relacionC.getIdCuadro());
                    st.setString(1, relacionC.getIdCuadro());
                    st.setString(2, relacionC.getIdUE());
                    st.setString(3, puntoNuevo.getId());
                    st.setString(4, relacionC.getComentario());
                    st.executeUpdate();
                    st.close();
                }else if(relacion.getClass()==RelacionConTopografia.class){
                    RelacionConTopografia relacionT = (RelacionConTopografia) relacion;
                    // Una relación sin más campos que el comentario
                    st = conexion.prepareStatement("INSERT INTO TOPOGRAFIAtienePUNTO VALUES (?,?)");
                    st.setString(1, puntoNuevo.getId());
                    st.setString(2, relacionT.getComentario());
                    st.executeUpdate();
                    st.close();
                }
            }
            // Commit and notification cover the deletions, the update and the new link together.
            finalizarOperacion();
        } catch (SQLException e) {
            lanzarError(Traductor.get("MODIFICAR PUNTO"), e);
        }
    }
    
    /** Actualiza los puntos existentes (misma id) */
    public void actualizarCoordenadasPuntos(LinkedList<Punto> puntos){
        // All points are updated in the open transaction and committed once at the end. An
        // SQLException stops the loop, so points after the failing one are not updated.
        try {
            // Only X, Y and Z change, and the row is matched by id. A point whose id is not in
            // PUNTOS updates no row and raises no error.
            for(Punto punto:puntos){
                PreparedStatement st = conexion.prepareStatement("UPDATE PUNTOS "+                             
                        "SET  X=?, Y=?, Z=? "+                         
                        "WHERE Id =?"+                                                     
                        "");                                                                
                st.setString(1, punto.getX());
                st.setString(2, punto.getY());
                st.setString(3, punto.getZ());
                st.setString(4, punto.getId());
                st.executeUpdate();
                st.close();
            }
            finalizarOperacion();
        } catch (SQLException e){
            lanzarError(Traductor.get("ACTUALIZAR COORDENADAS DE PUNTOS"),e);
        }
    }
    
    /**
     * Añade la relación entre una imagen y un cuadro con el comentario indicado.
     * @param imagen
     * @param cuadro
     * @param comentario
     */
    public void relacionarImagenConCuadro(Imagen imagen, Cuadro cuadro, String comentario){
        try{
            // The image id must exist in IMAGENES and the cuadro's UE in UES. Repeating the same
            // (image, cuadro, UE) triple fails on the primary key.
            PreparedStatement st = conexion.prepareStatement("INSERT INTO IMAGENtieneCUADRO VALUES (?,?,?,?)");
            st.setString(1, imagen.getId());
            st.setString(2,cuadro.getId());
            st.setString(3,cuadro.getIdUE());
            st.setString(4,comentario);
            st.executeUpdate();
            st.close();
            finalizarOperacion();
        } catch (SQLException e){
            lanzarError(Traductor.get("ACTUALIZAR COORDENADAS DE PUNTOS"),e);
        }
    }
    
    /**
     * Añade la relación entre un punto y un cuadro con el comentario indicado.
     * @param punto
     * @param cuadro
     * @param comentario
     */
    public void relacionarPuntoConCuadro(Punto punto, Cuadro cuadro, String comentario){
        try{
            // The columns go in the order cuadro id, UE id, point id, comment, as in the
            // CUADROtienePUNTO definition. Both the UE and the point must already exist.
            PreparedStatement st = conexion.prepareStatement("INSERT INTO CUADROtienePUNTO VALUES (?,?,?,?)");
            st.setString(1, cuadro.getId());
            st.setString(2,cuadro.getIdUE());
            st.setString(3,punto.getId());
            st.setString(4,comentario);
            st.executeUpdate();
            st.close();
            finalizarOperacion();
        } catch (SQLException e){
            lanzarError(Traductor.get("ACTUALIZAR COORDENADAS DE PUNTOS"),e);
        }
    }
    
    /** Método que se ocupa de hacer commit en la base de datos, si están activadas
     * las operaciones automáticas, y de avisar a los observadores, también si 
     * están permitidas dichas notificaciones.
     */
    public void finalizarOperacion(){
        // The caches are emptied on every call, even when no commit happens, so the next read of
        // any record queries the database and sees this connection's uncommitted changes.
        vaciarCaches();
        // With finalizandoOperaciones false, no commit happens, and the changes of several calls
        // stay in one open transaction. They are all committed by the first finalizarOperacion
        // that runs after the flag is set back to true.
        if(finalizandoOperaciones && conexion!=null){
            try{
                conexion.commit();
            }catch(Exception e){
                lanzarError(Traductor.get("FINALIZAR OPERACIÓN"),e);
            }
        }
        // setChanged must come first, because Observable.notifyObservers does nothing unless the
        // changed flag is set. It clears that flag again after notifying.
        if(avisandoAObservadores){
            setChanged();
            notifyObservers();
        }
        // This asks the JVM to run garbage collection after every operation. The JVM may ignore
        // the request.
        System.gc();
    }

    /** Indica si al final de una operación se debe hacer un commit. */
    public void setFinalizandoOperaciones(Boolean finalizando){
        // Together with finalizarOperacion, this lets a caller group several writes into one
        // transaction and commit them with a single final call.
        finalizandoOperaciones = finalizando;
    }

    /** Indica si al final de una operación se debe avisar a los observadores. */
    public void setAvisandoAObservadores(Boolean avisando){
        // Turning this off stops observer notifications from finalizarOperacion until it is turned
        // on again. Caches are still emptied, and commits still follow finalizandoOperaciones.
        avisandoAObservadores = avisando;
    }

    /** Devuelve la suma de los registros de las tablas de elementos y relaciones. */
    public Integer getNumRegistros(){
        // This sums 16 tables: the five element tables plus 11 link tables. The custom-value
        // tables and ARCHIVOSdeIMAGEN are not counted. Each stratigraphic relation counts twice,
        // because it is stored from both sides.
        Integer resultado = 0;
        resultado += getNumRegistrosTabla("UES");
        resultado += getNumRegistrosTabla("RESTOS");
        resultado += getNumRegistrosTabla("MUESTRAS");
        resultado += getNumRegistrosTabla("IMAGENES");
        resultado += getNumRegistrosTabla("PUNTOS");
        resultado += getNumRegistrosTabla("UErelacionUE");
        resultado += getNumRegistrosTabla("UEtieneIMAGEN");
        resultado += getNumRegistrosTabla("RESTOtieneIMAGEN");
        resultado += getNumRegistrosTabla("MUESTRAtieneIMAGEN");
        resultado += getNumRegistrosTabla("IMAGENtieneCUADRO");
        resultado += getNumRegistrosTabla("UEtienePUNTO");
        resultado += getNumRegistrosTabla("RESTOtienePUNTO");
        resultado += getNumRegistrosTabla("MUESTRAtienePUNTO");
        resultado += getNumRegistrosTabla("IMAGENtienePUNTO");
        resultado += getNumRegistrosTabla("CUADROtienePUNTO");
        resultado += getNumRegistrosTabla("TOPOGRAFIAtienePUNTO");
        return resultado;
    }

    /** Para una tabla dada obtiene el número de registros que contiene. */
    private Integer getNumRegistrosTabla(String tabla){
        // Returns 0 when the query fails, after showing the error, so getNumRegistros and
        // getSugerenciaId carry on with that value.
        Integer resultado = 0;
        try{
            // The table name is concatenated because a bound parameter cannot stand for a table
            // name. Callers in this class pass only fixed names.
            PreparedStatement st = conexion.prepareStatement("SELECT COUNT(*) FROM "+tabla);
            ResultSet rs = st.executeQuery();
            rs.next();
            resultado = rs.getInt(1);
            st.close();
            rs.close();
        }catch(SQLException e){
            lanzarError(Traductor.get("LECTURA DEL NÚMERO DE REGISTROS DE TABLA"),e);
        }
        return resultado;
    }

    /** Borra la información no persistente de las caches.*/
    private void vaciarCaches(){
        // Only the five per-record caches are cleared. The suggestion sets are not caches, and
        // they survive until the next conectar.
        cacheUEs.clear();
        cacheRestos.clear();
        cacheMuestras.clear();
        cacheImagenes.clear();
        cachePuntos.clear();
    }

    /** Lanza un mensaje de error en un recuadro modal emergente. Se usa siempre
     * que hay un problema en la base de datos.
     */
    private void lanzarError(String descripcion, Exception excepcion){
        // The dialog is modal on the application's main frame and shows the description followed
        // by the exception's message, so each database error blocks the calling thread until the
        // user closes it.
        JOptionPane.showMessageDialog(
            SeltelorApp.getApplication().getMainFrame(),
            descripcion+":\n"+excepcion.getMessage(),
            Traductor.get("ERROR"),
            JOptionPane.ERROR_MESSAGE);
        // After the dialog, the interface's desbloquear is called. No exception is rethrown, so
        // the calling method goes on to return its default value.
        SeltelorApp.getApplication().getInterfaz().desbloquear();
    }
}
