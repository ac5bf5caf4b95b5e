/*
 * Swing list whose tooltips come from the relation object under the mouse pointer. getToolTipText
 * finds the row nearest the pointer, reads the model element there and picks its tooltip by exact
 * runtime class; seleccionarUltimoElemento selects the last row and scrolls to it.
 */
package seltelor;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;

public class JListRelaciones extends JList
{
    @Override
    public String getToolTipText(MouseEvent e)
    {
        String texto = null;
        Object o;
        // JList.locationToIndex returns the nearest row, not only the row the pointer is inside,
        // so hovering below the last entry still shows that entry's tooltip; -1 comes back only
        // for an empty model.
        int fila = locationToIndex(e.getPoint());
        if (fila == -1)
            return null;
        o = getModel().getElementAt(fila);

        // Classes are compared with ==, so a subclass of these relation types matches no branch
        // and gives no tooltip. This test stands outside the else-if chain below, and a
        // RelacionConUE passes through that chain without changing texto.
        if (o.getClass() == RelacionConUE.class)
        {
            RelacionConUE relacion = ((RelacionConUE)o);
            if (relacion == null)
                return null;
            texto = relacion.getToolTip();
        }
        if (o.getClass() == RelacionConCuadro.class)
        {
            RelacionConCuadro relacion = ((RelacionConCuadro)o);
            if (relacion == null)
                return null;
            texto = relacion.getToolTip();
        }
        else if (o.getClass() == RelacionConResto.class)
        {
            RelacionConResto relacion = ((RelacionConResto)o);
            if (relacion == null)
                return null;
            texto = relacion.getToolTip();
        }
        else if (o.getClass() == RelacionConMuestra.class)
        {
            RelacionConMuestra relacion = ((RelacionConMuestra)o);
            if (relacion == null)
                return null;
            texto = relacion.getToolTip();
        }
        else if (o.getClass() == RelacionConImagen.class)
        {
            RelacionConImagen relacion = ((RelacionConImagen)o);
            if (relacion == null)
                return null;
            texto = relacion.getToolTip();
        }
        else if (o.getClass() == RelacionConPunto.class)
        {
            RelacionConPunto relacion = ((RelacionConPunto)o);
            if (relacion == null)
                return null;
            texto = relacion.getToolTip();
        }
        else if (o.getClass() == RelacionEstratigrafica.class)
        {
            RelacionEstratigrafica relacion = ((RelacionEstratigrafica)o);
            if (relacion == null)
                return null;
            texto = relacion.getToolTip();
        }

        // Returning null instead of an empty string makes Swing show no tooltip at all.
        if (texto == null || texto.isEmpty())
            return null;
        else 
            return texto;
    }
    
    // Selecciona el último elemento de la lista
    public void seleccionarUltimoElemento()
    {
        // With five entries fila is 4, and getCellBounds gives that cell's rectangle for
        // scrollRectToVisible.
        int fila = getModel().getSize() - 1;
        Rectangle rectangulo = getCellBounds(fila,fila);
        setSelectedIndex(fila);
        scrollRectToVisible(rectangulo);
    }
}
