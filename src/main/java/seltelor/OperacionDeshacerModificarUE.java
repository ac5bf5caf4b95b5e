package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir la modificación de una UE.
 */
public class OperacionDeshacerModificarUE extends OperacionDeshacer {

    //La UE con sus datos originales
    private UE ueOriginal;

    //Las relaciones estratigráficas con sus datos originales
    private LinkedList<RelacionEstratigrafica> relacionesEstratigraficasOriginal;

    //Las relaciones con imagenes con sus datos originales
    private LinkedList<RelacionConImagen> relacionesConImagenesOriginal;

    //Las relaciones con puntos con sus datos originales
    private LinkedList<RelacionConPunto> relacionesConPuntosOriginal;

    //La UE con sus datos nuevos
    private UE ueNueva;

    //Las relaciones estratigráficas con sus datos nuevos
    private LinkedList<RelacionEstratigrafica> relacionesEstratigraficasNuevo;

    //Las relaciones con imagenes con sus datos nuevos
    private LinkedList<RelacionConImagen> relacionesConImagenesNuevo;

    //Las relaciones con puntos con sus datos nuevos
    private LinkedList<RelacionConPunto> relacionesConPuntosNuevo;

    //Construye la operacion
    //@param ueOriginal La UE con sus datos originales
    //@param relacionesEstratigraficasOriginal Las relaciones estratigráficas con sus datos originales
    //@param relacionesConImagenesOriginal Las relaciones con imagenes con sus datos originales
    //@param relacionesConPuntosOriginal Las relaciones con puntos con sus datos originales
    //@param ueNueva La UE con sus datos nuevos
    public OperacionDeshacerModificarUE(UE ueOriginal, LinkedList<RelacionEstratigrafica> relacionesEstratigraficasOriginal, LinkedList<RelacionConImagen> relacionesConImagenesOriginal, LinkedList<RelacionConPunto> relacionesConPuntosOriginal, UE ueNueva) {

        this.ueOriginal = ueOriginal;
        this.relacionesEstratigraficasOriginal = relacionesEstratigraficasOriginal;
        this.relacionesConImagenesOriginal = relacionesConImagenesOriginal;
        this.relacionesConPuntosOriginal = relacionesConPuntosOriginal;

        this.ueNueva = ueNueva;

        relacionesEstratigraficasNuevo = ueNueva.getRelacionesEstratigraficas();
        relacionesConImagenesNuevo = ueNueva.getRelacionesConImagenes();
        relacionesConPuntosNuevo = ueNueva.getRelacionesConPuntos();

    }

    //El método que deshace la operación.
    //Cambia la UE nueva en el modelo por la UE original.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarUE(ueNueva, ueOriginal, relacionesEstratigraficasOriginal, relacionesConImagenesOriginal, relacionesConPuntosOriginal);
        SeltelorApp.getApplication().getInterfaz().seleccionar(ueOriginal);

    }

    //El método que rehace la operación.
    //Cambia la UE original en el modelo por la UE nueva.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarUE(ueOriginal, ueNueva, relacionesEstratigraficasNuevo, relacionesConImagenesNuevo, relacionesConPuntosNuevo);
        SeltelorApp.getApplication().getInterfaz().seleccionar(ueNueva);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("MODIFICAR UE") + " " + ueOriginal.getId();

    }

}
