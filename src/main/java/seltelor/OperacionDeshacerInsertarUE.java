package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir la insercion de una U.E.
 */
public class OperacionDeshacerInsertarUE extends OperacionDeshacer {

    //La U.E. insertada
    private UE ue;

    //Las relaciones insertadas a los diferentes elementos de la BD
    private LinkedList<RelacionEstratigrafica> relacionesEstratigraficas;
    private LinkedList<RelacionConImagen> relacionesConImagenes;
    private LinkedList<RelacionConPunto> relacionesConPuntos;

    //Construye la operacion
    //@param ue La U.E. insertada
    public OperacionDeshacerInsertarUE(UE ue) {

        this.ue = ue;

        relacionesEstratigraficas = ue.getRelacionesEstratigraficas();
        relacionesConImagenes = ue.getRelacionesConImagenes();
        relacionesConPuntos = ue.getRelacionesConPuntos();

    }

    //El método que deshace la operación.
    //Borra la U.E. en el modelo.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.borrarUE(ue);
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //El método que rehace la operación.
    //Inserta la U.E. en el modelo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();
        modelo.setFinalizandoOperaciones(false);
        modelo.insertarUE(ue, relacionesEstratigraficas, relacionesConImagenes, relacionesConPuntos);
        modelo.setFinalizandoOperaciones(true);
        modelo.finalizarOperacion();
        SeltelorApp.getApplication().getInterfaz().seleccionar(ue);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("INSERTAR U.E.") + " " + ue.getId();

    }

}
