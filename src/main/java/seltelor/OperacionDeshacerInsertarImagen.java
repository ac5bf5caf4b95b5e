package seltelor;

import java.util.LinkedList;

//Se encarga de llamar a los métodos necesarios para deshacer y rehacer el insertado de una imagen en la BD
public class OperacionDeshacerInsertarImagen extends OperacionDeshacer {

    //La imagen insertada
    private Imagen imagen;

    //Las relaciones insertadas a los diferentes elementos de la BD
    private LinkedList<RelacionConUE> relacionesConUEs;
    private LinkedList<RelacionConCuadro> relacionesConCuadros;
    private LinkedList<RelacionConResto> relacionesConRestos;
    private LinkedList<RelacionConMuestra> relacionesConMuestras;
    private LinkedList<RelacionConPunto> relacionesConPuntos;

    //El archivo binario de la imagen
    private byte[] archivo;

    //Construye la operacion
    //@param imagen La imagen insertada
    public OperacionDeshacerInsertarImagen(Imagen imagen) {

        this.imagen = imagen;

        relacionesConUEs = imagen.getRelacionesConUEs();
        relacionesConCuadros = imagen.getRelacionesConCuadros();
        relacionesConRestos = imagen.getRelacionesConRestos();
        relacionesConMuestras = imagen.getRelacionesConMuestras();
        relacionesConPuntos = imagen.getRelacionesConPuntos();

        archivo = imagen.getBytes();

    }

    //El método que deshace la operación.
    //Borra la imagen en el modelo.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.borrarImagen(imagen);
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //El método que rehace la operación.
    //Inserta la imagen en el modelo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.insertarImagen(imagen, relacionesConUEs, relacionesConCuadros, relacionesConRestos, relacionesConMuestras, relacionesConPuntos, archivo);
        SeltelorApp.getApplication().getInterfaz().seleccionar(imagen);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("INSERTAR IMAGEN") + " " + imagen.getId();

    }

}
