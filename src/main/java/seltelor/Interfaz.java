/*
 * Builds and drives the main window of a Swing Application Framework program that edits an
 * excavation record made of five kinds of elements: UEs, restos, muestras, imágenes and puntos.
 * The constructor creates one Modelo, one tab panel and one input dialog per kind, then registers
 * the view as the model's Observer so each model notification refreshes all five panels. Menu
 * items and toolbar buttons are bound by method name to the @Action methods, which open dialogs,
 * call the model, push an OperacionDeshacer onto an undo stack and move the selection, which in
 * turn feeds a back/forward history of selected elements. actualizarControles maps that shared
 * state (open excavation, current selection, the four stacks and the visible tab) onto enabled and
 * selected widgets, and the state-changing methods end by calling it.
 */
package seltelor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.net.URL;
import java.util.LinkedList;
import java.util.Observable;
import java.util.Observer;
import java.util.ResourceBundle;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

/**
 * Extends FrameView so the framework supplies the frame and the menu bar, toolbar, status bar and
 * main component slots filled in initComponents. Implements Observer so Modelo notifications
 * arrive in update.
 */
public class Interfaz extends FrameView implements Observer
{
    /**
     * The one model shared by every panel and dialog built in the constructor. It is assigned only
     * there, so opening or creating another excavation reconnects this same object through
     * conectar rather than replacing it.
     */
    private Modelo modelo;
    private PanelUEs panelUEs;
    private PanelRestos panelRestos;
    private PanelMuestras panelMuestras;
    private PanelImagenes panelImagenes;
    private PanelPuntos panelPuntos;
    /**
     * Panel of the visible tab. The tab listener keeps it in sync, and the table and ficha actions
     * and actualizarControles read it. It must be non-null before actualizarControles first runs,
     * which is why the constructor sets it to panelUEs early.
     */
    private PanelElementos panelSeleccionado;
    /**
     * One reusable dialog per kind, created once and shown again for each insert or edit. After
     * mostrar returns, the insert and modify methods treat a null getter result as a cancelled
     * dialog and change nothing.
     */
    private DialogoPedirUE dialogoPedirUE;
    private DialogoPedirResto dialogoPedirResto;
    private DialogoPedirMuestra dialogoPedirMuestra;
    private DialogoPedirImagen dialogoPedirImagen;
    private DialogoPedirPunto dialogoPedirPunto;
    private DialogoVerJPG dialogoVerJPG;
    /**
     * Element currently shown as selected, or null. It enables the edit, delete and ficha controls
     * and is the reference point that seleccionar compares against when recording back/forward
     * history.
     */
    private ElementoConFicha elementoSeleccionado;
    /**
     * Back history of previously selected elements. push and pop work on the head, so the head is
     * the newest entry. seleccionar caps the length at Globales.tamPilasAlanteAtras by dropping
     * the tail, which holds the oldest entry.
     */
    private LinkedList <ElementoConFicha> pilaAnterior;
    /**
     * Forward history. It is filled only by stepping back with seleccionarAnterior, and a fresh
     * selection of a different element clears it.
     */
    private LinkedList <ElementoConFicha> pilaSiguiente;
    /**
     * Undo stack, newest operation at the head. apilarOperacionDeshacer caps it at
     * Globales.maxOperDeshacer and empties pilaRehacer on each push.
     */
    private LinkedList <OperacionDeshacer> pilaDeshacer;
    /**
     * Operations that were undone and can be redone. deshacerOperacion moves the head entry here,
     * and rehacerOperacion moves it back onto pilaDeshacer.
     */
    private LinkedList <OperacionDeshacer> pilaRehacer;



    /**
     * Construction order matters. The model, panels, dialogs and the four lists must exist before
     * colocarComponentes, because that method ends with actualizarControles, which reads the lists
     * and panelSeleccionado. initComponents must run before colocarComponentes so the widgets it
     * configures are already built.
     */
    public Interfaz(SingleFrameApplication app)
    {
        super(app);

        modelo = new Modelo();
        panelUEs = new PanelUEs(modelo);
        panelRestos = new PanelRestos(modelo);
        panelMuestras = new PanelMuestras(modelo);
        panelImagenes = new PanelImagenes(modelo);
        panelPuntos = new PanelPuntos(modelo);
        panelSeleccionado = panelUEs;
        dialogoPedirUE = new DialogoPedirUE(modelo);
        dialogoPedirResto = new DialogoPedirResto(modelo);
        dialogoPedirMuestra = new DialogoPedirMuestra(modelo);
        dialogoPedirImagen = new DialogoPedirImagen(modelo);
        dialogoPedirPunto = new DialogoPedirPunto(modelo);
        dialogoVerJPG = new DialogoVerJPG();

        // All four lists start empty, so undo, redo, back and forward start disabled when
        // actualizarControles first runs.
        pilaAnterior = new LinkedList();
        pilaSiguiente = new LinkedList();
        pilaDeshacer = new LinkedList();
        pilaRehacer = new LinkedList();

        initComponents();
        colocarComponentes();

        // Tab switches, whether by a click or by a panel.setSelectedComponent call elsewhere in
        // this class, update panelSeleccionado. They then reselect whatever that tab's panel has
        // selected, so the current element follows the visible tab and the switch is recorded in
        // the back history like any other selection.
        panel.addChangeListener(new ChangeListener()
                {
            public void stateChanged(ChangeEvent e)
            {
                // Tabs are matched by identity against the five panel instances. A component that
                // matches none of them leaves panelSeleccionado and the selection unchanged.
                if(panel.getSelectedComponent() == panelUEs)
                {
                    panelSeleccionado = panelUEs;
                    seleccionar(panelUEs.getSeleccionado());
                }
                else if(panel.getSelectedComponent() == panelRestos)
                {
                    panelSeleccionado = panelRestos;
                    seleccionar(panelSeleccionado.getSeleccionado());
                }
                else if(panel.getSelectedComponent() == panelMuestras)
                {
                    panelSeleccionado = panelMuestras;
                    seleccionar(panelSeleccionado.getSeleccionado());
                }
                else if(panel.getSelectedComponent() == panelImagenes)
                {
                    panelSeleccionado = panelImagenes;
                    seleccionar(panelSeleccionado.getSeleccionado());
                }
                else if(panel.getSelectedComponent() == panelPuntos)
                {
                    panelSeleccionado = panelPuntos;
                    seleccionar(panelSeleccionado.getSeleccionado());
                }
            }
        });

        // status bar initialization - message timeout, idle icon and busy animation, etc
        ResourceMap resourceMap = getResourceMap();
        // Status-bar timing and icons come from the framework resource map. The message timer is
        // one-shot (setRepeats(false)), so a message is cleared once the timeout passes after its
        // last restart.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                statusMessageLabel.setText("");
            }
        });
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Reads the resource keys StatusBar.busyIcons[0] through StatusBar.busyIcons[14], one per
        // array slot. The array size of 15 fixes how many keys are read.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Advances the animation frame with wraparound. With 15 icons, index 13 becomes
                // 14, and index 14 becomes (14 + 1) % 15 = 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
                statusAnimationLabel.setIcon(busyIcons[busyIconIndex]);
            }
        });
        idleIcon = resourceMap.getIcon("StatusBar.idleIcon");
        statusAnimationLabel.setIcon(idleIcon);
        // The progress bar stays hidden until a task reports that it has started or reports
        // progress.
        progressBar.setVisible(false);

        // connecting action tasks to status bar via TaskMonitor
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        // Mirrors framework task events onto the status bar. "started" shows the busy animation
        // and an indeterminate bar. "progress" switches the bar to a determinate value. "done"
        // restores the idle icon and hides and resets the bar. "message" shows text that
        // messageTimer later clears.
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                if ("started".equals(propertyName)) {
                    // The animation restarts from frame 0 only when it is not already running, so
                    // a second task starting during the first does not reset it.
                    if (!busyIconTimer.isRunning()) {
                        statusAnimationLabel.setIcon(busyIcons[0]);
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(true);
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                    statusAnimationLabel.setIcon(idleIcon);
                    progressBar.setVisible(false);
                    progressBar.setValue(0);
                } else if ("message".equals(propertyName)) {
                    String text = (String)(evt.getNewValue());
                    // A null message clears the label instead of showing the text null, and
                    // restarting the timer gives each new message the full timeout.
                    statusMessageLabel.setText((text == null) ? "" : text);
                    messageTimer.restart();
                } else if ("progress".equals(propertyName)) {
                    // The new value is cast to Integer and unboxed, so a progress event must carry
                    // an Integer.
                    int value = (Integer)(evt.getNewValue());
                    progressBar.setVisible(true);
                    progressBar.setIndeterminate(false);
                    progressBar.setValue(value);
                }
            }
        });
    }

    /**
     * Finishes window setup after initComponents: frame title, size and icon, the five tabs with
     * their icons and tooltips, the keyboard shortcuts, an initial control refresh and, last,
     * registration as a model observer.
     */
    private void colocarComponentes()
    {
        getFrame().setTitle("Seltelor");
        getFrame().setSize(1024, 550);
        getFrame().setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoAplicacion.png")).getImage());

        // The status bar built in initComponents is hidden here, so the TaskMonitor updates wired
        // in the constructor do not appear on screen.
        this.statusPanel.setVisible(false);

        URL icoUEs = this.getClass().getResource("/seltelor/resources/iconos/iconoUE.png");
        URL icoRestos = this.getClass().getResource("/seltelor/resources/iconos/iconoResto.png");
        URL iconoMuestras = this.getClass().getResource("/seltelor/resources/iconos/iconoMuestra.png");
        URL icoImagenes = this.getClass().getResource("/seltelor/resources/iconos/iconoImagen.png");
        URL icoPuntos = this.getClass().getResource("/seltelor/resources/iconos/iconoPunto.png");

        // Tabs are added in a fixed order, and the setToolTipTextAt calls below address them by
        // index 0 to 4. Reordering the addTab calls requires changing those indexes too. The
        // trailing spaces widen each tab label.
        panel.addTab(Traductor.get("ESTRATIGRAFÍA") + "     ", new ImageIcon(icoUEs), panelUEs);
        panel.addTab(Traductor.get("RESTOS") + "     ", new ImageIcon(icoRestos), panelRestos);
        panel.addTab(Traductor.get("MUESTRAS") + "     ", new ImageIcon(iconoMuestras), panelMuestras);
        panel.addTab(Traductor.get("IMÁGENES") + "     ", new ImageIcon(icoImagenes), panelImagenes);
        panel.addTab(Traductor.get("PUNTOS") + "     ", new ImageIcon(icoPuntos), panelPuntos);
        panel.setToolTipTextAt(0, Traductor.get("UNIDADES ESTRATIGRÁFICAS"));
        panel.setToolTipTextAt(1, Traductor.get("RESTOS"));
        panel.setToolTipTextAt(2, Traductor.get("MUESTRAS"));
        panel.setToolTipTextAt(3, Traductor.get("IMÁGENES"));
        panel.setToolTipTextAt(4, Traductor.get("PUNTOS"));
        // The tabs stay hidden until an excavation is open. actualizarControles sets visibility
        // from modelo.getAbierta on each refresh.
        panel.setVisible(false);

        botonMenuCrear.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, KeyEvent.CTRL_MASK));
        botonMenuAbrir.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK));
        botonMenuInsertarUE.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, KeyEvent.CTRL_MASK));
        botonMenuInsertarResto.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK));
        botonMenuInsertarMuestra.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_MASK));
        botonMenuInsertarImagen.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_I, KeyEvent.CTRL_MASK));
        botonMenuInsertarPunto.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK));

        // Sets the initial enabled state from the freshly built model, the default panel and the
        // empty stacks.
        actualizarControles();

        // Registered last, after the widgets and lists are ready, because every later model
        // notification calls update, which touches the panels and controls.
        modelo.addObserver(this);
    }

    /**
     * Creates the about dialog on first use, centred on the main frame, and reuses the same
     * instance afterwards.
     */
    @Action
    public void showAboutBox() {
        if (aboutBox == null) {
            JFrame mainFrame = SeltelorApp.getApplication().getMainFrame();
            aboutBox = new DialogoAcerca(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        SeltelorApp.getApplication().show(aboutBox);
    }

    /**
     * Exposes the model's open state to callers outside this view, as a Boolean.
     */
    public Boolean hayExcavacionAbierta()
    {
        return modelo.getAbierta();
    }

    public Modelo getModelo()
    {
        return modelo;
    }

    /**
     * Opens a .seltelor3 file directly, or converts a file in one of three older formats into a
     * new .seltelor3 file chosen by the user and then opens that. Any open excavation is closed
     * with cerrarExcavacion(false), without a second prompt, because the check below has already
     * asked whether losing undo history is acceptable.
     */
    @Action
    public void abrirExcavacion()
    {
        // por si se están deshaciendo operaciones
        if(modelo.getAbierta() && (!pilaDeshacer.isEmpty() || !pilaRehacer.isEmpty()))
        {
            // Closing empties both operation stacks, so the user is asked only when there is
            // something to lose. Any answer other than yes, including dismissing the dialog,
            // aborts before the file chooser appears.
            Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
            int n = JOptionPane.showOptionDialog(getFrame(), Traductor.get("AL CERRAR LA EXCAVACIÓN LOS CAMBIOS SE HARÁN PERMANENTES Y NO PODRÁN SER DESHECHOS.") + "\n"+ Traductor.get("¿ESTÁ SEGURO DE QUE QUIERE CERRAR LA EXCAVACIÓN?"), Traductor.get("CERRAR"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));

            if(n != JOptionPane.YES_OPTION) return;
        }

        // The chooser is obtained from Globales and reconfigured on each use. The filter lists the
        // current extension and the three older ones, so all four formats appear in the chooser.
        JFileChooser fc = Globales.getSelectorDeArchivos();
        fc.setDialogTitle(Traductor.get("ABRIR EXCAVACIÓN"));
        fc.setApproveButtonText(Traductor.get("ABRIR"));
	fc.setApproveButtonToolTipText(Traductor.get("ABRIR ARCHIVO DE EXCAVACIÓN"));
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
	fc.setFileFilter(new FileNameExtensionFilter(Traductor.get("ARCHIVOS DE SELTELOR"), "seltelor3", "arqueo", "seltelor", "seltelor2"));

        int returnVal = fc.showOpenDialog(getFrame());

        // Cancelling the chooser returns with the normal cursor.
        if(returnVal != JFileChooser.APPROVE_OPTION)
        {
            this.desbloquear();
            return;
        }

        File archivo = fc.getSelectedFile();

        // Formats are told apart by plain suffix tests on the name, without the dot. x.seltelor2
        // ends with seltelor2 but not with seltelor. x.seltelor3 matches none of the three tests,
        // so the current format skips the import prompt.
        if(archivo.getName().endsWith("arqueo") || archivo.getName().endsWith("seltelor") || archivo.getName().endsWith("seltelor2"))
        {
            Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };

            int r = JOptionPane.showOptionDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("LA BASE DATOS SELECCIONADA CORRESPONDE A UNA VERSIÓN ANTERIOR DE SELTELOR.") + "\n" + Traductor.get("¿DESEA IMPORTAR LOS DATOS A UN NUEVO ARCHIVO DE LA VERSIÓN ACTUAL?"), Traductor.get("VERSIÓN OBSOLETA"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
                
            // Declining the import returns before bloquear has run, so there is no wait cursor to
            // restore.
            if(r != JOptionPane.YES_OPTION) return;
        }

        // se actualizan los controles y se avisa al usuario
        this.bloquear();

        // si es de una versión anterior se pide un archivo nuevo al que importarla
        if(archivo.getName().endsWith("arqueo") || archivo.getName().endsWith("seltelor") || archivo.getName().endsWith("seltelor2"))
        {
            JFileChooser fc2 = Globales.getSelectorDeArchivos();
            fc2.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fc2.setDialogTitle(Traductor.get("SELECCIONAR ARCHIVO DE DESTINO"));
            fc2.setApproveButtonText(Traductor.get("ACEPTAR"));
            fc2.setFileFilter(new FileNameExtensionFilter(Traductor.get("ARCHIVOS DE SELTELOR"), "seltelor3"));

            boolean seguirPidiendo = true;
            File archivoNuevo = null;

            // Repeats until the user picks a destination that does not exist yet, or cancels. A
            // name without the suffix gets .seltelor3 appended before the existence check, so
            // choosing excav yields excav.seltelor3 in the same folder.
            while(seguirPidiendo)
            {
                int n = fc2.showOpenDialog(SeltelorApp.getApplication().getMainFrame());

                // Cancelling the destination chooser restores the cursor and leaves any open
                // excavation untouched, because nothing has been closed yet.
                if(n != JFileChooser.APPROVE_OPTION)
                {
                    this.desbloquear();
                    return;
                }

                archivoNuevo = fc2.getSelectedFile();

                if(!archivoNuevo.getName().endsWith("seltelor3"))
                    archivoNuevo = new File(archivoNuevo.getAbsolutePath() + "." + "seltelor3");

                if(archivoNuevo.exists())
                {
                    JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                }
                else
                {
                    seguirPidiendo = false;
                }
            }

            // The current excavation is closed only once a destination is settled, and before the
            // import runs, so the model is disconnected while the old file is read.
            this.cerrarExcavacion(false);

            // Each older format has its own import task: arqueo uses TareaImportarVersion1,
            // seltelor uses TareaImportarVersion2 and seltelor2 uses TareaImportarVersion3. Each
            // task receives the source, the destination and the wait dialog, is started with
            // execute, is passed to the wait dialog's mostrar, and then has done called directly.
            DialogoEspera dialogoEspera = new DialogoEspera();

            if(archivo.getName().endsWith("arqueo"))
            {
                TareaImportarVersion1 tarea = new TareaImportarVersion1();
                tarea.archivoViejo = archivo;
                tarea.archivoNuevo = archivoNuevo;
                tarea.dialogoEspera = dialogoEspera;
                tarea.execute();
                dialogoEspera.mostrar(tarea, Traductor.get("IMPORTANDO VERSIÓN ANTERIOR"));
                tarea.done();
            }
            else if(archivo.getName().endsWith("seltelor"))
            {
                TareaImportarVersion2 tarea = new TareaImportarVersion2();
                tarea.archivoViejo = archivo;
                tarea.archivoNuevo = archivoNuevo;
                tarea.dialogoEspera = dialogoEspera;
                tarea.execute();
                dialogoEspera.mostrar(tarea, Traductor.get("IMPORTANDO VERSIÓN ANTERIOR"));
                tarea.done();
            }
            else if(archivo.getName().endsWith("seltelor2"))
            {
                TareaImportarVersion3 tarea = new TareaImportarVersion3();
                tarea.archivoViejo = archivo;
                tarea.archivoNuevo = archivoNuevo;
                tarea.dialogoEspera = dialogoEspera;
                tarea.execute();
                dialogoEspera.mostrar(tarea, Traductor.get("IMPORTANDO VERSIÓN ANTERIOR"));
                tarea.done();
            }
                
            // After the import, the model connects to the newly written file, not to the older
            // source file.
            modelo.conectar(archivoNuevo);
        }
        else
        {
            // nos aseguramos de que si había una excavación abierta se cierra y se cancelan las operaciones realizadas
            this.cerrarExcavacion(false);
            // A .seltelor3 file needs no conversion. Whatever was open is closed first, and the
            // model connects straight to the chosen file.
            modelo.conectar(archivo);
        }

        // Restores the cursor and refreshes the title, tabs and menus for the excavation just
        // opened.
        this.desbloquear();
        actualizarControles();
    }

    /**
     * Creates an excavation in a new .seltelor3 file. It confirms losing undo history, asks for a
     * file name, appends the extension if missing, refuses existing files, closes the current
     * excavation and connects the model to the new path.
     */
    @Action
    public void crearNuevaExcavacion()
    {
        // por si se están deshaciendo operaciones
        if(modelo.getAbierta() && (!pilaDeshacer.isEmpty() || !pilaRehacer.isEmpty()))
        {
            Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
            int n = JOptionPane.showOptionDialog(getFrame(), Traductor.get("AL CERRAR LA EXCAVACIÓN LOS CAMBIOS SE HARÁN PERMANENTES Y NO PODRÁN SER DESHECHOS.") + "\n" + Traductor.get("¿ESTÁ SEGURO DE QUE QUIERE CERRAR LA EXCAVACIÓN?"), Traductor.get("CERRAR"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));

            if(n != JOptionPane.YES_OPTION) return;
        }

        JFileChooser fc = Globales.getSelectorDeArchivos();
        fc.setDialogTitle(Traductor.get("CREAR NUEVA EXCAVACIÓN"));
        fc.setApproveButtonText(Traductor.get("CREAR"));
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setFileFilter(new FileNameExtensionFilter(Traductor.get("ARCHIVOS DE SELTELOR"), "seltelor3"));

        int returnVal = fc.showOpenDialog(getFrame());

        // Cancel needs no cursor reset here, because bloquear has not run yet.
        if(returnVal != JFileChooser.APPROVE_OPTION) return;

        File archivo = fc.getSelectedFile();

        // Example: choosing campo gives campo.seltelor3. A name already ending in seltelor3 is
        // used unchanged.
        if(!archivo.getName().endsWith("seltelor3")) archivo = new File(archivo.getAbsolutePath() + "." + "seltelor3");

        // An existing file is never reused. After the error, the method calls itself, so the whole
        // flow starts again, including the undo-history confirmation. The return keeps this call
        // from continuing with the rejected file.
        if(archivo.exists())
        {
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EL ARCHIVO YA EXISTE"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            this.crearNuevaExcavacion();
            return;
        }

        // se actualizan los controles y se avisa al usuario
        this.bloquear();
        // cerrarExcavacion(false) drops the old excavation's selection, history and undo stacks
        // without asking again, and then the model connects to the new path.
        this.cerrarExcavacion(false);
        modelo.conectar(archivo);
        this.desbloquear();

        actualizarControles();
    }

    /**
     * Menu entry point. It closes with the confirmation prompt enabled.
     */
    @Action
    public void cerrarExcavacion()
    {
        cerrarExcavacion(true);
    }

    /**
     * Closes the open excavation. With preguntando true, it first warns how many undo and redo
     * operations would be lost, but only when either stack is non-empty. It does nothing if no
     * excavation is open.
     */
    public void cerrarExcavacion(Boolean preguntando)
    {
        if(!modelo.getAbierta()) return;

        if(preguntando && (!pilaDeshacer.isEmpty() || !pilaRehacer.isEmpty()))
        {
            Object[] options = { Traductor.get("SÍ, CERRAR"), Traductor.get("NO, NO CERRAR"), Traductor.get("CANCELAR") };
            // Example with 1 undo and 3 redo entries: the message reads "1 OPERACIÓN PUEDE SER
            // DESHECHA." then "3 OPERACIONES PUEDEN SER REHECHAS.", followed by the warning and
            // the question. The singular text is chosen only for a count of exactly 1, and the
            // preselected option is the second one, not closing.
            int n = JOptionPane.showOptionDialog(getFrame(), pilaDeshacer.size() + " " + (pilaDeshacer.size() == 1 ? Traductor.get("OPERACIÓN PUEDE SER DESHECHA.")+ "\n" : Traductor.get("OPERACIONES PUEDEN SER DESHECHAS.")+ "\n") + pilaRehacer.size() + " " + (pilaRehacer.size() == 1 ? Traductor.get("OPERACIÓN PUEDE SER REHECHA.")+ "\n" : Traductor.get("OPERACIONES PUEDEN SER REHECHAS.")+ "\n") + Traductor.get("SI CIERRA LA EXCAVACIÓN PERDERÁ LA POSIBILIDAD DE DESHACER Y/O REHACER ESTAS OPERACIONES.") + "\n" + Traductor.get("¿ESTÁ SEGURO DE QUE QUIERE CERRAR LA EXCAVACIÓN?"), Traductor.get("OPERACIONES POR DESHACER"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[1]);

            // Only the first option closes. The second option, the Cancel option and dismissing
            // the dialog all keep the excavation open.
            if(n != JOptionPane.YES_OPTION) return;
        }

        // Every panel's selection is cleared, and elementoSeleccionado is set to null directly
        // rather than through seleccionar, so nothing is pushed into a history that is about to be
        // wiped. The undo operations belong to the closing excavation, so they are discarded
        // before the model disconnects.
        panelUEs.seleccionar(null);
        panelRestos.seleccionar(null);
        panelMuestras.seleccionar(null);
        panelImagenes.seleccionar(null);
        panelPuntos.seleccionar(null);
        elementoSeleccionado = null;
        pilaAnterior.clear();
        pilaSiguiente.clear();
        pilaDeshacer.clear();
        pilaRehacer.clear();
        modelo.desconectar();
    }

    /**
     * Shows the empty UE dialog. A non-null UE means the user confirmed. The model insert comes
     * first, then an undo entry holding the same UE instance is recorded, and the new UE is
     * selected, which switches to its tab and pushes the previous selection onto the back history.
     */
    @Action
    public void insertarUE()
    {
        dialogoPedirUE.mostrar();
        if(dialogoPedirUE.getUE() != null)
        {
            // The UE is inserted together with the dialog's stratigraphic, image and point
            // relations in a single model call.
            modelo.insertarUE(dialogoPedirUE.getUE(), dialogoPedirUE.getRelacionesEstratigraficas(), dialogoPedirUE.getRelacionesConImagenes(), dialogoPedirUE.getRelacionesConPuntos());

            this.bloquear();
            OperacionDeshacerInsertarUE operacion = new OperacionDeshacerInsertarUE(dialogoPedirUE.getUE());
            this.apilarOperacionDeshacer(operacion);
            seleccionar(dialogoPedirUE.getUE());
            this.desbloquear();
        }
    }

    /**
     * Refuses to open the resto dialog when the model reports no positive UE, showing an error
     * that none is registered yet. The empty strings are passed to getIdsPositivas as given.
     */
    @Action
    public void insertarResto()
    {
        if(modelo.getIdsPositivas("", "").isEmpty())
        {
            JOptionPane.showMessageDialog(getFrame(), Traductor.get("AUN NO SE HA REGISTRADO NINGUNA U.E. POSITIVA."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        dialogoPedirResto.mostrar();
        if(dialogoPedirResto.getResto() != null)
        {
            // Same order as insertarUE: model insert, then undo entry with the dialog's resto,
            // then selection of the new resto.
            modelo.insertarResto(dialogoPedirResto.getResto(), dialogoPedirResto.getRelacionesConImagenes(), dialogoPedirResto.getRelacionesConPuntos());

            this.bloquear();
            Resto resto = dialogoPedirResto.getResto();
            OperacionDeshacerInsertarResto operacion = new OperacionDeshacerInsertarResto(resto);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(dialogoPedirResto.getResto());
            this.desbloquear();
        }
    }

    /**
     * Same positive-UE precondition as insertarResto, checked before the muestra dialog opens.
     */
    @Action
    public void insertarMuestra()
    {
        if(modelo.getIdsPositivas("", "").isEmpty())
        {
            JOptionPane.showMessageDialog(getFrame(), Traductor.get("AUN NO SE HA REGISTRADO NINGUNA U.E. POSITIVA."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        dialogoPedirMuestra.mostrar();
        if(dialogoPedirMuestra.getMuestra() != null)
        {
            modelo.insertarMuestra(dialogoPedirMuestra.getMuestra(), dialogoPedirMuestra.getRelacionesConImagenes(), dialogoPedirMuestra.getRelacionesConPuntos());

            this.bloquear();
            Muestra muestra = dialogoPedirMuestra.getMuestra();
            OperacionDeshacerInsertarMuestra operacion = new OperacionDeshacerInsertarMuestra(muestra);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(dialogoPedirMuestra.getMuestra());
            this.desbloquear();
        }
    }

    /**
     * Images have no precondition. The dialog supplies links to UEs, cuadros, restos, muestras and
     * puntos plus the chosen file, and all of them reach the model in a single call.
     */
    @Action
    public void insertarImagen()
    {    
        dialogoPedirImagen.mostrar();
        if(dialogoPedirImagen.getImagen() != null)
        {
            modelo.insertarImagen(dialogoPedirImagen.getImagen(), dialogoPedirImagen.getRelacionesConUEs(), dialogoPedirImagen.getRelacionesConCuadros(), dialogoPedirImagen.getRelacionesConRestos(), dialogoPedirImagen.getRelacionesConMuestras(), dialogoPedirImagen.getRelacionesConPuntos(), dialogoPedirImagen.getArchivo());

            this.bloquear();
            Imagen imagen = dialogoPedirImagen.getImagen();
            OperacionDeshacerInsertarImagen operacion = new OperacionDeshacerInsertarImagen(imagen);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(dialogoPedirImagen.getImagen());
            this.desbloquear();
        }
    }

    /**
     * A punto carries a single relation from its dialog rather than relation lists. The rest of
     * the flow matches the other inserts.
     */
    @Action
    public void insertarPunto()
    {
        dialogoPedirPunto.mostrar();
        if(dialogoPedirPunto.getPunto() != null)
        {
            modelo.insertarPunto(dialogoPedirPunto.getPunto(), dialogoPedirPunto.getRelacion());

            this.bloquear();
            Punto punto = dialogoPedirPunto.getPunto();
            OperacionDeshacerInsertarPunto operacion = new OperacionDeshacerInsertarPunto(punto);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(dialogoPedirPunto.getPunto());
            this.desbloquear();
        }
    }

    /**
     * Replaces an element with an already-built new version without opening a dialog, keeping the
     * original's relations. Both objects must be of exactly the same class, because getClass
     * equality never matches subclasses. With a null argument or mismatched classes, the method
     * only selects the original and restores the cursor.
     */
    public void modificar(ElementoConFicha elementoOriginal, ElementoConFicha elementoNuevo)
    {
        seleccionar(elementoOriginal);

        if(elementoOriginal == null || elementoNuevo == null)
        {
            return;
        }

        // These are separate ifs rather than else-if, but at most one of them can match because
        // each tests an exact class.
        if(elementoOriginal.getClass() == UE.class && elementoNuevo.getClass() == UE.class)
        {
            modificar((UE)elementoOriginal, (UE)elementoNuevo);
        }
        if(elementoOriginal.getClass() == Resto.class && elementoNuevo.getClass() == Resto.class)
        {
            modificar((Resto)elementoOriginal, (Resto)elementoNuevo);
        }
        if(elementoOriginal.getClass() == Muestra.class && elementoNuevo.getClass() == Muestra.class)
        {
            modificar((Muestra)elementoOriginal, (Muestra)elementoNuevo);
        }
        if(elementoOriginal.getClass() == Imagen.class && elementoNuevo.getClass() == Imagen.class)
        {
            modificar((Imagen)elementoOriginal, (Imagen)elementoNuevo);
        }
        if(elementoOriginal.getClass() == Punto.class && elementoNuevo.getClass() == Punto.class)
        {
            modificar((Punto)elementoOriginal, (Punto)elementoNuevo);
        }
        
        // The cursor is restored on every path, including when no branch matched.
        this.desbloquear();
    }

    /**
     * The model receives the original UE's own relation lists as the new relations, so only the
     * UE's fields change. The same lists go into the undo entry, so undoing can put the original
     * back with its links.
     */
    public void modificar(UE ueOriginal, UE ueNueva)
    {
        // antes de modificar la UE hay que copiar las relaciones porque pueden desaparecer
        seleccionar(ueOriginal);

        // A null replacement returns after the selection, before the model or the stacks are
        // touched.
        if(ueNueva == null) return;

            LinkedList<RelacionEstratigrafica> relacionesEstratigraficas = ueOriginal.getRelacionesEstratigraficas();
            LinkedList<RelacionConImagen> relacionesConImagenes = ueOriginal.getRelacionesConImagenes();
            LinkedList<RelacionConPunto> relacionesConPuntos = ueOriginal.getRelacionesConPuntos();

            // The relation lists are read before this call, while the original UE is still in the
            // model.
            modelo.modificarUE(ueOriginal, ueNueva, relacionesEstratigraficas, relacionesConImagenes, relacionesConPuntos);
     
            this.bloquear();
            // eliminamos el viejo del historial y lo sustituimos por el nuevo
            reemplazarEnPilasAlanteAtras(ueOriginal, ueNueva);
            // The undo entry gets the original UE, the relations read before the model call, and
            // the replacement UE.
            OperacionDeshacerModificarUE operacion = new OperacionDeshacerModificarUE(ueOriginal, relacionesEstratigraficas, relacionesConImagenes, relacionesConPuntos, ueNueva);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(ueNueva);
            this.desbloquear();
    }

    /**
     * Same pattern as the UE version, with only image and point relations to preserve.
     */
    private void modificar(Resto restoOriginal, Resto restoNuevo)
    {
        seleccionar(restoOriginal);

        if(restoNuevo == null) return;

            LinkedList<RelacionConImagen> relacionesConImagenesOriginal = restoOriginal.getRelacionesConImagenes();
            LinkedList<RelacionConPunto> relacionesConPuntosOriginal = restoOriginal.getRelacionesConPuntos();

            modelo.modificarResto(restoOriginal, restoNuevo, relacionesConImagenesOriginal, relacionesConPuntosOriginal);

            this.bloquear();
            // History entries that pointed at the old resto now point at the new one, so back and
            // forward navigation reaches the current version.
            reemplazarEnPilasAlanteAtras(restoOriginal, restoNuevo);
            OperacionDeshacerModificarResto operacion = new OperacionDeshacerModificarResto(restoOriginal, relacionesConImagenesOriginal, relacionesConPuntosOriginal, restoNuevo);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(restoNuevo);
            this.desbloquear();        
    }

    private void modificar(Muestra muestraOriginal, Muestra muestraNueva)
    {
        seleccionar(muestraOriginal);

        if(muestraNueva == null) return;

            LinkedList<RelacionConImagen> relacionesConImagenesOriginal = muestraOriginal.getRelacionesConImagenes();
            LinkedList<RelacionConPunto> relacionesConPuntosOriginal = muestraOriginal.getRelacionesConPuntos();

            modelo.modificarMuestra(muestraOriginal, muestraNueva, relacionesConImagenesOriginal, relacionesConPuntosOriginal);

            this.bloquear();
            reemplazarEnPilasAlanteAtras(muestraOriginal, muestraNueva);
            OperacionDeshacerModificarMuestra operacion = new OperacionDeshacerModificarMuestra(muestraOriginal, relacionesConImagenesOriginal, relacionesConPuntosOriginal, muestraNueva);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(muestraNueva);
            this.desbloquear();        
    }

    /**
     * Besides the five relation lists, the original file bytes are read before
     * modelo.modificarImagen and passed to both the model and the undo entry, so the stored image
     * file is kept with the change.
     */
    private void modificar(Imagen imagenOriginal, Imagen imagenNueva)
    {
        seleccionar(imagenOriginal);

        if(imagenNueva == null) return;


            LinkedList<RelacionConUE> relacionesConUEsOriginal = imagenOriginal.getRelacionesConUEs();
            LinkedList<RelacionConCuadro> relacionesConCuadrosOriginal = imagenOriginal.getRelacionesConCuadros();
            LinkedList<RelacionConResto> relacionesConRestosOriginal = imagenOriginal.getRelacionesConRestos();
            LinkedList<RelacionConMuestra> relacionesConMuestrasOriginal = imagenOriginal.getRelacionesConMuestras();
            LinkedList<RelacionConPunto> relacionesConPuntosOriginal = imagenOriginal.getRelacionesConPuntos();
            byte[] archivoOriginal = imagenOriginal.getBytes();

            modelo.modificarImagen(imagenOriginal, imagenNueva, relacionesConUEsOriginal, relacionesConCuadrosOriginal, relacionesConRestosOriginal, relacionesConMuestrasOriginal, relacionesConPuntosOriginal, archivoOriginal);
            
            this.bloquear();
            reemplazarEnPilasAlanteAtras(imagenOriginal, imagenNueva);
            OperacionDeshacerModificarImagen operacion = new OperacionDeshacerModificarImagen(imagenOriginal, relacionesConUEsOriginal, relacionesConCuadrosOriginal, relacionesConRestosOriginal, relacionesConMuestrasOriginal, relacionesConPuntosOriginal, archivoOriginal, imagenNueva);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(imagenNueva);
            this.desbloquear();
    }

    /**
     * Unlike the other kinds, bloquear runs here before the relation is read. A punto has a single
     * Relacion rather than lists.
     */
    private void modificar(Punto puntoOriginal, Punto puntoNuevo)
    {
        seleccionar(puntoOriginal);

        if(puntoNuevo == null) return;

            this.bloquear();
            Relacion relacionOriginal = puntoOriginal.getRelacionConElemento();

            modelo.modificarPunto(puntoOriginal, puntoNuevo, relacionOriginal);

            reemplazarEnPilasAlanteAtras(puntoOriginal, puntoNuevo);
            OperacionDeshacerModificarPunto operacion = new OperacionDeshacerModificarPunto(puntoOriginal, relacionOriginal, puntoNuevo);
            this.apilarOperacionDeshacer(operacion);
            seleccionar(puntoNuevo);
            this.desbloquear();
    }

    /**
     * Dialog-driven edit. It selects the element, dispatches by exact class to the private version
     * that opens the prefilled dialog, and then restores the cursor. A null element clears the
     * selection through seleccionar(null) and returns.
     */
    public void modificar(ElementoConFicha elemento)
    {
        seleccionar(elemento);

        if(elemento == null) return;

        if(elemento.getClass() == UE.class)
        {
            modificar((UE)elemento);
        }
        if(elemento.getClass() == Resto.class)
        {
            modificar((Resto)elemento);
        }
        if(elemento.getClass() == Muestra.class)
        {
            modificar((Muestra)elemento);
        }
        if(elemento.getClass() == Imagen.class)
        {
            modificar((Imagen)elemento);
        }
        if(elemento.getClass() == Punto.class)
        {
            modificar((Punto)elemento);
        }
        
        this.desbloquear();
    }

    /**
     * The dialog opens on the existing UE, and getUE returns the edited UE or null when the dialog
     * was cancelled. On confirmation, the original relations are captured for the undo entry,
     * while the model receives the relations chosen in the dialog, which may differ from them.
     */
    private void modificar(UE ue)
    {
        seleccionar(ue);

        // antes de modificar la UE hay que copiar las relaciones porque pueden desaparecer
        dialogoPedirUE.mostrar(ue);
        UE ueNueva = dialogoPedirUE.getUE();

        if(ueNueva != null)
        {
            LinkedList<RelacionEstratigrafica> relacionesEstratigraficas = ue.getRelacionesEstratigraficas();
            LinkedList<RelacionConImagen> relacionesConImagenes = ue.getRelacionesConImagenes();
            LinkedList<RelacionConPunto> relacionesConPuntos = ue.getRelacionesConPuntos();

            // The dialog's relations go to the model. The original lists captured just above go
            // only into the undo entry.
            modelo.modificarUE(ue, ueNueva, dialogoPedirUE.getRelacionesEstratigraficas(), dialogoPedirUE.getRelacionesConImagenes(), dialogoPedirUE.getRelacionesConPuntos());

            this.bloquear();
            // The history is updated before the undo entry is pushed and the new UE is selected,
            // so seleccionar compares against history entries that already hold the replacement.
            reemplazarEnPilasAlanteAtras(ue, ueNueva);
            OperacionDeshacerModificarUE operacion = new OperacionDeshacerModificarUE(ue, relacionesEstratigraficas, relacionesConImagenes, relacionesConPuntos, ueNueva);
            this.apilarOperacionDeshacer(operacion);

            seleccionar(ueNueva);
            this.desbloquear();
        }
    }

    /**
     * Same flow as the UE edit: prefilled dialog, null result means cancel, the model gets the
     * dialog's relations and the undo entry gets the original image and point relations.
     */
    private void modificar(Resto resto)
    {
        seleccionar(resto);
        dialogoPedirResto.mostrar(resto);
        Resto restoNuevo = dialogoPedirResto.getResto();

        if(restoNuevo != null)
        {
            // antes de modificar el resto hay que copiar las relaciones porque pueden desaparecer
            LinkedList<RelacionConImagen> relacionesConImagenesOriginal = resto.getRelacionesConImagenes();
            LinkedList<RelacionConPunto> relacionesConPuntosOriginal = resto.getRelacionesConPuntos();

            modelo.modificarResto(resto, restoNuevo, dialogoPedirResto.getRelacionesConImagenes(), dialogoPedirResto.getRelacionesConPuntos());

            this.bloquear();
            reemplazarEnPilasAlanteAtras(resto, restoNuevo);
            OperacionDeshacerModificarResto operacion = new OperacionDeshacerModificarResto(resto, relacionesConImagenesOriginal, relacionesConPuntosOriginal, restoNuevo);
            this.apilarOperacionDeshacer(operacion);

            seleccionar(restoNuevo);
            this.desbloquear();
        }        
    }

    /**
     * Same flow as the resto edit, applied to a muestra.
     */
    private void modificar(Muestra muestra)
    {
        seleccionar(muestra);
        dialogoPedirMuestra.mostrar(muestra);
        Muestra muestraNueva = dialogoPedirMuestra.getMuestra();

        if(muestraNueva != null)
        {
            // antes de modificar la muestra hay que copiar las relaciones porque pueden desaparecer
            LinkedList<RelacionConImagen> relacionesConImagenesOriginal = muestra.getRelacionesConImagenes();
            LinkedList<RelacionConPunto> relacionesConPuntosOriginal = muestra.getRelacionesConPuntos();

            modelo.modificarMuestra(muestra, muestraNueva, dialogoPedirMuestra.getRelacionesConImagenes(), dialogoPedirMuestra.getRelacionesConPuntos());

            this.bloquear();
            reemplazarEnPilasAlanteAtras(muestra, muestraNueva);
            OperacionDeshacerModificarMuestra operacion = new OperacionDeshacerModificarMuestra(muestra, relacionesConImagenesOriginal, relacionesConPuntosOriginal, muestraNueva);
            this.apilarOperacionDeshacer(operacion);

            seleccionar(muestraNueva);
            this.desbloquear();
        }
    }

    /**
     * Same flow, with five relation lists plus the image file. The original bytes are kept for
     * undo, and the model gets the dialog's file.
     */
    private void modificar(Imagen imagen)
    {
        seleccionar(imagen);
        dialogoPedirImagen.mostrar(imagen);
        Imagen imagenNueva = dialogoPedirImagen.getImagen();

        if(imagenNueva != null)
        {
            // antes de modificar la imagen hay que copiar las relaciones porque pueden desaparecer
            LinkedList<RelacionConUE> relacionesConUEsOriginal = imagen.getRelacionesConUEs();
            LinkedList<RelacionConCuadro> relacionesConCuadrosOriginal = imagen.getRelacionesConCuadros();
            LinkedList<RelacionConResto> relacionesConRestosOriginal = imagen.getRelacionesConRestos();
            LinkedList<RelacionConMuestra> relacionesConMuestrasOriginal = imagen.getRelacionesConMuestras();
            LinkedList<RelacionConPunto> relacionesConPuntosOriginal = imagen.getRelacionesConPuntos();
            byte[] archivoOriginal = imagen.getBytes();

            modelo.modificarImagen(imagen, imagenNueva, dialogoPedirImagen.getRelacionesConUEs(), dialogoPedirImagen.getRelacionesConCuadros(), dialogoPedirImagen.getRelacionesConRestos(), dialogoPedirImagen.getRelacionesConMuestras(), dialogoPedirImagen.getRelacionesConPuntos(), dialogoPedirImagen.getArchivo());

            this.bloquear();
            reemplazarEnPilasAlanteAtras(imagen, imagenNueva);
            OperacionDeshacerModificarImagen operacion = new OperacionDeshacerModificarImagen(imagen, relacionesConUEsOriginal, relacionesConCuadrosOriginal, relacionesConRestosOriginal, relacionesConMuestrasOriginal, relacionesConPuntosOriginal, archivoOriginal, imagenNueva);
            this.apilarOperacionDeshacer(operacion);

            seleccionar(dialogoPedirImagen.getImagen());
            this.desbloquear();
        }
    }

    /**
     * Same flow with a single relation. The original relation is read after bloquear and before
     * the model replaces the punto, and the model receives the relation chosen in the dialog.
     */
    private void modificar(Punto punto)
    {
        seleccionar(punto);
        dialogoPedirPunto.mostrar(punto);
        Punto puntoNuevo = dialogoPedirPunto.getPunto();

        if(puntoNuevo != null)
        {
            this.bloquear();
            // antes de modificar el punto hay que copiar la relación porque puede desaparecer
            Relacion relacionOriginal = punto.getRelacionConElemento();

            modelo.modificarPunto(punto, puntoNuevo, dialogoPedirPunto.getRelacion());
            
            reemplazarEnPilasAlanteAtras(punto, puntoNuevo);
            OperacionDeshacerModificarPunto operacion = new OperacionDeshacerModificarPunto(punto, relacionOriginal, puntoNuevo);
            this.apilarOperacionDeshacer(operacion);

            seleccionar(dialogoPedirPunto.getPunto());
            this.desbloquear();
        }
    }

    /**
     * Selects the element first, so it is shown in its tab while the confirmation is asked. It
     * then dispatches by exact class to the delete for that kind and restores the cursor
     * afterwards.
     */
    public void eliminar(ElementoConFicha elemento)
    {
        seleccionar(elemento);

        if(elemento == null) return;

        if(elemento.getClass() == UE.class)
        {
            eliminar((UE)elemento);
        }
        else if(elemento.getClass() == Resto.class)
        {
            eliminar((Resto)elemento);
        }
        else if(elemento.getClass() == Muestra.class)
        {
            eliminar((Muestra)elemento);
        }
        else if(elemento.getClass() == Imagen.class)
        {
            eliminar((Imagen)elemento);
        }
        else if(elemento.getClass() == Punto.class)
        {
            eliminar((Punto)elemento);
        }

        this.desbloquear();
    }

    /**
     * Asks up to three confirmations: one for the deletion itself, one for contained restos when
     * there are any, and one for contained muestras when there are any. Example: a UE with 2
     * restos and no muestras asks twice. Any answer other than yes stops before anything changes.
     */
    private void eliminar(UE ue)
    {
        Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
        int n = JOptionPane.showOptionDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("¿ESTÁ SEGURO DE QUE QUIERE ELIMINAR LA U.E.?"), Traductor.get("ELIMINAR U.E."), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));

        if(n != JOptionPane.YES_OPTION) return;

        int numRestos = ue.getIdsRestos().size();
        if(numRestos > 0)
        {
            // The count appears in the message, for example "LA U.E. CONTIENE 2 RESTOS.", followed
            // by the warning that all of them will be removed.
            n = JOptionPane.showOptionDialog(getFrame(), Traductor.get("LA U.E. CONTIENE") + " " + numRestos + " " + Traductor.get("RESTOS.") + "\n" + Traductor.get("TODOS SERÁN ELIMINADOS.") + "\n" + Traductor.get("¿SEGURO QUE QUIERE CONTINUAR?"), Traductor.get("ELIMINAR U.E."), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));

            if(n != JOptionPane.YES_OPTION) return;
        }

        int numMuestras = ue.getIdsMuestras().size();
        if(numMuestras  > 0)
        {
            n = JOptionPane.showOptionDialog(getFrame(), Traductor.get("LA U.E. CONTIENE") + " " + numMuestras + " " + Traductor.get("MUESTRAS") + ".\n" + Traductor.get("TODAS SERÁN ELIMINADAS.") + "\n" + Traductor.get("¿SEGURO QUE QUIERE CONTINUAR?"), Traductor.get("ELIMINAR U.E."), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));

            if(n != JOptionPane.YES_OPTION) return;
        }

        this.bloquear();
        
        // History cleanup runs before borrarUE, because modelo.getResto and modelo.getMuestra look
        // the contained elements up by id while they still exist. Removing them keeps back and
        // forward from leading to deleted elements.
        quitarDePilasAlanteAtras(ue);

        // se eliminan todos los restos y muestras de las pilas
        LinkedList<String> restos = ue.getIdsRestos();
        for(String id : restos)
        {
            quitarDePilasAlanteAtras(modelo.getResto(id));
        }
        LinkedList<String> muestras = ue.getIdsMuestras();
        for(String id : muestras)
        {
            quitarDePilasAlanteAtras(modelo.getMuestra(id));
        }

        // The undo entry is built while the UE and its contents are still in the model. Then
        // seleccionar(null) clears the selection without recording the deleted UE in history, and
        // only after that does the model delete it.
        OperacionDeshacerBorrarUE operacion = new OperacionDeshacerBorrarUE(ue);
        this.apilarOperacionDeshacer(operacion);
        seleccionar(null);
        modelo.borrarUE(ue);

        this.desbloquear();
    }

    /**
     * Single confirmation. Then, in order, come history cleanup, the undo entry, the cleared
     * selection and the model deletion, so the undo entry sees the resto before it is removed.
     */
    private void eliminar(Resto resto)
    {
        Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
        int n = JOptionPane.showOptionDialog(getFrame(), Traductor.get("¿ESTÁ SEGURO DE QUE QUIERE ELIMINAR EL RESTO?"), Traductor.get("ELIMINAR RESTO"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));

        if(n != JOptionPane.YES_OPTION) return;

        this.bloquear();
        quitarDePilasAlanteAtras(resto);

        OperacionDeshacerBorrarResto operacion = new OperacionDeshacerBorrarResto(resto);
        this.apilarOperacionDeshacer(operacion);
        seleccionar(null);
        modelo.borrarResto(resto);

        this.desbloquear();
    }

    /**
     * Same sequence as the resto deletion: confirmation, history cleanup, undo entry, cleared
     * selection, model deletion.
     */
    private void eliminar(Muestra muestra)
    {
        Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
        int n = JOptionPane.showOptionDialog(getFrame(), Traductor.get("¿ESTÁ SEGURO DE QUE QUIERE ELIMINAR LA MUESTRA?"), Traductor.get("ELIMINAR MUESTRA"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, Traductor.get("NO"));

        if(n != JOptionPane.YES_OPTION) return;

        this.bloquear();
        quitarDePilasAlanteAtras(muestra);

        OperacionDeshacerBorrarMuestra operacion = new OperacionDeshacerBorrarMuestra(muestra);
        this.apilarOperacionDeshacer(operacion);
        seleccionar(null);
        modelo.borrarMuestra(muestra);

        this.desbloquear();
    }

    /**
     * Same sequence for an image. The preselected option is options[1], the no option.
     */
    private void eliminar(Imagen imagen)
    {
        Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
        int n = JOptionPane.showOptionDialog(getFrame(), Traductor.get("¿ESTÁ SEGURO DE QUE QUIERE ELIMINAR LA IMAGEN?"), Traductor.get("ELIMINAR IMAGEN"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);

        if(n != JOptionPane.YES_OPTION) return;

        this.bloquear();
        quitarDePilasAlanteAtras(imagen);

        OperacionDeshacerBorrarImagen operacion = new OperacionDeshacerBorrarImagen(imagen);
        this.apilarOperacionDeshacer(operacion);
        seleccionar(null);
        modelo.borrarImagen(imagen);

        this.desbloquear();
    }

    /**
     * Same sequence for a punto. In this dialog the preselected option is options[0], the yes
     * option.
     */
    private void eliminar(Punto punto)
    {
        Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
        int n = JOptionPane.showOptionDialog(getFrame(), Traductor.get("¿ESTÁ SEGURO DE QUE QUIERE ELIMINAR EL PUNTO?"), Traductor.get("ELIMINAR PUNTO"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);

        if(n != JOptionPane.YES_OPTION) return;

        this.bloquear();
        quitarDePilasAlanteAtras(punto);

        OperacionDeshacerBorrarPunto operacion = new OperacionDeshacerBorrarPunto(punto);
        this.apilarOperacionDeshacer(operacion);
        seleccionar(null);
        modelo.borrarPunto(punto);

        this.desbloquear();
    }

    /**
     * Records the new element, shows it in its panel and tab, maintains the back/forward history
     * and refreshes controls. Tab switches, back/forward steps, inserts, edits and deletions all
     * select through here.
     */
    public void seleccionar(ElementoConFicha elemento)
    {
        ElementoConFicha elementoAnterior = elementoSeleccionado;

        elementoSeleccionado = elemento;

        // si se manda null (borrado), el elemento borrado no se memoriza como anterior
        if(elemento == null)
        {
            // Deselecting after something was selected clears the forward list. The back list is
            // kept, and the element that was selected is not pushed onto it.
            if(elementoAnterior != null)
            {
                pilaSiguiente.clear();
            }
        }
        else if(elemento.getClass() == UE.class)
        {
            // panel.setSelectedComponent can fire the tab listener, which calls seleccionar again
            // with that panel's selection. Because elementoSeleccionado already holds the new
            // element, a nested call with the same element pushes nothing.
            panelUEs.seleccionar((UE) elemento);
            panel.setSelectedComponent(panelUEs);
        }
        else if(elemento.getClass() == Resto.class)
        {
            panelRestos.seleccionar((Resto) elemento);
            panel.setSelectedComponent(panelRestos);
        }
        else if(elemento.getClass() == Muestra.class)
        {
            panelMuestras.seleccionar((Muestra) elemento);
            panel.setSelectedComponent(panelMuestras);
        }
        else if(elemento.getClass() == Imagen.class)
        {
            panelImagenes.seleccionar((Imagen) elemento);
            panel.setSelectedComponent(panelImagenes);
        }
        else if(elemento.getClass() == Punto.class)
        {
            panelPuntos.seleccionar((Punto) elemento);
            panel.setSelectedComponent(panelPuntos);
        }

        // History is recorded only when moving between two different non-null elements, compared
        // with equals. Example: selecting B while A is selected pushes A and clears forward.
        // Selecting A again while A is selected changes nothing.
        if(elementoSeleccionado != null && elementoAnterior != null && !elementoSeleccionado.equals(elementoAnterior))
        {
            pilaAnterior.push(elementoAnterior);
            pilaSiguiente.clear();
        }

        // The cap is checked after the push. With a limit of 20 and 21 entries, removeLast drops
        // the oldest one at the tail. One removal is enough, because at most one entry is pushed
        // per call.
        if(pilaAnterior.size() > Globales.tamPilasAlanteAtras) pilaAnterior.removeLast();

        actualizarControles();
    }

    /**
     * Steps back by popping the newest back entry and moving the current element, if any, onto the
     * forward list. It requires a non-empty back list, since pop on an empty LinkedList throws;
     * the back button and menu item are enabled only when the list has entries.
     */
    @Action
    public void seleccionarAnterior()
    {
        ElementoConFicha elementoAnterior = pilaAnterior.pop();

        if(elementoSeleccionado != null) pilaSiguiente.push(elementoSeleccionado);

        // Setting the field before calling seleccionar makes elementoAnterior equal to the target
        // inside it, so seleccionar neither pushes onto the back list nor clears the forward list
        // that was just filled.
        elementoSeleccionado = elementoAnterior;

        this.seleccionar(elementoSeleccionado);
    }

    /**
     * Mirror of seleccionarAnterior. It pops the forward list, pushes the current element onto the
     * back list and reselects through seleccionar. It requires a non-empty forward list, which the
     * forward controls check through actualizarControles.
     */
    @Action
    public void seleccionarSiguiente()
    {
        ElementoConFicha elementoSiguiente = pilaSiguiente.pop();

        pilaAnterior.push(elementoSeleccionado);

        elementoSeleccionado = elementoSiguiente;

        this.seleccionar(elementoSeleccionado);
    }

    /**
     * Builds new lists without any entry equal to elemento, keeping the order of the rest, and
     * then swaps them in. elemento must not be null, since equals is called on it. Example: back
     * list [B, A, B, C] with B removed becomes [A, C].
     */
    private void quitarDePilasAlanteAtras(ElementoConFicha elemento)
    {
        LinkedList<ElementoConFicha> nuevaPilaSiguiente = new LinkedList<ElementoConFicha>();

        for(ElementoConFicha l : pilaSiguiente)
        {
            if(!elemento.equals(l)) nuevaPilaSiguiente.add(l);
        }

        pilaSiguiente = nuevaPilaSiguiente;

        LinkedList<ElementoConFicha> nuevaPilaAnterior = new LinkedList<ElementoConFicha>();

        for(ElementoConFicha l : pilaAnterior)
        {
            if(!elemento.equals(l)) nuevaPilaAnterior.add(l);
        }

        pilaAnterior = nuevaPilaAnterior;

        actualizarControles();
    }

    /**
     * Replaces every entry equal to viejo with nuevo at the same position, so navigating after an
     * edit reaches the replacement rather than the old object. Example: [A, B, A] with A replaced
     * by A2 becomes [A2, B, A2].
     */
    private void reemplazarEnPilasAlanteAtras(ElementoConFicha viejo, ElementoConFicha nuevo)
    {
        LinkedList<ElementoConFicha> nuevaPilaSiguiente = new LinkedList<ElementoConFicha>();

        for(ElementoConFicha l : pilaSiguiente)
        {
            if(viejo.equals(l)) nuevaPilaSiguiente.add(nuevo);
            else nuevaPilaSiguiente.add(l);
        }

        pilaSiguiente = nuevaPilaSiguiente;

        LinkedList<ElementoConFicha> nuevaPilaAnterior = new LinkedList<ElementoConFicha>();

        for(ElementoConFicha l : pilaAnterior)
        {
            if(viejo.equals(l)) nuevaPilaAnterior.add(nuevo);
            else nuevaPilaAnterior.add(l);
        }

        pilaAnterior = nuevaPilaAnterior;

        actualizarControles();
    }

    /**
     * A new operation makes the redo branch obsolete, so pilaRehacer is cleared on every push.
     * Example: with a limit of 50, the 51st push removes the oldest entry at the tail.
     */
    public void apilarOperacionDeshacer(OperacionDeshacer operacion)
    {
        pilaDeshacer.push(operacion);
        pilaRehacer.clear();
        if(pilaDeshacer.size() > Globales.maxOperDeshacer) pilaDeshacer.removeLast();

        actualizarControles();
    }

    /**
     * Asks for confirmation, naming the newest operation by its getTexto, then moves it from the
     * undo stack to the redo stack and runs its deshacer. It requires a non-empty undo stack,
     * because getFirst is read for the prompt; the undo controls are enabled only then.
     */
    @Action
    public void deshacerOperacion()
    {
        Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
        int r = JOptionPane.showOptionDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("¿QUIERE DESHACER LA OPERACIÓN") + " " + pilaDeshacer.getFirst().getTexto() + Traductor.get("?"), Traductor.get("DESHACER OPERACIÓN"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);

        if(r != JOptionPane.YES_OPTION) return;

        this.bloquear();

        // The stacks are updated before the operation runs. The controls are refreshed afterwards,
        // so the tooltips show the new heads.
        OperacionDeshacer operacion = pilaDeshacer.pop();
        pilaRehacer.push(operacion);
        operacion.deshacer();

        actualizarControles();

        this.desbloquear();
    }

    /**
     * Mirror of deshacerOperacion: confirmation naming the head of the redo stack, then a move
     * back onto the undo stack, then rehacer. It requires a non-empty redo stack, for the same
     * reason.
     */
    @Action
    public void rehacerOperacion()
    {
        Object[] options = { Traductor.get("SÍ"), Traductor.get("NO") };
        int r = JOptionPane.showOptionDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("¿QUIERE REHACER LA OPERACIÓN") + " " + pilaRehacer.getFirst().getTexto() + Traductor.get("?"), Traductor.get("REHACER OPERACIÓN"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);

        if(r != JOptionPane.YES_OPTION) return;

        this.bloquear(); 

        OperacionDeshacer operacion = pilaRehacer.pop();
        pilaDeshacer.push(operacion);
        operacion.rehacer();

        actualizarControles();

        this.desbloquear();
    }

    /**
     * Shows the points tab before starting the coordinate import in panelPuntos.
     */
    @Action
    public void importarCoordenadas()
    {
        panel.setSelectedComponent(panelPuntos);
        panelPuntos.importarCoordenadas();
    }

    /**
     * Switches to the wait cursor over the content pane and revalidates the frame. Callers in this
     * class pair it with desbloquear on their normal return paths.
     */
    public void bloquear()
    {
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        getFrame().getContentPane().setCursor(cursor);
        getFrame().validate();
    }

    /**
     * Restores the default cursor set aside by bloquear.
     */
    public void desbloquear()
    {
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
        getFrame().getContentPane().setCursor(cursor);
        getFrame().validate();
    }

    /**
     * Opens the viewer only when the image reports an available file. Otherwise it shows an error
     * that no JPG is associated with the image.
     */
    public void verArchivoDeImagen(Imagen imagen)
    {
        if(imagen.getDisponible())
        {
            dialogoVerJPG.mostrar(imagen);
        }
        else
        {
            JOptionPane.showMessageDialog(getFrame(),  Traductor.get("NO SE HA ASOCIADO NINGÚN ARCHIVO JPG A LA IMAGEN"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Switching the tab first also makes panelUEs the target of the table actions, through the tab
     * listener. The filter string is then applied to that panel. The four methods below follow the
     * same pattern for their kinds.
     */
    public void filtrarUEs(String filtro)
    {
        panel.setSelectedComponent(panelUEs);
        panelUEs.filtrar(filtro);
    }

    public void filtrarRestos(String filtro)
    {
        panel.setSelectedComponent(panelRestos);
        panelRestos.filtrar(filtro);
    }

    public void filtrarMuestras(String filtro)
    {
        panel.setSelectedComponent(panelMuestras);
        panelMuestras.filtrar(filtro);
    }

    public void filtrarImagenes(String filtro)
    {
        panel.setSelectedComponent(panelImagenes);
        panelImagenes.filtrar(filtro);
    }

    public void filtrarPuntos(String filtro)
    {
        panel.setSelectedComponent(panelPuntos);
        panelPuntos.filtrar(filtro);
    }

    /**
     * The table and ficha actions below all delegate to the panel of the visible tab, so they act
     * on whichever kind is shown.
     */
    @Action
    public void editarSeleccionado()
    {
        panelSeleccionado.modificar();
    }

    @Action
    public void borrarSeleccionado()
    {
        panelSeleccionado.eliminar();
    }

    @Action
    public void ordenarTabla()
    {
        panelSeleccionado.ordenar();
    }

    @Action
    public void filtrarTabla()
    {
        panelSeleccionado.filtrar();
    }
    
    /**
     * Marked as an action but returns the visible panel's filter state. aplicarFiltroTabla and
     * actualizarControles read it.
     */
    @Action
    public Boolean isFiltroActivo()
    {
        return panelSeleccionado.isFiltroActivo();
    }

    @Action
    public void aplicarFiltroTabla()
    {
        // Toggles the filter: an active filter is switched off, and an inactive one is switched
        // on.
        panelSeleccionado.activarFiltro(!isFiltroActivo());
    }

    @Action
    public void copiarFicha()
    {
        panelSeleccionado.copiarFicha();
    }

    @Action
    public void exportarFicha()
    {
        panelSeleccionado.exportarFicha();
    }

    @Action
    public void imprimirFicha()
    {
        panelSeleccionado.imprimirFicha();
    }

    @Action
    public void copiarTabla()
    {
        panelSeleccionado.copiarTabla();
    }
    
    @Action
    public void exportarTabla()
    {
        panelSeleccionado.exportarTabla();
    }

    @Action
    public void exportarCSV()
    {
        panelSeleccionado.exportarCSV();
    }
    
    /**
     * Exports the whole excavation to an Access .mdb file chosen by the user. An existing file is
     * refused with an error and the chooser opens again through recursion. The export task runs
     * under the wait dialog, with the wait cursor shown throughout.
     */
    @Action
    public void exportarAccess()
    {
        JFileChooser fc = Globales.getSelectorDeArchivos();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

        FileNameExtensionFilter filtroExt = new FileNameExtensionFilter(Traductor.get("ACCESS 2002-2003"), "mdb");
        fc.setFileFilter(filtroExt);
        fc.setDialogTitle(Traductor.get("SELECCIONAR ARCHIVO DE DESTINO"));
        fc.setApproveButtonText(Traductor.get("EXPORTAR"));

        int n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());

        if(n != JFileChooser.APPROVE_OPTION) return;

        File archivo = fc.getSelectedFile();

        // The .mdb suffix is appended only while the mdb filter is still selected and the name
        // does not match it, so datos becomes datos.mdb. If the user switched the chooser to
        // another filter, the name is kept as typed.
        if(fc.getFileFilter() == filtroExt && !filtroExt.accept(archivo)) archivo = new File(archivo.getAbsolutePath()+"."+filtroExt.getExtensions()[0]);

        if(archivo.exists())
        {
            JOptionPane.showMessageDialog(getFrame(), Traductor.get("EL ARCHIVO YA EXISTE."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            // Calling itself restarts the whole selection, and the return keeps this call from
            // exporting to the existing file.
            exportarAccess();
            return;
        }

        this.bloquear();

        DialogoEspera dialogoEspera = new DialogoEspera();
        TareaExportarExcavacionMDB tarea = new TareaExportarExcavacionMDB();
        tarea.archivo = archivo;
        tarea.dialogoEspera = dialogoEspera;  
        tarea.execute();

        // The record count from the model is passed to the wait dialog together with the task.
        // done is called directly once mostrar returns.
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO LA BASE DE DATOS A ACCESS"), modelo.getNumRegistros());
        tarea.done();

        this.desbloquear();
    }
    
    /**
     * Same flow as exportarAccess, writing a .pdf file through TareaExportarPDF.
     */
    @Action
    public void exportarPDF()
    {
        JFileChooser fc = Globales.getSelectorDeArchivos();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

        FileNameExtensionFilter filtroExt = new FileNameExtensionFilter("Acrobat PDF", "pdf");
        fc.setFileFilter(filtroExt);
        fc.setDialogTitle(Traductor.get("SELECCIONAR ARCHIVO DE DESTINO"));
        fc.setApproveButtonText(Traductor.get("EXPORTAR"));

        int n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());

        if(n != JFileChooser.APPROVE_OPTION) return;

        File archivo = fc.getSelectedFile();

        if(fc.getFileFilter() == filtroExt && !filtroExt.accept(archivo)) archivo = new File(archivo.getAbsolutePath()+"."+filtroExt.getExtensions()[0]);

        if(archivo.exists())
        {
            JOptionPane.showMessageDialog(getFrame(), Traductor.get("EL ARCHIVO YA EXISTE."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            exportarPDF();
            return;
        }

        this.bloquear();

        DialogoEspera dialogoEspera = new DialogoEspera();
        TareaExportarPDF tarea = new TareaExportarPDF();
        tarea.archivo = archivo;
        tarea.dialogoEspera = dialogoEspera;
        // The task receives the id lists of all five kinds and the model itself.
        tarea.idsUEs = modelo.getIdsUEs();
        tarea.idsRestos = modelo.getIdsRestos();
        tarea.idsMuestras = modelo.getIdsMuestras();
        tarea.idsImagenes = modelo.getIdsImagenes();
        tarea.idsPuntos = modelo.getIdsPuntos();
        tarea.modelo = modelo;
        tarea.execute();

        // One ficha is counted per id. Example: 10 UEs, 4 restos, 0 muestras, 3 imágenes and 5
        // puntos give 22, which the wait dialog receives with the task. The id lists are fetched a
        // second time for this sum.
        int numFichas = modelo.getIdsUEs().size() + modelo.getIdsRestos().size() + modelo.getIdsMuestras().size() + modelo.getIdsImagenes().size() + modelo.getIdsPuntos().size();
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO LA BASE DE DATOS A PDF"), numFichas);
        tarea.done();

        this.desbloquear();
    }
    
    @Action
    public void exportarDXF()
    {
        // The DXF dialog is reached through getInstancia and receives all point ids from the
        // model.
        DialogoExportarDXF.getInstancia().mostrar(modelo.getIdsPuntos());
    }

    @Action
    public void verRelacionadosTabla()
    {
        panelSeleccionado.verRelacionados();
    }

    /**
     * Selecting the tab fires the tab listener, so panelSeleccionado and the current element
     * follow. The four methods below do the same for their tabs.
     */
    @Action
    public void verUEs()
    {
        panel.setSelectedComponent(panelUEs);
    }

    @Action
    public void verRestos()
    {
        panel.setSelectedComponent(panelRestos);
    }

    @Action
    public void verMuestras()
    {
        panel.setSelectedComponent(panelMuestras);
    }

    @Action
    public void verImagenes()
    {
        panel.setSelectedComponent(panelImagenes);
    }

    @Action
    public void verPuntos()
    {
        panel.setSelectedComponent(panelPuntos);
    }

    /**
     * Recomputes every control from the current state. It keeps no state of its own, so an extra
     * call is harmless, and the methods that change the stacks, the selection or the model end by
     * calling it.
     */
    public void actualizarControles()
    {
        // An excavation counts as present only when the model exists and reports itself open.
        Boolean hayExcavacion = modelo != null && modelo.getAbierta();

        // With an excavation named Norte the title reads Seltelor-PAV - Norte.
        if(hayExcavacion) getFrame().setTitle("Seltelor-PAV - " + modelo.getNombre());
        else getFrame().setTitle("Seltelor-PAV");

        panel.setVisible(hayExcavacion);

        /* MENÚ ARCHIVO */
        botonMenuCerrar.setEnabled(hayExcavacion);
        botonMenuInsertarUE.setEnabled(hayExcavacion);
        botonMenuInsertarResto.setEnabled(hayExcavacion);
        botonMenuInsertarMuestra.setEnabled(hayExcavacion);
        botonMenuInsertarImagen.setEnabled(hayExcavacion);
        botonMenuInsertarPunto.setEnabled(hayExcavacion);

        submenuExportar.setEnabled(hayExcavacion);

        /* MENÚ EDITAR */
        menuEditar.setEnabled(hayExcavacion);
        // Undo, redo, back and forward depend only on their lists, not on hayExcavacion. Closing
        // empties the lists, so they end up disabled then too.
        botonMenuDeshacer.setEnabled(!pilaDeshacer.isEmpty());
        botonMenuRehacer.setEnabled(!pilaRehacer.isEmpty());
        botonMenuEditarElemento.setEnabled(elementoSeleccionado != null);
        botonMenuBorrarElemento.setEnabled(elementoSeleccionado != null);
        
        /* MENÚ VER */
        menuVer.setEnabled(hayExcavacion);
        botonMenuSeleccionarAnterior.setEnabled(!pilaAnterior.isEmpty());
        botonMenuSeleccionarSiguiente.setEnabled(!pilaSiguiente.isEmpty());
        
        // Each radio item is set by identity with panelSeleccionado, which is always one of the
        // five panels, so exactly one item ends up selected.
        botonMenuVerUEs.setSelected(panelSeleccionado == panelUEs);
        botonMenuVerRestos.setSelected(panelSeleccionado == panelRestos);
        botonMenuVerMuestras.setSelected(panelSeleccionado == panelMuestras);
        botonMenuVerImagenes.setSelected(panelSeleccionado == panelImagenes);
        botonMenuVerPuntos.setSelected(panelSeleccionado == panelPuntos);
        
        /* MENÚ TABLA */
        menuTabla.setEnabled(hayExcavacion);
        // The checkbox menu item and the toolbar toggle both mirror the visible panel's filter
        // state, so they agree whichever one was clicked.
        botonMenuAplicarFiltroTabla.setSelected(panelSeleccionado.isFiltroActivo());
        botonAplicarFiltro.setSelected(panelSeleccionado.isFiltroActivo());
        
        /* MENÚ FICHA */
        menuFicha.setEnabled(hayExcavacion);
        botonMenuImprimirFicha.setEnabled(elementoSeleccionado != null);
        botonMenuCopiarFicha.setEnabled(elementoSeleccionado != null);
        botonMenuExportarFicha.setEnabled(elementoSeleccionado != null);
        
        submenuImportar.setEnabled(hayExcavacion);
        /* BARRA HERRAMIENTAS */

        barraHerramientas.setEnabled(hayExcavacion);

        /* BOTONES ANTERIOR Y SIGUIENTE */
        botonAnterior.setEnabled(!pilaAnterior.isEmpty());
        botonSiguiente.setEnabled(!pilaSiguiente.isEmpty());

        /* BOTONES DESHACER Y REHACER */
        botonDeshacer.setEnabled(!pilaDeshacer.isEmpty());
        botonRehacer.setEnabled(!pilaRehacer.isEmpty());

        // The tooltips name the operation at the head of each stack, for example DESHACER followed
        // by that operation's getTexto. An empty stack shows a fixed text instead.
        if(pilaDeshacer.isEmpty()) botonDeshacer.setToolTipText(Traductor.get("NO HAY OPERACIONES PARA DESHACER"));
        else botonDeshacer.setToolTipText(Traductor.get("DESHACER") + " " + pilaDeshacer.getFirst().getTexto());
        
        if(pilaRehacer.isEmpty()) botonRehacer.setToolTipText(Traductor.get("NO HAY OPERACIONES PARA REHACER"));
        else botonRehacer.setToolTipText(Traductor.get("REHACER") + " " + pilaRehacer.getFirst().getTexto());

        /* BOTONES INSERTAR */
        botonInsertarUE.setEnabled(hayExcavacion);
        botonInsertarResto.setEnabled(hayExcavacion);
        botonInsertarMuestra.setEnabled(hayExcavacion);
        botonInsertarImagen.setEnabled(hayExcavacion);
        botonInsertarPunto.setEnabled(hayExcavacion);

        /* BOTONES EDITAR, BORRAR, ORDENAR/FILTRAR */
        botonEditar.setEnabled(hayExcavacion && elementoSeleccionado != null);
        botonEliminar.setEnabled(hayExcavacion && elementoSeleccionado != null);
        botonOrdenar.setEnabled(hayExcavacion);
        botonFiltrar.setEnabled(hayExcavacion);
        botonAplicarFiltro.setEnabled(hayExcavacion);
        
    }

    /**
     * Observer callback from Modelo. It refreshes the five panels and then the controls under the
     * wait cursor. The Observable and the argument are not read, so any notification triggers a
     * full refresh.
     */
    public void update(Observable obs, Object obj)
    {
        this.bloquear();
        panelUEs.actualizar();
        panelRestos.actualizar();
        panelMuestras.actualizar();
        panelImagenes.actualizar();
        panelPuntos.actualizar();

        this.actualizarControles();
        this.desbloquear();
    }

    private void initComponents()
    {
        mainPanel = new JPanel();
        barraHerramientas = new JToolBar();
        botonAnterior = new JButton();
        botonSiguiente = new JButton();
        jSeparator2 = new JToolBar.Separator();
        botonDeshacer = new JButton();
        botonRehacer = new JButton();
        jSeparator7 = new JToolBar.Separator();
        botonInsertarUE = new JButton();
        botonInsertarResto = new JButton();
        botonInsertarMuestra = new JButton();
        botonInsertarImagen = new JButton();
        botonInsertarPunto = new JButton();
        jSeparator9 = new JToolBar.Separator();
        botonEditar = new JButton();
        botonEliminar = new JButton();
        jSeparator10 = new JToolBar.Separator();
        botonOrdenar = new JButton();
        botonFiltrar = new JButton();
        botonAplicarFiltro = new JToggleButton();
        panel = new JTabbedPane();
        menuBar = new JMenuBar();
        menuArchivo = new JMenu();
        botonMenuCrear = new JMenuItem();
        botonMenuAbrir = new JMenuItem();
        botonMenuCerrar = new JMenuItem();
        jSeparator1 = new JPopupMenu.Separator();
        botonMenuInsertarUE = new JMenuItem();
        botonMenuInsertarResto = new JMenuItem();
        botonMenuInsertarMuestra = new JMenuItem();
        botonMenuInsertarImagen = new JMenuItem();
        botonMenuInsertarPunto = new JMenuItem();
        jSeparator4 = new JPopupMenu.Separator();
        submenuImportar = new JMenu();
        botonMenuCargarPuntos = new JMenuItem();
        submenuExportar = new JMenu();
        botonMenuExportarAccess = new JMenuItem();
        botonMenuExportarDXF = new JMenuItem();
        botonMenuExportarPDF = new JMenuItem();
        jSeparator14 = new JPopupMenu.Separator();
        JMenuItem exitMenuItem = new JMenuItem();
        menuEditar = new JMenu();
        botonMenuDeshacer = new JMenuItem();
        botonMenuRehacer = new JMenuItem();
        jSeparator3 = new JPopupMenu.Separator();
        botonMenuEditarElemento = new JMenuItem();
        botonMenuBorrarElemento = new JMenuItem();
        menuVer = new JMenu();
        botonMenuSeleccionarAnterior = new JMenuItem();
        botonMenuSeleccionarSiguiente = new JMenuItem();
        jSeparator5 = new JPopupMenu.Separator();
        botonMenuVerRelacionadosTabla = new JMenuItem();
        jSeparator6 = new JPopupMenu.Separator();
        botonMenuVerUEs = new JRadioButtonMenuItem();
        botonMenuVerRestos = new JRadioButtonMenuItem();
        botonMenuVerMuestras = new JRadioButtonMenuItem();
        botonMenuVerImagenes = new JRadioButtonMenuItem();
        botonMenuVerPuntos = new JRadioButtonMenuItem();
        menuTabla = new JMenu();
        botonMenuOrdenarTabla = new JMenuItem();
        botonMenuFiltrarTabla = new JMenuItem();
        botonMenuAplicarFiltroTabla = new JCheckBoxMenuItem();
        jSeparator8 = new JPopupMenu.Separator();
        botonMenuCopiarTabla = new JMenuItem();
        botonMenuExportarTabla = new JMenuItem();
        menuFicha = new JMenu();
        botonMenuImprimirFicha = new JMenuItem();
        botonMenuCopiarFicha = new JMenuItem();
        botonMenuExportarFicha = new JMenuItem();
        JMenu menuAyuda = new JMenu();
        JMenuItem aboutMenuItem = new JMenuItem();
        statusPanel = new JPanel();
        JSeparator statusPanelSeparator = new JSeparator();
        statusMessageLabel = new JLabel();
        statusAnimationLabel = new JLabel();
        progressBar = new JProgressBar();

        mainPanel.setPreferredSize(new Dimension(1250, 477));

        barraHerramientas.setBorder(new SoftBevelBorder(BevelBorder.RAISED));
        barraHerramientas.setFloatable(false);
        barraHerramientas.setRollover(true);

        // The ActionMap for this instance; its keys are the names of the @Action methods in this
        // class.
        ActionMap actionMap = Application.getInstance(SeltelorApp.class).getContext().getActionMap(Interfaz.class, this);
        // setAction comes first because it sets text and icon from the action. The icon and bundle
        // text set afterwards take precedence.
        botonAnterior.setAction(actionMap.get("seleccionarAnterior"));
        botonAnterior.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoAnterior.png")));
        // Labels are looked up under keys such as Interfaz.botonAnterior.text and .toolTipText. A
        // missing key makes getString throw MissingResourceException while the window is being
        // built.
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle");
        botonAnterior.setText(bundle.getString("Interfaz.botonAnterior.text"));
        botonAnterior.setToolTipText(bundle.getString("Interfaz.botonAnterior.toolTipText"));
        // Toolbar buttons are not focusable, so keyboard focus stays in the panels. The text is
        // centred below the icon, and each following toolbar button is configured the same way.
        botonAnterior.setFocusable(false);
        botonAnterior.setHorizontalTextPosition(SwingConstants.CENTER);
        botonAnterior.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonAnterior);

        botonSiguiente.setAction(actionMap.get("seleccionarSiguiente"));
        botonSiguiente.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoSiguiente.png")));
        botonSiguiente.setText(bundle.getString("Interfaz.botonSiguiente.text"));
        botonSiguiente.setToolTipText(bundle.getString("Interfaz.botonSiguiente.toolTipText"));
        botonSiguiente.setFocusable(false);
        botonSiguiente.setHorizontalTextPosition(SwingConstants.CENTER);
        botonSiguiente.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonSiguiente);

        barraHerramientas.add(jSeparator2);

        botonDeshacer.setAction(actionMap.get("deshacerOperacion"));
        botonDeshacer.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoDeshacer.png")));
        botonDeshacer.setText(bundle.getString("Interfaz.botonDeshacer.text"));
        botonDeshacer.setToolTipText(bundle.getString("Interfaz.botonDeshacer.toolTipText"));
        botonDeshacer.setFocusable(false);
        botonDeshacer.setHorizontalTextPosition(SwingConstants.CENTER);
        botonDeshacer.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonDeshacer);

        botonRehacer.setAction(actionMap.get("rehacerOperacion"));
        botonRehacer.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoRehacer.png")));
        botonRehacer.setText(bundle.getString("Interfaz.botonRehacer.text"));
        botonRehacer.setToolTipText(bundle.getString("Interfaz.botonRehacer.toolTipText"));
        botonRehacer.setFocusable(false);
        botonRehacer.setHorizontalTextPosition(SwingConstants.CENTER);
        botonRehacer.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonRehacer);

        barraHerramientas.add(jSeparator7);

        botonInsertarUE.setAction(actionMap.get("insertarUE"));
        botonInsertarUE.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoUE.png")));
        botonInsertarUE.setText(bundle.getString("Interfaz.botonInsertarUE.text"));
        botonInsertarUE.setToolTipText(bundle.getString("Interfaz.botonInsertarUE.toolTipText"));
        botonInsertarUE.setFocusable(false);
        botonInsertarUE.setHorizontalTextPosition(SwingConstants.CENTER);
        botonInsertarUE.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonInsertarUE);

        botonInsertarResto.setAction(actionMap.get("insertarResto"));
        botonInsertarResto.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoResto.png")));
        botonInsertarResto.setText(bundle.getString("Interfaz.botonInsertarResto.text"));
        botonInsertarResto.setToolTipText(bundle.getString("Interfaz.botonInsertarResto.toolTipText"));
        botonInsertarResto.setFocusable(false);
        botonInsertarResto.setHorizontalTextPosition(SwingConstants.CENTER);
        botonInsertarResto.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonInsertarResto);

        botonInsertarMuestra.setAction(actionMap.get("insertarMuestra"));
        botonInsertarMuestra.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoMuestra.png")));
        botonInsertarMuestra.setText(bundle.getString("Interfaz.botonInsertarMuestra.text"));
        botonInsertarMuestra.setFocusable(false);
        botonInsertarMuestra.setHorizontalTextPosition(SwingConstants.CENTER);
        botonInsertarMuestra.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonInsertarMuestra);
        // This button's bundle entry sets an accessible description, after the button is added.
        botonInsertarMuestra.getAccessibleContext().setAccessibleDescription(bundle.getString("Interfaz.botonInsertarMuestra.AccessibleContext.accessibleDescription"));

        botonInsertarImagen.setAction(actionMap.get("insertarImagen"));
        botonInsertarImagen.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoImagen.png")));
        botonInsertarImagen.setText(bundle.getString("Interfaz.botonInsertarImagen.text"));
        botonInsertarImagen.setToolTipText(bundle.getString("Interfaz.botonInsertarImagen.toolTipText"));
        botonInsertarImagen.setFocusable(false);
        botonInsertarImagen.setHorizontalTextPosition(SwingConstants.CENTER);
        botonInsertarImagen.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonInsertarImagen);

        botonInsertarPunto.setAction(actionMap.get("insertarPunto"));
        botonInsertarPunto.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoPunto.png")));
        botonInsertarPunto.setText(bundle.getString("Interfaz.botonInsertarPunto.text"));
        botonInsertarPunto.setToolTipText(bundle.getString("Interfaz.botonInsertarPunto.toolTipText"));
        botonInsertarPunto.setFocusable(false);
        botonInsertarPunto.setHorizontalTextPosition(SwingConstants.CENTER);
        botonInsertarPunto.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonInsertarPunto);

        barraHerramientas.add(jSeparator9);

        botonEditar.setAction(actionMap.get("editarSeleccionado"));
        botonEditar.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoEditar.png")));
        botonEditar.setText(bundle.getString("Interfaz.botonEditar.text"));
        botonEditar.setToolTipText(bundle.getString("Interfaz.botonEditar.toolTipText"));
        botonEditar.setFocusable(false);
        botonEditar.setHorizontalTextPosition(SwingConstants.CENTER);
        botonEditar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonEditar);

        botonEliminar.setAction(actionMap.get("borrarSeleccionado"));
        botonEliminar.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoBorrar.png")));
        botonEliminar.setText(bundle.getString("Interfaz.botonEliminar.text"));
        botonEliminar.setToolTipText(bundle.getString("Interfaz.botonEliminar.toolTipText"));
        botonEliminar.setFocusable(false);
        botonEliminar.setHorizontalTextPosition(SwingConstants.CENTER);
        botonEliminar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonEliminar);

        barraHerramientas.add(jSeparator10);

        botonOrdenar.setAction(actionMap.get("ordenarTabla"));
        botonOrdenar.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoOrdenar.png")));
        botonOrdenar.setText(bundle.getString("Interfaz.botonOrdenar.text"));
        botonOrdenar.setToolTipText(bundle.getString("Interfaz.botonOrdenar.toolTipText"));
        botonOrdenar.setFocusable(false);
        botonOrdenar.setHorizontalTextPosition(SwingConstants.CENTER);
        botonOrdenar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonOrdenar);

        botonFiltrar.setAction(actionMap.get("filtrarTabla"));
        botonFiltrar.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoAnadirFiltro.png")));
        botonFiltrar.setText(bundle.getString("Interfaz.botonFiltrar.text"));
        botonFiltrar.setToolTipText(bundle.getString("Interfaz.botonFiltrar.toolTipText"));
        botonFiltrar.setFocusable(false);
        botonFiltrar.setHorizontalTextPosition(SwingConstants.CENTER);
        botonFiltrar.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonFiltrar);

        botonAplicarFiltro.setAction(actionMap.get("aplicarFiltroTabla"));
        botonAplicarFiltro.setIcon(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoAplicarFiltro.png")));
        botonAplicarFiltro.setText(bundle.getString("Interfaz.botonAplicarFiltro.text"));
        botonAplicarFiltro.setToolTipText(bundle.getString("Interfaz.botonAplicarFiltro.toolTipText"));
        botonAplicarFiltro.setFocusable(false);
        botonAplicarFiltro.setHorizontalTextPosition(SwingConstants.CENTER);
        botonAplicarFiltro.setVerticalTextPosition(SwingConstants.BOTTOM);
        barraHerramientas.add(botonAplicarFiltro);

        // The NOI18N markers here and below exclude these lines from translation scanning.
        panel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N

        // The toolbar is fixed at 33 pixels high above the tab panel. The tab panel takes the
        // remaining height, and both stretch to the full width.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(barraHerramientas, GroupLayout.DEFAULT_SIZE, 863, Short.MAX_VALUE)
            .addComponent(panel, GroupLayout.DEFAULT_SIZE, 863, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addComponent(barraHerramientas, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(panel, GroupLayout.DEFAULT_SIZE, 337, Short.MAX_VALUE))
        );

        menuArchivo.setText(bundle.getString("Interfaz.menuArchivo.text")); // NOI18N

        // The Archivo menu repeats the toolbar's insert actions and adds create, open and close,
        // the import and export submenus, and the framework's quit action.
        botonMenuCrear.setAction(actionMap.get("crearNuevaExcavacion"));
        botonMenuCrear.setText(bundle.getString("Interfaz.botonMenuCrear.text"));
        menuArchivo.add(botonMenuCrear);

        botonMenuAbrir.setAction(actionMap.get("abrirExcavacion"));
        botonMenuAbrir.setText(bundle.getString("Interfaz.botonMenuAbrir.text"));
        menuArchivo.add(botonMenuAbrir);

        botonMenuCerrar.setAction(actionMap.get("cerrarExcavacion"));
        botonMenuCerrar.setText(bundle.getString("Interfaz.botonMenuCerrar.text"));
        menuArchivo.add(botonMenuCerrar);

        menuArchivo.add(jSeparator1);

        botonMenuInsertarUE.setAction(actionMap.get("insertarUE"));
        botonMenuInsertarUE.setText(bundle.getString("Interfaz.botonMenuInsertarUE.text"));
        menuArchivo.add(botonMenuInsertarUE);

        botonMenuInsertarResto.setAction(actionMap.get("insertarResto"));
        botonMenuInsertarResto.setText(bundle.getString("Interfaz.botonMenuInsertarResto.text"));
        menuArchivo.add(botonMenuInsertarResto);

        botonMenuInsertarMuestra.setAction(actionMap.get("insertarMuestra"));
        botonMenuInsertarMuestra.setText(bundle.getString("Interfaz.botonMenuInsertarMuestra.text"));
        menuArchivo.add(botonMenuInsertarMuestra);

        botonMenuInsertarImagen.setAction(actionMap.get("insertarImagen"));
        botonMenuInsertarImagen.setText(bundle.getString("Interfaz.botonMenuInsertarImagen.text"));
        menuArchivo.add(botonMenuInsertarImagen);

        botonMenuInsertarPunto.setAction(actionMap.get("insertarPunto"));
        botonMenuInsertarPunto.setText(bundle.getString("Interfaz.botonMenuInsertarPunto.text"));
        menuArchivo.add(botonMenuInsertarPunto);

        menuArchivo.add(jSeparator4);

        submenuImportar.setText(bundle.getString("Interfaz.submenuImportar.text")); // NOI18N

        botonMenuCargarPuntos.setAction(actionMap.get("importarCoordenadas"));
        botonMenuCargarPuntos.setText(bundle.getString("Interfaz.botonMenuCargarPuntos.text"));
        submenuImportar.add(botonMenuCargarPuntos);

        menuArchivo.add(submenuImportar);

        submenuExportar.setText(bundle.getString("Interfaz.submenuExportar.text")); // NOI18N

        botonMenuExportarAccess.setAction(actionMap.get("exportarAccess"));
        botonMenuExportarAccess.setText(bundle.getString("Interfaz.botonMenuExportarAccess.text"));
        submenuExportar.add(botonMenuExportarAccess);

        botonMenuExportarDXF.setAction(actionMap.get("exportarDXF"));
        botonMenuExportarDXF.setText(bundle.getString("Interfaz.botonMenuExportarDXF.text"));
        submenuExportar.add(botonMenuExportarDXF);

        botonMenuExportarPDF.setAction(actionMap.get("exportarPDF"));
        botonMenuExportarPDF.setText(bundle.getString("Interfaz.botonMenuExportarPDF.text"));
        submenuExportar.add(botonMenuExportarPDF);

        menuArchivo.add(submenuExportar);

        menuArchivo.add(jSeparator14);

        // quit is the action name the Swing Application Framework provides for ending the
        // application.
        exitMenuItem.setAction(actionMap.get("quit"));
        exitMenuItem.setText(bundle.getString("Interfaz.exitMenuItem.text"));
        menuArchivo.add(exitMenuItem);

        menuBar.add(menuArchivo);

        menuEditar.setAction(actionMap.get("guardarFicha"));
        menuEditar.setText(bundle.getString("Interfaz.menuEditar.text")); 

        // The undo and redo items share their actions with the toolbar buttons, and
        // actualizarControles enables both kinds from the same stacks.
        botonMenuDeshacer.setAction(actionMap.get("deshacerOperacion"));
        botonMenuDeshacer.setText(bundle.getString("Interfaz.botonMenuDeshacer.text"));
        menuEditar.add(botonMenuDeshacer);

        botonMenuRehacer.setAction(actionMap.get("rehacerOperacion"));
        botonMenuRehacer.setText(bundle.getString("Interfaz.botonMenuRehacer.text"));
        menuEditar.add(botonMenuRehacer);

        menuEditar.add(jSeparator3);

        botonMenuEditarElemento.setAction(actionMap.get("editarSeleccionado"));
        botonMenuEditarElemento.setText(bundle.getString("Interfaz.botonMenuEditarElemento.text"));
        menuEditar.add(botonMenuEditarElemento);

        botonMenuBorrarElemento.setAction(actionMap.get("borrarSeleccionado"));
        botonMenuBorrarElemento.setText(bundle.getString("Interfaz.botonMenuBorrarElemento.text"));
        menuEditar.add(botonMenuBorrarElemento);

        menuBar.add(menuEditar);

        menuVer.setText(bundle.getString("Interfaz.menuVer.text"));

        botonMenuSeleccionarAnterior.setAction(actionMap.get("seleccionarAnterior"));
        botonMenuSeleccionarAnterior.setText(bundle.getString("Interfaz.botonMenuSeleccionarAnterior.text"));
        menuVer.add(botonMenuSeleccionarAnterior);

        botonMenuSeleccionarSiguiente.setAction(actionMap.get("seleccionarSiguiente"));
        botonMenuSeleccionarSiguiente.setText(bundle.getString("Interfaz.botonMenuSeleccionarSiguiente.text"));
        menuVer.add(botonMenuSeleccionarSiguiente);

        menuVer.add(jSeparator5);

        botonMenuVerRelacionadosTabla.setAction(actionMap.get("verRelacionadosTabla"));
        botonMenuVerRelacionadosTabla.setText(bundle.getString("Interfaz.botonMenuVerRelacionadosTabla.text"));
        menuVer.add(botonMenuVerRelacionadosTabla);

        menuVer.add(jSeparator6);

        // All five radio items start selected. The first actualizarControles call narrows this to
        // the one matching panelSeleccionado.
        botonMenuVerUEs.setAction(actionMap.get("verUEs"));
        botonMenuVerUEs.setSelected(true);
        botonMenuVerUEs.setText(bundle.getString("Interfaz.botonMenuVerUEs.text"));
        menuVer.add(botonMenuVerUEs);

        botonMenuVerRestos.setAction(actionMap.get("verRestos"));
        botonMenuVerRestos.setSelected(true);
        botonMenuVerRestos.setText(bundle.getString("Interfaz.botonMenuVerRestos.text"));
        menuVer.add(botonMenuVerRestos);

        botonMenuVerMuestras.setAction(actionMap.get("verMuestras"));
        botonMenuVerMuestras.setSelected(true);
        botonMenuVerMuestras.setText(bundle.getString("Interfaz.botonMenuVerMuestras.text"));
        menuVer.add(botonMenuVerMuestras);

        botonMenuVerImagenes.setAction(actionMap.get("verImagenes"));
        botonMenuVerImagenes.setSelected(true);
        botonMenuVerImagenes.setText(bundle.getString("Interfaz.botonMenuVerImagenes.text"));
        menuVer.add(botonMenuVerImagenes);

        botonMenuVerPuntos.setAction(actionMap.get("verPuntos"));
        botonMenuVerPuntos.setSelected(true);
        botonMenuVerPuntos.setText(bundle.getString("Interfaz.botonMenuVerPuntos.text"));
        menuVer.add(botonMenuVerPuntos);

        menuBar.add(menuVer);

        menuTabla.setAction(actionMap.get("exportarTabla"));
        menuTabla.setText(bundle.getString("Interfaz.menuTabla.text")); // NOI18N

        botonMenuOrdenarTabla.setAction(actionMap.get("ordenarTabla")); // NOI18N
        botonMenuOrdenarTabla.setText(bundle.getString("Interfaz.botonMenuOrdenarTabla.text"));
        menuTabla.add(botonMenuOrdenarTabla);

        botonMenuFiltrarTabla.setAction(actionMap.get("filtrarTabla")); // NOI18N
        botonMenuFiltrarTabla.setText(bundle.getString("Interfaz.botonMenuFiltrarTabla.text"));
        menuTabla.add(botonMenuFiltrarTabla);

        botonMenuAplicarFiltroTabla.setAction(actionMap.get("aplicarFiltroTabla"));
        // Starts checked. actualizarControles then replaces this with the visible panel's real
        // filter state.
        botonMenuAplicarFiltroTabla.setSelected(true);
        botonMenuAplicarFiltroTabla.setText(bundle.getString("Interfaz.botonMenuAplicarFiltroTabla.text"));
        menuTabla.add(botonMenuAplicarFiltroTabla);

        menuTabla.add(jSeparator8);

        botonMenuCopiarTabla.setAction(actionMap.get("copiarTabla"));
        botonMenuCopiarTabla.setText(bundle.getString("Interfaz.botonMenuCopiarTabla.text"));
        menuTabla.add(botonMenuCopiarTabla);

        botonMenuExportarTabla.setAction(actionMap.get("exportarTabla"));
        botonMenuExportarTabla.setText(bundle.getString("Interfaz.botonMenuExportarTabla.text"));
        menuTabla.add(botonMenuExportarTabla);

        menuBar.add(menuTabla);

        menuFicha.setText(bundle.getString("Interfaz.menuFicha.text")); // NOI18N

        botonMenuImprimirFicha.setAction(actionMap.get("imprimirFicha"));
        botonMenuImprimirFicha.setText(bundle.getString("Interfaz.botonMenuImprimirFicha.text"));
        menuFicha.add(botonMenuImprimirFicha);

        botonMenuCopiarFicha.setAction(actionMap.get("copiarFicha"));
        botonMenuCopiarFicha.setText(bundle.getString("Interfaz.botonMenuCopiarFicha.text"));
        menuFicha.add(botonMenuCopiarFicha);

        botonMenuExportarFicha.setAction(actionMap.get("exportarFicha"));
        botonMenuExportarFicha.setText(bundle.getString("Interfaz.botonMenuExportarFicha.text"));
        menuFicha.add(botonMenuExportarFicha);

        menuBar.add(menuFicha);

        // This menu title is taken from Traductor rather than from the resource bundle used for
        // the other labels.
        menuAyuda.setText(Traductor.get("Interfaz.menuAyuda.text"));

        aboutMenuItem.setAction(actionMap.get("showAboutBox"));
        aboutMenuItem.setText(bundle.getString("Interfaz.aboutMenuItem.text"));
        menuAyuda.add(aboutMenuItem);

        menuBar.add(menuAyuda);

        statusAnimationLabel.setHorizontalAlignment(SwingConstants.LEFT);

        // The status bar holds a separator line, the message label on the left, and the progress
        // bar and animation icon on the right. It is hidden later in colocarComponentes.
        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(statusPanelSeparator, GroupLayout.DEFAULT_SIZE, 863, Short.MAX_VALUE)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(statusMessageLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 688, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statusAnimationLabel)
                .addContainerGap())
        );
        statusPanelLayout.setVerticalGroup(
            statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(statusPanelLayout.createSequentialGroup()
                .addComponent(statusPanelSeparator, GroupLayout.PREFERRED_SIZE, 2, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(statusPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(statusMessageLabel)
                    .addComponent(statusAnimationLabel)
                    .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(3, 3, 3))
        );

        // Hands the built pieces to FrameView, which places them in the application frame.
        setComponent(mainPanel);
        setMenuBar(menuBar);
        setStatusBar(statusPanel);
        setToolBar(barraHerramientas);
    }

    /**
     * The timers and icons are final and assigned once in the constructor, after initComponents
     * has created the labels they update.
     */
    private final Timer messageTimer;
    private final Timer busyIconTimer;
    private final Icon idleIcon;
    /**
     * Fifteen animation frames. Both the loading loop and the modulo step read busyIcons.length,
     * so resizing the array changes both the keys read and the wraparound point.
     */
    private final Icon[] busyIcons = new Icon[15];
    /**
     * Current animation frame, reset to 0 when a task starts.
     */
    private int busyIconIndex = 0;

    /**
     * Created on first use by showAboutBox and kept afterwards.
     */
    private JDialog aboutBox;
    private JToolBar barraHerramientas;
    private JButton botonAnterior;
    private JToggleButton botonAplicarFiltro;
    private JButton botonDeshacer;
    private JButton botonEditar;
    private JButton botonEliminar;
    private JButton botonFiltrar;
    private JButton botonInsertarImagen;
    private JButton botonInsertarMuestra;
    private JButton botonInsertarPunto;
    private JButton botonInsertarResto;
    private JButton botonInsertarUE;
    private JMenuItem botonMenuAbrir;
    private JCheckBoxMenuItem botonMenuAplicarFiltroTabla;
    private JMenuItem botonMenuBorrarElemento;
    private JMenuItem botonMenuCargarPuntos;
    private JMenuItem botonMenuCerrar;
    private JMenuItem botonMenuCopiarFicha;
    private JMenuItem botonMenuCopiarTabla;
    private JMenuItem botonMenuCrear;
    private JMenuItem botonMenuDeshacer;
    private JMenuItem botonMenuEditarElemento;
    private JMenuItem botonMenuExportarAccess;
    private JMenuItem botonMenuExportarDXF;
    private JMenuItem botonMenuExportarFicha;
    private JMenuItem botonMenuExportarPDF;
    private JMenuItem botonMenuExportarTabla;
    private JMenuItem botonMenuFiltrarTabla;
    private JMenuItem botonMenuImprimirFicha;
    private JMenuItem botonMenuInsertarImagen;
    private JMenuItem botonMenuInsertarMuestra;
    private JMenuItem botonMenuInsertarPunto;
    private JMenuItem botonMenuInsertarResto;
    private JMenuItem botonMenuInsertarUE;
    private JMenuItem botonMenuOrdenarTabla;
    private JMenuItem botonMenuRehacer;
    private JMenuItem botonMenuSeleccionarAnterior;
    private JMenuItem botonMenuSeleccionarSiguiente;
    private JRadioButtonMenuItem botonMenuVerImagenes;
    private JRadioButtonMenuItem botonMenuVerMuestras;
    private JRadioButtonMenuItem botonMenuVerPuntos;
    private JMenuItem botonMenuVerRelacionadosTabla;
    private JRadioButtonMenuItem botonMenuVerRestos;
    private JRadioButtonMenuItem botonMenuVerUEs;
    private JButton botonOrdenar;
    private JButton botonRehacer;
    private JButton botonSiguiente;
    private JPopupMenu.Separator jSeparator1;
    private JToolBar.Separator jSeparator10;
    private JPopupMenu.Separator jSeparator14;
    private JToolBar.Separator jSeparator2;
    private JPopupMenu.Separator jSeparator3;
    private JPopupMenu.Separator jSeparator4;
    private JPopupMenu.Separator jSeparator5;
    private JPopupMenu.Separator jSeparator6;
    private JToolBar.Separator jSeparator7;
    private JPopupMenu.Separator jSeparator8;
    private JToolBar.Separator jSeparator9;
    private JPanel mainPanel;
    private JMenu menuArchivo;
    private JMenuBar menuBar;
    private JMenu menuEditar;
    private JMenu menuFicha;
    private JMenu menuTabla;
    private JMenu menuVer;
    /**
     * Tab container holding the five panels in the order colocarComponentes adds them.
     */
    private JTabbedPane panel;
    private JProgressBar progressBar;
    private JLabel statusAnimationLabel;
    private JLabel statusMessageLabel;
    /**
     * Built in initComponents and hidden in colocarComponentes.
     */
    private JPanel statusPanel;
    private JMenu submenuExportar;
    private JMenu submenuImportar;
}
