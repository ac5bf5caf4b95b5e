package seltelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ActionMap;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

import org.jdesktop.application.Action;

/**
 * En este diálogo se muestra el filtro mediante el cual se seleccionan los
 * puntos de localización Pxx consultando sus relaciones con los diferentes
 * elementos de registro.
 *
 */
public class DialogoVerRelacionadosPunto extends javax.swing.JDialog {
    /**
     * Variable que indica si realmente se está filtrando o no: true indicaría que
     * ya hay un filtrado activo y por lo tanto se aplica sobre continua sobre
     * estos puntos; false indicaría que no hay filtrado activo y por lo tanto se
     * aplicaría sobre todos los puntos.
     * 
     */
    private Boolean filtrando;
    /**
     * Variable que almacena el filtro en curso de puntos.
     * 
     */
    private String filtro;

    /**
     * Crea una nueva instncia del diálogo de selección del filtro para consultar
     * los puntos de localización Pxx relacionados con diferentes elementos de
     * registro.
     * 
     */
    public DialogoVerRelacionadosPunto() {
        initComponents();
        setIconImage(new ImageIcon(this.getClass().getResource("/seltelor/resources/iconos/iconoAplicacion.png")).getImage());
        // These seven buttons are not in a ButtonGroup. Each listener clears all of them and then
        // reselects its own, so exactly one stays selected at all times.
        casillaVerPuntosDeUE.addActionListener(new ActionListener() {
            @Action
            public void actionPerformed(ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosDeUE.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionUEPunto();
                // A fresh model is built on every click, so the suggestions always belong to the
                // relation type just chosen.
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel<>(sugerencias));
                // Clears the editor so no suggestion is preselected. The comment restriction
                // starts blank for the new type.
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosDeResto.addActionListener(new ActionListener() {
            @Action
            public void actionPerformed(ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosDeResto.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionRestoPunto();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel<>(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosDeMuestra.addActionListener(new ActionListener() {
            @Action
            public void actionPerformed(ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosDeMuestra.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionMuestraPunto();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel<>(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosDeImagen.addActionListener(new ActionListener() {
            @Action
            public void actionPerformed(ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosDeImagen.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionImagenPunto();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel<>(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosDeCuadro.addActionListener(new ActionListener() {
            @Action
            public void actionPerformed(ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosDeCuadro.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionCuadroPunto();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel<>(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosDeTopografia.addActionListener(new ActionListener() {
            @Action
            public void actionPerformed(ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosDeTopografia.setSelected(true);
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                Object[] sugerencias = modelo.getSugerenciasRelacionTopoPunto();
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel<>(sugerencias));
                campoComentario.setSelectedItem("");
            }
        });
        casillaVerPuntosNoRelacionados.addActionListener(new ActionListener() {
            @Action
            public void actionPerformed(ActionEvent e) {
                desactivarCasillas();
                casillaVerPuntosNoRelacionados.setSelected(true);
                // The empty model is correct because verPuntosNoRelacionados never calls
                // getRestriccionComentario. Any comment restriction chosen with this option has no
                // effect.
                campoComentario.setModel(new javax.swing.DefaultComboBoxModel<>());
                campoComentario.setSelectedItem("");
            }
        });
        // Keeps the enabled state of the comment field in step with the restriction selector.
        selectorRestriccionComentario.addActionListener(new ActionListener() {
            @Action
            public void actionPerformed(ActionEvent e) {
                actualizarRestriccionComentarioRelacion();
            }
        });
    }

    /**
     * Método que desactiva todos los posibles elementos de registro para poder
     * consultar sus puntos de localización Pxx.
     * 
     */
    private void desactivarCasillas() {
        // Also clears casillaVerPuntosNoRelacionados. A new listener must add its button here too,
        // or two buttons could end up selected.
        casillaVerPuntosDeUE.setSelected(false);
        casillaVerPuntosDeResto.setSelected(false);
        casillaVerPuntosDeMuestra.setSelected(false);
        casillaVerPuntosDeImagen.setSelected(false);
        casillaVerPuntosDeCuadro.setSelected(false);
        casillaVerPuntosDeTopografia.setSelected(false);
        casillaVerPuntosNoRelacionados.setSelected(false);
    }

    /**
     * Método que activa/desactiva el componente gráfico que indica la restricción
     * sobre la descripción de la relación.
     * 
     */
    private void actualizarRestriccionComentarioRelacion() {
        // Index 0 means no restriction. The field is disabled and emptied so that stale text is
        // not shown as if it applied.
        if (selectorRestriccionComentario.getSelectedIndex() == 0) {
            this.campoComentario.setEnabled(false);
            this.campoComentario.setSelectedItem("");
        } else
            this.campoComentario.setEnabled(true);
    }

    /**
     * Método que se utiliza para mostrar el diálogo para seleccionar los puntos
     * de localización Pxx según sea su relación con diferentes elementos de
     * registro. Recibe la información del filtro sobre puntos vigente en el
     * momento de su ejecución.
     * 
     * @param filtrando indica si realmente hay un filtro activo (true) o no
     *                  (false).
     * @param filtro    cadena de caracteres con el filtro potencial.
     * 
     */
    public void mostrar(Boolean filtrando, String filtro) {
        this.filtrando = filtrando;
        this.filtro = filtro;
        // A null, empty or spaces-only filter is treated as no active filter, even when the caller
        // passed true. Only spaces are checked, so a filter of tabs still counts as active. After
        // this line, filtro is only concatenated when it holds non-space text.
        if (filtro == null || filtro.isEmpty() || filtro.matches("[ ]+"))
            this.filtrando = false;
        // Deja los componentes gráficos con su configuración inicial.
        selectorRestriccionComentario.setSelectedIndex(0);
        // Resets the field to the index-0 state. Index 0 is what getRestriccionComentario maps to
        // a null restriction.
        campoComentario.setEditable(true);
        campoComentario.setEnabled(false);
        campoComentario.setSelectedItem("");
        // Muestra el diálogo
        SeltelorApp aplicacion = SeltelorApp.getApplication();
        JFrame mainFrame = aplicacion.getMainFrame();
        setLocationRelativeTo(mainFrame);
        setModal(true);
        // The dialog is modal, so this call blocks until aceptar, cancelar or the window close
        // disposes it.
        setVisible(true);
    }

    /**
     * Método que obtiene los valores de la interfaz gráfica para formar la
     * restricción que luego se aplicará sobre el criterio de filtrado.
     * 
     * @return restricción final a aplicar.
     * 
     */
    private String getRestriccionComentario() {
        // A null result means no WHERE clause is appended to the relation subquery.
        String restriccion = null;
        // Se duplican las comillas simples para que el valor no rompa la expresión SQL
        String valor = campoComentario.getSelectedItem().toString().replace("'", "''");
        // The case numbers follow the order of the five strings in the selector model set in
        // initComponents. Reordering that list changes which operator each option produces.
        switch (selectorRestriccionComentario.getSelectedIndex()) {
            case 0: // Sin restricción
                restriccion = null;
                break;
            case 1: // sea igual a
                restriccion = "Comentario='" + valor + "'";
                break;
            case 2: // sea distinto a
                restriccion = "Comentario!='" + valor + "'";
                break;
            case 3: // contiene a
                // For example, the value muro gives Comentario LIKE '%muro%'.
                restriccion = "Comentario LIKE '%" + valor + "%'";
                break;
            case 4: // no contiene a
                restriccion = "Comentario NOT LIKE '%" + valor + "%'";
                break;

        }
        return restriccion;
    }

    /**
     * Método que construye la expresión para el filtro para mostrar los puntos de
     * localización Pxx que están relacionados con estratigrafías y lanza el
     * filtrado correspondiente.
     * 
     */
    private void verPuntosDeUE() {
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        // A null restriction means the query tests membership in UEtienePUNTO with no condition on
        // Comentario.
        if (restriccion == null) {
            // With no active filter, the condition is applied to all points. Otherwise it is ANDed
            // after the current filter, which narrows the points already shown. For example,
            // filtro Cota>5 with "contiene muro" gives Cota>5 AND Id IN (SELECT IdPunto FROM
            // UEtienePUNTO  WHERE Comentario LIKE '%muro%').
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM UEtienePUNTO)");
            else
                vista.filtrarPuntos(filtro + " AND " + "Id IN (SELECT IdPunto FROM UEtienePUNTO)");
        } else {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM UEtienePUNTO " + " WHERE " + restriccion + ")");
            else
                vista.filtrarPuntos(
                        filtro + " AND " + "Id IN (SELECT IdPunto FROM UEtienePUNTO " + " WHERE " + restriccion + ")");
        }
        // Disposing ends the modal wait in mostrar.
        dispose();
    }

    /**
     * Método que construye la expresión para el filtro para mostrar los puntos de
     * localización Pxx que están relacionados con restos arquitectónicos y lanza el
     * filtrado correspondiente.
     * 
     */
    private void verPuntosDeResto() {
        // This follows the same scheme as verPuntosDeUE, using RESTOtienePUNTO.
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        if (restriccion == null) {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM RESTOtienePUNTO)");
            else
                vista.filtrarPuntos(filtro + " AND " + "Id IN (SELECT IdPunto FROM RESTOtienePUNTO)");
        } else {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM RESTOtienePUNTO " + " WHERE " + restriccion + ")");
            else
                vista.filtrarPuntos(
                        filtro + " AND " + "Id IN (SELECT IdPunto FROM RESTOtienePUNTO " + " WHERE " + restriccion
                                + ")");
        }
        dispose();
    }

    /**
     * Método que construye la expresión para el filtro para mostrar los puntos de
     * localización Pxx que están relacionados con piezas y lanza el filtrado
     * correspondiente.
     * 
     */
    private void verPuntosDeMuestra() {
        // This follows the same scheme as verPuntosDeUE, using MUESTRAtienePUNTO.
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        if (restriccion == null) {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM MUESTRAtienePUNTO)");
            else
                vista.filtrarPuntos(filtro + " AND " + "Id IN (SELECT IdPunto FROM MUESTRAtienePUNTO)");
        } else {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM MUESTRAtienePUNTO " + " WHERE " + restriccion + ")");
            else
                vista.filtrarPuntos(
                        filtro + " AND " + "Id IN (SELECT IdPunto FROM MUESTRAtienePUNTO " + " WHERE " + restriccion
                                + ")");
        }
        dispose();
    }

    /**
     * Método que construye la expresión para el filtro para mostrar los puntos de
     * localización Pxx que están relacionados con imágenes para documentación y
     * lanza el filtrado correspondiente.
     * 
     */
    private void verPuntosDeImagen() {
        // This follows the same scheme as verPuntosDeUE, using IMAGENtienePUNTO.
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        if (restriccion == null) {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM IMAGENtienePUNTO)");
            else
                vista.filtrarPuntos(filtro + " AND " + "Id IN (SELECT IdPunto FROM IMAGENtienePUNTO)");
        } else {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM IMAGENtienePUNTO " + " WHERE " + restriccion + ")");
            else
                vista.filtrarPuntos(
                        filtro + " AND " + "Id IN (SELECT IdPunto FROM IMAGENtienePUNTO " + " WHERE " + restriccion
                                + ")");
        }
        dispose();
    }

    /**
     * Método que construye la expresión para el filtro para mostrar los puntos de
     * localización Pxx que están relacionados con cuadros de despiece y lanza el
     * filtrado correspondiente.
     * 
     */
    private void verPuntosDeCuadro() {
        // This follows the same scheme as verPuntosDeUE, using CUADROtienePUNTO.
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        if (restriccion == null) {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM CUADROtienePUNTO)");
            else
                vista.filtrarPuntos(filtro + " AND " + "Id IN (SELECT IdPunto FROM CUADROtienePUNTO)");
        } else {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM CUADROtienePUNTO " + " WHERE " + restriccion + ")");
            else
                vista.filtrarPuntos(
                        filtro + " AND " + "Id IN (SELECT IdPunto FROM CUADROtienePUNTO " + " WHERE " + restriccion
                                + ")");
        }
        dispose();
    }

    /**
     * Método que construye la expresión para el filtro para mostrar los puntos de
     * localización Pxx que están relacionados con medidas de planimetría y lanza el
     * filtrado correspondiente.
     * 
     */
    private void verPuntosDeTopografia() {
        // This follows the same scheme as verPuntosDeUE, using TOPOGRAFIAtienePUNTO.
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        String restriccion = getRestriccionComentario();
        if (restriccion == null) {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM TOPOGRAFIAtienePUNTO)");
            else
                vista.filtrarPuntos(filtro + " AND " + "Id IN (SELECT IdPunto FROM TOPOGRAFIAtienePUNTO)");
        } else {
            if (!filtrando)
                vista.filtrarPuntos(" Id IN (SELECT IdPunto FROM TOPOGRAFIAtienePUNTO " + " WHERE " + restriccion
                        + ")");
            else
                vista.filtrarPuntos(
                        filtro + " AND " + "Id IN (SELECT IdPunto FROM TOPOGRAFIAtienePUNTO " + " WHERE " + restriccion
                                + ")");
        }
        dispose();
    }

    /**
     * Método que construye la expresión para el filtro para mostrar los puntos de
     * localización Pxx que NO están relacionados y se lanza el filtrado
     * correspondiente.
     * 
     */
    private void verPuntosNoRelacionados() {
        // A point counts as unrelated only when it is absent from all six relation tables. Adding
        // a relation table elsewhere means adding its NOT IN clause to both branches here.
        Interfaz vista = SeltelorApp.getApplication().getInterfaz();
        // No comment restriction is read here, because an unrelated point has no relation row to
        // hold a Comentario.
        if (!filtrando)
            vista.filtrarPuntos("     Id NOT IN (SELECT IdPunto FROM UEtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM RESTOtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM MUESTRAtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM IMAGENtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM CUADROtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM TOPOGRAFIAtienePUNTO)");
        else
            vista.filtrarPuntos(filtro + " AND Id NOT IN (SELECT IdPunto FROM UEtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM RESTOtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM MUESTRAtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM IMAGENtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM CUADROtienePUNTO)"
                    + " AND Id NOT IN (SELECT IdPunto FROM TOPOGRAFIAtienePUNTO)");
        dispose();
    }

    /**
     * Método que se lanza cuando el usuario hace clic sobre el botón "Aceptar" y
     * dispara el específico filtrado de puntos de localización Pxx.
     * 
     */
    @Action
    public void aceptar() {
        // The listeners keep exactly one button selected, so only one of these branches runs. The
        // order of the checks does not change the result.
        if (casillaVerPuntosDeUE.isSelected())
            verPuntosDeUE();
        if (casillaVerPuntosDeCuadro.isSelected())
            verPuntosDeCuadro();
        if (casillaVerPuntosDeResto.isSelected())
            verPuntosDeResto();
        if (casillaVerPuntosDeMuestra.isSelected())
            verPuntosDeMuestra();
        if (casillaVerPuntosDeImagen.isSelected())
            verPuntosDeImagen();
        if (casillaVerPuntosDeTopografia.isSelected())
            verPuntosDeTopografia();
        if (casillaVerPuntosNoRelacionados.isSelected())
            verPuntosNoRelacionados();
        // Closes the dialog even if no branch ran. Calling dispose again after a verPuntos method
        // has already disposed it has no further effect.
        dispose();
    }

    /**
     * Método que se lanza cuando el usuario hace clic sobre el botón "Cancelar",
     * con lo que finaliza la operación.
     * 
     */
    @Action
    public void cancelar() {
        // No filter is sent, so the view keeps the filter it had before mostrar was called.
        dispose();
    }

    /**
     * Método autogenerado para pintar en pantalla todos los componentes gráficos
     * del formulario con el cual se seleccionan los puntos de localización Pxx que
     * están relacionados con diferentes elementos de registro.
     * 
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated
    // Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        botonCancelar = new javax.swing.JButton();
        selectorRestriccionComentario = new javax.swing.JComboBox<>();
        botonAceptar = new javax.swing.JButton();
        casillaVerPuntosDeTopografia = new javax.swing.JRadioButton();
        casillaVerPuntosNoRelacionados = new javax.swing.JRadioButton();
        casillaVerPuntosDeImagen = new javax.swing.JRadioButton();
        casillaVerPuntosDeCuadro = new javax.swing.JRadioButton();
        casillaVerPuntosDeUE = new javax.swing.JRadioButton();
        casillaVerPuntosDeResto = new javax.swing.JRadioButton();
        jSeparator1 = new javax.swing.JSeparator();
        campoComentario = new javax.swing.JComboBox<>();
        casillaVerPuntosDeMuestra = new javax.swing.JRadioButton();

        // Closing the window behaves like cancelar: it disposes the dialog without filtering.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        java.util.ResourceBundle bundle = java.util.ResourceBundle
                .getBundle("seltelor/Bundle"); // NOI18N
        setTitle(bundle.getString("DialogoVerRelacionadosPunto.title")); // NOI18N
        setName("Form"); // NOI18N
        setResizable(false);

        // The buttons find their handlers by the names in @Action. Renaming aceptar or cancelar
        // without updating these keys leaves a button with no action.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext()
                .getActionMap(DialogoVerRelacionadosPunto.class, this);
        // setText and setToolTipText are called after setAction, so the bundle strings replace
        // whatever text the action supplies.
        botonCancelar.setAction(actionMap.get("cancelar")); // NOI18N
        botonCancelar.setText(bundle.getString("DialogoVerRelacionadosPunto.botonCancelar.text")); // NOI18N
        botonCancelar.setToolTipText(bundle.getString("DialogoVerRelacionadosPunto.botonCancelar.toolTipText")); // NOI18N
        botonCancelar.setName("botonCancelar"); // NOI18N

        // The order of these entries is the index that getRestriccionComentario switches on, and
        // index 0 must remain the no-restriction option.
        selectorRestriccionComentario.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[] { "Con cualquier descripción", "La descripción  es igual a",
                        "La descripción es distinta de", "La descripción contiene", "La descripción no contiene" }));
        selectorRestriccionComentario.setName("selectorRestriccionComentario"); // NOI18N

        botonAceptar.setAction(actionMap.get("aceptar")); // NOI18N
        botonAceptar.setText(bundle.getString("DialogoVerRelacionadosPunto.botonAceptar.text")); // NOI18N
        botonAceptar.setToolTipText(bundle.getString("DialogoVerRelacionadosPunto.botonAceptar.toolTipText")); // NOI18N
        botonAceptar.setName("botonAceptar"); // NOI18N

        casillaVerPuntosDeTopografia.setText(bundle.getString("DialogoVerRelacionadosPunto.casillaVerPuntosDeTopografia.text")); // NOI18N
        casillaVerPuntosDeTopografia.setName("casillaVerPuntosDeTopografia"); // NOI18N

        casillaVerPuntosNoRelacionados.setText(bundle.getString("DialogoVerRelacionadosPunto.casillaVerPuntosNoRelacionados.text")); // NOI18N
        casillaVerPuntosNoRelacionados.setName("casillaVerPuntosNoRelacionados"); // NOI18N

        casillaVerPuntosDeImagen.setText(bundle.getString("DialogoVerRelacionadosPunto.casillaVerPuntosDeImagen.text")); // NOI18N
        casillaVerPuntosDeImagen.setName("casillaVerPuntosDeImagen"); // NOI18N

        casillaVerPuntosDeCuadro.setText(bundle.getString("DialogoVerRelacionadosPunto.casillaVerPuntosDeCuadro.text")); // NOI18N
        casillaVerPuntosDeCuadro.setName("casillaVerPuntosDeCuadro"); // NOI18N

        // This is the initial selection. Its suggestions are only loaded once a radio button is
        // clicked, so at first campoComentario has an empty model.
        casillaVerPuntosDeUE.setSelected(true);
        casillaVerPuntosDeUE.setText(bundle.getString("DialogoVerRelacionadosPunto.casillaVerPuntosDeUE.text")); // NOI18N
        casillaVerPuntosDeUE.setName("casillaVerPuntosDeUE"); // NOI18N

        casillaVerPuntosDeResto.setText(bundle.getString("DialogoVerRelacionadosPunto.casillaVerPuntosDeResto.text")); // NOI18N
        casillaVerPuntosDeResto.setName("casillaVerPuntosDeResto"); // NOI18N

        jSeparator1.setName("jSeparator1"); // NOI18N

        // The field is editable so the user can type a value that is not among the suggestions.
        campoComentario.setEditable(true);
        campoComentario.setName("campoComentario"); // NOI18N

        casillaVerPuntosDeMuestra.setText(bundle.getString("DialogoVerRelacionadosPunto.casillaVerPuntosDeMuestra.text")); // NOI18N
        casillaVerPuntosDeMuestra.setName("casillaVerPuntosDeMuestra"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(casillaVerPuntosDeMuestra)
                                        .addComponent(casillaVerPuntosDeImagen)
                                        .addComponent(casillaVerPuntosDeCuadro)
                                        .addComponent(casillaVerPuntosNoRelacionados)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
                                                layout.createSequentialGroup()
                                                        .addComponent(botonAceptar, javax.swing.GroupLayout.DEFAULT_SIZE,
                                                                86, Short.MAX_VALUE)
                                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(botonCancelar,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE, 100,
                                                                javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(selectorRestriccionComentario,
                                                0, 193, Short.MAX_VALUE)
                                        .addComponent(jSeparator1, javax.swing.GroupLayout.Alignment.TRAILING,
                                                javax.swing.GroupLayout.DEFAULT_SIZE, 193, Short.MAX_VALUE)
                                        .addComponent(casillaVerPuntosDeTopografia)
                                        .addComponent(campoComentario, 0, 193,
                                                Short.MAX_VALUE)
                                        .addComponent(casillaVerPuntosDeUE)
                                        .addComponent(casillaVerPuntosDeResto))
                                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(casillaVerPuntosDeUE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(casillaVerPuntosDeResto)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(casillaVerPuntosDeMuestra)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(casillaVerPuntosDeImagen)
                                .addGap(5, 5, 5)
                                .addComponent(casillaVerPuntosDeTopografia)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(casillaVerPuntosDeCuadro)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(casillaVerPuntosNoRelacionados)
                                .addGap(18, 18, 18)
                                .addComponent(selectorRestriccionComentario, javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(campoComentario, javax.swing.GroupLayout.PREFERRED_SIZE,
                                        javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10,
                                        javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(botonCancelar)
                                        .addComponent(botonAceptar))
                                .addContainerGap()));

        // Sizes the dialog to the preferred sizes set above. setResizable(false) keeps it at that
        // size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonAceptar;
    private javax.swing.JButton botonCancelar;
    private javax.swing.JComboBox campoComentario;
    private javax.swing.JRadioButton casillaVerPuntosDeCuadro;
    private javax.swing.JRadioButton casillaVerPuntosDeImagen;
    private javax.swing.JRadioButton casillaVerPuntosDeMuestra;
    private javax.swing.JRadioButton casillaVerPuntosDeResto;
    private javax.swing.JRadioButton casillaVerPuntosDeTopografia;
    private javax.swing.JRadioButton casillaVerPuntosDeUE;
    private javax.swing.JRadioButton casillaVerPuntosNoRelacionados;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JComboBox selectorRestriccionComentario;
    // End of variables declaration//GEN-END:variables

}
