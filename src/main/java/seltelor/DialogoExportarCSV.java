/*
 * Collects the separator and header options for exporting a table of records to CSV, then asks for
 * a destination file and runs the export as a background task. One shared instance is reused, so
 * the options keep their last values. mostrar records which class and ids to export. aceptar hands
 * them, with the chosen options, to a TareaExportarTablaCSV while a modal wait dialog shows
 * progress and the main interface stays blocked. The static helpers colocar and pedirArchivo are
 * also used by the DXF export dialog.
 */
package seltelor;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Pide las opciones para exportar una tabla a CSV y lanza la exportación
 */
public class DialogoExportarCSV extends JDialog {

    private static DialogoExportarCSV instancia;
    /**
     * This array is indexed by the separator combo's selected position, so the two lists must stay
     * in the same order: "PUNTO Y COMA" at index 2 gives ";".
     */
    private static final String[] separadores = {"\t", ",", ";", " "};

    private Class clase;
    private LinkedList<String> ids;
    private JComboBox selectorSeparador = new JComboBox(new String[]{Traductor.get("TABULADOR"), Traductor.get("COMA"), Traductor.get("PUNTO Y COMA"), Traductor.get("ESPACIO")});
    private JCheckBox casillaNombresColumnas = new JCheckBox(Traductor.get("INCLUIR NOMBRES DE COLUMNAS"), true);

    /**
     * The instance is created lazily on first use and reused afterwards.
     */
    public static DialogoExportarCSV getInstancia() {
        if (instancia == null) {
            instancia = new DialogoExportarCSV();
        }
        return instancia;
    }

    private DialogoExportarCSV() {
        super(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EXPORTAR TABLA"), true);
        JPanel panelOpciones = new JPanel(new GridLayout(0, 2, 6, 6));
        panelOpciones.add(new JLabel(Traductor.get("SEPARADOR")));
        panelOpciones.add(selectorSeparador);
        panelOpciones.add(casillaNombresColumnas);
        colocar(this, panelOpciones, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                aceptar();
            }
        });
    }

    // Coloca las opciones y los botones Aceptar y Cancelar en el diálogo
    static void colocar(final JDialog dialogo, JPanel panelOpciones, ActionListener aceptar) {
        // Shared layout: options go in the centre and Aceptar and Cancelar below. Cancelar only
        // disposes the dialog, Enter triggers Aceptar, and closing the window disposes it.
        panelOpciones.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JButton botonAceptar = new JButton(Traductor.get("ACEPTAR"));
        JButton botonCancelar = new JButton(Traductor.get("CANCELAR"));
        botonAceptar.addActionListener(aceptar);
        botonCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dialogo.dispose();
            }
        });
        JPanel panelBotones = new JPanel();
        panelBotones.add(botonAceptar);
        panelBotones.add(botonCancelar);
        dialogo.getContentPane().add(panelOpciones, BorderLayout.CENTER);
        dialogo.getContentPane().add(panelBotones, BorderLayout.SOUTH);
        dialogo.getRootPane().setDefaultButton(botonAceptar);
        dialogo.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        dialogo.pack();
    }

    // Pide un archivo nuevo con una de las extensiones dadas (si no la tiene se le pone la primera); devuelve null si se cancela
    static File pedirArchivo(String descripcion, String... extensiones) {
        // The chooser comes from Globales and is reconfigured on every call with this filter,
        // title and button text.
        JFileChooser fc = Globales.getSelectorDeArchivos();
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        FileNameExtensionFilter filtroExt = new FileNameExtensionFilter(descripcion, extensiones);
        fc.setFileFilter(filtroExt);
        fc.setDialogTitle(Traductor.get("SELECCIONAR ARCHIVO DE DESTINO"));
        fc.setApproveButtonText(Traductor.get("EXPORTAR"));

        int n = fc.showOpenDialog(SeltelorApp.getApplication().getMainFrame());
        // Cancelling or closing the chooser returns null, which callers take as abandoning the
        // export.
        if (n != JFileChooser.APPROVE_OPTION) return null;

        File archivo = fc.getSelectedFile();
        // The extension is added only when this filter is still selected and the name lacks it, so
        // "datos" becomes "datos.csv". A name typed under another filter is kept as it is.
        if (fc.getFileFilter() == filtroExt && !filtroExt.accept(archivo)) archivo = new File(archivo.getAbsolutePath() + "." + filtroExt.getExtensions()[0]);

        if (archivo.exists()) {
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EL ARCHIVO YA EXISTE."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            // An existing file is not returned. After the error the chooser opens again,
            // recursively, until a new name is given or the user cancels.
            return pedirArchivo(descripcion, extensiones);
        }
        return archivo;
    }

    /**
     * This must run before aceptar, which reads clase and ids. The dialog is modal, so this call
     * blocks until the dialog closes.
     */
    public void mostrar(Class clase, LinkedList<String> ids) {
        this.clase = clase;
        this.ids = ids;
        setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame());
        setVisible(true);
    }

    private void aceptar() {
        // The options dialog is closed first so the file chooser and the wait dialog appear on
        // their own.
        dispose();
        File archivo = pedirArchivo("CSV", "csv");
        if (archivo == null) return;

        Interfaz interfaz = SeltelorApp.getApplication().getInterfaz();
        interfaz.bloquear();
        DialogoEspera dialogoEspera = new DialogoEspera();
        TareaExportarTablaCSV tarea = new TareaExportarTablaCSV();
        tarea.dialogoEspera = dialogoEspera;
        tarea.ids = ids;
        tarea.archivo = archivo;
        tarea.clase = clase;
        tarea.separador = separadores[selectorSeparador.getSelectedIndex()];
        tarea.incluirNombresColumnas = casillaNombresColumnas.isSelected();
        tarea.execute();
        // The wait dialog is modal, so this blocks until the task finishes or is cancelled, with
        // one progress step per id. It is skipped if the task is already done.
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO TABLA"), ids.size());
        tarea.done();
        // The interface is unblocked only after the wait ends, and done has already been called on
        // the task by then.
        interfaz.desbloquear();
    }
}
