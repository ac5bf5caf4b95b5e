/*
 * Shows excavation units (UE objects) as table rows, one row per identifier in a list. mostrar
 * sets the list and row count, and each cell read resolves the row's id through the application
 * model and returns one of thirteen attributes. Headers are translated through Traductor, and
 * copiarCSV copies all current rows to the system clipboard as tab-separated text. mostrar must be
 * called before any row is read, as ids starts unset.
 */
package seltelor;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;

public class ModeloTablaUEs extends ModeloTablaElementos {

    // ---------------------------------------------------------------
    // atributos
    // ---------------------------------------------------------------

    private Integer numFilas = 0;
    /**
     * Index i of this list is the id shown on row i.
     */
    private LinkedList<String> ids;

    // ---------------------------------------------------------------
    // metodos
    // ---------------------------------------------------------------

    public void mostrar( LinkedList<String> ids ) {

        this.ids = ids;
        // The row count is fixed at this call; after the caller changes the same list, mostrar
        // must run again for the table to see it.
        numFilas = ids.size();

        // notificar a los oyentes
        actualizar();
    }

    
    public UE obtener( int fila ) {

        String id = ids.get(fila);
        // Only ids are held here, so each call fetches the UE from the application model.
        return SeltelorApp.getApplication().getModelo().getUE(id);
        
    }

    public Integer posicion( ElementoConFicha elemento ) {

        // Returns -1 when the element's id is not in the shown list, for example ids [x, y] and id
        // z.
        return ids.indexOf(elemento.getId());
    }


    public int getColumnCount() {

        // Must equal the thirteen cases (0 to 12) handled in getValueAt and getColumnName.
        return 13;
    }

    public int getRowCount() {

        return numFilas;
    }

    public Object getValueAt( int rowIndex, int columnIndex ) {

        UE ue = obtener(rowIndex);

        switch (columnIndex) {
            case 0:  return ue.getId().toString();
            case 1:  return ue.getFecha().toString();
            case 2:  return ue.getResponsable();
            case 3:  return ue.getCata();
            case 4:  return ue.getArea();
            case 5:  return ue.getSector();
            case 6:  return ue.getTipo();
            case 7:  return ue.getSubtipo();
            case 8:  return ue.getAntropica();
            case 9:  return ue.getBuzamiento();
            case 10: return ue.getObservaciones();
            case 11: return ue.getInterpretacion();
            case 12: return ue.getMateriales();

            default: return null;
        }
    }

    public Class getColumnClass( int columnIndex ) {

        // All columns are declared as text.
        return String.class;
    }

    public String getColumnName( int columnIndex ) {

        switch (columnIndex) {
            case 0:  return Traductor.get("IDENTIFICADOR");
            case 1:  return Traductor.get("FECHA");
            case 2:  return Traductor.get("RESPONSABLE");
            case 3:  return Traductor.get("CATA");
            case 4:  return Traductor.get("ÁREA");
            case 5:  return Traductor.get("SECTOR");
            case 6:  return Traductor.get("TIPO");
            case 7:  return Traductor.get("SUBTIPO");
            case 8:  return Traductor.get("ANTRÓPICA");
            case 9:  return Traductor.get("BUZAMIENTO");
            case 10: return Traductor.get("OBSERVACIONES");
            case 11: return Traductor.get("INTERPRETACIÓN");
            case 12: return Traductor.get("MATERIALES");

            default: return null;
        }
    }

    
    public void copiarCSV() {

        StringBuilder csv = new StringBuilder( );

        // The header of attribute names goes first, then each row's toCSV text, both with a tab
        // separator, so a spreadsheet splits the values into columns.
        csv.append(UE.getNombresAtributosCSV("\t"));

        // Follows displayed row order; an empty table copies just the header.
        for ( int fila=0; fila < numFilas; fila++ ) {

            UE ue = obtener(fila);

            csv.append(ue.toCSV("\t"));
        }

        // copia el texto al portapapeles
        Transferable t = new StringSelection(csv.toString( ));
        Toolkit toolkit = Toolkit.getDefaultToolkit( );
        Clipboard clipboard = toolkit.getSystemClipboard( );
        // A null owner means nothing is told when the clipboard is later overwritten.
        clipboard.setContents(t, null);
        
    }

}
