/*
 * Dialog that offers the restos an element can be related to and turns the chosen id and comment
 * into a RelacionConResto. The caller supplies the candidate ids.
 */
package seltelor;

import java.util.LinkedList;

public class DialogoPedirRelacionConResto extends DialogoPedirRelacionConElemento<RelacionConResto> {

    public DialogoPedirRelacionConResto() {
        super("iconoResto.png");
    }

    public void mostrar (Class elemento, LinkedList<String> idsPosibles) {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        // Suggestions come from the model only when the element class is Imagen. Every other class
        // passes null, with the last message for elements that cannot be related to a resto.
        mostrar(idsPosibles, "NO HAY RESTOS RELACIONABLES.",
                elemento == Imagen.class ? modelo.getSugerenciasRelacionRestoImagen() : null,
                "NO ES POSIBLE RELACIONAR ESTE TIPO DE ELEMENTO CON UN RESTO.");
    }

    @Override
    protected RelacionConResto crearRelacion(String id, String comentario) {
        return new RelacionConResto(id, comentario);
    }
}
