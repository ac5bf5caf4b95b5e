package seltelor;

import java.net.URL;

/**
    * Implementa las caracteristicas de la relación con el punto topografico
    * contiene el identificador del cuadro además del identificador del
    * punto. 
    * */
public class RelacionConPuntoCubo extends Relacion {

    private String id;
    private String idCuadro;
    private static final String rutaFicha = "/seltelor/resources/iconos/iconoFicha.png";
    private static final URL urlFicha =
            SeltelorApp.class.getResource(rutaFicha);

    public RelacionConPuntoCubo(String idPunto, String idCuadro, String partePunto) {
        this.id = idPunto;
        this.idCuadro = idCuadro;
        this.comentario = partePunto;
    }

    /**
     * @return Id del punto topográfico
     */
    public String getId() {
        return id;
    }

    /**
     * @return Id del cuadro asociado
     */
    public String getIdCuadro() {
        return idCuadro;
    }

    /**
     * @return Objeto del tipo punto con todos sus atributos
     */
    public Punto getPunto() {
        return SeltelorApp.getApplication().getInterfaz().getModelo().getPunto(id);
    }

    @Override
    public String toHTML() {
        String nombre = id + " - " + idCuadro;
        if (comentario != null && !comentario.isEmpty()) {
            nombre += " - " + comentario;
        }
        nombre += "&nbsp<a href=\"#@P@#" + id + "\"><img src=\"" + urlFicha + "\" border=\"0\" width=\"15\" height=\"15\" /></a>";
        return nombre;
    }

    @Override
    public String getToolTip() {
        return getPunto().getToolTip();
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
        if (o instanceof RelacionConPuntoCubo) {
            RelacionConPuntoCubo r = (RelacionConPuntoCubo) o;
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
