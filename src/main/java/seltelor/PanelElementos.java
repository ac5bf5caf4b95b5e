/*
 * Abstract base for panels that show a table of elements beside their sheet. Subclasses supply
 * selection, editing, sorting, filtering, export, copy, print, the id list and the element class.
 * The base only switches the wait cursor on and off around work.
 */
package seltelor;

import java.awt.Cursor;
import java.util.LinkedList;

/**
 * Base de los paneles que muestran una tabla de elementos con su ficha
 */
public abstract class PanelElementos extends javax.swing.JPanel {

    public abstract void actualizar();

    public abstract void seleccionar(ElementoConFicha elemento);

    public abstract ElementoConFicha getSeleccionado();

    public abstract void insertar();

    public abstract void eliminar();

    public abstract void modificar();

    public abstract void exportarTabla();

    public abstract void ordenar();

    public abstract void filtrar();

    /**
     * Two filtrar overloads: this one takes the filter text directly, while the other takes no
     * argument.
     */
    public abstract void filtrar(String filtro);

    public abstract Boolean isFiltroActivo();

    public abstract void activarFiltro(Boolean activo);

    public abstract void verRelacionados();

    public abstract String getOrden();

    public abstract String getFiltro();

    public abstract void copiarTabla();

    public abstract void exportarCSV();

    public abstract void copiarFicha();

    public abstract void exportarFicha();

    public abstract void imprimirFicha();

    public abstract LinkedList<String> getIds();

    public abstract Class getClaseElementos();

    // Pone el cursor de espera mientras el panel trabaja
    public void bloquear() {
        // Pair every call with desbloquear, or the wait cursor stays on the panel.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }

    public void desbloquear() {
        // Setting null clears this panel's own cursor, so it shows its parent's cursor again.
        setCursor(null);
    }
}
