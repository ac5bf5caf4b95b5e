/*
 * Resto holds one record of descriptive text fields plus the ids of the UE and Cuadro it belongs
 * to, and turns that record into three outputs: a full printable HTML sheet, a short HTML tooltip
 * and a CSV row whose column order matches the static header line. Linked UE and Cuadro objects
 * are not stored; each getter resolves them again through the application's shared Modelo. Image
 * and point relations are also looked up on demand rather than cached. As a result, every
 * rendering reflects the model's current state at call time.
 */
package seltelor;

import java.util.LinkedList;

//Clase Resto. Extiende ElmentoConFicha

public class Resto extends ElementoConFicha {

    /**
     * Fields are stored exactly as passed to the constructor; the class offers no setters, so they
     * change only by building a new Resto.
     */
    private Fecha fecha;
    private String responsable;
    /**
     * Only the UE id is kept here; getUE and getCuadro turn it back into objects by asking the
     * model.
     */
    private String ue;
    /**
     * Cuadro id, which the model resolves together with the UE id, so the same cuadro id under a
     * different UE may name a different Cuadro.
     */
    private String cuadro;
    private String tipo;
    private String subtipo;
    private String orientacion;
    private String buzamiento;
    private String alteraciones;
    private String estado;
    private String sigla;
    private String observaciones;
    private String interpretacion;

    /**
     * Assigns every argument without validation, including the inherited id, so nulls are accepted
     * here and only surface later when a method dereferences them.
     */
    public Resto(String id, Fecha fecha, String responsable, String ue, String cuadro, String tipo, String subtipo, String orientacion, String buzamiento,
             String alteraciones, String estado, String sigla, String observaciones, String interpretacion) {
        this.id = id;
        this.fecha = fecha;
        this.responsable = responsable;
        this.ue = ue;
        this.cuadro = cuadro;
        this.tipo = tipo;
        this.subtipo = subtipo;
        this.orientacion = orientacion;
        this.buzamiento = buzamiento;
        this.alteraciones = alteraciones;
        this.estado = estado;
        this.sigla = sigla;
        this.observaciones = observaciones;
        this.interpretacion = interpretacion;
    }

    public Fecha getFecha() {
        return fecha;
    }

    public String getResponsable() {
        return responsable;
    }

    public UE getUE() {
        // Looks the UE up in the shared model on each call; no result is cached in this object.
        return SeltelorApp.getApplication().getModelo().getUE(ue);
    }

    public Cuadro getCuadro() {
        // The lookup needs both ids, because the model is queried with the cuadro id and the UE id
        // together.
        return SeltelorApp.getApplication().getModelo().getCuadro(cuadro, ue);
    }

    public String getIdUE() {
        return ue;
    }

    public String getIdCuadro() {
        return cuadro;
    }

    public String getTipo() {
        return tipo;
    }

    public String getSubtipo() {
        return subtipo;
    }

    public String getBuzamiento() {
        return buzamiento;
    }

    public String getOrientacion() {
        return orientacion;
    }

    public String getAlteraciones() {
        return alteraciones;
    }

    public String getEstado() {
        return estado;
    }

    public String getSigla() {
        return sigla;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public String getInterpretacion() {
        return interpretacion;
    }

    /**
     * Builds a standalone HTML document by first rendering each relation list to a fragment and
     * then splicing the fragments and field values into one fixed two-column table.
     */
    public String toHTML() {
        String observacionesHTML = textoAHTML(getObservaciones());
        String interpretacionHTML = textoAHTML(getInterpretacion());
        // The UE cell shows the rendering of a freshly built RelacionConUE rather than the plain
        // UE id.
        String ueHTML = getRelacionConUE().toHTML();

        String imagenesHTML = "";
        LinkedList<RelacionConImagen> relacionesConImagenes = getRelacionesConImagenes();
        // Inserts "<br />" only between entries, so three images give a, <br />, b, <br />, c with
        // no trailing break, and an empty list leaves an empty string.
        for (int i = 0; i < relacionesConImagenes.size(); i++) {
            imagenesHTML += relacionesConImagenes.get(i).toHTML();
            if (i < relacionesConImagenes.size() - 1) {
                imagenesHTML += "<br />";
            }
        }

        String imagenesCuboHTML = "";
        // Images of the cuadro come from a model lookup that first resolves this Resto's Cuadro.
        LinkedList<RelacionConImagen> relacionesConImagenesCubo = getRelacionesConImagenesCubo();
        for (int i = 0; i < relacionesConImagenesCubo.size(); i++) {
            imagenesCuboHTML += relacionesConImagenesCubo.get(i).toHTML();
            if (i < relacionesConImagenesCubo.size() - 1) {
                imagenesCuboHTML += "<br />";
            }
        }

        String puntosHTML = "";
        LinkedList<RelacionConPunto> relacionesConPuntos = getRelacionesConPuntos();
        for (int i = 0; i < relacionesConPuntos.size(); i++) {
            puntosHTML += relacionesConPuntos.get(i).toHTML();
            if (i < relacionesConPuntos.size() - 1) {
                puntosHTML += "<br />";
            }
        }

        String puntosCuboHTML = "";
        // This goes through getCuadro(), so the Cuadro lookup must succeed for the page to be
        // built.
        LinkedList<RelacionConPunto> relacionesConPuntosCubo = getRelacionesConPuntosCubo();
        for (int i = 0; i < relacionesConPuntosCubo.size(); i++) {
            puntosCuboHTML += relacionesConPuntosCubo.get(i).toHTML();
            if (i < relacionesConPuntosCubo.size() - 1) {
                puntosCuboHTML += "<br />";
            }
        }

        // Labels come from Traductor.getUpper, and values are concatenated as-is except
        // observations and interpretation, which pass through textoAHTML first. The Cuadro cell
        // prints the resolved object's toString, not the stored id.
        String salida = "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n"
                + "<html>\n"
                + "  <style type=\"text/css\">\n"
                + "      body {\n"
                + "        font-family:Arial,Helvetica,sans-serif;\n"
                + "        padding: 0;\n"
                + "        margin: 0;\n"
                + "        page-break-after: always;\n"
                + "    }\n"
                + "    td {\n"
                + "        border-color: #dddddd;\n"
                + "        border-width: 1px;\n"
                + "        border-style: solid;\n"
                + "        border-collapse: collapse;\n"
                + "        background: white;\n"
                + "        padding: 6px;\n"
                + "        width: 50%;\n"
                + "        font-size:1.0em;\n"
                + "        text-align: left;\n"
                + "        vertical-align: top;\n"
                + "    }\n"
                + "    th {\n"
                + "        border-color: #dddddd;\n"
                + "        border-width: 1px;\n"
                + "        border-style: solid;\n"
                + "        border-collapse: collapse;\n"
                + "        background: white;\n"
                + "        padding: 12px;\n"
                + "        width: 50%;\n"
                + "        text-align: center;\n"
                + "        vertical-align: top;\n"
                + "        font-size:1.1em;\n"
                + "    }\n"
                + "    table {\n"
                + "        border-color: #dddddd;\n"
                + "        border-width: 1px;\n"
                + "        border-style: solid;\n"
                + "        border-collapse: collapse;\n"
                + "        background:#dddddd;\n"
                + "        padding: 0px;\n"
                + "        width: 100%;\n"
                + "    }\n"
                + "    tr {\n"
                + "        vertical-align: top;\n"
                + "    }\n"
                + "    ul {\n"
                + "        padding: 0px;\n"
                + "        list-style-type: none;\n"
                + "    }\n"
                + "    li {\n"
                + "        padding: 0px;\n"
                + "        margin-left: 0px;\n"
                + "        text-decoration: none;\n"
                + "    }\n"
                + "    p {\n"
                + "        padding: 4px;\n"
                + "    }\n"
                + "    img {\n"
                + "        vertical-align: middle;\n"
                + "    }\n"
                + "\n  </style>\n"
                + "  <head>\n"
                + "    <title>" + Traductor.getUpper("RESTO") + " " + this.getId() + "</title>\n"
                + "    <meta charset=\"iso-8859-1\" />\n  </head>\n  <body>\n"
                + "    <table>\n      <tr valign=\"top\">\n        <th colspan=\"2\" height=\"50\">" + Traductor.getUpper("RESTO") + "</th>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("IDENTIFICADOR") + ": </b>" + this.getId() + "</td>\n        <td><b>" + Traductor.getUpper("TIPO") + ": </b>" + this.getTipo() + "</td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("FECHA") + ": </b>" + this.getFecha() + "</td>\n        <td><b>" + Traductor.getUpper("SUBTIPO") + ": </b>" + this.getSubtipo() + "</td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("RESPONSABLE") + ": </b>" + this.getResponsable() + "</td>\n        <td><b>" + Traductor.getUpper("ORIENTACIÓN") + ": </b>" + this.getOrientacion() + "</td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("UE") + ": </b>" + ueHTML + "</td>\n        <td><b>" + Traductor.getUpper("BUZAMIENTO") + ": </b>" + this.getBuzamiento() + "</td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("CUADRO") + ": </b>" + this.getCuadro() + "</td>\n        <td><b>" + Traductor.getUpper("ESTADO") + ": </b>" + this.getEstado() + "</td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("SIGLA") + ": </b>" + this.getSigla() + "</td>\n        <td><b>" + Traductor.getUpper("ALTERACIONES") + ": </b>" + this.getAlteraciones() + "</td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td colspan=\"2\"><b>" + Traductor.getUpper("OBSERVACIONES") + ": </b><p>" + observacionesHTML + "</p></td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td colspan=\"2\"><b>" + Traductor.getUpper("INTERPRETACIÓN") + ": </b><p>" + interpretacionHTML + "</p></td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("IMÁGENES") + ": </b><p>" + imagenesHTML + "</p></td>\n        <td><b>" + Traductor.getUpper("PUNTOS") + ": </b><p>" + puntosHTML + "</p></td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("IMÁGENES DEL CUADRO") + ": </b><p>" + imagenesCuboHTML + "</p></td>\n        <td><b>" + Traductor.getUpper("PUNTOS DEL CUADRO") + ": </b><p>" + puntosCuboHTML + "</p></td>\n      </tr>\n"
                + "    </table>\n"
                + "  </body>\n"
                + "</html>\n";
        return salida;
    }

    /**
     * Shortens text for the tooltip: anything over 17 characters keeps its first 17 and gains
     * "...", so a 25-character value becomes 20 characters, while exactly 17 is returned
     * unchanged. The argument must not be null, since length() is called on it.
     */
    private String recortar(String texto) {
        int maxChar = 17;
        if (texto.length() > maxChar) {
            return texto.substring(0, maxChar) + "...";
        }
        return texto;
    }

    /**
     * Every field except the id passes through recortar, so each must be non-null. UE and Cuadro
     * are shown by the ids of the objects found in the model, which therefore must both resolve.
     */
    public String getToolTip() {
        // Concatenating with an empty string turns the id into text without truncating it.
        String idHTML = id + "";
        String fechaHTML = recortar(fecha.toString());
        String responsableHTML = recortar(getResponsable());
        String ueHTML = recortar(getUE().getId().toString());
        String cuadroHTML = recortar(getCuadro().getId().toString());
        String tipoHTML = recortar(getTipo());
        String subtipoHTML = recortar(getSubtipo());
        String orientacionHTML = recortar(getOrientacion());
        String buzamientoHTML = recortar(getBuzamiento());
        String alteracionesHTML = recortar(getAlteraciones());
        String estadoHTML = recortar(getEstado());
        String siglaHTML = recortar(getSigla());
        String descripcionHTML = recortar(getObservaciones());
        String interpretacionHTML = recortar(getInterpretacion());
        // The fixed 300-pixel table width is the reason values are cut to 17 characters.
        String salida = "<html><body><table width=300 border=0 cellpadding=0 align=left> "
                + "    <tr><td><b>"+Traductor.getUpper("IDENTIFICADOR")+": </b>" + idHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("FECHA")+": </b>" + fechaHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("RESPONSABLE")+": </b>" + responsableHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("UE")+": </b>" + ueHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("CUADRO")+": </b>" + cuadroHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("TIPO")+": </b>" + tipoHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("SUBTIPO")+": </b>" + subtipoHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("ORIENTACIÓN")+": </b>" + orientacionHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("BUZAMIENTO")+": </b>" + buzamientoHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("ALTERACIONES")+": </b>" + alteracionesHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("ESTADO")+": </b>" + estadoHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("SIGLA")+": </b>" + siglaHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("OBSERVACIONES")+": </b>" + descripcionHTML + " </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("INTERPRETACIÓN")+": </b>" + interpretacionHTML + " </td></tr>"
                + "</table></body></html>";
        return salida;
    }

    //FUNCION DE EXPORTACION
    public String toCSV(String separador) {
        String csv = "";
        csv += atributoToCSV(getId(), separador) + separador;
        csv += atributoToCSV(getFecha(), separador) + separador;
        csv += atributoToCSV(getResponsable(), separador) + separador;
        // CSV uses the stored ids for UE and Cuadro, so unlike the tooltip it does not depend on
        // the model finding them.
        csv += atributoToCSV(getIdUE(), separador) + separador;
        csv += atributoToCSV(getIdCuadro(), separador) + separador;
        csv += atributoToCSV(getTipo(), separador) + separador;
        csv += atributoToCSV(getSubtipo(), separador) + separador;
        csv += atributoToCSV(getOrientacion(), separador) + separador;
        csv += atributoToCSV(getBuzamiento(), separador) + separador;
        csv += atributoToCSV(getAlteraciones(), separador) + separador;
        csv += atributoToCSV(getEstado(), separador) + separador;
        csv += atributoToCSV(getSigla(), separador) + separador;
        csv += atributoToCSV(getObservaciones(), separador) + separador;
        csv += atributoToCSV(getInterpretacion(), separador) + "\r\n";
        return csv;
    }

    /**
     * Static, so a header line can be written before any Resto exists. It emits the same 14 labels
     * in the same order as toCSV, ending with CRLF.
     */
    public static String getNombresAtributosCSV(String separador) {
        String csv = "";
        csv += Traductor.getUpper("IDENTIFICADOR") + separador;
        csv += Traductor.getUpper("FECHA") + separador;
        csv += Traductor.getUpper("RESPONSABLE") + separador;
        csv += Traductor.getUpper("UE") + separador;
        csv += Traductor.getUpper("CUADRO") + separador;
        csv += Traductor.getUpper("TIPO") + separador;
        csv += Traductor.getUpper("SUBTIPO") + separador;
        csv += Traductor.getUpper("ORIENTACIÓN") + separador;
        csv += Traductor.getUpper("BUZAMIENTO") + separador;
        csv += Traductor.getUpper("ALTERACIONES") + separador;
        csv += Traductor.getUpper("ESTADO") + separador;
        csv += Traductor.getUpper("SIGLA") + separador;
        csv += Traductor.getUpper("OBSERVACIONES") + separador;
        csv += Traductor.getUpper("INTERPRETACIÓN") + "\r\n";
        return csv;
    }

    @Override
    public String toString() {
        // Gives the bare id, so list displays and string concatenation show only the identifier.
        return id + "";
    }

    /**
     * Equality depends on the id alone, so two Restos with the same id but different fields count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Resto) {
            Resto resto = (Resto) o;
            // The id of this instance must be non-null here, or the comparison throws.
            return this.id.equals(resto.id);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the id's string form, keeping the hash in step with the id-only equals for ids
        // that compare equal.
        return getId().toString().hashCode();
    }
    
    /**
     * Builds a new relation object on every call from the UE id and an empty string, so callers
     * never share one instance.
     */
    public RelacionConUE getRelacionConUE() {
        return new RelacionConUE(getIdUE(), "");
    }

    public LinkedList<RelacionConImagen> getRelacionesConImagenes() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        // The model is queried with this Resto itself, so the lookup depends on the id-based
        // equals and hashCode above.
        return modelo.getRelacionesConImagenes(this);
    }

    public LinkedList<RelacionConImagen> getRelacionesConImagenesCubo() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        // Same model query as for the Resto's own images, but keyed by the resolved Cuadro.
        return modelo.getRelacionesConImagenes(this.getCuadro());
    }

    public LinkedList<RelacionConPunto> getRelacionesConPuntos() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getRelacionesConPuntos(this);
    }

    public LinkedList<RelacionConPunto> getRelacionesConPuntosCubo() {
        // Unlike the other relation getters, this asks the Cuadro object directly instead of the
        // model, so it needs getCuadro() to return an object.
        return this.getCuadro().getRelacionesConPuntos();
    }
}
