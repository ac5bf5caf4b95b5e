/*
 * Runs a modal dialog that asks for a square name, an id picked from the model's positive ids, and
 * a comment, then builds a RelacionConCuadro from them. mostrar fills the three combo boxes from
 * the application model, choosing the comment suggestions by the element's class, and blocks while
 * the dialog is visible. clicAceptar checks the input and stores the result, while clicCancelar
 * clears it; both dispose the dialog, which lets mostrar return. The fields relacion and
 * cuadrosUsados are set by mostrar and read by the button actions, so callers read getRelacion
 * only after mostrar returns.
 */
package seltelor;

import java.awt.Font;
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

public class DialogoPedirRelacionConCuadro extends JDialog {

    /**
     * Result of the latest mostrar call; it stays null unless clicAceptar gets through both of its
     * checks.
     */
    private RelacionConCuadro relacion = null;
    /**
     * Squares the caller says are already related to the element; clicAceptar refuses any square
     * equal to one of them, and this is null until mostrar runs.
     */
    private LinkedList<Cuadro> cuadrosUsados = null;
    
    /**
     * Widgets are built once here; each mostrar call refills the combo boxes before showing the
     * dialog.
     */
    public DialogoPedirRelacionConCuadro() {
        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoCuadro.png")).getImage());
    }

	/**
	 * Only Imagen and Punto are accepted; any other class shows an error and returns without
	 * making the dialog visible, leaving relacion null.
	 */
	public void mostrar(Class clase, LinkedList<Cuadro> cuadrosUsados) {
		// Clearing first keeps a result from an earlier showing from surviving a cancel or a
		// title-bar close.
		relacion = null;
		this.cuadrosUsados = cuadrosUsados;

		Modelo modelo = SeltelorApp.getApplication().getModelo();

		campoCuadro.setModel(new DefaultComboBoxModel(modelo
				.getSugerenciasCuadro()));
		// On an editable combo an item outside the list may be selected, so the text field starts
		// blank instead of showing the first suggestion.
		campoCuadro.setSelectedItem("");

		campoUE.setModel(new DefaultComboBoxModel(modelo.getIdsPositivas()
				.toArray()));
		// Preselects the last id in the list; with an empty list the index is -1, which leaves
		// nothing selected.
		campoUE.setSelectedIndex(campoUE.getItemCount() - 1);

		Object[] sugerencias = null;
		// Compares Class objects by identity, so a subclass of Imagen or Punto falls through to
		// the error branch.
		if (clase == Imagen.class)
			sugerencias = modelo.getSugerenciasRelacionCuadroImagen();
		else if (clase == Punto.class)
			sugerencias = modelo.getSugerenciasRelacionCuadroPunto();
		else {
			JOptionPane.showMessageDialog(this,
					Traductor.get("NO ES POSIBLE RELACIONAR ESTE TIPO DE ELEMENTO CON UN CUADRO."),
					Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
			// The dialog is disposed without ever being shown, so mostrar returns at once to the
			// caller.
			dispose();
			return;
		}
		campoComentario.setModel(new DefaultComboBoxModel(sugerencias));
		campoComentario.setSelectedItem("");

		SeltelorApp aplicacion = SeltelorApp.getApplication();
		JFrame ventanaPrincipal = aplicacion.getMainFrame();
		// Centres the dialog over the application's main window.
		setLocationRelativeTo(ventanaPrincipal);

		// Being modal, setVisible blocks until dispose runs in one of the actions or the window is
		// closed, so getRelacion can be called straight after mostrar.
		setModal(true);
		setVisible(true);
	}

    /**
     * Null after a cancel, a window close, an unsupported class, or any showing in which
     * clicAceptar never succeeded.
     */
    public RelacionConCuadro getRelacion() {
        return relacion;
    }

    @Action
    public void clicAceptar() {
    	// Null means nothing selected; an empty string is the blank text mostrar sets or an empty
    	// entry. A name of only spaces passes this check.
    	if (campoCuadro.getSelectedItem() == null || campoCuadro.getSelectedItem().toString().isEmpty()) {
    		JOptionPane.showMessageDialog(this,
    				Traductor.get("DEBE PROPORCIONAR EL NOMBRE DE CUADRO, COMO A1, O A2, ETC."),
    				Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
    		// Returning without dispose keeps the dialog open so the user can correct the entry.
    		return;
    	}

    	// The Cuadro is built from the typed name and the chosen id only to test for duplicates;
    	// contains compares with Cuadro's equals.
    	Cuadro cuadroElegido = new Cuadro (campoCuadro.getSelectedItem().toString(), campoUE.getSelectedItem().toString());
    	if (cuadrosUsados.contains(cuadroElegido)) {
    		JOptionPane.showMessageDialog(this,
    				Traductor.get("EL CUADRO YA HA SIDO RELACIONADO CON EL ELEMENTO."),
    				Traductor.get("IMPOSIBLE RELACIONAR"), JOptionPane.ERROR_MESSAGE);
    		return;
    	}

    	// The comment is taken as typed and may be an empty string.
    	relacion = new RelacionConCuadro(cuadroElegido.getId(), cuadroElegido.getIdUE(), campoComentario
       			.getSelectedItem().toString());

    	// Disposing ends the modal wait in mostrar, which then returns with relacion set.
    	dispose();
    }

    @Action
    public void clicCancelar() {
    	// Keeps getRelacion null after a cancel, matching the title-bar close.
    	relacion = null;
        dispose();
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        etiqueta1 = new JLabel();
        etiqueta2 = new JLabel();
        campoCuadro = new JComboBox();
        campoComentario = new JComboBox();
        campoUE = new JComboBox();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        botonCancelar = new JButton();
        botonAceptar = new JButton();

        // A title-bar close only disposes the dialog; relacion keeps the null that mostrar set.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle");
        setTitle(bundle.getString("DialogoPedirRelacionConCuadro.title"));
        setName("Form");

        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        jPanel1.setName("jPanel1");

        etiqueta1.setText(bundle.getString("DialogoPedirRelacionConCuadro.etiqueta1.text"));
        etiqueta1.setName("etiqueta1");

        etiqueta2.setText(bundle.getString("DialogoPedirRelacionConCuadro.etiqueta2.text"));
        etiqueta2.setName("etiqueta2");

        // Editable so a square name that is not among the suggestions can be typed in.
        campoCuadro.setEditable(true);
        campoCuadro.setName("campoCuadro");

        // Editable so free comment text can be typed as well as picked from the suggestions.
        campoComentario.setEditable(true);
        campoComentario.setName("campoComentario");

        // Left non-editable, so the id must be one of the values mostrar loads from the model.
        campoUE.setName("campoUE");

        jLabel1.setText(bundle.getString("DialogoPedirRelacionConCuadro.jLabel1.text"));
        jLabel1.setName("jLabel1");

        jLabel2.setFont(new Font("Tahoma", Font.ITALIC, 13));
        jLabel2.setText(bundle.getString("DialogoPedirRelacionConCuadro.jLabel2.text"));
        jLabel2.setName("jLabel2");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(23, 23, 23)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(etiqueta1)
                            .addComponent(jLabel1))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(campoUE, 0, 185, Short.MAX_VALUE)
                            .addComponent(campoCuadro, 0, 185, Short.MAX_VALUE)))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(etiqueta2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(campoComentario, 0, 185, Short.MAX_VALUE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel2)))
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(etiqueta1)
                    .addComponent(campoCuadro, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(campoUE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(campoComentario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(etiqueta2))
                .addGap(18, 18, 18)
                .addComponent(jLabel2)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The framework's ActionMap looks up actions by method name, so the keys below must match
        // clicCancelar and clicAceptar exactly.
        ActionMap actionMap = Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoPedirRelacionConCuadro.class, this);
        botonCancelar.setAction(actionMap.get("clicCancelar"));
        // The text is set after setAction, so the bundle text replaces the name the action gave
        // the button.
        botonCancelar.setText(bundle.getString("DialogoPedirRelacionConCuadro.botonCancelar.text"));
        botonCancelar.setToolTipText(bundle.getString("DialogoPedirRelacionConCuadro.botonCancelar.toolTipText"));
        botonCancelar.setName("botonCancelar");

        botonAceptar.setAction(actionMap.get("clicAceptar"));
        botonAceptar.setText(bundle.getString("DialogoPedirRelacionConCuadro.botonAceptar.text"));
        botonAceptar.setToolTipText(bundle.getString("DialogoPedirRelacionConCuadro.botonAceptar.toolTipText"));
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

        // Sizes the dialog to the preferred sizes worked out by the two layouts.
        pack();
    }

    private JButton botonAceptar;
    private JButton botonCancelar;
    private JComboBox campoComentario;
    private JComboBox campoCuadro;
    private JComboBox campoUE;
    private JLabel etiqueta1;
    private JLabel etiqueta2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;

}
