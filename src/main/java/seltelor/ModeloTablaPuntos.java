/*
 * Backs a six-column table of points whose rows are given only as an ordered list of point ids.
 * mostrar stores that list and its size, then notifies listeners. Each cell read resolves its row
 * id to a Punto through the application model at that moment, so the table holds no Punto objects
 * itself. copiarCSV walks the same rows to place a tab-separated copy of them on the system
 * clipboard.
 */
package seltelor;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;

public class ModeloTablaPuntos extends ModeloTablaElementos {

    // ---------------------------------------------------------------
    // atributos
    // ---------------------------------------------------------------

    private Integer numFilas = 0;
    /**
     * Row order of the table. It stays null until mostrar is first called, which causes no lookups
     * while numFilas is still 0 because no row is then requested.
     */
    private LinkedList<String> ids;

    // ---------------------------------------------------------------
    // metodos
    // ---------------------------------------------------------------

    public void mostrar( LinkedList<String> ids ) {

        this.ids = ids;
        // getRowCount returns this cached count, which is only assigned here, so it reflects the
        // list size at the time of this call.
        numFilas = ids.size();

        // notificar a los oyentes
        actualizar();
    }


    public Punto obtener( int fila ) {

        String id = ids.get(fila);
        return SeltelorApp.getApplication().getModelo().getPunto(id);

    }

    public Integer posicion( ElementoConFicha elemento ) {

        // Returns -1 when the element's id is not among the displayed ids, as LinkedList.indexOf
        // does.
        return ids.indexOf(elemento.getId());
    }


    public int getColumnCount() {

        return 6;
    }

    public int getRowCount() {

        return numFilas;
    }

    public Object getValueAt( int rowIndex, int columnIndex ) {

        Punto punto = obtener(rowIndex);

        switch (columnIndex) {
            case 0:  return punto.getId().toString();
            case 1:  return punto.getX();
            case 2:  return punto.getY();
            case 3:  return punto.getZ();
            case 4:  return punto.getReferenciado();
            case 5:  return punto.getComentarioReferencia();
            default: return null;
        }
    }

    public Class getColumnClass( int columnIndex ) {

        return String.class;
    }

    public String getColumnName( int columnIndex ) {

        switch (columnIndex) {
            case 0:  return Traductor.get("IDENTIFICADOR");
            case 1:  return Traductor.get("X");
            case 2:  return Traductor.get("Y");
            case 3:  return Traductor.get("Z");
            case 4:  return Traductor.get("REFERENCIA");
            case 5:  return Traductor.get("DESCRIPCIÓN");

            default: return null;
        }
    }


    public void copiarCSV() {

        StringBuilder csv = new StringBuilder( );

        // Header row first, then one line per displayed row in table order, all using a tab as
        // separator.
        csv.append(Punto.getNombresAtributosCSV("\t"));

        for ( int fila=0; fila < numFilas; fila++ ) {

            Punto punto = obtener(fila);

            csv.append(punto.toCSV("\t"));
        }

        // copia el texto al portapapeles
        Transferable t = new StringSelection(csv.toString( ));
        Toolkit toolkit = Toolkit.getDefaultToolkit( );
        Clipboard clipboard = toolkit.getSystemClipboard( );
        clipboard.setContents(t, null);

    }

}
