package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir el borrado de una muestra.
 */
public class OperacionDeshacerBorrarMuestra extends OperacionDeshacer {

    //La muestra borrada
    private Muestra muestra;

    //Las relaciones eliminadas a los diferentes elementos de la BD
    private LinkedList<RelacionConImagen> relacionesConImagenes;
    private LinkedList<RelacionConPunto> relacionesConPuntos;

    //Construye la operacion
    //@param muestra La muestra borrada
    public OperacionDeshacerBorrarMuestra(Muestra muestra) {

        this.muestra = muestra;

        // Relations are read at construction, and every reinsertion passes these same list
        // references.
        relacionesConImagenes = muestra.getRelacionesConImagenes();
        relacionesConPuntos = muestra.getRelacionesConPuntos();

    }

    //Inserta la muestra borrada en el modelo.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // Reinserts the same Muestra instance, so a later rehacer deletes exactly this object.
        modelo.insertarMuestra(muestra, relacionesConImagenes, relacionesConPuntos);
        SeltelorApp.getApplication().getInterfaz().seleccionar(muestra);

    }

    //Inserta la muestra borrada en el modelo sin seleccionarla
    public void deshacerSilencioso() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // Same insertion as deshacer, but the current selection is left unchanged.
        modelo.insertarMuestra(muestra, relacionesConImagenes, relacionesConPuntos);

    }

    //Borra la muestra en el modelo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.borrarMuestra(muestra);
        // Selection is set to null rather than left on the deleted sample.
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("BORRAR MUESTRA") + " " + muestra.getId();

    }

}
