package seltelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.LinkedList;
import java.util.ResourceBundle;

import javax.swing.ActionMap;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.application.Action;

/**
 * Panel para la gestión de muestras que contiene una tabla con las mismas y una
 * ficha con la descripción completa de la muestra seleccionada.
 */
public class PanelMuestras extends PanelElementos {

    /** Modelo con la información. */
    private Modelo modelo;
    /** Identifica si la tabla se está mostrando en modo resumido o completo. */
    private boolean resumida = true;
    /** Muestra seleccionada en la tabla. */
    private ElementoConFicha elementoSeleccionado;
    /** Dialogo para pedir el criterio del orden. */
    private DialogoPedirOrden dialogoOrden;
    /** Dialogo para pedir el filtro de selección. */
    private DialogoPedirFiltro dialogoFiltro;
    /** Dialogo para ver los elementos relacionados. */
    private DialogoVerRelacionadosMuestra dialogoVer;
    /** Criterio de ordenación de las muestras. */
    private String orden;
    /** Filtro actual para las muestras. */
    private String filtro;
    /** Identificadores de las muestras visualizados. */
    private LinkedList<String> ids;

    /** Ficha con la información de la muestra seleccionada en la tabla. */
    private PanelFicha ficha;
    private ModeloTablaMuestras modeloTabla;
    private TablaElementos tabla;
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


    /**
     * Constructor del panel.
     * @param modelo Modelo con la información.
     */
    public PanelMuestras(Modelo modelo) {
        // Inicializo variables.
        this.modelo = modelo;
        // "Id" is the starting order, and the same value is restored when the model is closed.
        orden = "Id";
        filtro = "";
        ids = new LinkedList<String>();
        ficha = new PanelFicha();
        modeloTabla = new ModeloTablaMuestras();
        tabla = new TablaElementos(modeloTabla);
        dialogoOrden = new DialogoPedirOrden(Muestra.class);
        dialogoFiltro = new DialogoPedirFiltro(Muestra.class);
        dialogoVer = new DialogoVerRelacionadosMuestra();

        // Inicializa los componentes visuales.
        initComponents();

        // FUNCIONALIDAD

        // Botón Resumir/Detallar.
        ActionListener actionListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                // The button text always names the action the next click performs. While the table
                // is detailed it reads RESUMIR, and while summarised it reads DETALLAR.
                if (resumida) {
                    resumida = false;
                    botonResumir.setText(Traductor.get("RESUMIR"));
                    botonResumir.setToolTipText(Traductor.get("RESUMIR TABLA"));
                    tabla.detallar();
                }
                else {
                    resumida = true;
                    botonResumir.setText(Traductor.get("DETALLAR"));
                    botonResumir.setToolTipText(Traductor.get("DETALLAR TABLA"));
                    // The table is first returned to the detailed layout and then reduced with
                    // resumir(7), the same width used when the panel is built.
                    tabla.detallar();
                    tabla.resumir(7);
                }
            }
         };
        botonResumir.addActionListener(actionListener);

        // Casilla para activar o desactivar el filtro.
        ActionListener actionListener2 = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                actualizar();
            }
        };
        casillaFiltrando.addActionListener(actionListener2);

        // Campo "Ir A".
        campoIrA.addKeyListener(new java.awt.event.KeyAdapter() {
            @Override
            public void keyReleased(java.awt.event.KeyEvent e) {
                // Enter in the field runs irA, the same action bound to botonIrA.
                if (e.getKeyCode() == java.awt.event.KeyEvent.VK_ENTER) {
                    irA();
                }
            }
        });

        // Recoloco y resitúo componentes, selecciono ciertos
        // componentes, etcétera.

        // Presenta inicialmente la tabla "resumida".
        tabla.resumir(7);
        // Inserta la tabla en una barra de "scroll".
        panelTabla.setViewportView(tabla);
        // Muestra la ficha en el panel divisor.
        panelDivisor.setRightComponent(ficha);
        // Quita los bordes en la división.
        QuitaBordesPanelDivisor.quitar(panelDivisor);
        // Inicialmente no hay ninguna muestra seleccionada.
        elementoSeleccionado = null;
        // The panel starts with nothing selected and the edit buttons disabled, matching the state
        // seleccionar(null) leaves.
        tabla.seleccionar(null);
        ficha.mostrar(null);
        // Desactiva botones.
        botonEliminar.setEnabled(false);
        botonModificar.setEnabled(false);
    }


    @Override
    public void actualizar() {
        // Every path through this method reaches desbloquear. Any early return added here must
        // unlock the panel first.
        bloquear();

        // With no open model, order, filter and checkbox go back to their starting values. The ids
        // list becomes empty, so the counter shows 0 and nothing stays selected.
        if (!modelo.getAbierta()) {
            dialogoOrden.resetear();
            orden = "Id";
            filtro = "";
            casillaFiltrando.setSelected(false);
            ids = new LinkedList<String>();
            modeloTabla.mostrar(ids);
            etiNumRegistros.setText(""+ids.size());
            seleccionar(null);
        }
        else {
            // Obtiene las muestras resultantes del filtro aplicado y el orden
            // local.
            // El filtro local está activado?
            if (casillaFiltrando.isSelected()) {
                // The stored filter is kept while the checkbox is off and only skipped by passing
                // "". Checking the box again reapplies it without asking.
                ids = modelo.getIdsMuestras(filtro, orden);
            }
            else {
                ids = modelo.getIdsMuestras("", orden);
            }

            // Muestra en la tabla los identificadores de las muestras.
            modeloTabla.mostrar(ids);

            etiNumRegistros.setText(""+ids.size());

            // Only a sample still in the new list is reselected. This keeps seleccionar on its
            // visible branch, so a refresh never unchecks the filter by itself.
            if (elementoSeleccionado != null && ids.contains(elementoSeleccionado.getId())) {
                // Si la muestra previamente seleccioinada está entre las
                // devueltas, entonces la vuelve a seleccionar.
                seleccionar(elementoSeleccionado);
            }
            else {
                // Si el muestra previamente seleccionada no está entre las
                // devueltas, entonces deselecciona.
                seleccionar(null);
            }
        }

        desbloquear();
    }


    /** Selecciona en la tabla un identificador de la muestra. */
    @Action
    public void irA() {
        String id = campoIrA.getText();

        // Only the empty string is rejected. Text made of spaces is passed to getMuestra
        // unchanged.
        if (campoIrA.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this,
            Traductor.get("DEBE INTRODUCIR UN IDENTIFICADOR"),
            Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Obtiene la muestra del modelo.
        Muestra muestra = modelo.getMuestra(id);

        if (muestra == null) {
            JOptionPane.showMessageDialog(this,
                    Traductor.get("LA MUESTRA BUSCADA NO HA SIDO REGISTRADA."),
                    Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Comprueba si la muestra está visualizada.
        if (!ids.contains(id)) {
            // Si no lo está entonces pregunta si se quiere quitar el filtro.
            Object[] options = { Traductor.get("SÍ"),
                                 Traductor.get("NO") };
            int n = JOptionPane.showOptionDialog(this,
                Traductor.get("LA MUESTRA BUSCADA EXISTE PERO NO CUMPLE EL "
                + "FILTRO ACTUAL") +
                "\n" + Traductor.get("¿QUIERE DESACTIVAR EL FILTRO PARA PODER "
                + "VERLA?"),
                Traductor.get("IR A MUESTRA"), JOptionPane.YES_NO_OPTION,
                JOptionPane.QUESTION_MESSAGE, null,
                options, Traductor.get("NO"));
            // Any answer other than SÍ, including closing the dialog (CLOSED_OPTION), leaves the
            // current filter and selection untouched.
            if (n != JOptionPane.YES_OPTION) return;
        }

        // Selection goes through the application interface rather than this panel's own
        // seleccionar. A sample hidden by the filter is still handed over after the user answers
        // SÍ.
        SeltelorApp.getApplication().getInterfaz().seleccionar(muestra);
    }


    @Override
    public void seleccionar(ElementoConFicha muestra) {
        // A sample that no longer exists in the model is treated like null. The selection is
        // cleared and both edit buttons are disabled.
        if (muestra == null || !modelo.existe(muestra)) {
            // No mostrar ninguna.
            elementoSeleccionado = null;
            // Desactiva botones.
            botonEliminar.setEnabled(false);
            // botonEliminar and botonModificar are enabled only while a visible, existing sample
            // is selected. This keeps eliminar and modificar from receiving null through these
            // buttons.
            botonModificar.setEnabled(false);
            tabla.seleccionar(null);
            ficha.mostrar(null);
            return;
        }
        // A valid sample that is not among the shown ids unchecks the filter and reloads.
        // actualizar then calls back here with the same sample. If the unfiltered list holds it,
        // the else branch selects it. Otherwise actualizar deselects, so this path never loops.
        if (!ids.contains(muestra.getId())) {
            // La muestra no es visible.
            elementoSeleccionado = muestra;
            // Desactiva el filtrado.
            casillaFiltrando.setSelected(false);
            // Vuelve a recargar la tabla para que se muestre la muestra.
            actualizar();
        }
        else {
            // Informa de que la muestra ha sido seleccionada.
            elementoSeleccionado = muestra;
            // Activa botones.
            botonEliminar.setEnabled(true);
            botonModificar.setEnabled(true);
            // Selecciona la muestra en la tabla.
            tabla.seleccionar(muestra);
            // Selecciona la muestra en la ficha.
            ficha.mostrar(muestra);
        }
    }


    @Override
    public ElementoConFicha getSeleccionado() {
        return elementoSeleccionado;
    }


    /** Lanza el dialogo de inserción de muestras. */
    @Override
    @Action
    public void insertar() {
        SeltelorApp.getApplication().getInterfaz().insertarMuestra();
    }


    /** Lanza el dialogo de eliminación de muestras. */
    @Override
    @Action
    public void eliminar() {
        // getSeleccionado may be null here, because the action can be invoked while no sample is
        // selected.
        SeltelorApp.getApplication().getInterfaz().eliminar(getSeleccionado());
    }


    /** Lanza el dialogo de modificación de muestras. */
    @Override
    @Action
    public void modificar() {
        SeltelorApp.getApplication().getInterfaz().modificar(getSeleccionado());
    }


    /** Exporta la tabla de muestras a CSV, HTML o PDF. */
    @Override
    @Action
    public void exportarTabla() {
        Object[] options = {Traductor.get("TABLA")+" (CSV)",
                                       Traductor.get("FICHAS")+" (HTML)",
                                       Traductor.get("FICHAS")+" (PDF)"};
        // With a custom options array, showOptionDialog returns the index of the chosen button, so
        // YES_OPTION (0) means CSV, NO_OPTION (1) means HTML and CANCEL_OPTION (2) means PDF.
        // Closing the dialog returns CLOSED_OPTION (-1), which matches no branch, so nothing is
        // exported. Reordering the options array changes which export each button runs.
        int r = javax.swing.JOptionPane.showOptionDialog(
                SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("¿QUÉ DESEA EXPORTAR?"),
                Traductor.get("EXPORTAR MUESTRAS VISUALIZADAS"),
                javax.swing.JOptionPane.YES_NO_OPTION,
                javax.swing.JOptionPane.QUESTION_MESSAGE, null,
                options,  options[0]);
        if (r == javax.swing.JOptionPane.YES_OPTION) {
            exportarCSV();
        }
        else if (r == javax.swing.JOptionPane.NO_OPTION) {
            exportarFichasHTML();
        }
        else if (r == javax.swing.JOptionPane.CANCEL_OPTION) {
            exportarFichasPDF();
        }
    }


    /** Lanza el dialogo de ordenación. */
    @Override
    @Action
    public void ordenar() {
        // Muestra el dialogo para pedir el orden.
        dialogoOrden.mostrar();
        // The table is reloaded only when the dialog returns an order different from the current
        // one, so an unchanged or cancelled choice costs no refresh.
        if (!dialogoOrden.getOrden().equals(orden)) {
            // El orden fue modificado.
            orden = dialogoOrden.getOrden();
            // Entonces refresca la tabla.
            actualizar();
        }
    }


    /** Lanza el dialogo de filtrado. */
    @Override
    @Action
    public void filtrar() {
        // Muestra el dialogo para pedir el filtro.
        dialogoFiltro.mostrar();
        // Si el dialogo fue validado.
        if (!dialogoFiltro.getFiltro().isEmpty()) {
            // El filtro fue modificado.
            if (casillaFiltrando.isSelected() && !filtro.isEmpty()) {
                // Filtro acumulado.
                filtro = filtro + " AND " + dialogoFiltro.getFiltro();
            }
            else {
                // Nuevo filtro.
                filtro = dialogoFiltro.getFiltro();
            }
            // Activa el filtro.
            casillaFiltrando.setSelected(true);
            // Entonces refresca la tabla.
            actualizar();
        }
    }


    /**
     * Replaces the stored filter outright, unlike the dialog-driven filtrar, which joins a new
     * condition to an active one with " AND ". An empty string unchecks the box. filtro must not
     * be null, since equals is called on it.
     */
    @Override
    public void filtrar(String filtro) {
        this.filtro = filtro;
        casillaFiltrando.setSelected(!filtro.equals(""));
        actualizar();
    }


    @Override
    public Boolean isFiltroActivo() {
        return casillaFiltrando.isSelected();
    }


    /**
     * activo must not be null, because it is unboxed by setSelected. Turning the filter on
     * reapplies whatever filter is currently stored.
     */
    @Override
    public void activarFiltro(Boolean activo) {
        casillaFiltrando.setSelected(activo);
        actualizar();
    }


    /** Lanza el dialogo de ver entidades relacionadas. */
    @Override
    @Action
    public void verRelacionados() {
        // The stored filter is passed even when the checkbox is off. The flag tells the dialog
        // whether to apply it.
        dialogoVer.mostrar(casillaFiltrando.isSelected(), filtro);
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
        // Exports the ids as currently shown, already filtered and ordered, not every sample in
        // the model.
        DialogoExportarCSV.getInstancia().mostrar(Muestra.class, ids);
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


    /**
     * Returns the field itself, not a copy. actualizar assigns a new list to the field, so a
     * caller keeps the list from before the refresh.
     */
    @Override
    public LinkedList<String> getIds() {
        return ids;
    }


    /** Exporta las fichas de las muestras en formato HTML. */
    @Action
    public void exportarFichasHTML() {
        // Obtiene la ruta de destino de los archivos.
        JFileChooser fc = Globales.getSelectorDeArchivos();
        // Define el modo de selección sólo para archivos.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle(Traductor.get("SELECCIONAR DIRECTORIO DE DESTINO"));
        fc.setApproveButtonText(Traductor.get("EXPORTAR"));
        int n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());
        if (n != JFileChooser.APPROVE_OPTION) { // CANCEL
            // Si la respuesta es CANCELAR, entonces termina (DONE).
            return;
        }

        File directorio = fc.getSelectedFile();

        // The chosen path must not exist yet. If it does, the error is shown and the chooser
        // reopens through a recursive call until the user picks a free path or cancels.
        if (directorio.exists()) {
            JOptionPane.showMessageDialog(
                SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("EL ARCHIVO YA EXISTE"),
                Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            exportarFichasHTML();
            return;
        }

        // Muestra el diálogo de espera.
        DialogoEspera espera = new DialogoEspera();
        // All task fields are filled before execute. The task receives the ids list itself, so it
        // exports exactly the rows shown when the export starts.
        TareaExportarFichasHTML tarea = new TareaExportarFichasHTML();
        tarea.clase = Muestra.class;
        tarea.modelo = modelo;
        tarea.ids = ids;
        tarea.directorio = directorio;
        tarea.dialogoEspera = espera;
        tarea.execute();
        // The wait dialog is given ids.size() as its total. For example, 40 visible samples give a
        // total of 40.
        espera.mostrar(tarea, Traductor.get("EXPORTANDO FICHAS"), ids.size());
        tarea.done();
    }



    /** Exporta las fichas de las muestras en formato PDF. */
    @Action
    public void exportarFichasPDF() {
       // Obtiene la ruta de destino de los archivos.
        JFileChooser fc = Globales.getSelectorDeArchivos();
        // Define el modo de selección sólo para archivos.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setDialogTitle(Traductor.get("SELECCIONAR ARCHIVO DE DESTINO"));
        fc.setApproveButtonText(Traductor.get("EXPORTAR"));
        fc.setFileFilter(new FileNameExtensionFilter("PDF", "pdf"));
        int n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());
        if (n != JFileChooser.APPROVE_OPTION) { // CANCEL
            // Si la respuesta es CANCELAR, entonces termina (DONE).
            return;
        }

        File archivo = fc.getSelectedFile();
        // Si no termina en ".pdf"...
        if (!archivo.getName().endsWith(".pdf")) {
            // Recoge de nuevo el archivo con el ".pdf" al final.
            archivo = new File(fc.getSelectedFile().getPath()+".pdf");
        }

        // Existence is checked on the final name, after any ".pdf" is appended. On a clash the
        // chooser is reopened by calling this method again. Each retry adds a stack frame until
        // the user picks a new name or cancels.
        if (archivo.exists()) {
            JOptionPane.showMessageDialog(
                SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("EL ARCHIVO YA EXISTE"),
                Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            exportarFichasPDF();
            return;
        }

        // Muestra el diálogo de espera.
        DialogoEspera espera = new DialogoEspera();
        // The PDF task reads the same ids list as the table, in the current order and under the
        // current filter.
        TareaExportarPDF tarea = new TareaExportarPDF();
        tarea.clase = Muestra.class;
        tarea.modelo = modelo;
        tarea.idsMuestras = ids;
        tarea.archivo = archivo;
        tarea.dialogoEspera = espera;
        tarea.execute();
        espera.mostrar(tarea, Traductor.get("EXPORTANDO FICHAS"), ids.size());
        tarea.done();
    }


    @Override
    public Class getClaseElementos() {
        return Muestra.class;
    }


    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelDivisor = new javax.swing.JSplitPane();
        jPanel1 = new javax.swing.JPanel();
        botonOrdenar = new javax.swing.JButton();
        botonFiltrar = new javax.swing.JButton();
        casillaFiltrando = new javax.swing.JCheckBox();
        botonVer = new javax.swing.JButton();
        botonExportar = new javax.swing.JButton();
        botonResumir = new javax.swing.JButton();
        botonModificar = new javax.swing.JButton();
        botonEliminar = new javax.swing.JButton();
        botonInsertar = new javax.swing.JButton();
        botonIrA = new javax.swing.JButton();
        campoIrA = new javax.swing.JTextField();
        etiNum = new javax.swing.JLabel();
        etiNumRegistros = new javax.swing.JLabel();
        panelTabla = new javax.swing.JScrollPane();

        setName("Form"); // NOI18N

        panelDivisor.setDividerLocation(550);
        panelDivisor.setDividerSize(12);
        // Resize weight 0.5 splits any extra width equally between the table side and the ficha.
        panelDivisor.setResizeWeight(0.5);
        panelDivisor.setName("panelDivisor"); // NOI18N

        jPanel1.setMinimumSize(new java.awt.Dimension(550, 100));
        jPanel1.setName("jPanel1"); // NOI18N

        // Buttons are bound to the @Action methods of this class by method name. Renaming irA,
        // ordenar, filtrar, verRelacionados, exportarTabla, insertar, eliminar or modificar breaks
        // these lookups. botonResumir has no action and is wired with a listener in the
        // constructor.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(PanelMuestras.class, this);
        botonOrdenar.setAction(actionMap.get("ordenar")); // NOI18N
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        // Setting the text after setAction replaces any text the action supplied with the bundle
        // entry.
        botonOrdenar.setText(bundle.getString("PanelMuestras.botonOrdenar.text")); // NOI18N
        botonOrdenar.setToolTipText(bundle.getString("PanelMuestras.botonOrdenar.toolTipText")); // NOI18N
        botonOrdenar.setName("botonOrdenar"); // NOI18N

        botonFiltrar.setAction(actionMap.get("filtrar")); // NOI18N
        botonFiltrar.setText(bundle.getString("PanelMuestras.botonFiltrar.text")); // NOI18N
        botonFiltrar.setToolTipText(bundle.getString("PanelMuestras.botonFiltrar.toolTipText")); // NOI18N
        botonFiltrar.setName("botonFiltrar"); // NOI18N

        casillaFiltrando.setText(bundle.getString("PanelMuestras.casillaFiltrando.text")); // NOI18N
        casillaFiltrando.setToolTipText(bundle.getString("PanelMuestras.casillaFiltrando.toolTipText")); // NOI18N
        casillaFiltrando.setName("casillaFiltrando"); // NOI18N

        botonVer.setAction(actionMap.get("verRelacionados")); // NOI18N
        botonVer.setText(bundle.getString("PanelMuestras.botonVer.text")); // NOI18N
        botonVer.setToolTipText(bundle.getString("PanelMuestras.botonVer.toolTipText")); // NOI18N
        botonVer.setName("botonVer"); // NOI18N

        botonExportar.setAction(actionMap.get("exportarTabla")); // NOI18N
        botonExportar.setText(bundle.getString("PanelMuestras.botonExportar.text")); // NOI18N
        botonExportar.setToolTipText(bundle.getString("PanelMuestras.botonExportar.toolTipText")); // NOI18N
        botonExportar.setName("botonExportar"); // NOI18N

        botonResumir.setText(bundle.getString("PanelMuestras.botonResumir.text")); // NOI18N
        botonResumir.setToolTipText(bundle.getString("PanelMuestras.botonResumir.toolTipText")); // NOI18N
        botonResumir.setName("botonResumir"); // NOI18N

        botonModificar.setAction(actionMap.get("modificar")); // NOI18N
        botonModificar.setText(bundle.getString("PanelMuestras.botonModificar.text")); // NOI18N
        botonModificar.setToolTipText(bundle.getString("PanelMuestras.botonModificar.toolTipText")); // NOI18N
        botonModificar.setName("botonModificar"); // NOI18N

        botonEliminar.setAction(actionMap.get("eliminar")); // NOI18N
        botonEliminar.setText(bundle.getString("PanelMuestras.botonEliminar.text")); // NOI18N
        botonEliminar.setToolTipText(bundle.getString("PanelMuestras.botonEliminar.toolTipText")); // NOI18N
        botonEliminar.setName("botonEliminar"); // NOI18N

        botonInsertar.setAction(actionMap.get("insertar")); // NOI18N
        botonInsertar.setText(bundle.getString("PanelMuestras.botonInsertar.text")); // NOI18N
        botonInsertar.setToolTipText(bundle.getString("PanelMuestras.botonInsertar.toolTipText")); // NOI18N
        botonInsertar.setName("botonInsertar"); // NOI18N

        botonIrA.setAction(actionMap.get("irA")); // NOI18N
        botonIrA.setText(bundle.getString("PanelMuestras.botonIrA.text")); // NOI18N
        botonIrA.setToolTipText(bundle.getString("PanelMuestras.botonIrA.toolTipText")); // NOI18N
        botonIrA.setName("botonIrA"); // NOI18N

        campoIrA.setName("campoIrA"); // NOI18N

        etiNum.setText(bundle.getString("PanelMuestras.etiNum.text")); // NOI18N
        etiNum.setName("etiNum"); // NOI18N

        etiNumRegistros.setText(bundle.getString("PanelMuestras.etiNumRegistros.text")); // NOI18N
        etiNumRegistros.setName("etiNumRegistros"); // NOI18N

        panelTabla.setName("panelTabla"); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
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
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(botonInsertar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonEliminar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonModificar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addComponent(botonResumir, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonExportar, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonVer, javax.swing.GroupLayout.PREFERRED_SIZE, 85, javax.swing.GroupLayout.PREFERRED_SIZE))))
            .addComponent(panelTabla, javax.swing.GroupLayout.DEFAULT_SIZE, 549, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonOrdenar)
                    .addComponent(botonFiltrar)
                    .addComponent(casillaFiltrando)
                    .addComponent(botonVer)
                    .addComponent(botonExportar)
                    .addComponent(botonResumir))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(panelTabla, javax.swing.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                .addGap(13, 13, 13)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonModificar)
                    .addComponent(botonEliminar)
                    .addComponent(botonInsertar)
                    .addComponent(botonIrA)
                    .addComponent(campoIrA, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(etiNum)
                    .addComponent(etiNumRegistros)))
        );

        botonOrdenar.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.botonOrdenar.AccessibleContext.accessibleDescription")); // NOI18N
        botonFiltrar.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.botonFiltrar.AccessibleContext.accessibleDescription")); // NOI18N
        casillaFiltrando.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.casillaFiltrando.AccessibleContext.accessibleDescription")); // NOI18N
        botonVer.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.botonVer.AccessibleContext.accessibleDescription")); // NOI18N
        botonExportar.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.botonExportar.AccessibleContext.accessibleDescription")); // NOI18N
        botonResumir.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.botonResumir.AccessibleContext.accessibleDescription")); // NOI18N
        botonModificar.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.botonModificar.AccessibleContext.accessibleDescription")); // NOI18N
        botonEliminar.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.botonEliminar.AccessibleContext.accessibleDescription")); // NOI18N
        botonInsertar.getAccessibleContext().setAccessibleDescription(bundle.getString("PanelMuestras.botonInsertar.AccessibleContext.accessibleDescription")); // NOI18N

        panelDivisor.setLeftComponent(jPanel1);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor, javax.swing.GroupLayout.DEFAULT_SIZE, 694, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor, javax.swing.GroupLayout.DEFAULT_SIZE, 289, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents


}
