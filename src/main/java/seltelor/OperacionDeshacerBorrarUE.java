package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir el borrado de una U.E.
 */
public class OperacionDeshacerBorrarUE extends OperacionDeshacer {

    //La U.E. borrada
    private UE ue;

    //Las relaciones eliminadas a los diferentes elementos de la BD
    private LinkedList<RelacionEstratigrafica> relacionesEstratigraficas;
    private LinkedList<RelacionConImagen> relacionesConImagenes;
    private LinkedList<RelacionConPunto> relacionesConPuntos;

    //Las operaciones de deshacer/repetir el borrado de cada cuadro de la UE
    private LinkedList<OperacionDeshacerBorrarCuadro> cuadrosBorrados;

    //Las operaciones de deshacer/repetir el borrado de cada resto de la UE
    private LinkedList<OperacionDeshacerBorrarResto> restosBorrados;

    //Las operaciones de deshacer/repetir el borrado de cada muestra de la UE
    private LinkedList<OperacionDeshacerBorrarMuestra> muestrasBorradas;

    //Construye la operacion
    //@param ue La U.E. borrada
    public OperacionDeshacerBorrarUE(UE ue) {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        this.ue = ue;

        relacionesEstratigraficas = ue.getRelacionesEstratigraficas();
        relacionesConImagenes = ue.getRelacionesConImagenes();
        relacionesConPuntos = ue.getRelacionesConPuntos();

        restosBorrados = new LinkedList<OperacionDeshacerBorrarResto>();
        for (String id : ue.getIdsRestos()) {

            OperacionDeshacerBorrarResto operacion = new OperacionDeshacerBorrarResto(modelo.getResto(id));
            restosBorrados.add(operacion);

        }

        muestrasBorradas = new LinkedList<OperacionDeshacerBorrarMuestra>();
        for (String id : ue.getIdsMuestras()) {

            OperacionDeshacerBorrarMuestra operacion = new OperacionDeshacerBorrarMuestra(modelo.getMuestra(id));
            muestrasBorradas.add(operacion);

        }

        cuadrosBorrados = new LinkedList<OperacionDeshacerBorrarCuadro>();
        for (Cuadro cuadro : ue.getCuadros()) {

            OperacionDeshacerBorrarCuadro operacion = new OperacionDeshacerBorrarCuadro(cuadro);
            cuadrosBorrados.add(operacion);

        }

    }

    //Inserta la UE borrada en el modelo y deshace cada una de las operaciones de sus elementos
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.setFinalizandoOperaciones(false);
        modelo.setAvisandoAObservadores(false);

        modelo.insertarUE(ue, relacionesEstratigraficas, relacionesConImagenes, relacionesConPuntos);

        //Los restos y las muestras se insertan antes que los cuadros
        for (OperacionDeshacerBorrarResto operacion : restosBorrados) {

            operacion.deshacerSilencioso();

        }

        for (OperacionDeshacerBorrarMuestra operacion : muestrasBorradas) {

            operacion.deshacerSilencioso();

        }

        for (OperacionDeshacerBorrarCuadro operacion : cuadrosBorrados) {

            operacion.deshacer();

        }

        modelo.setFinalizandoOperaciones(true);
        modelo.setAvisandoAObservadores(true);

        modelo.finalizarOperacion();

        SeltelorApp.getApplication().getInterfaz().seleccionar(ue);

    }

    //Borra la UE en el modelo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.borrarUE(ue);
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("BORRAR U.E.") + " " + ue.getId();

    }

}
