/*
 * Shows remains (Resto objects) as table rows, one row per identifier in a list. mostrar sets that
 * list and the row count, and each cell read looks up that row's Resto in the application model by
 * id, then picks one of fourteen attributes. Column headers come from Traductor, and copiarCSV
 * puts every current row on the system clipboard as tab-separated text. mostrar must run before
 * any row is read, since ids starts unset.
 */
package seltelor;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;

public class ModeloTablaRestos extends ModeloTablaElementos {

    // ---------------------------------------------------------------
    // atributos
    // ---------------------------------------------------------------

    private Integer numFilas = 0;
    /**
     * Row order follows this list: row i shows the Resto whose id sits at index i.
     */
    private LinkedList<String> ids;

    // ---------------------------------------------------------------
    // metodos
    // ---------------------------------------------------------------

    public void mostrar( LinkedList<String> ids ) {

        this.ids = ids;
        // The count is taken once here, so a change made later to the same list only shows after
        // mostrar is called again.
        numFilas = ids.size();

        // notificar a los oyentes
        actualizar();
    }


    public Resto obtener( int fila ) {

        String id = ids.get(fila);
        // Nothing is kept in this class but the id, so every cell read goes back to the
        // application model for the Resto.
        return SeltelorApp.getApplication().getModelo().getResto(id);

    }

    public Integer posicion( ElementoConFicha elemento ) {

        // Gives -1 (from indexOf) when the element's id is not among the shown rows; for ids [a,
        // b], an element with id c gives -1.
        return ids.indexOf(elemento.getId());
    }

    public int getColumnCount() {

        // Must stay equal to the number of cases (0 to 13) in getValueAt and getColumnName.
        return 14;
    }

    public int getRowCount() {

        return numFilas;
    }

    public Object getValueAt( int rowIndex, int columnIndex ) {

        Resto resto = obtener(rowIndex);

        switch (columnIndex) {
            case 0:  return resto.getId().toString();
            case 1:  return resto.getFecha().toString();
            case 2:  return resto.getResponsable();
            case 3:  return resto.getIdUE().toString();
            case 4:  return resto.getIdCuadro();
            case 5:  return resto.getTipo();
            case 6:  return resto.getSubtipo();
            case 7:  return resto.getOrientacion();
            case 8:  return resto.getBuzamiento();
            case 9:  return resto.getAlteraciones();
            case 10: return resto.getEstado();
            case 11: return resto.getSigla();
            case 12: return resto.getObservaciones();
            case 13: return resto.getInterpretacion();

            default: return null;
        }
    }

    public Class getColumnClass( int columnIndex ) {

        // Every column is declared as text, whatever the getter behind it returns.
        return String.class;
    }

    public String getColumnName( int columnIndex ) {

        switch (columnIndex) {
            case 0:  return Traductor.get("IDENTIFICADOR");
            case 1:  return Traductor.get("FECHA");
            case 2:  return Traductor.get("RESPONSABLE");
            case 3:  return Traductor.get("UE");
            case 4:  return Traductor.get("CUADRO");
            case 5:  return Traductor.get("TIPO");
            case 6:  return Traductor.get("SUBTIPO");
            case 7:  return Traductor.get("ORIENTACIÓN");
            case 8:  return Traductor.get("BUZAMIENTO");
            case 9:  return Traductor.get("ALTERACIONES");
            case 10: return Traductor.get("ESTADO");
            case 11: return Traductor.get("SIGLA");
            case 12: return Traductor.get("OBSERVACIONES");
            case 13: return Traductor.get("INTERPRETACIÓN");

            default: return null;
        }
    }

    public void copiarCSV() {

        StringBuilder csv = new StringBuilder( );

        // The header row of attribute names comes first, then each row's toCSV output, both using
        // a tab as separator so the text splits into columns when pasted.
        csv.append(Resto.getNombresAtributosCSV("\t"));

        // Rows are copied in displayed order, 0 to numFilas-1; with no rows only the header is
        // copied.
        for ( int fila=0; fila < numFilas; fila++ ) {

            Resto resto = obtener(fila);

            csv.append(resto.toCSV("\t"));
        }

        // copia el texto al portapapeles
        Transferable t = new StringSelection(csv.toString( ));
        Toolkit toolkit = Toolkit.getDefaultToolkit( );
        Clipboard clipboard = toolkit.getSystemClipboard( );
        // A null owner means no callback runs when another program replaces the clipboard
        // contents.
        clipboard.setContents(t, null);

    }

}
