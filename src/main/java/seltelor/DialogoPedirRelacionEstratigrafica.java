/*
 * Dialog for stratigraphic relations between U.E. It offers every U.E. id not already related, and
 * the user picks a relation type instead of typing a comment.
 */
package seltelor;

import java.util.LinkedList;

public class DialogoPedirRelacionEstratigrafica extends DialogoPedirRelacionConElemento<RelacionEstratigrafica> {

    public DialogoPedirRelacionEstratigrafica() {
        super("iconoUE.png");
        // en lugar de comentario se elige el tipo de relación
        campoComentario.setEditable(false);
    }

    public void mostrar (LinkedList<RelacionEstratigrafica> existentes) {
        LinkedList<String> idsPosibles = SeltelorApp.getApplication().getModelo().getIdsUEs();
        for (RelacionEstratigrafica r : existentes) {
            // Removes ids that already have a relation so they are not offered again. This edits
            // the list that getIdsUEs returned.
            idsPosibles.remove(r.getIdObjeto());
        }
        // The relation types take the suggestions slot, and no second message is passed.
        mostrar(idsPosibles, "NO HAY U.E. RELACIONABLES.", RelacionEstratigrafica.getTiposPosibles(), null);
    }

    @Override
    protected RelacionEstratigrafica crearRelacion(String id, String tipo) {
        // The second argument carries the chosen type, not a comment. The constructor takes the
        // type before the id.
        return new RelacionEstratigrafica(tipo, id);
    }
}
