/*
 * Models a survey point as an identifier plus x, y and z coordinates kept as normalised strings,
 * and renders the element the point refers to in several text forms. The point stores no relation
 * itself: every label, HTML, tooltip and CSV method asks the application's model for the relation
 * on each call, so output always reflects the model's current state. The exact class of that
 * relation selects the wording or delegates to the referenced element. Equality and hashing use
 * only the identifier.
 */
package seltelor;

/**
 * Implementa las caracteristicas de los puntos
 */
public class Punto extends ElementoConFicha {
    private String x;
    private String y;
    private String z;

    public Punto(String idPunto, String x, String y, String z) {
        this.id = idPunto;
        // Decimal commas become dots, then one trailing ".0" is dropped, so "12,0" becomes "12.0"
        // and then "12", while "12,05" becomes "12.05" and stays so. The arguments must not be
        // null, because replaceAll is called on them directly.
        this.x = x.replaceAll(",", ".").replaceAll("\\.0$", "");
        this.y = y.replaceAll(",", ".").replaceAll("\\.0$", "");
        this.z = z.replaceAll(",", ".").replaceAll("\\.0$", "");
    }

    /**
     * @return La coordenada x del punto
     */
    public String getX() {
        return x;
    }

    /**
     * @return La coordenada y del punto
     */
    public String getY() {
        return y;
    }

    /**
     * @return La coordenada z del punto
     */
    public String getZ() {
        return z;
    }

    /**
     * @return El elemento referenciado por la relación, en formato texto,
     * o cadena vacía si no existe
     * */
    public String getReferenciado() {
        // The branches compare exact classes rather than using instanceof, so a subclass of any
        // listed relation falls through to the empty string. For a square, the text is the
        // translated square label, its id, a dash, then the translated UE label joined directly to
        // the UE id with no space.
        Relacion r = getRelacionConElemento();
        if (r == null) return "";
        if (r.getClass()==RelacionConUE.class) {
            return Traductor.get("UE")+" "+((RelacionConUE)r).getId();
        } else if (r.getClass()==RelacionConResto.class) {
            return Traductor.get("RESTO")+" "+((RelacionConResto)r).getId();
        } else if (r.getClass()==RelacionConMuestra.class) {
            return Traductor.get("MUESTRA")+" "+((RelacionConMuestra)r).getId();
        } else if (r.getClass()==RelacionConImagen.class) {
            return Traductor.get("IMAGEN")+" "+((RelacionConImagen)r).getId();
        } else if (r.getClass()==RelacionConCuadro.class) {
            Cuadro c = ((RelacionConCuadro)r).getCuadro();
            return Traductor.get("CUADRO")+" "+c.getId()+"-"+Traductor.get("UE")+
            c.getIdUE();
        } else if (r.getClass()==RelacionConTopografia.class) {
            return Traductor.get("TOPOGR.");
        } else {
            return "";
        }
    }

    /**
     * @return El comentario de la relación
     * */
    public String getComentarioReferencia() {
        // Returns an empty string both when the point has no relation and when the relation's
        // comment is null, so callers never receive null.
        Relacion r = getRelacionConElemento();
        if (r == null) return "";
        if (r.getComentario()!=null)
            return r.getComentario();
        else
            return "";
    }

    /**
     * @return El elemento referenciado por la relación, en formato texto,
     * o cadena vacía si no existe. Incluye el comentario.
     * */
    public String getEtiqueta() {
        Relacion r = getRelacionConElemento();
        if (r == null) return "";
        String comentario = "";
        // The comment is appended in lower case, after " - ", only when it is present and not
        // empty. In the topography branch the label is still followed by a space, so a comment
        // "Muro" gives the label, a space, then " - muro".
        if (r.getComentario()!=null && !r.getComentario().isEmpty()) {
            comentario = " - " + r.getComentario().toLowerCase();
        }
        if (r.getClass()==RelacionConUE.class) {
            return Traductor.get("UE")+" "+((RelacionConUE)r).getId()+comentario;
        } else if (r.getClass()==RelacionConResto.class) {
            return Traductor.get("RESTO")+" "+((RelacionConResto)r).getId()+comentario;
        } else if (r.getClass()==RelacionConMuestra.class) {
            return Traductor.get("MUESTRA")+" "+((RelacionConMuestra)r).getId()+comentario;
        } else if (r.getClass()==RelacionConImagen.class) {
            return Traductor.get("IMAGEN")+" "+((RelacionConImagen)r).getId()+comentario;
        } else if (r.getClass()==RelacionConCuadro.class) {
            Cuadro c = ((RelacionConCuadro)r).getCuadro();
            return Traductor.get("CUADRO")+" "+c.getId()+"-"+Traductor.get("UE")+
            c.getIdUE() + comentario;
        } else if (r.getClass()==RelacionConTopografia.class) {
            return Traductor.get("TOPOGR.") + " " + comentario;
        } else {
            return "";
        }
    }

    /**
     * @return Indica si el punto está bien coordenado
     */
    public Boolean bienCoordenado() {
        // Only the x coordinate is checked, so a point with x set and y or z empty still counts as
        // well coordinated.
        return getX() != null && !getX().isEmpty();
    }

    /**
     * Busca el elemento al que refiere el punto
     * @return El objeto relación que enlaza el punto con el elemento referenciado
     */
    public Relacion getRelacionConElemento(){
        // The model is reached through the application singleton on every call. Each method below
        // that needs the relation repeats this lookup rather than caching it.
        return SeltelorApp.getApplication().getModelo().getRelacionConElemento(this);
    }

    public boolean refereciado() {
        // True exactly when the model holds a relation for this point.
        return getRelacionConElemento() != null;
    }

    @Override
    public String toHTML() {
        // Returns null when there is no relation or when its class matches none of the cases. Each
        // branch ends in return, so the chain of separate if statements behaves like else-if. Five
        // cases delegate to the referenced element's own toHTML.
        Relacion relacion = getRelacionConElemento();
        if (relacion == null) return null;
        if (relacion.getClass() == RelacionConUE.class) {
            UE ue = ((RelacionConUE)relacion).getUE();
            return ue.toHTML();
        } if (relacion.getClass() == RelacionConResto.class) {
            Resto resto = ((RelacionConResto)relacion).getResto();
            return resto.toHTML();
        } if (relacion.getClass() == RelacionConMuestra.class) {
            Muestra muestra = ((RelacionConMuestra)relacion).getMuestra();
            return muestra.toHTML();
        } if (relacion.getClass() == RelacionConImagen.class) {
            Imagen imagen = ((RelacionConImagen)relacion).getImagen();
            return imagen.toHTML();
        } if (relacion.getClass() == RelacionConCuadro.class) {
            Cuadro cuadro = ((RelacionConCuadro)relacion).getCuadro();
            return cuadro.toHTML();
        } if (relacion.getClass() == RelacionConTopografia.class) {
            // Topography has no element of its own, so a standalone page is built here. The
            // relation's comment is concatenated as it is, so a null comment appears as the text
            // "null".
            return "<html>\n"
                    + "  <head>\n"
                    + "  <style type=text/css>"
                    + "    body {\n"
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
                    + "</style>\n"
                    + "  </head>\n"
                    + "  <body>\n"
                    + "    <table valign=\"top\">\n"
                    + "      <tr>\n"
                    + "        <th valign=\"middle\" height=\"50\">"+Traductor.get("REFERENCIA TOPOGRÁFICA")+"</th>\n"
                    + "      </tr>\n"
                    + "      <tr>\n"
                    + "        <td><b>"+Traductor.get("DESCRIPCIÓN")+": </b>"+relacion.getComentario()+"</td>\n"
                    + "      </tr>\n"
                    + "    </table>\n"
                    + "  </body>\n"
                    + "</html>\n";
        }
        return null;
    }

    @Override
    public String getToolTip() {
        //Genera el contenido del tooltip
        String idHTML = getId();
        // Coordinates and the label are cut to fit the 300-pixel table, but the id is not cut. The
        // values passed here are never null: the coordinates went through replaceAll in the
        // constructor, and getEtiqueta returns "" when there is no relation.
        String xHTML = recortar(getX());
        String yHTML = recortar(getY());
        String zHTML = recortar(getZ());
        String refHTML = recortar(getEtiqueta());
        return   "<html><body><table width=300 border=0 cellpadding=0 align=left>"
                + "     <tr><td><b>"+Traductor.getUpper("IDENTIFICADOR")+": </b>"+idHTML+" </td></tr>"
                + "    <tr><td><b>"+ Traductor.getUpper("EJE X")+": </b>"+xHTML+" </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("EJE Y")+": </b>"+yHTML+" </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("EJE Z")+": </b>"+zHTML+" </td></tr>"
                + "    <tr><td><b>"+Traductor.getUpper("REFERENCIA")+": </b>"+refHTML+" </td></tr></table></body></html>";
    }

    @Override
    public String toCSV(String separador) {
        // Fields appear in the same order as the header from getNombresAtributosCSV: id, x, y, z,
        // referenced element, comment. The separator follows each field except the last, which
        // ends the row with CRLF.
        String csv = "";
        csv += atributoToCSV(getId(),separador)+separador;
        csv += atributoToCSV(getX(),separador)+separador;
        csv += atributoToCSV(getY(),separador)+separador;
        csv += atributoToCSV(getZ(),separador)+separador;
        csv += atributoToCSV(getReferenciado(),separador)+separador;
        csv += atributoToCSV(getComentarioReferencia(),separador)+"\r\n";
        return csv;
    }

    /**
     * @param separador Separador de campos en el CSV
     * @return Los nombres de los campos en CSV
     * */
    public static String getNombresAtributosCSV(String separador) {
        // The header row has six translated, upper-cased names that match the field order of
        // toCSV.
        String csv = "";
        csv += Traductor.getUpper("IDENTIFICADOR")+separador;
        csv += Traductor.getUpper("X")+separador;
        csv += Traductor.getUpper("Y")+separador;
        csv += Traductor.getUpper("Z")+separador;
        csv += Traductor.getUpper("REFERENCIA")+separador;
        csv += Traductor.getUpper("DESCRIPCIÓN")+"\r\n";
        return csv;
    }

    //Recorta un texto, añadiendo puntos suspensivos después de N caracteres
    private String recortar(String texto) {
        // A 20-character text keeps its first 17 characters plus "...", giving 20 characters in
        // all. A text of 17 characters or fewer is returned unchanged. A null argument would
        // throw, so callers pass only non-null text.
        int maxChar = 17; //Número máximo de caracteres
        if (texto.length() > maxChar) {
            return texto.substring(0, maxChar) + "...";
        } else {
            return texto;
        }
    }

    /* Métodos sobreescritos de clase Object */
    @Override
    public String toString() {
        return id.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Punto) {
            Punto p = (Punto)o;
            // Two points are equal when their ids match, whatever their coordinates. hashCode
            // hashes the same id, which keeps the pair consistent for hash-based collections.
            return getId().equals(p.getId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return getId().toString().hashCode();
    }
}
