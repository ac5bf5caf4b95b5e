package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir la modificación de un resto.
 */
public class OperacionDeshacerModificarResto extends OperacionDeshacer {

    //El resto con sus datos originales
    private Resto restoOriginal;

    //Las relaciones con imagenes con sus datos originales
    private LinkedList<RelacionConImagen> relacionesConImagenesOriginal;

    //Las relaciones con puntos con sus datos originales
    private LinkedList<RelacionConPunto> relacionesConPuntosOriginal;

    //El resto con sus datos nuevos
    private Resto restoNuevo;

    //Las relaciones con imagenes con sus datos nuevos
    private LinkedList<RelacionConImagen> relacionesConImagenesNuevo;

    //Las relaciones con puntos con sus datos nuevos
    private LinkedList<RelacionConPunto> relacionesConPuntosNuevo;

    //Construye la operacion
    //@param restoOriginal El resto con sus datos originales
    //@param relacionesConImagenesOriginal Las relaciones con imagenes con sus datos originales
    //@param relacionesConPuntosOriginal Las relaciones con puntos con sus datos originales
    //@param restoNuevo El resto con sus datos nuevos
    public OperacionDeshacerModificarResto(Resto restoOriginal, LinkedList<RelacionConImagen> relacionesConImagenesOriginal, LinkedList<RelacionConPunto> relacionesConPuntosOriginal, Resto restoNuevo) {

        this.restoOriginal = restoOriginal;
        this.relacionesConImagenesOriginal = relacionesConImagenesOriginal;
        this.relacionesConPuntosOriginal = relacionesConPuntosOriginal;

        this.restoNuevo = restoNuevo;

        relacionesConImagenesNuevo = restoNuevo.getRelacionesConImagenes();
        relacionesConPuntosNuevo = restoNuevo.getRelacionesConPuntos();

    }

    //El método que deshace la operación.
    //Cambia el resto nuevo en el modelo por el resto original.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarResto(restoNuevo, restoOriginal, relacionesConImagenesOriginal, relacionesConPuntosOriginal);
        SeltelorApp.getApplication().getInterfaz().seleccionar(restoOriginal);

    }

    //El método que rehace la operación.
    //Cambia el resto original en el modelo por el resto nuevo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarResto(restoOriginal, restoNuevo, relacionesConImagenesNuevo, relacionesConPuntosNuevo);
        SeltelorApp.getApplication().getInterfaz().seleccionar(restoNuevo);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("MODIFICAR RESTO") + " " + restoOriginal.getId();

    }

}
