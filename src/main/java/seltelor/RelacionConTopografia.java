package seltelor;

/**
 * Implementa las carateristicas de las relaciones generales sin vínculo
 * concreto (p. ej. apoyo sobre la topografia)
*/
public class RelacionConTopografia extends Relacion{
    public RelacionConTopografia(String comentario){
        this.comentario = comentario;
    }
}
