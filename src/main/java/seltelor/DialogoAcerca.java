/*
 * Builds the modal, fixed-size "About" window, which shows the application name and a translated
 * description and has a single button bound to the cerrar action.
 */
package seltelor;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;

/**
 * Ventana "Acerca de" de la aplicación
 */
public class DialogoAcerca extends javax.swing.JDialog {

    public DialogoAcerca(java.awt.Frame parent) {
        super(parent);
        setModal(true);
        setResizable(false);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setName("aboutBox");
        setTitle(Traductor.get("ACERCA DE") + " " + Globales.nombre);

        JLabel etiqueta = new JLabel("<html><center><h2>" + Globales.nombre + "</h2>" + Traductor.get("VERSIÓN") + " 3<br><br>"
                + Traductor.get("REGISTRO DE EXCAVACIONES ARQUEOLÓGICAS: U.E., RESTOS, MUESTRAS, IMÁGENES Y PUNTOS") + "</center></html>", SwingConstants.CENTER);
        etiqueta.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
        JButton botonCerrar = new JButton();
        // The button's action comes from the application framework's action map for this class,
        // which exposes the @Action method cerrar. The text is set afterwards so the translated
        // label replaces whatever the action supplies.
        botonCerrar.setAction(Application.getInstance(SeltelorApp.class).getContext().getActionMap(DialogoAcerca.class, this).get("cerrar"));
        botonCerrar.setText(Traductor.get("CERRAR"));
        botonCerrar.setName("botonCerrar");
        JPanel panelBoton = new JPanel();
        panelBoton.add(botonCerrar);
        getContentPane().add(etiqueta, BorderLayout.CENTER);
        getContentPane().add(panelBoton, BorderLayout.SOUTH);
        // Pressing Enter triggers the close button.
        getRootPane().setDefaultButton(botonCerrar);
        pack();
    }

    /**
     * This is reached through the action map. Disposing matches the DISPOSE_ON_CLOSE behaviour of
     * the window's own close box.
     */
    @Action
    public void cerrar() {
        dispose();
    }
}
