/*
 * Asks at startup which language to use. Spanish is activated in Traductor and as the default
 * Locale as soon as the dialog is built. Only the English button switches both to English before
 * closing.
 */
package seltelor;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Diálogo de bienvenida que pregunta el idioma de la aplicación
 */
public class DialogoBienvenida extends javax.swing.JDialog {

    public DialogoBienvenida(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Hasta que se elija otro idioma se queda el español
        Traductor.activarSpanish();
        Locale.setDefault(new Locale("es"));

        JButton botonSpanish = new JButton("Español");
        botonSpanish.setName("botonSpanish");
        // Spanish is already active, so this button only closes the dialog. Closing the window or
        // pressing Enter, since this is the default button, also keeps Spanish.
        botonSpanish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JButton botonEnglish = new JButton("English");
        botonEnglish.setName("botonEnglish");
        botonEnglish.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Both the translator and the JVM default locale change together, so later texts
                // and locale-dependent formatting follow the choice.
                Traductor.activarEnglish();
                Locale.setDefault(Locale.ENGLISH);
                dispose();
            }
        });

        // The prompt is fixed in both languages because no language has been chosen yet.
        JLabel etiqueta = new JLabel("<html><center><h2>" + Globales.nombre + "</h2>Elija el idioma / Choose the language</center></html>", SwingConstants.CENTER);
        etiqueta.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
        JPanel panelBotones = new JPanel();
        panelBotones.add(botonSpanish);
        panelBotones.add(botonEnglish);
        getContentPane().add(etiqueta, BorderLayout.CENTER);
        getContentPane().add(panelBotones, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(botonSpanish);
        pack();
        // A null reference centres the dialog on the screen instead of on the parent.
        setLocationRelativeTo(null);
    }
}
