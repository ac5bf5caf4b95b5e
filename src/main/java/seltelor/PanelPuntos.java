/*
 * Shows the points of the open model as a table with a detail card beside it in a split pane, and
 * drives ordering, filtering, searching by id and export for that list. The visible ids are
 * fetched from the model using the current filter and order. They are held in one list that the
 * table, the exports, the search and the selection logic all read. actualizar rebuilds that list
 * and then restores or clears the selection through seleccionar. Insert, modify and delete are
 * passed to the application's interface object, and ordering, filtering, viewing related items and
 * export are passed to dialogs. The filter checkbox decides whether the stored filter text is
 * applied.
 */
package seltelor;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.LinkedList;
import java.util.ResourceBundle;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;

/**
 * Keeps this panel's view state: the order key, the filter text, the list of visible ids and the
 * selected element. The check box casillaFiltrando decides whether filtro is used, so the filter
 * text survives while the box is unticked.
 */
public class PanelPuntos extends PanelElementos {
    
    /**
     * Source of point ids and lookups. actualizar checks getAbierta before it queries, so the
     * panel also copes with no model being open.
     */
    private Modelo modelo;
    
    /**
     * Kept across refreshes so that actualizar can select the same element again if its id is
     * still listed. It is null when nothing is selected.
     */
    private ElementoConFicha elementoSeleccionado;
    private DialogoPedirOrden dialogoOrden;
    private DialogoPedirFiltro dialogoFiltro;
    private DialogoVerRelacionadosPunto dialogoVer;
    /**
     * Order key sent to the model with every query. It goes back to "Id" when the model is closed.
     */
    private String orden="Id";
    /**
     * Filter text that is applied only while casillaFiltrando is ticked. filtrar() can join
     * several conditions here with " AND ".
     */
    private String filtro="";
    /**
     * Ids of the visible points in display order. This list is replaced as a whole on each
     * refresh, never edited in place. Membership in it decides whether a selection can be shown or
     * the filter must be lifted.
     */
    private LinkedList<String> ids=new LinkedList<String>();
    private PanelFicha ficha=new PanelFicha();
    private ModeloTablaPuntos modeloTabla=new ModeloTablaPuntos();
    private TablaElementos tabla=new TablaElementos(modeloTabla);
    
    /**
     * The dialogs are created before initComponents. Listeners and child views are attached only
     * afterwards, because casillaFiltrando, campoIrA, panelTabla and panelDivisor are still null
     * until initComponents has run.
     */
    public PanelPuntos(Modelo modelo) {
        this.modelo = modelo;
        dialogoOrden=new DialogoPedirOrden(Punto.class);
        dialogoFiltro=new DialogoPedirFiltro(Punto.class);
        dialogoVer=new DialogoVerRelacionadosPunto();        
        initComponents();
        
        // Ticking or unticking the filter box by hand re-runs the query at once.
        ActionListener actua=new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                actualizar();
            }
        };
        casillaFiltrando.addActionListener(actua);
        // Pressing Enter in the id field does the same as the Ir-a button.
        campoIrA.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent e) {
                if(e.getKeyCode()==KeyEvent.VK_ENTER) {
                    irA();
                }
            }            
        });
        
        panelTabla.setViewportView(tabla);
        panelDivisor.setRightComponent(ficha);
        QuitaBordesPanelDivisor.quitar(panelDivisor);
        // The panel starts with nothing selected, so delete and modify stay disabled until a point
        // is chosen.
        elementoSeleccionado=null;
        
        tabla.seleccionar(null);
        ficha.mostrar(null);
        botonEliminar.setEnabled(false);
        botonModificar.setEnabled(false);
    }       

    
    /* GENERAL */

    @Override
    public void actualizar() {
        // The whole refresh runs between bloquear and desbloquear, and both branches reach
        // desbloquear.
        bloquear();
        // With no model open, the order, the filter, the order dialog and the check box are reset,
        // so the next model opens unfiltered and ordered by "Id". The empty list shows a count of
        // 0 and clears the selection. setSelected does not fire action events, so unticking the
        // box here does not call actualizar again.
        if(!modelo.getAbierta()) {
            dialogoOrden.resetear();
            orden="Id";
            filtro="";
            casillaFiltrando.setSelected(false);
            ids=new LinkedList<String>();
            modeloTabla.mostrar(ids);
            etiNumRegistros.setText(""+ids.size());
            seleccionar(null);
        } else {
            // With the box unticked, an empty filter is sent, but filtro itself is kept for later
            // use.
            if(casillaFiltrando.isSelected()) {
                ids=modelo.getIdsPuntos(filtro,orden);
            } else {
                ids=modelo.getIdsPuntos("",orden);
            }
            modeloTabla.mostrar(ids);
            etiNumRegistros.setText(""+ids.size());
            // The stored selection is restored only if its id is among the new ids. In that case
            // seleccionar takes its third branch, so this call cannot loop back into actualizar.
            if(elementoSeleccionado!=null && ids.contains(elementoSeleccionado.getId())) {
                seleccionar(elementoSeleccionado);
            } else {
                seleccionar(null);
            }
        }
        desbloquear();
    }

    @Action
    public void irA() {
        // Order of checks: an empty field is rejected first, then an id unknown to the model, then
        // an id hidden by the filter. The last case asks the user and defaults to "NO".
        String id=campoIrA.getText();
        if(campoIrA.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this,Traductor.get("DEBE INTRODUCIR UN IDENTIFICADOR"),Traductor.get("ERROR"),JOptionPane.ERROR_MESSAGE);
            return;
        }
        Punto punto=modelo.getPunto(id);
        if(punto==null) {
            JOptionPane.showMessageDialog(this,Traductor.get("EL PUNTO BUSCADO NO HA SIDO REGISTRADO."),Traductor.get("ERROR"),JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Example: a filter hides point "P7", which exists. Pressing NO or closing the dialog
        // returns something other than YES_OPTION and stops here. Pressing YES goes on to the
        // selection.
        if(!ids.contains(id)) {
            Object[] options = {Traductor.get("SÍ"),Traductor.get("NO")};
            int n=JOptionPane.showOptionDialog(this,
                Traductor.get("EL PUNTO BUSCADO EXISTE PERO NO CUMPLE EL FILTRO ACTUAL")+"\n"+
                Traductor.get("¿QUIERE DESACTIVAR EL FILTRO PARA PODER VERLO?"),
                Traductor.get("IR A PUNTO"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,Traductor.get("NO"));
            if(n!=JOptionPane.YES_OPTION) {
                return;
            }
        }
        // The selection is handed to the application's interface, not applied here directly.
        // seleccionar deals with an id that is outside ids.
        SeltelorApp.getApplication().getInterfaz().seleccionar(punto);
    }

    @Override
    public void seleccionar(ElementoConFicha punto) {
        // First case: null, or an element that no longer exists in the model. Everything is
        // cleared and the buttons are disabled.
        if(punto==null || !modelo.existe(punto)) {
            elementoSeleccionado=null;
            botonEliminar.setEnabled(false);
            botonModificar.setEnabled(false);
            tabla.seleccionar(null);
            ficha.mostrar(null);
        } else if(!ids.contains(punto.getId())) {
            elementoSeleccionado=punto;
            casillaFiltrando.setSelected(false);
            actualizar();
        } else {
            // The element is visible. It is highlighted in the table, shown in the card, and
            // modify and delete are enabled.
            elementoSeleccionado=punto;
            botonEliminar.setEnabled(true);
            botonModificar.setEnabled(true);
            tabla.seleccionar(punto);
            ficha.mostrar(punto);
        }
    }
    
    @Override
    public ElementoConFicha getSeleccionado() {
        return elementoSeleccionado;
    }  

    
    /* ACCIONES */
    
    @Override
    @Action
    public void insertar() {
        SeltelorApp.getApplication().getInterfaz().insertarPunto();
    }
    
    @Override
    @Action
    public void modificar() {
        // getSeleccionado can be null. The buttons are disabled in that state, but this action can
        // still be invoked by other means.
        SeltelorApp.getApplication().getInterfaz().modificar(getSeleccionado());
    }
    
    @Override
    @Action
    public void eliminar() {
        SeltelorApp.getApplication().getInterfaz().eliminar(getSeleccionado());
    }
    
    @Override
    @Action
    public void exportarTabla() {
        // With custom options, showOptionDialog returns the index of the chosen button. Index 0
        // equals YES_OPTION and picks CSV, and 1 equals NO_OPTION and picks DXF. Closing the
        // dialog returns CLOSED_OPTION and exports nothing.
        Object[] options={Traductor.get("TABLA")+" (CSV)",Traductor.get("MODELO 3D")+" (DXF)"};
        int r=JOptionPane.showOptionDialog(SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("¿QUÉ DESEA EXPORTAR?"),Traductor.get("EXPORTAR PUNTOS VISUALIZADOS"),
                JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
        if(r==JOptionPane.YES_OPTION) {
            exportarCSV();
        }
        if(r==JOptionPane.NO_OPTION) {
            exportarDXF();
        }
    }
    
    @Action
    public void importarCoordenadas() {
        DialogoImportarCoordenadas.getInstancia().mostrar();
    }
    
    @Override
    @Action
    public void ordenar() {
        // The chosen order is read after mostrar returns. The query is re-run only when the new
        // key differs from the current one by String.equals.
        dialogoOrden.mostrar();
        if(!dialogoOrden.getOrden().equals(orden)) {
            orden=dialogoOrden.getOrden();
            actualizar();
        }
    }

    @Override
    @Action
    public void filtrar() {
        // An empty result from the dialog changes nothing. Example: filtro "A" is active and the
        // dialog gives "B", so filtro becomes "A AND B". If the box is unticked or filtro is
        // empty, "B" replaces it. Either way the box ends up ticked.
        dialogoFiltro.mostrar();
        if(!dialogoFiltro.getFiltro().isEmpty()) {
            if(casillaFiltrando.isSelected() && !filtro.isEmpty()) {
                filtro=filtro+" AND "+dialogoFiltro.getFiltro();
            } else {
                filtro=dialogoFiltro.getFiltro();
            }
            casillaFiltrando.setSelected(true);
            actualizar();
        }
    }
    
    @Override
    public void filtrar(String filtro) {
        // Sets the filter from outside. An empty string unticks the box and any other text ticks
        // it. A null argument throws NullPointerException at equals.
        this.filtro=filtro;
        casillaFiltrando.setSelected(!filtro.equals(""));
        actualizar();         
    }
    
    @Override
    public Boolean isFiltroActivo() {
        // Reports the check box state, not whether filtro holds any text.
        return casillaFiltrando.isSelected();
    }
    
    @Override
    public void activarFiltro(Boolean activo) {
        // The Boolean is unboxed here, so null throws NullPointerException. The query is re-run
        // after either change.
        casillaFiltrando.setSelected(activo);
        actualizar();
    }
    
    @Override
    @Action
    public void verRelacionados() {
        // Passes the box state and the filter text separately, so the dialog gets the text even
        // while the filter is off.
        dialogoVer.mostrar(casillaFiltrando.isSelected(),filtro);        
    } 
    
    @Override
    public String getOrden() {
        return orden;
    }
    
    @Override
    public String getFiltro() {
        return filtro;
    }
    
    @Override
    public void copiarTabla() {
        tabla.copiarCSV();
    }
    
    @Override
    public void exportarCSV() {
        // Exports exactly the visible ids, which reflect the current filter and order.
        DialogoExportarCSV.getInstancia().mostrar(Punto.class,ids);
    }
    
    public void exportarDXF() {
        // DXF export gets the same visible id list as the CSV export.
        DialogoExportarDXF.getInstancia().mostrar(ids);
    }
    
    @Override
    public void copiarFicha() {
        ficha.copiar();
    }
        
    @Override
    public void exportarFicha() {
        ficha.exportar();
    }
    
    @Override
    public void imprimirFicha() {
        ficha.imprimir();
    }    
    
    
    /* OTROS MÉTODOS */
    
    @Override
    public LinkedList<String> getIds() {
        // Returns the field itself, not a copy. Because actualizar replaces the list, a caller
        // holding an old reference keeps the ids from before the refresh.
        return ids;
    }
    
    @Override
    public Class getClaseElementos() {
        return Punto.class;
    }



    /**
     * Builds the left half of the split pane: a top row of buttons, the table's scroll pane, and a
     * bottom row with go-to, count and edit buttons. The right half is set later in the
     * constructor.
     */
    private void initComponents() {

        panelDivisor = new JSplitPane();
        jPanel1 = new JPanel();
        panelTabla = new JScrollPane();
        casillaFiltrando = new JCheckBox();
        botonVer = new JButton();
        botonFiltrar = new JButton();
        botonImportar = new JButton();
        campoIrA = new JTextField();
        botonGuardar = new JButton();
        botonIrA = new JButton();
        etiNum = new JLabel();
        botonOrdenar = new JButton();
        botonInsertar = new JButton();
        botonModificar = new JButton();
        botonEliminar = new JButton();
        etiNumRegistros = new JLabel();
  
        setName("Form"); // NOI18N
  
        // Divider position 550 matches the minimum width of jPanel1. Resize weight 0.5 shares any
        // extra width equally between the two halves.
        panelDivisor.setDividerLocation(550);
        panelDivisor.setDividerSize(12);
        panelDivisor.setResizeWeight(0.5);
        panelDivisor.setName("panelDivisor"); // NOI18N
  
        jPanel1.setMinimumSize(new Dimension(550, 100));
        jPanel1.setName("jPanel1");
 
        panelTabla.setName("panelTabla");
  
        // Every caption and tooltip is read from the seltelor/Bundle resource bundle. A missing
        // key throws MissingResourceException while the panel is being built.
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle");
        casillaFiltrando.setText(bundle.getString("PanelPuntos.casillaFiltrando.text"));
        casillaFiltrando.setToolTipText(bundle.getString("PanelPuntos.casillaFiltrando.toolTipText"));
        casillaFiltrando.setName("casillaFiltrando");
  
        // Buttons are bound by name to this class's @Action methods through the application's
        // action map. A renamed method gets no action from get, which leaves its button without
        // one. The setText calls after setAction replace the action's text with the bundle text.
        ActionMap actionMap = Application.getInstance(SeltelorApp.class).getContext().getActionMap(PanelPuntos.class, this);
        botonVer.setAction(actionMap.get("verRelacionados"));
        botonVer.setText(bundle.getString("PanelPuntos.botonVer.text"));
        botonVer.setToolTipText(bundle.getString("PanelPuntos.botonVer.toolTipText"));
        botonVer.setName("botonVer");
  
        botonFiltrar.setAction(actionMap.get("filtrar"));
        botonFiltrar.setText(bundle.getString("PanelPuntos.botonFiltrar.text"));
        botonFiltrar.setToolTipText(bundle.getString("PanelPuntos.botonFiltrar.toolTipText"));
        botonFiltrar.setMaximumSize(new Dimension(85, 25));
        botonFiltrar.setMinimumSize(new Dimension(85, 25));
        botonFiltrar.setName("botonFiltrar");
        botonFiltrar.setPreferredSize(new Dimension(85, 25));
  
        botonImportar.setAction(actionMap.get("importarCoordenadas"));
        botonImportar.setText(bundle.getString("PanelPuntos.botonImportar.text"));
        botonImportar.setToolTipText(bundle.getString("PanelPuntos.botonImportar.toolTipText"));
        botonImportar.setMargin(new Insets(2, 4, 2, 4));
        botonImportar.setMaximumSize(new Dimension(85, 25));
        botonImportar.setMinimumSize(new Dimension(85, 25));
        botonImportar.setName("botonImportar");
        botonImportar.setPreferredSize(new Dimension(85, 25));
  
        campoIrA.setName("campoIrA");
  
        botonGuardar.setAction(actionMap.get("exportarTabla"));
        botonGuardar.setText(bundle.getString("PanelPuntos.botonGuardar.text"));
        botonGuardar.setToolTipText(bundle.getString("PanelPuntos.botonGuardar.toolTipText"));
        botonGuardar.setName("botonGuardar");
  
        botonIrA.setAction(actionMap.get("irA"));
        botonIrA.setText(bundle.getString("PanelPuntos.botonIrA.text"));
        botonIrA.setToolTipText(bundle.getString("PanelPuntos.botonIrA.toolTipText"));
        botonIrA.setName("botonIrA");
  
        etiNum.setText(bundle.getString("PanelPuntos.etiNum.text"));
        etiNum.setName("etiNum");
  
        botonOrdenar.setAction(actionMap.get("ordenar"));
        botonOrdenar.setText(bundle.getString("PanelPuntos.botonOrdenar.text"));
        botonOrdenar.setToolTipText(bundle.getString("PanelPuntos.botonOrdenar.toolTipText"));
        botonOrdenar.setName("botonOrdenar");
  
        botonInsertar.setAction(actionMap.get("insertar"));
        botonInsertar.setText(bundle.getString("PanelPuntos.botonInsertar.text"));
        botonInsertar.setToolTipText(bundle.getString("PanelPuntos.botonInsertar.toolTipText"));
        botonInsertar.setName("botonInsertar");
  
        botonModificar.setAction(actionMap.get("modificar"));
        botonModificar.setText(bundle.getString("PanelPuntos.botonModificar.text"));
        botonModificar.setToolTipText(bundle.getString("PanelPuntos.botonModificar.toolTipText"));
        botonModificar.setName("botonModificar");
  
        botonEliminar.setAction(actionMap.get("eliminar"));
        botonEliminar.setText(bundle.getString("PanelPuntos.botonEliminar.text"));
        botonEliminar.setToolTipText(bundle.getString("PanelPuntos.botonEliminar.toolTipText"));
        botonEliminar.setName("botonEliminar");
  
        etiNumRegistros.setText(bundle.getString("PanelPuntos.etiNumRegistros.text"));
        etiNumRegistros.setName("etiNumRegistros");
  
        // Horizontally, two blocks of controls are separated by a gap that is at least 26 and
        // grows with the window. The table spans the full width below them.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(botonOrdenar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonFiltrar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casillaFiltrando))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(botonIrA, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(campoIrA, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etiNum)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etiNumRegistros)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 26, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(botonImportar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonGuardar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonVer, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(botonInsertar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonEliminar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonModificar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))))
            .addComponent(panelTabla, GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE));
        // Vertically, the top row is aligned on its baselines, the table takes any extra height,
        // and the bottom row follows after a fixed 13 pixel gap.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonVer)
                    .addComponent(botonGuardar)
                    .addComponent(botonImportar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonOrdenar)
                    .addComponent(botonFiltrar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)                      
                    .addComponent(casillaFiltrando))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelTabla, GroupLayout.DEFAULT_SIZE, 230, Short.MAX_VALUE)
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(campoIrA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonIrA)
                    .addComponent(etiNum)
                    .addComponent(botonModificar)
                    .addComponent(botonEliminar)
                    .addComponent(botonInsertar)
                    .addComponent(etiNumRegistros))));
  
        // Only the left half is filled here. The constructor adds the detail card on the right.
        panelDivisor.setLeftComponent(jPanel1);
  
        // The outer layout lets the split pane fill this panel inside the standard container gaps.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor, GroupLayout.DEFAULT_SIZE, 693, Short.MAX_VALUE)
                .addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
                .addContainerGap()));
    }

    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton botonEliminar;
    private JButton botonFiltrar;
    private JButton botonGuardar;
    private JButton botonImportar;
    private JButton botonInsertar;
    private JButton botonIrA;
    private JButton botonModificar;
    private JButton botonOrdenar;
    private JButton botonVer;
    /**
     * Text read by irA, either on the button or on Enter.
     */
    private JTextField campoIrA;
    /**
     * The only record of whether filtro is in force. actualizar, isFiltroActivo and
     * verRelacionados all read it.
     */
    private JCheckBox casillaFiltrando;
    private JLabel etiNum;
    private JLabel etiNumRegistros;
    private JPanel jPanel1;
    private JSplitPane panelDivisor;
    private JScrollPane panelTabla;
    // End of variables declaration//GEN-END:variables

    
}
