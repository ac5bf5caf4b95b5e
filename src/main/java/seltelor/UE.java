/*
 * Holds one stratigraphic unit's descriptive text fields and renders them in three forms: a full
 * printable HTML page (toHTML), a compact HTML tooltip with every value cut to a short length
 * (getToolTip), and one CSV row whose columns match the header row built by
 * getNombresAtributosCSV. Related data such as stratigraphic relations, images, points and samples
 * is not stored on the object; each accessor fetches the application's Modelo and asks it again on
 * every call, so toHTML needs the application and its model to be running. Identity, equality and
 * hashing rest on the inherited id alone.
 */
package seltelor;

import java.util.LinkedList;

public class UE extends ElementoConFicha {
    
    private Fecha fecha;
    /**
     * Plain text fields stored exactly as given to the constructor. tipo and antropica must not be
     * null, because getTipo and getAntropica call toUpperCase on them.
     */
    private String responsable, cata, area, sector, tipo, subtipo, antropica, buzamiento, observaciones;
    private String interpretacion, materiales;
    
    /**
     * The static arrays are filled once, when the class is initialised, from whatever
     * Traductor.get returns at that moment. Their getters return the arrays themselves, so a
     * caller that writes into one changes it for every other user.
     */
    private static String tiposPosibles[] = {
        Traductor.get("DEPÓSITO"), Traductor.get("CONSTRUCCIÓN"), Traductor.get("RELLENO"),
        Traductor.get("INTERFAZ"), Traductor.get("INTERFAZ CONSTRUCTIVA"), Traductor.get("EROSIÓN"), Traductor.get("CORTE")
    };
    
    /**
     * esPositiva compares getTipo() against these entries. Both sides come from the same
     * Traductor.get lookup, so a stored tipo of "relleno" matches the third entry whenever that
     * lookup returns a non-empty string.
     */
    private static String[] tiposPositivos = {Traductor.get("DEPÓSITO"), Traductor.get("CONSTRUCCIÓN"), Traductor.get("RELLENO")};
    
    private static String[] tiposAntropica = {Traductor.get("SÍ"), Traductor.get("NO"), Traductor.get("TAL VEZ")};

    /**
     * id is assigned to the field inherited from ElementoConFicha. No argument is checked here, so
     * null values pass through until a getter or renderer uses them.
     */
    public UE(String id, Fecha fecha, String responsable, String cata, String area, String sector, String tipo, String subtipo, String antropica, String buzamiento,
                String observaciones, String interpretacion, String materiales) {
        this.id               = id;
        this.fecha            = fecha;
        this.responsable      = responsable;
        this.cata             = cata;
        this.area             = area;
        this.sector           = sector;
        this.tipo             = tipo;
        this.subtipo          = subtipo;
        this.antropica        = antropica;
        this.buzamiento       = buzamiento;
        this.observaciones    = observaciones;
        this.interpretacion   = interpretacion;
        this.materiales       = materiales;
    }

    public Fecha getFecha() {
        return fecha;
    }

    public String getResponsable() {
        return responsable;
    }

    public String getCata() {
        return cata;
    }

    public String getArea() {
        return area;
    }
    
    public String getSector() {
        return sector;
    }
    
    /**
     * Upper-cases the stored value and looks it up with Traductor.get. The raw stored value is
     * returned instead when the lookup gives null or an empty string, so an unknown type still
     * shows as entered.
     */
    public String getTipo() {
        String traduccion = Traductor.get(tipo.toUpperCase());
        if (traduccion != null && !traduccion.isEmpty()) {
            return traduccion;
        } else {
            return tipo;
        }
    }

    public String getSubtipo() {
        return subtipo;
    }
    
    public String getObservaciones() {
        return observaciones;
    }

    public String getInterpretacion() {
        return interpretacion;
    }

    public String getMateriales() {
        return materiales;
    }

    public String getBuzamiento() {
        return buzamiento;
    }

    /**
     * Uses the same lookup-with-fallback as getTipo. The stored value is upper-cased first, so
     * "sí" and "SÍ" both resolve to the entry for "SÍ".
     */
    public String getAntropica() {
        String traduccion = Traductor.get(antropica.toUpperCase());
        
        if (traduccion != null && !traduccion.isEmpty()) {
            return traduccion;
        } else {
            return antropica;
        }
    }
    
    /**
     * Linear scan over the three positive types. It returns false as soon as getTipo() falls back
     * to a raw value that equals none of the entries.
     */
    public boolean esPositiva() {
        for (String positiva : tiposPositivos) {
            if (getTipo().equals(positiva)) {
                return true;
            }
        }
        return false;
    }
    
    public static String[] getTiposPosibles() {
        return tiposPosibles;
    }

    public static String[] getTiposPositivos() {
        return tiposPositivos;
    }
    
    public static String[] getTiposAntropica() {
        return tiposAntropica;
    }

    @Override
    public String toHTML() {
        String descripcionHTML      = textoAHTML(getObservaciones());
        String interpretacionHTML   = textoAHTML(getInterpretacion());
        String materialesHTML       = textoAHTML(getMateriales());

        //se incluyen las relaciones estratigráficas
        String relacionesHTML = "";
        // Each related list is joined with "<br />" only between items, never after the last one.
        // For three relations a, b and c the result is "a<br />b<br />c". An empty list leaves an
        // empty string and an empty cell.
        LinkedList<RelacionEstratigrafica> relacionesEstratigraficas = getRelacionesEstratigraficas();
        for (int i = 0; i < relacionesEstratigraficas.size(); i++) {
            relacionesHTML += relacionesEstratigraficas.get(i).toHTML();
            if (i < relacionesEstratigraficas.size() - 1) {
                relacionesHTML += "<br />";
            }
        }

        //se incluyen las imágenes sobre las que tiene relaciones
        String imagenesHTML = "";
        LinkedList<RelacionConImagen> relacionesConImagenes = getRelacionesConImagenes();
        for (int i = 0; i < relacionesConImagenes.size(); i++) {
            imagenesHTML += relacionesConImagenes.get(i).toHTML();
            if (i < relacionesConImagenes.size() - 1) {
                imagenesHTML += "<br />";
            }
        }

        //se incluyen las imágenes de cubo sobre las que tiene relaciones
        String imagenesCuboHTML = "";
        LinkedList<RelacionConImagenCubo> relacionesConImagenesCubo = getRelacionesConImagenesCubo();
        for (int i = 0; i < relacionesConImagenesCubo.size(); i++) {
            imagenesCuboHTML += relacionesConImagenesCubo.get(i).toHTML();
            if (i < relacionesConImagenesCubo.size() - 1) {
                imagenesCuboHTML += "<br />";
            }
        }
        
        //se incluyen los puntos sobre los que tiene relaciones
        String puntosHTML = "";
        LinkedList<RelacionConPunto> relacionesConPuntos = getRelacionesConPuntos();
        for (int i = 0; i < relacionesConPuntos.size(); i++) {
            puntosHTML += relacionesConPuntos.get(i).toHTML();
            if (i < relacionesConPuntos.size() - 1) {
                puntosHTML += "<br />";
            }
        }
        
        //se incluyen los puntos de cubo sobre los que tiene relaciones
        String puntosCuboHTML = "";
        LinkedList<RelacionConPuntoCubo> relacionesConPuntosCubo = getRelacionesConPuntosCubo();
        for (int i = 0; i < relacionesConPuntosCubo.size(); i++) {
            puntosCuboHTML += relacionesConPuntosCubo.get(i).toHTML();
            if (i < relacionesConPuntosCubo.size() - 1) {
                puntosCuboHTML += "<br />";
            }
        }
        
        //se incluyen las muestras relacionadas
        String muestrasHTML = "";
        // The model returns sample ids rather than relation objects. Each id is wrapped in a
        // RelacionConMuestra with an empty second argument so that the same toHTML-and-join
        // pattern as the other lists can be reused.
        LinkedList<String> idsMuestras = getIdsMuestras();
        LinkedList<RelacionConMuestra> relacionesConMuestras = new LinkedList<>();
        for (String idMuestra : idsMuestras) {
            relacionesConMuestras.add(new RelacionConMuestra(idMuestra, ""));
        }
        for (int i = 0; i < relacionesConMuestras.size(); i++) {
            muestrasHTML += relacionesConMuestras.get(i).toHTML();
            if (i < relacionesConMuestras.size() - 1) {
                muestrasHTML += "<br />";
            }
        }

        //se devuelve
        return  "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n" +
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
                "    <title>" + Traductor.getUpper("UE") + " " + getId() + "</title>\n" +
                "    <meta charset=\"iso-8859-1\" />\n" +
                "  </head>\n" +
                "  <body>\n" +
                "    <table width=\"100%\">\n" +
                "      <tr align=\"center\" valign=\"middle\">\n" +
                "        <th colspan=\"2\" height=\"50\">" + Traductor.getUpper("UNIDAD ESTRATIGRÁFICA") + "</th>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td><b>" + Traductor.getUpper("IDENTIFICADOR") + ": </b>" + getId() + "</td>\n" +
                "        <td><b>" + Traductor.getUpper("TIPO") + ": </b>" + getTipo() + "</td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td><b>" + Traductor.getUpper("FECHA") + ": </b>" + getFecha() + "</td>\n" +
                "        <td><b>" + Traductor.getUpper("SUBTIPO") + ": </b>" + getSubtipo() + "</td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td><b>" + Traductor.getUpper("RESPONSABLE") + ": </b>" + getResponsable() + "</td>\n" +
                "        <td><b>" + Traductor.getUpper("BUZAMIENTO") + ": </b>" + getBuzamiento() + "</td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td><b>" + Traductor.getUpper("CATA/ÁREA/SECTOR") + ": </b>" + getCata() + "/" + getArea() + "/" + getSector() + "</td>\n" +
                "        <td><b>" + Traductor.getUpper("ANTRÓPICA") + ": </b>" + getAntropica() + "</td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td colspan=\"2\"><b>" + Traductor.getUpper("OBSERVACIONES") + ": </b><p>" + descripcionHTML + "</p></td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td colspan=\"2\"><b>" + Traductor.getUpper("INTERPRETACIÓN") + ": </b><p>" + interpretacionHTML + "</p></td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td colspan=\"2\"><b>" + Traductor.getUpper("MATERIALES") + ": </b><p>" + materialesHTML + "</p></td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td><b>" + Traductor.getUpper("RELACIONES ESTRATIGRÁFICAS") + ": </b><p>" + relacionesHTML + "</p></td>\n" +
                "        <td><b>" + Traductor.getUpper("MUESTRAS") + ": </b><p>" + muestrasHTML + "</p></td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td><b>" + Traductor.getUpper("IMÁGENES") + ": </b><p>" + imagenesHTML + "</p></td>\n" +
                "        <td><b>" + Traductor.getUpper("PUNTOS") + ": </b><p>" + puntosHTML + "</p></td>\n" +
                "      </tr>\n" +
                "      <tr valign=\"top\">\n" +
                "        <td><b>" + Traductor.getUpper("IMÁGENES DE CUADROS") + ": </b><p>" + imagenesCuboHTML + "</p></td>\n" +
                "        <td><b>" + Traductor.getUpper("PUNTOS DE CUADROS") + ": </b><p>" + puntosCuboHTML + "</p></td>\n" +
                "      </tr>\n" +
                "    </table>\n" +
                "  </body>\n" +
                "</html>\n";
    }

    /**
     * Keeps at most 17 characters and appends "..." when the text is longer. For "Sector norte del
     * patio" (22 characters) the result is "Sector norte del ...". Text of 17 characters or fewer
     * is returned unchanged. A null argument throws NullPointerException.
     */
    private String recortar(String texto) {
        int maxChar = 17;
        if (texto.length() > maxChar) {
            return texto.substring(0, maxChar) + "...";
        } else {
            return texto;
        }
    }

    @Override
    public String getToolTip() {
        String idHTML           = recortar(getId().toString());
        String fechaHTML        = recortar(fecha.toString());
        String responsableHTML  = recortar(getResponsable());
        String cataHTML         = recortar(getCata());
        String areaHTML         = recortar(getArea());
        String sectorHTML       = recortar(getSector());
        String tipoHTML         = recortar(getTipo());
        String subtipoHTML      = recortar(getSubtipo());
        String antropicoHTML    = recortar(getAntropica());
        String buzamientoHTML   = recortar(getBuzamiento());
        String observacionesHTML= recortar(getObservaciones());
        String interpretacionHTML=recortar(getInterpretacion());
        String materialesHTML   = recortar(getMateriales());

        // Unlike toHTML, cata, área and sector each get their own row here, and nothing passes
        // through textoAHTML. Only truncation is applied.
        return  "<html><body><table width=300 border=0 cellpadding=0 align=left>" +
                "     <tr><td><b>" + Traductor.getUpper("IDENTIFICADOR") + ": </b>" + idHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("FECHA") + ": </b>" + fechaHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("RESPONSABLE") + ": </b>" + responsableHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("CATA") + ": </b>" + cataHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("ÁREA") + ": </b>" + areaHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("SECTOR") + ": </b>" + sectorHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("TIPO") + ": </b>" + tipoHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("SUBTIPO") + ": </b>" + subtipoHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("ANTRÓPICA") + ": </b>" + antropicoHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("BUZAMIENTO") + ": </b>" + buzamientoHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("OBSERVACIONES") + ": </b>" + observacionesHTML + " </td></tr>" +
                "    <tr><td><b>" + Traductor.getUpper("INTERPRETACIÓN") + ": </b>" + interpretacionHTML +
                " </td></tr>" + "    <tr><td><b>" + Traductor.getUpper("MATERIALES") + ": </b>" + materialesHTML +
                " </td></tr>" + "</table></body></html>";
    }

    @Override
    public String toCSV(String separador) {
        String csv = "";

        csv += atributoToCSV(getId(), separador)            + separador;
        csv += atributoToCSV(getFecha(), separador)         + separador;
        csv += atributoToCSV(getResponsable(), separador)   + separador;
        csv += atributoToCSV(getCata(), separador)          + separador;
        csv += atributoToCSV(getArea(), separador)          + separador;
        csv += atributoToCSV(getSector(), separador)        + separador;
        // Type and anthropic use the looked-up values from their getters, so the CSV holds what
        // the user sees rather than the raw stored strings.
        csv += atributoToCSV(getTipo(), separador)          + separador;
        csv += atributoToCSV(getSubtipo(), separador)       + separador;
        csv += atributoToCSV(getAntropica(), separador)     + separador;
        csv += atributoToCSV(getBuzamiento(), separador)    + separador;
        csv += atributoToCSV(getObservaciones(), separador) + separador;
        csv += atributoToCSV(getInterpretacion(), separador)+ separador;
        csv += atributoToCSV(getMateriales(), separador)    + "\r\n";

        return csv;
    }

    /**
     * Header row for toCSV. It has the same 13 labels in the same order and the same "\r\n"
     * ending. Adding, removing or reordering a column means changing both methods together.
     */
    public static String getNombresAtributosCSV(String separador) {
        String csv = "";

        csv += Traductor.getUpper("IDENTIFICADOR")       + separador;
		csv += Traductor.getUpper("FECHA")               + separador;
		csv += Traductor.getUpper("RESPONSABLE")         + separador;
		csv += Traductor.getUpper("CATA")                + separador;
		csv += Traductor.getUpper("ÁREA")                + separador;
		csv += Traductor.getUpper("SECTOR")              + separador;
		csv += Traductor.getUpper("TIPO")                + separador;
		csv += Traductor.getUpper("SUBTIPO")             + separador;
		csv += Traductor.getUpper("ANTRÓPICA")           + separador;
		csv += Traductor.getUpper("BUZAMIENTO")          + separador;
		csv += Traductor.getUpper("OBSERVACIONES")       + separador;
		csv += Traductor.getUpper("INTERPRETACIÓN")      + separador;
		csv += Traductor.getUpper("MATERIALES")          + "\r\n";

        return csv;
    }

    @Override
    public String toString() {
        return getId().toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UE) {
            UE ue = (UE)o;
            return getId().equals(ue.getId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    /**
     * Each of these lookups fetches the model from the running application and passes this unit to
     * it. Nothing is cached, so every call reflects the model's current state, and toHTML queries
     * the model once per related list.
     */
    public LinkedList<String> getIdsRestos() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getIdsRestos(this);
    }

    /**
     * Returns ids only. toHTML turns them into RelacionConMuestra objects itself.
     */
    public LinkedList<String> getIdsMuestras() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getIdsMuestras(this);
    }

    public LinkedList<RelacionConImagen> getRelacionesConImagenes() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getRelacionesConImagenes(this);
    }

    public LinkedList<RelacionConImagenCubo> getRelacionesConImagenesCubo() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getRelacionesConImagenesCubo(this);
    }

    public LinkedList<RelacionConPunto> getRelacionesConPuntos() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getRelacionesConPuntos(this);
    }

    public LinkedList<RelacionConPuntoCubo> getRelacionesConPuntosCubo() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getRelacionesConPuntosCubo(this);
    }

    /**
     * The stratigraphic relations that fill the first cell of the relations row in toHTML.
     */
    public LinkedList<RelacionEstratigrafica> getRelacionesEstratigraficas() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getRelacionesEstratigraficas(this);
    }

    /**
     * Cuadros are asked from the model in the same way as the relation lists above.
     */
    public LinkedList<Cuadro> getCuadros() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        return modelo.getCuadros(this);
    }
}
