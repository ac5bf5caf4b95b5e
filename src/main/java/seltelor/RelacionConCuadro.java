package seltelor;

import java.net.URL;

/**
 * Implementa las caracteristicas de la relación con el cuadro
 */
public class RelacionConCuadro extends Relacion {

    private String idCuadro;
    private String idUE;
    private static final String rutaFicha = "/seltelor/resources/iconos/iconoFicha.png";
    private static final URL urlFicha =
            SeltelorApp.class.getResource(rutaFicha);

    public RelacionConCuadro(String idCuadro, String idUE, String comentario) {
        this.idCuadro = idCuadro;
        this.idUE = idUE;
        this.comentario = comentario;
    }

    /**
     * @return Id del cuadro referenciado
     */
    public String getIdCuadro() {
        return idCuadro;
    }

    /**
     * @return Id de la UE cuyo cuadro está referenciado
     */
    public String getIdUE(){
        return idUE;
    }

    /**
     * @return Objeto del tipo UE con todas las propiedades
     */
    public UE getUE(){
        return SeltelorApp.getApplication().getModelo().getUE(idUE);
    }

    /**
     * @return Objeto del tipo relacion con UE
     */
    public RelacionConUE getRelacionConUE(){
        return new RelacionConUE(idUE, "");
    }

    /**
     * @return Objeto del tipo cuadro con todas las propiedades
     */
    public Cuadro getCuadro(){
        return new Cuadro(idCuadro, idUE);
    }

    @Override
    public String toHTML() {
        String nombre = idCuadro+" " +Traductor.get("DE UE")+ idUE;
        if (comentario != null && !comentario.isEmpty()) {
            nombre += " - " + comentario;
        }
        nombre += "&nbsp<a href=\"#@U@#" + idUE + "\"><img src=\"" + urlFicha + "\" border=\"0\" width=\"15\" height=\"15\" /></a>";
        return nombre;
    }

    @Override
    public String toString() {
        if (comentario != null && !comentario.isEmpty()) {
            return idCuadro.toString()+" "+Traductor.get("DE UE") + idUE + " - " + comentario;
        } else {
            return idCuadro.toString()+" "+Traductor.get("DE UE") + idUE;
        }
    }

    @Override
    public String getToolTip() {
        return getUE().getToolTip();
    }

    /* Métodos sobreescritos de clase Object */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RelacionConCuadro) {
            RelacionConCuadro r = (RelacionConCuadro)o;
            return (idCuadro.equals(r.idCuadro) && idUE.equals(r.idUE));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return (idCuadro+idUE).hashCode();
    }
}
