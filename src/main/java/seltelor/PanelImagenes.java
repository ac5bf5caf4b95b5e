/*
 * Shows the images of the open model as a table with a detail card beside it, and lets the user
 * sort, filter, jump to an id, open the file, and export or copy what is listed. Every change of
 * order, filter or model state goes through actualizar, which reloads the id list `ids`, pushes it
 * to the table model and the counter label, and then re-applies the remembered selection. Insert,
 * delete, modify and go-to are handed to the application's interface, while the exports build a
 * background task over the current `ids` and show it in a wait dialog.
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
import java.util.ResourceBundle;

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

public class PanelImagenes extends PanelElementos {

    private Modelo modelo;
    /**
     * True while the table is in its condensed view; the panel starts condensed because the
     * constructor calls tabla.resumir(6) once the table exists.
     */
    private boolean resumida = true;
    
    /**
     * Kept across reloads so actualizar can restore the selection when the element is still
     * listed; null means nothing is selected and the delete and modify buttons are off.
     */
    private ElementoConFicha elementoSeleccionado;          //ref a la imagen seleccionada
    private DialogoPedirOrden dialogoOrden;
    private DialogoPedirFiltro dialogoFiltro;
    private DialogoVerRelacionadosImagen dialogoVer;
    /**
     * Current sort key, passed to the model on every reload; it goes back to "Id" when the model
     * is closed.
     */
    private String orden = "Id";
    /**
     * Filter condition text, empty when none; filtrar can grow it by joining conditions, and it
     * only applies while casillaFiltrando is checked.
     */
    private String filtro = "";
    /**
     * Ids of the images now shown, in display order. The same list object is given to the table
     * model, the CSV dialog and the export tasks, so those exports cover only the visible rows.
     */
    private LinkedList<String> ids = new LinkedList<String>();    
    
    private PanelFicha ficha = new PanelFicha();
    private ModeloTablaImagenes modeloTabla = new ModeloTablaImagenes();
    private TablaElementos tabla = new TablaElementos(modeloTabla);
    private DialogoVerJPG dialogoJPG = new DialogoVerJPG();
    
    /**
     * Builds the dialogs for the Imagen class, lays out the widgets, wires the listeners, and
     * starts with no selection and the delete and modify buttons off; it does not load data, which
     * waits for the first actualizar.
     */
    public PanelImagenes(Modelo m) {
        modelo = m;
        
        //inicializar atributos
        dialogoOrden = new DialogoPedirOrden(Imagen.class);
        dialogoFiltro = new DialogoPedirFiltro(Imagen.class);
        dialogoVer = new DialogoVerRelacionadosImagen();
        
        //crear gui
        initComponents();
        
        //listeners
        campoIrA.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyTyped(KeyEvent e) 
            {
                // keyTyped sees the typed character, not the key code, so Enter arrives here as
                // the character '\n', which equals VK_ENTER.
                char caracter = e.getKeyChar();

                // Enter is let through untouched here because the separate keyReleased listener
                // below performs the jump.
                if(caracter == KeyEvent.VK_ENTER)
                    return; // se va al id al soltar la tecla (keyReleased)
                //no dejar introducir otras teclas q no sean numeros
                else if(((caracter<'0')||(caracter>'9')||(caracter=='Ö'))&&(caracter!='\b'))
                    e.consume();
            }
        });
        
        //acción de resumir/detallar tabla
        ActionListener action = new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                // Switches between the two views and sets the button to name the opposite action,
                // so its text always describes what the next click does.
                if(resumida==true)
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
                    // The summarize branch first restores the detailed view and only then calls
                    // resumir(6), so the summary is always applied starting from the full table.
                    tabla.detallar();    
                    tabla.resumir(6);
                }
            }
        };
        botonResumir.addActionListener(action);
        // Makes the table match the initial resumida value of true.
        tabla.resumir(6);
        
        //acción de activar/desactivar filtro
        action = new ActionListener() 
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                // Ticking or clearing the checkbox only changes which id list is loaded, so a full
                // reload is enough.
                actualizar();
            }
        };    
        casillaFiltrando.addActionListener(action);

        //ir a la imagen al soltar enter
        campoIrA.addKeyListener(new KeyAdapter()
        {
            @Override
            public void keyReleased(KeyEvent e) 
            {
                if(e.getKeyCode() == KeyEvent.VK_ENTER)
                    irA();
            }
        });

        //crear tabla
        panelTabla.setViewportView(tabla);
        
        //poner ficha
        QuitaBordesPanelDivisor.quitar(panelDivisor);
        // The table sits on the left of the split pane, set up in initComponents, and the image's
        // card goes on the right.
        panelDivisor.setRightComponent(ficha);
       
        //iniciar atributos     
        elementoSeleccionado = null;

        //deseleccionar
        tabla.seleccionar(null);
        // The card and table start empty, so the buttons that need a selection are turned off
        // below.
        ficha.mostrar(null);
        
        //desactivar botones
        botonEliminar.setEnabled(false);
        botonModificar.setEnabled(false);
    }
    
    @Override
    public void actualizar()
    {
        // Every path through this method reaches the matching desbloquear call at the end.
        bloquear();
        
        // With no open model, the order, filter and checkbox are reset and an empty list is shown,
        // so a later reopen starts from defaults.
        if(modelo.getAbierta()==false)
        {
            //resetear atributos
            dialogoOrden.resetear();
            orden = "Id";
            filtro = "";
            casillaFiltrando.setSelected(false);
            
            //generar nuevas ids
            ids = new LinkedList<String>();
            
            //mostrar en tabla
            modeloTabla.mostrar(ids);
            
            //actualizar etiqueta
            etiNum.setText(""+ids.size());
            
            // Clears the selection, the card and the buttons as well.
            seleccionar(null);
        }
        else
        {   
            //generar ids según filtro
            if(casillaFiltrando.isSelected())
            {
                // The stored filter is used only while the checkbox is ticked; otherwise the empty
                // string loads all images in the current order.
                ids = modelo.getIdsImagenes(filtro, orden);
            }
            //generar ids sin filtro
            else
            {
                ids = modelo.getIdsImagenes("", orden);
            }
            
            //mostrar en tabla
            modeloTabla.mostrar(ids);
            
            //actualizar etiqueta
            etiNum.setText(""+ids.size());
              
            //actualizar selección
            if((elementoSeleccionado!=null)&&(ids.contains(elementoSeleccionado.getId())))
            {
                // The remembered element is selected again only if it is still in the new list;
                // otherwise the selection is dropped, so a filter that hides it also clears the
                // card.
                seleccionar(elementoSeleccionado);
            }
            else
            {
                seleccionar(null);                
            }
        } 
        
        desbloquear();
    }
       
    @Action
    public void irA()
    {
        // An empty field stops with an error; the input listener lets only digits and backspace
        // through, so a typed id is numeric.
        String id = campoIrA.getText();
        
        //si está vacía
        if(campoIrA.getText().isEmpty())
        {
            JOptionPane.showMessageDialog(this, Traductor.get("DEBE INTRODUCIR UN IDENTIFICADOR"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);    
            return;                          
        }
        //si la imagen buscada no existe
        Imagen imagen = modelo.getImagen(id);
        // A null from the model means no image has that id, which is reported as an error.
        if(imagen==null)
        {
            JOptionPane.showMessageDialog(this, Traductor.get("LA IMAGEN BUSCADA NO HA SIDO REGISTRADA."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);  
            return;
        }
        //si imagen existe pero no está en la lista
        if(ids.contains(id)==false)
        {
            // The image exists but is hidden by the current filter or list; the user confirms
            // before going on, and "No" is the default button.
            Object[] options = {Traductor.get("SÍ"), Traductor.get("NO") };
            int n = JOptionPane.showOptionDialog(this, 
                    Traductor.get("LA IMAGEN BUSCADA EXISTE PERO NO CUMPLE EL FILTRO ACTUAL")+"\n"+Traductor.get("¿QUIERE DESACTIVAR EL FILTRO PARA PODER VERLA?"), 
                    Traductor.get("IR A IMAGEN"), 
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));              
            // Any answer but "Yes", including closing the dialog, cancels the jump.
            if(n!=JOptionPane.YES_OPTION)
                return;
        }
        
        //seleccionar el elemento
        SeltelorApp.getApplication().getInterfaz().seleccionar(imagen);                       
    }
 
    @Override
    public void seleccionar(ElementoConFicha elem)
    {
        // Acts only on a non-null element that the model still has; a null or removed element
        // falls to the clearing branch.
        if((elem!=null)&&(modelo.existe(elem)))
        {
            // Tracks whether the element is absent from the shown list.
            if(ids.contains(elem.getId())==false)
            {
                // The element is stored before the reload so that actualizar, with the filter now
                // off, finds it in the full list and calls back here, this time reaching the
                // branch that shows it. If it is still missing, actualizar clears the selection
                // instead, so the calls stop there.
                elementoSeleccionado = elem;
                
                //desactivar filtro y recargar
                casillaFiltrando.setSelected(false);
                actualizar();
               
            }
            else
            {
                // The element is already listed, so it is highlighted in the table and shown in
                // the card, and the delete and modify buttons are enabled.
                elementoSeleccionado = elem;

                //activar botones
                botonEliminar.setEnabled(true);
                botonModificar.setEnabled(true);

                //seleccionar
                tabla.seleccionar(elem);
                ficha.mostrar(elem); 
            }
        }
        else
        {
            // Clears the stored element so that a later actualizar does not bring it back.
            elementoSeleccionado = null;
            
            //desactivar botones
            botonEliminar.setEnabled(false);
            botonModificar.setEnabled(false);

            //deseleccionar
            tabla.seleccionar(null);
            ficha.mostrar(null); 
        }      
    }

    @Override
    public ElementoConFicha getSeleccionado()
    {
        return elementoSeleccionado;
    }

    @Action
    @Override
    public void insertar()
    {
        SeltelorApp.getApplication().getInterfaz().insertarImagen();
    }

    @Action
    @Override
    public void eliminar()
    {
        SeltelorApp.getApplication().getInterfaz().eliminar(getSeleccionado());
    }

    @Action
    @Override
    public void modificar()
    {
        SeltelorApp.getApplication().getInterfaz().modificar(getSeleccionado());
    }
    
    @Action
    @Override
    public void exportarTabla()
    {
        //diálogo para elegir qué exportar
        Object[] options = {  Traductor.get("TABLA")+" (CSV)", 
                              Traductor.get("FICHAS")+" (HTML)", 
                              Traductor.get("FICHAS")+" (PDF)",
                              Traductor.get("ARCHIVOS")+" (JPG)"};
        // Returns the index of the chosen option, 0 to 3, in the order of `options`. Closing the
        // dialog returns JOptionPane.CLOSED_OPTION, which is -1, so none of the branches below
        // runs.
        int r = JOptionPane.showOptionDialog(SeltelorApp.getApplication().getMainFrame(), 
                                             Traductor.get("¿QUÉ DESEA EXPORTAR?"),
                                             Traductor.get("EXPORTAR IMÁGENES VISUALIZADAS"),
                                             JOptionPane.YES_NO_OPTION,
                                             JOptionPane.QUESTION_MESSAGE,
                                             null,     
                                             options,  
                                             options[0]);
        
        // For example, picking the third button gives r == 2 and runs the PDF export.
        if(r==0)
        {
            //exportar tabla
            exportarCSV();
        }
        if(r==1)
        {
            //exportar fichas a HTML
            exportarFichasHTML();            
        }
        if(r==2)
        {
            //exportar fichas a PDF
            exportarFichasPDF();            
        }
        if(r==3)
        {
            //exportar archivos a JPG
            exportarArchivos();            
        }

    }

    @Action
    @Override
    public void ordenar()
    {
        dialogoOrden.mostrar();
        
        // Reloads only when the dialog returns a key different from the current one, so an
        // unchanged choice costs no query.
        if(dialogoOrden.getOrden().equals(orden)==false)
        {
            orden = dialogoOrden.getOrden();
            actualizar();
        }
    }

    @Action
    @Override
    public void filtrar()
    {
        dialogoFiltro.mostrar();
        
        // An empty result from the dialog leaves the filter and the checkbox as they were.
        if(!dialogoFiltro.getFiltro().isEmpty())
        {
            // A new condition is joined to the old one only while filtering is active. For
            // example, with filtro "A" and the box ticked, choosing "B" gives "A AND B"; with the
            // box cleared, filtro simply becomes "B".
            if((casillaFiltrando.isSelected())&&(!filtro.isEmpty()))
            {
                filtro += " AND "+dialogoFiltro.getFiltro();
            }
            else
            {
                filtro = dialogoFiltro.getFiltro();
            }
            // Adding a condition always turns filtering on before the reload.
            casillaFiltrando.setSelected(true);
            actualizar();
        }
    }
    
    @Override
    public void filtrar(String f)
    {
        // Replaces the whole condition; f is dereferenced below, so it must not be null.
        filtro = f;
        // An empty string turns filtering off, and any other text turns it on.
        casillaFiltrando.setSelected(!f.equals(""));
        actualizar();
    }
 
    @Override
    public Boolean isFiltroActivo() 
    {
        return casillaFiltrando.isSelected();
    }
    
    @Override
    public void activarFiltro(Boolean b) 
    {
        // The stored condition is kept, so turning the filter back on restores the same list.
        casillaFiltrando.setSelected(b);
        actualizar();
    }   
     
    @Action
    @Override
    public void verRelacionados()
    {
        // Passes the filter text together with whether it is active, so the dialog can show
        // related elements for the same set of images.
        dialogoVer.mostrar(casillaFiltrando.isSelected(), filtro);
    }
    
    @Action
    public void verArchivo()
    {
        if(elementoSeleccionado!=null)
        {
            // The cast relies on this panel only ever selecting Imagen elements.
            Imagen i = (Imagen)elementoSeleccionado;
            
            //si también tiene archivo mostrarlo
            if(i.getDisponible())
            {
                // Only an image marked as available is opened; otherwise the call does nothing.
                dialogoJPG.mostrar(i);         
            }
        }
    }    
    
    @Override
    public String getOrden() 
    {
        return orden;
    }
    
    @Override
    public String getFiltro()
    {
        return filtro;
    }
    
    @Override
    public void copiarTabla() 
    {
        tabla.copiarCSV();
    }

    @Override
    public void exportarCSV() 
    {
        // Exports the current `ids`, so the CSV follows the visible rows and their order.
        DialogoExportarCSV.getInstancia().mostrar(Imagen.class, ids);
    }

    @Override
    public void copiarFicha() 
    {
        ficha.copiar();
    }

    @Override
    public void exportarFicha() 
    {
        ficha.exportar();
    }
    
    @Override
    public void imprimirFicha() 
    {
        ficha.imprimir();
    }
    
    @Override
    public LinkedList<String> getIds()
    {
        return ids;
    }
    
    @Action
    public void exportarArchivos()
    {
        //pedir archivo
        JFileChooser fc = Globales.getSelectorDeArchivos();
        // Uses the shared file chooser and sets its mode, title and button text on each call.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle(Traductor.get("SELECCIONAR DIRECTORIO DE DESTINO"));
        fc.setApproveButtonText(Traductor.get("ACEPTAR"));
        int n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());
        if(n!=JFileChooser.APPROVE_OPTION)
            return;
        File directorio = fc.getSelectedFile();
        
        //si ya existe el directorio
        if(directorio.exists())
        {
            // After the error the method calls itself again, which reopens the chooser until the
            // user picks a path that does not exist or cancels.
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            exportarArchivos();
            return;
        }

        //crear dialogoespera
        DialogoEspera dialogoEspera = new DialogoEspera();
        
        //crear tarea
        TareaExportarImagenesJPG tarea = new TareaExportarImagenesJPG();
        // The task receives the model, the shown ids, the target and the wait dialog before it
        // starts; it gets `ids` itself, not a copy.
        tarea.modelo = modelo;
        tarea.ids = ids;
        tarea.directorio = directorio;
        tarea.dialogoEspera = dialogoEspera;

        //ejecutar la tarea desde el diálogo de espera
        tarea.execute();
        // The wait dialog is given the number of ids, which is the number of items the task
        // processes.
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO ARCHIVOS"), ids.size());
        tarea.done();
    }
        
    @Action
    public void exportarFichasHTML()
    {
        //pedir archivo
        JFileChooser fc = Globales.getSelectorDeArchivos();
        // Mirrors exportarArchivos, but it runs TareaExportarFichasHTML and also tells the task
        // which element class its cards are for.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle(Traductor.get("SELECCIONAR DIRECTORIO DE DESTINO"));
        fc.setApproveButtonText(Traductor.get("EXPORTAR"));
        int n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());
        if(n!=JFileChooser.APPROVE_OPTION)
            return;
        File directorio = fc.getSelectedFile();
        
        //si ya existe el directorio
        if(directorio.exists())
        {
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            exportarFichasHTML();
            return;
        }

        //crear dialogoespera
        DialogoEspera dialogoEspera = new DialogoEspera();
        
        //crear tarea
        TareaExportarFichasHTML tarea = new TareaExportarFichasHTML();
        // The class is set so the HTML task writes image cards.
        tarea.clase = Imagen.class;
        tarea.modelo = modelo;
        tarea.ids = ids;
        tarea.directorio = directorio;
        tarea.dialogoEspera = dialogoEspera;

        //ejecutar la tarea desde el diálogo de espera
        tarea.execute();
        // Like the file export, the count given to the wait dialog is the number of listed ids.
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO FICHAS"), ids.size());
        tarea.done();
    }

    @Action
    public void exportarFichasPDF()
    {
        //pedir archivo
        JFileChooser fc = Globales.getSelectorDeArchivos();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle(Traductor.get("SELECCIONAR ARCHIVO DE DESTINO"));
        fc.setApproveButtonText(Traductor.get("EXPORTAR"));
        // Limits the chooser's listing to .pdf files; it does not stop the user typing any other
        // name.
        fc.setFileFilter(new FileNameExtensionFilter("PDF", "pdf"));
        int n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());
        if(n!=JFileChooser.APPROVE_OPTION)
            return;
        File archivo = fc.getSelectedFile();
        
        //si no acaba en .pdf, añadir la extensión
        if(!archivo.getName().endsWith(".pdf"))
        {
            // Appends the extension when it is missing, so "fichas" becomes "fichas.pdf". The
            // check is case-sensitive, so "fichas.PDF" becomes "fichas.PDF.pdf".
            archivo = new File(fc.getSelectedFile().getPath()+".pdf");
        }
        
        //si ya existe el archivo
        if(archivo.exists())
        {
            // The existence check runs on the name after the extension is added, so it tests the
            // file that would really be written. The chooser is then reopened the same way as in
            // the other exports.
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            exportarFichasPDF();
            return;
        }

        //crear dialogoespera
        DialogoEspera dialogoEspera = new DialogoEspera();
        
        //crear tarea
        TareaExportarPDF tarea = new TareaExportarPDF();
        tarea.clase = Imagen.class;
        tarea.modelo = modelo;
        // This task takes the ids through its idsImagenes field rather than `ids`.
        tarea.idsImagenes = ids;
        tarea.archivo = archivo;
        tarea.dialogoEspera = dialogoEspera;

        //ejecutar la tarea desde el diálogo de espera
        tarea.execute();
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO FICHAS"), ids.size());
        tarea.done();
    }

    @Override
    public Class getClaseElementos()
    {
        // Tells shared code which element class this panel lists.
        return Imagen.class;
    }
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton botonEliminar;
    private JButton botonExportar;
    private JButton botonFiltrar;
    private JButton botonInsertar;
    private JButton botonIrA;
    private JButton botonModificar;
    private JButton botonOrdenar;
    private JButton botonResumir;
    private JButton botonVer;
    private JTextField campoIrA;
    private JCheckBox casillaFiltrando;
    private JLabel etiNum;
    private JLabel jLabel1;
    private JPanel panel;
    private JSplitPane panelDivisor;
    private JScrollPane panelTabla;
    // End of variables declaration//GEN-END:variables
    private void initComponents() {//GEN-BEGIN:initComponents
        // Creates every widget before any of them is configured or placed in a layout.
        panelDivisor = new JSplitPane();
        panel = new JPanel();
        panelTabla = new JScrollPane();
        casillaFiltrando = new JCheckBox();
        botonInsertar = new JButton();
        botonVer = new JButton();
        botonFiltrar = new JButton();
        campoIrA = new JTextField();
        botonExportar = new JButton();
        botonIrA = new JButton();
        etiNum = new JLabel();
        botonOrdenar = new JButton();
        botonResumir = new JButton();
        botonModificar = new JButton();
        botonEliminar = new JButton();
        jLabel1 = new JLabel();

        setName("Form"); // NOI18N

        // Puts the divider at 550 pixels, which matches the left panel's minimum width; a resize
        // weight of 0.5 shares any extra width equally between the table and the card.
        panelDivisor.setDividerLocation(550);
        panelDivisor.setDividerSize(12);
        panelDivisor.setResizeWeight(0.5);
        panelDivisor.setName("panelDivisor"); // NOI18N

        panel.setMinimumSize(new Dimension(550, 100));
        panel.setName("panel"); // NOI18N

        panelTabla.setName("panelTabla"); // NOI18N

        // Static button labels come from this bundle, while the texts that change at run time,
        // such as the resize button's, are set through Traductor in the constructor.
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        casillaFiltrando.setText(bundle.getString("PanelImagenes.casillaFiltrando.text")); // NOI18N
        casillaFiltrando.setToolTipText(bundle.getString("PanelImagenes.casillaFiltrando.toolTipText")); // NOI18N
        casillaFiltrando.setName("casillaFiltrando"); // NOI18N

        // Links each button to the @Action method of the same name on this panel. The resize
        // button gets no action here because the constructor wires it with a plain listener.
        ActionMap actionMap = Application.getInstance(SeltelorApp.class).getContext().getActionMap(PanelImagenes.class, this);
        botonInsertar.setAction(actionMap.get("insertar")); // NOI18N
        botonInsertar.setText(bundle.getString("PanelImagenes.botonInsertar.text")); // NOI18N
        botonInsertar.setToolTipText(bundle.getString("PanelImagenes.botonInsertar.toolTipText")); // NOI18N
        botonInsertar.setMargin(new Insets(2, 4, 2, 4));
        botonInsertar.setMaximumSize(new Dimension(85, 25));
        botonInsertar.setMinimumSize(new Dimension(85, 25));
        botonInsertar.setName("botonInsertar"); // NOI18N
        botonInsertar.setPreferredSize(new Dimension(85, 25));

        botonVer.setAction(actionMap.get("verRelacionados")); // NOI18N
        botonVer.setText(bundle.getString("PanelImagenes.botonVer.text")); // NOI18N
        botonVer.setToolTipText(bundle.getString("PanelImagenes.botonVer.toolTipText")); // NOI18N
        botonVer.setName("botonVer"); // NOI18N

        botonFiltrar.setAction(actionMap.get("filtrar")); // NOI18N
        botonFiltrar.setText(bundle.getString("PanelImagenes.botonFiltrar.text")); // NOI18N
        botonFiltrar.setToolTipText(bundle.getString("PanelImagenes.botonFiltrar.toolTipText")); // NOI18N
        botonFiltrar.setMargin(new Insets(2, 8, 2, 8));
        botonFiltrar.setMaximumSize(new Dimension(85, 25));
        botonFiltrar.setMinimumSize(new Dimension(85, 25));
        botonFiltrar.setName("botonFiltrar"); // NOI18N
        botonFiltrar.setPreferredSize(new Dimension(85, 25));

        campoIrA.setName("campoIrA"); // NOI18N

        botonExportar.setAction(actionMap.get("exportarTabla")); // NOI18N
        botonExportar.setText(bundle.getString("PanelImagenes.botonExportar.text")); // NOI18N
        botonExportar.setToolTipText(bundle.getString("PanelImagenes.botonExportar.toolTipText")); // NOI18N
        botonExportar.setName("botonExportar"); // NOI18N

        botonIrA.setAction(actionMap.get("irA")); // NOI18N
        botonIrA.setText(bundle.getString("PanelImagenes.botonIrA.text")); // NOI18N
        botonIrA.setToolTipText(bundle.getString("PanelImagenes.botonIrA.toolTipText")); // NOI18N
        botonIrA.setName("botonIrA"); // NOI18N

        etiNum.setText(bundle.getString("PanelImagenes.etiNum.text")); // NOI18N
        etiNum.setName("etiNum"); // NOI18N

        botonOrdenar.setAction(actionMap.get("ordenar")); // NOI18N
        botonOrdenar.setText(bundle.getString("PanelImagenes.botonOrdenar.text")); // NOI18N
        botonOrdenar.setToolTipText(bundle.getString("PanelImagenes.botonOrdenar.toolTipText")); // NOI18N
        botonOrdenar.setName("botonOrdenar"); // NOI18N

        botonResumir.setText(bundle.getString("PanelImagenes.botonResumir.text")); // NOI18N
        botonResumir.setToolTipText(bundle.getString("PanelImagenes.botonResumir.toolTipText")); // NOI18N
        botonResumir.setName("botonResumir"); // NOI18N

        botonModificar.setAction(actionMap.get("modificar")); // NOI18N
        botonModificar.setText(bundle.getString("PanelImagenes.botonModificar.text")); // NOI18N
        botonModificar.setToolTipText(bundle.getString("PanelImagenes.botonModificar.toolTipText")); // NOI18N
        botonModificar.setName("botonModificar"); // NOI18N

        botonEliminar.setAction(actionMap.get("eliminar")); // NOI18N
        botonEliminar.setText(bundle.getString("PanelImagenes.botonEliminar.text")); // NOI18N
        botonEliminar.setToolTipText(bundle.getString("PanelImagenes.botonEliminar.toolTipText")); // NOI18N
        botonEliminar.setName("botonEliminar"); // NOI18N

        jLabel1.setText(bundle.getString("PanelImagenes.jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        // The left panel has three rows. The top row holds sort, filter and the filter checkbox on
        // the left and resize, export and related on the right; the table fills the middle; the
        // bottom row holds the go-to button and field, the label and the count on the left and
        // insert, delete and modify on the right.
        GroupLayout panelLayout = new GroupLayout(panel);
        panel.setLayout(panelLayout);
        panelLayout.setHorizontalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(botonOrdenar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonFiltrar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casillaFiltrando))
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(botonIrA, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(campoIrA, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etiNum)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 25, Short.MAX_VALUE)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(panelLayout.createSequentialGroup()
                        .addComponent(botonResumir, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonExportar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonVer, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                        .addComponent(botonInsertar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonEliminar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonModificar, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE))))
            .addComponent(panelTabla, GroupLayout.DEFAULT_SIZE, 549, Short.MAX_VALUE)
        );
        panelLayout.setVerticalGroup(
            panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panelLayout.createSequentialGroup()
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonVer)
                    .addComponent(botonExportar)
                    .addComponent(botonOrdenar, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonFiltrar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(casillaFiltrando)
                    .addComponent(botonResumir))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelTabla, GroupLayout.DEFAULT_SIZE, 233, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(campoIrA, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonIrA, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonModificar)
                    .addComponent(botonEliminar)
                    .addComponent(botonInsertar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(etiNum)))
        );

        panelDivisor.setLeftComponent(panel);

        // The outer layout only wraps the split pane in the standard container gaps, so it
        // stretches with the panel.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor, GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor, GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
                .addContainerGap())
        );
    }//GEN-END:initComponents

}
