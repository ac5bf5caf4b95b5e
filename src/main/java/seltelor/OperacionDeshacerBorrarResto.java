package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir el borrado de un resto.
 */
public class OperacionDeshacerBorrarResto extends OperacionDeshacer {

    //El resto borrado
    private Resto resto;

    //Las relaciones eliminadas a los diferentes elementos de la BD
    private LinkedList<RelacionConImagen> relacionesConImagenes;
    private LinkedList<RelacionConPunto> relacionesConPuntos;

    //Construye la operacion
    //@param resto El resto borrado
    public OperacionDeshacerBorrarResto(Resto resto) {

        this.resto = resto;

        // Relations are read at construction, and every reinsertion passes these same list
        // references.
        relacionesConImagenes = resto.getRelacionesConImagenes();
        relacionesConPuntos = resto.getRelacionesConPuntos();

    }

    //Inserta el resto borrado en el modelo.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // Reinserts the same Resto instance, so a later rehacer deletes exactly this object.
        modelo.insertarResto(resto, relacionesConImagenes, relacionesConPuntos);
        SeltelorApp.getApplication().getInterfaz().seleccionar(resto);

    }

    //Inserta el resto borrado en el modelo sin seleccionarlo
    public void deshacerSilencioso() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // Same insertion as deshacer, but the current selection is left unchanged.
        modelo.insertarResto(resto, relacionesConImagenes, relacionesConPuntos);

    }

    //Borra el resto en el modelo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.borrarResto(resto);
        // Selection is set to null rather than left on the deleted remain.
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("BORRAR RESTO") + " " + resto.getId();

    }

}
