/*
 * Models one sample record: an id, a date, a person in charge, several free-text fields, and the
 * ids of its UE and its cuadro. The UE and cuadro objects are not held; getUE and getCuadro look
 * them up in the application model from the stored ids on each call, and the relation getters
 * query the model or the cuadro each time as well. The record is rendered as a full HTML page, as
 * a compact HTML tooltip, and as a CSV line whose column order matches getNombresAtributosCSV.
 * Equality and hashing depend on the id alone.
 */
package seltelor;

import java.util.LinkedList;

/**
 * Extends ElementoConFicha, from which it takes the id field set in the constructor and the
 * helpers textoAHTML and atributoToCSV used below.
 */
public class Muestra extends ElementoConFicha {

    // ---------------------------------------------------------------
    // atributos
    // ---------------------------------------------------------------

    private Fecha fecha;
    private String responsable;
    /**
     * Stored as an id string; getUE resolves it through the model and getRelacionConUE wraps it.
     */
    private String ue;
    /**
     * Cuadro id, which is resolved together with the UE id.
     */
    private String cuadro;
    private String tipo;
    private String subtipo;
    private String alteraciones;
    private String estado;
    private String peso;
    private String observaciones;

    // ---------------------------------------------------------------
    // constructor
    // ---------------------------------------------------------------

    /**
     * Constructor de la clase.
     */
    public Muestra( String id,
                     Fecha fecha,
                     String responsable,
                     String ue,
                     String cuadro,
                     String tipo,
                     String subtipo,
                     String alteraciones,
                     String estado,
                     String peso,
                     String observaciones ) {

        // Every argument is stored as given; the UE and cuadro arguments are ids that are only
        // resolved to objects when a getter needs them.
        this.id = id;
        this.fecha = fecha;
        this.responsable = responsable;
        this.ue = ue;
        this.cuadro = cuadro;
        this.tipo = tipo;
        this.subtipo = subtipo;
        this.alteraciones = alteraciones;
        this.estado = estado;
        this.peso = peso;
        this.observaciones = observaciones;
    }


    // ---------------------------------------------------------------
    // metodos
    // ---------------------------------------------------------------

    public Fecha getFecha() {

        return fecha;
    }
    
    public String getResponsable( ) {

        return responsable;
    }

    public UE getUE( ) {

        return SeltelorApp.getApplication().getModelo().getUE(ue);
    }

    public Cuadro getCuadro( ) {

        // Passes the UE id as well as the cuadro id, so the lookup depends on both stored fields.
        return SeltelorApp.getApplication().getModelo().getCuadro(cuadro, ue);
    }


    public String getIdUE( ) {

        return ue;
    }

    public String getIdCuadro( ) {

        return cuadro;
    }


    public String getTipo( ) {

        return tipo;
    }

    public String getSubtipo( ) {

        return subtipo;
    }

    public String getAlteraciones( ) {

        return alteraciones;
    }

    public String getEstado( ) {

        return estado;
    }

    public String getPeso( ) {

        return peso;
    }

    public String getObservaciones( ) {

        return observaciones;
    }


    
    /**
     * Builds a standalone HTML page. The four relation lists are rendered first and then inserted
     * into a fixed two-column table whose labels come from Traductor.getUpper. Field values are
     * inserted as they are, except the observations, which pass through textoAHTML, and the UE,
     * which appears as its relation's link markup.
     */
    public String toHTML( ) {

        // cambia los saltos de linea por etiquetas html <br />
        String observacionesHTML = textoAHTML(this.getObservaciones());

        // crea href
        String ueHTML = this.getRelacionConUE().toHTML();

        // crea la lista de href de las imagenes
        String imagenesHTML = "";
        LinkedList<RelacionConImagen> relacionesConImagenes = this.getRelacionesConImagenes();
        // Places "<br />" only between entries: two images give link1<br />link2, one gives just
        // its link, and an empty list gives an empty string. The three loops below follow the same
        // pattern.
        for ( int i=0; i<relacionesConImagenes.size(); i++ ) {
            imagenesHTML += relacionesConImagenes.get(i).toHTML();
            if ( i<relacionesConImagenes.size()-1 )
            imagenesHTML += "<br />";
        }

        // crea la lista de href de las imagenes del cuadro
        String imagenesCuboHTML = "";
        // These are images linked to this sample's cuadro rather than to the sample itself;
        // getRelacionesConImagenesCubo looks the cuadro up again to find them.
        LinkedList<RelacionConImagen> relacionesConImagenesCubo = this.getRelacionesConImagenesCubo();
        for ( int i=0; i<relacionesConImagenesCubo.size(); i++ ) {
            imagenesCuboHTML += relacionesConImagenesCubo.get(i).toHTML();
            if ( i<relacionesConImagenesCubo.size()-1 )
            imagenesCuboHTML += "<br />";
        }
        
        // crea la lista de href de los puntos
        String puntosHTML = "";
        LinkedList<RelacionConPunto> relacionesConPuntos = this.getRelacionesConPuntos();
        for ( int i=0; i<relacionesConPuntos.size(); i++ ) {
            puntosHTML += relacionesConPuntos.get(i).toHTML();
            if ( i<relacionesConPuntos.size()-1 )
            puntosHTML += "<br />";
        }

        // crea la lista de href de los puntos del cuadro
        String puntosCuboHTML = "";
        LinkedList<RelacionConPunto> relacionesConPuntosCubo = this.getRelacionesConPuntosCubo();
        for ( int i=0; i<relacionesConPuntosCubo.size(); i++ ) {
            puntosCuboHTML += relacionesConPuntosCubo.get(i).toHTML();
            if ( i<relacionesConPuntosCubo.size()-1 )
            puntosCuboHTML += "<br />";
        }


        // Fecha and Cuadro are inserted through string concatenation, so their toString is what
        // appears, and a null text field appears as the word null.
        String texto =
"<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n" +
"<html>\n" +
"  <style type=\"text/css\">\n" +
"      body {\n" +
"        font-family:Arial,Helvetica,sans-serif;\n" +
"        padding: 0;\n" +
"        margin: 0;\n" +
"        page-break-after: always;\n" +
"    }\n" +
"    td {\n" +
"        border-color: #dddddd;\n" +
"        border-width: 1px;\n" +
"        border-style: solid;\n" +
"        border-collapse: collapse;\n" +
"        background: white;\n" +
"        padding: 6px;\n" +
"        width: 50%;\n" +
"        font-size:1.0em;\n" +
"        text-align: left;\n" +
"        vertical-align: top;\n" +
"    }\n" +
"    th {\n" +
"        border-color: #dddddd;\n" +
"        border-width: 1px;\n" +
"        border-style: solid;\n" +
"        border-collapse: collapse;\n" +
"        background: white;\n" +
"        padding: 12px;\n" +
"        width: 50%;\n" +
"        text-align: center;\n" +
"        vertical-align: top;\n" +
"        font-size:1.1em;\n" +
"    }\n" +
"    table {\n" +
"        border-color: #dddddd;\n" +
"        border-width: 1px;\n" +
"        border-style: solid;\n" +
"        border-collapse: collapse;\n" +
"        background:#dddddd;\n" +
"        padding: 0px;\n" +
"        width: 100%;\n" +
"    }\n" +
"    tr {\n" +
"        vertical-align: top;\n" +
"    }\n" +
"    ul {\n" +
"        padding: 0px;\n" +
"        list-style-type: none;\n" +
"    }\n" +
"    li {\n" +
"        padding: 0px;\n" +
"        margin-left: 0px;\n" +
"        text-decoration: none;\n" +
"    }\n" +
"    p {\n" +
"        padding: 4px;\n" +
"    }\n" +
"    img {\n" +
"        vertical-align: middle;\n" +
"    }\n" +
"\n" +
"  </style>\n" +
"  <head>\n" +
"    <title>"+Traductor.getUpper("MUESTRA")+" "+this.getId()+"</title>\n" +
"    <meta charset=\"iso-8859-1\" />\n" +
"  </head>\n" +
"  <body>\n" +
"    <table>\n" +
"      <tr valign=\"top\">\n" +
"        <th colspan=\"2\" height=\"50\">"+Traductor.getUpper("MUESTRA")+"</th>\n" +
"      </tr>\n" +
"      <tr valign=\"top\">\n" +
"        <td><b>"+Traductor.getUpper("IDENTIFICADOR")+": </b>" + this.getId() + "</td>\n" +
"        <td><b>"+Traductor.getUpper("TIPO")+": </b>" + this.getTipo() + "</td>\n" +
"      </tr>\n" +
"      <tr valign=\"top\">\n" +
"        <td><b>"+Traductor.getUpper("FECHA")+": </b>" + this.getFecha() + "</td>\n" +
"        <td><b>"+Traductor.getUpper("SUBTIPO")+": </b>" + this.getSubtipo() + "</td>\n" +
"      </tr>\n" +
"      <tr valign=\"top\">\n" +
"        <td><b>"+Traductor.getUpper("RESPONSABLE")+": </b>" + this.getResponsable() + "</td>\n" +
"        <td><b>"+Traductor.getUpper("ESTADO")+": </b>" + this.getEstado() + "</td>\n" +
"      </tr>\n" +
"      <tr valign=\"top\">\n" +
"        <td><b>"+Traductor.getUpper("UE")+": </b>" + ueHTML + "</td>\n" +
"        <td><b>"+Traductor.getUpper("ALTERACIONES")+": </b>" + this.getAlteraciones() + "</td>\n" +
"      </tr>\n" +
"      <tr valign=\"top\">\n" +
"        <td><b>"+Traductor.getUpper("CUADRO")+": </b>" + this.getCuadro() + "</td>\n" +
"        <td><b>"+Traductor.getUpper("PESO")+": </b>" + this.getPeso() + "</td>\n" +
"      </tr>\n" +
"      <tr valign=\"top\">\n" +
"        <td colspan=\"2\"><b>"+Traductor.getUpper("OBSERVACIONES")+": </b><p>" + observacionesHTML + "</p></td>\n" +
"      </tr>\n" +
"      <tr valign=\"top\">\n" +
"        <td><b>"+Traductor.getUpper("IMÁGENES")+": </b><p>" + imagenesHTML + "</p></td>\n" +
"        <td><b>"+Traductor.getUpper("PUNTOS")+": </b><p>" + puntosHTML + "</p></td>\n" +
"      </tr>\n" +
"      <tr valign=\"top\">\n" +
"        <td><b>"+Traductor.getUpper("IMÁGENES DEL CUADRO")+": </b><p>" + imagenesCuboHTML + "</p></td>\n" +
"        <td><b>"+Traductor.getUpper("PUNTOS DEL CUADRO")+": </b><p>" + puntosCuboHTML + "</p></td>\n" +
"      </tr>\n" +
"    </table>\n" +
"  </body>\n" +
"</html>\n";

        return texto;
    }

    
    // acorta el texto a un maximo de caracteres para el cartel
    private String recortar( String texto ) {

        // Sets the cut-off for tooltip values. A 20-character value becomes its first 17
        // characters plus "...", which is 20 characters in all. A value of exactly 17 characters
        // is returned unchanged.
        int maxChar = 17;

        if ( texto.length()>maxChar ) {

            return texto.substring( 0, maxChar ) + "...";

        }

        return texto;
    }


    /**
     * Builds the hover text as a 300-wide HTML table with one row per field. Every value except
     * the id is shortened by recortar.
     */
    public String getToolTip( ) {

        String idHTML = id + "";
        String fechaHTML = recortar(fecha.toString());
        String responsableHTML = recortar(this.getResponsable());
        // These two lines resolve the UE and the cuadro through the model and read the ids of the
        // results, rather than using the stored id strings directly.
        String ueHTML = recortar(this.getUE().getId().toString());
        String cuadroHTML = recortar(this.getCuadro().getId().toString());
        String tipoHTML = recortar(this.getTipo());
        String subtipoHTML = recortar(this.getSubtipo());
        String alteracionesHTML = recortar(this.getAlteraciones());
        String estadoHTML = recortar(this.getEstado());
        String pesoHTML = recortar(this.getPeso());
        String descripcionHTML = recortar(this.getObservaciones());

        String cartelito =
            "<html><body>" +
            "<table width=300 border=0 cellpadding=0 align=left>" +
            "    <tr><td><b>"+Traductor.getUpper("IDENTIFICADOR")+": </b>"+idHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("FECHA")+": </b>"+fechaHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("RESPONSABLE")+": </b>"+responsableHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("UE")+": </b>"+ueHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("CUADRO")+": </b>"+cuadroHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("TIPO")+": </b>"+tipoHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("SUBTIPO")+": </b>"+subtipoHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("ALTERACIONES")+": </b>"+alteracionesHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("ESTADO")+": </b>"+estadoHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("PESO")+": </b>"+pesoHTML+" </td></tr>" +
            "    <tr><td><b>"+Traductor.getUpper("OBSERVACIONES")+": </b>"+descripcionHTML+" </td></tr>" +
            "</table>" +
            "</body></html>";
        
        return cartelito;
    }


    /**
     * Produces one CSV line of eleven fields in the same order as getNombresAtributosCSV. Each
     * field passes through atributoToCSV with the separator, is followed by the separator, and the
     * last field ends with CRLF instead.
     */
    public String toCSV( String separador ) {

        String csv;

        csv = "";
        csv+=atributoToCSV(this.getId(),separador)+separador;
        // The date is passed to atributoToCSV as a Fecha object rather than as a string.
        csv+=atributoToCSV(this.getFecha(),separador)+separador;
        csv+=atributoToCSV(this.getResponsable(),separador)+separador;
        csv+=atributoToCSV(this.getIdUE(),separador)+separador;
        csv+=atributoToCSV(this.getIdCuadro(),separador)+separador;
        csv+=atributoToCSV(this.getTipo(),separador)+separador;
        csv+=atributoToCSV(this.getSubtipo(),separador)+separador;
        csv+=atributoToCSV(this.getAlteraciones(),separador)+separador;
        csv+=atributoToCSV(this.getEstado(),separador)+separador;
        csv+=atributoToCSV(this.getPeso(),separador)+separador;
        csv+=atributoToCSV(this.getObservaciones(),separador)+"\r\n";

        return csv;
    }

    /**
     * Builds the header line for toCSV output: translated upper-case labels joined by the
     * separator and ended with CRLF. Header and rows can therefore be concatenated directly.
     */
    public static String getNombresAtributosCSV( String separador ) {

        String csv;

        csv = "";
        csv+=Traductor.getUpper("IDENTIFICADOR")+separador;
        csv+=Traductor.getUpper("FECHA")+separador;
        csv+=Traductor.getUpper("RESPONSABLE")+separador;
        csv+=Traductor.getUpper("UE")+separador;
        csv+=Traductor.getUpper("CUADRO")+separador;
        csv+=Traductor.getUpper("TIPO")+separador;
        csv+=Traductor.getUpper("SUBTIPO")+separador;
        csv+=Traductor.getUpper("ALTERACIONES")+separador;
        csv+=Traductor.getUpper("ESTADO")+separador;
        csv+=Traductor.getUpper("PESO")+separador;
        csv+=Traductor.getUpper("OBSERVACIONES")+"\r\n";

        return csv;
    }


    public String toString( ) {

        return id + "";
    }

    /**
     * Two samples are equal when their ids are equal, whatever their other fields. A null argument
     * or a non-Muestra argument gives false.
     */
    public boolean equals( Object o ) {

        if ( o instanceof Muestra ) {
            Muestra muestra = (Muestra) o;
            return this.id.equals(muestra.id);
        }

        else
            return false;

    }

    /**
     * Hashes the string form of the id, which matches equals, since equals also compares only ids.
     */
    public int hashCode( ) {

        return this.getId().toString().hashCode();
    }




    /**
     * Un método para obtener la posible vinculacion de esta muestra con su
     * UE correspondiente.
     *
     * @return Relación con la UE correspondiente.
     */
    public RelacionConUE getRelacionConUE( ) {

        // A new relation is built on each call from the stored UE id, with an empty second
        // argument; the UE is not looked up here.
        return new RelacionConUE(this.getIdUE(),"");
    }
    
    /**
     * Un método para obtener las posibles vinculaciones de esta muestra
     * con imágenes.
     *
     * @return Lista de todas las posibles relaciones con imágenes.
     */
    public LinkedList<RelacionConImagen> getRelacionesConImagenes( ) {

        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getRelacionesConImagenes(this);
    }

    /**
     * Relaciones con imágenes del cuadro de esta muestra.
     */
    public LinkedList<RelacionConImagen> getRelacionesConImagenesCubo( ) {

        Modelo modelo = SeltelorApp.getApplication().getModelo();
        // Asks the model for the images of the resolved cuadro, whereas getRelacionesConPuntosCubo
        // asks the cuadro object itself.
        return modelo.getRelacionesConImagenes(this.getCuadro());
    }
    
    /**
     * Un método para obtener las posibles vinculaciones de esta muestra
     * con puntos.
     *
     * @return Lista de todas las posibles relaciones con puntos.
     */
    public LinkedList<RelacionConPunto> getRelacionesConPuntos( ) {

        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getRelacionesConPuntos(this);

    }

    /**
     * Relaciones con puntos del cuadro de esta muestra.
     */
    public LinkedList<RelacionConPunto> getRelacionesConPuntosCubo( ) {

        // Delegates to the cuadro that getCuadro finds in the model on this call.
        return this.getCuadro().getRelacionesConPuntos();

    }


}
