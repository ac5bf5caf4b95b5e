package seltelor;

/**
 * Base de todas las relaciones entre elementos: guarda el comentario de la relación
 */
public abstract class Relacion extends Elemento {

    protected String comentario;

    /**
     * @return Comentario de la relación
     */
    public String getComentario() {
        return comentario;
    }

    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
}
