/*
 * A Swing panel that lists archaeological remains (Resto) in a table, shows the selected one's
 * record sheet beside it, and offers buttons to add, delete, edit, sort, filter, jump to an id,
 * and export. Each list change goes through actualizar(): it reads the sort order and the filter,
 * which applies only while its checkbox is ticked, asks the model for matching ids, pushes them to
 * the table model and reselects the previous element if it is still listed. Selection goes through
 * seleccionar(), which can untick the filter and refresh when asked to show an element outside the
 * list. The ids list is shared with the exports, which work on exactly what is on screen.
 */
package seltelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Panel para gestionar restos arqueológicos.
 *
 * Tiene un panel con los botones para la gestión, un panel con la tabla
 * (TablaElementos con ModeloTablaRestos) y otro panel con la ficha.
 *
 */
public class PanelRestos extends PanelElementos {
    
    /** Modelo de datos. */
    private Modelo modelo;
    
    /** Indica si se está mostrando la tabla resumida o detallada. */
    private boolean resumida = true;
    
    /** Resto actualmente seleccionado. */
    private ElementoConFicha elementoSeleccionado;

    /** Diálogo para pedir el orden de la tabla. */
    private DialogoPedirOrden dialogoOrden;
    
    /** Diálogo para pedir el filtro de la tabla. */
    private DialogoPedirFiltro dialogoFiltro;
    
    /** Diálogo para pedir el campo de los ids relacionados que ver. */
    private DialogoVerRelacionadosResto dialogoVer;
    
    /** Condición de ordenación de la tabla. */
    private String orden = "Id";

    /** Condición de filtrado de la tabla. */
    private String filtro = "";

    /** Identificadores de los restos visualizados. */
    private LinkedList<String> ids = new LinkedList<String>();
    
    /**
     * Constructor del panel.
     * 
     * @param modelo Modelo de datos.
     */
    public PanelRestos(Modelo modelo) {
        // Dialogs are built before initComponents, and the listeners are attached after it,
        // because the button and checkbox fields are null until initComponents runs. The field
        // initializers for ficha, modeloTabla and tabla have already run by this point, so tabla
        // is usable below.
        this.modelo = modelo;
        dialogoOrden = new DialogoPedirOrden (Resto.class);
        dialogoFiltro = new DialogoPedirFiltro (Resto.class);
        dialogoVer = new DialogoVerRelacionadosResto();
        initComponents();
        
        //Listeners para botones varios
        ActionListener actionListener = new ActionListener() {
            // Toggles between summary and detailed views, with resumida tracking the state and the
            // button text naming the next action. Going back to summary calls detallar before
            // resumir(7), so the table is first fully restored and then cut down with the same
            // argument the constructor uses.
            public void actionPerformed(ActionEvent actionEvent) {
                if (resumida) {
                    resumida = false;
                    botonResumir.setText(Traductor.get("RESUMIR"));
                    botonResumir.setToolTipText(Traductor.get("RESUMIR TABLA"));
                    tabla.detallar();
                } else {
                    resumida = true;
                    botonResumir.setText(Traductor.get("DETALLAR"));
                    botonResumir.setToolTipText(Traductor.get("DETALLAR TABLA"));
                    tabla.detallar();
                    tabla.resumir(7);
                }
            }
        };
        botonResumir.addActionListener(actionListener);
        
        // Ticking or unticking the filter box only refreshes the list, and actualizar reads the
        // box state itself; the stored filtro text is kept either way, so ticking again restores
        // the same filter.
        actionListener = new ActionListener() {
            public void actionPerformed(ActionEvent actionEvent) {
                actualizar();
            }
        };
        casillaFiltrando.addActionListener(actionListener);

        // Enter in the id field runs the same lookup as the "go to" button; other keys are
        // ignored.
        campoIrA.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                    irA();
            }
        });

        //Añade la tabla al JScrollPane y la ficha al panel divisor
        tabla.resumir(7);
        // The table starts in summary form to match resumida's initial true; the sheet goes in the
        // split pane's right side, with the button panel holding the table on the left.
        panelTabla.setViewportView (tabla);
        panelDivisor.setRightComponent (ficha);
        QuitaBordesPanelDivisor.quitar (panelDivisor);

        //Añade valores iniciales   
        elementoSeleccionado = null;
        // Starts with nothing selected, so delete and modify are disabled until seleccionar
        // receives an element that exists.
        tabla.seleccionar(null);
        ficha.mostrar(null);
        botonEliminar.setEnabled(false);
        botonModificar.setEnabled(false);
    }

    /**
     * Actualiza el panel.
     */
    @Override
    public void actualizar() {
        // The whole refresh sits between bloquear and desbloquear. When no database is open, order
        // and filter are reset to their defaults ("Id" and empty), the box is unticked and the
        // table and counter show an empty list.
        bloquear();
        if (!modelo.getAbierta()) {
            dialogoOrden.resetear();
            orden = "Id";
            filtro = "";
            casillaFiltrando.setSelected(false);
            ids = new LinkedList<String>();
            modeloTabla.mostrar(ids);
            etiNumRegistros.setText (""+ids.size());
            seleccionar (null);
        } else {
            // An unticked box queries with an empty filter, so every remain is listed in the
            // current order while filtro stays stored for later.
            if (casillaFiltrando.isSelected()) {
                ids = modelo.getIdsRestos (filtro, orden);
            } else {
                ids = modelo.getIdsRestos ("", orden);
            }
            modeloTabla.mostrar(ids);
            etiNumRegistros.setText (""+ids.size());
            // A selection survives a refresh only if its id is still in the new list; otherwise
            // the panel falls back to no selection and disables delete and modify.
            if (elementoSeleccionado != null && ids.contains (elementoSeleccionado.getId()))
                seleccionar (elementoSeleccionado);
            else seleccionar (null);
        }
        desbloquear();
    }

    // <editor-fold defaultstate="collapsed" desc="Acciones de botones">
    
    @org.jdesktop.application.Action
    public void irA() {
        // Checks in order: empty text, unknown id, then an id that exists but is outside the
        // current list. Only in that last case is the user asked, and any answer other than "yes",
        // including closing the dialog, stops here.
        String id = campoIrA.getText();
        if (campoIrA.getText().isEmpty()) {
            JOptionPane.showMessageDialog (this, 
                Traductor.get("DEBE INTRODUCIR UN IDENTIFICADOR"), Traductor.get("ERROR"), 
                JOptionPane.ERROR_MESSAGE);
            return;
        }
        Resto resto = modelo.getResto(id);
        if (resto == null) {
            JOptionPane.showMessageDialog (this, 
                Traductor.get("EL RESTO BUSCADO NO HA SIDO REGISTRADO."), Traductor.get("ERROR"), 
                JOptionPane.ERROR_MESSAGE);
            return;
        }

        if (!ids.contains(id)) {
            Object[] options = {Traductor.get("SÍ"), Traductor.get("NO")};
            int n = JOptionPane.showOptionDialog(this,
                Traductor.get("EL RESTO BUSCADO EXISTE PERO NO CUMPLE EL FILTRO ACTUAL")+"\n"+
                Traductor.get("¿QUIERE DESACTIVAR EL FILTRO PARA PODER VERLO?"),
                Traductor.get("IR A RESTO"),
                JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, Traductor.get("NO"));
            // The chosen resto goes to the application interface. This panel's seleccionar, given
            // an id not among ids, unticks the filter and refreshes so the element becomes
            // visible.
            if (n != JOptionPane.YES_OPTION)
                return;
        }
        
        //Ha activado el filtro o no hacia falta, y ha seleccionado el elemento
        SeltelorApp.getApplication().getInterfaz().seleccionar(resto);
    }
    
    /**
     * Selecciona un elemento concreto y muestra su ficha.
     *
     * Si era uno de los elementos filtrados se ha desfiltrado y actualizado.
     *
     * @param resto Resto a mostrar en la ficha y tabla.
     */
    @Override
    public void seleccionar(ElementoConFicha resto) {
        // Three cases. An existing element outside the list is stored first, then the filter is
        // unticked and actualizar reruns the query and calls seleccionar again, which now takes
        // the second branch if the unfiltered list holds it or the third if not, so the recursion
        // stops after one level. An existing listed element enables editing and is shown in table
        // and sheet. Null or an element the model doesn't know clears everything.
        if (resto != null && modelo.existe (resto)) {
            if (!ids.contains(resto.getId())) {
                elementoSeleccionado = resto;
                casillaFiltrando.setSelected(false);
                actualizar();
            } else {
                elementoSeleccionado = resto;
                botonEliminar.setEnabled(true);
                botonModificar.setEnabled(true);
                tabla.seleccionar (resto);
                ficha.mostrar(resto);
            }
        } else {
            elementoSeleccionado = null;
            botonEliminar.setEnabled(false);
            botonModificar.setEnabled(false);
            tabla.seleccionar (null);
            ficha.mostrar(null);
        }
    }

    /**
     * Devuelve el resto que aparece seleccionado en el panel.
     *
     * @return Resto seleccionado.
     */
    @Override
    public ElementoConFicha getSeleccionado() {
        // Can be null; eliminar and modificar pass it on as is, relying on their buttons being
        // disabled when nothing is selected.
        return elementoSeleccionado;
    }
    
    /**
     * Inserta un nuevo Resto.
     */
    @Override
    @org.jdesktop.application.Action
    public void insertar() {
        SeltelorApp.getApplication().getInterfaz().insertarResto();
    }
    
    /**
     * Elimina el Resto seleccionado.
     */
    @Override
    @org.jdesktop.application.Action
    public void eliminar() {
        SeltelorApp.getApplication().getInterfaz().eliminar (getSeleccionado());
    }
    
    /**
     * Muestra un diálogo para que el usuario modifique el elemento seleccionado.
     */
    @Override
    @org.jdesktop.application.Action
    public void modificar() {
        SeltelorApp.getApplication().getInterfaz().modificar (getSeleccionado());
    }
    
    /**
     * Exporta la tabla de restos visualizados.
     */
    @Override
    @org.jdesktop.application.Action
    public void exportarTabla() {
        // With a custom options array, showOptionDialog returns the index of the chosen button, so
        // 0 (YES_OPTION) is CSV, 1 (NO_OPTION) is HTML and 2 (CANCEL_OPTION) is PDF. Closing the
        // dialog returns -1 (CLOSED_OPTION), which matches no branch and exports nothing.
        Object[] options = {Traductor.get("TABLA")+" (CSV)", Traductor.get("FICHAS")+" (HTML)", 
            Traductor.get("FICHAS")+" (PDF)"};
        int r = JOptionPane.showOptionDialog(SeltelorApp.getApplication().getMainFrame(),
            Traductor.get("¿QUÉ DESEA EXPORTAR?"), Traductor.get("EXPORTAR RESTOS VISUALIZADOS"),
            JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
            null, options, options[0]);
        
        if (r == JOptionPane.YES_OPTION)
            exportarCSV();
        else if (r == JOptionPane.NO_OPTION)
            exportarFichasHTML();
        else if (r == JOptionPane.CANCEL_OPTION)
            exportarFichasPDF();
    }

    /**
     * Muestra un diálogo para introducir el orden de la tabla.
     */
    @Override
    @org.jdesktop.application.Action
    public void ordenar() {
        // The list is queried again only when the dialog returns an order that differs from the
        // current one; an unchanged or repeated order leaves the table untouched.
        dialogoOrden.mostrar();
        if (!dialogoOrden.getOrden().equals(orden)) {
            orden = dialogoOrden.getOrden();
            actualizar();
        }
    }
    
    /**
     * Muestra un diálogo para introducir el filtro de la tabla.
     */
    @Override
    @org.jdesktop.application.Action
    public void filtrar() {
        // An empty dialog result changes nothing. If the box is ticked and a filter is already
        // stored, the new condition is appended with AND, so "A" plus "B" becomes "A AND B".
        // Otherwise the new condition replaces the old one. In every non-empty case the box ends
        // up ticked and the list refreshes.
        dialogoFiltro.mostrar();
        if (!dialogoFiltro.getFiltro().isEmpty()) {
            if (casillaFiltrando.isSelected() &&
                    !filtro.isEmpty())
                filtro += " AND "+dialogoFiltro.getFiltro();
            else
                filtro = dialogoFiltro.getFiltro();
            casillaFiltrando.setSelected(true);
            actualizar();
        }
    }
    
    /**
     * Cambia el filtro indicado y lo activa si no está vacío.
     *
     * @param filtro Filtro en SQL.
     */
    @Override
    public void filtrar (String filtro) {
        // The filter is stored as given and ticked only if non-empty, so passing "" turns
        // filtering off. The argument must not be null, since equals is called on it.
        this.filtro = filtro;
        casillaFiltrando.setSelected(!filtro.equals(""));
        actualizar();
    }
    
    /**
     * Informa del uso del filtro o no.
     * 
     * @return  Uso de filtro.
     */
    @Override
    public Boolean isFiltroActivo() {
        return casillaFiltrando.isSelected();
    }
    
    /**
     * Cambia el uso del filtro.
     *
     * Lo activa o desactiva (sin tocarlo) según el parámetro.
     * 
     * @param activo Activación del filtro.
     */
    @Override
    public void activarFiltro (Boolean activo) {
        // Only the box changes; the stored filter text is kept and the list is requeried with or
        // without it.
        casillaFiltrando.setSelected (activo);
        actualizar();
    }
    
    /**
     * Muestra un nuevo diálogo para ver los elementos relacionados.
     */
    @org.jdesktop.application.Action
    @Override
    public void verRelacionados() {
        // Passes both the box state and the stored filter, since the stored text may exist while
        // filtering is off.
        dialogoVer.mostrar(casillaFiltrando.isSelected(),filtro);
    }
    
    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="Get del orden, filtro y modelo de tabla">
    
    /**
     * Condición del orden de la tabla.
     *
     * @return Condición de ordenación SQL.
     */
    @Override
    public String getOrden() {
        return orden;
    }
    
    /**
     * Condición del filtro de la tabla.
     *
     * @return Condición de filtrado SQL.
     */
    @Override
    public String getFiltro() {
        return filtro;
    }

    /**
     * Copia la tabla de restos en CSV.
     */
    @Override
    public void copiarTabla() {
        tabla.copiarCSV();
    }
    
    /**
     * Exporta la tabla de restos a CSV.
     */
    @Override
    public void exportarCSV() {
        // Passes the ids currently shown, so the export follows the active filter and order rather
        // than the whole table of remains.
        DialogoExportarCSV.getInstancia().mostrar(Resto.class, ids);
    }

    /**
     * Copia la ficha del elemento seleccionado.
     */
    @Override
    public void copiarFicha() {
        ficha.copiar();
    }
    
    /**
     * Exporta la ficha del elemento seleccionado.
     */
    @Override
    public void exportarFicha() {
        ficha.exportar();
    }
    
    /**
     * Imprime la ficha del elemento seleccionado.
     */
    @Override
    public void imprimirFicha() {
        ficha.imprimir();
    }
    
    /**
     * Obtiene los identificadores de los restos visualizados.
     *
     * Tienen en cuenta el filtro y el orden aplicados.
     *
     * @return Identificadores de los restos.
     */
    @Override
    public LinkedList<String> getIds() {
        // Returns the panel's own list rather than a copy. actualizar assigns a new list to the
        // field instead of changing the old one, so a caller keeps whatever was shown when it made
        // the call.
        return ids;
    }

    /**
     * Exporta a HTML las fichas de todos los restos mostrados.
     *
     * El usuario debe seleccionar un directorio que no exista.
     */
    @org.jdesktop.application.Action
    public void exportarFichasHTML() {
        //Elige el directorio de exportación (debe no existir)
        JFileChooser fc = Globales.getSelectorDeArchivos();
        // The chosen path has to not exist yet, and the export task receives it as the place to
        // write to. On cancel or close the method returns without exporting.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle (Traductor.get("SELECCIONAR DIRECTORIO DE DESTINO"));
        fc.setApproveButtonText (Traductor.get("EXPORTAR"));
        int n = fc.showOpenDialog (SeltelorApp.getApplication().getMainFrame());
        if (n != JFileChooser.APPROVE_OPTION)
            return;
        
        //Si el archivo elegido ya existe, repite el diálogo
        File directorio = fc.getSelectedFile();
        if (directorio.exists()) {
            JOptionPane.showMessageDialog (SeltelorApp.getApplication().getMainFrame(),
                        Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            // Reopens the chooser by calling itself, so the user keeps choosing until they pick a
            // new path or cancel; the return keeps the outer call from running the export a second
            // time.
            exportarFichasHTML();
            return;
        }

        DialogoEspera dialogoEspera = new DialogoEspera();
        // The task's fields must all be set before execute. The wait dialog gets the task and
        // ids.size() as its count of sheets, and done() is called directly once mostrar returns.
        TareaExportarFichasHTML tarea = new TareaExportarFichasHTML();
        tarea.clase = Resto.class;
        tarea.modelo = modelo;
        tarea.ids = ids;
        tarea.directorio = directorio;
        tarea.dialogoEspera = dialogoEspera;
        tarea.execute();
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO FICHAS"), ids.size());
        tarea.done();
    }
    
    /**
     * Exporta a PDF las fichas de todos los restos mostrados.
     *
     * El usuario debe seleccionar un archivo que no exista; si no termina
     * en ".pdf" se le añade la extensión.
     */
    @org.jdesktop.application.Action
    public void exportarFichasPDF() {
        //Elige el nombre del archivo (debe no existir)
        JFileChooser fc = Globales.getSelectorDeArchivos();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle (Traductor.get("SELECCIONAR ARCHIVO DE DESTINO"));
        fc.setApproveButtonText (Traductor.get("EXPORTAR"));
        fc.setFileFilter (new FileNameExtensionFilter("PDF", "pdf"));
        int n = fc.showOpenDialog (SeltelorApp.getApplication().getMainFrame());
        if (n != JFileChooser.APPROVE_OPTION)
            return;
        
        //Si el archivo elegido ya existe, repite el diálogo
        File archivo = fc.getSelectedFile();
        // The check is case-sensitive, so "informe" becomes "informe.pdf" and "informe.PDF"
        // becomes "informe.PDF.pdf". The existence check runs on the name after the extension is
        // added.
        if (!archivo.getName().endsWith(".pdf"))
            archivo = new File (fc.getSelectedFile().getPath()+".pdf");
        if (archivo.exists()) {
            JOptionPane.showMessageDialog (SeltelorApp.getApplication().getMainFrame(),
                        Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            // As with HTML, a path that already exists reopens the chooser by recursion, and
            // return keeps the export from running twice.
            exportarFichasPDF();
            return;
        }

        DialogoEspera dialogoEspera = new DialogoEspera();
        // This task takes the list in idsRestos instead of ids. The same setup order applies:
        // fields first, then execute, the wait dialog sized to the number of listed ids, then
        // done().
        TareaExportarPDF tarea = new TareaExportarPDF();
        tarea.clase = Resto.class;
        tarea.modelo = modelo;
        tarea.idsRestos = ids;
        tarea.archivo = archivo;
        tarea.dialogoEspera = dialogoEspera;
        tarea.execute();
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO FICHAS"), ids.size());
        tarea.done();
    }

    /**
     * Tells the shared panel code which element type this panel lists; the order and filter
     * dialogs are built for the same class.
     */
    @Override
    public Class getClaseElementos() {
        return Resto.class;
    }

    // </editor-fold>
    
    // <editor-fold defaultstate="collapsed" desc="Parte gráfica">
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initComponents() {

        // Builds and lays out the widgets. Every button except botonResumir gets its Action from
        // the application action map by name, so each name must match one of this class's methods
        // marked @Action. botonResumir instead gets its listener in the constructor.
        panelDivisor = new JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        panelTabla = new javax.swing.JScrollPane();
        casillaFiltrando = new javax.swing.JCheckBox();
        botonVer = new javax.swing.JButton();
        botonFiltrar = new javax.swing.JButton();
        botonInsertar = new javax.swing.JButton();
        campoIrA = new JTextField();
        botonExportar = new javax.swing.JButton();
        botonIrA = new javax.swing.JButton();
        botonResumir = new javax.swing.JButton();
        etiNum = new JLabel();
        botonOrdenar = new javax.swing.JButton();
        botonModificar = new javax.swing.JButton();
        botonEliminar = new javax.swing.JButton();
        etiNumRegistros = new JLabel();

        // The divider starts 550 pixels from the left, the same as the left panel's minimum width.
        // A resize weight of 0.5 splits extra space evenly between the table side and the sheet
        // side.
        panelDivisor.setDividerLocation(550);
        panelDivisor.setDividerSize(12);
        panelDivisor.setResizeWeight(0.5);

        jPanel1.setMinimumSize(new java.awt.Dimension(550, 100));

        // The texts and tooltips of the widgets are read from the seltelor/Bundle resource bundle
        // under keys prefixed "PanelRestos.". Texts set later from the constructor, such as the
        // resumir toggle's label, come from Traductor instead.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        casillaFiltrando.setText(bundle.getString("PanelRestos.casillaFiltrando.text")); // NOI18N
        casillaFiltrando.setToolTipText(bundle.getString("PanelRestos.casillaFiltrando.toolTipText")); // NOI18N

        // Setting the Action first and then the text and tooltip lets the bundle strings replace
        // whatever the action supplies.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(PanelRestos.class, this);
        botonVer.setAction(actionMap.get("verRelacionados")); // NOI18N
        botonVer.setText(bundle.getString("PanelRestos.botonVer.text")); // NOI18N
        botonVer.setToolTipText(bundle.getString("PanelRestos.botonVer.toolTipText")); // NOI18N

        botonFiltrar.setAction(actionMap.get("filtrar")); // NOI18N
        botonFiltrar.setText(bundle.getString("PanelRestos.botonFiltrar.text")); // NOI18N
        botonFiltrar.setToolTipText(bundle.getString("PanelRestos.botonFiltrar.toolTipText")); // NOI18N
        botonFiltrar.setMaximumSize(new java.awt.Dimension(85, 25));
        botonFiltrar.setMinimumSize(new java.awt.Dimension(85, 25));
        botonFiltrar.setPreferredSize(new java.awt.Dimension(85, 25));

        botonInsertar.setAction(actionMap.get("insertar")); // NOI18N
        botonInsertar.setText(bundle.getString("PanelRestos.botonInsertar.text")); // NOI18N
        botonInsertar.setToolTipText(bundle.getString("PanelRestos.botonInsertar.toolTipText")); // NOI18N
        botonInsertar.setMargin(new java.awt.Insets(2, 4, 2, 4));
        botonInsertar.setMaximumSize(new java.awt.Dimension(85, 25));
        botonInsertar.setMinimumSize(new java.awt.Dimension(85, 25));
        botonInsertar.setPreferredSize(new java.awt.Dimension(85, 25));

        botonExportar.setAction(actionMap.get("exportarTabla")); // NOI18N
        botonExportar.setText(bundle.getString("PanelRestos.botonExportar.text")); // NOI18N
        botonExportar.setToolTipText(bundle.getString("PanelRestos.botonExportar.toolTipText")); // NOI18N

        botonIrA.setAction(actionMap.get("irA")); // NOI18N
        botonIrA.setText(bundle.getString("PanelRestos.botonIrA.text")); // NOI18N
        botonIrA.setToolTipText(bundle.getString("PanelRestos.botonIrA.toolTipText")); // NOI18N

        botonResumir.setText(bundle.getString("PanelRestos.botonResumir.text")); // NOI18N
        botonResumir.setToolTipText(bundle.getString("PanelRestos.botonResumir.toolTipText")); // NOI18N

        etiNum.setText(bundle.getString("PanelRestos.etiNum.text")); // NOI18N

        botonOrdenar.setAction(actionMap.get("ordenar")); // NOI18N
        botonOrdenar.setText(bundle.getString("PanelRestos.botonOrdenar.text")); // NOI18N
        botonOrdenar.setToolTipText(bundle.getString("PanelRestos.botonOrdenar.toolTipText")); // NOI18N

        botonModificar.setAction(actionMap.get("modificar")); // NOI18N
        botonModificar.setText(bundle.getString("PanelRestos.botonModificar.text")); // NOI18N
        botonModificar.setToolTipText(bundle.getString("PanelRestos.botonModificar.toolTipText")); // NOI18N

        botonEliminar.setAction(actionMap.get("eliminar")); // NOI18N
        botonEliminar.setText(bundle.getString("PanelRestos.botonEliminar.text")); // NOI18N
        botonEliminar.setToolTipText(bundle.getString("PanelRestos.botonEliminar.toolTipText")); // NOI18N

        etiNumRegistros.setText(bundle.getString("PanelRestos.etiNumRegistros.text")); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally there are two button groups, sorting and filtering with go-to and the
        // counter on the left, view, export and editing on the right. They are separated by a
        // stretchable gap of at least 25, and the table spans the full width below them, starting
        // at 549.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(botonOrdenar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonFiltrar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(casillaFiltrando))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(botonIrA, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(campoIrA, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etiNum)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(etiNumRegistros)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 25, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(botonResumir, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonExportar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonVer, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(botonInsertar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonEliminar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonModificar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE))))
            .addComponent(panelTabla, javax.swing.GroupLayout.DEFAULT_SIZE, 549, Short.MAX_VALUE)
        );
        // Vertically the top row holds the sorting, filtering, view and export controls, the table
        // takes the remaining height (222 by default), and the bottom row holds go-to, the record
        // counter and the insert, delete and modify buttons.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonVer)
                    .addComponent(botonExportar)
                    .addComponent(botonResumir)
                    .addComponent(botonOrdenar)
                    .addComponent(botonFiltrar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(casillaFiltrando))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelTabla, javax.swing.GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(campoIrA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonIrA)
                    .addComponent(etiNum)
                    .addComponent(botonModificar)
                    .addComponent(botonEliminar)
                    .addComponent(botonInsertar, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(etiNumRegistros)))
        );

        // The left panel, with the table and both button rows, goes on the left of the split pane;
        // the constructor puts the sheet on the right.
        panelDivisor.setLeftComponent(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The split pane fills the whole panel inside the standard container gaps, with preferred
        // sizes of 707 by 300.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor, javax.swing.GroupLayout.DEFAULT_SIZE, 707, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>                        

    // <editor-fold defaultstate="collapsed" desc="Variables de la parte gráfica">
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
    private JLabel etiNumRegistros;
    /**
     * Container for the table and the two button rows; its minimum width of 550 matches the
     * divider's starting position.
     */
    private JPanel jPanel1;
    private JSplitPane panelDivisor;
    private JScrollPane panelTabla;
// </editor-fold>

    //Variables personalizadas
    private PanelFicha ficha = new PanelFicha();
    /**
     * modeloTabla must be declared before tabla because field initializers run in order and tabla
     * is built around it; actualizar changes the rows only through modeloTabla.mostrar.
     */
    private ModeloTablaRestos modeloTabla = new ModeloTablaRestos();
    private TablaElementos tabla = new TablaElementos (modeloTabla);
    
}
