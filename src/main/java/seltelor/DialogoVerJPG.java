/*
 * Shows one image in a modal dialog, scaled to fit while keeping its proportions, and lets the
 * user write its bytes to a new JPG file. The caller passes the image to mostrar, which locks the
 * main interface, fills the panel and then blocks on the modal dialog until cerrar or the window's
 * close button disposes it, after which it unlocks the interface. The image is kept in a field so
 * that guardar, reached from the save button through the application's action map, can read its
 * bytes later.
 */
package seltelor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.application.Action;
import org.jdesktop.swingx.JXImagePanel;

public class DialogoVerJPG extends javax.swing.JDialog {
    
    /**
     * Set on every call to mostrar, even when the image is then rejected; guardar reads its bytes
     * from here, and it can only be reached while the dialog is open after a successful mostrar.
     */
    Imagen imagen;
  
    public DialogoVerJPG() {
        initComponents();
        this.setIconImage(new ImageIcon(this.getClass().getResource("/seltelor/resources/iconos/iconoImagen.png")).getImage());
    }

    public void mostrar(Imagen imagen) {
        // The main interface is locked first and must be unlocked on every exit path: the early
        // return below and the line after the modal dialog closes both call desbloquear.
        SeltelorApp.getApplication().getInterfaz().bloquear();

        this.imagen = imagen;
        // A null image and one that reports itself unavailable are treated alike: an error message
        // is shown and the dialog never opens.
        if (imagen==null || !imagen.getDisponible()) {
            JOptionPane.showMessageDialog(this, Traductor.get("IMAGEN NO ENCONTRADA."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            SeltelorApp.getApplication().getInterfaz().desbloquear();
            return;
        }

        // The title joins type and id with a space, so a type of A and an id of 7 give "A 7".
        this.setTitle(imagen.getTipo() + " " + imagen.getId());

        panelVistaArchivo.setStyle(JXImagePanel.Style.SCALED_KEEP_ASPECT_RATIO);
        panelVistaArchivo.setImage(imagen.getImage());
        
        this.setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame());
        this.setModal(true);
        // Because the dialog is modal, setVisible blocks here until it is disposed, so the unlock
        // below runs only after the user closes it.
        this.setVisible(true);
        
        SeltelorApp.getApplication().getInterfaz().desbloquear();

    }
    
    @Action
    public void cerrar() {
        // This only asks the JVM for a garbage collection before the window and its image panel
        // are released; the JVM may ignore the request.
        System.gc();
        this.dispose();
    }
    
     @Action
    public void guardar() {

        JFileChooser fc = Globales.getSelectorDeArchivos();

        // Mode, filter and texts are set again on every save, so whatever the chooser from
        // Globales held before is replaced.
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileNameExtensionFilter filtroExt = new FileNameExtensionFilter("JPG", "jpg");
        fc.setFileFilter(filtroExt);
        
        fc.setDialogTitle(Traductor.get("GUARDAR IMAGEN"));
        fc.setApproveButtonText(Traductor.get("GUARDAR"));
        fc.setApproveButtonToolTipText(Traductor.get("GUARDAR"));

        // The open dialog is used with its approve button relabelled as save; any result other
        // than approval, such as cancel or an error, ends the save with nothing written.
        int returnVal = fc.showOpenDialog(this);

        if (returnVal != JFileChooser.APPROVE_OPTION) return;
        
        File archivo = fc.getSelectedFile();
        
        // The extension is added only while the JPG filter is still the active one and the name
        // doesn't already end in .jpg, compared ignoring case: "foto" becomes "foto.jpg" and
        // "foto.JPG" is kept. If the user switched to another filter, the name is used as typed.
        if (fc.getFileFilter()==filtroExt && !filtroExt.accept(archivo)) 
            archivo = new File(archivo.getAbsolutePath()+"."+filtroExt.getExtensions()[0]);
        
        // Nunca se sobrescribe un archivo existente: se pide otro
        if (archivo.exists()) {
            JOptionPane.showMessageDialog(this, Traductor.get("EL ARCHIVO YA EXISTE."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            // Instead of overwriting, the whole chooser is shown again by calling guardar
            // recursively, and the return keeps this call from writing after the nested one
            // finishes.
            guardar();
            return;
        }

        try {
            byte[] bytes = imagen.getBytes();
            
            // Try-with-resources closes the stream even when write fails. Any exception from
            // reading the bytes or from writing is caught below and shown with its text, and the
            // success message is then skipped.
            try (FileOutputStream fos = new FileOutputStream(archivo)) {
                fos.write(bytes);
            }
            
            JOptionPane.showMessageDialog(this, Traductor.get("IMAGEN GUARDADA SATISFACTORIAMENTE"), Traductor.get("GUARDAR IMAGEN"), JOptionPane.INFORMATION_MESSAGE);
            
        } catch(Exception e) {
            JOptionPane.showMessageDialog(this, Traductor.get("ERROR GUARDANDO LA IMAGEN:") + "\n" + e, Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
        }

    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        panelVistaArchivo = new org.jdesktop.swingx.JXImagePanel();
        botonGuardar = new javax.swing.JButton();
        botonCerrar = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();

        // Closing the window with its frame button disposes it just as cerrar does, but without
        // the garbage collection request.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setName("Form"); // NOI18N

        panelVistaArchivo.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        panelVistaArchivo.setName("panelVistaArchivo"); // NOI18N

        GroupLayout panelVistaArchivoLayout = new GroupLayout(panelVistaArchivo);
        panelVistaArchivo.setLayout(panelVistaArchivoLayout);
        panelVistaArchivoLayout.setHorizontalGroup(
            panelVistaArchivoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 474, Short.MAX_VALUE)
        );
        panelVistaArchivoLayout.setVerticalGroup(
            panelVistaArchivoLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 294, Short.MAX_VALUE)
        );

        // Binds each button to the @Action method of the same name in this class, so the two
        // buttons call guardar and cerrar; their text and tooltip are then set from the bundle.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoVerJPG.class, this);
        botonGuardar.setAction(actionMap.get("guardar")); // NOI18N
        ResourceBundle bundle = ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        botonGuardar.setText(bundle.getString("DialogoVerJPG.botonGuardar.text")); // NOI18N
        botonGuardar.setToolTipText(bundle.getString("DialogoVerJPG.botonGuardar.toolTipText")); // NOI18N
        botonGuardar.setName("botonGuardar"); // NOI18N

        botonCerrar.setAction(actionMap.get("cerrar")); // NOI18N
        botonCerrar.setText(bundle.getString("DialogoVerJPG.botonCerrar.text")); // NOI18N
        botonCerrar.setToolTipText(bundle.getString("DialogoVerJPG.botonCerrar.toolTipText")); // NOI18N
        botonCerrar.setName("botonCerrar"); // NOI18N
        botonCerrar.setSelected(true);

        jSeparator1.setName("jSeparator1"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(panelVistaArchivo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jSeparator1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(botonGuardar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 328, Short.MAX_VALUE)
                        .addComponent(botonCerrar)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(panelVistaArchivo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jSeparator1, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(botonGuardar)
                    .addComponent(botonCerrar))
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonCerrar;
    private javax.swing.JButton botonGuardar;
    private javax.swing.JSeparator jSeparator1;
    private org.jdesktop.swingx.JXImagePanel panelVistaArchivo;
    // End of variables declaration//GEN-END:variables

}
