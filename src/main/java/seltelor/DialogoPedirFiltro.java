/*
 * Builds one SQL condition string for a chosen entity class, using a modal dialog with three combo
 * boxes: field, operator and value. The constructor fills the field list for the given class and
 * the shared operator list, then makes every field change call prepararCampoValor, which rebuilds
 * the value box's suggestions, editability and key filters. aceptar checks numeric input, then
 * joins traducirPropiedad, traducirOperador and traducirValor into filtro, while cancelar empties
 * it. Callers run mostrar, which blocks while the dialog is modal, then read getFiltro, where an
 * empty string means no condition. All matching is done against Traductor.get labels, so list
 * labels and checks must use the same keys.
 */
package seltelor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ActionMap;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

import org.jdesktop.application.Action;

/**
 * Modal dialog whose only output is filtro; the entity class passed in fixes both the field labels
 * offered and how they map to SQL column names or subqueries.
 */
public class DialogoPedirFiltro extends javax.swing.JDialog {

    /**
     * Condition produced by the last successful aceptar, such as "ID = '12'"; it is emptied by
     * cancelar and resetear, and closing the window with its close button leaves it unchanged.
     */
    private String filtro = "";
    /**
     * Entity class, compared by identity with ==; it needs to be one of UE, Resto, Muestra, Imagen
     * or Punto, because with any other class the field box stays empty and mostrar's
     * setSelectedIndex(0) throws IllegalArgumentException.
     */
    private Class clase;

    /** Crea el editor-diálogo */
    public DialogoPedirFiltro(Class clase) {
        // Stored before the field lists are filled, because the chain below and every later
        // translation step branch on it.
        this.clase = clase;

        initComponents();
        setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoAplicacion.png")).getImage());
        // Makes Enter trigger the accept button, which runs the aceptar action bound in
        // initComponents.
        getRootPane().setDefaultButton(botonAceptar);

        // Each branch lists the labels that traducirPropiedad knows for that class; IDENTIFICADOR
        // is always first because mostrar and resetear select index 0 as the default field.
        if (clase == UE.class) {
            setTitle(Traductor.get("FILTRAR UES"));

            // Labels are stored already translated, so every later comparison translates its key
            // again with Traductor.get and checks with equals.
            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("FECHA"));
            selectorCampo.addItem(Traductor.get("RESPONSABLE"));
            selectorCampo.addItem(Traductor.get("CATA"));
            selectorCampo.addItem(Traductor.get("ÁREA"));
            selectorCampo.addItem(Traductor.get("SECTOR"));
            selectorCampo.addItem(Traductor.get("TIPO"));
            selectorCampo.addItem(Traductor.get("SUBTIPO"));
            selectorCampo.addItem(Traductor.get("BUZAMIENTO"));
            selectorCampo.addItem(Traductor.get("ANTRÓPICA"));
            selectorCampo.addItem(Traductor.get("OBSERVACIONES"));
            selectorCampo.addItem(Traductor.get("INTERPRETACIÓN"));
            selectorCampo.addItem(Traductor.get("MATERIALES"));
            // The "Nº DE ..." entries are count fields: esCampoEntero recognises them and
            // traducirPropiedad turns them into COUNT subqueries.
            selectorCampo.addItem(Traductor.get("Nº DE RESTOS"));
            selectorCampo.addItem(Traductor.get("Nº DE MUESTRAS"));
            selectorCampo.addItem(Traductor.get("Nº DE IMÁGENES"));
            selectorCampo.addItem(Traductor.get("Nº DE PUNTOS"));
            selectorCampo.addItem(Traductor.get("Nº DE IMÁGENES DE SUS CUADROS"));
            selectorCampo.addItem(Traductor.get("Nº DE PUNTOS DE SUS CUADROS"));
        } else if (clase == Resto.class) {
            setTitle(Traductor.get("FILTRAR RESTOS"));

            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("FECHA"));
            selectorCampo.addItem(Traductor.get("RESPONSABLE"));
            selectorCampo.addItem(Traductor.get("UE"));
            selectorCampo.addItem(Traductor.get("CUADRO"));
            selectorCampo.addItem(Traductor.get("TIPO"));
            selectorCampo.addItem(Traductor.get("SUBTIPO"));
            selectorCampo.addItem(Traductor.get("ORIENTACIÓN"));
            selectorCampo.addItem(Traductor.get("BUZAMIENTO"));
            selectorCampo.addItem(Traductor.get("ALTERACIONES"));
            selectorCampo.addItem(Traductor.get("ESTADO"));
            selectorCampo.addItem(Traductor.get("SIGLA"));
            selectorCampo.addItem(Traductor.get("OBSERVACIONES"));
            selectorCampo.addItem(Traductor.get("INTERPRETACIÓN"));
            selectorCampo.addItem(Traductor.get("Nº DE IMÁGENES"));
            selectorCampo.addItem(Traductor.get("Nº DE PUNTOS"));
            selectorCampo.addItem(Traductor.get("Nº DE IMÁGENES DE SU CUADRO"));
            selectorCampo.addItem(Traductor.get("Nº DE PUNTOS DE SU CUADRO"));
        } else if (clase == Muestra.class) {
            setTitle(Traductor.get("FILTRAR MUESTRAS"));

            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("FECHA"));
            selectorCampo.addItem(Traductor.get("RESPONSABLE"));
            selectorCampo.addItem(Traductor.get("UE"));
            selectorCampo.addItem(Traductor.get("CUADRO"));
            selectorCampo.addItem(Traductor.get("TIPO"));
            selectorCampo.addItem(Traductor.get("SUBTIPO"));
            selectorCampo.addItem(Traductor.get("ALTERACIONES"));
            selectorCampo.addItem(Traductor.get("ESTADO"));
            selectorCampo.addItem(Traductor.get("PESO"));
            selectorCampo.addItem(Traductor.get("OBSERVACIONES"));
            selectorCampo.addItem(Traductor.get("Nº DE IMÁGENES"));
            selectorCampo.addItem(Traductor.get("Nº DE PUNTOS"));
            selectorCampo.addItem(Traductor.get("Nº DE IMÁGENES DE SU CUADRO"));
            selectorCampo.addItem(Traductor.get("Nº DE PUNTOS DE SU CUADRO"));
        } else if (clase == Imagen.class) {
            setTitle(Traductor.get("FILTRAR IMÁGENES"));

            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            selectorCampo.addItem(Traductor.get("FECHA"));
            selectorCampo.addItem(Traductor.get("RESPONSABLE"));
            selectorCampo.addItem(Traductor.get("TIPO"));
            selectorCampo.addItem(Traductor.get("SUBTIPO"));
            selectorCampo.addItem(Traductor.get("ORIENTACIÓN"));
            selectorCampo.addItem(Traductor.get("INSTRUMENTO"));
            selectorCampo.addItem(Traductor.get("OBSERVACIONES"));
            selectorCampo.addItem(Traductor.get("Nº DE UES"));
            selectorCampo.addItem(Traductor.get("Nº DE CUADROS"));
            selectorCampo.addItem(Traductor.get("Nº DE RESTOS"));
            selectorCampo.addItem(Traductor.get("Nº DE MUESTRAS"));
            selectorCampo.addItem(Traductor.get("Nº DE PUNTOS"));
            selectorCampo.addItem(Traductor.get("Nº DE PUNTOS DE SUS CUADROS"));
        } else if (clase == Punto.class) {
            setTitle(Traductor.get("FILTRAR PUNTOS"));

            selectorCampo.addItem(Traductor.get("IDENTIFICADOR"));
            // X, Y and Z are the only real-number fields; esCampoReal recognises them, and the
            // value typed for them is rewritten by traducirValor.
            selectorCampo.addItem(Traductor.get("X"));
            selectorCampo.addItem(Traductor.get("Y"));
            selectorCampo.addItem(Traductor.get("Z"));
        }

        // Order matters: index 0, "IGUAL A", is the default operator, and traducirOperador maps
        // each label to its SQL operator by comparing text, not position.
        selectorOperador.addItem(Traductor.get("IGUAL A"));
        selectorOperador.addItem(Traductor.get("DISTINTO DE"));
        selectorOperador.addItem(Traductor.get("CONTIENE"));
        selectorOperador.addItem(Traductor.get("NO CONTIENE"));
        selectorOperador.addItem(Traductor.get("MAYOR QUE"));
        selectorOperador.addItem(Traductor.get("MAYOR O IGUAL QUE"));
        selectorOperador.addItem(Traductor.get("MENOR QUE"));
        selectorOperador.addItem(Traductor.get("MENOR O IGUAL QUE"));

        // Registered only after both lists are filled, so the addItem calls above, which select
        // the first item and fire action events, do not run prepararCampoValor while the dialog is
        // still being built.
        selectorCampo.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                prepararCampoValor();
            }
        });
    }

    // ACTUALIZA VALORES DEL CAMPO DEL CONDICCION (SELECTOR DE VALOR)
    private void prepararCampoValor() {

        // Source of every suggestion list used below; it is read again on each field change, so
        // the suggestions reflect the model's data at that moment.
        final Modelo modelo = SeltelorApp.getApplication().getModelo();
        // The translated label of the chosen field; every branch below compares it against
        // Traductor.get keys.
        String atributo = selectorCampo.getSelectedItem().toString();

        // Filter for whole-number input: any typed character other than a digit or backspace is
        // consumed, so it never reaches the editor. Only keystrokes are filtered, and aceptar
        // checks the final text again.
        KeyAdapter adaptadorNumerico = new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent e) {
                char caracter = e.getKeyChar();
                if ((caracter < '0' || caracter > '9' || caracter == 'Ö')
                        && caracter != KeyEvent.VK_BACK_SPACE) {
                    e.consume();
                }
            }
        };

        // Filter for real numbers: the same as the whole-number filter, but ',' and '.' also pass
        // as decimal separators.
        KeyAdapter adaptadorReal = new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent e) {
                char caracter = e.getKeyChar();
                if ((caracter < '0' || caracter > '9' || caracter == 'Ö')
                        && caracter != KeyEvent.VK_BACK_SPACE && caracter != ',' && caracter != '.') {
                    e.consume();
                }
            }
        };

        // Filter for dates: '/' returns early without being consumed, and other characters follow
        // the digits-and-backspace rule.
        KeyAdapter adaptadorFechas = new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent e) {
                char caracter = e.getKeyChar();
                if (caracter == '/') {
                    return;
                }
                if ((caracter < '0' || caracter > '9' || caracter == 'Ö')
                        && caracter != KeyEvent.VK_BACK_SPACE) {
                    e.consume();
                }
            }
        };

        // ELIMINO LOS KEYADAPTERS QUE PUDIERA TENER PUESTOS ANTES
        for (KeyListener k : selectorValor.getEditor().getEditorComponent().getKeyListeners()) {
            selectorValor.getEditor().getEditorComponent().removeKeyListener(k);
        }

        // Empty model first, so any field with no matching branch below (for example
        // OBSERVACIONES) ends up with no suggestions.
        selectorValor.setModel(new DefaultComboBoxModel());

        // AÑADO KEYADAPTER NUMÉRICO SI EL CAMPO ES NUMÉRICO
        if (esCampoEntero()) {
            selectorValor.getEditor().getEditorComponent().addKeyListener(adaptadorNumerico);
        }
        // Only Punto has X, Y and Z, and these get the real-number filter and no suggestions.
        if (esCampoReal()) {
            selectorValor.getEditor().getEditorComponent().addKeyListener(adaptadorReal);
        } else if (atributo.equals(Traductor.get("FECHA"))) {
            Object[] sugerencias = modelo.getSugerenciasFecha();
            selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
            selectorValor.getEditor().getEditorComponent().addKeyListener(adaptadorFechas);

        } else if (atributo.equals(Traductor.get("RESPONSABLE"))) {
            Object[] sugerencias = modelo.getSugerenciasResponsable();
            selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

        } else if (clase == UE.class) {
            if (atributo.equals(Traductor.get("IDENTIFICADOR"))) {
                // Identifier suggestions come from the model's id collection for the class, turned
                // into an array for the combo model.
                Object[] sugerencias = modelo.getIdsUEs().toArray();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("CATA"))) {
                Object[] sugerencias = modelo.getSugerenciasCataUE();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("ÁREA"))) {
                Object[] sugerencias = modelo.getSugerenciasAreaUE();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("SECTOR"))) {
                Object[] sugerencias = modelo.getSugerenciasSectorUE();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("TIPO"))) {
                // TIPO for UE offers only the fixed type list and is made read-only; the final
                // block below sets editability again for every field.
                Object[] sugerencias = UE.getTiposPosibles();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
                selectorValor.setEditable(false);

            } else if (atributo.equals(Traductor.get("SUBTIPO"))) {
                Object[] sugerencias = modelo.getSugerenciasSubtipoUE();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("ANTRÓPICA"))) {
                // ANTRÓPICA also uses a fixed list, and the final block makes it read-only with
                // its first entry selected.
                Object[] sugerencias = UE.getTiposAntropica();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("BUZAMIENTO"))) {
                Object[] sugerencias = modelo.getSugerenciasBuzamientoUE();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
            }
        } else if (clase == Resto.class) {
            if (atributo.equals(Traductor.get("IDENTIFICADOR"))) {
                Object[] sugerencias = modelo.getIdsRestos().toArray();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("UE"))) {
                // A rest's UE is picked from getIdsPositivas and also gets the digit filter,
                // although it is not a count field, so traducirValor still quotes it as text.
                Object[] sugerencias = modelo.getIdsPositivas().toArray();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
                selectorValor.getEditor().getEditorComponent().addKeyListener(adaptadorNumerico);

            } else if (atributo.equals(Traductor.get("TIPO"))) {
                Object[] sugerencias = modelo.getSugerenciasTipoResto();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("SUBTIPO"))) {
                Object[] sugerencias = modelo.getSugerenciasSubtipoResto();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("ORIENTACIÓN"))) {
                Object[] sugerencias = modelo.getSugerenciasOrientacionResto();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("BUZAMIENTO"))) {
                Object[] sugerencias = modelo.getSugerenciasBuzamientoResto();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("ALTERACIONES"))) {
                Object[] sugerencias = modelo.getSugerenciasAlteracionesResto();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("ESTADO"))) {
                Object[] sugerencias = modelo.getSugerenciasEstadoResto();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("SIGLA"))) {
                Object[] sugerencias = modelo.getSugerenciasSiglaResto();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("CUADRO"))) {
                // Resto and Muestra share the same cuadro suggestion list from the model.
                Object[] sugerencias = modelo.getSugerenciasCuadro();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
            }

        } else if (clase == Muestra.class) {
            if (atributo.equals(Traductor.get("IDENTIFICADOR"))) {
                Object[] sugerencias = modelo.getIdsMuestras().toArray();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("UE"))) {
                Object[] sugerencias = modelo.getIdsPositivas().toArray();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
                selectorValor.getEditor().getEditorComponent().addKeyListener(adaptadorNumerico);

            } else if (atributo.equals(Traductor.get("TIPO"))) {
                Object[] sugerencias = modelo.getSugerenciasTipoMuestra();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("SUBTIPO"))) {
                Object[] sugerencias = modelo.getSugerenciasSubtipoMuestra();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("ALTERACIONES"))) {
                Object[] sugerencias = modelo.getSugerenciasAlteracionesMuestra();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("ESTADO"))) {
                Object[] sugerencias = modelo.getSugerenciasEstadoMuestra();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("PESO"))) {
                Object[] sugerencias = modelo.getSugerenciasPesoMuestra();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("CUADRO"))) {
                Object[] sugerencias = modelo.getSugerenciasCuadro();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
            }

        } else if (clase == Imagen.class) {
            if (atributo.equals(Traductor.get("IDENTIFICADOR"))) {
                Object[] sugerencias = modelo.getIdsImagenes().toArray();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("TIPO"))) {
                Object[] sugerencias = modelo.getSugerenciasTipoImagen();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("SUBTIPO"))) {
                Object[] sugerencias = modelo.getSugerenciasSubtipoImagen();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("ORIENTACIÓN"))) {
                Object[] sugerencias = modelo.getSugerenciasOrientacionImagen();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));

            } else if (atributo.equals(Traductor.get("INSTRUMENTO"))) {
                Object[] sugerencias = modelo.getSugerenciasInstrumentoImagen();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
            }

        } else if (clase == Punto.class) {
            // Punto has suggestions only for its identifier; X, Y and Z were handled earlier by
            // the real-number filter.
            if (atributo.equals(Traductor.get("IDENTIFICADOR"))) {
                Object[] sugerencias = modelo.getIdsPuntos().toArray();
                selectorValor.setModel(new DefaultComboBoxModel(sugerencias));
            }
        }

        // Final editability: for UE, TIPO and ANTRÓPICA the box is read-only with entry 0
        // selected, which needs the fixed list to be non-empty. Every other field becomes editable
        // again with empty text, which also undoes a read-only state left from an earlier choice.
        if (clase == UE.class && (atributo.equals(Traductor.get("TIPO")) || atributo.equals(Traductor.get("ANTRÓPICA")))) {
            selectorValor.setEditable(false);
            selectorValor.setSelectedIndex(0);
        } else {
            selectorValor.setEditable(true);
            selectorValor.setSelectedItem("");
        }
    }

    // DEVUELVE EL NOMBRE REAL DEL ATRIBUTO SELECCIONADO
    private String traducirPropiedad() {
        // Maps the chosen label to the SQL expression placed on the left of the condition. It
        // gives either a column name or a correlated COUNT subquery over the matching link table.
        // Example: UE with "Nº DE RESTOS" gives "(SELECT COUNT(UE) FROM RESTOS WHERE UE=UES.Id)".
        String nombre = selectorCampo.getSelectedItem().toString();

        if (clase == UE.class) {
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            }
            if (nombre.equals(Traductor.get("FECHA"))) {
                return "FECHA";
            }
            if (nombre.equals(Traductor.get("RESPONSABLE"))) {
                return "RESPONSABLE";
            }
            if (nombre.equals(Traductor.get("CATA"))) {
                return "CATA";
            }
            if (nombre.equals(Traductor.get("ÁREA"))) {
                return "AREA";
            }
            if (nombre.equals(Traductor.get("SECTOR"))) {
                return "SECTOR";
            }
            if (nombre.equals(Traductor.get("TIPO"))) {
                return "TIPO";
            }
            if (nombre.equals(Traductor.get("SUBTIPO"))) {
                return "SUBTIPO";
            }
            if (nombre.equals(Traductor.get("ORIENTACIÓN"))) {
                return "ORIENTACION";
            }
            if (nombre.equals(Traductor.get("BUZAMIENTO"))) {
                return "BUZAMIENTO";
            }
            if (nombre.equals(Traductor.get("ANTRÓPICA"))) {
                return "ANTROPICA";
            }
            if (nombre.equals(Traductor.get("OBSERVACIONES"))) {
                return "OBSERVACIONES";
            }
            if (nombre.equals(Traductor.get("INTERPRETACIÓN"))) {
                return "INTERPRETACION";
            }
            if (nombre.equals(Traductor.get("MATERIALES"))) {
                return "MATERIALES";
            }
            if (nombre.equals(Traductor.get("Nº DE RESTOS"))) {
                // The count subqueries refer to the outer row's Id (here qualified as UES.Id), so
                // they are meant to run inside a query over that entity's table.
                return "(SELECT COUNT(UE) FROM RESTOS WHERE UE=UES.Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE MUESTRAS"))) {
                return "(SELECT COUNT(UE) FROM MUESTRAS WHERE UE=UES.Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE IMÁGENES"))) {
                return "(SELECT COUNT(IdUE) FROM UEtieneIMAGEN WHERE IdUE=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE PUNTOS"))) {
                return "(SELECT COUNT(IdUE) FROM UEtienePUNTO WHERE IdUE=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE IMÁGENES DE SUS CUADROS"))) {
                return "(SELECT COUNT(IdUE) FROM IMAGENtieneCUADRO WHERE IdUE=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE PUNTOS DE SUS CUADROS"))) {
                return "(SELECT COUNT(IdUE) FROM CUADROtienePUNTO WHERE IdUE=Id)";
            }
        } else if (clase == Resto.class) {
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            }
            if (nombre.equals(Traductor.get("FECHA"))) {
                return "FECHA";
            }
            if (nombre.equals(Traductor.get("RESPONSABLE"))) {
                return "RESPONSABLE";
            }
            if (nombre.equals(Traductor.get("UE"))) {
                return "UE";
            }
            if (nombre.equals(Traductor.get("CUADRO"))) {
                return "Cuadro";
            }
            if (nombre.equals(Traductor.get("TIPO"))) {
                return "TIPO";
            }
            if (nombre.equals(Traductor.get("SUBTIPO"))) {
                return "SUBTIPO";
            }
            if (nombre.equals(Traductor.get("ORIENTACIÓN"))) {
                return "Orientacion";
            }
            if (nombre.equals(Traductor.get("BUZAMIENTO"))) {
                return "BUZAMIENTO";
            }
            if (nombre.equals(Traductor.get("ALTERACIONES"))) {
                return "ALTERACIONES";
            }
            if (nombre.equals(Traductor.get("ESTADO"))) {
                return "ESTADO";
            }
            if (nombre.equals(Traductor.get("SIGLA"))) {
                return "SIGLA";
            }
            if (nombre.equals(Traductor.get("OBSERVACIONES"))) {
                return "OBSERVACIONES";
            }
            if (nombre.equals(Traductor.get("INTERPRETACIÓN"))) {
                return "INTERPRETACION";
            }
            if (nombre.equals(Traductor.get("Nº DE IMÁGENES"))) {
                return "(SELECT COUNT(IdResto) FROM RESTOtieneIMAGEN WHERE IdResto=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE PUNTOS"))) {
                return "(SELECT COUNT(IdResto) FROM RESTOtienePUNTO WHERE IdResto=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE IMÁGENES DE SU CUADRO"))) {
                // For Resto and Muestra, a cuadro is identified by the pair of the outer row's
                // Cuadro and UE columns, so both must match in the link table.
                return "(SELECT COUNT(IdImagen) FROM IMAGENtieneCUADRO WHERE IdCuadro=Cuadro AND IdUE=UE)";
            }
            if (nombre.equals(Traductor.get("Nº DE PUNTOS DE SU CUADRO"))) {
                return "(SELECT COUNT(IdPunto) FROM CUADROtienePUNTO WHERE IdCuadro=Cuadro AND IdUE=UE)";
            }
        } else if (clase == Muestra.class) {
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            }
            if (nombre.equals(Traductor.get("FECHA"))) {
                return "FECHA";
            }
            if (nombre.equals(Traductor.get("RESPONSABLE"))) {
                return "RESPONSABLE";
            }
            if (nombre.equals(Traductor.get("UE"))) {
                return "UE";
            }
            if (nombre.equals(Traductor.get("CUADRO"))) {
                return "Cuadro";
            }
            if (nombre.equals(Traductor.get("TIPO"))) {
                return "TIPO";
            }
            if (nombre.equals(Traductor.get("SUBTIPO"))) {
                return "SUBTIPO";
            }
            if (nombre.equals(Traductor.get("ALTERACIONES"))) {
                return "ALTERACIONES";
            }
            if (nombre.equals(Traductor.get("ESTADO"))) {
                return "ESTADO";
            }
            if (nombre.equals(Traductor.get("PESO"))) {
                return "PESO";
            }
            if (nombre.equals(Traductor.get("OBSERVACIONES"))) {
                return "OBSERVACIONES";
            }
            if (nombre.equals(Traductor.get("Nº DE IMÁGENES"))) {
                return "(SELECT COUNT(IdMuestra) FROM MUESTRAtieneIMAGEN WHERE IdMuestra=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE PUNTOS"))) {
                return "(SELECT COUNT(IdMuestra) FROM MUESTRAtienePUNTO WHERE IdMuestra=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE IMÁGENES DE SU CUADRO"))) {
                return "(SELECT COUNT(IdImagen) FROM IMAGENtieneCUADRO WHERE IdCuadro=Cuadro AND IdUE=UE)";
            }
            if (nombre.equals(Traductor.get("Nº DE PUNTOS DE SU CUADRO"))) {
                return "(SELECT COUNT(IdPunto) FROM CUADROtienePUNTO WHERE IdCuadro=Cuadro AND IdUE=UE)";
            }
        } else if (clase == Imagen.class) {
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            }
            if (nombre.equals(Traductor.get("FECHA"))) {
                return "FECHA";
            }
            if (nombre.equals(Traductor.get("RESPONSABLE"))) {
                return "RESPONSABLE";
            }
            if (nombre.equals(Traductor.get("TIPO"))) {
                return "TIPO";
            }
            if (nombre.equals(Traductor.get("SUBTIPO"))) {
                return "SUBTIPO";
            }
            if (nombre.equals(Traductor.get("ORIENTACIÓN"))) {
                return "ORIENTACION";
            }
            if (nombre.equals(Traductor.get("INSTRUMENTO"))) {
                return "INSTRUMENTO";
            }
            if (nombre.equals(Traductor.get("OBSERVACIONES"))) {
                return "OBSERVACIONES";
            }
            if (nombre.equals(Traductor.get("Nº DE UES"))) {
                return "(SELECT COUNT(IdImagen) FROM UEtieneIMAGEN WHERE IdImagen=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE CUADROS"))) {
                return "(SELECT COUNT(IdImagen) FROM IMAGENtieneCUADRO WHERE IdImagen=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE RESTOS"))) {
                return "(SELECT COUNT(IdImagen) FROM RESTOtieneIMAGEN WHERE IdImagen=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE MUESTRAS"))) {
                return "(SELECT COUNT(IdImagen) FROM MUESTRAtieneIMAGEN WHERE IdImagen=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE PUNTOS"))) {
                return "(SELECT COUNT(IdImagen) FROM IMAGENtienePUNTO WHERE IdImagen=Id)";
            }
            if (nombre.equals(Traductor.get("Nº DE PUNTOS DE SUS CUADROS"))) {
                // Counts points of every cuadro linked to the image: the row-value IN matches
                // (IdCuadro, IdUE) pairs taken from IMAGENtieneCUADRO for the outer Id.
                return "(SELECT COUNT(IdCuadro) FROM CUADROtienePUNTO WHERE "
                        + " (IdCuadro, IdUE) IN (SELECT IdCuadro, IdUE FROM IMAGENtieneCUADRO WHERE IdImagen=Id) )";
            }
        } else if (clase == Punto.class) {
            if (nombre.equals(Traductor.get("IDENTIFICADOR"))) {
                return "ID";
            }
            if (nombre.equals(Traductor.get("X"))) {
                return "X";
            }
            if (nombre.equals(Traductor.get("Y"))) {
                return "Y";
            }
            if (nombre.equals(Traductor.get("Z"))) {
                return "Z";
            }
        }

        // Fallback when no label matches: the translated label itself is returned and becomes the
        // left side of the condition.
        return nombre;
    }

    // DEVUELVE EL OPERADOR SELECCIONADO
    private String traducirOperador() {
        // Maps the operator label to SQL. CONTIENE and NO CONTIENE become LIKE and NOT LIKE, and
        // traducirValor adds the % wildcards for them.
        String nombre = selectorOperador.getSelectedItem().toString();

        if (nombre.equals(Traductor.get("IGUAL A"))) {
            return "=";
        }
        if (nombre.equals(Traductor.get("DISTINTO DE"))) {
            return "!=";
        }
        if (nombre.equals(Traductor.get("CONTIENE"))) {
            return "LIKE";
        }
        if (nombre.equals(Traductor.get("NO CONTIENE"))) {
            return "NOT LIKE";
        }
        if (nombre.equals(Traductor.get("MAYOR QUE"))) {
            return ">";
        }
        if (nombre.equals(Traductor.get("MAYOR O IGUAL QUE"))) {
            return ">=";
        }
        if (nombre.equals(Traductor.get("MENOR QUE"))) {
            return "<";
        }
        if (nombre.equals(Traductor.get("MENOR O IGUAL QUE"))) {
            return "<=";
        }

        // Returned only if the label matches no key, which gives a condition with an empty
        // operator.
        return "";
    }

    /**
     * Builds the right side of the condition from the value box text. It first doubles each single
     * quote so the text stays inside one SQL string literal; for example, l'era becomes 'l''era'.
     */
    private String traducirValor() {
        String operador = selectorOperador.getSelectedItem().toString();
        String valor = selectorValor.getSelectedItem().toString();

        valor = valor.replaceAll("\'", "\'\'");

        // VALOR -> NUMERO O STRING ENTRE COMILLAS
        if (esCampoEntero()) {
            if (!operador.equals(Traductor.get("CONTIENE")) && !operador.equals(Traductor.get("NO CONTIENE"))) {
                return valor;
            } else {
                return "%" + valor + "%";
            }
        }else if(esCampoReal()){
            System.out.println(valor);
            // Real values are sent as quoted text with a comma separator. Example: "3.5" becomes
            // "3,5" and then '3,5'. A value with no separator gains ",0", so "7" becomes '7,0'.
            valor = valor.replaceAll("\\.",",");
            System.out.println(valor);
            valor = valor.contains(",")?valor:valor+",0";
            System.out.println(valor);
            if (!operador.equals(Traductor.get("CONTIENE")) && !operador.equals(Traductor.get("NO CONTIENE"))) {
                return "'" + valor + "'";
            } else {
                return "'%" + valor + "%'";
            }
        } else {
            // Text fields are always quoted. With CONTIENE or NO CONTIENE the value is wrapped in
            // % for a substring match, so "ab" becomes '%ab%' and is used with LIKE.
            if (!operador.equals(Traductor.get("CONTIENE")) && !operador.equals(Traductor.get("NO CONTIENE"))) {
                return "'" + valor + "'";
            } else {
                return "'%" + valor + "%'";
            }
        }
    }

    /**
     * Entry point for showing the dialog: it resets both selections to their first entries and
     * calls prepararCampoValor directly, so the value box matches the field now selected before
     * the dialog appears.
     */
    public void mostrar() {
        selectorCampo.setSelectedIndex(0);
        selectorOperador.setSelectedIndex(0);
        prepararCampoValor();

        setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame());
        // Modal, so setVisible blocks the caller until aceptar, cancelar or the window's close
        // button disposes the dialog; getFiltro can then be read.
        setModal(true);
        setVisible(true);
    }

    /**
     * Clears selections, suggestions and the result between uses. Because closing the window keeps
     * the old filtro, calling this before mostrar makes a plain close read as "no filter". It does
     * not rebuild the key filters, but mostrar does.
     */
    public void resetear() {
        selectorCampo.setSelectedIndex(0);
        selectorOperador.setSelectedIndex(0);
        selectorValor.setModel(new DefaultComboBoxModel());

        filtro = "";
    }

    /**
     * Returns the condition from the last accept, or "" after cancelar or resetear.
     */
    public String getFiltro() {
        System.out.println(filtro);
        return filtro;
    }

    /**
     * Bound by name to the accept button. Numeric fields are checked in this order: not empty,
     * digits only for counts, parseable as a double for reals with ',' read as '.', and no
     * CONTIENE operator. Any failure shows an error and keeps the dialog open with filtro
     * unchanged.
     */
    @Action
    public void aceptar() {
        // COMPROBACIÓN VALOR (SI ES NUMÉRICO)
        if (esCampoEntero() || esCampoReal()) {
            if (selectorValor.getSelectedItem() == null || selectorValor.getSelectedItem().toString() == null || selectorValor.getSelectedItem().toString().isEmpty()) {

                JOptionPane.showMessageDialog(this, Traductor.get("DEBE INTRODUCIR UN VALOR NUMÉRICO."),
                        Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            // EL VALOR ENTERO VA SIN COMILLAS EN LA CONDICIÓN: SOLO SE ADMITEN DÍGITOS
            if (esCampoEntero() && !selectorValor.getSelectedItem().toString().matches("\\d+")) {
                JOptionPane.showMessageDialog(this, Traductor.get("DEBE INTRODUCIR UN VALOR NUMÉRICO."),
                        Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                return;
            }
            if(esCampoReal()){              
                try{
                    // Only used as a check: "1,5" becomes "1.5" and parses, while "1.2.3" throws
                    // and is rejected. The parsed number itself is discarded.
                    Double.parseDouble(selectorValor.getSelectedItem().toString().replaceAll(",", "."));
                }catch(Exception e){
                    JOptionPane.showMessageDialog(this, Traductor.get("DEBE INTRODUCIR UN VALOR NUMÉRICO."),
                        Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                    return;
                }
            }

            // COMPROBACIÓN OPERADOR (NO TIENE SENTIDO APLICAR UN OPERADOR LIKE A UN VALOR NUMÉRICO)
            String condicion = selectorOperador.getSelectedItem().toString();
            if (condicion.equals(Traductor.get("CONTIENE")) || condicion.equals(Traductor.get("NO CONTIENE"))) {
                JOptionPane.showMessageDialog(this, Traductor.get("NO TIENE SENTIDO APLICAR UN OPERADOR CONTIENE SOBRE UNA CONDICIÓN NUMÉRICA."),
                        Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                return;
            }
        }


        // Joins the three parts with spaces. Example: Punto, X, "MAYOR QUE", "2" gives "X >
        // '2,0'", and the step below adds " AND X IS NOT NULL".
        filtro = traducirPropiedad() + " " + traducirOperador() + " " + traducirValor();
        // Ordering operators (<, <=, >, >=) also require the left side to be non-null, so rows
        // without a value are excluded explicitly.
        if (traducirOperador().startsWith("<") || traducirOperador().startsWith(">")) {
            filtro += " AND " + traducirPropiedad() + " IS NOT NULL";
        }
        // Disposing ends the modal wait in mostrar and returns control to the caller, who then
        // reads getFiltro.
        this.dispose();
    }

    @Action
    public void cancelar() {
        // Emptying filtro tells the caller that no condition was chosen.
        filtro = "";
        dispose();
    }

    // COMPROBACIÓN SI ES CAMPO NUMÉRICO
    private boolean esCampoEntero() {
        String campo = selectorCampo.getSelectedItem().toString();
        return campo.equals(Traductor.get("Nº DE UES"))
                || campo.equals(Traductor.get("Nº DE CUADROS"))
                || campo.equals(Traductor.get("Nº DE IMÁGENES"))
                || campo.equals(Traductor.get("Nº DE PUNTOS"))
                || campo.equals(Traductor.get("Nº DE RESTOS"))
                || campo.equals(Traductor.get("Nº DE MUESTRAS"))
                || campo.equals(Traductor.get("Nº DE IMÁGENES DE SU CUADRO"))
                || campo.equals(Traductor.get("Nº DE PUNTOS DE SU CUADRO"))
                || campo.equals(Traductor.get("Nº DE IMÁGENES DE SUS CUADROS"))
                || campo.equals(Traductor.get("Nº DE PUNTOS DE SUS CUADROS"));
    }

    // COMPROBACION SI ES CAMPO REAL
    private boolean esCampoReal(){
        // True only for the X, Y and Z labels; these are the fields whose values traducirValor
        // rewrites with a comma separator.
        String campo = selectorCampo.getSelectedItem().toString();
        return campo.equals(Traductor.get("X"))
                || campo.equals(Traductor.get("Y"))
                || campo.equals(Traductor.get("Z"));
    }

    /**
     * Builds the components and layout. The value box starts editable, and prepararCampoValor
     * later changes its editability per field.
     */
    private void initComponents() {
        jPanel1 = new javax.swing.JPanel();
        selectorCampo = new javax.swing.JComboBox<Object>();
        selectorOperador = new javax.swing.JComboBox<Object>();
        selectorValor = new javax.swing.JComboBox<Object>();
        botonCancelar = new javax.swing.JButton();
        botonAceptar = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        // Tooltips and button labels come from the seltelor/Bundle resource bundle. A missing key
        // makes getString throw MissingResourceException.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("seltelor/Bundle");
        selectorCampo.setToolTipText(bundle.getString("DialogoPedirFiltro.selectorCampo.toolTipText"));

        selectorOperador.setToolTipText(bundle.getString("DialogoPedirFiltro.selectorOperador.toolTipText"));

        selectorValor.setEditable(true);
        selectorValor.setToolTipText(bundle.getString("DialogoPedirFiltro.selectorValor.toolTipText"));

        // One row holding the field box (187 wide, able to grow), the operator box (130) and the
        // value box (171).
        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(selectorCampo, 0, 187, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(selectorOperador, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(selectorValor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 171, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(selectorCampo, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(selectorValor, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(selectorOperador, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Actions are looked up by the method names "cancelar" and "aceptar", the @Action methods
        // of this class, so renaming either method breaks the binding.
        ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoPedirFiltro.class, this);
        botonCancelar.setAction(actionMap.get("cancelar"));
        // Set after setAction, because setAction copies the action's own text onto the button;
        // setting the text afterwards replaces it with the bundle text.
        botonCancelar.setText(bundle.getString("DialogoPedirFiltro.botonCancelar.text"));

        botonAceptar.setAction(actionMap.get("aceptar"));
        botonAceptar.setText(bundle.getString("DialogoPedirFiltro.botonAceptar.text"));

        // The field panel fills the top, and the two 120-wide buttons sit below it, aligned to the
        // right.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(botonAceptar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 120, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(botonCancelar, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 120, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(botonCancelar)
                    .add(botonAceptar))
                .addContainerGap())
        );
        // Sizes the dialog to the preferred sizes of the layout before mostrar centres it on the
        // main frame.
        pack();
    }

    private javax.swing.JButton botonAceptar;
    private javax.swing.JButton botonCancelar;
    private javax.swing.JPanel jPanel1;
    /**
     * Drives everything: its selection decides the suggestions, the filters, the numeric checks
     * and the SQL left side.
     */
    private javax.swing.JComboBox<Object> selectorCampo;
    private javax.swing.JComboBox<Object> selectorOperador;
    /**
     * Its model is replaced on each field change, so any suggestion list it holds belongs only to
     * the current field.
     */
    private javax.swing.JComboBox<Object> selectorValor;
}
