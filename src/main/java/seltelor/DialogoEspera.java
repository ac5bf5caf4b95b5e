package seltelor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;

/**
 * Diálogo modal que muestra el avance de una tarea y permite cancelarla
 */
public class DialogoEspera extends javax.swing.JDialog {

    /**
     * The task being shown. Only cancelar uses it, to cancel the task when the user closes the
     * dialog.
     */
    private SwingWorker tarea;
    /**
     * Counts the steps reported through avanzar from any thread. It is kept apart from the bar, so
     * steps reported before the dialog opens still count when mostrar sets the bar.
     */
    private final AtomicInteger avance = new AtomicInteger(0);
    /**
     * Set by dispose, which may run on the task's thread, so it is volatile. mostrar checks it so
     * it does not open a dialog that has already been closed.
     */
    private volatile boolean cerrado = false;
    private JLabel etiquetaTexto = new JLabel(" ");
    private JProgressBar barraProgreso = new JProgressBar();
    private JButton botonCancelar = new JButton(Traductor.get("CANCELAR"));

    public DialogoEspera() {
        super(SeltelorApp.getApplication().getMainFrame());
        // The window's close button goes through cancelar, so closing the window also cancels the
        // task instead of only hiding it.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancelar();
            }
        });
        botonCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cancelar();
            }
        });
        barraProgreso.setStringPainted(true);
        JPanel panel = new JPanel(new BorderLayout(6, 6));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(etiquetaTexto, BorderLayout.NORTH);
        panel.add(barraProgreso, BorderLayout.CENTER);
        JPanel panelBoton = new JPanel();
        panelBoton.add(botonCancelar);
        panel.add(panelBoton, BorderLayout.SOUTH);
        getContentPane().add(panel);
        setResizable(false);
    }

    /** Muestra el diálogo hasta que la tarea termine, con un avance indeterminado */
    public void mostrar(SwingWorker tarea, String titulo) {
        // With no known total there is no percentage to show, so the text is turned off.
        barraProgreso.setIndeterminate(true);
        barraProgreso.setStringPainted(false);
        mostrar(tarea, titulo, 0);
    }

    /** Muestra el diálogo hasta que la tarea termine o se cancele, con total pasos de avance */
    public void mostrar(SwingWorker tarea, String titulo, int total) {
        this.tarea = tarea;
        setTitle(titulo);
        barraProgreso.setMaximum(total);
        // Steps already counted are shown at once, clamped to total. For example, 7 steps with a
        // total of 5 show 5; with a total of 0 the bar stays at 0.
        barraProgreso.setValue(Math.min(avance.get(), total));
        setSize(420, 140);
        setLocationRelativeTo(getOwner());
        setModal(true);
        // Because the dialog is modal, setVisible blocks until it closes. It is skipped when the
        // task has already finished or closed the dialog, since otherwise nothing would close it.
        if (!cerrado && !tarea.isDone()) {
            setVisible(true);
        }
    }

    public void avanzar() {
        avanzar(null);
    }

    public void avanzar(final String texto) {
        // The count goes up on the caller's thread and the bar changes later on the Swing thread.
        // The value is clamped to the bar maximum, so step 12 of 10 shows 10.
        final int valor = avance.incrementAndGet();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                barraProgreso.setValue(Math.min(valor, barraProgreso.getMaximum()));
                if (texto != null) {
                    etiquetaTexto.setText(texto);
                }
            }
        });
    }

    private void cancelar() {
        if (tarea != null) {
            // true also interrupts the task's thread if it is running.
            tarea.cancel(true);
        }
        dispose();
    }

    /** Muestra un mensaje de la tarea en el hilo de Swing y espera a que el usuario lo cierre */
    public void mostrarMensaje(final Component padre, final Object mensaje, final String titulo, final int tipo) {
        Runnable aviso = new Runnable() {
            public void run() {
                JOptionPane.showMessageDialog(padre, mensaje, titulo, tipo);
            }
        };
        // invokeAndWait cannot be called from the Swing thread itself, so on that thread the
        // message runs directly.
        if (SwingUtilities.isEventDispatchThread()) {
            aviso.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(aviso);
            } catch (Exception e) {
                // la tarea se canceló mientras se mostraba el mensaje
            }
        }
    }

    /** Cierra el diálogo; desde la tarea, el cierre se hace en el hilo de Swing */
    @Override
    public void dispose() {
        // Set first, so a mostrar call that comes after closing does not open the dialog.
        cerrado = true;
        if (SwingUtilities.isEventDispatchThread()) {
            super.dispose();
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    DialogoEspera.super.dispose();
                }
            });
        }
    }
}
