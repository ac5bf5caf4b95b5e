/*
 * Modal Swing dialog that collects the fields of a sample (Muestra), either for a new insertion or
 * to modify an existing one, along with the sample's lists of relations with images and with
 * points. A caller opens it with mostrar() or mostrar(Muestra). Each call reloads the combo-box
 * suggestions from the Modelo, fills the fields, and then blocks in setVisible until the dialog is
 * disposed. clicAceptar validates the id and the UE, and builds a new Muestra only when the id is
 * free or unchanged; cancelling or closing the window leaves the result null. Once the call
 * returns, the caller reads getMuestra() and the two relation lists, which the insert and remove
 * actions edit in step with the JList models and the pool of still-relatable image ids.
 */
package seltelor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.LinkedList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.jdesktop.application.Action;

/**
 * Ventana para mostrar dialogos de modificacion e insercion de muestras.
 */
@SuppressWarnings("unchecked")
public class DialogoPedirMuestra extends javax.swing.JDialog {

    /**
     * Null when the dialog was opened by mostrar() for insertion. In edit mode it holds the sample
     * passed to mostrar(Muestra), and clicAceptar compares its id so the user may keep that id
     * even though it already exists in the model.
     */
    private Muestra muestraOriginal = null; /** Muestra externa                   */
    /**
     * Result of the dialog. Only clicAceptar sets it, and only after validation passes. It is
     * reset to null at the start of both mostrar overloads and of clicAceptar, so getMuestra()
     * returns null after a cancel, a window close or a rejected accept.
     */
    private Muestra muestraNueva = null;    /** Muestra interna                   */
    /**
     * Working list of point relations, replaced on every mostrar call: a fresh empty list on
     * insert, the list returned by the sample on edit. insertarRelacionConPunto and
     * quitarRelacionConPunto change it in step with modeloListaPuntos.
     */
    private LinkedList<RelacionConPunto> relacionesConPuntos;
    /**
     * Working list of image relations, kept in step with modeloListaImagenes. Every add or remove
     * here is mirrored in imagenesRelacionables.
     */
    private LinkedList<RelacionConImagen> relacionesConImagenes;
    /**
     * Ids of images that can still be related. It starts as every image id from the model, minus
     * those already related when editing. An id leaves when a relation to it is added and comes
     * back when that relation is removed, so one image is never offered twice; for example, images
     * A, B, C with an existing relation to A leave B and C.
     */
    private LinkedList<String> imagenesRelacionables;
    /**
     * Display models for the two lists. Each element is the same relation object held in the
     * matching working list, so the selected index i maps back to that object through get(i).
     */
    private DefaultListModel modeloListaImagenes = new DefaultListModel();
    private DefaultListModel modeloListaPuntos = new DefaultListModel();
    /**
     * Custom list components that the constructor installs into the two scroll panes.
     * seleccionarUltimoElemento is called on them after an insert to select the new row.
     */
    private JListRelaciones listaImagenes = new JListRelaciones();
    private JListRelaciones listaPuntos = new JListRelaciones();
    /**
     * Also supplies the suggested id, the combo suggestions, the image ids and the existence check
     * used on accept.
     */
    private Modelo modelo;                  /** Para obtener referencias a BBDD   */
    /**
     * Sub-dialogs created once with this dialog and reused for every relation insert. After their
     * mostrar returns, getRelacion gives the chosen relation; the insert actions treat null as
     * nothing to add.
     */
    private DialogoPedirRelacionConImagen dialogoPedirImagen = new DialogoPedirRelacionConImagen();
    private DialogoPedirRelacionConPunto dialogoPedirPunto = new DialogoPedirRelacionConPunto();


    // Instancia en el modelo
    public DialogoPedirMuestra(Modelo modelo) {
        this.modelo = modelo;
        // Must run first: it creates every component that the following lines configure, and those
        // fields are null until then.
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoMuestra.png")).getImage());

        // initComponents sets no viewport view for these two scroll panes, so the custom lists
        // become their only content here.
        panelImagenes.setViewportView(listaImagenes);
        panelPuntos.setViewportView(listaPuntos);
        // Applied to each of the three nested split panes built in initComponents.
        QuitaBordesPanelDivisor.quitar(panelDivisor1);
        QuitaBordesPanelDivisor.quitar(panelDivisor2);
        QuitaBordesPanelDivisor.quitar(panelDivisor3);
        // Single selection lets the remove actions and the double-click handler work from one
        // index given by getSelectedIndex.
        listaImagenes.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listaPuntos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The date picker displays and parses dates with the application-wide format from Fecha.
        campoFecha.setFormats(Fecha.getFormato());
        listaImagenes.setModel(modeloListaImagenes);
        listaPuntos.setModel(modeloListaPuntos);


        // Every press refreshes the delete buttons from the current selection. A double left click
        // then opens the comment editor for the selected relation, and the index check skips it
        // when no row is selected.
        listaImagenes.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                actualizarBotones();
                if (SwingUtilities.isLeftMouseButton(me)) {
                    if(me.getClickCount() == 2) {
                        Integer indice = listaImagenes.getSelectedIndex();
                        if(indice != -1 ) {
                            // The cast holds because modeloListaImagenes only ever receives
                            // RelacionConImagen elements, from mostrar(Muestra) and
                            // insertarRelacionConImagen.
                            modificarComentarioRelacion((RelacionConImagen) modeloListaImagenes.get(indice));
                        }
                    }
                }
            }
        });

        // Same handling for the points list; its model only receives RelacionConPunto elements.
        listaPuntos.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                actualizarBotones();
                if (SwingUtilities.isLeftMouseButton(me)) {
                    if(me.getClickCount() == 2) {
                        Integer indice = listaPuntos.getSelectedIndex();
                        if(indice != -1 ) {
                            modificarComentarioRelacion((RelacionConPunto) modeloListaPuntos.get(indice));
                        }
                    }
                }
            }
        });

        // Pressing Enter anywhere in the dialog fires botonInsertar, which is bound to
        // clicAceptar.
        getRootPane().setDefaultButton(botonInsertar);
    }

    // Configura y muestra la ventana para insertar una muestra
    public void mostrar() {
        // The main interface stays locked while this modal dialog is open and is unlocked only
        // after setVisible returns at the end of this method.
        SeltelorApp.getApplication().getInterfaz().bloquear();
        // Both fields are cleared so a sample or result from an earlier edit session does not
        // carry into this insertion.
        muestraNueva = null;
        muestraOriginal = null;

        setTitle(Traductor.get("INSERTAR MUESTRA"));
        botonInsertar.setText(Traductor.get("INSERTAR"));
        botonInsertar.setToolTipText(Traductor.get("INSERTAR LA NUEVA MUESTRA"));

        // Must come before the field values are set: it replaces each combo model, which would
        // discard any selection made earlier.
        cargarSugerencias();

        // The model proposes the id for a new Muestra; the user can still change it, and
        // clicAceptar checks it for duplicates.
        campoId.setText(modelo.getSugerenciaId(Muestra.class));
        campoFecha.setDate(new Date());
        // Setting an empty string on the editable combos shows a blank editor instead of the first
        // suggestion that the new model selected.
        campoResponsable.setSelectedItem("");
        // Selects the last positive UE; with three UEs the index is 2. With none, getItemCount()
        // is 0, so the index is -1, which clears the selection and makes clicAceptar reject the
        // form.
        campoUE.setSelectedIndex(campoUE.getItemCount()-1);
        campoCuadro.setSelectedItem("");
        campoTipo.setSelectedItem("");
        campoSubtipo.setSelectedItem("");
        campoAlteraciones.setSelectedItem("");
        campoEstado.setSelectedItem("");
        campoPeso.setSelectedItem("");
        campoObservaciones.setText("");
        // A new sample starts with no relations, and the whole set of image ids is relatable.
        relacionesConImagenes = new LinkedList<RelacionConImagen>();
        modeloListaImagenes.clear();
        imagenesRelacionables = modelo.getIdsImagenes();
        relacionesConPuntos = new LinkedList<RelacionConPunto>();
        modeloListaPuntos.clear();

        actualizarBotones();
        setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame());
        // Because the dialog is modal, setVisible blocks until dispose, so the unlock that follows
        // and the caller's later reads of getMuestra and the lists happen only after the user has
        // finished.
        setModal(true);
        setVisible(true);
        SeltelorApp.getApplication().getInterfaz().desbloquear();
    }

    // Configura y muestra la ventana para modificar una muestra existente
    public void mostrar(Muestra muestra) {
        SeltelorApp.getApplication().getInterfaz().bloquear();
        muestraNueva = null;
        // A non-null original switches clicAceptar into edit mode, where keeping the same id is
        // allowed.
        muestraOriginal = muestra;

        setTitle(Traductor.get("MODIFICAR MUESTRA"));
        botonInsertar.setText(Traductor.get("MODIFICAR"));
        botonInsertar.setToolTipText(Traductor.get("GUARDAR MODIFICACIONES"));

        // Same ordering reason as in the insert overload: the combos get new models before the
        // sample's values are selected in them.
        cargarSugerencias();

        campoId.setText(muestra.getId().toString());
        campoFecha.setDate(muestra.getFecha().getDate());
        campoResponsable.setSelectedItem(muestra.getResponsable());
        // campoUE is not editable, so if this UE id is not among the positive UEs just loaded,
        // JComboBox leaves the current selection, which is the first item chosen by the new model.
        campoUE.setSelectedItem(muestra.getUE().getId());
        // campoCuadro is editable, so the sample's id is shown even when it is not among the
        // suggestions.
        campoCuadro.setSelectedItem(muestra.getCuadro().getId());
        campoTipo.setSelectedItem(muestra.getTipo());
        campoSubtipo.setSelectedItem(muestra.getSubtipo());
        campoAlteraciones.setSelectedItem(muestra.getAlteraciones());
        campoEstado.setSelectedItem(muestra.getEstado());
        campoPeso.setSelectedItem(muestra.getPeso());
        campoObservaciones.setText(muestra.getObservaciones());

        // The dialog works on the list returned by getRelacionesConImagenes; the insert and remove
        // actions change that list object directly.
        relacionesConImagenes = muestra.getRelacionesConImagenes();
        imagenesRelacionables = modelo.getIdsImagenes();
        modeloListaImagenes.clear();

        // Each existing relation is shown, and its image id is taken out of the pool so the same
        // image cannot be related again.
        for(RelacionConImagen relacion : relacionesConImagenes) {
            modeloListaImagenes.addElement(relacion);
            imagenesRelacionables.remove(relacion.getId());
        }

        // Points keep no pool of remaining ids; the existing relations are only copied into the
        // display model.
        relacionesConPuntos = muestra.getRelacionesConPuntos();
        modeloListaPuntos.clear();
        for (RelacionConPunto relacion : relacionesConPuntos) {
            modeloListaPuntos.addElement(relacion);
        }

        actualizarBotones();
        setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame());
        setModal(true);
        setVisible(true);
        SeltelorApp.getApplication().getInterfaz().desbloquear();
    }

    // Carga las sugerencias desde el modelo en cada ComboBox
    private void cargarSugerencias() {
        LinkedList<String> idsUEs = modelo.getIdsPositivas(); // los ids de las UEs de la BBDD que no tienen el flag negativo
        // An empty list yields an empty model with no selected item, which is the case clicAceptar
        // reports as no positive UE.
        campoUE.setModel(new DefaultComboBoxModel(idsUEs.toArray()));

        // Each combo gets a new model built from the current suggestions, so every mostrar call
        // reflects the model as it is at that moment. DefaultComboBoxModel selects the first
        // element of a non-empty array.
        Object[] items = modelo.getSugerenciasResponsable();
        campoResponsable.setModel(new DefaultComboBoxModel(items));

        items = modelo.getSugerenciasCuadro();
        campoCuadro.setModel(new DefaultComboBoxModel(items));

        items = modelo.getSugerenciasTipoMuestra();
        campoTipo.setModel(new DefaultComboBoxModel(items));

        items = modelo.getSugerenciasSubtipoMuestra();
        campoSubtipo.setModel(new DefaultComboBoxModel(items));

        items = modelo.getSugerenciasAlteracionesMuestra();
        campoAlteraciones.setModel(new DefaultComboBoxModel(items));

        items = modelo.getSugerenciasEstadoMuestra();
        campoEstado.setModel(new DefaultComboBoxModel(items));

        items = modelo.getSugerenciasPesoMuestra();
        campoPeso.setModel(new DefaultComboBoxModel(items));
    }


    /**
     * Bound by name through the ActionMap in initComponents to botonInsertar, so renaming this
     * method breaks the button. It validates the form, builds the result and closes the dialog, or
     * shows an error and stays open.
     */
    @Action
    public void clicAceptar() {
        // Cleared first so a rejected attempt leaves no result from a previous one.
        muestraNueva = null;

        // Only an empty id is rejected; a whitespace-only id passes this check.
        if(campoId.getText().isEmpty()) {
            JOptionPane.showMessageDialog(this, Traductor.get("DEBE ASIGNAR UN IDENTIFICADOR."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // A null selection happens when the positive-UE list loaded by cargarSugerencias is empty.
        if(campoUE.getSelectedItem() == null) {
            JOptionPane.showMessageDialog(this, Traductor.get("AUN NO SE HA REGISTRADO NINGUNA U.E. POSITIVA."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        String id = campoId.getText();

        // Accepts when editing and the id is unchanged, or when no sample with this id exists. For
        // example, editing M1 and keeping M1 passes even though M1 exists, while renaming it to an
        // existing M2 is rejected.
        if((muestraOriginal !=null && muestraOriginal.getId().equals(id)) || !modelo.existeMuestra(id)) {
            // Every combo value is taken as text, and the cuadro id is upper-cased. Relations are
            // not part of the new Muestra; the caller reads them through the two list getters.
            muestraNueva = new Muestra(
                    id,
                    new Fecha(campoFecha.getDate()),
                    campoResponsable.getSelectedItem().toString(),
                    campoUE.getSelectedItem().toString(),
                    campoCuadro.getSelectedItem().toString().toUpperCase(),
                    campoTipo.getSelectedItem().toString(),
                    campoSubtipo.getSelectedItem().toString(),
                    campoAlteraciones.getSelectedItem().toString(),
                    campoEstado.getSelectedItem().toString(),
                    campoPeso.getSelectedItem().toString(),
                    campoObservaciones.getText());
            // Disposing ends the modal loop, so control returns to the mostrar overload that
            // opened the dialog.
            dispose();
        }
        else {
            // The dialog stays open so the user can change the id and try again.
            JOptionPane.showMessageDialog(this, Traductor.get("LA MUESTRA YA EXISTE."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
        }
    }

    // Nula si se cancela
    public Muestra getMuestra() {
        // Also null when the window is closed or the last accept attempt was rejected.
        return muestraNueva;
    }

    public LinkedList<RelacionConImagen> getRelacionesConImagenes() {
        // Returns the working list as left by the insert and remove actions during the last
        // mostrar call.
        return relacionesConImagenes;
    }

    public LinkedList<RelacionConPunto> getRelacionesConPuntos() {
        return relacionesConPuntos;
    }

    /** Para insertar relaciones con imagenes     */
    @Action
    public void insertarRelacionConImagen() {
        // Two failure cases are checked in order so the message can say why: no images exist at
        // all, or every image is already related to this sample. The first check asks the model
        // afresh rather than using the pool.
        if(modelo.getIdsImagenes().isEmpty()) {
            JOptionPane.showMessageDialog(this, Traductor.get("AÚN NO SE HA REGISTRADO NINGUNA IMAGEN EN LA APLICACIÓN."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
        }
        else if(imagenesRelacionables.isEmpty()) {
            JOptionPane.showMessageDialog(this, Traductor.get("ESTA MUESTRA YA SE RELACIONA CON TODAS LAS IMÁGENES REGISTRADAS."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
        }
        else {
            // Modal sub-dialog offering only the ids still in the pool.
            dialogoPedirImagen.mostrar(Muestra.class, imagenesRelacionables);
            RelacionConImagen relacion = dialogoPedirImagen.getRelacion();

            if (relacion != null) {
                relacionesConImagenes.add(relacion);
                modeloListaImagenes.addElement(relacion);
                // The chosen image leaves the pool, so a later insert cannot offer it again.
                imagenesRelacionables.remove(relacion.getId());
                // The selection changes in code, not by a click, so the mouse listener does not
                // run and the buttons must be refreshed here.
                listaImagenes.seleccionarUltimoElemento();
                actualizarBotones();
            }
        }
    }

    /** Para insertar relaciones con puntos */
    @Action
    public void insertarRelacionConPunto() {
        // Passes the current point relations to the sub-dialog; no pool of remaining points is
        // kept here.
        dialogoPedirPunto.mostrar(Muestra.class, relacionesConPuntos);
        RelacionConPunto relacion = dialogoPedirPunto.getRelacion();

        if (relacion != null) {
            relacionesConPuntos.add(relacion);
            modeloListaPuntos.addElement(relacion);
            listaPuntos.seleccionarUltimoElemento();
            actualizarBotones();
        }
    }

    // Quita al relacion con imagen seleccionada y recupera una ID de las imagenes relacionables
    @Action
    public void quitarRelacionConImagen() {
        // Needs a selected row: actualizarBotones enables this button only when the index is above
        // -1, and get(-1) on DefaultListModel would throw ArrayIndexOutOfBoundsException.
        Integer indice = listaImagenes.getSelectedIndex();
        RelacionConImagen relacionConImagen = (RelacionConImagen)modeloListaImagenes.get(indice);
        Object[] options = {Traductor.get("SÍ"), Traductor.get("NO")};
        // showOptionDialog returns the index of the chosen option. SÍ is index 0, equal to
        // YES_OPTION. NO gives 1, and closing the dialog gives CLOSED_OPTION (-1); both keep the
        // relation. NO is the preselected option.
        int r = JOptionPane.showOptionDialog(this, Traductor.get("¿DESEA QUITAR LA RELACIÓN CON LA IMAGEN?"), Traductor.get("QUITAR RELACIÓN"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);

        if(r != JOptionPane.YES_OPTION) {
            return;
        }

        // Removed from the working list by equality and from the display model by index, then its
        // image id returns to the pool. Removing the relation to B from pool [C] gives [C, B].
        relacionesConImagenes.remove(relacionConImagen);
        modeloListaImagenes.removeElementAt(indice);
        imagenesRelacionables.add(relacionConImagen.getId());
        // Selection is cleared, so the refresh that follows disables the delete button.
        listaImagenes.setSelectedIndex(-1);
        actualizarBotones();
    }

    // Quita la relacion con el punto seleccionado
    @Action
    public void quitarRelacionConPunto() {
        Integer indice = listaPuntos.getSelectedIndex();
        // Same precondition as for images: a point must be selected, which the enabled state of
        // botonEliminarPunto ensures.
        RelacionConPunto relacionConPunto = (RelacionConPunto)modeloListaPuntos.get(indice);
        Object[] options = {Traductor.get("SÍ"), Traductor.get("NO")};
        int r = JOptionPane.showOptionDialog(this, Traductor.get("¿DESEA QUITAR LA RELACIÓN CON EL PUNTO?"), Traductor.get("QUITAR RELACIÓN"), JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);

        if(r != JOptionPane.YES_OPTION) {
            return;
        }

        // Points have no pool, so removal only touches the working list and the display model.
        relacionesConPuntos.remove(relacionConPunto);
        modeloListaPuntos.removeElementAt(indice);
        listaPuntos.setSelectedIndex(-1);
        actualizarBotones();
    }




    //Pulsado boton cancelar
    @Action
    public void clicCancelar() {
        // Closes without touching muestraNueva, which is still null from mostrar or from a
        // rejected accept; setVisible then returns in mostrar.
        dispose();
    }


    // Actualiza el estado de los botones de la lista (cuando esta seleccionado o deseleccioando)
    private void actualizarBotones() {
        // Each delete button is enabled only while its list has a selected row; this is called
        // after every press and after every programmatic selection change.
        botonEliminarImagen.setEnabled(listaImagenes.getSelectedIndex() > -1);
        botonEliminarPunto.setEnabled(listaPuntos.getSelectedIndex() > -1);
    }

    // Genera un dialogo en el que pide el comentario
    private void modificarComentarioRelacion(Relacion relacion) {
        // With null selection values, showInputDialog shows a text field prefilled with the
        // current comment. It returns null on Cancel or close, which leaves the comment unchanged.
        Object comentario = JOptionPane.showInputDialog(
                this,
                Traductor.get("COMENTARIO SOBRE LA RELACIÓN:"),
                Traductor.get("MODIFICAR COMENTARIO"),
                JOptionPane.QUESTION_MESSAGE,
                null,
                null,
                relacion.getComentario());

        if(comentario != null) {
            // The relation is changed in place; it is the same object held by the working list and
            // the list model, so neither needs updating.
            relacion.setComentario(comentario.toString());
        }

    }



    /**
     * Builds the component tree. panelDivisor1 puts the properties panel on the left and
     * panelDivisor2 on the right. panelDivisor2 stacks the observations panel above panelDivisor3,
     * which puts images on the left and points on the right. The accept and cancel buttons sit
     * below a separator.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        panelDivisor1 = new javax.swing.JSplitPane();
        panelDivisor2 = new javax.swing.JSplitPane();
        panelDivisor3 = new javax.swing.JSplitPane();
        jPanel2 = new javax.swing.JPanel();
        botonInsertarImagen = new javax.swing.JButton();
        botonEliminarImagen = new javax.swing.JButton();
        panelImagenes = new javax.swing.JScrollPane();
        jPanel3 = new javax.swing.JPanel();
        botonInsertarPunto = new javax.swing.JButton();
        botonEliminarPunto = new javax.swing.JButton();
        panelPuntos = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        campoObservaciones = new javax.swing.JTextArea();
        panelPropiedades = new javax.swing.JPanel();
        etiId = new javax.swing.JLabel();
        etiFecha = new javax.swing.JLabel();
        etiResponsable = new javax.swing.JLabel();
        etiTipo = new javax.swing.JLabel();
        etiSubtipo = new javax.swing.JLabel();
        etiAlteraciones = new javax.swing.JLabel();
        etiEstado = new javax.swing.JLabel();
        etiPeso = new javax.swing.JLabel();
        etiUE = new javax.swing.JLabel();
        etiCuadro = new javax.swing.JLabel();
        campoId = new javax.swing.JTextField();
        campoFecha = new org.jdesktop.swingx.JXDatePicker();
        campoResponsable = new javax.swing.JComboBox();
        campoUE = new javax.swing.JComboBox();
        campoCuadro = new javax.swing.JComboBox();
        campoTipo = new javax.swing.JComboBox();
        campoSubtipo = new javax.swing.JComboBox();
        campoAlteraciones = new javax.swing.JComboBox();
        campoEstado = new javax.swing.JComboBox();
        campoPeso = new javax.swing.JComboBox();
        botonCancelar = new javax.swing.JButton();
        botonInsertar = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();

        // Closing from the title bar disposes the dialog just like Cancel, so the result stays
        // null.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        // Initial divider positions in pixels; panelDivisor2 is the only vertical split.
        panelDivisor1.setDividerLocation(280);
        panelDivisor1.setName("panelDivisor1"); // NOI18N

        panelDivisor2.setDividerLocation(180);
        panelDivisor2.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);
        panelDivisor2.setName("panelDivisor2"); // NOI18N

        panelDivisor3.setDividerLocation(190);
        panelDivisor3.setName("panelDivisor3"); // NOI18N

        // Border titles, labels and button texts come from the seltelor/Bundle resource bundle; a
        // missing key makes getString throw MissingResourceException.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirMuestra.jPanel2.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13))); // NOI18N
        jPanel2.setName("jPanel2"); // NOI18N

        // The application framework builds this ActionMap from the @Action methods of this class,
        // and each button looks up its action by the method's name.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoPedirMuestra.class, this);
        botonInsertarImagen.setAction(actionMap.get("insertarRelacionConImagen")); // NOI18N
        // Setting the text after setAction replaces the action's text with the bundle text.
        botonInsertarImagen.setText(bundle.getString("DialogoPedirMuestra.botonInsertarImagen.text")); // NOI18N
        botonInsertarImagen.setMargin(new java.awt.Insets(2, 2, 2, 2));
        botonInsertarImagen.setName("botonInsertarImagen"); // NOI18N

        botonEliminarImagen.setAction(actionMap.get("quitarRelacionConImagen")); // NOI18N
        botonEliminarImagen.setText(bundle.getString("DialogoPedirMuestra.botonEliminarImagen.text")); // NOI18N
        botonEliminarImagen.setMargin(new java.awt.Insets(2, 2, 2, 2));
        botonEliminarImagen.setName("botonEliminarImagen"); // NOI18N

        panelImagenes.setName("panelImagenes"); // NOI18N

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(panelImagenes, javax.swing.GroupLayout.DEFAULT_SIZE, 142, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(botonInsertarImagen, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonEliminarImagen, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(botonInsertarImagen)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonEliminarImagen)
                .addContainerGap(45, Short.MAX_VALUE))
            .addComponent(panelImagenes, javax.swing.GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
        );

        // Images panel on the left of panelDivisor3; the points panel goes on its right.
        panelDivisor3.setLeftComponent(jPanel2);

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirMuestra.jPanel3.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13))); // NOI18N
        jPanel3.setName("jPanel3"); // NOI18N

        botonInsertarPunto.setAction(actionMap.get("insertarRelacionConPunto")); // NOI18N
        botonInsertarPunto.setText(bundle.getString("DialogoPedirMuestra.botonInsertarPunto.text")); // NOI18N
        botonInsertarPunto.setMargin(new java.awt.Insets(2, 2, 2, 2));
        botonInsertarPunto.setName("botonInsertarPunto"); // NOI18N

        botonEliminarPunto.setAction(actionMap.get("quitarRelacionConPunto")); // NOI18N
        botonEliminarPunto.setText(bundle.getString("DialogoPedirMuestra.botonEliminarPunto.text")); // NOI18N
        botonEliminarPunto.setMargin(new java.awt.Insets(2, 2, 2, 2));
        botonEliminarPunto.setName("botonEliminarPunto"); // NOI18N

        panelPuntos.setName("panelPuntos"); // NOI18N

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addComponent(panelPuntos, javax.swing.GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(botonInsertarPunto, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonEliminarPunto, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 28, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(botonInsertarPunto)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonEliminarPunto)
                .addContainerGap(45, Short.MAX_VALUE))
            .addComponent(panelPuntos, javax.swing.GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)
        );

        panelDivisor3.setRightComponent(jPanel3);

        // On a vertical split the bottom component is the lower pane, so images and points sit
        // below the observations.
        panelDivisor2.setBottomComponent(panelDivisor3);

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirMuestra.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13))); // NOI18N
        jPanel1.setName("jPanel1"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        campoObservaciones.setColumns(20);
        campoObservaciones.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 13));
        campoObservaciones.setLineWrap(true);
        campoObservaciones.setRows(5);
        campoObservaciones.setName("campoObservaciones"); // NOI18N
        jScrollPane1.setViewportView(campoObservaciones);

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 376, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 151, Short.MAX_VALUE)
        );

        // On the vertical panelDivisor2 the left component is the top pane, holding the
        // observations text area.
        panelDivisor2.setLeftComponent(jPanel1);

        panelDivisor1.setRightComponent(panelDivisor2);

        panelPropiedades.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirMuestra.panelPropiedades.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13))); // NOI18N
        panelPropiedades.setName("panelPropiedades"); // NOI18N

        etiId.setText(bundle.getString("DialogoPedirMuestra.etiId.text")); // NOI18N
        etiId.setName("etiId"); // NOI18N

        etiFecha.setText(bundle.getString("DialogoPedirMuestra.etiFecha.text")); // NOI18N
        etiFecha.setName("etiFecha"); // NOI18N

        etiResponsable.setText(bundle.getString("DialogoPedirMuestra.etiResponsable.text")); // NOI18N
        etiResponsable.setName("etiResponsable"); // NOI18N

        etiTipo.setText(bundle.getString("DialogoPedirMuestra.etiTipo.text")); // NOI18N
        etiTipo.setName("etiTipo"); // NOI18N

        etiSubtipo.setText(bundle.getString("DialogoPedirMuestra.etiSubtipo.text")); // NOI18N
        etiSubtipo.setName("etiSubtipo"); // NOI18N

        etiAlteraciones.setText(bundle.getString("DialogoPedirMuestra.etiAlteraciones.text")); // NOI18N
        etiAlteraciones.setName("etiAlteraciones"); // NOI18N

        etiEstado.setText(bundle.getString("DialogoPedirMuestra.etiEstado.text")); // NOI18N
        etiEstado.setName("etiEstado"); // NOI18N

        etiPeso.setText(bundle.getString("DialogoPedirMuestra.etiPeso.text")); // NOI18N
        etiPeso.setName("etiPeso"); // NOI18N

        etiUE.setText(bundle.getString("DialogoPedirMuestra.etiUE.text")); // NOI18N
        etiUE.setName("etiUE"); // NOI18N

        etiCuadro.setText(bundle.getString("DialogoPedirMuestra.etiCuadro.text")); // NOI18N
        etiCuadro.setName("etiCuadro"); // NOI18N

        campoId.setName("campoId"); // NOI18N

        campoFecha.setName("campoFecha"); // NOI18N

        // Editable combos accept free text beyond the suggestions. campoUE is the only combo left
        // non-editable, so only a loaded positive UE can be chosen.
        campoResponsable.setEditable(true);
        campoResponsable.setName("campoResponsable"); // NOI18N

        campoUE.setName("campoUE"); // NOI18N

        campoCuadro.setEditable(true);
        campoCuadro.setName("campoCuadro"); // NOI18N

        campoTipo.setEditable(true);
        campoTipo.setName("campoTipo"); // NOI18N

        campoSubtipo.setEditable(true);
        campoSubtipo.setName("campoSubtipo"); // NOI18N

        campoAlteraciones.setEditable(true);
        campoAlteraciones.setName("campoAlteraciones"); // NOI18N

        campoEstado.setEditable(true);
        campoEstado.setName("campoEstado"); // NOI18N

        campoPeso.setEditable(true);
        campoPeso.setName("campoPeso"); // NOI18N

        javax.swing.GroupLayout panelPropiedadesLayout = new javax.swing.GroupLayout(panelPropiedades);
        panelPropiedades.setLayout(panelPropiedadesLayout);
        // Labels are right-aligned in one column, and the fields share a second column that starts
        // at 161 pixels and grows with the dialog.
        panelPropiedadesLayout.setHorizontalGroup(
            panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPropiedadesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(etiPeso)
                    .addComponent(etiEstado)
                    .addComponent(etiAlteraciones)
                    .addComponent(etiSubtipo)
                    .addComponent(etiTipo)
                    .addComponent(etiCuadro)
                    .addComponent(etiUE)
                    .addComponent(etiResponsable)
                    .addComponent(etiFecha)
                    .addComponent(etiId))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(campoId, javax.swing.GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
                    .addComponent(campoFecha, javax.swing.GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
                    .addComponent(campoResponsable, 0, 161, Short.MAX_VALUE)
                    .addComponent(campoUE, 0, 161, Short.MAX_VALUE)
                    .addComponent(campoCuadro, 0, 161, Short.MAX_VALUE)
                    .addComponent(campoTipo, 0, 161, Short.MAX_VALUE)
                    .addComponent(campoSubtipo, 0, 161, Short.MAX_VALUE)
                    .addComponent(campoAlteraciones, 0, 161, Short.MAX_VALUE)
                    .addComponent(campoEstado, 0, 161, Short.MAX_VALUE)
                    .addComponent(campoPeso, 0, 161, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Each label sits on its field's baseline, one row per property, in the same order as the
        // columns.
        panelPropiedadesLayout.setVerticalGroup(
            panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panelPropiedadesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiId)
                    .addComponent(campoId, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiFecha)
                    .addComponent(campoFecha, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiResponsable)
                    .addComponent(campoResponsable, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiUE)
                    .addComponent(campoUE, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiCuadro)
                    .addComponent(campoCuadro, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiTipo)
                    .addComponent(campoTipo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiSubtipo)
                    .addComponent(campoSubtipo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiAlteraciones)
                    .addComponent(campoAlteraciones, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiEstado)
                    .addComponent(campoEstado, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panelPropiedadesLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiPeso)
                    .addComponent(campoPeso, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Properties panel on the left of the top-level split.
        panelDivisor1.setLeftComponent(panelPropiedades);

        botonCancelar.setAction(actionMap.get("clicCancelar")); // NOI18N
        botonCancelar.setText(bundle.getString("DialogoPedirMuestra.botonCancelar.text")); // NOI18N
        botonCancelar.setName("botonCancelar"); // NOI18N

        // Both overloads of mostrar overwrite this bundle text with the insert or modify caption.
        botonInsertar.setAction(actionMap.get("clicAceptar")); // NOI18N
        botonInsertar.setText(bundle.getString("DialogoPedirMuestra.botonInsertar.text")); // NOI18N
        botonInsertar.setName("botonInsertar"); // NOI18N
        botonInsertar.setSelected(true);

        jSeparator1.setName("jSeparator1"); // NOI18N

        // The split area fills the dialog, with the separator beneath it and the two buttons
        // right-aligned at the bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(panelDivisor1, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(botonInsertar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonCancelar))
                    .addComponent(jSeparator1, javax.swing.GroupLayout.DEFAULT_SIZE, 676, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor1, javax.swing.GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonCancelar)
                    .addComponent(botonInsertar))
                .addContainerGap())
        );

        // Sizes the dialog from the preferred sizes above; mostrar then positions it relative to
        // the main frame.
        pack();
    }

    /**
     * Components created in initComponents; they stay null until the constructor calls it.
     */
    private javax.swing.JButton botonCancelar;
    private javax.swing.JButton botonEliminarImagen;
    private javax.swing.JButton botonEliminarPunto;
    private javax.swing.JButton botonInsertar;
    private javax.swing.JButton botonInsertarImagen;
    private javax.swing.JButton botonInsertarPunto;
    private javax.swing.JComboBox campoAlteraciones;
    private javax.swing.JComboBox campoCuadro;
    private javax.swing.JComboBox campoEstado;
    private org.jdesktop.swingx.JXDatePicker campoFecha;
    private javax.swing.JTextField campoId;
    private javax.swing.JTextArea campoObservaciones;
    private javax.swing.JComboBox campoPeso;
    private javax.swing.JComboBox campoResponsable;
    private javax.swing.JComboBox campoSubtipo;
    private javax.swing.JComboBox campoTipo;
    private javax.swing.JComboBox campoUE;
    private javax.swing.JLabel etiAlteraciones;
    private javax.swing.JLabel etiCuadro;
    private javax.swing.JLabel etiEstado;
    private javax.swing.JLabel etiFecha;
    private javax.swing.JLabel etiId;
    private javax.swing.JLabel etiPeso;
    private javax.swing.JLabel etiResponsable;
    private javax.swing.JLabel etiSubtipo;
    private javax.swing.JLabel etiTipo;
    private javax.swing.JLabel etiUE;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSplitPane panelDivisor1;
    private javax.swing.JSplitPane panelDivisor2;
    private javax.swing.JSplitPane panelDivisor3;
    private javax.swing.JScrollPane panelImagenes;
    private javax.swing.JPanel panelPropiedades;
    private javax.swing.JScrollPane panelPuntos;
}
