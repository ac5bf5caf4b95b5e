package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir la modificación de una muestra.
 */
public class OperacionDeshacerModificarMuestra extends OperacionDeshacer {

    //La muestra con sus datos originales
    private Muestra muestraOriginal;

    //Las relaciones con imagenes con sus datos originales
    private LinkedList<RelacionConImagen> relacionesConImagenesOriginal;

    //Las relaciones con puntos con sus datos originales
    private LinkedList<RelacionConPunto> relacionesConPuntosOriginal;

    //La muestra con sus datos nuevos
    private Muestra muestraNueva;

    //Las relaciones con imagenes con sus datos nuevos
    private LinkedList<RelacionConImagen> relacionesConImagenesNuevo;

    //Las relaciones con puntos con sus datos nuevos
    private LinkedList<RelacionConPunto> relacionesConPuntosNuevo;

    //Construye la operacion
    //@param muestraOriginal La muestra con sus datos originales
    //@param relacionesConImagenesOriginal Las relaciones con imagenes con sus datos originales
    //@param relacionesConPuntosOriginal Las relaciones con puntos con sus datos originales
    //@param muestraNueva La muestra con sus datos nuevos
    public OperacionDeshacerModificarMuestra(Muestra muestraOriginal, LinkedList<RelacionConImagen> relacionesConImagenesOriginal, LinkedList<RelacionConPunto> relacionesConPuntosOriginal, Muestra muestraNueva) {

        this.muestraOriginal = muestraOriginal;
        this.relacionesConImagenesOriginal = relacionesConImagenesOriginal;
        this.relacionesConPuntosOriginal = relacionesConPuntosOriginal;

        this.muestraNueva = muestraNueva;

        relacionesConImagenesNuevo = muestraNueva.getRelacionesConImagenes();
        relacionesConPuntosNuevo = muestraNueva.getRelacionesConPuntos();

    }

    //El método que deshace la operación.
    //Cambia la muestra nueva en el modelo por la muestra original.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarMuestra(muestraNueva, muestraOriginal, relacionesConImagenesOriginal, relacionesConPuntosOriginal);
        SeltelorApp.getApplication().getInterfaz().seleccionar(muestraOriginal);

    }

    //El método que rehace la operación.
    //Cambia la muestra original en el modelo por la muestra nueva.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarMuestra(muestraOriginal, muestraNueva, relacionesConImagenesNuevo, relacionesConPuntosNuevo);
        SeltelorApp.getApplication().getInterfaz().seleccionar(muestraNueva);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("MODIFICAR MUESTRA") + " " + muestraOriginal.getId();

    }

}
