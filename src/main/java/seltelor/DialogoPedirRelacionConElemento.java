/*
 * Base dialog for linking a record to another element, chosen from a list of ids, plus a comment
 * picked from suggestions or typed freely. A subclass supplies the icon, calls mostrar with its
 * ids, messages and suggestions, and builds the concrete relation in crearRelacion. After the
 * modal dialog closes, the caller reads getRelacion, which is null unless Aceptar was pressed
 * during that showing. The title, labels, button texts and tooltips come from the resource bundle
 * under keys prefixed by the subclass's simple name.
 */
package seltelor;

import java.util.LinkedList;
import java.util.ResourceBundle;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;

/**
 * Base de los diálogos que piden otro elemento, de una lista de ids, y un comentario
 * para relacionarlo; como DialogoPedirRelacionConImagen, con los textos del diálogo concreto
 */
public abstract class DialogoPedirRelacionConElemento<R extends Relacion> extends JDialog {

    /**
     * Holds the result of the last showing. It is reset at every mostrar so a previous answer is
     * not returned.
     */
    private R relacion = null;

    protected DialogoPedirRelacionConElemento(String icono) {
        initComponents();
        // The icon is looked up as a classpath resource in the shared icons folder, by the file
        // name the subclass passes.
        setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/" + icono)).getImage());
    }

    // Muestra el diálogo; sin ids avisa con mensajeSinIds y sin sugerencias con mensajeNoRelacionable
    protected void mostrar (LinkedList<String> idsPosibles, String mensajeSinIds, Object [] sugerencias, String mensajeNoRelacionable) {
        relacion = null;
        
        // A null or empty list aborts before the dialog is shown, so relacion stays null.
        if (idsPosibles == null || idsPosibles.isEmpty()) {
            JOptionPane.showMessageDialog(this,
                    Traductor.get(mensajeSinIds),
                    Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            dispose();
            return;
        }
        
        // Ids can only be chosen, not typed, so crearRelacion receives one of idsPosibles.
        campoId.setEditable(false);
        campoId.setModel(new DefaultComboBoxModel(idsPosibles.toArray()));
        // The last id of the list is preselected, so "M3" is chosen from M1, M2 and M3.
        campoId.setSelectedIndex(campoId.getItemCount()-1);

        // A null suggestion array means this kind of element cannot be related. The ids have
        // already been loaded, but the dialog is not shown.
        if (sugerencias == null) {
        	JOptionPane.showMessageDialog(this,
        			Traductor.get(mensajeNoRelacionable),
        			Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
        	dispose();
        	return;
        }
            
        campoComentario.setModel(new DefaultComboBoxModel(sugerencias));
        // The comment starts empty even though "" is not one of the suggestions; the editable
        // combo allows this.
        campoComentario.setSelectedItem("");
        
        SeltelorApp aplicacion = SeltelorApp.getApplication();
        JFrame ventanaPrincipal = aplicacion.getMainFrame();
        this.setLocationRelativeTo(ventanaPrincipal);
        
        this.setModal(true);
        // The dialog is modal, so this returns only after clicAceptar, clicCancelar or the window
        // is closed.
        this.setVisible(true);
    }

    // Relación con el elemento de id dado y el comentario elegido
    protected abstract R crearRelacion(String id, String comentario);

    public R getRelacion() {
        return relacion;
    }

    @Action
    public void clicAceptar() {
        // The relation is built from the selected id and the comment combo's selected item, both
        // turned into strings.
        relacion = crearRelacion(campoId.getSelectedItem().toString(),
                campoComentario.getSelectedItem().toString());
        dispose();
    }

    @Action
    public void clicCancelar() {
        // Cancelling and closing the window both leave relacion null.
        relacion = null;
        dispose();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        etiqueta1 = new JLabel();
        etiqueta2 = new JLabel();
        campoId = new JComboBox();
        campoComentario = new JComboBox();
        botonCancelar = new JButton();
        botonAceptar = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle");
        // Keys are built from the runtime class name, so each subclass needs its own entries, such
        // as "DialogoPedirRelacionConMuestra.title". A missing key makes getString throw
        // MissingResourceException.
        setTitle(bundle.getString(getClass().getSimpleName() + ".title"));
        setName("Form");

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setName("jPanel1");

        etiqueta1.setText(bundle.getString(getClass().getSimpleName() + ".etiqueta1.text"));
        etiqueta1.setName("etiqueta1");

        etiqueta2.setText(bundle.getString(getClass().getSimpleName() + ".etiqueta2.text"));
        etiqueta2.setName("etiqueta2");

        campoId.setName("campoId");

        // The combo is editable so a comment other than the suggestions can be written.
        campoComentario.setEditable(true);
        campoComentario.setName("campoComentario");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The labels are right-aligned in one column. Both combos share a second column with a
        // preferred width of 154 that grows with the dialog.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(etiqueta2)
                    .addComponent(etiqueta1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(campoComentario, 0, 154, Short.MAX_VALUE)
                    .addComponent(campoId, 0, 154, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiqueta1)
                    .addComponent(campoId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiqueta2)
                    .addComponent(campoComentario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The action map is looked up for this base class, where clicAceptar and clicCancelar are
        // declared with @Action, and it targets this instance, whatever the subclass.
        ActionMap actionMap = Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoPedirRelacionConElemento.class, this);
        botonCancelar.setAction(actionMap.get("clicCancelar"));
        // The text is set after setAction so the bundle text replaces whatever the action
        // supplies. The same applies to the accept button below.
        botonCancelar.setText(bundle.getString(getClass().getSimpleName() + ".botonCancelar.text"));
        botonCancelar.setToolTipText(bundle.getString(getClass().getSimpleName() + ".botonCancelar.toolTipText"));
        botonCancelar.setName("botonCancelar");

        botonAceptar.setAction(actionMap.get("clicAceptar"));
        botonAceptar.setText(bundle.getString(getClass().getSimpleName() + ".botonAceptar.text"));
        botonAceptar.setToolTipText(bundle.getString(getClass().getSimpleName() + ".botonAceptar.toolTipText"));
        botonAceptar.setName("botonAceptar");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(botonAceptar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonCancelar)))
                .addContainerGap())
        );
        // The bordered panel takes any extra height, and the two buttons sit below it, aligned to
        // the right.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonCancelar)
                    .addComponent(botonAceptar))
                .addContainerGap())
        );

        pack();
    }

    private JButton botonAceptar;
    private JButton botonCancelar;
    /**
     * This field is protected so that subclasses can reach the comment field.
     */
    protected JComboBox campoComentario;
    private JComboBox campoId;
    private JLabel etiqueta1;
    private JLabel etiqueta2;
    private JPanel jPanel1;

}
