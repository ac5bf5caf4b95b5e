/*
 * Links a relation to a movable remain or item by its id and an optional comment, and fetches the
 * full remain from the application model only on request. The id drives toString, the HTML link,
 * equals and hashCode, while the comment only decorates the text.
 */
package seltelor;

import java.net.URL;

/**
 * Implementa las caracteristicas de la relación con los restos y
 * elementos muebles
 * */
public class RelacionConResto extends Relacion {

    private String id;
    private static final String rutaFicha = "/seltelor/resources/iconos/iconoFicha.png";
    private static final URL urlFicha =
            SeltelorApp.class.getResource(rutaFicha);

    public RelacionConResto(String idResto, String comentario) {
        this.id = idResto;
        this.comentario = comentario;
    }

    /**
     * @return Id del resto mueble
     */
    public String getId(){
        return id;
    }

    /**
     * @return Objeto del tipo resto mueble con todas sus propiedades
     */
    public Resto getResto(){
        // Nothing is cached, so each call, including every tooltip request, repeats this lookup.
        return SeltelorApp.getApplication().getModelo().getResto(id);
    }

    @Override
    public String toHTML() {
        String nombre = id.toString();
        if (comentario != null && !comentario.isEmpty()) {
            nombre += " - " + comentario;
        }
        // For example, id R7 with comment hueso yields R7 - hueso, followed by a link to #@R@#R7
        // around a 15-pixel icon.
        nombre += "&nbsp<a href=\"#@R@#" + id + "\"><img src=\"" + urlFicha + "\" border=\"0\" width=\"15\" height=\"15\" /></a>";
        return nombre;
    }

    @Override
    public String getToolTip() {
        return getResto().getToolTip();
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
        if (o instanceof RelacionConResto) {
            RelacionConResto r = (RelacionConResto)o;
            // Two relations with the same id are equal whatever their comments, so hash-based
            // collections keep one entry per remain.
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
