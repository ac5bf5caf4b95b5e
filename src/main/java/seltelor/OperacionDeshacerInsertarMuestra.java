package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir la inserción de una muestra.
 */
public class OperacionDeshacerInsertarMuestra extends OperacionDeshacer {

    //La muestra insertada
    private Muestra muestra;

    //Las relaciones insertadas a los diferentes elementos de la BD
    private LinkedList<RelacionConImagen> relacionesConImagenes;
    private LinkedList<RelacionConPunto> relacionesConPuntos;

    //Construye la operacion
    //@param muestra La muestra insertada
    public OperacionDeshacerInsertarMuestra(Muestra muestra) {

        this.muestra = muestra;

        // Relations are read at construction, so rehacer reinserts with these same list
        // references.
        relacionesConImagenes = muestra.getRelacionesConImagenes();
        relacionesConPuntos = muestra.getRelacionesConPuntos();

    }

    //Borra la muestra en el modelo.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // Undoing an insertion is a deletion, and the selection moves to null instead of staying
        // on the removed sample.
        modelo.borrarMuestra(muestra);
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //Inserta la muestra en el modelo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // Redo reinserts the same instance with the captured relations and selects it again.
        modelo.insertarMuestra(muestra, relacionesConImagenes, relacionesConPuntos);
        SeltelorApp.getApplication().getInterfaz().seleccionar(muestra);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("INSERTAR MUESTRA") + " " + muestra.getId();

    }

}
