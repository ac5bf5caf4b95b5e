/*
 * Picks a sample to relate to an element. Only images get comment suggestions from the model; any
 * other element type gets the "cannot relate" error instead of the dialog.
 */
package seltelor;

import java.util.LinkedList;

public class DialogoPedirRelacionConMuestra extends DialogoPedirRelacionConElemento<RelacionConMuestra> {

    public DialogoPedirRelacionConMuestra() {
        super("iconoMuestra.png");
    }

    public void mostrar (Class elemento, LinkedList<String> idsPosibles) {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        mostrar(idsPosibles, "NO HAY MUESTRAS RELACIONABLES.",
                elemento == Imagen.class ? modelo.getSugerenciasRelacionMuestraImagen() : null,
                "NO ES POSIBLE RELACIONAR ESTE TIPO DE ELEMENTO CON UNA MUESTRA.");
    }

    @Override
    protected RelacionConMuestra crearRelacion(String id, String comentario) {
        return new RelacionConMuestra(id, comentario);
    }
}
