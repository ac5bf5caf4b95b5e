package seltelor;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

/**
 *  Esta clase define el comportamiento de cualquier 
 *  tabla donde se muestren elementos con ficha
 */
public class TablaElementos extends JTable {
    
    private ModeloTablaElementos modelo; // Modelo asociado a la tabla
    private JPopupMenu menuContextual = new JPopupMenu(); // Menu contextual asociado a la tabla
    private JMenuItem menuItemModificar, menuItemEliminar, menuItemCopiar, menuItemExportar; // Items del menu contextual
      
    /**
     *  Constructor
     * 
     *  @param modelo ModeloTablaElementos asociado a la tabla
     */ 
    public TablaElementos(ModeloTablaElementos modelo) {
        
        this.modelo = modelo; // Guardamos el modelo de la tabla
        setModel(modelo); // Asociamos el modelo a la tabla
        
        colocarComponentes(); // Damos el aspecto inicial a la tabla
        prepararMenuContextual(); // Asociamos el menu contextual a la tabla
        prepararAccionesRaton(); // Preparamos la tabla para ratón
        prepararAccionesTeclado(); // Preparamos la tabla para teclado   
    }
    
    
    /**
     *  Coloca los componentes de la tabla en su situación original
     */
    private void colocarComponentes() {
        
        getTableHeader().setReorderingAllowed(false); // Anulamos el poder intercambiar las columnas de la tabla
        setAutoCreateRowSorter(false); // Anulamos la capacidad de cambiar el orden de las filas
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // Sólo se puede seleccionar una fila a la vez
        setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS); // Autoajustamos las columnas
        for(int i=0; i<this.getColumnCount(); i++) { // Mientras hayan columnas
            getColumnModel().getColumn(i).setMinWidth(0);
            getColumnModel().getColumn(i).setPreferredWidth(90); 
            getColumnModel().getColumn(i).setMaxWidth(3000);
        }
        getTableHeader().setFont(new Font("Arial",Font.BOLD,13));
    }    
   
    
    /**
     *  Prepara el menu contextual de la tabla
     */
    private void prepararMenuContextual() {

        menuItemModificar = new JMenuItem(Traductor.get("EDITAR REGISTRO")); // Modificar
        menuItemEliminar = new JMenuItem(Traductor.get("BORRAR REGISTRO")); // Eliminar
        menuItemCopiar = new JMenuItem(Traductor.get("COPIAR TABLA")); // Copiar en formato CSV        
        menuItemExportar = new JMenuItem(Traductor.get("EXPORTAR TABLA")); // Exportar a formato compatible con las hojas de estilo de Ofimática
        menuItemModificar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                modificar();
            }
        });
        menuItemEliminar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                eliminar();
            }
        });
        menuItemCopiar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                copiarCSV();
            }
        });
        menuItemExportar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                SeltelorApp.getApplication().getInterfaz().exportarCSV();
            }
        });
        menuContextual.add(menuItemModificar);
        menuContextual.add(menuItemEliminar);
        menuContextual.add(new JSeparator());
        menuContextual.add(menuItemCopiar);
        menuContextual.add(menuItemExportar);
    }
    
    
    /**
     *  Prepara las acciones generadas al pulsar el ratón 
     *  sobre la tabla
     */
    private void prepararAccionesRaton() {
        addMouseListener(new MouseAdapter() { // Si pulsamos con el ratón sobre la tabla
            int fila=0;
            public void mousePressed(MouseEvent me) {
                fila = rowAtPoint(me.getPoint()); // Seleccionamos la fila bajo el puntero del ratón
                if(fila==-1) return; // Si no hay fila bajo el puntero no hacemos nada
                setRowSelectionInterval(fila,fila); // Seleccionamos la fila de la tabla
                mostrar();
                if(SwingUtilities.isRightMouseButton(me)) { // Si el botón pulsado es el derecho
                    menuContextual.show(me.getComponent(),me.getX(),me.getY()); // Mostramos el menu contextual
                } else { // Si el botón es el izquierdo, y se ha pulsado dos veces se procede a EDITAR
                    if(SwingUtilities.isLeftMouseButton(me) && me.getClickCount()==2) {     
                        modificar();
                    }
                }
                me.consume();
            }
            public void mouseReleased(MouseEvent me) {
                if(fila!=rowAtPoint(me.getPoint())) {
                    mousePressed(me);
                } 
            }
        });
    }
    
    
    /**
     *  Prepara las acciones generadas al pulsar sobre la tabla teclas
     *  especiales como supr o flechas
     */
    private void prepararAccionesTeclado() {
        
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent evt) {
                // If the key is ENTER, then edit the selected unidad
                if(evt.getKeyCode()==KeyEvent.VK_ENTER) {
                    modificar();
                    evt.consume();
                } // If the key is the Supr key, then delete the selected unidad
                else if(evt.getKeyCode()==KeyEvent.VK_DELETE) {
                    eliminar();
                    evt.consume();
                } // If the key is END, then select the last element
                else if(evt.getKeyCode()==KeyEvent.VK_END) {
                    seleccionar(modelo.obtener(modelo.getRowCount()-1));
                    evt.consume();
                } // If the key is HOME, then select the first element
                else if(evt.getKeyCode()==KeyEvent.VK_HOME) {
                    seleccionar(modelo.obtener(0));
                    evt.consume();
                }
            }
            @Override
            public void keyReleased(KeyEvent evt) {
                // If the key is UP, DOWN, then select the new unidad
                if(evt.getKeyCode()==KeyEvent.VK_UP ||
                   evt.getKeyCode()==KeyEvent.VK_DOWN ||
                   evt.getKeyCode()==KeyEvent.VK_PAGE_UP ||
                   evt.getKeyCode()==KeyEvent.VK_PAGE_DOWN ||
                   evt.getKeyCode()==KeyEvent.VK_END ||
                   evt.getKeyCode()==KeyEvent.VK_HOME
                ) {
                    mostrar();
                }
                evt.consume();
            }
        });        
    }
    
    
    /**
     *  Establece el ancho mínimo de las columnas a cero a partir
     *  de cierta columna dada
     * 
     * @param columna Número de columna a partir de la cual a ser fijada a mínimo = 0
     */
    public void resumir(int columna) {
        for(int i=columna; i<modelo.getColumnCount(); i++) {
            TableColumn col = getColumnModel().getColumn(i);
            col.setMinWidth(0);
            col.setMaxWidth(0);
            col = getTableHeader().getColumnModel().getColumn(i);
            col.setMinWidth(0);
            col.setMaxWidth(0);
         }
         getTableHeader().resizeAndRepaint();
     } 
    
    
    /**
     *  Establece un ancho modero y uniforme a las columnas de la tabla
     */
    public void detallar() {        
        for(int i=0; i<getColumnCount(); i++) {
            TableColumn columna = getColumnModel().getColumn(i);
            columna.setMinWidth(0);
            columna.setMaxWidth(3000);
            columna.setPreferredWidth(90);
            columna = getTableHeader().getColumnModel().getColumn(i);
            columna.setMinWidth(0);
            columna.setMaxWidth(3000);
            columna.setPreferredWidth(90);
         }
         getTableHeader().resizeAndRepaint();
    }
    

    /**
     *  Selecciona el elemento dado que está contenido en esta tabla
     * 
     *  @param elemento Elemento con ficha que se buscará para deje seleccionado
     */
    public void seleccionar(ElementoConFicha elemento) {      
        
        // Si no hay elemento lo tomamos como no hecho
        if(elemento==null) return;
        
        int fila = modelo.posicion(elemento); // Obtenemos su posición en la tabla
        int columna = getSelectedColumn(); // Nos mantenemos en la columna activa
        
        // Si la fila no existe lo tomamos como no hecho
        if(fila==-1) return;
        
        // Desplazamos la tabla para que esa posición sea visible
        Rectangle rect = getCellRect(fila,columna,true);
        scrollRectToVisible(rect);
        setRowSelectionInterval(fila,fila); // Seleccionamos la fila de la tabla        
    }
    
    
    /**
     *  Retorna el elemento con ficha que está seleccionado en la tabla
     * 
     *  @return Elemento seleccionado, o null si no hay ninguna fila seleccionada
     */
    public ElementoConFicha getSeleccionada() {
        if(getSelectedRow()==-1) return null;
        return modelo.obtener(getSelectedRow());
    }
    
    
    /**
     * Muestra la ficha del elemento seleccionado
     */
    private void mostrar() {
        SeltelorApp.getApplication().getInterfaz().seleccionar(getSeleccionada());
    }
    
    
   
  
    /**
     *  Edita el elemento de la tabla actualmente seleccionado en un cuadro
     *  de diálogo
     */
    public void modificar() {
        SeltelorApp.getApplication().getInterfaz().modificar(getSeleccionada());
    }
    
    
    /**
     *  Elimina el elemento de la tabla actualmente seleccionado
     */
    public void eliminar() {
        SeltelorApp.getApplication().getInterfaz().eliminar(getSeleccionada());     
    }
    
    
    /**
     *  Copiamos la tabla a un formato .CSV compatible con las hojas de 
     *  estilo de las aplicaciones de ofimática
     */
    public void copiarCSV() {
        // Comprobamos que la tabla no sea muy grande, en caso de que lo sea
        // avisamos de que mejor que utilice la opcion exportar a un fichero
        // y mostramos un mensaje de error
        if(modelo.getRowCount()>Globales.maxElemPortapapeles) {
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(),
                    Traductor.get("HAY DEMASIADOS REGISTROS PARA EL PORTAPAPELES.")+"\n"+
                    Traductor.get("UTILICE EN SU LUGAR LA OPCIÓN EXPORTAR."),
                    Traductor.get("ERROR"),JOptionPane.ERROR_MESSAGE);
            return;
        }
        
        // Si no es tan grande, la copiamos directamente
        SeltelorApp.getApplication().getInterfaz().bloquear();
            try {
                modelo.copiarCSV(); // Se copia al portapapeles
            } catch(Exception excepcion) {
                JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(),
                            Traductor.get("ERROR COPIANDO LA TABLA.")+":\n"+excepcion.getMessage(),
                            Traductor.get("ERROR"),JOptionPane.ERROR_MESSAGE);
            }
        SeltelorApp.getApplication().getInterfaz().desbloquear();
    }
    
    
    /**
     *  Muestra la información que hay en el contenido de la tabla
     *  cuando los campos son demasiado largos. Esta información 
     *  flotante tiene el aspecto de las anotaciones de Swing
     */
    @Override
    public String getToolTipText(MouseEvent e) {
        java.awt.Point p = e.getPoint(); // Obtenemos la coordenada correspondiente a la posición del puntero del ratón
        int filaActual = rowAtPoint(p); // Obtenemos la fila correspondiente a la coordenada del ratón
        int colActual = columnAtPoint(p); // Obtenemos la columna correspondiente a la coordenada del ratón
        if(filaActual==-1) return null; // Si el puntero no está sobre ninguna fila, no mostramos opción
        Object o = getValueAt(filaActual,colActual); // Obtenemos el objeto situado en la fila y columna actuales 
        if(o!=null) { // Si el objeto existe
            String texto = o.toString(); // Tomamos su cadena de texto
            if(texto.isEmpty()==false) return texto; // En caso de que tuviera datos, la enviamos como anotación flotante
        }
        return null; // Si no había objeto, o éste estaba vacío, no mostramos opción de anotación flotante
    }  
}
