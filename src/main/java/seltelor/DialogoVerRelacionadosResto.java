/*
 * Modal dialog that takes an optional SQL condition already applied to the RESTOS table and lets
 * the user choose one kind of related record (UEs, images, points, or images and points reached
 * through a cuadro), plus an optional test on the relation's Comentario column. It then builds an
 * "Id IN (SELECT ...)" subquery and hands it to the application's Interfaz, which refilters the
 * view. The caller runs mostrar, which stores the filter, resets the controls and blocks while the
 * dialog is shown. The aceptar action reads the selected radio button, composes the clause through
 * getRestriccionComentario and the matching mostrar... method, and closes the dialog. Constructor
 * listeners keep the radio buttons exclusive and reload the comment combo's suggestions.
 */
package seltelor;

import java.util.ResourceBundle;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.jdesktop.application.Action;

public class DialogoVerRelacionadosResto extends javax.swing.JDialog {

    /**
     * True when an outer filter on RESTOS is in force; it decides whether the comment clause is
     * prefixed with AND or WHERE, and which query shape each mostrar... method builds.
     */
    private Boolean filtrando;
    /**
     * Raw SQL condition over RESTOS, pasted verbatim after WHERE or AND inside the subqueries; it
     * is only used when filtrando is true.
     */
    private String filtro;

    /**
     * initComponents must run first, because every listener below is attached to a component that
     * it creates.
     */
    public DialogoVerRelacionadosResto() {
        initComponents();

        // The icon is loaded from the classpath relative to the seltelor package resources.
        this.setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoAplicacion.png")).getImage());



        // cable de grupo de radio botones 
        // Desactivamos todas las casillas y dejamos marcada sólo la pulsada
        casillaVerUEsRelacionadas.addActionListener(new java.awt.event.ActionListener() {

            @org.jdesktop.application.Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The radio buttons are not grouped, so exclusivity is done by hand: clear all
                // five, then reselect the clicked one.
                desactivarCasillas();
                casillaVerUEsRelacionadas.setSelected(true);
                // The UE query never reads a comment restriction, so the combo gets an empty model
                // and no suggestions.
                campoComentario.setModel(new DefaultComboBoxModel());
                // Resetting to an empty string keeps getSelectedItem non-null for the toString
                // call in getRestriccionComentario.
                campoComentario.setSelectedItem("");
            }
        });

        casillaVerImagenesRelacionadas.addActionListener(new java.awt.event.ActionListener() {

            @org.jdesktop.application.Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerImagenesRelacionadas.setSelected(true);
                // Suggestions come from the shared Modelo, so each click reloads the current list
                // for the RESTOtieneIMAGEN relation.
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionRestoImagen();
//Al pasar cadenas al modelo del combobox se produce copia, no referencia
                campoComentario.setModel(new DefaultComboBoxModel(sugerencias));
                // Without this reset, the first suggestion would appear selected and be used as
                // the comment value.
                campoComentario.setSelectedItem("");
            }
        });

        casillaVerImagenesCuboRelacionadas.addActionListener(new java.awt.event.ActionListener() {

            @org.jdesktop.application.Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerImagenesCuboRelacionadas.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                // Cube images use their own suggestion list, separate from the direct image
                // relation's list.
                Object[] sugerencias = modelo.getSugerenciasRelacionCuadroImagen();
//Al pasar cadenas al modelo del combobox se produce copia, no referencia
                campoComentario.setModel(new DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });




        casillaVerPuntosRelacionados.addActionListener(new java.awt.event.ActionListener() {

            @org.jdesktop.application.Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerPuntosRelacionados.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                // Direct point relations get the point-specific suggestions.
                Object[] sugerencias = modelo.getSugerenciasRelacionRestoPunto();
//Al pasar cadenas al modelo del combobox se produce copia, no referencia
                campoComentario.setModel(new DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosCuboRelacionados.addActionListener(new java.awt.event.ActionListener() {

            @org.jdesktop.application.Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerPuntosCuboRelacionados.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                // Points reached through a cuadro get the cuadro-point suggestions.
                Object[] sugerencias = modelo.getSugerenciasRelacionCuadroPunto();
//Al pasar cadenas al modelo del combobox se produce copia, no referencia
                campoComentario.setModel(new DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });


        // cable de caja selector de condición de comentario
        selectorRestriccionComentario.addActionListener(new java.awt.event.ActionListener() {

            @org.jdesktop.application.Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                // Each change of the condition type enables or disables the free-text comment
                // field.
                actualizarRestriccionComentarioRelacion();
            }
        });

    }

    /**
     * Clears all five choices; every radio listener calls this before selecting its own button, so
     * at most one stays selected.
     */
    private void desactivarCasillas() {
        casillaVerUEsRelacionadas.setSelected(false);
        casillaVerImagenesRelacionadas.setSelected(false);
        casillaVerPuntosRelacionados.setSelected(false);
        casillaVerImagenesCuboRelacionadas.setSelected(false);
        casillaVerPuntosCuboRelacionados.setSelected(false);
    }

    private void actualizarRestriccionComentarioRelacion() {
        // Index 0 means no comment condition, so the field is locked and emptied and
        // getRestriccionComentario will return an empty clause.
        if (selectorRestriccionComentario.getSelectedIndex() == 0) { // no se pone condición de descripción para la relación
            campoComentario.setEnabled(false);
            campoComentario.setSelectedItem("");
        } else {
            campoComentario.setEnabled(true);
        }

    }

    /**
     * Blocks until the dialog is disposed, because it is made modal before setVisible. A filtro
     * that is null, empty or only spaces forces filtrando to false, whatever the caller passed.
     */
    public void mostrar(Boolean filtrando, String filtro) {

        this.filtrando = filtrando;
        this.filtro = filtro;
// Si no se está filtrando
        if (filtro == null || filtro.isEmpty() || filtro.matches("[ ]+")) {
            // Example: mostrar(true, "   ") leaves filtrando false, so the unfiltered query shapes
            // are used and filtro is never concatenated.
            this.filtrando = false;
        }
        //Inicialización de necesaria de los campos ANTES de hacerlos visibles
        // selector de restricción
        selectorRestriccionComentario.setSelectedIndex(0);
        // campo comentario
        campoComentario.setEditable(true);
        // The default selector index is 0 (no condition), so the comment field starts disabled to
        // match; actualizarRestriccionComentarioRelacion keeps the two in step from then on.
        campoComentario.setEnabled(false);
        campoComentario.setSelectedItem("");

        SeltelorApp aplicacion = SeltelorApp.getApplication();
        JFrame mainFrame = aplicacion.getMainFrame();
        // Centres the dialog on the application's main window.
        setLocationRelativeTo(mainFrame);
        setModal(true);
        setVisible(true);
    }

    /**
     * Returns an empty string for no condition; otherwise it returns a clause prefixed with WHERE
     * when there is no outer filter, or with AND when there is. Example: index 3, typed text pot's
     * rim, no filter, gives "WHERE Comentario LIKE '%pot''s rim%'".
     */
    private String getRestriccionComentario() {
        String restriccion = null;
        // Se duplican las comillas simples para que el texto no rompa la consulta SQL
        String valor = campoComentario.getSelectedItem().toString().replace("'", "''");
        // The indices follow the order of the five labels set on the selector in initComponents.
        switch (selectorRestriccionComentario.getSelectedIndex()) {
            case 0:
                //Está visible  y activo sólo campo del selector
                return "";
            case 1:
                restriccion = "Comentario='" + valor + "'";
                break;
            case 2:
                restriccion = "Comentario!='" + valor + "'";
                break;
            case 3:
                // The value is wrapped in % wildcards, so this is a "contains" test.
                restriccion = "Comentario LIKE '%" + valor + "%'";
                break;
            case 4:
                restriccion = "Comentario NOT LIKE '%" + valor + "%'";
        }
        // Observe que esta función genera la RESTRICCIÓN relativa a la hipotética
        //  filtro aplicada ANTES en las tablas originales 
        if (filtrando) {
            // With a filter, the caller already has a WHERE clause joining RESTOS, so the comment
            // test is chained with AND.
            return "AND " + restriccion;
        } else {
            return "WHERE " + restriccion;
        }
    }

    /**
     * Lists the UEs that have at least one row in RESTOS. It ignores the comment condition, which
     * is why the UE radio clears the suggestions.
     */
    private void mostrarUEsRelacionadas() {
// objeto que va a limpiar y rellenar la parte visible-vista de la aplicación
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
// Aquí se seleccionan las instancias a mostrar
        if (filtrando == false) { //No hay  filtro
            vista.filtrarUEs(" Id IN (SELECT UE FROM RESTOS)");
        } else {
            // Narrows the UEs to those whose restos satisfy the outer filter.
            vista.filtrarUEs(" Id IN (SELECT UE FROM RESTOS WHERE " + filtro + ")");
        }
        this.dispose();
    }

    private void mostrarImagenesRelacionadas() {
// objeto que va a limpiar y rellenar la parte visible-vista de la aplicación
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        // The returned clause starts with WHERE when there is no filter, so it can follow the bare
        // table name directly.
        String restriccion = getRestriccionComentario();
// Aquí se seleccionan las instancias a mostrar
        if (filtrando == false) { //No hay  filtro
            // Example: no filter and index 1 with text burnt gives " Id IN (SELECT IdImagen FROM
            // RESTOtieneIMAGEN WHERE Comentario='burnt')".
            vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM RESTOtieneIMAGEN " + restriccion + ")");
        } else {
            // RESTOS is joined on Id=IdResto so that filtro can test resto columns; the clause
            // from getRestriccionComentario begins with AND here, because filtrando is true.
            vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM RESTOtieneIMAGEN,RESTOS  WHERE Id=IdResto " + restriccion + " AND " + filtro + ")");
        }
        this.dispose();
    }

    private void mostrarImagenesCuboRelacionadas() {
// objeto que va a limpiar y rellenar la parte visible-vista de la aplicación
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        // This query always has its own WHERE for the join, so a leading WHERE from
        // getRestriccionComentario is turned into AND; an empty clause stays empty.
        restriccion = restriccion.replaceFirst("^WHERE", "AND");
// Aquí se seleccionan las instancias a mostrar
        if (filtrando == false) { //No hay  filtro
            // Images are reached through the cuadro of each resto: RESTOS.Cuadro and UE are
            // matched to IMAGENtieneCUADRO's IdCuadro and IdUE.
            vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM RESTOS,IMAGENtieneCUADRO"
                    + " WHERE Cuadro=IdCuadro AND UE=IdUE " + restriccion + ")");
        } else {
            vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM RESTOS,IMAGENtieneCUADRO"
                    + " WHERE Cuadro=IdCuadro AND UE=IdUE " + restriccion + " AND " + filtro + ")");
        }
        this.dispose();
    }

    /**
     * Same shape as mostrarImagenesRelacionadas, but over the RESTOtienePUNTO relation.
     */
    private void mostrarPuntosRelacionados() {
// objeto que va a limpiar y rellenar la parte visible-vista de la aplicación
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
// Aquí se seleccionan las instancias a mostrar
        if (filtrando == false) { //No hay  filtro
            vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM RESTOtienePUNTO " + restriccion + ")");
        } else {
            // The RESTOS join on Id=IdResto is only added when filtro needs resto columns.
            vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM RESTOtienePUNTO,RESTOS  WHERE Id=IdResto " + restriccion + " AND " + filtro + ")");
        }
        this.dispose();
    }

    private void mostrarPuntosCuboRelacionados() {
// objeto que va a limpiar y rellenar la parte visible-vista de la aplicación
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        // Same WHERE-to-AND rewrite as the cube images query, because the join below already opens
        // a WHERE.
        String restriccion = getRestriccionComentario().replaceFirst("^WHERE", "AND");

// Aquí se seleccionan las instancias a mostrar
        if (filtrando == false) { //No hay  filtro
            // Points are reached through the resto's cuadro by matching Cuadro and UE against
            // CUADROtienePUNTO.
            vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM CUADROtienePUNTO,RESTOS"
                    + " WHERE IdCuadro=Cuadro AND IdUE=UE " + restriccion + ")");
        } else {
            vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM CUADROtienePUNTO,RESTOS "
                    + " WHERE IdCuadro=Cuadro AND IdUE=UE " + restriccion + " AND " + filtro + ")");
        }
        this.dispose();
    }

    /**
     * Bound to botonAceptar through the ActionMap by its method name. The checks run in sequence,
     * but the radio listeners leave only one box selected, so one query is sent.
     */
    @Action
    public void aceptar() {
// Comprobar datos del formulario
        // las comprobaciones las hace el SGBD
//--------------------------------------------
//PROCEDEMOS MOSTRAR LO QUE SE PEDIA
        if (casillaVerUEsRelacionadas.isSelected()) {
            mostrarUEsRelacionadas();
        }
        if (casillaVerImagenesRelacionadas.isSelected()) {
            mostrarImagenesRelacionadas();
        }
        if (casillaVerPuntosRelacionados.isSelected()) {
            mostrarPuntosRelacionados();
        }
        if (casillaVerImagenesCuboRelacionadas.isSelected()) {
            mostrarImagenesCuboRelacionadas();
        }
        if (casillaVerPuntosCuboRelacionados.isSelected()) {
            mostrarPuntosCuboRelacionados();
        }
        // This also closes the dialog when no box is selected, in which case no mostrar... method
        // has run.
        this.dispose();
    }

    @Action
    public void cancelar() {
        this.dispose();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {//GEN-BEGIN:initComponents

        // The ten fields created here are the ones the constructor wires and the query methods
        // read.
        selectorRestriccionComentario = new javax.swing.JComboBox();
        jSeparator1 = new javax.swing.JSeparator();
        botonCancelar = new javax.swing.JButton();
        botonAceptar = new javax.swing.JButton();
        casillaVerUEsRelacionadas = new javax.swing.JRadioButton();
        casillaVerImagenesRelacionadas = new javax.swing.JRadioButton();
        casillaVerPuntosRelacionados = new javax.swing.JRadioButton();
        casillaVerPuntosCuboRelacionados = new javax.swing.JRadioButton();
        casillaVerImagenesCuboRelacionadas = new javax.swing.JRadioButton();
        campoComentario = new javax.swing.JComboBox();

        // Closing the window disposes it just as cancelar does, so the view is left unfiltered.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        setTitle(bundle.getString("DialogoVerRelacionadosResto.title")); // NOI18N
        setResizable(false);

        // The order of these five labels defines indices 0 to 4 in getRestriccionComentario.
        selectorRestriccionComentario.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Con cualquier descripción", "La descripción  es igual a", "La descripción es distinta de", "La descripción contiene", "La descripción no contiene" }));

        // Looks up the @Action methods of this instance by name; renaming aceptar or cancelar
        // requires changing these keys too.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoVerRelacionadosResto.class, this);
        botonCancelar.setAction(actionMap.get("cancelar")); // NOI18N
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getResourceMap(DialogoVerRelacionadosResto.class);
        botonCancelar.setText(resourceMap.getString("botonCancelar.text")); // NOI18N
        botonCancelar.setToolTipText(resourceMap.getString("botonCancelar.toolTipText")); // NOI18N
        botonAceptar.setAction(actionMap.get("aceptar")); // NOI18N
        botonAceptar.setText(resourceMap.getString("botonAceptar.text")); // NOI18N
        botonAceptar.setToolTipText(resourceMap.getString("botonAceptar.toolTipText")); // NOI18N

        // The UE option starts selected, which matches the empty suggestion model the UE listener
        // would set.
        casillaVerUEsRelacionadas.setSelected(true);
        casillaVerUEsRelacionadas.setText(bundle.getString("DialogoVerRelacionadosResto.casillaVerUEsRelacionadas.text")); // NOI18N

        casillaVerImagenesRelacionadas.setText(bundle.getString("DialogoVerRelacionadosResto.casillaVerImagenesRelacionadas.text")); // NOI18N

        casillaVerPuntosRelacionados.setText(bundle.getString("DialogoVerRelacionadosResto.casillaVerPuntosRelacionados.text")); // NOI18N

        casillaVerPuntosCuboRelacionados.setText(bundle.getString("DialogoVerRelacionadosResto.casillaVerPuntosCuboRelacionados.text")); // NOI18N

        casillaVerImagenesCuboRelacionadas.setText(bundle.getString("DialogoVerRelacionadosResto.casillaVerImagenesCuboRelacionadas.text")); // NOI18N

        // An editable combo lets the user type a comment that is not among the suggestions.
        campoComentario.setEditable(true);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(casillaVerPuntosRelacionados)
                    .add(casillaVerImagenesRelacionadas)
                    .add(casillaVerUEsRelacionadas)
                    .add(casillaVerImagenesCuboRelacionadas)
                    .add(casillaVerPuntosCuboRelacionados)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(botonAceptar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(botonCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jSeparator1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                    .add(selectorRestriccionComentario, 0, 207, Short.MAX_VALUE)
                    .add(campoComentario, 0, 207, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(casillaVerUEsRelacionadas)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(casillaVerImagenesRelacionadas)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(casillaVerPuntosRelacionados)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(casillaVerImagenesCuboRelacionadas)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(casillaVerPuntosCuboRelacionados)
                .add(18, 18, 18)
                .add(selectorRestriccionComentario, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(campoComentario, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jSeparator1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 10, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(botonCancelar)
                    .add(botonAceptar))
                .addContainerGap())
        );

        // Sizes the non-resizable dialog to the preferred layout before mostrar places and shows
        // it.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonAceptar;
    private javax.swing.JButton botonCancelar;
    /**
     * Holds the comment text; its model is replaced whenever the selected relation changes.
     */
    private javax.swing.JComboBox campoComentario;
    private javax.swing.JRadioButton casillaVerImagenesCuboRelacionadas;
    private javax.swing.JRadioButton casillaVerImagenesRelacionadas;
    private javax.swing.JRadioButton casillaVerPuntosCuboRelacionados;
    private javax.swing.JRadioButton casillaVerPuntosRelacionados;
    private javax.swing.JRadioButton casillaVerUEsRelacionadas;
    private javax.swing.JSeparator jSeparator1;
    /**
     * Picks the kind of comment test; only index 0 disables campoComentario.
     */
    private javax.swing.JComboBox selectorRestriccionComentario;
    // End of variables declaration//GEN-END:variables
}
