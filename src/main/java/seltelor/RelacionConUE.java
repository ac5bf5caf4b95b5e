/*
 * Holds a relation to a UE by id with an optional comment. It shows the relation as plain text, as
 * HTML with an icon link, or as the UE's own tooltip. Equality and hashing use the id alone.
 */
package seltelor;

import java.net.URL;

/**
 * Implementa las caracteristicas de las relaciones con UEs
 * */
public class RelacionConUE extends Relacion{
    private String id;
    private static final String rutaFicha = "/seltelor/resources/iconos/iconoFicha.png";
    private static final URL urlFicha =
            SeltelorApp.class.getResource(rutaFicha);

    public RelacionConUE(String id, String comentario) {
        this.id = id;
        this.comentario = comentario;
    }

    /**
     * @return Id de la UE
     */
    public String getId(){
        return id;
    }

    /**
     * @return Objeto UE con todas las propiedades
     */
    public UE getUE(){
        // The model is reached through getInterfaz() before getModelo(), and the lookup runs again
        // on every call, including each tooltip request.
        return SeltelorApp.getApplication().getInterfaz().getModelo().getUE(id);
    }

    @Override
    public String toHTML() {
        // Both toString and toHTML start with the id and add " - comment" only when the comment is
        // non-null and non-empty. For example, U12 with a null comment gives U12.
        String nombre = id.toString();
        if (comentario != null && !comentario.isEmpty()) {
            nombre += " - " + comentario;
        }
        nombre += "&nbsp<a href=\"#@U@#" + id + "\"><img src=\"" + urlFicha + "\" border=\"0\" width=\"15\" height=\"15\" /></a>";
        return nombre;
    }

    @Override
    public String getToolTip() {
        return getUE().getToolTip();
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
        if (o instanceof RelacionConUE) {
            RelacionConUE r = (RelacionConUE)o;
            // A null id would throw here and in hashCode, so ids are expected to be non-null.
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
