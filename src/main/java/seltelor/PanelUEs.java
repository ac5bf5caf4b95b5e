/*
 * Panel that lists UE elements in a table on the left of a split pane, with a detail card on the
 * right and buttons to sort, filter, jump to an id, insert, delete, modify, export and view
 * related records. The model supplies the ids that match the current filter and order. actualizar
 * loads them into the table model and the ids field, then restores the previous selection if it is
 * still listed. Selection changes go through seleccionar, which keeps the table highlight, the
 * card and the enabled state of delete and modify in step. Insert, delete, modify and jump hand
 * off to the application's Interfaz, and exports hand the current ids to dialogs or background
 * tasks.
 */
package seltelor;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.LinkedList;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;

public class PanelUEs extends PanelElementos
{
   private Modelo modelo;
   /**
    * True while the table shows its summary form. The constructor starts it that way with
    * tabla.resumir(8), and the constructor's toggle listener flips it together with the button
    * label.
    */
   private boolean resumida = true;
   /**
    * Element last chosen. actualizar uses it to reselect after a reload, and it is null whenever
    * nothing is chosen or the element no longer exists in the model.
    */
   private ElementoConFicha elementoSeleccionado;
   private DialogoPedirOrden dialogoOrden;
   private DialogoPedirFiltro dialogoFiltro;
   private DialogoVerRelacionadosUE dialogoVer;
   /**
    * Sort key passed to the model. "Id" is the default, and actualizar restores it whenever no
    * model is open.
    */
   private String orden = "Id";
   /**
    * Filter expression, kept even while the checkbox is off so that ticking it again reapplies the
    * same filter. filtrar() can grow it by joining clauses with " AND ".
    */
   private String filtro = "";
   /**
    * Ids currently shown, in table order. actualizar replaces the list instead of editing it, so
    * anyone holding an earlier reference (getIds, export tasks) keeps the old contents.
    */
   private LinkedList<String> ids = new LinkedList<String>();
   private PanelFicha ficha = new PanelFicha();
   private ModeloTablaUEs modeloTabla = new ModeloTablaUEs();
   /**
    * These three are built by field initializers, which Java runs before the constructor body, so
    * tabla and ficha already exist when the constructor places them in the layout.
    */
   private TablaElementos tabla = new TablaElementos(modeloTabla);


   public PanelUEs(Modelo modelo)
   {
      this.modelo = modelo;
      // Must come first: every Swing field is null until initComponents creates it, and the
      // listeners and calls below use them.
      initComponents();
      dialogoOrden = new DialogoPedirOrden(UE.class);
      dialogoFiltro = new DialogoPedirFiltro(UE.class);
      dialogoVer = new DialogoVerRelacionadosUE();
      ActionListener actionListener;
      actionListener = new ActionListener()
      {
         // Toggles between the detailed and summary views. Going back to summary still calls
         // detallar first and then resumir(8), so the table returns to full detail before being
         // cut down again. The label then offers the opposite action.
         public void actionPerformed(ActionEvent actionEvent)
         {
            if(resumida)
            {
               resumida = false;
               botonResumir.setText(Traductor.get("RESUMIR"));
               botonResumir.setToolTipText(Traductor.get("RESUMIR TABLA"));
               tabla.detallar();
            }
            else
            {
               resumida = true;
               botonResumir.setText(Traductor.get("DETALLAR"));
               botonResumir.setToolTipText(Traductor.get("DETALLAR TABLA"));
               tabla.detallar();

               tabla.resumir(8);
            }
         }
      };
      botonResumir.addActionListener(actionListener);
      // Ticking or unticking the box reloads at once, switching between filtro and no filter
      // without losing filtro.
      casillaFiltrando.addActionListener(new java.awt.event.ActionListener()
         { public void actionPerformed(java.awt.event.ActionEvent evt)
            {actualizar();} } );

      // Enter in the id field runs the same jump as the button. The key is checked on release, and
      // other keys do nothing.
      campoIrA.addKeyListener(new java.awt.event.KeyAdapter()
         { public void keyReleased(java.awt.event.KeyEvent evt)
            { if(evt.getKeyCode() == KeyEvent.VK_ENTER) irA(); } } );

      tabla.resumir(8);
      panelTabla.setViewportView(tabla);
      panelDivisor.setRightComponent(ficha);
      QuitaBordesPanelDivisor.quitar(panelDivisor);

      // Start with nothing selected and with delete and modify disabled. ids stays empty until
      // actualizar is called.
      elementoSeleccionado = null;
      tabla.seleccionar(null);
      ficha.mostrar(null);
      botonEliminar.setEnabled(false);
      botonModificar.setEnabled(false);
   }


   /**
    * Reloads ids from the model. With no open model, sort and filter state go back to their
    * defaults and the table is emptied; otherwise the filter is sent only while the checkbox is
    * ticked. The previous selection survives only if its id is in the new list. Example: element
    * "7" is selected and a filter that excludes it is applied, so ids lacks "7" and
    * seleccionar(null) clears the card and buttons.
    */
   public void actualizar()
   {
      bloquear();
      if(!modelo.getAbierta())
      {
         dialogoOrden.resetear();
         orden = "Id";
         filtro = "";
         casillaFiltrando.setSelected(false);
         ids = new LinkedList<String>();
         modeloTabla.mostrar(ids);
         etiNumRegistros.setText("" + ids.size());
         seleccionar(null);
      }
      else
      {
         if(casillaFiltrando.isSelected())
            ids = modelo.getIdsUEs(filtro, orden);
         else
            ids = modelo.getIdsUEs("", orden);
         modeloTabla.mostrar(ids);
         etiNumRegistros.setText("" + ids.size());
         if(elementoSeleccionado != null && ids.contains(elementoSeleccionado.getId()))
            seleccionar(elementoSeleccionado);
         else
            seleccionar(null);
      }
      desbloquear();
   }


   /**
    * Jumps to the UE whose id is typed. Empty text and unknown ids stop with an error message. An
    * id that exists but is missing from ids is hidden by the current filter, so the user must
    * confirm. The dialog defaults to No, and any answer other than Yes, including closing it,
    * cancels. The selection itself goes through the application's Interfaz.
    */
   @Action
   public void irA()
   {
      UE ue;

      String id = campoIrA.getText();
      if(campoIrA.getText().isEmpty())
      {
         JOptionPane.showMessageDialog(this, Traductor.get("DEBE INTRODUCIR UN IDENTIFICADOR"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
         return;
      }
      ue = modelo.getUE(id);
      if(ue == null)
      {
         JOptionPane.showMessageDialog(this, Traductor.get("LA U.E. BUSCADA NO HA SIDO REGISTRADA."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
         return;
      }
      if(!ids.contains(id))
      {
         int n;
         Object[] options = {Traductor.get("SÍ"), Traductor.get("NO")};
         n = JOptionPane.showOptionDialog(this, Traductor.get("LA U.E. BUSCADA EXISTE PERO NO CUMPLE EL FILTRO ACTUAL") + "\n" + Traductor.get("¿QUIERE DESACTIVAR EL FILTRO PARA PODER VERLA?"),
                                          Traductor.get("IR A U.E."), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));
         if(n != JOptionPane.YES_OPTION) return;
      }
      SeltelorApp.getApplication().getInterfaz().seleccionar(ue);
   }


   /**
    * There are three outcomes. Null, or an element no longer in the model, clears the selection.
    * An element present but not in ids is kept as elementoSeleccionado, the filter is switched off
    * and actualizar reloads; actualizar reselects it only if the unfiltered list holds its id and
    * otherwise passes null, so this branch is not re-entered. An element already listed is
    * highlighted, shown on the card, and enables delete and modify.
    */
   public void seleccionar(ElementoConFicha ue)
   {
      if(ue == null || !modelo.existe(ue))
      {
         elementoSeleccionado = null;
         botonEliminar.setEnabled(false);
         botonModificar.setEnabled(false);
         tabla.seleccionar(null);
         ficha.mostrar(null);
      }
      else
      {
         if(!ids.contains(ue.getId()))
         {
            elementoSeleccionado = ue;
            casillaFiltrando.setSelected(false);
            actualizar();
         }
         else
         {
            elementoSeleccionado = ue;
            botonEliminar.setEnabled(true);
            botonModificar.setEnabled(true);
            tabla.seleccionar(ue);
            ficha.mostrar(ue);
         }
      }
   }


   public ElementoConFicha getSeleccionado()
   {
      return elementoSeleccionado;
   }


   @Action
   public void insertar()
   {
      SeltelorApp.getApplication().getInterfaz().insertarUE();
   }


   /**
    * Passes the current selection. seleccionar disables this button whenever the selection is
    * cleared.
    */
   @Action
   public void eliminar()
   {
      SeltelorApp.getApplication().getInterfaz().eliminar(getSeleccionado());
   }


   @Action
   public void modificar()
   {
      SeltelorApp.getApplication().getInterfaz().modificar(getSeleccionado());
   }


   /**
    * With custom options, showOptionDialog returns the chosen index. So YES_OPTION (0) means CSV,
    * NO_OPTION (1) HTML cards and CANCEL_OPTION (2) PDF cards. Closing the dialog returns
    * CLOSED_OPTION (-1), and nothing is exported.
    */
   @Action
   public void exportarTabla()
   {
      int r;
      Object[] options = {Traductor.get("TABLA") + " (CSV)", Traductor.get("FICHAS") + " (HTML)", Traductor.get("FICHAS") + " (PDF)"};
      r = JOptionPane.showOptionDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("¿QUÉ DESEA EXPORTAR?"), Traductor.get("EXPORTAR U.E. VISUALIZADAS"),
                                           JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
      if(r == JOptionPane.YES_OPTION)
         exportarCSV();
      else if(r == JOptionPane.NO_OPTION)
         exportarFichasHTML();
      else if(r == JOptionPane.CANCEL_OPTION)
         exportarFichasPDF();
   }


   /**
    * Reloads only when the dialog returns a different sort key, so keeping the same order triggers
    * no new query.
    */
   @Action
   public void ordenar()
   {
      dialogoOrden.mostrar();
      if(!(dialogoOrden.getOrden().equals(orden)))
      {
         orden = dialogoOrden.getOrden();
         actualizar();
      }
   }


   /**
    * An empty result from the dialog leaves everything unchanged. Otherwise the new clause is
    * ANDed onto an active, non-empty filter, or replaces filtro when the box is unticked or filtro
    * is empty. Example: active "A" plus dialog "B" gives "A AND B", while with the box unticked
    * the result is just "B". Either way the box is ticked and the table reloads.
    */
   @Action
   public void filtrar()
   {
      dialogoFiltro.mostrar();
      if(!dialogoFiltro.getFiltro().isEmpty())
      {
         if(casillaFiltrando.isSelected() && !filtro.isEmpty())
            filtro += " AND " + dialogoFiltro.getFiltro();
         else
            filtro = dialogoFiltro.getFiltro();
         casillaFiltrando.setSelected(true);
         actualizar();
      }
   }


   /**
    * Replaces the filter outright. An empty string unticks the box, so the unfiltered list is
    * shown.
    */
   public void filtrar(String filtro)
   {
      this.filtro = filtro;
      casillaFiltrando.setSelected(!filtro.equals(""));
      actualizar();
   }


   public Boolean isFiltroActivo()
   {
      return casillaFiltrando.isSelected();
   }


   /**
    * setSelected does not fire the checkbox's ActionListener, so the reload has to be called here
    * explicitly; the same holds in both filtrar methods.
    */
   public void activarFiltro(Boolean activo)
   {
      casillaFiltrando.setSelected(activo);
      actualizar();
   }


   @Action
   public void verRelacionados()
   {
      // Passes both the checkbox state and filtro, since filtro is kept even while the box is
      // unticked.
      dialogoVer.mostrar(casillaFiltrando.isSelected(), filtro);
   }


   public String getOrden()
   {
      return orden;
   }


   public String getFiltro()
   {
      return filtro;
   }


   public void copiarTabla()
   {
      tabla.copiarCSV();
   }


   /**
    * Exports only the rows in ids, the current filtered and ordered list, not every UE in the
    * model.
    */
   public void exportarCSV()
   {
      DialogoExportarCSV.getInstancia().mostrar(UE.class, ids);
   }


   public void copiarFicha()
   {
      ficha.copiar();
   }


   public void exportarFicha()
   {
      ficha.exportar();
   }


   public void imprimirFicha()
   {
      ficha.imprimir();
   }


   /**
    * Returns the field itself, not a copy; a later actualizar swaps in a new list without changing
    * this one.
    */
   public LinkedList<String> getIds()
   {
      return ids;
   }


   /**
    * Asks for a destination and refuses one that already exists: after the error the chooser
    * reopens through a recursive call, and cancelling at any round ends the export. The task is
    * started with execute before the wait dialog is shown with ids.size() as the total, and done
    * is called directly once mostrar returns.
    */
   @Action
   public void exportarFichasHTML()
   {
      int n;
      File directorio;
      DialogoEspera dialogoEspera;
      TareaExportarFichasHTML tarea;

      JFileChooser fc = Globales.getSelectorDeArchivos();
      fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
      fc.setDialogTitle(Traductor.get("SELECCIONAR DIRECTORIO DE DESTINO"));
      fc.setApproveButtonText(Traductor.get("EXPORTAR"));
      n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());
      if(n != JFileChooser.APPROVE_OPTION) return;
      directorio = fc.getSelectedFile();
      if(directorio.exists())
      {
         JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
         exportarFichasHTML();
         return;
      }

      dialogoEspera = new DialogoEspera();
      tarea = new TareaExportarFichasHTML();
      tarea.clase = UE.class;
      tarea.modelo = modelo;
      tarea.ids = ids;
      tarea.directorio = directorio;
      tarea.dialogoEspera = dialogoEspera;
      tarea.execute();
      dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO FICHAS"), ids.size());
      tarea.done();
   }


   /**
    * Same flow as the HTML export but writing one file, with the chooser limited by a PDF filter.
    */
   @Action
   public void exportarFichasPDF()
   {
      int n;
      File archivo;
      DialogoEspera dialogoEspera;
      TareaExportarPDF tarea;

      JFileChooser fc = Globales.getSelectorDeArchivos();
      fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
      fc.setDialogTitle(Traductor.get("SELECCIONAR DIRECTORIO DE DESTINO"));
      fc.setApproveButtonText(Traductor.get("EXPORTAR"));
      fc.setFileFilter(new FileNameExtensionFilter("PDF", "pdf"));

      n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());
      if(n != JFileChooser.APPROVE_OPTION) return;
      archivo = fc.getSelectedFile();
      // Adds the extension when it is missing, so "informe" becomes "informe.pdf". The check is
      // case-sensitive, so "informe.PDF" becomes "informe.PDF.pdf". The existence test below runs
      // on the final name.
      if(!archivo.getName().endsWith(".pdf"))
         archivo = new File(fc.getSelectedFile().getPath() + ".pdf");
      if(archivo.exists())
      {
         JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
         exportarFichasPDF();
         return;
      }
      dialogoEspera = new DialogoEspera();
      tarea = new TareaExportarPDF();
      tarea.clase = UE.class;
      tarea.modelo = modelo;
      tarea.idsUEs = ids;
      tarea.archivo = archivo;
      tarea.dialogoEspera = dialogoEspera;
      tarea.execute();
      dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO FICHAS"), ids.size());
      tarea.done();
   }


   public Class getClaseElementos()
   {
      return UE.class;
   }


   /**
    * Creates the widgets and both layouts, then replaces each text and tooltip with a Traductor
    * lookup keyed by component name.
    */
   private void initComponents()
   {

      panelDivisor = new JSplitPane();
      jPanel1 = new JPanel();
      casillaFiltrando = new JCheckBox();
      panelTabla = new JScrollPane();
      botonFiltrar = new JButton();
      campoIrA = new JTextField();
      botonInsertar = new JButton();
      botonResumir = new JButton();
      botonVer = new JButton();
      botonExportar = new JButton();
      botonIrA = new JButton();
      etiNum = new JLabel();
      botonOrdenar = new JButton();
      botonModificar = new JButton();
      botonEliminar = new JButton();
      etiNumRegistros = new JLabel();

      setName("Form"); 

      // The left pane starts 550 pixels wide, matching jPanel1's minimum width, and resize weight
      // 0.5 shares any extra width equally between list and card.
      panelDivisor.setDividerLocation(550);
      panelDivisor.setDividerSize(12);
      panelDivisor.setResizeWeight(0.5);
      panelDivisor.setName("panelDivisor"); 

      jPanel1.setMinimumSize(new Dimension(550, 100));
      jPanel1.setName("jPanel1"); 

      casillaFiltrando.setText(Traductor.get("PanelUEs.casillaFiltrando.text")); 
      casillaFiltrando.setName("casillaFiltrando"); 

      panelTabla.setName("panelTabla"); 

      // Buttons get their behaviour from the application ActionMap, whose keys must match the
      // names of the @Action methods of this class. botonResumir has no action here and is wired
      // by hand in the constructor.
      ActionMap actionMap = Application.getInstance(SeltelorApp.class).getContext().getActionMap(PanelUEs.class, this);
      botonFiltrar.setAction(actionMap.get("filtrar")); 
      botonFiltrar.setText(Traductor.get("PanelUEs.botonFiltrar.text")); 
      botonFiltrar.setToolTipText(Traductor.get("PanelUEs.botonFiltrar.toolTipText")); 
      botonFiltrar.setMargin(new Insets(2, 8, 2, 8));
      botonFiltrar.setMaximumSize(new Dimension(85, 25));
      botonFiltrar.setMinimumSize(new Dimension(85, 25));
      botonFiltrar.setName("botonFiltrar"); 
      botonFiltrar.setPreferredSize(new Dimension(85, 25));

      campoIrA.setName("campoIrA"); 

      botonInsertar.setAction(actionMap.get("insertar")); 
      botonInsertar.setText(Traductor.get("PanelUEs.botonInsertar.text")); 
      botonInsertar.setToolTipText(Traductor.get("PanelUEs.botonInsertar.toolTipText")); 
      botonInsertar.setName("botonInsertar"); 

      botonResumir.setText(Traductor.get("PanelUEs.botonResumir.text")); 
      botonResumir.setToolTipText(Traductor.get("PanelUEs.botonResumir.toolTipText")); 
      botonResumir.setName("botonResumir"); 

      botonVer.setAction(actionMap.get("verRelacionados")); 
      botonVer.setText(Traductor.get("PanelUEs.botonVer.text")); 
      botonVer.setToolTipText(Traductor.get("PanelUEs.botonVer.toolTipText")); 
      botonVer.setName("botonVer"); 

      botonExportar.setAction(actionMap.get("exportarTabla")); 
      botonExportar.setText(Traductor.get("PanelUEs.botonExportar.text")); 
      botonExportar.setToolTipText(Traductor.get("PanelUEs.botonExportar.toolTipText")); 
      botonExportar.setName("botonExportar"); 

      botonIrA.setAction(actionMap.get("irA")); 
      botonIrA.setText(Traductor.get("PanelUEs.botonIrA.text")); 
      botonIrA.setToolTipText(Traductor.get("PanelUEs.botonIrA.toolTipText")); 
      botonIrA.setName("botonIrA"); 

      etiNum.setText(Traductor.get("PanelUEs.etiNum.text")); 
      etiNum.setName("etiNum"); 

      botonOrdenar.setAction(actionMap.get("ordenar")); 
      botonOrdenar.setText(Traductor.get("PanelUEs.botonOrdenar.text")); 
      botonOrdenar.setToolTipText(Traductor.get("PanelUEs.botonOrdenar.toolTipText")); 
      botonOrdenar.setName("botonOrdenar"); 

      botonModificar.setAction(actionMap.get("modificar")); 
      botonModificar.setText(Traductor.get("PanelUEs.botonModificar.text")); 
      botonModificar.setToolTipText(Traductor.get("PanelUEs.botonModificar.toolTipText")); 
      botonModificar.setName("botonModificar"); 

      botonEliminar.setAction(actionMap.get("eliminar")); 
      botonEliminar.setText(Traductor.get("PanelUEs.botonEliminar.text")); 
      botonEliminar.setToolTipText(Traductor.get("PanelUEs.botonEliminar.toolTipText")); 
      botonEliminar.setName("botonEliminar"); 

      etiNumRegistros.setText(Traductor.get("PanelUEs.etiNumRegistros.text")); 
      etiNumRegistros.setName("etiNumRegistros"); 

      GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
      jPanel1.setLayout(jPanel1Layout);
      // Two rows of buttons frame the table. The top row holds sort, filter and the checkbox on
      // the left, and summary, export and related on the right. The bottom row holds jump, the id
      // field and the record count on the left, and insert, delete and modify on the right. The
      // 33-pixel gap can stretch to Short.MAX_VALUE, which pushes the right-hand groups to the
      // edge.
      jPanel1Layout.setHorizontalGroup(
         jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(jPanel1Layout.createSequentialGroup()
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
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
               .addGroup(jPanel1Layout.createSequentialGroup()
                  .addComponent(botonResumir, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(botonExportar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(botonVer, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
               .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                  .addComponent(botonInsertar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(botonEliminar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                  .addComponent(botonModificar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))))
         .addComponent(panelTabla, GroupLayout.DEFAULT_SIZE, 561, Short.MAX_VALUE)
      );
      // Only the table stretches vertically (244 preferred, unbounded maximum), so the button rows
      // keep their height.
      jPanel1Layout.setVerticalGroup(
         jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(botonOrdenar)
               .addComponent(botonFiltrar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addComponent(casillaFiltrando)
               .addComponent(botonVer)
               .addComponent(botonExportar)
               .addComponent(botonResumir))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(panelTabla, GroupLayout.DEFAULT_SIZE, 244, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
               .addComponent(campoIrA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
               .addComponent(botonIrA)
               .addComponent(etiNum)
               .addComponent(botonModificar)
               .addComponent(botonEliminar)
               .addComponent(botonInsertar)
               .addComponent(etiNumRegistros)))
      );

      panelDivisor.setLeftComponent(jPanel1);

      // The split pane fills this panel inside the standard container gaps in both directions.
      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      layout.setHorizontalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(panelDivisor, GroupLayout.DEFAULT_SIZE, 706, Short.MAX_VALUE)
            .addContainerGap())
      );
      layout.setVerticalGroup(
         layout.createParallelGroup(GroupLayout.Alignment.LEADING)
         .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(panelDivisor, GroupLayout.DEFAULT_SIZE, 322, Short.MAX_VALUE)
            .addContainerGap())
      );
   }


   
   /**
    * Swing fields assigned in initComponents; each stays null until that method runs.
    */
   private javax.swing.JButton botonEliminar;
   private javax.swing.JButton botonExportar;
   private javax.swing.JButton botonFiltrar;
   private javax.swing.JButton botonInsertar;
   private javax.swing.JButton botonIrA;
   private javax.swing.JButton botonModificar;
   private javax.swing.JButton botonOrdenar;
   private javax.swing.JButton botonResumir;
   private javax.swing.JButton botonVer;
   private javax.swing.JTextField campoIrA;
   private javax.swing.JCheckBox casillaFiltrando;
   private javax.swing.JLabel etiNum;
   private javax.swing.JLabel etiNumRegistros;
   private javax.swing.JPanel jPanel1;
   private javax.swing.JSplitPane panelDivisor;
   private javax.swing.JScrollPane panelTabla;
   
}
