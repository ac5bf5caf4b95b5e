/*
 * Models a stratigraphic relation as a type string plus the id of the related unit, fetching that
 * unit from the application's model only when asked. The type passes through Traductor both when
 * shown and when compared, so display, equality, hashing and the inverse lookup all work on the
 * looked-up form. tipoContrario gives the reverse reading of a relation, and toHTML builds a
 * display line ending in a clickable icon.
 */
package seltelor;

import java.net.URL;

public class RelacionEstratigrafica extends Relacion {

    private String tipo;
    /**
     * Only the id is kept, so getObjeto and getToolTip ask the model each time and see its current
     * state.
     */
    private String idObjeto;
    //Lista de todos los posibles tipos de relación
    private static String[] tiposPosibles = {Traductor.get("IGUAL A"), Traductor.get("ADOSADA A"), Traductor.get("SE LE ADOSA"), Traductor.get("CUBRE A"), Traductor.get("CORTA A"), Traductor.get("RELLENA A"), Traductor.get("CUBIERTA POR"), Traductor.get("CORTADA POR"), Traductor.get("RELLENA POR"), Traductor.get("RELACIONADA CON"), Traductor.get("PARECIDA A")};

    private static final String rutaFicha = "/seltelor/resources/iconos/iconoFicha.png";
    private static final URL urlFicha = SeltelorApp.class.getResource(rutaFicha);

    public RelacionEstratigrafica(String tipo, String objeto) {
        this.tipo = tipo;
        this.idObjeto = objeto;
    }

    public String getTipo() {
        // The stored type is upper-cased before the lookup, so "cubre a" and "CUBRE A" resolve
        // alike. If the lookup gives null or an empty string, the raw stored type is returned
        // unchanged.
        String traduccion = Traductor.get(tipo.toUpperCase());
        if (traduccion != null && !traduccion.isEmpty()) {
            return traduccion;
        } else {
            return tipo;
        }
    }

    public String getIdObjeto() {
        return idObjeto;
    }

    public UE getObjeto() {
        return SeltelorApp.getApplication().getModelo().getUE(idObjeto);
    }

    public static String[] getTiposPosibles() {
        return tiposPosibles;
    }

    public String tipoContrario() {
        // Passes the already looked-up type, which the static overload upper-cases and looks up
        // again.
        return tipoContrario(getTipo());
    }

    public static String tipoContrario(String tipo) {
        //Obtencion del tipo contrario de la relación (ejemplo, CUBRE -> CUBIERTA POR)
        tipo = Traductor.get(tipo.toUpperCase());
        // Checks run in order and the first match wins, e.g. "ADOSADA A" gives "SE LE ADOSA".
        // Symmetric types such as "IGUAL A" map to themselves.
        if (tipo.equals(Traductor.get("IGUAL A"))) {
            return Traductor.get("IGUAL A");
        }
        if (tipo.equals(Traductor.get("ADOSADA A"))) {
            return Traductor.get("SE LE ADOSA");
        }
        if (tipo.equals(Traductor.get("SE LE ADOSA"))) {
            return Traductor.get("ADOSADA A");
        }
        if (tipo.equals(Traductor.get("CUBRE A"))) {
            return Traductor.get("CUBIERTA POR");
        }
        if (tipo.equals(Traductor.get("CUBIERTA POR"))) {
            return Traductor.get("CUBRE A");
        }
        if (tipo.equals(Traductor.get("CORTA A"))) {
            return Traductor.get("CORTADA POR");
        }
        if (tipo.equals(Traductor.get("CORTADA POR"))) {
            return Traductor.get("CORTA A");
        }
        if (tipo.equals(Traductor.get("RELLENA A"))) {
            return Traductor.get("RELLENA POR");
        }
        if (tipo.equals(Traductor.get("RELLENA POR"))) {
            return Traductor.get("RELLENA A");
        }
        if (tipo.equals(Traductor.get("CUBIERTA POR"))) {
            return Traductor.get("CUBRE A");
        }
        if (tipo.equals(Traductor.get("CUBRE A"))) {
            return Traductor.get("CUBIERTA POR");
        }
        if (tipo.equals(Traductor.get("CORTADA POR"))) {
            return Traductor.get("CORTA A");
        }
        if (tipo.equals(Traductor.get("CORTA A"))) {
            return Traductor.get("CORTADA POR");
        }
        if (tipo.equals(Traductor.get("RELLENA POR"))) {
            return Traductor.get("RELLENA A");
        }
        if (tipo.equals(Traductor.get("RELLENA A"))) {
            return Traductor.get("RELLENA POR");
        }
        if (tipo.equals(Traductor.get("RELACIONADA CON"))) {
            return Traductor.get("RELACIONADA CON");
        }
        if (tipo.equals(Traductor.get("PARECIDA A"))) {
            return Traductor.get("PARECIDA A");
        }
        // Returns null for any type not in the list above, so callers must handle null.
        return null;
    }

    public String toHTML() {
        String nombre = getTipo() + " " + getIdObjeto();
        // The comment is added only when it is non-null and non-empty, giving e.g. "CUBRE A 12 -
        // note".
        if (getComentario() != null && !getComentario().isEmpty()) {
            nombre = nombre + " - " + getComentario();
        }
        // Appends a non-breaking space and a 15x15 icon that links to "#@U@#" followed by the
        // object id.
        nombre = nombre + "&nbsp<a href=\"#@U@#" + getIdObjeto() + "\"><img src=\"" + urlFicha + "\" border=\"0\" width=\"15\" height=\"15\" /></a>";
        return nombre;
    }

    public String getToolTip() {
        return getObjeto().getToolTip();
    }

    @Override
    public String toString() {
        return getTipo() + " " + getIdObjeto();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RelacionEstratigrafica) {
            RelacionEstratigrafica relacion = (RelacionEstratigrafica) o;
            // Compares the looked-up types, so two relations whose raw types resolve to the same
            // text count as equal.
            boolean mismoTipo = relacion.getTipo().equals(getTipo());
            boolean mismoObjeto = relacion.getIdObjeto().equals(getIdObjeto());
            return mismoTipo && mismoObjeto;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same two getters as equals, so equal relations hash alike. For example,
        // id "12" with type "CUBRE A" hashes the string "12CUBRE A".
        return (getIdObjeto() + getTipo()).hashCode();
    }
}
