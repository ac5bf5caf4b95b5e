/*
 * Shows a list of Muestras by id in a table: mostrar stores the ids and the row count, and each
 * cell read turns the row's id into a Muestra through the application model, so no Muestra objects
 * are kept here. All eleven columns are declared as String, and copiarCSV puts a header plus every
 * row on the system clipboard, separated by tabs.
 */
package seltelor;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;

public class ModeloTablaMuestras extends ModeloTablaElementos
{
	/**
	 * Kept apart from ids and set only in mostrar; before the first mostrar it is 0 while ids is
	 * still null, so no row is ever requested.
	 */
	private Integer numFilas = 0;
	private LinkedList<String> ids;

        // Muestra las muestras incluidas en la colección
	public void mostrar(LinkedList<String> ids)
	{
		// The list is stored by reference, and actualizar runs only after both fields are set, so
		// the refresh sees the new row count.
		this.ids = ids;
		numFilas = ids.size();
		actualizar();
	}

        @Override
        public Muestra obtener(int fila)
	{
		String id;
		id = ids.get(fila);
		// getValueAt calls this for every cell, so one row costs eleven lookups in the model.
		return SeltelorApp.getApplication().getModelo().getMuestra(id);
	}
        
        // Posición del elemento en la tabla
        @Override
	public Integer posicion(ElementoConFicha elemento)
	{
		// Returns -1 when the element's id is not in the displayed list.
		return ids.indexOf(elemento.getId());
	}

        // IDENTIFICADOR, Fecha, Responsable, UE, Cuadro, Tipo, Subtipo, Alteraciones, Estado, Peso, Observaciones
        @Override
	public int getColumnCount() {return 11;}

        @Override
	public int getRowCount() {return numFilas;}

        @Override
        public Object getValueAt(int rowIndex, int columnIndex)
	{
		Muestra muestra = obtener(rowIndex);
		// Column indexes must match getColumnName; the id and the UE id are turned into text with
		// toString, so a null in either throws.
		switch (columnIndex)
		{
			case 0: return muestra.getId().toString();
			case 1: return muestra.getFecha().toString();
			case 2: return muestra.getResponsable();
			case 3: return muestra.getIdUE().toString();
			case 4: return muestra.getIdCuadro();
			case 5: return muestra.getTipo();
                        case 6: return muestra.getSubtipo();
                        case 7: return muestra.getAlteraciones();
			case 8: return muestra.getEstado();
			case 9: return muestra.getPeso();
			case 10: return muestra.getObservaciones();
			default: return null;
		}
	}
        
        @Override
	public Class getColumnClass(int columnIndex)
        {
            return String.class;
        }

        @Override
	public String getColumnName(int columnIndex)
	{
		switch (columnIndex)
		{
			case 0: return Traductor.get("IDENTIFICADOR");
			case 1: return Traductor.get("FECHA");
			case 2: return Traductor.get("RESPONSABLE");
			case 3: return Traductor.get("UE");
			case 4: return Traductor.get("CUADRO");
			case 5: return Traductor.get("TIPO");
                        case 6: return Traductor.get("SUBTIPO");
                        case 7: return Traductor.get("ALTERACIONES");
			case 8: return Traductor.get("ESTADO");
			case 9: return Traductor.get("PESO");
			case 10: return Traductor.get("OBSERVACIONES");
			default: return null;
		}
	}

        @Override
	public void copiarCSV()
	{
		StringBuilder csv = new StringBuilder();
		Muestra muestra;

		// Header first, then one row per displayed Muestra; each row brings its own line break
		// from toCSV.
		csv.append(Muestra.getNombresAtributosCSV(Globales.separadorCSV));
		for (int fila=0;fila<numFilas;fila++)
		{
			muestra = obtener(fila);
			csv.append(muestra.toCSV(Globales.separadorCSV));
		}
		// Copia el string al portapapeles
		Transferable t = new StringSelection(csv.toString());
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Clipboard clipboard = toolkit.getSystemClipboard();
		// No owner is given, so nothing is notified when another program replaces the clipboard
		// contents.
		clipboard.setContents(t, null);
	}
}
