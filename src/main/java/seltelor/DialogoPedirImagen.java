package seltelor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Date;
import java.util.LinkedList;
import java.util.ResourceBundle;

import javax.imageio.ImageIO;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.swingx.JXDatePicker;
import org.jdesktop.swingx.JXImagePanel;

/**
 * Cuadro de diálogo para aceptar y procesar los datos de una nueva imagen asociada al proyecto activo.
 */
public class DialogoPedirImagen extends JDialog {

    
    //CAMPOS DE DATOS
    //===============

    private Imagen imagenOriginal = null; // imagen original a modificar ('null' si es nueva imagen)
    /**
     * Set to null in each mostrar and again at the start of clicAceptar. It is non-null only after
     * Aceptar succeeded.
     */
    private Imagen imagenNueva = null; // imagen creada o modificada, disponible desde otra clase
    /**
     * Kept apart from imagenNueva: the Imagen built in clicAceptar does not carry these bytes, so
     * callers fetch them through getArchivo.
     */
    byte[] bytesArchivo = null; // array binario del archivo JPG en la imagen ('null' si no hay archivo)
    private LinkedList<RelacionConUE> relacionesConUEs; // relaciones con unidades estratigráficas              
    private LinkedList<RelacionConCuadro> relacionesConCuadros; // relaciones con cuadros de excavación               
    private LinkedList<RelacionConResto> relacionesConRestos; // relaciones con restos                               
    private LinkedList<RelacionConMuestra> relacionesConMuestras; // relaciones con muestras                           
    private LinkedList<RelacionConPunto> relacionesConPuntos; // relaciones con puntos
    /**
     * Invariant: this holds every UE id the model reported in mostrar, minus the ids already
     * present in relacionesConUEs. Inserting a relation removes the id here, and quitting it adds
     * the id back. Cuadros and puntos keep no list of this kind.
     */
    private LinkedList<String> uesRelacionables; // ids de las UEs que todavía se pueden relacionar
    /**
     * Follows the same rule as uesRelacionables, applied to restos.
     */
    private LinkedList<String> restosRelacionables; // ids de los restos que todavía se pueden relacionar
    /**
     * Follows the same rule as uesRelacionables, applied to muestras.
     */
    private LinkedList<String> muestrasRelacionables; // ids de las muestras que todavía se pueden relacionar
    /**
     * Mirrors the matching relacionesCon... list element for element. Every insert and every
     * removal changes both, so a list index and a model index refer to the same relation.
     */
    private DefaultListModel modeloListaUEs = new DefaultListModel(); // relaciones de esta imagen con UEs
    private DefaultListModel modeloListaCuadros = new DefaultListModel(); // relaciones de esta imagen con cuadros
    private DefaultListModel modeloListaRestos = new DefaultListModel(); // relaciones de esta imagen con restos
    private DefaultListModel modeloListaMuestras = new DefaultListModel(); // relaciones de esta imagen con muestras
    private DefaultListModel modeloListaPuntos = new DefaultListModel(); // relaciones de esta imagen con puntos
    private JListRelaciones listaUEs = new JListRelaciones(); // lista de las relaciones de esta imagen con UEs
    private JListRelaciones listaCuadros = new JListRelaciones(); // lista de las relaciones de esta imagen con cuadros
    private JListRelaciones listaRestos = new JListRelaciones(); // lista de las relaciones de esta imagen con restos
    private JListRelaciones listaMuestras = new JListRelaciones(); // lista de las relaciones de esta imagen con muestras
    private JListRelaciones listaPuntos = new JListRelaciones(); // lista de las relaciones de esta imagen con puntos

    private Modelo modelo; // modelo de datos de la aplicación
    /**
     * These relation dialogs are created once and reused for every insertion in every show.
     */
    private DialogoPedirRelacionConUE dialogoPedirUE = new DialogoPedirRelacionConUE(); // diálogo para pedir parámetros de relación con una UE
    private DialogoPedirRelacionConCuadro dialogoPedirCuadro = new DialogoPedirRelacionConCuadro(); // diálogo para pedir parámetros de relación con cuadro
    private DialogoPedirRelacionConResto dialogoPedirResto = new DialogoPedirRelacionConResto(); // diálogo para pedir parámetros de relación con resto
    private DialogoPedirRelacionConMuestra dialogoPedirMuestra = new DialogoPedirRelacionConMuestra(); // diálogo para pedir parámetros de relación con muestra
    private DialogoPedirRelacionConPunto dialogoPedirPunto = new DialogoPedirRelacionConPunto(); // diálogo para pedir parámetros de relación con punto

    
    
    //CONSTRUCTOR
    //===========
    
    /**
     * Crea una ventana de modificación de imágenes.
     * 
     * @param modelo modelo de la aplicación.
     */
    public DialogoPedirImagen(Modelo modelo) {

        this.modelo = modelo; // recuerda el modelo de la aplicación
        
        // This must run first. The scroll panes, split panes and buttons used in the rest of the
        // constructor are created here and are null until then.
        initComponents(); // crea los componentes
        
        // icono
        this.setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoImagen.png")).getImage());

        // configuración de las listas de relaciones
        this.panelUEs.setViewportView(listaUEs);
        // Each relation list becomes the view of its scroll pane. Until this runs the panes are
        // empty.
        this.panelCuadros.setViewportView(listaCuadros);
        this.panelRestos.setViewportView(listaRestos);
        this.panelMuestras.setViewportView(listaMuestras);
        this.panelPuntos.setViewportView(listaPuntos);
        
        // quita los bordes de los paneles divisores
        QuitaBordesPanelDivisor.quitar(panelDivisor1);
        QuitaBordesPanelDivisor.quitar(panelDivisor2);
        QuitaBordesPanelDivisor.quitar(panelDivisor3);
        QuitaBordesPanelDivisor.quitar(panelDivisor4);
        QuitaBordesPanelDivisor.quitar(panelDivisor5);
        QuitaBordesPanelDivisor.quitar(panelDivisor6);
        QuitaBordesPanelDivisor.quitar(panelDivisor7);

        // configura las listas de relaciones para permitir una selección única
        listaUEs.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listaCuadros.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listaRestos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listaMuestras.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        listaPuntos.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // da formato al campo fecha
        campoFecha.setFormats(Fecha.getFormato());

        // estilo del panel para visualizar archivos
        panelArchivo.setStyle(JXImagePanel.Style.SCALED_KEEP_ASPECT_RATIO);

        // asigna modelos de datos a las listas de relaciones
        listaUEs.setModel(modeloListaUEs);
        listaCuadros.setModel(modeloListaCuadros);
        listaRestos.setModel(modeloListaRestos);
        listaMuestras.setModel(modeloListaMuestras);
        listaPuntos.setModel(modeloListaPuntos);

        // a la lista de UEs simplemente se le quiere añadir el listener para los clics del ratón
        listaUEs.addMouseListener(new MouseAdapter() {

            // al pulsar sobre la lista de UEs...
            @Override
            public void mousePressed(MouseEvent me) {

                // This runs on every press, including the first press of a double click. A double
                // click then edits the comment of the selected relation. An index of -1 means
                // nothing is selected, for example when the list is empty.
                actualizarBotones(); // actualiza el estado de los botones

                // si es un doble clic...
                if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2) {

                    // obtiene el índice del elemento pulsado de la lista, si lo hay
                    Integer indice = listaUEs.getSelectedIndex();

                    // si hay elemento pulsado...
                    if (indice != -1) {

                        // modifica el comentario de la correspondiente relación con una UE
                        modificarComentarioRelacion((RelacionConUE) modeloListaUEs.get(indice));
                    }
                }
            }
        });

        // al lista de cuadros simplemente se le quiere añadir el listener para el clic del ratón
        listaCuadros.addMouseListener(new MouseAdapter() {

            // al pulsar sobre la lista de cuadros...
            @Override
            public void mousePressed(MouseEvent me) {

                // Same handling as the UE list: update the buttons, then on a left double click
                // edit the selected relation's comment if there is one.
                actualizarBotones(); // actualiza el estado de los botones

                // si es un doble clic...
                if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2) {

                    // obtiene el índice del elemento pulsado de la lista, si lo hay
                    Integer indice = listaCuadros.getSelectedIndex();

                    // si hay elemento pulsado...
                    if (indice != -1) {

                        // modifica el comentario de la correspondiente relación con un cuadro
                        modificarComentarioRelacion((RelacionConCuadro) modeloListaCuadros.get(indice));
                    }
                }
            }
        });

        // a la lista de restos simplemente se le quiere añadir el listener para el clic del ratón
        listaRestos.addMouseListener(new MouseAdapter() {

            // al pulsar sobre la lista de restos...
            @Override
            public void mousePressed(MouseEvent me) {

                // Same handling as the UE list, applied to restos.
                actualizarBotones(); // actualiza el estado de los botones

                // si es un doble clic...
                if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2) {

                    // obtiene el índice del elemento pulsado de la lista, si lo hay
                    Integer indice = listaRestos.getSelectedIndex();

                    // si hay elemento pulsado...
                    if (indice != -1) {

                        // modifica el comentario de la correspondiente relación con un resto
                        modificarComentarioRelacion((RelacionConResto) modeloListaRestos.get(indice));
                    }
                }
            }
        });

        // a la lista de muestras simplemente se le quiere añadir el listener para el clic del ratón
        listaMuestras.addMouseListener(new MouseAdapter() {

            // al pulsar sobre la lista de muestras...
            @Override
            public void mousePressed(MouseEvent me) {

                // Same handling as the UE list, applied to muestras.
                actualizarBotones(); // actualiza el estado de los botones

                // si es un doble clic...
                if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2) {

                    // obtiene el índice del elemento pulsado de la lista, si lo hay
                    Integer indice = listaMuestras.getSelectedIndex();

                    // si hay elemento pulsado...
                    if (indice != -1) {

                        // modifica el comentario de la correspondiente relación con una muestra
                        modificarComentarioRelacion((RelacionConMuestra) modeloListaMuestras.get(indice));
                    }
                }
            }
        });

        // a la lista de puntos simplemente se le quiere añadir el listener para el clic del ratón
        listaPuntos.addMouseListener(new MouseAdapter() {

            // al pulsar sobre la lista de puntos...
            @Override
            public void mousePressed(MouseEvent me) {

                // Same handling as the UE list, applied to puntos.
                actualizarBotones(); // actualiza el estado de los botones

                // si es un doble clic...
                if (SwingUtilities.isLeftMouseButton(me) && me.getClickCount() == 2) {

                    // obtiene el índice del elemento pulsado de la lista, si lo hay
                    Integer indice = listaPuntos.getSelectedIndex();

                    // si hay elemento pulsado...
                    if (indice != -1) {

                        // modifica el comentario de la correspondiente relación con un punto
                        modificarComentarioRelacion((RelacionConPunto) modeloListaPuntos.get(indice));
                    }
                }
            }
        });

        // Every list is still empty, so all remove buttons start disabled. Enter then triggers
        // clicAceptar through the default button set next.
        actualizarBotones(); // actualiza el estado de los botones

        // botón por defecto
        getRootPane().setDefaultButton(botonAceptar);
    }


    
    //MOSTRAR
    //=======
    
    /**
     * Muestra la ventana para insertar una imagen NUEVA en el proyecto activo. El identificador
     * de la imagen se sugiere de forma automática, el resto de datos se inicializan a valores
     * vacíos y no hay ninguna relación preestablecida.
     * <p>
     * Cuando la ventana se cierra, debe consultarse el parámetro 'imagenNueva' para saber si
     * (si no es 'null') se ha tecleado un nueva imagen correcta que debe añadirse al proyecto
     * activo, en cuyo caso las listas de relaciones contendrán las relaciones que debe establecer
     * la nueva imagen.
     */
    public void mostrar() {

        // cursor de ocupado
        SeltelorApp.getApplication().getInterfaz().bloquear();

        // variables de campos de datos
        imagenNueva = null; // indica que no hay imagen nueva
        // No original image means clicAceptar always runs the existence check for the typed id.
        imagenOriginal = null; // indica que no hay imagen original a modificar
        // A new image starts with no file until seleccionarArchivo loads one.
        bytesArchivo = null; // no hay archivo JPG

        // configura la ventana
        this.setTitle(Traductor.get("INSERTAR IMAGEN"));
        this.botonAceptar.setText(Traductor.get("INSERTAR"));
        this.botonAceptar.setToolTipText(Traductor.get("INSERTAR LA NUEVA IMAGEN"));

        // establece los valores de partida para cada campo de datos
        cargarSugerencias(); // sugerencias en 'JComboBox' y otros campos con valores variables
        this.campoId.setText(modelo.getSugerenciaId(Imagen.class).toString());
        this.campoFecha.setDate(new Date());
        // The selections are set only after cargarSugerencias has installed new combo models,
        // because a new model arrives with its own selection. The combos are editable, so "" is
        // accepted even when it is not among the suggestions, which leaves the editor blank.
        this.campoResponsable.setSelectedItem("");
        this.campoTipo.setSelectedItem("");
        this.campoSubtipo.setSelectedItem("");
        this.campoOrientacion.setSelectedItem("");
        this.campoInstrumento.setSelectedItem("");
        this.campoObservaciones.setText("");
        this.panelArchivo.setImage(null);

        // establece que no hay ninguna relación preestablecida
        this.relacionesConUEs = new LinkedList<>();
        modeloListaUEs.clear();
        // A fresh id list on every show, so UEs registered since the last show are offered.
        this.uesRelacionables = modelo.getIdsUEs();

        // Cuadros have no list of relatable ids. Already related cuadros are passed to the dialog
        // at insertion time instead.
        this.relacionesConCuadros = new LinkedList<>();
        modeloListaCuadros.clear();

        relacionesConRestos = new LinkedList<>();
        modeloListaRestos.clear();
        restosRelacionables = modelo.getIdsRestos();
        relacionesConMuestras = new LinkedList<>();
        modeloListaMuestras.clear();
        muestrasRelacionables = modelo.getIdsMuestras();
        relacionesConPuntos = new LinkedList<>();
        modeloListaPuntos.clear();

        // The lists were just cleared, so all remove buttons end up disabled.
        actualizarBotones(); // actualiza el estado de los botones

        // muestra la ventana
        this.setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame()); // centrado
        // Modality must be set before setVisible for the call below to block.
        this.setModal(true); // modal
        // Because the dialog is modal, this call blocks until clicAceptar, clicCancelar or the
        // close button disposes it.
        this.setVisible(true);

        // This runs only after the dialog has closed, so the main window stays locked for the
        // whole edit.
        SeltelorApp.getApplication().getInterfaz().desbloquear(); // recupera el cursor normal
    }
    
    /**
     * Muestra la ventana para modificar los datos de la imagen existente recibida como parámetro.
     * 
     * @param imagen imagen a modificar.
     */
    public void mostrar(Imagen imagen) {

        // cursor de ocupado
        SeltelorApp.getApplication().getInterfaz().bloquear();

        // variables de campos de datos
        imagenNueva = null; // indica que todavía no hay imagen nueva
        imagenOriginal = imagen; // indica que hay una imagen original a modificar
        // Kept so that accepting without touching the file returns the same bytes through
        // getArchivo. Following the field's rule, null means the image has no file.
        bytesArchivo = imagen.getBytes(); // obtiene los bytes del archivo JPG

        // configura la ventana
        this.setTitle(Traductor.get("MODIFICAR IMAGEN"));
        this.botonAceptar.setText(Traductor.get("MODIFICAR"));
        this.botonAceptar.setToolTipText(Traductor.get("GUARDAR MODIFICACIONES"));

        // establece los valores de partida para cada campo de datos
        cargarSugerencias(); // sugerencias en 'JComboBox' y otros campos con valores variables
        this.campoId.setText(imagen.getId().toString());
        this.campoFecha.setDate(imagen.getFecha().getDate());
        this.campoResponsable.setSelectedItem(imagen.getResponsable());
        this.campoTipo.setSelectedItem(imagen.getTipo());
        this.campoSubtipo.setSelectedItem(imagen.getSubtipo());
        this.campoOrientacion.setSelectedItem(imagen.getOrientacion());
        this.campoInstrumento.setSelectedItem(imagen.getInstrumento());
        this.campoObservaciones.setText(imagen.getDescripcion());
        // The panel shows the image's own picture here, while bytesArchivo holds the file bytes.
        // The two stay consistent until seleccionarArchivo or borrarArchivo changes them together.
        this.panelArchivo.setImage(imagen.getImage());

        // establece las relaciones preestablecidas
        this.relacionesConUEs = imagen.getRelacionesConUEs();
        // A fresh id list is taken from the model on every show, and the loop below removes the
        // ids already related. For example, model ids ["1","2","3"] with a relation to "2" leave
        // ["1","3"] for the picker.
        this.uesRelacionables = modelo.getIdsUEs();
        modeloListaUEs.clear();
        for (RelacionConUE relacion : relacionesConUEs) {

            modeloListaUEs.addElement(relacion);
            // Removal goes by equals on the relation's id. An id that is not in the list leaves it
            // unchanged, because LinkedList.remove(Object) just returns false.
            uesRelacionables.remove(relacion.getId());
        }

        // Cuadros keep no list of relatable ids. insertarRelacionConCuadro rebuilds the set of
        // already related cuadros each time it runs.
        this.relacionesConCuadros = imagen.getRelacionesConCuadros();
        modeloListaCuadros.clear();
        for (RelacionConCuadro relacion : relacionesConCuadros) {

            modeloListaCuadros.addElement(relacion);
        }

        this.relacionesConRestos = imagen.getRelacionesConRestos();
        this.restosRelacionables = modelo.getIdsRestos();
        modeloListaRestos.clear();
        for (RelacionConResto relacion : relacionesConRestos) {

            modeloListaRestos.addElement(relacion);
            restosRelacionables.remove(relacion.getId());
        }

        relacionesConMuestras = imagen.getRelacionesConMuestras();
        muestrasRelacionables = modelo.getIdsMuestras();
        modeloListaMuestras.clear();
        for (RelacionConMuestra relacion : relacionesConMuestras) {

            modeloListaMuestras.addElement(relacion);
            muestrasRelacionables.remove(relacion.getId());
        }

        // Puntos keep no list of relatable ids either. insertarRelacionConPunto passes the current
        // relations list to its dialog instead.
        relacionesConPuntos = imagen.getRelacionesConPuntos();
        modeloListaPuntos.clear();
        for (RelacionConPunto relacion : relacionesConPuntos) {

            modeloListaPuntos.addElement(relacion);
        }

        // The lists were refilled without a selection, so the remove buttons end up disabled.
        actualizarBotones(); // actualiza el estado de los botones

        // muestra la ventana
        this.setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame()); // centrado
        this.setModal(true); // modal
        this.setVisible(true);

        // As in mostrar(), this runs only after the modal dialog has closed.
        SeltelorApp.getApplication().getInterfaz().desbloquear(); // recupera el cursor normal
    }




    // CARGA SUGERENCIAS, ETC.
    // =======================

    /**
     * Carga las sugerencias en los campos con valores variables, como las lista de elementos posibles en
     * 'JComboBox' u otros elementos similares.
     */
    private void cargarSugerencias() {
        
        // fija las sugerencias para el campo "Responsable" en las imágenes
        Object[] items = modelo.getSugerenciasResponsable();
        // A new DefaultComboBoxModel is built on each show, so the suggestions reflect the model
        // at that moment. Built from a non-empty array, it selects its first item, which is why
        // both mostrar methods set the selection afterwards.
        this.campoResponsable.setModel(new DefaultComboBoxModel(items));
        
        // fija las sugerencias para el campo "Tipo" en las imágenes
        items = modelo.getSugerenciasTipoImagen();
        this.campoTipo.setModel(new DefaultComboBoxModel(items));
        
        // fija las sugerencias para el campo "Subtipo" en las imágenes
        items = modelo.getSugerenciasSubtipoImagen();
        this.campoSubtipo.setModel(new DefaultComboBoxModel(items));
    
        // fija las sugerencias para el campo "Orientación" en las imágenes
        items = modelo.getSugerenciasOrientacionImagen();
        this.campoOrientacion.setModel(new DefaultComboBoxModel(items));
        
        // fija las sugerencias para el campo "Instrumento" en las imágenes
        items = modelo.getSugerenciasInstrumentoImagen();
        this.campoInstrumento.setModel(new DefaultComboBoxModel(items));
   }




    //EVENTOS DE LA VENTANA
    //=====================
    
    /**
     * Pulsación del botón "Aceptar".
     * <p>
     * Construye en 'imagenNueva' los datos de la nueva imagen tecleados en los distintos campos
     * requeridos, aceptándola si todos los datos son correctos y cerrado la ventana. El archivo JPG
     * se podrá obtener mediante el método 'getArchivo', y las nuevas relaciones mediant los métodos
     * 'getRelacionesCon...' de las distintas clases de relaciones que soporta una imagen
     * ('RelacionConUE', etc). En caso de errores muestra un mensaje al usuario y no cierra la
     * ventana.
     */
    @Action
    public void clicAceptar() {

        // Reset first so that every path not reaching dispose leaves null: a missing id, or an id
        // already taken by another image.
        imagenNueva = null;

        // comprueba que se haya tecleado un identificador y que no lo use otra imagen
        if (!campoId.getText().isEmpty()) {
            
            // Only a zero-length text counts as missing. An id made of blanks passes and is
            // compared exactly as typed.
            String id = campoId.getText();
            // When editing, keeping the same id skips the existence check. The model still holds
            // this image under that id, so the check would always reject it.
            if (imagenOriginal != null && imagenOriginal.getId().equals(id)) {
                // la imagen original conserva su identificador, se aceptan los cambios
                imagenNueva = new Imagen(
                    campoId.getText(),
                    new Fecha(campoFecha.getDate()),
                    campoResponsable.getSelectedItem().toString(),
                    campoTipo.getSelectedItem().toString(),
                    campoSubtipo.getSelectedItem().toString(),
                    campoOrientacion.getSelectedItem().toString(),
                    campoInstrumento.getSelectedItem().toString(),
                    campoObservaciones.getText());
                    // las relaciones se obtienen mediante los métodos 'getRelacionesCon...',
                    // y el archivo mediante el método 'getArchivo'
           
            } else{
                // imagen nueva o identificador cambiado: no debe existir otra imagen con ese identificador
                if(!modelo.existeImagen(id)) { // se aceptan los cambios
                    // A new image or a changed id is accepted only when no image with that id
                    // exists in the model.
                    imagenNueva = new Imagen(
                        campoId.getText(),
                        new Fecha(campoFecha.getDate()),
                        campoResponsable.getSelectedItem().toString(),
                        campoTipo.getSelectedItem().toString(),
                        campoSubtipo.getSelectedItem().toString(),
                        campoOrientacion.getSelectedItem().toString(),
                        campoInstrumento.getSelectedItem().toString(),
                        campoObservaciones.getText());
                        // las relaciones se obtienen mediante los métodos 'getRelacionesCon...',
                        // y el archivo mediante el método 'getArchivo'
                }else{ // existe la imagen y no se acepta
                    JOptionPane.showMessageDialog(this, Traductor.get("LA IMAGEN YA EXISTE."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                    // The dialog stays open with imagenNueva still null, so the user can change
                    // the id and try again.
                    return;
                }
            }
            // Disposing ends the modal setVisible call in mostrar. The caller then reads
            // getImagen, the getRelacionesCon... lists and getArchivo.
            this.dispose(); // cierra la ventana
            return;
        }else{ // no se ha tecleado identificador
            // The dialog stays open and imagenNueva stays null.
            JOptionPane.showMessageDialog(this, Traductor.get("DEBE ASIGNAR UN IDENTIFICADOR"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
        }
    }
    
    /**
     * Pulsación del botón "Cancelar". Cierra la ventana sin crear una nueva imagen ni modificar la original.
     */
    @Action
    public void clicCancelar() {
        
        // The relation lists and bytesArchivo keep whatever the user changed before cancelling.
        // Only a null getImagen tells the caller to ignore them.
        imagenNueva = null;
        
        this.dispose(); // cierra la ventana
    }
    
    /**
     * Devuelve la imagen creada o modificada.
     * 
     * @return objeto imagen. Vale 'null' si se canceló el diálogo sin crear o modificar la imagen.
     */
    public Imagen getImagen() {
        
        // This is also null after closing with the window's close button. mostrar reset it, and
        // DISPOSE_ON_CLOSE closes without going through clicCancelar.
        return imagenNueva;
    }
    
    /**
     * Devuelve la lista de relaciones con UEs asignada a la imagen (podría estar vacía).
     * 
     * @return lista de relaciones con UEs. Podría estar vacía, pero no ser 'null'.
     */
    public LinkedList<RelacionConUE> getRelacionesConUEs() {
        
        // Call only after mostrar, because that is where these list fields get their value. Before
        // the first mostrar they are unset.
        return relacionesConUEs;
    }
    
    /**
     * Devuelve la lista de relaciones con cuadros asignada a la imagen (podría estar vacía).
     * 
     * @return lista de relaciones con cuadros. Podría estar vacía, pero no ser 'null'.
     */
    public LinkedList<RelacionConCuadro> getRelacionesConCuadros() {
        
        return relacionesConCuadros;
    }
    
    /**
     * Devuelve la lista de relaciones con restos asignada a la imagen (podría estar vacía).
     * 
     * @return lista de relaciones con restos. Podría estar vacía, pero no ser 'null'.
     */
    public LinkedList<RelacionConResto> getRelacionesConRestos() {
        
        return relacionesConRestos;
    }
    
    /**
     * Devuelve la lista de relaciones con muestras asignada a la imagen (podría estar vacía).
     * 
     * @return lista de relaciones con muestras. Podría estar vacía, pero no ser 'null'.
     */
    public LinkedList<RelacionConMuestra> getRelacionesConMuestras() {
        
        return relacionesConMuestras;
    }
    
    /**
     * Devuelve la lista de relaciones con puntos topográficos asignada a la imagen (podría estar vacía).
     * 
     * @return lista de relaciones con puntos topográficos. Podría estar vacía, pero no ser 'null'.
     */
    public LinkedList<RelacionConPunto> getRelacionesConPuntos() {
        
        return relacionesConPuntos;
    }
    
    /**
     * Devuelve los bytes del archivo asociado a la imagen ('null' si la imagen asociada no tiene archivo).
     * 
     * @return bytes del archivo JPG asociado a la imagen (JPG), o 'null' si no lo hay.
     */
    public byte[] getArchivo() {
        
        // Holds the full bytes of the chosen file, not the scaled preview. It is null after
        // borrarArchivo, or when the edited image had no file and none was chosen.
        return bytesArchivo;
    }
    
    /**
     * Selecciona un archivo el disco con una imagen JPG.
     */
    @Action
    public void seleccionarArchivo() {

        Image image = null; // imagen JPG seleccionada
        
        // obtiene el selector de archivos
        JFileChooser fc = Globales.getSelectorDeArchivos();
        // Mode and filter are set on every call instead of being relied on from earlier use of the
        // chooser. The filter lists only the extension "jpg", which FileNameExtensionFilter
        // matches ignoring case, so files named .jpeg are not shown.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // filtro para mostrar sólo archivos JPG
        fc.setFileFilter(new FileNameExtensionFilter(Traductor.get("IMÁGENES JPG"), "jpg"));

        // muestra el selector de archivos y procesa la elección del usuario
        int returnVal = fc.showOpenDialog(this);
        // Cancel or a chooser error returns before anything changes, and the window has not been
        // locked yet.
        if (returnVal != JFileChooser.APPROVE_OPTION) return;

        // carga el archivo JPG en memoria
        bloquear(); // desactiva la ventana mientras carga la imagen
        // The window is locked from here on. Both exits below, the catch and the last line, call
        // desbloquear so the wait cursor never stays behind.
        File archivo = fc.getSelectedFile();
        byte[] bytesAnteriores = bytesArchivo; // se recuperan si el archivo no se puede mostrar
        // Obtiene un 'InputStream' para leer desde el archivo.
        try (InputStream entrada = new FileInputStream(archivo)) {

            // Crea un array de bytes del tamaño del archivo y lee en él en contenido del archivo.
            // Advertencia: Es una imagen, podría ser muy pesado para procesarlo de una vez.
            long length = archivo.length();
            // The array is sized once from the file length, and the loop below fills up to exactly
            // that many bytes. These are the full file contents, not the scaled preview.
            bytesArchivo = new byte[(int)length];

            // Lee en el array.
            int offset = 0;
            int numRead = 0;
            // The read call may return fewer bytes than asked for, so the loop resumes at offset
            // until the array is full or read returns -1 at end of stream. For example, a
            // 10000-byte file read as 8192 and then 1808 bytes ends with offset at 10000.
            while (offset < bytesArchivo.length
                    && (numRead=entrada.read(bytesArchivo, offset, bytesArchivo.length-offset)) >= 0) {
                offset += numRead;
            }

            // The file is opened a second time here, this time for decoding. ImageIO.read returns
            // null when no installed reader accepts the data. The scaling call that follows then
            // throws, and the catch restores the previous bytes. The scaling keeps the aspect
            // ratio because a height of -1 follows the width: a 3000x2000 picture scaled to a
            // width of 600 comes out 600x400.
            image = ImageIO.read(archivo); // carga la imagen desde el archivo

            // redimensiona el tamaño de la imagen y carga la imagen, manteniendo el aspecto
            image=image.getScaledInstance(Globales.anchoImagenes,-1, Image.SCALE_FAST);
            // getScaledInstance produces its pixels lazily. Waiting on ID 0 makes sure the panel
            // receives a fully built image rather than a partial one. The new Frame only serves as
            // the component the tracker requires. An InterruptedException from the wait lands in
            // the catch below.
            MediaTracker rastreador = new MediaTracker(new Frame());
            rastreador.addImage(image, 0);
            rastreador.waitForID (0);
            // The preview changes only after decoding and scaling succeeded. On any failure the
            // panel keeps the previous picture, which matches the bytes restored in the catch.
            panelArchivo.setImage(image);

        // error cargando archivo (muestra un mensaje al usuario)
        } catch (Exception e) {
                        
            // This also covers a decode failure after the bytes were read successfully. The
            // freshly read bytes are dropped, so getArchivo and the preview keep showing the same
            // file.
            bytesArchivo = bytesAnteriores;
            // The window is unlocked before the message box so the cursor is normal while the
            // error is shown.
            desbloquear(); // recupera la ventana
            JOptionPane.showMessageDialog(this, Traductor.get("ERROR CARGANDO IMAGEN:") + "\n" + e, Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        desbloquear(); // recupera la ventana
    }
    
    /**
     * Borra el archivo asociados a la foto.
     */
    @Action
    public void borrarArchivo() {
        
        // pide al usuario confirmación
        Object options[] = {Traductor.get("SÍ"), Traductor.get("NO")};
        // The two supplied options replace the buttons, so the option type matters only through
        // the returned values.
        int respuesta = JOptionPane.showOptionDialog(this,
                Traductor.get("¿DESEA BORRAR EL ARCHIVO JPG?"), Traductor.get("BORRAR ARCHIVO JPG"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, Traductor.get("SÍ"));
        // With custom options the result is the index of the pressed button. That gives 0 for SÍ,
        // which equals YES_OPTION, 1 for NO, and CLOSED_OPTION (-1) when the box is closed. Only
        // SÍ goes on.
        if (respuesta != JOptionPane.YES_OPTION) {
            return;
        }
        
        // borra la imagen
        panelArchivo.setImage(null);
        
        // borra los bytes del archivo JPG
        bytesArchivo = null;
    }

    /**
     * Actualiza el estado de los botones que permiten quitar relaciones. Un botón sólo
     * se activa si hay algún elemento seleccionado en su lista de relaciones.
     */
    private void actualizarBotones() {
        
        // Actualiza la activación de los botones en las listas de relaciones según su haya algún
        // elemento seleccionado en la posición correspondiente.
        
        // botón en el panel de relaciones con UEs.
        botonEliminarUE.setEnabled(listaUEs.getSelectedIndex() > -1);

        // botón en el panel de relaciones con cuadros.
        botonEliminarCuadro.setEnabled(listaCuadros.getSelectedIndex() > -1);

        // botón en el panel de relaciones con restos.
        botonEliminarResto.setEnabled(listaRestos.getSelectedIndex() > -1);

        // botón en el panel de relaciones con muestras.
        botonEliminarMuestra.setEnabled(listaMuestras.getSelectedIndex() > -1);

        // botón en el panel de relaciones con puntos.
        botonEliminarPunto.setEnabled(listaPuntos.getSelectedIndex() > -1);
    }

    /**
     * Inserta una nueva relación con una UE (pide los parámetros de la relación tecleados por el usuario).
     */
    @Action
    public void insertarRelacionConUE() {

        // comprueba que haya uunidades estratigráficas registradas en el proyecto...
        if (modelo.getIdsUEs().isEmpty()) {

            // The project has no UEs at all, a separate case from all of them being already
            // related, and each gets its own message.
            JOptionPane.showMessageDialog(this, Traductor.get("AÚN NO SE HA REGISTRADO NINGUNA U.E."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Every registered UE is already related to this image, so the picker would have nothing
        // to offer.
        if (uesRelacionables.isEmpty()) {

            JOptionPane.showMessageDialog(this, Traductor.get("ESTA IMAGEN YA SE RELACIONA CON TODOS LAS U.E. REGISTRADAS."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // pide los parámetros de asociación con una unidad estratigráfica
        dialogoPedirUE.mostrar(Imagen.class, uesRelacionables); // muestra el diálogo pidiendo los detalles de la asociación
        RelacionConUE relacion = dialogoPedirUE.getRelacion(); // 'null' si se cancela la ventana

        // si se pidieron detalles de la relación y no se cancelaron, la incluye entre las relaciones de la imagen
        if (relacion != null) {

            // The relation goes into relacionesConUEs and the visible model together, and its id
            // leaves uesRelacionables. These three must change as one or the picker and the list
            // disagree.
            relacionesConUEs.add(relacion);
            modeloListaUEs.addElement(relacion);
            uesRelacionables.remove(relacion.getId()); // ya no se podrá volver a relacionar con la misma UE
            listaUEs.seleccionarUltimoElemento(); // scroll automático

            actualizarBotones(); // actualiza el estado de los botones
        }
    }

    /**
     * Inserta una nueva relación con un cuadro (pide los parámetros de la relación tecleados por el usuario).
     */
    @Action
    public void insertarRelacionConCuadro() {

        // comprueba que haya uunidades estratigráficas registradas en el proyecto...
        if (modelo.getIdsUEs().isEmpty()) {

            JOptionPane.showMessageDialog(this, Traductor.get("AÚN NO SE HA REGISTRADO NINGUNA U.E."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // prepara la lista de cuadros que ya tiene relacionados la imagen para no incluir el mismo dos veces
        LinkedList<Cuadro> cuadrosRelacionados = new LinkedList<>();
        // Passed to the dialog so cuadros already linked to this image are not offered again.
        for (RelacionConCuadro relacion : relacionesConCuadros) {

            // incluye en la lista el cuadro actual
            cuadrosRelacionados.add(relacion.getCuadro());
        }

        // pide los parámetros de asociación con un cuadro
        dialogoPedirCuadro.mostrar(Imagen.class, cuadrosRelacionados); // muestra el diálogo pidiendo los detalles de la asociación
        RelacionConCuadro relacion = dialogoPedirCuadro.getRelacion(); // 'null' si se cancela la ventana

        // si se pidieron detalles de la relación y no se cancelaron, la incluye entre las relaciones de la imagen
        if (relacion != null) {

            // Only the list and the model are updated, because for cuadros the duplicate filter is
            // rebuilt from relacionesConCuadros on the next insert.
            relacionesConCuadros.add(relacion);
            modeloListaCuadros.addElement(relacion);
            listaCuadros.seleccionarUltimoElemento(); // scroll automático

            actualizarBotones(); // actualiza el estado de los botones
        }
    }

    /**
     * Inserta una nueva relación con un resto (pide los parámetros de la relación tecleados por el usuario).
     */
    @Action
    public void insertarRelacionConResto() {

        // comprueba que haya algún resto registrado en el proyecto...
        if (modelo.getIdsRestos().isEmpty()) {

            JOptionPane.showMessageDialog(this, Traductor.get("AÚN NO SE HA REGISTRADO NINGÚN RESTO EN LA APLICACIÓN."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Every registered resto is already related, so the picker would be empty.
        if (restosRelacionables.isEmpty()) {

            JOptionPane.showMessageDialog(this, Traductor.get("ESTA IMAGEN YA SE RELACIONA CON TODOS LOS RESTOS REGISTRADOS."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // pide los parámetros de asociación con un resto
        dialogoPedirResto.mostrar(Imagen.class, restosRelacionables); // muestra el diálogo pidiendo los detalles de la asociación
        RelacionConResto relacion = dialogoPedirResto.getRelacion(); // 'null' si se cancela la ventana

        // si se pidieron detalles de la relación y no se cancelaron, la incluye entre las relaciones de la imagen
        if (relacion != null) {

            // The list, the model and restosRelacionables are updated together, as for UEs.
            relacionesConRestos.add(relacion);
            modeloListaRestos.addElement(relacion);
            restosRelacionables.remove(relacion.getId()); // ya no se podrá volver a relacionar con el mismo resto
            listaRestos.seleccionarUltimoElemento(); // scroll automático

            actualizarBotones(); // actualiza el estado de los botones
        }
    }

    /**
     * Inserta una nueva relación con una muestra (pide los parámetros de la relación tecleados por el usuario).
     */
    @Action
    public void insertarRelacionConMuestra() {

        // comprueba que haya alguna muestra registrada en el proyecto...
        if (modelo.getIdsMuestras().isEmpty()) {

            JOptionPane.showMessageDialog(this, Traductor.get("AÚN NO SE HA REGISTRADO NINGUNA MUESTRA EN LA APLICACIÓN."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // Every registered muestra is already related, so the picker would be empty.
        if (muestrasRelacionables.isEmpty()) {

            JOptionPane.showMessageDialog(this, Traductor.get("ESTA IMAGEN YA SE RELACIONA CON TODOS LAS MUESTRAS REGISTRADAS."), Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        // pide los parámetros de asociación con una muestra
        dialogoPedirMuestra.mostrar(Imagen.class, muestrasRelacionables); // muestra el diálogo pidiendo los detalles de la asociación
        RelacionConMuestra relacion = dialogoPedirMuestra.getRelacion(); // 'null' si se cancela la ventana

        // si se pidieron detalles de la relación y no se cancelaron, la incluye entre las relaciones de la imagen
        if (relacion != null) {

            // The list, the model and muestrasRelacionables are updated together, as for UEs.
            relacionesConMuestras.add(relacion);
            modeloListaMuestras.addElement(relacion);
            muestrasRelacionables.remove(relacion.getId()); // ya no se podrá volver a relacionar con la misma muestra
            listaMuestras.seleccionarUltimoElemento(); // scroll automático

            actualizarBotones(); // actualiza el estado de los botones
        }
    }

    /**
     * Inserta una nueva relación con un punto topográfico (pide los parámetros de la relación tecleados por el usuario).
     */
    @Action
    public void insertarRelacionConPunto() {

        // pide los parámetros de asociación con un punto
        dialogoPedirPunto.mostrar(Imagen.class, relacionesConPuntos); // muestra el diálogo pidiendo los detalles de la asociación
        // No emptiness check comes first here. The dialog receives the current relations list and
        // decides what to offer.
        RelacionConPunto relacion = dialogoPedirPunto.getRelacion(); // 'null' si se cancela la ventana

        // si se pidieron detalles de la relación y no se cancelaron, la incluye entre las relaciones de la imagen
        if (relacion != null) {

            relacionesConPuntos.add(relacion);
            modeloListaPuntos.addElement(relacion);
            listaPuntos.seleccionarUltimoElemento(); // scroll automático

            actualizarBotones(); // actualiza el estado de los botones
        }
    }
    
    /**
     * Elimina la relación con una unidad estratigráfica.
     */
    @Action
    public void quitarRelacionConUE() {
        
        // recupera information sobre el elemento seleccionado de la lista de UEs
        Integer indice = listaUEs.getSelectedIndex();
        // This assumes a selection. The remove button is enabled only when getSelectedIndex is not
        // -1, as set in actualizarBotones.
        RelacionConUE relacionConUE = (RelacionConUE)modeloListaUEs.get(indice);
        
        // pide al usuario confirmación
        Object options[] = {Traductor.get("SÍ"), Traductor.get("NO")};
        // Only the SÍ button, at index 0, equals YES_OPTION. NO, or closing the box, keeps the
        // relation.
        int respuesta = JOptionPane.showOptionDialog(this,
                Traductor.get("¿DESEA QUITAR LA RELACIÓN CON LA UE?"), Traductor.get("QUITAR RELACIÓN"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, Traductor.get("SÍ"));
        if (respuesta != JOptionPane.YES_OPTION) {
            return;
        }
        
        // elimina la relación con la unidad
        relacionesConUEs.remove(relacionConUE);
        // Removed by object from relacionesConUEs and by index from the model. Both hold the same
        // relation objects, added together in mostrar and insertarRelacionConUE.
        modeloListaUEs.removeElementAt(indice);
        // The UE can be related again. Its id goes to the end of the list, so the order of this
        // list can differ from the model's.
        uesRelacionables.add(relacionConUE.getId());
        
        // ya no hay elemento seleccionado
        listaUEs.setSelectedIndex(-1);
        
        // The selection was cleared above, so this disables the remove button.
        actualizarBotones(); // actualiza el estado de los botones
    }
    
    /**
     * Elimina la relación con un cuadro.
     */
    @Action
    public void quitarRelacionConCuadro() {
        
        // recupera information sobre el elemento seleccionado de la lista de cuadros
        Integer indice = listaCuadros.getSelectedIndex();
        RelacionConCuadro relacionConCuadro = (RelacionConCuadro)modeloListaCuadros.get(indice);
        
        // pide al usuario confirmación
        Object options[] = {Traductor.get("SÍ"), Traductor.get("NO")};
        int respuesta = JOptionPane.showOptionDialog(this,
                Traductor.get("¿DESEA QUITAR LA RELACIÓN CON EL CUADRO?"), Traductor.get("QUITAR RELACIÓN"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, Traductor.get("SÍ"));
        if (respuesta != JOptionPane.YES_OPTION) {
            return;
        }
        
        // elimina la relación con el cuadro
        relacionesConCuadros.remove(relacionConCuadro);
        // There is no id to give back for cuadros, since they are filtered by the related list
        // built on each insert.
        modeloListaCuadros.removeElementAt(indice);
        
        // ya no hay elemento seleccionado
        listaCuadros.setSelectedIndex(-1);
        
        actualizarBotones(); // actualiza el estado de los botones
    }
    
    /**
     * Elimina la relación con un resto.
     */
    @Action
    public void quitarRelacionConResto() {
        
        // recupera information sobre el elemento seleccionado de la lista de restos
        Integer indice = listaRestos.getSelectedIndex();
        RelacionConResto relacionConResto = (RelacionConResto)modeloListaRestos.get(indice);
        
        // pide al usuario confirmación
        Object options[] = {Traductor.get("SÍ"), Traductor.get("NO")};
        int respuesta = JOptionPane.showOptionDialog(this,
                Traductor.get("¿DESEA QUITAR LA RELACIÓN CON EL RESTO?"), Traductor.get("QUITAR RELACIÓN"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, Traductor.get("SÍ"));
        if (respuesta != JOptionPane.YES_OPTION) {
            return;
        }
        
        // elimina la relación con el resto
        relacionesConRestos.remove(relacionConResto);
        modeloListaRestos.removeElementAt(indice);
        // The resto becomes offerable again, appended at the end of restosRelacionables.
        restosRelacionables.add(relacionConResto.getId());
        
        // ya no hay elemento seleccionado
        listaRestos.setSelectedIndex(-1);
        
        actualizarBotones(); // actualiza el estado de los botones
    }

    /**
     * Elimina la relación con una muestra.
     */
    @Action
    public void quitarRelacionConMuestra() {

        // recupera information sobre el elemento seleccionado de la lista de muestras
        Integer indice = listaMuestras.getSelectedIndex();
        RelacionConMuestra relacionConMuestra = (RelacionConMuestra) modeloListaMuestras.get(indice);

        // pide al usuario confirmación
        Object options[] = {Traductor.get("SÍ"), Traductor.get("NO")};
        int respuesta = JOptionPane.showOptionDialog(this,
                Traductor.get("¿DESEA QUITAR LA RELACIÓN CON LA MUESTRA?"), Traductor.get("QUITAR RELACIÓN"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, Traductor.get("SÍ"));
        if (respuesta != JOptionPane.YES_OPTION) {
            return;
        }

        // elimina la relación con la muestra
        relacionesConMuestras.remove(relacionConMuestra);
        modeloListaMuestras.removeElementAt(indice);
        // The muestra becomes offerable again, appended at the end of muestrasRelacionables.
        muestrasRelacionables.add(relacionConMuestra.getId());

        // ya no hay elemento seleccionado
        listaMuestras.setSelectedIndex(-1);

        actualizarBotones(); // actualiza el estado de los botones
    }

    /**
     * Elimina la relación con un punto topográfico.
     */
    @Action
    public void quitarRelacionConPunto() {

        // recupera information sobre el elemento seleccionado de la lista de puntos
        Integer indice = listaPuntos.getSelectedIndex();
        RelacionConPunto relacionConPunto = (RelacionConPunto) modeloListaPuntos.get(indice);

        // pide al usuario confirmación
        Object options[] = {Traductor.get("SÍ"), Traductor.get("NO")};
        int respuesta = JOptionPane.showOptionDialog(this,
                Traductor.get("¿DESEA QUITAR LA RELACIÓN CON EL PUNTO?"), Traductor.get("QUITAR RELACIÓN"),
                JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                null, options, Traductor.get("SÍ"));
        if (respuesta != JOptionPane.YES_OPTION) {
            return;
        }

        // elimina la relación con el punto
        relacionesConPuntos.remove(relacionConPunto);
        // Puntos keep no relatable list, so removing the relation from the list and the model is
        // all that is needed.
        modeloListaPuntos.removeElementAt(indice);

        // ya no hay elemento seleccionado
        listaPuntos.setSelectedIndex(-1);

        actualizarBotones(); // actualiza el estado de los botones
    }
    
    /**
     * Modifica el comentario de ayuda sobre una relación.
     *
     * @param relacion relación a modificar.
     */
    private void modificarComentarioRelacion(Relacion relacion) {

    // With null selection values the input dialog shows a text field prefilled with the current
    // comment. It returns null on cancel and the typed text otherwise, which may be empty.
    Object comentario = JOptionPane.showInputDialog(
            this, // ventana padre
            Traductor.get("COMENTARIO SOBRE LA RELACIÓN:"), // mensaje
            Traductor.get("MODIFICAR COMENTARIO"), // título
            JOptionPane.QUESTION_MESSAGE, // tipo de mensaje
            null, // icono personalizado
            null, // selección de comentarios de los disponibles
            relacion.getComentario()); // valor inicial

    // si se cancela la ventana, no lo modifica
    if (comentario != null) {

        // The relation is changed in place. The same object sits in both the relation list and the
        // list model, so nothing has to be re-added.
        relacion.setComentario(comentario.toString());
    }
    }




    //UTILIDADES
    //==========
    
    /**
     * Activa el cursor de ocupado en la ventana actual.
     */
    public void bloquear() {
        
        // cambia a cursor de ocupado
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
        // Only this dialog's content pane gets the wait cursor. The main window is handled by
        // getInterfaz().bloquear in mostrar.
        this.getContentPane().setCursor(cursor);
        // Validating makes the cursor change apply to the content pane at once.
        this.validate();
    }
    
    /**
     * Desactiva el cursor de ocupado en la ventana actual.
     */
    public void desbloquear() {
        
        // cambia a cursor por defecto
        Cursor cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
        // Restores the cursor changed by bloquear. It is called on every exit from
        // seleccionarArchivo after bloquear.
        this.getContentPane().setCursor(cursor);
        this.validate();
    }
    
    

    
    //COMPONENTES DEL FORMULARIO
    //==========================
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        botonCancelar = new JButton();
        botonAceptar = new JButton();
        jSeparator1 = new JSeparator();
        panelDivisor2 = new JSplitPane();
        panelDivisor1 = new JSplitPane();
        panelDivisor3 = new JSplitPane();
        jPanel1 = new JPanel();
        panelDescripcion = new JScrollPane();
        campoObservaciones = new JTextArea();
        jPanel4 = new JPanel();
        etiTipo = new JLabel();
        etiResponsable = new JLabel();
        etiFecha = new JLabel();
        etiId = new JLabel();
        campoId = new JTextField();
        campoFecha = new JXDatePicker();
        campoResponsable = new JComboBox();
        etiSubtipo = new JLabel();
        campoTipo = new JComboBox();
        campoSubtipo = new JComboBox();
        etiOrientacion = new JLabel();
        etiIntrumento = new JLabel();
        campoOrientacion = new JComboBox();
        campoInstrumento = new JComboBox();
        jPanel3 = new JPanel();
        panelArchivo = new JXImagePanel();
        botonInsertarArchivo = new JButton();
        botonEliminarArchivo = new JButton();
        panelDivisor4 = new JSplitPane();
        panelDivisor5 = new JSplitPane();
        panelDivisor6 = new JSplitPane();
        panelDivisor7 = new JSplitPane();
        jPanel5 = new JPanel();
        botonInsertarMuestra = new JButton();
        botonEliminarMuestra = new JButton();
        panelMuestras = new JScrollPane();
        jPanel6 = new JPanel();
        botonEliminarPunto = new JButton();
        botonInsertarPunto = new JButton();
        panelPuntos = new JScrollPane();
        jPanel8 = new JPanel();
        botonEliminarResto = new JButton();
        botonInsertarResto = new JButton();
        panelRestos = new JScrollPane();
        jPanel2 = new JPanel();
        panelCuadros = new JScrollPane();
        botonInsertarCuadro = new JButton();
        botonEliminarCuadro = new JButton();
        jPanel7 = new JPanel();
        botonEliminarUE = new JButton();
        botonInsertarUE = new JButton();
        panelUEs = new JScrollPane();

        //======== this ========
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        // The ActionMap binds the @Action methods of this class by name. The strings passed to
        // actionMap.get below must match those method names exactly, or get returns null and the
        // button has no action.
        ActionMap actionMap = Application.getInstance(SeltelorApp.class).getContext().getActionMap(DialogoPedirImagen.class, this);
        botonCancelar.setAction(actionMap.get("clicCancelar")); // NOI18N
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        // Setting the text after setAction overrides the text the action supplied, so the bundle
        // value is what shows.
        botonCancelar.setText(bundle.getString("DialogoPedirImagen.botonCancelar.text")); // NOI18N
        botonCancelar.setToolTipText(bundle.getString("DialogoPedirImagen.botonCancelar.toolTipText")); // NOI18N
        botonCancelar.setName("botonCancelar"); // NOI18N

        botonAceptar.setAction(actionMap.get("clicAceptar")); // NOI18N
        botonAceptar.setText(bundle.getString("DialogoPedirImagen.botonAceptar.text")); // NOI18N
        botonAceptar.setName("botonAceptar"); // NOI18N
        botonAceptar.setSelected(true);

        jSeparator1.setName("jSeparator1"); // NOI18N

        // Vertical split. The top holds the data, the description and the file, and the bottom
        // holds the relation lists. A resize weight of 0.5 shares extra height equally between
        // them.
        panelDivisor2.setDividerLocation(250);
        panelDivisor2.setOrientation(JSplitPane.VERTICAL_SPLIT);
        panelDivisor2.setResizeWeight(0.5);
        panelDivisor2.setName("panelDivisor2"); // NOI18N

        // The left side is panelDivisor3, with the data fields and the description. The right side
        // is the file panel.
        panelDivisor1.setDividerLocation(570);
        panelDivisor1.setResizeWeight(0.5);
        panelDivisor1.setName("panelDivisor1"); // NOI18N

        panelDivisor3.setDividerLocation(280);
        panelDivisor3.setResizeWeight(0.5);
        panelDivisor3.setName("panelDivisor3"); // NOI18N

        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirImagen.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 13))); // NOI18N
        jPanel1.setName("jPanel1"); // NOI18N

        panelDescripcion.setName("panelDescripcion"); // NOI18N

        campoObservaciones.setColumns(20);
        campoObservaciones.setFont(new Font("Tahoma", Font.PLAIN, 13));
        campoObservaciones.setLineWrap(true);
        campoObservaciones.setRows(5);
        campoObservaciones.setWrapStyleWord(true);
        campoObservaciones.setName("campoObservaciones"); // NOI18N
        panelDescripcion.setViewportView(campoObservaciones);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panelDescripcion, GroupLayout.DEFAULT_SIZE, 287, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(panelDescripcion, GroupLayout.DEFAULT_SIZE, 241, Short.MAX_VALUE)
        );

        panelDivisor3.setRightComponent(jPanel1);

        jPanel4.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirImagen.jPanel4.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 13))); // NOI18N
        jPanel4.setName("jPanel4"); // NOI18N

        etiTipo.setText(bundle.getString("DialogoPedirImagen.etiTipo.text")); // NOI18N
        etiTipo.setName("etiTipo"); // NOI18N

        etiResponsable.setText(bundle.getString("DialogoPedirImagen.etiResponsable.text")); // NOI18N
        etiResponsable.setName("etiResponsable"); // NOI18N

        etiFecha.setText(bundle.getString("DialogoPedirImagen.etiFecha.text")); // NOI18N
        etiFecha.setName("etiFecha"); // NOI18N

        etiId.setText(bundle.getString("DialogoPedirImagen.etiId.text")); // NOI18N
        etiId.setName("etiId"); // NOI18N

        campoId.setName("campoId"); // NOI18N

        campoFecha.setName("campoFecha"); // NOI18N

        // The combos are editable, so any typed text is accepted alongside the suggestions.
        // clicAceptar reads it back through getSelectedItem.
        campoResponsable.setEditable(true);
        campoResponsable.setName("campoResponsable"); // NOI18N

        etiSubtipo.setText(bundle.getString("DialogoPedirImagen.etiSubtipo.text")); // NOI18N
        etiSubtipo.setName("etiSubtipo"); // NOI18N

        campoTipo.setEditable(true);
        campoTipo.setName("campoTipo"); // NOI18N

        campoSubtipo.setEditable(true);
        campoSubtipo.setName("campoSubtipo"); // NOI18N

        etiOrientacion.setText(bundle.getString("DialogoPedirImagen.etiOrientacion.text")); // NOI18N
        etiOrientacion.setName("etiOrientacion"); // NOI18N

        etiIntrumento.setText(bundle.getString("DialogoPedirImagen.etiIntrumento.text")); // NOI18N
        etiIntrumento.setName("etiIntrumento"); // NOI18N

        campoOrientacion.setEditable(true);
        campoOrientacion.setName("campoOrientacion"); // NOI18N

        campoInstrumento.setEditable(true);
        campoInstrumento.setName("campoInstrumento"); // NOI18N

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(etiFecha)
                    .addComponent(etiId)
                    .addComponent(etiResponsable)
                    .addComponent(etiTipo)
                    .addComponent(etiSubtipo)
                    .addComponent(etiOrientacion)
                    .addComponent(etiIntrumento))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(campoResponsable, 0, 169, Short.MAX_VALUE)
                    .addComponent(campoId, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
                    .addComponent(campoFecha, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
                    .addComponent(campoTipo, 0, 169, Short.MAX_VALUE)
                    .addComponent(campoSubtipo, 0, 169, Short.MAX_VALUE)
                    .addComponent(campoOrientacion, 0, 169, Short.MAX_VALUE)
                    .addComponent(campoInstrumento, 0, 169, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiId)
                    .addComponent(campoId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiFecha)
                    .addComponent(campoFecha, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiResponsable)
                    .addComponent(campoResponsable, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiTipo)
                    .addComponent(campoTipo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiSubtipo)
                    .addComponent(campoSubtipo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiOrientacion)
                    .addComponent(campoOrientacion, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiIntrumento)
                    .addComponent(campoInstrumento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(30, Short.MAX_VALUE))
        );

        panelDivisor3.setLeftComponent(jPanel4);

        panelDivisor1.setLeftComponent(panelDivisor3);

        jPanel3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirImagen.jPanel3.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 13))); // NOI18N
        jPanel3.setName("jPanel3"); // NOI18N

        panelArchivo.setBorder(BorderFactory.createEtchedBorder());
        panelArchivo.setName("panelArchivo"); // NOI18N

        GroupLayout panelArchivoLayout = new GroupLayout(panelArchivo);
        panelArchivo.setLayout(panelArchivoLayout);
        panelArchivoLayout.setHorizontalGroup(
            panelArchivoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 282, Short.MAX_VALUE)
        );
        panelArchivoLayout.setVerticalGroup(
            panelArchivoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 239, Short.MAX_VALUE)
        );

        botonInsertarArchivo.setAction(actionMap.get("seleccionarArchivo")); // NOI18N
        botonInsertarArchivo.setText(bundle.getString("DialogoPedirImagen.botonInsertarArchivo.text")); // NOI18N
        botonInsertarArchivo.setToolTipText(bundle.getString("DialogoPedirImagen.botonInsertarArchivo.toolTipText")); // NOI18N
        botonInsertarArchivo.setMargin(new Insets(2, 2, 2, 2));
        botonInsertarArchivo.setMaximumSize(new Dimension(60, 60));
        botonInsertarArchivo.setMinimumSize(new Dimension(60, 60));
        botonInsertarArchivo.setName("botonInsertarArchivo"); // NOI18N

        botonEliminarArchivo.setAction(actionMap.get("borrarArchivo")); // NOI18N
        botonEliminarArchivo.setText(bundle.getString("DialogoPedirImagen.botonEliminarArchivo.text")); // NOI18N
        botonEliminarArchivo.setToolTipText(bundle.getString("DialogoPedirImagen.botonEliminarArchivo.toolTipText")); // NOI18N
        botonEliminarArchivo.setMargin(new Insets(2, 2, 2, 2));
        botonEliminarArchivo.setName("botonEliminarArchivo"); // NOI18N

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addComponent(panelArchivo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(botonEliminarArchivo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(botonInsertarArchivo, GroupLayout.PREFERRED_SIZE, 28, Short.MAX_VALUE)))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addComponent(botonInsertarArchivo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(botonEliminarArchivo)
                .addContainerGap(186, Short.MAX_VALUE))
            .addComponent(panelArchivo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        panelDivisor1.setRightComponent(jPanel3);

        panelDivisor2.setLeftComponent(panelDivisor1);

        // Divisors 4 to 7 nest to the right: UEs | Cuadros | Restos | Muestras | Puntos. Each left
        // pane starts 185 pixels wide. With no resize weight set the default is 0, so extra width
        // goes to the right-hand side of each split.
        panelDivisor4.setDividerLocation(185);
        panelDivisor4.setName("panelDivisor4"); // NOI18N

        panelDivisor5.setDividerLocation(185);
        panelDivisor5.setName("panelDivisor5"); // NOI18N

        panelDivisor6.setDividerLocation(185);
        panelDivisor6.setName("panelDivisor6"); // NOI18N

        panelDivisor7.setDividerLocation(185);
        panelDivisor7.setName("panelDivisor7"); // NOI18N

        jPanel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirImagen.jPanel5.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 13))); // NOI18N
        jPanel5.setName("jPanel5"); // NOI18N

        botonInsertarMuestra.setAction(actionMap.get("insertarRelacionConMuestra")); // NOI18N
        botonInsertarMuestra.setText(bundle.getString("DialogoPedirImagen.botonInsertarMuestra.text")); // NOI18N
        botonInsertarMuestra.setMargin(new Insets(2, 2, 2, 2));
        botonInsertarMuestra.setName("botonInsertarMuestra"); // NOI18N

        botonEliminarMuestra.setAction(actionMap.get("quitarRelacionConMuestra")); // NOI18N
        botonEliminarMuestra.setText(bundle.getString("DialogoPedirImagen.botonEliminarMuestra.text")); // NOI18N
        botonEliminarMuestra.setMargin(new Insets(2, 2, 2, 2));
        botonEliminarMuestra.setName("botonEliminarMuestra"); // NOI18N

        panelMuestras.setName("panelMuestras"); // NOI18N

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addComponent(panelMuestras, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(botonInsertarMuestra, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonEliminarMuestra, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addComponent(botonInsertarMuestra)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(botonEliminarMuestra)
                .addContainerGap(46, Short.MAX_VALUE))
            .addComponent(panelMuestras, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
        );

        panelDivisor7.setLeftComponent(jPanel5);

        jPanel6.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirImagen.jPanel6.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 13))); // NOI18N
        jPanel6.setName("jPanel6"); // NOI18N

        botonEliminarPunto.setAction(actionMap.get("quitarRelacionConPunto")); // NOI18N
        botonEliminarPunto.setText(bundle.getString("DialogoPedirImagen.botonEliminarPunto.text")); // NOI18N
        botonEliminarPunto.setToolTipText(bundle.getString("DialogoPedirImagen.botonEliminarPunto.toolTipText")); // NOI18N
        botonEliminarPunto.setMargin(new Insets(2, 2, 2, 2));
        botonEliminarPunto.setName("botonEliminarPunto"); // NOI18N

        botonInsertarPunto.setAction(actionMap.get("insertarRelacionConPunto")); // NOI18N
        botonInsertarPunto.setText(bundle.getString("DialogoPedirImagen.botonInsertarPunto.text")); // NOI18N
        botonInsertarPunto.setToolTipText(bundle.getString("DialogoPedirImagen.botonInsertarPunto.toolTipText")); // NOI18N
        botonInsertarPunto.setMargin(new Insets(2, 2, 2, 2));
        botonInsertarPunto.setMaximumSize(new Dimension(60, 60));
        botonInsertarPunto.setMinimumSize(new Dimension(60, 60));
        botonInsertarPunto.setName("botonInsertarPunto"); // NOI18N

        panelPuntos.setName("panelPuntos"); // NOI18N

        GroupLayout jPanel6Layout = new GroupLayout(jPanel6);
        jPanel6.setLayout(jPanel6Layout);
        jPanel6Layout.setHorizontalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel6Layout.createSequentialGroup()
                .addComponent(panelPuntos, GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel6Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(botonEliminarPunto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(botonInsertarPunto, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
        );
        jPanel6Layout.setVerticalGroup(
            jPanel6Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel6Layout.createSequentialGroup()
                .addComponent(botonInsertarPunto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(botonEliminarPunto)
                .addContainerGap(46, Short.MAX_VALUE))
            .addComponent(panelPuntos, GroupLayout.DEFAULT_SIZE, 103, Short.MAX_VALUE)
        );

        panelDivisor7.setRightComponent(jPanel6);

        panelDivisor6.setRightComponent(panelDivisor7);

        jPanel8.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirImagen.jPanel8.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 13))); // NOI18N
        jPanel8.setName("jPanel8"); // NOI18N

        botonEliminarResto.setAction(actionMap.get("quitarRelacionConResto")); // NOI18N
        botonEliminarResto.setText(bundle.getString("DialogoPedirImagen.botonEliminarResto.text")); // NOI18N
        botonEliminarResto.setToolTipText(bundle.getString("DialogoPedirImagen.botonEliminarResto.toolTipText")); // NOI18N
        botonEliminarResto.setMargin(new Insets(2, 2, 2, 2));
        botonEliminarResto.setName("botonEliminarResto"); // NOI18N

        botonInsertarResto.setAction(actionMap.get("insertarRelacionConResto")); // NOI18N
        botonInsertarResto.setText(bundle.getString("DialogoPedirImagen.botonInsertarResto.text")); // NOI18N
        botonInsertarResto.setToolTipText(bundle.getString("DialogoPedirImagen.botonInsertarResto.toolTipText")); // NOI18N
        botonInsertarResto.setMargin(new Insets(2, 2, 2, 2));
        botonInsertarResto.setMaximumSize(new Dimension(60, 60));
        botonInsertarResto.setMinimumSize(new Dimension(60, 60));
        botonInsertarResto.setName("botonInsertarResto"); // NOI18N

        panelRestos.setName("panelRestos"); // NOI18N

        GroupLayout jPanel8Layout = new GroupLayout(jPanel8);
        jPanel8.setLayout(jPanel8Layout);
        jPanel8Layout.setHorizontalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel8Layout.createSequentialGroup()
                .addComponent(panelRestos, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel8Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(botonEliminarResto, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(botonInsertarResto, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
        );
        jPanel8Layout.setVerticalGroup(
            jPanel8Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel8Layout.createSequentialGroup()
                .addComponent(botonInsertarResto, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(botonEliminarResto)
                .addContainerGap(48, Short.MAX_VALUE))
            .addComponent(panelRestos, GroupLayout.DEFAULT_SIZE, 105, Short.MAX_VALUE)
        );

        panelDivisor6.setLeftComponent(jPanel8);

        panelDivisor5.setRightComponent(panelDivisor6);

        jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirImagen.jPanel2.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 13))); // NOI18N
        jPanel2.setName("jPanel2"); // NOI18N

        panelCuadros.setName("panelCuadros"); // NOI18N

        botonInsertarCuadro.setAction(actionMap.get("insertarRelacionConCuadro")); // NOI18N
        botonInsertarCuadro.setText(bundle.getString("DialogoPedirImagen.botonInsertarCuadro.text")); // NOI18N
        botonInsertarCuadro.setToolTipText(bundle.getString("DialogoPedirImagen.botonInsertarCuadro.toolTipText")); // NOI18N
        botonInsertarCuadro.setMargin(new Insets(2, 2, 2, 2));
        botonInsertarCuadro.setMaximumSize(new Dimension(60, 60));
        botonInsertarCuadro.setMinimumSize(new Dimension(60, 60));
        botonInsertarCuadro.setName("botonInsertarCuadro"); // NOI18N

        botonEliminarCuadro.setAction(actionMap.get("quitarRelacionConCuadro")); // NOI18N
        botonEliminarCuadro.setText(bundle.getString("DialogoPedirImagen.botonEliminarCuadro.text")); // NOI18N
        botonEliminarCuadro.setToolTipText(bundle.getString("DialogoPedirImagen.botonEliminarCuadro.toolTipText")); // NOI18N
        botonEliminarCuadro.setMargin(new Insets(2, 2, 2, 2));
        botonEliminarCuadro.setName("botonEliminarCuadro"); // NOI18N

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addComponent(panelCuadros, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(botonEliminarCuadro, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(botonInsertarCuadro, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(botonInsertarCuadro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(botonEliminarCuadro)
                .addContainerGap())
            .addComponent(panelCuadros, GroupLayout.DEFAULT_SIZE, 107, Short.MAX_VALUE)
        );

        panelDivisor5.setLeftComponent(jPanel2);

        panelDivisor4.setRightComponent(panelDivisor5);

        jPanel7.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), bundle.getString("DialogoPedirImagen.jPanel7.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 13))); // NOI18N
        jPanel7.setName("jPanel7"); // NOI18N

        botonEliminarUE.setAction(actionMap.get("quitarRelacionConUE")); // NOI18N
        botonEliminarUE.setText(bundle.getString("DialogoPedirImagen.botonEliminarUE.text")); // NOI18N
        botonEliminarUE.setToolTipText(bundle.getString("DialogoPedirImagen.botonEliminarUE.toolTipText")); // NOI18N
        botonEliminarUE.setMargin(new Insets(2, 2, 2, 2));
        botonEliminarUE.setName("botonEliminarUE"); // NOI18N

        botonInsertarUE.setAction(actionMap.get("insertarRelacionConUE")); // NOI18N
        botonInsertarUE.setText(bundle.getString("DialogoPedirImagen.botonInsertarUE.text")); // NOI18N
        botonInsertarUE.setToolTipText(bundle.getString("DialogoPedirImagen.botonInsertarUE.toolTipText")); // NOI18N
        botonInsertarUE.setMargin(new Insets(2, 2, 2, 2));
        botonInsertarUE.setMaximumSize(new Dimension(60, 60));
        botonInsertarUE.setMinimumSize(new Dimension(60, 60));
        botonInsertarUE.setName("botonInsertarUE"); // NOI18N

        panelUEs.setName("panelUEs"); // NOI18N

        GroupLayout jPanel7Layout = new GroupLayout(jPanel7);
        jPanel7.setLayout(jPanel7Layout);
        jPanel7Layout.setHorizontalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel7Layout.createSequentialGroup()
                .addComponent(panelUEs, GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanel7Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(botonEliminarUE, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(botonInsertarUE, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)))
        );
        jPanel7Layout.setVerticalGroup(
            jPanel7Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel7Layout.createSequentialGroup()
                .addComponent(botonInsertarUE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(botonEliminarUE)
                .addContainerGap(52, Short.MAX_VALUE))
            .addComponent(panelUEs, GroupLayout.DEFAULT_SIZE, 109, Short.MAX_VALUE)
        );

        panelDivisor4.setLeftComponent(jPanel7);

        panelDivisor2.setRightComponent(panelDivisor4);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(panelDivisor2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 935, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(botonAceptar)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(botonCancelar))
                    .addComponent(jSeparator1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 935, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelDivisor2, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonCancelar)
                    .addComponent(botonAceptar))
                .addContainerGap())
        );

        // Sizes the dialog to its preferred sizes. setLocationRelativeTo in mostrar then centres
        // it at that size.
        pack();
    }// </editor-fold>

    private JButton botonCancelar;
    private JButton botonAceptar;
    private JButton botonEliminarArchivo;
    private JButton botonEliminarCuadro;
    private JButton botonEliminarMuestra;
    private JButton botonEliminarPunto;
    private JButton botonEliminarResto;
    private JButton botonEliminarUE;
    private JButton botonInsertarArchivo;
    private JButton botonInsertarCuadro;
    private JButton botonInsertarMuestra;
    private JButton botonInsertarPunto;
    private JButton botonInsertarResto;
    private JButton botonInsertarUE;
    private JXDatePicker campoFecha;
    private JTextField campoId;
    private JComboBox campoInstrumento;
    private JTextArea campoObservaciones;
    private JComboBox campoOrientacion;
    private JComboBox campoResponsable;
    private JComboBox campoSubtipo;
    private JComboBox campoTipo;
    private JLabel etiFecha;
    private JLabel etiId;
    private JLabel etiIntrumento;
    private JLabel etiOrientacion;
    private JLabel etiResponsable;
    private JLabel etiSubtipo;
    private JLabel etiTipo;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPanel jPanel6;
    private JPanel jPanel7;
    private JPanel jPanel8;
    private JSeparator jSeparator1;
    private JXImagePanel panelArchivo;
    private JScrollPane panelCuadros;
    private JScrollPane panelDescripcion;
    private JSplitPane panelDivisor1;
    private JSplitPane panelDivisor2;
    private JSplitPane panelDivisor3;
    private JSplitPane panelDivisor4;
    private JSplitPane panelDivisor5;
    private JSplitPane panelDivisor6;
    private JSplitPane panelDivisor7;
    private JScrollPane panelMuestras;
    private JScrollPane panelPuntos;
    private JScrollPane panelRestos;
    private JScrollPane panelUEs;
    // End of variables declaration
}
