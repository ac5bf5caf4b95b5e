package seltelor;

import java.io.File;

import javax.swing.JFileChooser;

// Contiene datos globales de la configuración
public class Globales
{
    public static final String nombre = "Seltelor-PAV";
    public static final String extensionActual = "seltelor3";
    public static final String extension1 = "arqueo";
    public static final String extension2 = "seltelor";
    public static final String extension3 = "seltelor2";
    /**
     * Tab and CRLF are the field and record separators used when tables are copied as CSV.
     */
    public static final String separadorCSV = "\t";
    public static final String saltoLinea = "\r\n";
    public static final Integer tamCache = 100;                 // Tamaño de la cache
    public static final Integer tamPilasAlanteAtras = 1000;     // Tamaño de las pilas de elementos a las que se puede ir hacia adelante o hacia atrás
    public static final Integer maxElemPortapapeles = 15000;    // Máximo de elementos que caben en el portapapeles
    public static final Integer anchoImagenes = 1000;             // Ancho de las imágenes
    public static final Integer maxOperDeshacer = 50;           // Máximo de operaciones a deshacer

    /**
     * This chooser is replaced on every call to getSelectorDeArchivos, and only its current
     * directory carries over.
     */
    private static JFileChooser selectorDeArchivos = new JFileChooser();
    
    // Crea un selector nuevo conservando el directorio actual del anterior
    public static JFileChooser getSelectorDeArchivos()
    {
        // Each call returns a fresh chooser, so filters or selections left by the previous caller
        // are not inherited, but the folder last visited is.
        File directorio = selectorDeArchivos.getCurrentDirectory();
        selectorDeArchivos = new JFileChooser();
        selectorDeArchivos.setCurrentDirectory(directorio);
        return selectorDeArchivos;
    }
}
