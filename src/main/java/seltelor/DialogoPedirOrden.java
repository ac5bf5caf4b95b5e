/*
 * A modal Swing dialog asks the user which field to sort a list of records by and in which
 * direction, and turns the answer into an SQL ordering fragment. The constructor fills the combo
 * box with translated labels chosen by the record class it receives. The caller then calls
 * mostrar, which blocks until one of the two button actions disposes the dialog, and reads the
 * result with getOrden. Each action maps the selected label back to a column name through
 * traducirCampo and, for descending order, appends " DESC". resetear restores the first entry and
 * the default "Id" value, so a dialog that is shown again starts from the default.
 */
package seltelor;

import javax.swing.ImageIcon;
import javax.swing.JDialog;

import org.jdesktop.application.Action;

/**
 *
 * Diálogo usado para pedir al usuario el campo y tipo de orden
 */
public class DialogoPedirOrden extends JDialog {

    /**
     * Only ascendente and descendente assign this field. Closing the window from the title bar
     * therefore leaves the last value in place, which is "Id" if neither button was ever pressed.
     */
    private String orden = "Id"; /* Orden grupo SQL, ya traducida y lista
    para añadir imprimir etc...*/
    private Class clase = null;

    /**
     * The clase argument picks both the window title and the list of field labels. It is compared
     * by identity against five classes, so any other class leaves the title unset and the combo
     * box empty.
     */
    public DialogoPedirOrden(Class clase) {
        super();
        // Must run first, because it creates selectorCampo and the buttons that the rest of the
        // constructor configures.
        initComponents();

        // Guardamos la clase de la que es diálogo
        this.clase = clase;

        // Cargado icono
        this.setIconImage(new ImageIcon(this.getClass().getResource(
                "/seltelor/resources/iconos/iconoAplicacion.png")).getImage());
        
        // Botón por defecto
        this.getRootPane().setDefaultButton(botonAscendente);

        // En función del tipo de datos se añaden campos..
        if (clase == UE.class) {
            // Each label is the translator's text for a key, and traducirCampo looks up the same
            // keys again to map the chosen label back to a column. A label added here needs a
            // matching branch there, or the label itself is passed through as the column name.
            this.setTitle(Traductor.get("ORDENAR UES"));
            // The first entry in every branch is the identifier, which is the entry resetear
            // selects with index 0.
            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("FECHA"));
            selectorCampo.addItem(Traductor.get("RESPONSABLE"));
            selectorCampo.addItem(Traductor.get("CATA"));
            selectorCampo.addItem(Traductor.get("ÁREA"));
            selectorCampo.addItem(Traductor.get("SECTOR"));
            selectorCampo.addItem(Traductor.get("TIPO"));
            selectorCampo.addItem(Traductor.get("SUBTIPO"));
            selectorCampo.addItem(Traductor.get("BUZAMIENTO"));
            selectorCampo.addItem(Traductor.get("ANTRÓPICA"));
            selectorCampo.addItem(Traductor.get("OBSERVACIONES"));
            selectorCampo.addItem(Traductor.get("INTERPRETACIÓN"));
            selectorCampo.addItem(Traductor.get("MATERIALES"));
        } else if (clase == Resto.class) {
            // Restos add UE, CUADRO, ORIENTACIÓN, ALTERACIONES, ESTADO and SIGLA to the common
            // identifier, date and responsible fields.
            this.setTitle(Traductor.get("ORDENAR RESTOS"));
            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("FECHA"));
            selectorCampo.addItem(Traductor.get("RESPONSABLE"));
            selectorCampo.addItem(Traductor.get("UE"));
            selectorCampo.addItem(Traductor.get("CUADRO"));
            selectorCampo.addItem(Traductor.get("TIPO"));
            selectorCampo.addItem(Traductor.get("SUBTIPO"));
            selectorCampo.addItem(Traductor.get("ORIENTACIÓN"));
            selectorCampo.addItem(Traductor.get("BUZAMIENTO"));
            selectorCampo.addItem(Traductor.get("ALTERACIONES"));
            selectorCampo.addItem(Traductor.get("ESTADO"));
            selectorCampo.addItem(Traductor.get("SIGLA"));
            selectorCampo.addItem(Traductor.get("OBSERVACIONES"));
            selectorCampo.addItem(Traductor.get("INTERPRETACIÓN"));
        } else if (clase == Muestra.class) {
            // The order of addItem calls is the order shown to the user; traducirCampo matches by
            // text, not by position.
            this.setTitle(Traductor.get("ORDENAR MUESTRAS"));
            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("FECHA"));
            selectorCampo.addItem(Traductor.get("RESPONSABLE"));
            selectorCampo.addItem(Traductor.get("UE"));
            selectorCampo.addItem(Traductor.get("CUADRO"));
            selectorCampo.addItem(Traductor.get("TIPO"));
            selectorCampo.addItem(Traductor.get("SUBTIPO"));
            selectorCampo.addItem(Traductor.get("ALTERACIONES"));
            selectorCampo.addItem(Traductor.get("ESTADO"));
            selectorCampo.addItem(Traductor.get("PESO"));
            selectorCampo.addItem(Traductor.get("OBSERVACIONES"));
        } else if (clase == Imagen.class) {
            this.setTitle(Traductor.get("ORDENAR IMÁGENES"));
            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("FECHA"));
            selectorCampo.addItem(Traductor.get("RESPONSABLE"));
            selectorCampo.addItem(Traductor.get("TIPO"));
            selectorCampo.addItem(Traductor.get("SUBTIPO"));
            selectorCampo.addItem(Traductor.get("INSTRUMENTO"));
            selectorCampo.addItem(Traductor.get("ORIENTACIÓN"));
            selectorCampo.addItem(Traductor.get("OBSERVACIONES"));
        } else if (clase == Punto.class) {
            // Points offer only the identifier and the three coordinates. X, Y and Z still go
            // through Traductor so their labels match the comparisons in traducirCampo.
            this.setTitle(Traductor.get("ORDENAR PUNTOS"));
            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("X"));
            selectorCampo.addItem(Traductor.get("Y"));
            selectorCampo.addItem(Traductor.get("Z"));
        }
    }

    /**
     * Resetea los campos
     */
    public void resetear() {
        // Index 0 is the identifier in every list the constructor builds. On an empty combo box,
        // JComboBox rejects this index with an IllegalArgumentException.
        selectorCampo.setSelectedIndex(0);
        // Restores the same default as the field initialiser, so getOrden returns "Id" if the
        // dialog is then closed without pressing a button.
        this.orden = "Id";
        // The selected flags only record the last chosen direction; the actions below read the
        // combo box, not these flags.
        botonAscendente.setSelected(true);
        botonDescendente.setSelected(false);
    }

    /**
     * Muestra el diálogo
     */
    public void mostrar() {
        // Lo posicionamos al centro.
        this.setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame());
        // Esto es modal
        this.setModal(true);
        // Y ahora visible!
        this.setVisible(true);
    }

    /**
     * Método que retorna el orden traducido listo para añadir a la consulta
     */
    public String getOrden() {
        // Holds a bare column name for ascending order, such as "FECHA", or the column followed by
        // " DESC", such as "FECHA DESC". It is updated before mostrar returns, because both
        // actions assign it just before disposing the dialog.
        return orden;
    }

    /**
     * Método para saber el identificador del campo
     */
    private String traducirCampo(String nombre) {

        // Tabla UE
        if (clase == UE.class) {
            // Branches are tried in order and the first key whose translated text equals the label
            // wins. If two keys translated to the same text, the earlier column would be returned.
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            } else if (nombre.equals(Traductor.get("FECHA"))) {
                return "FECHA";
            } else if (nombre.equals(Traductor.get("RESPONSABLE"))) {
                return "RESPONSABLE";
            } else if (nombre.equals(Traductor.get("CATA"))) {
                return "CATA";
            } else if (nombre.equals(Traductor.get("ÁREA"))) {
                // Accented labels map to column names without the accent, as ÁREA gives AREA here.
                return "AREA";
            } else if (nombre.equals(Traductor.get("SECTOR"))) {
                return "SECTOR";
            } else if (nombre.equals(Traductor.get("TIPO"))) {
                return "TIPO";
            } else if (nombre.equals(Traductor.get("SUBTIPO"))) {
                return "SUBTIPO";
            } else if (nombre.equals(Traductor.get("ORIENTACIÓN"))) {
                return "ORIENTACION";
            } else if (nombre.equals(Traductor.get("BUZAMIENTO"))) {
                return "BUZAMIENTO";
            } else if (nombre.equals(Traductor.get("ANTRÓPICA"))) {
                return "ANTROPICA";
            } else if (nombre.equals(Traductor.get("OBSERVACIONES"))) {
                return "OBSERVACIONES";
            } else if (nombre.equals(Traductor.get("INTERPRETACIÓN"))) {
                return "INTERPRETACION";
            } else if (nombre.equals(Traductor.get("MATERIALES"))) {
                return "MATERIALES";
            }
        } // Tabla Resto
        else if (clase == Resto.class) {
            // The only callers pass the text from selectorCampo, so only the labels the
            // constructor offered for this class can reach each table's chain.
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            } else if (nombre.equals(Traductor.get("FECHA"))) {
                return "FECHA";
            } else if (nombre.equals(Traductor.get("RESPONSABLE"))) {
                return "RESPONSABLE";
            } else if (nombre.equals(Traductor.get("UE"))) {
                return "UE";
            } else if (nombre.equals(Traductor.get("CUADRO"))) {
                return "Cuadro";
            } else if (nombre.equals(Traductor.get("TIPO"))) {
                return "TIPO";
            } else if (nombre.equals(Traductor.get("SUBTIPO"))) {
                return "SUBTIPO";
            } else if (nombre.equals(Traductor.get("ORIENTACIÓN"))) {
                return "Orientacion";
            } else if (nombre.equals(Traductor.get("BUZAMIENTO"))) {
                return "BUZAMIENTO";
            } else if (nombre.equals(Traductor.get("ALTERACIONES"))) {
                return "ALTERACIONES";
            } else if (nombre.equals(Traductor.get("ESTADO"))) {
                return "ESTADO";
            } else if (nombre.equals(Traductor.get("SIGLA"))) {
                return "SIGLA";
            } else if (nombre.equals(Traductor.get("OBSERVACIONES"))) {
                return "OBSERVACIONES";
            } else if (nombre.equals(Traductor.get("INTERPRETACIÓN"))) {
                return "INTERPRETACION";
            }
        } // Tabla Muestra
        else if (clase == Muestra.class) {
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            } else if (nombre.equals(Traductor.get("FECHA"))) {
                return "FECHA";
            } else if (nombre.equals(Traductor.get("RESPONSABLE"))) {
                return "RESPONSABLE";
            } else if (nombre.equals(Traductor.get("UE"))) {
                return "UE";
            } else if (nombre.equals(Traductor.get("CUADRO"))) {
                return "CUADRO";
            } else if (nombre.equals(Traductor.get("TIPO"))) {
                return "TIPO";
            } else if (nombre.equals(Traductor.get("SUBTIPO"))) {
                return "SUBTIPO";
            } else if (nombre.equals(Traductor.get("ALTERACIONES"))) {
                return "ALTERACIONES";
            } else if (nombre.equals(Traductor.get("ESTADO"))) {
                return "ESTADO";
            } else if (nombre.equals(Traductor.get("PESO"))) {
                return "PESO";
            } else if (nombre.equals(Traductor.get("OBSERVACIONES"))) {
                return "OBSERVACIONES";
            }
        } // Tabla Imagen
        else if (clase == Imagen.class) {
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            } else if (nombre.equals(Traductor.get("FECHA"))) {
                return "FECHA";
            } else if (nombre.equals(Traductor.get("RESPONSABLE"))) {
                return "RESPONSABLE";
            } else if (nombre.equals(Traductor.get("TIPO"))) {
                return "TIPO";
            } else if (nombre.equals(Traductor.get("SUBTIPO"))) {
                return "SUBTIPO";
            } else if (nombre.equals(Traductor.get("ORIENTACIÓN"))) {
                return "ORIENTACION";
            } else if (nombre.equals(Traductor.get("INSTRUMENTO"))) {
                return "INSTRUMENTO";
            } else if (nombre.equals(Traductor.get("OBSERVACIONES"))) {
                return "OBSERVACIONES";
            }
        } // Tabla Punto
        else if (clase == Punto.class) {
            // Coordinates map straight to the X, Y and Z columns.
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            } else if (nombre.equals(Traductor.get("X"))) {
                return "X";
            } else if (nombre.equals(Traductor.get("Y"))) {
                return "Y";
            } else if (nombre.equals(Traductor.get("Z"))) {
                return "Z";
            }
        }
        // Fallback when no branch matched, including any clase outside the five handled types. The
        // displayed label itself becomes the column name, accents and spaces included.
        return nombre;
    }

    /**
     * Pone orden ascendente
     */
    @Action
    public void ascendente() {
        // Reads the label at the moment the button is pressed. getSelectedItem returns null when
        // the combo box has no entries, so this line needs at least one item.
        String nombre = selectorCampo.getSelectedItem().toString();
        // Ascending is the SQL default, so the column name is stored with no direction keyword.
        orden = traducirCampo(nombre);
        this.botonAscendente.setSelected(true);
        this.botonDescendente.setSelected(false);
        // dispose hides the modal dialog, which lets the blocked setVisible call in mostrar return
        // so the caller can read getOrden.
        this.dispose();
    }

    /**
     * Pone orden descendente
     */
    @Action
    public void descendente() {
        String nombre = selectorCampo.getSelectedItem().toString();
        // Example: in a Resto dialog with CUADRO selected, traducirCampo returns "Cuadro" and the
        // field becomes "Cuadro DESC". The leading space keeps the keyword apart from the column
        // name.
        orden = traducirCampo(nombre) + " DESC";
        this.botonAscendente.setSelected(false);
        this.botonDescendente.setSelected(true);
        // Closes the dialog only after orden is set, so the caller never sees a half-updated
        // value.
        this.dispose();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated by the form editor. It creates the components that the constructor fills and
        // the actions read, so they exist before either uses them.
        botonAscendente = new javax.swing.JButton();
        botonDescendente = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        etiqueta = new javax.swing.JLabel();
        selectorCampo = new javax.swing.JComboBox<>();

        // Closing from the title bar disposes the dialog without running either action, which
        // leaves orden unchanged.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N
        setResizable(false);

        // Gets the application framework's action map for this class, where the @Action methods
        // are registered by name. The strings "ascendente" and "descendente" below must match
        // those method names for the buttons to run them.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoPedirOrden.class, this);
        botonAscendente.setAction(actionMap.get("ascendente")); // NOI18N
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        // Setting the text after setAction replaces the label supplied by the action with the one
        // from the seltelor/Bundle resource bundle.
        botonAscendente.setText(bundle.getString("DialogoPedirOrden.botonAscendente.text")); // NOI18N
        botonAscendente.setToolTipText(bundle.getString("DialogoPedirOrden.botonAscendente.toolTipText")); // NOI18N
        botonAscendente.setName("botonAscendente"); // NOI18N

        // Same binding as the ascending button, here to the descendente action.
        botonDescendente.setAction(actionMap.get("descendente")); // NOI18N
        botonDescendente.setText(bundle.getString("DialogoPedirOrden.botonDescendente.text")); // NOI18N
        botonDescendente.setToolTipText(bundle.getString("DialogoPedirOrden.botonDescendente.toolTipText")); // NOI18N
        botonDescendente.setName("botonDescendente"); // NOI18N

        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        jPanel1.setName("jPanel1"); // NOI18N

        etiqueta.setText(bundle.getString("DialogoPedirOrden.etiqueta.text")); // NOI18N
        etiqueta.setName("etiqueta"); // NOI18N

        // A fixed 14-point plain font keeps the translated labels readable whatever the look and
        // feel's default font is.
        selectorCampo.setFont(new java.awt.Font("Tahoma", java.awt.Font.PLAIN, 14));
        selectorCampo.setToolTipText(bundle.getString("DialogoPedirOrden.selectorCampo.toolTipText")); // NOI18N
        selectorCampo.setName("selectorCampo"); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // The combo box may shrink to 0, prefers 168 pixels and can grow without limit as the
        // panel widens, while the label keeps its natural width.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiqueta)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(selectorCampo, 0, 168, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The combo box is held at a fixed height of 25 and aligned on the label's baseline; the
        // trailing gap absorbs any extra height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(etiqueta)
                    .addComponent(selectorCampo, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The panel spans the full width, and the two buttons share one row beneath it with
        // preferred widths of 135 and 134, each able to stretch.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(botonAscendente, javax.swing.GroupLayout.DEFAULT_SIZE, 135, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonDescendente, javax.swing.GroupLayout.DEFAULT_SIZE, 134, Short.MAX_VALUE)))
                .addContainerGap())
        );
        // Vertically, the panel comes first and can grow, then an unrelated-sized gap, then the
        // buttons aligned on their text baselines.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonAscendente)
                    .addComponent(botonDescendente))
                .addContainerGap())
        );

        // pack sizes the dialog to these preferred sizes, and setResizable(false) above keeps it
        // at that size.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonAscendente;
    /**
     * Bound to descendente. The constructor makes botonAscendente the default button, so pressing
     * Enter sorts ascending, not through this one.
     */
    private javax.swing.JButton botonDescendente;
    /**
     * Shows the prompt text from the resource bundle beside the combo box.
     */
    private javax.swing.JLabel etiqueta;
    /**
     * Bordered container that groups the label and combo box above the buttons.
     */
    private javax.swing.JPanel jPanel1;
    /**
     * Holds the translated labels as strings; its selected text is the only input to
     * traducirCampo.
     */
    private javax.swing.JComboBox<String> selectorCampo;
    // End of variables declaration//GEN-END:variables
}
