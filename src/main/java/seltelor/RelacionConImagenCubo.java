package seltelor;

import java.net.URL;

/**
 * Implementa las caracteristicas de la relación imagen
 * contiene el identificador del cuadro además
 * del identificador de la imagen
 */
public class RelacionConImagenCubo extends Relacion {

    private String id;
    private String idCuadro;
    private static final String rutaJPG = "/seltelor/resources/iconos/iconoVerJPG.png";
    private static final URL urlJPG = SeltelorApp.class.getResource(rutaJPG);
    private static final String rutaFicha = "/seltelor/resources/iconos/iconoFicha.png";
    private static final URL urlFicha = SeltelorApp.class.getResource(rutaFicha);

    public RelacionConImagenCubo(String idImagen, String idCuadro, String comentario) {
        this.id = idImagen;
        this.idCuadro = idCuadro;
        this.comentario = comentario;
    }

    /**
     * @return Id de la imagen
     */
    public String getId() {
        return id;
    }

    /**
     * @return Id del cuadro asociado con la imagen
     */
    public String getIdCuadro() {
        return idCuadro;
    }

    /**
     * @return Objeto del tipo imagen con todas las sus propiedades
     */
    public Imagen getImagen() {
        return SeltelorApp.getApplication().getModelo().getImagen(id);
    }

    @Override
    public String toHTML() {
        String nombre = id + " - " + idCuadro;
        if (comentario != null && !comentario.isEmpty()) {
            nombre += " - " + comentario;
        }
        nombre += "&nbsp<a href=\"#@I@#" + id + "\"><img src=\"" + urlFicha + "\" border=\"0\" width=\"15\" height=\"15\" /></a>";
        if (SeltelorApp.getApplication().getModelo().getTieneArchivo(id)) {
            nombre += "&nbsp<a href=\"#@A@#" + id + "\"><img src=" + urlJPG + " border=0 width=20 height=12 /></a>";
        }
        return nombre;
    }

    @Override
    public String getToolTip() {
        return getImagen().getToolTip();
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
        if (o instanceof RelacionConImagenCubo) {
            RelacionConImagenCubo r = (RelacionConImagenCubo) o;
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
