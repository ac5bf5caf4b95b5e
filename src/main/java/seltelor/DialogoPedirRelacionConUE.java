/*
 * Dialog that offers the U.E. an element can be related to and turns the chosen id and comment
 * into a RelacionConUE. The caller supplies the candidate ids.
 */
package seltelor;

import java.util.LinkedList;

public class DialogoPedirRelacionConUE extends DialogoPedirRelacionConElemento<RelacionConUE> {

    public DialogoPedirRelacionConUE() {
        super("iconoUE.png");
    }

    public void mostrar (Class elemento, LinkedList<String> idsPosibles) {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        // Only Imagen gets suggestions from the model. Every other class passes null, with the
        // last message for elements that cannot be related to a U.E.
        mostrar(idsPosibles, "NO HAY U.E. RELACIONABLES.",
                elemento == Imagen.class ? modelo.getSugerenciasRelacionUEImagen() : null,
                "NO ES POSIBLE RELACIONAR ESTE TIPO DE ELEMENTO CON UNA U.E.");
    }

    @Override
    protected RelacionConUE crearRelacion(String id, String comentario) {
        return new RelacionConUE(id, comentario);
    }
}
