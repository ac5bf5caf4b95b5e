package seltelor;

import java.util.LinkedList;

/**
 * Pide el nombre de un cuadro nuevo y su UE, con el diálogo de relación con cuadro
 */
public class DialogoPedirCuadro extends DialogoPedirRelacionConCuadro {

    public DialogoPedirCuadro(Modelo modelo) {
        super();
    }

    public void mostrar() {
        mostrar(Punto.class, new LinkedList<Cuadro>());
    }

    public Cuadro getCuadro() {
        return getRelacion() == null ? null : getRelacion().getCuadro();
    }
}
