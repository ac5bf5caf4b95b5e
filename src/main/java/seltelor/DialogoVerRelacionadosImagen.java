/*
 * Builds a modal dialog that turns a choice of related records, plus an optional condition on the
 * relation's description, into an SQL subquery and hands it to the main interface through
 * filtrarUEs, filtrarRestos, filtrarMuestras, filtrarPuntos or filtrarImagenes. mostrar stores an
 * optional image filter, resets the description controls and loads the cuadro list, then blocks on
 * the modal dialog. The radio listeners keep one choice checked and load description suggestions
 * for it. aceptar calls the matching mostrar method, which asks getRestriccionComentario for a
 * WHERE or AND clause. That method adds a join with IMAGENES and the caller's filter only while
 * filtrando is true.
 */
package seltelor;

import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.jdesktop.application.Action;

public class DialogoVerRelacionadosImagen extends javax.swing.JDialog {
    
    /**
     * Boxed flag that mostrar sets and getRestriccionComentario unboxes, so mostrar must run
     * before aceptar. When it is true, each subquery joins IMAGENES and ends with AND filtro.
     */
    private Boolean filtrando;
    /**
     * SQL condition supplied by the caller and spliced as is at the end of each subquery; it is
     * read only while filtrando is true.
     */
    private String filtro;

    public DialogoVerRelacionadosImagen() {
        initComponents();
        
        this.setIconImage(new ImageIcon(this.getClass().getResource("/seltelor/resources/iconos/iconoAplicacion.png")).getImage());
        
        // Each radio listener clears all five choices and disables selectorCuadro, then re-checks
        // its own button. This keeps exactly one choice checked, even when the user clicks the one
        // already checked. The listener then swaps in a fresh suggestion list for the description
        // box and clears its text.
        casillaVerUEsRelacionadas.addActionListener(new java.awt.event.ActionListener() {
            @Override @Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerUEsRelacionadas.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionUEImagen();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        
        casillaVerRestosRelacionados.addActionListener(new java.awt.event.ActionListener() {
            @Override @Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerRestosRelacionados.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionRestoImagen();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        
        casillaVerMuestrasRelacionadas.addActionListener(new java.awt.event.ActionListener() {
            @Override @Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerMuestrasRelacionadas.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionMuestraImagen();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });

        casillaVerPuntosRelacionados.addActionListener(new java.awt.event.ActionListener() {
            @Override @Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerPuntosRelacionados.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionImagenPunto();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        
        // Only this choice enables selectorCuadro, since mostrarImagenesDeCuadro is the only query
        // that reads the selected cuadro.
        casillaVerRelacionadasConCuadro.addActionListener(new java.awt.event.ActionListener() {
            @Override @Action
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                desactivarCasillas();
                casillaVerRelacionadasConCuadro.setSelected(true);
                selectorCuadro.setEnabled(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionCuadroImagen();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        
        // Changing the kind of description condition enables or disables the description box to
        // match.
        selectorRestriccionComentario.addActionListener(new java.awt.event.ActionListener() {
            @Override @Action
            public void actionPerformed(java.awt.event.ActionEvent e) {
                actualizarRestriccionComentarioRelacion();
            }
        });
        
    }

    /**
     * Shared reset for the radio listeners; it also disables selectorCuadro, which only the cuadro
     * listener turns back on.
     */
    private void desactivarCasillas() {
        casillaVerUEsRelacionadas.setSelected(false);
        casillaVerRestosRelacionados.setSelected(false);
        casillaVerMuestrasRelacionadas.setSelected(false);
        casillaVerPuntosRelacionados.setSelected(false);
        casillaVerRelacionadasConCuadro.setSelected(false);
        selectorCuadro.setEnabled(false);
    }

    private void actualizarRestriccionComentarioRelacion() {
       // Index 0 is "Con cualquier descripción", which adds no condition, so the box is disabled
       // and emptied; any other index needs a value to compare.
       if (selectorRestriccionComentario.getSelectedIndex()==0) {
           campoComentario.setEnabled(false);
           campoComentario.setSelectedItem("");
       } else {
           campoComentario.setEnabled(true);
       }
    }
    
    public void mostrar(Boolean filtrando, String filtro) {
        this.filtrando = filtrando;
        this.filtro = filtro; 
        // An empty filter, or one made only of space characters, switches filtering off, so no
        // join or trailing AND is built. The pattern matches spaces only, not other whitespace.
        if (this.filtro==null || this.filtro.isEmpty() || this.filtro.matches("[ ]+")) this.filtrando = false;
        
        // Each showing starts from "any description" with an empty, editable but disabled box,
        // whatever a previous use of this dialog left behind.
        selectorRestriccionComentario.setSelectedIndex(0);
        campoComentario.setEditable(true);
        campoComentario.setEnabled(false);
        campoComentario.setSelectedItem("");
        
        Modelo modelo = SeltelorApp.getApplication().getModelo();        
        // The cuadro list is reloaded from the model on every showing; if it is empty, nothing is
        // selected and mostrarImagenesDeCuadro returns without filtering.
        selectorCuadro.setModel(new javax.swing.DefaultComboBoxModel(modelo.getCuadros().toArray()));
        
        SeltelorApp aplicacion = SeltelorApp.getApplication();
        JFrame mainFrame = aplicacion.getMainFrame();
        this.setLocationRelativeTo(mainFrame);
        
        this.setModal(true);
        // setVisible blocks here because the dialog is modal, and returns once aceptar or cancelar
        // disposes it.
        this.setVisible(true);
        
    }
    
    /**
     * Builds the description clause for the chosen index, whose numbering follows the item order
     * of selectorRestriccionComentario. For example, index 3 with the value it's gives Comentario
     * LIKE '%it''s%'. That clause is prefixed with WHERE when not filtering and with AND when
     * filtering.
     */
    private String getRestriccionComentario() {       
        
       String restriccion = null;
       // Se duplican las comillas simples para que el valor no rompa el literal SQL
       String valor = campoComentario.getSelectedItem().toString().replace("'", "''");
       
       switch (selectorRestriccionComentario.getSelectedIndex()) { 
           // Index 0 returns an empty string with no WHERE or AND prefix, so callers append
           // nothing for it.
           case 0:
               restriccion = "";
               return restriccion;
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
       
       // When filtering, the caller has already opened WHERE Id=IdImagen, so the condition joins
       // it with AND; otherwise the condition opens the subquery's own WHERE.
       if (filtrando) return "AND " + restriccion;
       return "WHERE " + restriccion;
       
    }
    
    private void mostrarUEsRelacionadas() {
        
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        
        // With no filtering and "equals norte", this gives Id IN (SELECT IdUE FROM UEtieneIMAGEN
        // WHERE Comentario='norte'). With filtering and filter F, it gives Id IN (SELECT IdUE FROM
        // UEtieneIMAGEN,IMAGENES WHERE Id=IdImagen AND Comentario='norte' AND F).
        if (!filtrando) vista.filtrarUEs(" Id IN (SELECT IdUE FROM UEtieneIMAGEN "+restriccion+")");
        else vista.filtrarUEs(" Id IN (SELECT IdUE FROM UEtieneIMAGEN,IMAGENES "+" WHERE Id=IdImagen  "+restriccion+" AND "+filtro  +")");
        
        this.dispose();
        
    }
    
    private void mostrarRestosRelacionados() {
        
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        
        // Built the same way as the UE query, over RESTOtieneIMAGEN.
        if (!filtrando) vista.filtrarRestos(" Id IN (SELECT IdResto FROM RESTOtieneIMAGEN "+restriccion+")");
        else vista.filtrarRestos(" Id IN (SELECT IdResto FROM RESTOtieneIMAGEN,IMAGENES "+" WHERE Id=IdImagen  "+restriccion+" AND "+filtro+")");
        
        this.dispose();
        
    }

    private void mostrarMuestrasRelacionadas() {
        
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        
        // Built the same way as the UE query, over MUESTRAtieneIMAGEN.
        if (!filtrando) vista.filtrarMuestras(" Id IN (SELECT IdMuestra FROM MUESTRAtieneIMAGEN "+restriccion+")");
        else vista.filtrarMuestras(" Id IN (SELECT IdMuestra FROM MUESTRAtieneIMAGEN,IMAGENES "+" WHERE Id=IdImagen  "+restriccion+" AND "+filtro+")");
        
        this.dispose();
       
    }

    private void mostrarPuntosRelacionados() {
        
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        
        // Built the same way as the UE query, over IMAGENtienePUNTO.
        if (!filtrando) vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM IMAGENtienePUNTO "+restriccion+")");
        else vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM IMAGENtienePUNTO,IMAGENES "+" WHERE Id=IdImagen  "+restriccion+" AND "+filtro+")");
        
        this.dispose();
       
    }

    private void mostrarImagenesDeCuadro() {
        
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        // The selector holds the objects from modelo.getCuadros() that mostrar loaded, which this
        // cast takes to be Cuadro.
        Cuadro cuadro = (Cuadro)selectorCuadro.getSelectedItem();
        if (cuadro == null) return; // no hay ningún cuadro registrado
        
        // La cláusula WHERE sólo se abre aquí si aún no hay restricción de comentario
        if (!filtrando && restriccion.isEmpty()) restriccion = restriccion + "WHERE IdCuadro='"+cuadro.getId()+"' AND IdUE="+cuadro.getIdUE();
        else restriccion = restriccion + " AND IdCuadro='"+cuadro.getId()+"' AND IdUE="+cuadro.getIdUE();
        
        // With cuadro id C and IdUE 5, no filtering and index 0 give WHERE IdCuadro='C' AND
        // IdUE=5. With no filtering and "equals x", the result is WHERE Comentario='x' AND
        // IdCuadro='C' AND IdUE=5. Filtering gives WHERE Id=IdImagen, then AND for the comment,
        // the cuadro and the filter.
        if (!filtrando) vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM IMAGENtieneCUADRO "+restriccion+")");
        else vista.filtrarImagenes(" Id IN (SELECT IdImagen FROM IMAGENtieneCUADRO,IMAGENES "+" WHERE Id=IdImagen  "+restriccion+" AND "+filtro+")");
        
        this.dispose();
       
    }
    
    @Action
    public void aceptar() {
        // The radio listeners leave only one choice checked, so at most one of these runs. Each
        // one disposes the dialog itself, and the dispose below also closes it when
        // mostrarImagenesDeCuadro returns early.
        if (casillaVerUEsRelacionadas.isSelected()) mostrarUEsRelacionadas();
        if (casillaVerRestosRelacionados.isSelected()) mostrarRestosRelacionados();
        if (casillaVerMuestrasRelacionadas.isSelected()) mostrarMuestrasRelacionadas();
        if (casillaVerPuntosRelacionados.isSelected()) mostrarPuntosRelacionados();
        if (casillaVerRelacionadasConCuadro.isSelected()) mostrarImagenesDeCuadro();
        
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
    private void initComponents() {

        selectorRestriccionComentario = new javax.swing.JComboBox();
        jSeparator1 = new javax.swing.JSeparator();
        botonCancelar = new javax.swing.JButton();
        selectorCuadro = new javax.swing.JComboBox();
        botonAceptar = new javax.swing.JButton();
        casillaVerRelacionadasConCuadro = new javax.swing.JRadioButton();
        casillaVerPuntosRelacionados = new javax.swing.JRadioButton();
        casillaVerRestosRelacionados = new javax.swing.JRadioButton();
        casillaVerUEsRelacionadas = new javax.swing.JRadioButton();
        campoComentario = new javax.swing.JComboBox();
        casillaVerMuestrasRelacionadas = new javax.swing.JRadioButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        setTitle(bundle.getString("DialogoVerRelacionadosImagen.title")); // NOI18N
        setResizable(false);

        // Item order sets the index read by getRestriccionComentario and
        // actualizarRestriccionComentarioRelacion: 0 any, 1 equals, 2 differs, 3 contains, 4 does
        // not contain.
        selectorRestriccionComentario.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Con cualquier descripción", "La descripción  es igual a", "La descripción es distinta de", "La descripción contiene", "La descripción no contiene" }));

        // Binds the buttons by name to the @Action methods cancelar and aceptar of this class.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoVerRelacionadosImagen.class, this);
        botonCancelar.setAction(actionMap.get("cancelar")); // NOI18N
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getResourceMap(DialogoVerRelacionadosImagen.class);
        botonCancelar.setText(resourceMap.getString("botonCancelar.text")); // NOI18N
        botonCancelar.setToolTipText(resourceMap.getString("botonCancelar.toolTipText")); // NOI18N

        // Stays disabled until the cuadro choice is checked.
        selectorCuadro.setEnabled(false);

        botonAceptar.setAction(actionMap.get("aceptar")); // NOI18N
        botonAceptar.setText(resourceMap.getString("botonAceptar.text")); // NOI18N
        botonAceptar.setToolTipText(resourceMap.getString("botonAceptar.toolTipText")); // NOI18N

        casillaVerRelacionadasConCuadro.setText(bundle.getString("DialogoVerRelacionadosImagen.casillaVerRelacionadasConCuadro.text")); // NOI18N

        casillaVerPuntosRelacionados.setText(bundle.getString("DialogoVerRelacionadosImagen.casillaVerPuntosRelacionados.text")); // NOI18N

        casillaVerRestosRelacionados.setText(bundle.getString("DialogoVerRelacionadosImagen.casillaVerRestosRelacionados.text")); // NOI18N

        // UEs is the default choice. Its suggestions are loaded only when a radio is clicked, so
        // the description box starts with an empty list.
        casillaVerUEsRelacionadas.setSelected(true);
        casillaVerUEsRelacionadas.setText(bundle.getString("DialogoVerRelacionadosImagen.casillaVerUEsRelacionadas.text")); // NOI18N

        // Editable so any text can be typed as the value, not only one of the suggestions.
        campoComentario.setEditable(true);

        casillaVerMuestrasRelacionadas.setText(bundle.getString("DialogoVerRelacionadosImagen.casillaVerMuestrasRelacionadas.text")); // NOI18N

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(casillaVerRestosRelacionados)
                    .add(casillaVerUEsRelacionadas)
                    .add(casillaVerRelacionadasConCuadro)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(botonAceptar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(botonCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jSeparator1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 207, Short.MAX_VALUE)
                    .add(selectorCuadro, 0, 207, Short.MAX_VALUE)
                    .add(selectorRestriccionComentario, 0, 207, Short.MAX_VALUE)
                    .add(campoComentario, 0, 207, Short.MAX_VALUE)
                    .add(casillaVerMuestrasRelacionadas)
                    .add(casillaVerPuntosRelacionados))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(casillaVerUEsRelacionadas)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(casillaVerRestosRelacionados)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(casillaVerMuestrasRelacionadas)
                .add(5, 5, 5)
                .add(casillaVerPuntosRelacionados)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(casillaVerRelacionadasConCuadro)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(selectorCuadro, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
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

        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonAceptar;
    private javax.swing.JButton botonCancelar;
    private javax.swing.JComboBox campoComentario;
    private javax.swing.JRadioButton casillaVerMuestrasRelacionadas;
    private javax.swing.JRadioButton casillaVerPuntosRelacionados;
    private javax.swing.JRadioButton casillaVerRelacionadasConCuadro;
    private javax.swing.JRadioButton casillaVerRestosRelacionados;
    private javax.swing.JRadioButton casillaVerUEsRelacionadas;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JComboBox selectorCuadro;
    private javax.swing.JComboBox selectorRestriccionComentario;
    // End of variables declaration//GEN-END:variables

}
