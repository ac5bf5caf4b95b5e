package seltelor;

import java.util.ResourceBundle;

public class Traductor {
    /**
     * Shared static path read by every lookup; the activar methods replace it, so switching
     * language affects all later calls.
     */
    private static String rutaBundle = "seltelor/Bundle";
    
    public static String get(String clave) {
        //se eliminan los espacios en blanco de la clave
        clave = clave.trim();
        
        //se busca en el recurso la traducción
        String traduccion = null;
        try {
            // A missing bundle or key throws here and moves on to the uppercase retry.
            traduccion = ResourceBundle.getBundle(rutaBundle).getString(clave);
        } catch (Exception e) {
            try {
                System.out.println("ERROR DE TRADUCCIÓN: " + clave);
                // Retry with the key uppercased, e.g. "guardar" becomes "GUARDAR".
                traduccion = ResourceBundle.getBundle(rutaBundle).getString(clave.toUpperCase());
            } catch (Exception e_) {
                System.out.println("ERROR DE TRADUCCIÓN: " + clave);
                // When both lookups fail, the trimmed key itself is returned as the text.
                traduccion = clave;
            }
        }
        return traduccion;
    }
    
    public static String getUpper(String clave) {
        return get(clave).toUpperCase();
    }
    
    public static void activarSpanish() {
        rutaBundle = "seltelor/Bundle";
    }
    
    public static void activarEnglish() {
        rutaBundle = "seltelor/Bundle_En_en";
    }
}
