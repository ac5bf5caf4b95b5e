package seltelor;

import javax.swing.table.AbstractTableModel;

/**
 * Base de los modelos de las tablas de elementos
 */
public abstract class ModeloTablaElementos extends AbstractTableModel {

    // Elemento mostrado en una fila
    public abstract ElementoConFicha obtener(int fila);

    // Posición del elemento en la tabla
    public abstract Integer posicion(ElementoConFicha elemento);

    // Copia la tabla al portapapeles
    public abstract void copiarCSV();

    // Notifica a los oyentes que los datos han cambiado
    public void actualizar() {
        fireTableDataChanged();
    }
}
