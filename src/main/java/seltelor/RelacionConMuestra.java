/*
 * Links a relation to a sample by its id string and an optional comment, and looks the full sample
 * up in the application model only when it is asked for. Text and HTML renderings join the id and
 * the comment. Equality and hashing depend on the id alone.
 */
package seltelor;

import java.net.URL;

/**
 * Implementa las caracteristicas de la relación con la muestra
 */
public class RelacionConMuestra extends Relacion {

    /**
     * Must be non-null, because toString, toHTML, equals and hashCode all dereference it.
     */
    private String id;
    private static final String rutaFicha = "/seltelor/resources/iconos/iconoFicha.png";
    private static final URL urlFicha =
            SeltelorApp.class.getResource(rutaFicha);

    public RelacionConMuestra(String idMuestra, String comentario) {
        this.id = idMuestra;
        this.comentario = comentario;
    }

    /**
     * @return Id de la muestra
     */
    public String getId(){
        return id;
    }

    /**
     * @return Objeto del tipo muestra con todas sus propiedades
     */
    public Muestra getMuestra(){
        // The sample is looked up afresh on each call, and getToolTip repeats this lookup every
        // time.
        return SeltelorApp.getApplication().getModelo().getMuestra(id);
    }

    @Override
    public String toHTML() {
        String nombre = id.toString();
        if (comentario != null && !comentario.isEmpty()) {
            nombre += " - " + comentario;
        }
        // With id M1, the href is #@M@#M1. The icon URL was resolved once, when the class loaded.
        nombre += "&nbsp<a href=\"#@M@#" + id + "\"><img src=\"" + urlFicha + "\" border=\"0\" width=\"15\" height=\"15\" /></a>";
        return nombre;
    }

    @Override
    public String getToolTip() {
        return getMuestra().getToolTip();
    }

    @Override
    public String toString() {
        if (comentario != null && !comentario.isEmpty()) {
            return id.toString() + " - " + comentario;
        } else {
            return id.toString();
        }
    }

    /* Métodos sobreescritos de clase Object */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RelacionConMuestra) {
            RelacionConMuestra r = (RelacionConMuestra) o;
            // The comment is ignored, so (M1, norte) equals (M1, sur), and hashCode agrees because
            // it hashes only the id.
            return (id.equals(r.id));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
