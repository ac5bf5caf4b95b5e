/*
 * Shows a modal dialog where the user picks one kind of record related to UES rows and turns that
 * choice into an SQL condition string for the main Interfaz's filter methods. mostrar stores the
 * caller's filter in filtrando and filtro, resets the comment controls and blocks while the dialog
 * is visible. The radio-button listeners leave only the clicked option selected and load comment
 * suggestions from Modelo for the four relation kinds that have a Comentario column. aceptar hands
 * off to one mostrar* builder, which joins the optional comment restriction from
 * getRestriccionComentario with the stored filtro into an "Id IN (SELECT ...)" or "UE IN (SELECT
 * ...)" subquery. mostrar must run before aceptar, because the builders read filtrando and filtro.
 */
package seltelor;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;

public class DialogoVerRelacionadosUE extends javax.swing.JDialog {

    /**
     * Is true only when mostrar received a filtro that is not blank. It decides whether filtro is
     * appended to the subqueries and whether the comment restriction starts with AND or WHERE.
     */
    private Boolean filtrando;
    /**
     * An SQL condition on UES columns, pasted as is into the subqueries when filtrando is true.
     */
    private String filtro;
    private javax.swing.JButton botonAceptar;
    private javax.swing.JButton botonCancelar;
    /**
     * An editable combo whose selected item, turned into a string, is the comment value. Each
     * option's listener replaces its model, so the suggestions always belong to the current
     * option.
     */
    private javax.swing.JComboBox campoComentario;
    private javax.swing.JRadioButton casillaVerImagenesCuboRelacionadas;
    private javax.swing.JRadioButton casillaVerImagenesRelacionadas;
    private javax.swing.JRadioButton casillaVerMuestrasRelacionadas;
    private javax.swing.JRadioButton casillaVerPuntosCuboRelacionados;
    private javax.swing.JRadioButton casillaVerPuntosRelacionados;
    private javax.swing.JRadioButton casillaVerRestosRelacionados;
    private javax.swing.JSeparator jSeparator1;
    /**
     * Indices 0 to 4 match the cases in getRestriccionComentario. Index 0 means no comment
     * condition and keeps campoComentario disabled.
     */
    private javax.swing.JComboBox selectorRestriccionComentario;

    /**
     * Builds the components, sets the window icon and wires one listener per radio button plus one
     * for the restriction selector.
     */
    public DialogoVerRelacionadosUE() {
        initComponents();
        this.setIconImage(new javax.swing.ImageIcon(this.getClass().getResource("/seltelor/resources/iconos/iconoAplicacion.png")).getImage());
        // Restos and muestras get an empty suggestion model because their builders never use the
        // comment restriction.
        casillaVerRestosRelacionados.addActionListener(new java.awt.event.ActionListener() {

            @Override
            @Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // The six buttons share no ButtonGroup, so only one stays selected by clearing all
                // of them and then reselecting the clicked one. Reselecting also undoes the
                // toggle-off that happens when the already selected button is clicked again.
                desactivarCasillas();
                casillaVerRestosRelacionados.setSelected(true);
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel());
                // Blanks the field so a value typed for the previous option does not carry over
                // into the new query.
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerMuestrasRelacionadas.addActionListener(new java.awt.event.ActionListener() {

            @Override
            @Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                desactivarCasillas();
                casillaVerMuestrasRelacionadas.setSelected(true);
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel());
                campoComentario.setSelectedItem("");
            }
        });

        casillaVerImagenesRelacionadas.addActionListener(new java.awt.event.ActionListener() {
            @Override
            @Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                desactivarCasillas();
                casillaVerImagenesRelacionadas.setSelected(true);
                // Suggestions for UE-image relations fill the drop-down. The field stays editable,
                // so free text can still be typed.
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionUEImagen();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosRelacionados.addActionListener(new java.awt.event.ActionListener() {

            @Override
            @Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosRelacionados.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionUEPunto();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });

        // Relations through CUADRO have their own suggestion lists, separate from the direct UE
        // ones above.
        casillaVerImagenesCuboRelacionadas.addActionListener(new java.awt.event.ActionListener() {
            @Override
            @Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                desactivarCasillas();
                casillaVerImagenesCuboRelacionadas.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionCuadroImagen();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosCuboRelacionados.addActionListener(new java.awt.event.ActionListener() {

            @Override
            @Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosCuboRelacionados.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionCuadroPunto();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });

        // Enables or disables the comment field whenever the restriction kind changes.
        selectorRestriccionComentario.addActionListener(new java.awt.event.ActionListener() {

            @Override
            @Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                actualizarRestriccionComentarioRelacion();
            }
        });
    }

    /**
     * Clears all six options. Callers must then select exactly one, or aceptar will find nothing
     * to run.
     */
    private void desactivarCasillas() {
        casillaVerRestosRelacionados.setSelected(false);
        casillaVerMuestrasRelacionadas.setSelected(false);
        casillaVerImagenesRelacionadas.setSelected(false);
        casillaVerPuntosRelacionados.setSelected(false);
        casillaVerImagenesCuboRelacionadas.setSelected(false);
        casillaVerPuntosCuboRelacionados.setSelected(false);
    }

    /**
     * Index 0 ("Con cualquier descripción") disables the field and blanks it because no comment
     * condition applies. Every other index lets the user type or pick a value.
     */
    private void actualizarRestriccionComentarioRelacion() {
        if (selectorRestriccionComentario.getSelectedIndex() == 0) {
            campoComentario.setEnabled(false);
            campoComentario.setSelectedItem("");
        } else {
            campoComentario.setEnabled(true);
        }
    }

    /**
     * A filtro that is null, "" or only spaces (for example "   ") forces filtrando to false even
     * when the caller passed true. This keeps the builders from appending an empty condition after
     * AND.
     */
    public void mostrar(Boolean filtrando, String filtro) {

        this.filtrando = filtrando;
        this.filtro = filtro;
        if (filtro == null || filtro.isEmpty() || filtro.matches("[ ]+")) {
            this.filtrando = false;
        }
        // The next three lines put the comment controls back into the "any description" state on
        // each showing, whatever was left from an earlier use.
        selectorRestriccionComentario.setSelectedIndex(0);
        campoComentario.setEditable(true);
        campoComentario.setEnabled(false);
        campoComentario.setSelectedItem("");

        SeltelorApp aplicacion = SeltelorApp.getApplication();
        javax.swing.JFrame mainFrame = aplicacion.getMainFrame();
        setLocationRelativeTo(mainFrame);
        // Modal is set before setVisible, so this call blocks until aceptar or cancelar disposes
        // the dialog.
        setModal(true);
        setVisible(true);
    }

    /**
     * Builds the comment condition. Index 0 returns "" with no prefix, whatever filtrando is. With
     * index 3 and value a'b, the result is "WHERE Comentario LIKE '%a''b%'" when not filtering, or
     * the same text starting with "AND " when filtering.
     */
    private String getRestriccionComentario() {
        String restriccion = null;
        // Las comillas simples se duplican para no romper el literal SQL
        String valor = campoComentario.getSelectedItem().toString().replace("'", "''");
        switch (selectorRestriccionComentario.getSelectedIndex()) {
            case 0:
                return "";
            case 1:
                restriccion = "Comentario='" + valor + "'";
                break;
            case 2:
                restriccion = "Comentario!='" + valor + "'";
                break;
            case 3:
                restriccion = "Comentario LIKE '%" + valor + "%'";
                break;
            case 4:
                restriccion = "Comentario NOT LIKE '%" + valor + "%'";
                break;
        }

        // The filtered subqueries already hold "WHERE Id=IdUE", so the condition must join with
        // AND there. The unfiltered ones have no WHERE, so they need one.
        if (filtrando) {
            return "AND " + restriccion;
        } else {
            return "WHERE " + restriccion;
        }
    }

    /**
     * Limits restos to UE values found in UES, narrowed by filtro when filtering. No comment
     * restriction applies.
     */
    private void mostrarRestosRelacionados() {
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        if (!filtrando) {
            vista.filtrarRestos(" UE IN (SELECT Id FROM UES)");
        } else {
            vista.filtrarRestos(" UE IN (SELECT Id FROM UES WHERE " + filtro + ")");
        }
        // Closes the dialog once the filter has been handed to the Interfaz.
        dispose();

    }

    /**
     * Same shape as the restos case, but filters muestras.
     */
    private void mostrarMuestrasRelacionadas() {
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        if (!filtrando) {
            vista.filtrarMuestras(" UE IN (SELECT Id FROM UES)");
        } else {
            vista.filtrarMuestras(" UE IN (SELECT Id FROM UES WHERE " + filtro + ")");
        }
        dispose();
    }

    /**
     * Unfiltered with index 1 and value x, this gives " Id IN (SELECT IdImagen FROM UEtieneIMAGEN
     * WHERE Comentario='x')". Filtered, it joins UES on Id=IdUE and appends the "AND ..."
     * restriction and then "AND filtro". With index 0 the restriction is "", so only the join and
     * filtro remain.
     */
    private void mostrarImagenesRelacionadas() {
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();

        String restriccion = getRestriccionComentario();

        if (!filtrando) {
            vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM UEtieneIMAGEN " + restriccion + ")");
        } else {
            vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM UEtieneIMAGEN,UES "
                    + " WHERE Id=IdUE " + restriccion + " AND " + filtro + ")");
        }
        dispose();
    }

    /**
     * Same construction as the image case, using UEtienePUNTO and sending the result to
     * filtrarPuntos.
     */
    private void mostrarPuntosRelacionados() {
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();

        String restriccion = getRestriccionComentario();

        if (!filtrando) {
            vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM UEtienePUNTO " + restriccion + ")");
        } else {
            vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM UEtienePUNTO,UES "
                    + " WHERE Id=IdUE " + restriccion + " AND " + filtro + ")");
        }
        dispose();
    }

    /**
     * Uses IMAGENtieneCUADRO and otherwise builds the subquery the same way, joining UES on
     * Id=IdUE when filtering.
     */
    private void mostrarImagenesCuboRelacionadas() {
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();

        String restriccion = getRestriccionComentario();

        if (!filtrando) {
            vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM IMAGENtieneCUADRO " + restriccion + ")");
        } else {
            vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM IMAGENtieneCUADRO,UES "
                    + " WHERE Id=IdUE " + restriccion + " AND " + filtro + ")");
        }
        dispose();
    }

    /**
     * Uses CUADROtienePUNTO and otherwise builds the subquery the same way as the other point
     * case.
     */
    private void mostrarPuntosCuboRelacionados() {
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();

        String restriccion = getRestriccionComentario();

        if (!filtrando) {
            vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM CUADROtienePUNTO " + restriccion + ")");
        } else {
            vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM CUADROtienePUNTO,UES "
                    + " WHERE Id=IdUE " + restriccion + " AND " + filtro + ")");
        }
        dispose();
    }

    /**
     * Bound to botonAceptar through the ActionMap key "aceptar". It checks the options in a fixed
     * order and runs the builder for the first one selected. If none is selected, nothing is
     * filtered and the dialog just closes.
     */
    @Action
    public void aceptar() {
        if (casillaVerRestosRelacionados.isSelected()) {
            mostrarRestosRelacionados();
        } else if (casillaVerMuestrasRelacionadas.isSelected()) {
            mostrarMuestrasRelacionadas();
        } else if (casillaVerImagenesRelacionadas.isSelected()) {
            mostrarImagenesRelacionadas();
        } else if (casillaVerPuntosRelacionados.isSelected()) {
            mostrarPuntosRelacionados();
        } else if (casillaVerImagenesCuboRelacionadas.isSelected()) {
            mostrarImagenesCuboRelacionadas();
        } else if (casillaVerPuntosCuboRelacionados.isSelected()) {
            mostrarPuntosCuboRelacionados();
        }
        dispose();
    }

    /**
     * Bound to botonCancelar. It closes the dialog without calling any Interfaz filter.
     */
    @Action
    public void cancelar() {
        dispose();
    }

    private void initComponents() {

        selectorRestriccionComentario = new javax.swing.JComboBox();
        botonCancelar = new javax.swing.JButton();
        botonAceptar = new javax.swing.JButton();
        casillaVerPuntosRelacionados = new javax.swing.JRadioButton();
        casillaVerImagenesRelacionadas = new javax.swing.JRadioButton();
        casillaVerRestosRelacionados = new javax.swing.JRadioButton();
        jSeparator1 = new javax.swing.JSeparator();
        campoComentario = new javax.swing.JComboBox();
        casillaVerPuntosCuboRelacionados = new javax.swing.JRadioButton();
        casillaVerImagenesCuboRelacionadas = new javax.swing.JRadioButton();
        casillaVerMuestrasRelacionadas = new javax.swing.JRadioButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("seltelor/Bundle");
        setTitle(bundle.getString("DialogoVerRelacionadosUE.title"));
        setName("Form");
        setResizable(false);

        // The order of these five entries must match the switch cases in getRestriccionComentario,
        // since that method works by index.
        selectorRestriccionComentario.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Con cualquier descripción", "La descripción  es igual a", "La descripción es distinta de", "La descripción contiene", "La descripción no contiene"}));
        selectorRestriccionComentario.setName("selectorRestriccionComentario");

        // The Swing Application Framework builds this ActionMap from the @Action methods of this
        // instance. The keys "cancelar" and "aceptar" are the method names.
        ActionMap actionMap = Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoVerRelacionadosUE.class, this);
        botonCancelar.setAction(actionMap.get("cancelar"));
        // setText comes after setAction because setAction copies the action's own properties,
        // including its text, onto the button. Doing it the other way round would lose the bundle
        // text.
        botonCancelar.setText(bundle.getString("DialogoVerRelacionadosUE.botonCancelar.text"));
        botonCancelar.setToolTipText(bundle.getString("DialogoVerRelacionadosUE.botonCancelar.toolTipText"));
        botonCancelar.setName("botonCancelar");

        botonAceptar.setAction(actionMap.get("aceptar"));
        botonAceptar.setText(bundle.getString("DialogoVerRelacionadosUE.botonAceptar.text"));
        botonAceptar.setToolTipText(bundle.getString("DialogoVerRelacionadosUE.botonAceptar.toolTipText"));
        botonAceptar.setName("botonAceptar");

        casillaVerPuntosRelacionados.setText(bundle.getString("DialogoVerRelacionadosUE.casillaVerPuntosRelacionados.text"));
        casillaVerPuntosRelacionados.setName("casillaVerPuntosRelacionados");

        casillaVerImagenesRelacionadas.setText(bundle.getString("DialogoVerRelacionadosUE.casillaVerImagenesRelacionadas.text"));
        casillaVerImagenesRelacionadas.setName("casillaVerImagenesRelacionadas");

        // Restos is selected from the start, so aceptar has an option to run even if the user
        // clicks nothing.
        casillaVerRestosRelacionados.setSelected(true);
        casillaVerRestosRelacionados.setText(bundle.getString("DialogoVerRelacionadosUE.casillaVerRestosRelacionados.text"));
        casillaVerRestosRelacionados.setName("casillaVerRestosRelacionados");

        jSeparator1.setName("jSeparator1");

        // Editable so the user can type a comment that is not among the suggestions.
        campoComentario.setEditable(true);
        campoComentario.setName("campoComentario");

        casillaVerPuntosCuboRelacionados.setText(bundle.getString("DialogoVerRelacionadosUE.casillaVerPuntosCuboRelacionados.text"));
        casillaVerPuntosCuboRelacionados.setName("casillaVerPuntosCuboRelacionados");

        casillaVerImagenesCuboRelacionadas.setText(bundle.getString("DialogoVerRelacionadosUE.casillaVerImagenesCuboRelacionadas.text"));
        casillaVerImagenesCuboRelacionadas.setName("casillaVerImagenesCuboRelacionadas");

        casillaVerMuestrasRelacionadas.setText(bundle.getString("DialogoVerRelacionadosUE.casillaVerMuestrasRelacionadas.text"));
        casillaVerMuestrasRelacionadas.setName("casillaVerMuestrasRelacionadas");

        // Stacks the six options, the restriction selector, the comment field, the separator and
        // the button row top to bottom. The buttons sit right-aligned on one baseline.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(casillaVerRestosRelacionados)
                .addComponent(casillaVerMuestrasRelacionadas)
                .addComponent(casillaVerImagenesRelacionadas)
                .addComponent(casillaVerPuntosRelacionados)
                .addComponent(casillaVerImagenesCuboRelacionadas)
                .addComponent(casillaVerPuntosCuboRelacionados)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(botonAceptar, GroupLayout.DEFAULT_SIZE, 85, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonCancelar, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))
                .addComponent(jSeparator1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 192, Short.MAX_VALUE)
                .addComponent(selectorRestriccionComentario, GroupLayout.Alignment.TRAILING, 0, 192, Short.MAX_VALUE)
                .addComponent(campoComentario, 0, 192, Short.MAX_VALUE))
                .addContainerGap())
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(casillaVerRestosRelacionados)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(casillaVerMuestrasRelacionadas)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(casillaVerImagenesRelacionadas)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(casillaVerPuntosRelacionados)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(casillaVerImagenesCuboRelacionadas)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(casillaVerPuntosCuboRelacionados)
                .addGap(18, 18, 18)
                .addComponent(selectorRestriccionComentario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(campoComentario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(botonCancelar)
                .addComponent(botonAceptar))
                .addContainerGap())
                );

        // Sizes the dialog to its preferred layout. Since it is not resizable, this is its final
        // size.
        pack();
    }

}
