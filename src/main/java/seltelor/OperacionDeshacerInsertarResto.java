package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir la inserción de un resto.
 */
public class OperacionDeshacerInsertarResto extends OperacionDeshacer {

    //El resto insertado
    private Resto resto;

    //Las relaciones insertadas a los diferentes elementos de la BD
    private LinkedList<RelacionConImagen> relacionesConImagenes;
    private LinkedList<RelacionConPunto> relacionesConPuntos;

    //Construye la operacion
    //@param resto El resto insertado
    public OperacionDeshacerInsertarResto(Resto resto) {

        this.resto = resto;

        // Relations are read at construction, so rehacer reinserts with these same list
        // references.
        relacionesConImagenes = resto.getRelacionesConImagenes();
        relacionesConPuntos = resto.getRelacionesConPuntos();

    }

    //Borra el resto en el modelo.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // Undoing an insertion is a deletion, and the selection moves to null instead of staying
        // on the removed remain.
        modelo.borrarResto(resto);
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //Inserta el resto en el modelo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // Redo reinserts the same instance with the captured relations and selects it again.
        modelo.insertarResto(resto, relacionesConImagenes, relacionesConPuntos);
        SeltelorApp.getApplication().getInterfaz().seleccionar(resto);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("INSERTAR RESTO") + " " + resto.getId();

    }

}
