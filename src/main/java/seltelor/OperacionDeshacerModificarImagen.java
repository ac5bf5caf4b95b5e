package seltelor;

import java.util.LinkedList;

//Se encarga de llamar a los métodos necesarios para deshacer y rehacer la modificación de una imagen.
public class OperacionDeshacerModificarImagen extends OperacionDeshacer {

    //La imagen con sus datos originales
    private Imagen imagenOriginal;

    //Las relaciones con los diferentes elementos de la BD con sus datos originales
    private LinkedList<RelacionConUE> relacionesConUEsOriginal;
    private LinkedList<RelacionConCuadro> relacionesConCuadrosOriginal;
    private LinkedList<RelacionConResto> relacionesConRestosOriginal;
    private LinkedList<RelacionConMuestra> relacionesConMuestrasOriginal;
    private LinkedList<RelacionConPunto> relacionesConPuntosOriginal;

    //El archivo binario original de la imagen
    private byte[] archivoOriginal;

    //La imagen con sus datos nuevos
    private Imagen imagenNueva;

    //Las relaciones con los diferentes elementos de la BD con sus datos nuevos
    private LinkedList<RelacionConUE> relacionesConUEsNueva;
    private LinkedList<RelacionConCuadro> relacionesConCuadrosNueva;
    private LinkedList<RelacionConResto> relacionesConRestosNueva;
    private LinkedList<RelacionConMuestra> relacionesConMuestrasNueva;
    private LinkedList<RelacionConPunto> relacionesConPuntosNueva;

    //El archivo binario nuevo de la imagen
    private byte[] archivoNueva;

    //Construye la operacion
    //@param imagenOriginal La imagen con sus datos originales
    //@param relacionesConUEsOriginal Las relaciones con U.E.s con sus datos originales
    //@param relacionesConCuadrosOriginal Las relaciones con cuadros con sus datos originales
    //@param relacionesConRestosOriginal Las relaciones con restos con sus datos originales
    //@param relacionesConMuestrasOriginal Las relaciones con muestras con sus datos originales
    //@param relacionesConPuntosOriginal Las relaciones con puntos con sus datos originales
    //@param archivoOriginal El archivo binario original de la imagen
    //@param imagenNueva La imagen con sus datos nuevos
    public OperacionDeshacerModificarImagen(Imagen imagenOriginal, LinkedList<RelacionConUE> relacionesConUEsOriginal, LinkedList<RelacionConCuadro> relacionesConCuadrosOriginal, LinkedList<RelacionConResto> relacionesConRestosOriginal, LinkedList<RelacionConMuestra> relacionesConMuestrasOriginal, LinkedList<RelacionConPunto> relacionesConPuntosOriginal, byte[] archivoOriginal, Imagen imagenNueva) {

        this.imagenOriginal = imagenOriginal;
        this.relacionesConUEsOriginal = relacionesConUEsOriginal;
        this.relacionesConCuadrosOriginal = relacionesConCuadrosOriginal;
        this.relacionesConRestosOriginal = relacionesConRestosOriginal;
        this.relacionesConMuestrasOriginal = relacionesConMuestrasOriginal;
        this.relacionesConPuntosOriginal = relacionesConPuntosOriginal;
        this.archivoOriginal = archivoOriginal;

        this.imagenNueva = imagenNueva;

        relacionesConUEsNueva = imagenNueva.getRelacionesConUEs();
        relacionesConCuadrosNueva = imagenNueva.getRelacionesConCuadros();
        relacionesConRestosNueva = imagenNueva.getRelacionesConRestos();
        relacionesConMuestrasNueva = imagenNueva.getRelacionesConMuestras();
        relacionesConPuntosNueva = imagenNueva.getRelacionesConPuntos();
        archivoNueva = imagenNueva.getBytes();

    }

    //El método que deshace la operación.
    //Cambia la imagen nueva en el modelo por la imagen original.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarImagen(imagenNueva, imagenOriginal, relacionesConUEsOriginal, relacionesConCuadrosOriginal, relacionesConRestosOriginal, relacionesConMuestrasOriginal, relacionesConPuntosOriginal, archivoOriginal);
        SeltelorApp.getApplication().getInterfaz().seleccionar(imagenOriginal);

    }

    //El método que rehace la operación.
    //Cambia la imagen original en el modelo por la imagen nueva.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarImagen(imagenOriginal, imagenNueva, relacionesConUEsNueva, relacionesConCuadrosNueva, relacionesConRestosNueva, relacionesConMuestrasNueva, relacionesConPuntosNueva, archivoNueva);
        SeltelorApp.getApplication().getInterfaz().seleccionar(imagenNueva);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("MODIFICAR IMAGEN") + " " + imagenOriginal.getId();

    }

}
