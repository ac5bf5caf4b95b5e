/*
 * Asks the user, in a modal dialog, for a point to relate with an element and hands back the
 * resulting RelacionConPunto. The caller passes the element's class and its existing relations to
 * mostrar. mostrar fills an editable id list with unreferenced point ids, proposes a fresh id,
 * loads comment suggestions for that class and then blocks until the dialog closes. Accepting
 * validates the id and coordinates, reuses an existing point or builds a new one, and stores the
 * relation before disposing. The caller then reads getRelacion, which is null after a cancel, a
 * window close or a rejected class.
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
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;

public class DialogoPedirRelacionConPunto extends JDialog {

    /**
     * Result of the last showing: mostrar clears it and only a successful clicAceptar sets it, so
     * a closed or cancelled dialog leaves it null.
     */
    private RelacionConPunto relacion = null;
    /**
     * Relations the element already has, set by mostrar; yaRelacionado scans it, so mostrar must
     * run before either button action.
     */
    private LinkedList<RelacionConPunto> relacionesExistentes = null;

    /**
     * Builds the widgets once; each later use goes through mostrar, which resets every field
     * before showing.
     */
    public DialogoPedirRelacionConPunto() {
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoPunto.png")).getImage());
    }

    /**
     * Because the dialog is modal, the call returns only after clicAceptar, clicCancelar or a
     * window close disposes it. Any class other than UE, Resto, Muestra or Imagen gets an error
     * message, and the dialog is disposed without showing, leaving the result null.
     */
    public void mostrar (Class elemento, LinkedList<RelacionConPunto> relacionesExistentes) {
        // Cleared first so a relation accepted in an earlier showing is not returned again.
        relacion = null;
        this.relacionesExistentes = relacionesExistentes;

        Modelo modelo = SeltelorApp.getApplication().getModelo();
        Object [] sugerencias = null;
        // The element class picks which list of comment suggestions from the model fills the
        // comment box.
        if (elemento == UE.class)
            sugerencias = modelo.getSugerenciasRelacionUEPunto();
        else if (elemento == Resto.class)
            sugerencias = modelo.getSugerenciasRelacionRestoPunto();
        else if (elemento == Muestra.class)
            sugerencias = modelo.getSugerenciasRelacionMuestraPunto();
        else if (elemento == Imagen.class)
            sugerencias = modelo.getSugerenciasRelacionImagenPunto();
        else {
            JOptionPane.showMessageDialog(this,
                    Traductor.get("NO ES POSIBLE RELACIONAR ESTE TIPO DE ELEMENTO CON UN PUNTO."),
                    Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            dispose();
            return;
        }

        // Los puntos libres se pueden reutilizar; la sugerencia es un id nuevo
        LinkedList<String> idsPosibles = modelo.getIdsPuntosNoReferenciados();
        Integer sugerencia = Integer.valueOf(modelo.getSugerenciaId(Punto.class));
        // Ids already related to this element are dropped from the offered list, so only points
        // that can still be chosen appear.
        for (RelacionConPunto r : relacionesExistentes) {
            idsPosibles.remove(r.getId());
        }
        while (yaRelacionado(sugerencia.toString())) sugerencia++;
        campoId.setModel(new DefaultComboBoxModel(idsPosibles.toArray()));
        // The id box is editable, so the proposed id shows in its editor even when it is not one
        // of the listed ids.
        campoId.setSelectedItem(sugerencia.toString());
        // Coordinates start blank; they are only read when the chosen id names no existing point.
        campoX.setText("");
        campoY.setText("");
        campoZ.setText("");

        campoComentario.setModel(new DefaultComboBoxModel(sugerencias));
        // An empty comment is preselected so no suggestion applies unless the user picks or types
        // one.
        campoComentario.setSelectedItem("");

        SeltelorApp aplicacion = SeltelorApp.getApplication();
        JFrame ventanaPrincipal = aplicacion.getMainFrame();
        this.setLocationRelativeTo(ventanaPrincipal);

        // Modal display blocks here until dispose, which lets the caller read getRelacion right
        // after mostrar returns.
        this.setModal(true);
        this.setVisible(true);
    }

    /**
     * Linear scan by exact, case-sensitive string equality against the ids of the existing
     * relations.
     */
    private boolean yaRelacionado(String id) {
        for (RelacionConPunto r : relacionesExistentes) {
            if (r.getId().equals(id)) return true;
        }
        return false;
    }

    public RelacionConPunto getRelacion() {
        return relacion;
    }

    /**
     * On any error it shows a message and returns with the dialog still open, so the user can
     * correct the form.
     */
    @Action
    public void clicAceptar() {
        // The selected item is null when nothing is chosen, and surrounding whitespace is trimmed,
        // so ' 12 ' and '12' name the same point.
        String id = campoId.getSelectedItem() == null ? "" : campoId.getSelectedItem().toString().trim();
        if (id.isEmpty()) {
            JOptionPane.showMessageDialog(this,
                    Traductor.get("DEBE ASIGNAR UN IDENTIFICADOR"),
                    Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Refuses a second relation to a point the element already has, including a typed id that
        // was not in the list.
        if (yaRelacionado(id)) {
            JOptionPane.showMessageDialog(this,
                    Traductor.get("EL PUNTO YA HA SIDO RELACIONADO CON EL ELEMENTO."),
                    Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
            return;
        }

        Modelo modelo = SeltelorApp.getApplication().getModelo();
        Punto punto;
        // An id that names an existing point reuses that point and ignores whatever was typed in
        // the coordinate fields.
        if (modelo.existePunto(id)) {
            punto = modelo.getPunto(id);
        } else {
            // Spaces and tabs are removed and a comma becomes the decimal point, so '1 234,5'
            // becomes '1234.5'.
            String x = campoX.getText().replaceAll(" ", "").replaceAll("\t", "").replaceAll(",", ".");
            String y = campoY.getText().replaceAll(" ", "").replaceAll("\t", "").replaceAll(",", ".");
            String z = campoZ.getText().replaceAll(" ", "").replaceAll("\t", "").replaceAll(",", ".");
            // Coordinates must be all blank or all numeric: with x='3.5' and y and z blank,
            // parsing the empty y throws and the error is shown.
            if (!x.isEmpty() || !y.isEmpty() || !z.isEmpty()) {
                try {
                    // Parsed only to validate; the new Punto keeps the normalised strings, not the
                    // parsed numbers.
                    Double.parseDouble(x);
                    Double.parseDouble(y);
                    Double.parseDouble(z);
                } catch (Exception e) {
                    JOptionPane.showMessageDialog(this,
                            Traductor.get("LOS VALORES DE LAS COORDENADAS DEBEN SER TODOS NÚMEROS REALES O ESTAR TODOS EN BLANCO"),
                            Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }
            punto = new Punto(id, x, y, z);
        }

        // The comment is whatever the editable box shows, typed or chosen; dispose then releases
        // the blocked mostrar call.
        relacion = new RelacionConPunto(punto, campoComentario.getSelectedItem().toString());
        dispose();
    }

    @Action
    public void clicCancelar() {
        // Cleared explicitly so the caller sees no relation.
        relacion = null;
        dispose();
    }

    /**
     * Builds the two-column form: trailing-aligned labels on the left and stretchable fields on
     * the right, each row baseline-aligned. The buttons sit below the panel.
     */
    private void initComponents() {

        jPanel1 = new JPanel();
        etiqueta1 = new JLabel();
        etiqueta2 = new JLabel();
        etiX = new JLabel();
        etiY = new JLabel();
        etiZ = new JLabel();
        campoId = new JComboBox();
        campoX = new JTextField();
        campoY = new JTextField();
        campoZ = new JTextField();
        campoComentario = new JComboBox();
        botonCancelar = new JButton();
        botonAceptar = new JButton();

        // Closing the window disposes without setting relacion, so it acts like cancelling.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle");
        setTitle(bundle.getString("DialogoPedirRelacionConPunto.title"));
        setName("Form");

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setName("jPanel1");

        etiqueta1.setText(bundle.getString("DialogoPedirRelacionConPunto.etiqueta1.text"));
        etiqueta1.setName("etiqueta1");

        etiqueta2.setText(bundle.getString("DialogoPedirRelacionConPunto.etiqueta2.text"));
        etiqueta2.setName("etiqueta2");

        etiX.setText(bundle.getString("DialogoPedirRelacionConPunto.etiX.text"));
        etiX.setName("etiX");

        etiY.setText(bundle.getString("DialogoPedirRelacionConPunto.etiY.text"));
        etiY.setName("etiY");

        etiZ.setText(bundle.getString("DialogoPedirRelacionConPunto.etiZ.text"));
        etiZ.setName("etiZ");

        // An editable id box lets the user type an id outside the offered list; clicAceptar then
        // reuses the point if it exists or creates it.
        campoId.setEditable(true);
        campoId.setName("campoId");
        campoX.setName("campoX");
        campoY.setName("campoY");
        campoZ.setName("campoZ");

        campoComentario.setEditable(true);
        campoComentario.setName("campoComentario");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setAutoCreateGaps(true);
        jPanel1Layout.setAutoCreateContainerGaps(true);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(etiqueta1)
                    .addComponent(etiX)
                    .addComponent(etiY)
                    .addComponent(etiZ)
                    .addComponent(etiqueta2))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(campoId, 0, 154, Short.MAX_VALUE)
                    .addComponent(campoX, 0, 154, Short.MAX_VALUE)
                    .addComponent(campoY, 0, 154, Short.MAX_VALUE)
                    .addComponent(campoZ, 0, 154, Short.MAX_VALUE)
                    .addComponent(campoComentario, 0, 154, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiqueta1)
                    .addComponent(campoId, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiX)
                    .addComponent(campoX, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiY)
                    .addComponent(campoY, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiZ)
                    .addComponent(campoZ, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiqueta2)
                    .addComponent(campoComentario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // Button actions are looked up by method name in the application framework's action map,
        // so renaming clicAceptar or clicCancelar requires changing these keys too.
        ActionMap actionMap = Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoPedirRelacionConPunto.class, this);
        botonCancelar.setAction(actionMap.get("clicCancelar"));
        // Text set after setAction replaces the action's own text with the bundle string.
        botonCancelar.setText(bundle.getString("DialogoPedirRelacionConPunto.botonCancelar.text"));
        botonCancelar.setToolTipText(bundle.getString("DialogoPedirRelacionConPunto.botonCancelar.toolTipText"));
        botonCancelar.setName("botonCancelar");

        botonAceptar.setAction(actionMap.get("clicAceptar"));
        botonAceptar.setText(bundle.getString("DialogoPedirRelacionConPunto.botonAceptar.text"));
        botonAceptar.setToolTipText(bundle.getString("DialogoPedirRelacionConPunto.botonAceptar.toolTipText"));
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
    private JComboBox campoComentario;
    private JComboBox campoId;
    private JTextField campoX;
    private JTextField campoY;
    private JTextField campoZ;
    private JLabel etiqueta1;
    private JLabel etiqueta2;
    private JLabel etiX;
    private JLabel etiY;
    private JLabel etiZ;
    private JPanel jPanel1;

}
