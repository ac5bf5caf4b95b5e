/*
 * Table model that lists images by id and fetches each Imagen from the application model whenever
 * a row is read. mostrar stores the id list and its size, and getRowCount, getValueAt and posicion
 * then work against that list. copiarCSV writes a header and every shown row to the system
 * clipboard.
 */
package seltelor;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.LinkedList;

public class ModeloTablaImagenes extends ModeloTablaElementos
{
    /**
     * Set only in mostrar, so it stays 0 while ids is null, and it does not follow later changes
     * to the list until mostrar runs again.
     */
    private Integer numFilas = 0;
    private LinkedList<String> ids;

    // Muestra las imágenes incluidas en la colección
    public void mostrar(LinkedList<String> ids)
    {
        this.ids = ids;
        numFilas = ids.size();
        actualizar();
    }

    @Override
    public Imagen obtener(int fila)
    {
        String id;
        id = ids.get(fila);
        // Each call goes back to the application model, so a row shows whatever that model returns
        // at the moment it is read.
        return SeltelorApp.getApplication().getModelo().getImagen(id);
    }
    
    // Posición del elemento en la tabla
    @Override
        public Integer posicion(ElementoConFicha elemento)
    {
        // Compares by id and gives -1 when the element's id is not in the shown list.
        return ids.indexOf(elemento.getId());
    }
    
    @Override
    public int getRowCount() {return numFilas;}

    // IDENTIFICADOR, Fecha, Responsable, Tipo, Subtipo, Archivo, Orientación, Instrumento, Descripción
    @Override
    public int getColumnCount() {return 9;}

    @Override
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        Imagen imagen = obtener(rowIndex);
        switch (columnIndex)
        {
            case 0: return imagen.getId().toString();
            case 1: return imagen.getFecha().toString();
            case 2: return imagen.getResponsable();
            case 3: return imagen.getTipo();
            case 4: return imagen.getSubtipo();
            // The Archivo column shows the availability flag, and getColumnClass declares it
            // Boolean so a JTable draws its default check box.
            case 5: return imagen.getDisponible();
            case 6: return imagen.getOrientacion();
            case 7: return imagen.getInstrumento();
            case 8: return imagen.getDescripcion();
            default: return null;
        }
    }

    @Override
    public Class getColumnClass(int columnIndex)
    {
        if (columnIndex == 5)
            return Boolean.class;
        else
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
            case 3: return Traductor.get("TIPO");
            case 4: return Traductor.get("SUBTIPO");
            case 5: return Traductor.get("ARCHIVO");
            case 6: return Traductor.get("ORIENTACIÓN");
            case 7: return Traductor.get("INSTRUMENTO");
            case 8: return Traductor.get("DESCRIPCIÓN");
            default: return null;
        }
    }

    @Override
    public void copiarCSV()
    {
        StringBuilder csv = new StringBuilder();
        Imagen imagen;
        
        csv.append(Imagen.getNombresAtributosCSV(Globales.separadorCSV));
        // Loops up to numFilas, the same count getRowCount reports, and appends each row's text
        // exactly as toCSV returns it.
        for (int fila=0;fila<numFilas;fila++)
        {
            imagen = obtener(fila);
            csv.append(imagen.toCSV(Globales.separadorCSV));
        }
        // Copia el string al portapapeles
        Transferable t = new StringSelection(csv.toString());
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Clipboard clipboard = toolkit.getSystemClipboard();
        // With a null owner, no callback is made when another program later replaces the clipboard
        // contents.
        clipboard.setContents(t, null);
    }
}
