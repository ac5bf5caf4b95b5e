/*
 * Collects text size, decimal places and point symbol for exporting points to DXF, and keeps only
 * the points that have coordinates. It then asks for a new file and runs a TareaExportarPuntosDXF
 * behind a modal wait dialog. It reuses the CSV dialog's layout and file helpers and, like that
 * dialog, is a single reused instance, so its options persist between uses.
 */
package seltelor;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.LinkedList;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

/**
 * Pide las opciones para exportar puntos a DXF y lanza la exportación
 */
public class DialogoExportarDXF extends JDialog {

    private static DialogoExportarDXF instancia;
    // Códigos $PDMODE de DXF: punto, cruz, aspa, círculo con cruz, cuadrado con aspa
    private static final int[] simbolos = {0, 2, 3, 34, 67};

    private LinkedList<String> ids;
    private JTextField campoTamTexto = new JTextField("0.5");
    /**
     * Starts at 2 decimals, allows 0 to 10, in steps of 1.
     */
    private JSpinner campoNumDecimales = new JSpinner(new SpinnerNumberModel(2, 0, 10, 1));
    /**
     * The entries pair with simbolos by index. The default index 2, set in the constructor,
     * selects "X", which is exported as code 3.
     */
    private JComboBox selectorSimbolo = new JComboBox(new String[]{Traductor.get("PUNTO"), "+", "X", "(+)", "[X]"});

    public static DialogoExportarDXF getInstancia() {
        if (instancia == null) {
            instancia = new DialogoExportarDXF();
        }
        return instancia;
    }

    private DialogoExportarDXF() {
        super(SeltelorApp.getApplication().getMainFrame(), Traductor.get("EXPORTAR DXF"), true);
        selectorSimbolo.setSelectedIndex(2);
        JPanel panelOpciones = new JPanel(new GridLayout(0, 2, 6, 6));
        panelOpciones.add(new JLabel(Traductor.get("TAMAÑO DEL TEXTO")));
        panelOpciones.add(campoTamTexto);
        panelOpciones.add(new JLabel(Traductor.get("NÚMERO DE DECIMALES")));
        panelOpciones.add(campoNumDecimales);
        panelOpciones.add(new JLabel(Traductor.get("SÍMBOLO")));
        panelOpciones.add(selectorSimbolo);
        DialogoExportarCSV.colocar(this, panelOpciones, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                aceptar();
            }
        });
    }

    public void mostrar(LinkedList<String> ids) {
        this.ids = ids;
        setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame());
        setVisible(true);
    }

    private void aceptar() {
        Double tamTexto;
        try {
            // A comma is accepted as the decimal separator, so "0,5" parses as 0.5. Text that does
            // not parse becomes 0.0 and is rejected below.
            tamTexto = Double.parseDouble(campoTamTexto.getText().replaceAll(",", "."));
        } catch (NumberFormatException e) {
            tamTexto = 0.0;
        }
        if (tamTexto <= 0) {
            JOptionPane.showMessageDialog(this, Traductor.get("EL TAMAÑO DEL TEXTO DEBE SER UN NÚMERO MAYOR QUE CERO"), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
            // The dialog stays open after this error so the value can be corrected.
            return;
        }
        // Sólo se exportan los puntos con coordenadas
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        // A copy is filtered, so the caller's list is left unchanged. The progress total counts
        // only the points that remain.
        LinkedList<String> idsCoordenados = new LinkedList<String>(ids);
        idsCoordenados.removeAll(modelo.getIdsPuntosNoCoordenados());
        dispose();
        File archivo = DialogoExportarCSV.pedirArchivo("DXF", "dxf");
        if (archivo == null) return;

        Interfaz interfaz = SeltelorApp.getApplication().getInterfaz();
        interfaz.bloquear();
        DialogoEspera dialogoEspera = new DialogoEspera();
        TareaExportarPuntosDXF tarea = new TareaExportarPuntosDXF();
        tarea.dialogoEspera = dialogoEspera;
        tarea.ids = idsCoordenados;
        tarea.archivo = archivo;
        tarea.tamTexto = tamTexto;
        // The spinner's model holds Integer values, so this cast holds.
        tarea.numDecimales = (Integer) campoNumDecimales.getValue();
        tarea.simbolo = simbolos[selectorSimbolo.getSelectedIndex()];
        tarea.execute();
        // This blocks until the task ends or is cancelled, as in the CSV export.
        dialogoEspera.mostrar(tarea, Traductor.get("EXPORTANDO PUNTOS"), idsCoordenados.size());
        tarea.done();
        interfaz.desbloquear();
    }
}
