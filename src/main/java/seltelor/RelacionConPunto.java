/*
 * Wraps a topographic point object with an optional text naming the part of the point, and renders
 * both as text or as HTML with an icon link. It holds the point itself, so equality and hashing
 * come from the point's own equals and hashCode.
 */
package seltelor;

import java.net.URL;

/**
 * Implementa las caracteristicas de la relación con el punto topografico
 * */
public class RelacionConPunto extends Relacion {

    private Punto punto;

    private static final String rutaFicha = "/seltelor/resources/iconos/iconoFicha.png";
    private static final URL urlFicha =
            SeltelorApp.class.getResource(rutaFicha);

    public RelacionConPunto(Punto punto, String partePunto) {
        this.punto = punto;
        // The part argument is stored in the inherited comment field, and each rendering appends
        // it after the point.
        this.comentario = partePunto;
    }

    public String getId() {
        return punto.getId();
    }

    public Punto getPunto() {
        return punto;
    }

    @Override
    public String toHTML() {
        String nombre = punto.toString();
        if (comentario != null && !comentario.isEmpty()) {
            nombre += " - " + comentario;
        }
        // After the #@P@# marker, the href uses the point's toString rather than getId.
        nombre += "&nbsp<a href=\"#@P@#" + punto + "\"><img src=\"" + urlFicha + "\" border=\"0\" width=\"15\" height=\"15\" /></a>";
        return nombre;
    }

    @Override
    public String getToolTip() {
        return getPunto().getToolTip();
    }

    @Override
    public String toString() {
        if (comentario != null && !comentario.isEmpty()) {
            return punto.toString() + " - " + comentario;
        } else {
            return punto.toString();
        }
    }

    /* Métodos sobreescritos de clase Object */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RelacionConPunto) {
            RelacionConPunto r = (RelacionConPunto) o;
            // The part text is ignored, so the same point with different parts compares equal.
            return (punto.equals(r.punto));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return punto.hashCode();
    }

}
