/*
 * Modal Swing dialog that reads a delimited text file of point identifiers with X, Y and Z
 * coordinates and writes those coordinates into the application's model as one undoable operation.
 * A single instance is built eagerly and reused, so the chosen file and the option buttons keep
 * their state between showings. The user first picks a file through seleccionarArchivo, which
 * stores it in archivo. importar then reads that field and the radio buttons, parses the file line
 * by line, asks for confirmation, pushes an undo operation and updates the model. Listeners
 * attached in the constructor keep each set of radio buttons exclusive.
 */
package seltelor;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedList;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import org.jdesktop.application.Action;

/**
 * Cuadro de diálogo para importar coordenadas desde un archivo de texto.
 */
public class DialogoImportarCoordenadas extends javax.swing.JDialog {

        /**
         * Built when the class is first loaded, so the whole form and its listeners exist before
         * any caller asks for it. getInstancia always returns this same object. After dispose,
         * mostrar shows the same object again, with fields and selections as the user left them.
         */
        private static DialogoImportarCoordenadas instancia = new DialogoImportarCoordenadas();

        /**
         * File chosen in seleccionarArchivo and read by importar. Null means no usable file is
         * selected. It is reset to null whenever a selection is cancelled or names a missing file.
         */
        private File archivo;

        /** Crea una nuevo objeto DialogoImportarCoordenadas */
        private DialogoImportarCoordenadas() {
                // The components must exist before the icon, listeners and default button are
                // attached below, so initComponents runs first.
                initComponents();
                setIconImage(new ImageIcon(getClass().getResource("/seltelor/resources/iconos/iconoAplicacion.png")).getImage());
                // No radio button here is placed in a ButtonGroup, so these listeners are what
                // keep exactly one option selected in each set.
                prepararAccionOpciones();
                // Pressing Enter in the dialog triggers botonAceptar, whose action is importar.
                getRootPane().setDefaultButton(botonAceptar);
        }

        /**
         * Returns the shared instance; callers then use mostrar to display it.
         */
        public static DialogoImportarCoordenadas getInstancia() {
                return instancia;
        }

        /**
         * Adds one listener per radio button across three sets: overwrite mode (two buttons),
         * field separator (four) and decimal separator (three). Each listener selects its own
         * button and clears the others in its set. Without a ButtonGroup a JRadioButton toggles on
         * every click, so clicking the option that is already selected would leave the set empty.
         * The listener runs after that toggle and selects the button again.
         */
        private void prepararAccionOpciones(){

                opcionNoSobreescribir.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                // Overwrite set. With opcionNoSobreescribir selected, importar
                                // only updates ids from getIdsPuntosNoCoordenados. With
                                // opcionSobreescribir selected, it updates any id the model knows.
                                opcionNoSobreescribir.setSelected(true);
                                opcionSobreescribir.setSelected(false);
                        }
                });

                opcionSobreescribir.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                opcionNoSobreescribir.setSelected(false);
                                opcionSobreescribir.setSelected(true);
                        }
                });

                // Field separator set. importar maps each option to a regular expression passed to
                // String.split.
                opcionSeparadorTabulador.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                opcionSeparadorTabulador.setSelected(true);
                                opcionSeparadorComa.setSelected(false);
                                opcionSeparadorPuntoYComa.setSelected(false);
                                opcionSeparadorEspacios.setSelected(false);
                        }
                });

                opcionSeparadorComa.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                opcionSeparadorTabulador.setSelected(false);
                                opcionSeparadorComa.setSelected(true);
                                opcionSeparadorPuntoYComa.setSelected(false);
                                opcionSeparadorEspacios.setSelected(false);
                        }
                });

                opcionSeparadorPuntoYComa.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                opcionSeparadorTabulador.setSelected(false);
                                opcionSeparadorComa.setSelected(false);
                                opcionSeparadorPuntoYComa.setSelected(true);
                                opcionSeparadorEspacios.setSelected(false);
                        }
                });

                opcionSeparadorEspacios.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                opcionSeparadorTabulador.setSelected(false);
                                opcionSeparadorComa.setSelected(false);
                                opcionSeparadorPuntoYComa.setSelected(false);
                                opcionSeparadorEspacios.setSelected(true);
                        }
                });

                // Decimal separator set. importar uses it to choose which characters are dropped
                // as thousands separators and to reject a choice that equals the field separator.
                opcionSinDecimales.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                opcionSinDecimales.setSelected(true);
                                opcionDecimalPunto.setSelected(false);
                                opcionDecimalComa.setSelected(false);
                        }
                });

                opcionDecimalPunto.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                opcionSinDecimales.setSelected(false);
                                opcionDecimalPunto.setSelected(true);
                                opcionDecimalComa.setSelected(false);
                        }
                });

                opcionDecimalComa.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent evt){
                                opcionSinDecimales.setSelected(false);
                                opcionDecimalPunto.setSelected(false);
                                opcionDecimalComa.setSelected(true);
                        }
                });

        }

        public void mostrar(){
                // Centred on the application's main frame each time, since the instance outlives
                // any single showing.
                setLocationRelativeTo(SeltelorApp.getApplication().getMainFrame());
                setModal(true);
                // Because the dialog is modal, setVisible(true) blocks the caller until the dialog
                // is disposed by importar, by cancelar or by the window's close button.
                setVisible(true);
        }

        /**
         * Bound to botonExplorar through the action map by method name. Loops on the shared file
         * chooser until the user picks an existing file or cancels. An existing file is stored in
         * archivo and shown in campoRuta; a cancel leaves archivo null and returns. A missing file
         * shows an error and reopens the chooser instead of returning.
         */
        @Action
        public void seleccionarArchivo() {
                // Cleared first, so any way out of this method without a valid choice leaves no
                // earlier file selected.
                archivo = null;
                boolean abierto = false;
                while(!abierto){
                        // The chooser is obtained from Globales rather than created here, so its
                        // title, button text and selection mode are set again on each pass before
                        // it is shown.
                        JFileChooser fc  = Globales.getSelectorDeArchivos();
                        fc.setDialogTitle(Traductor.get("SELECCIONAR ARCHIVO DE COORDENADAS"));
                        fc.setApproveButtonText(Traductor.get("SELECCIONAR"));
                        fc.setApproveButtonToolTipText(Traductor.get("SELECCIONAR ARCHIVO DE COORDENADAS"));
                        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
                        // Any result other than APPROVE_OPTION, such as cancelling or closing the
                        // chooser, takes the else branch below.
                        int estado = fc.showOpenDialog(this);
                        if (estado == JFileChooser.APPROVE_OPTION) {
                                archivo = fc.getSelectedFile();

                                // A name typed into the chooser can refer to a file that does not
                                // exist, so existence is checked before the file is accepted.
                                if(!archivo.exists()){
                                        JOptionPane.showMessageDialog(this, Traductor.get("EL ARCHIVO NO EXISTE."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                                        archivo = null;
                                }else{
                                        campoRuta.setText(archivo.getAbsolutePath());
                                        abierto = true;
                                }


                        }else{
                                archivo = null;
                                return;
                        }
                }
        }

        /**
         * Bound to botonAceptar, and so also run by Enter. Validates the selection and options,
         * then reads the whole file and collects matching points without touching the model. It
         * reports how many points were found and how many lines failed to parse. Only after the
         * user confirms does it push an undo operation and apply the new coordinates. Every early
         * return leaves the dialog open so the user can change options and retry.
         */
        @Action
        public void importar() {

                if(archivo==null){
                        JOptionPane.showMessageDialog(this, Traductor.get("DEBE SELECCIONAR UN ARCHIVO."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                        return;
                }

                // Checked again because the file may have been removed after seleccionarArchivo
                // accepted it.
                if(!archivo.exists()){
                        JOptionPane.showMessageDialog(this, Traductor.get("EL ARCHIVO YA NO EXISTE."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                        return;
                }

                // True when overwriting is chosen: then any point id known to the model is
                // updated; otherwise only ids from getIdsPuntosNoCoordenados are updated.
                Boolean sobreescribiendo = opcionSobreescribir.isSelected();

                // Each value is a regular expression for String.split, so comma and semicolon are
                // escaped. The spaces option uses a character class with +, so a run of blanks
                // counts as one separator: "P1   10  20  30" splits into four fields. A line that
                // starts with a blank yields an empty first field.
                String separadorDeCampos = "";
                if(opcionSeparadorTabulador.isSelected())                separadorDeCampos = "\t";
                else if(opcionSeparadorComa.isSelected())               separadorDeCampos = "\\,";
                else if(opcionSeparadorPuntoYComa.isSelected())         separadorDeCampos = "\\;";
                else if(opcionSeparadorEspacios.isSelected())           separadorDeCampos = "[\t| ]+";

                // Kept as a regular expression written the same way as the comma field separator,
                // so the check below can compare the two strings directly.
                String separadorDecimal = "";
                if(opcionSinDecimales.isSelected())                     separadorDecimal = "";
                else if(opcionDecimalPunto.isSelected())                separadorDecimal = "\\.";
                else if(opcionDecimalComa.isSelected())                 separadorDecimal = "\\,";

                // Comma is the only character offered in both sets. Choosing comma for fields and
                // comma for decimals makes both strings the same escaped comma pattern, which is
                // rejected here before any reading.
                if(separadorDeCampos.equals(separadorDecimal)){
                        JOptionPane.showMessageDialog(this, Traductor.get("EL SEPARADOR DE CAMPOS NO PUEDE SER IGUAL QUE EL SEPARADOR DECIMAL."), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                        return;
                }

                // Busy cursor from here until the file has been read. Each exit below calls
                // desbloquear before showing its message.
                bloquear();

                Modelo modelo = SeltelorApp.getApplication().getModelo();

                // Both id lists are fetched once before the loop and then searched with contains
                // for every parsed line.
                LinkedList<String> idsTodosLosPuntos = modelo.getIdsPuntos();
                LinkedList<String> idsPuntosNoCoordenados = modelo.getIdsPuntosNoCoordenados();
                // Parallel lists: index i of puntosOriginales holds the model's point for the id
                // whose new coordinates are at index i of puntosNuevos. Both lists go to the undo
                // operation, so they are always added to in pairs.
                LinkedList<Punto> puntosOriginales = new LinkedList<Punto>();
                LinkedList<Punto> puntosNuevos = new LinkedList<Punto>();

                // Counts only lines that reach parsing and have a coordinate that is not a number.
                Integer numLineasNoParseables = 0;

                // try-with-resources closes the reader on every exit, including the early return
                // from the inner catch. FileReader decodes with the platform default charset.
                try (BufferedReader bufRdr  = new BufferedReader(new FileReader(archivo))) {
                        String linea = null;
                        while((linea = bufRdr.readLine()) != null){
                                try{
                                        // For example, with the tab separator, P7, 1,234.5, 200
                                        // and 15.25 separated by tabs give four fields. Fields
                                        // beyond the fourth are ignored.
                                        String[] campos = linea.split(separadorDeCampos);

                                        // Lines with fewer than four fields, including blank
                                        // lines, are passed over silently and are not counted as
                                        // unrecognised.
                                        if(campos.length >= 4){

                                                //Eliminar los separadores de miles, y adaptar los separadores decimales
                                                campos[1] = campos[1].replaceAll("_", "");
                                                campos[2] = campos[2].replaceAll("_", "");
                                                campos[3] = campos[3].replaceAll("_", "");
                                                // With point decimals, commas are treated as
                                                // thousands separators and dropped, so "1,234.5"
                                                // becomes "1234.5".
                                                if(separadorDecimal.equals("\\.")){
                                                        campos[1] = campos[1].replaceAll("\\,", "");
                                                        campos[2] = campos[2].replaceAll("\\,", "");
                                                        campos[3] = campos[3].replaceAll("\\,", "");
                                                }else if(separadorDecimal.equals("\\,")){
                                                        // With comma decimals, dots are dropped first and
                                                        // then the comma becomes a dot: "1.234,5" becomes
                                                        // "1234,5" and then "1234.5". Reversing the two
                                                        // steps would delete the decimal point just created.
                                                        campos[1] = campos[1].replaceAll("\\.", "");
                                                        campos[2] = campos[2].replaceAll("\\.", "");
                                                        campos[3] = campos[3].replaceAll("\\.", "");
                                                        campos[1] = campos[1].replaceAll("\\,", "\\.");
                                                        campos[2] = campos[2].replaceAll("\\,", "\\.");
                                                        campos[3] = campos[3].replaceAll("\\,", "\\.");
                                                }else if(separadorDecimal.equals("")){
                                                        // With no decimals, both dots and commas are
                                                        // dropped, so "1.234", "1,234" and "1_234" all
                                                        // become "1234".
                                                        campos[1] = campos[1].replaceAll("\\.", "");
                                                        campos[2] = campos[2].replaceAll("\\.", "");
                                                        campos[3] = campos[3].replaceAll("\\.", "");
                                                        campos[1] = campos[1].replaceAll("\\,", "");
                                                        campos[2] = campos[2].replaceAll("\\,", "");
                                                        campos[3] = campos[3].replaceAll("\\,", "");
                                                }

                                                // The id is used exactly as split produced it, with
                                                // no trimming, so it must equal the model's id
                                                // character for character.
                                                String n = campos[0];
                                                // Dejar los números en formato 321.58, eliminar el cero final
                                                String x = (Double.parseDouble(campos[1])) + "";
                                                String y = (Double.parseDouble(campos[2])) + "";
                                                String z = (Double.parseDouble(campos[3])) + "";
                                                // Double's string form of a whole number carries a
                                                // fractional part, so 200 prints as "200.0". The
                                                // anchored pattern removes only that trailing ".0",
                                                // giving "200" and leaving "15.05" unchanged.
                                                x = x.replaceAll("\\.0$", "");
                                                y = y.replaceAll("\\.0$", "");
                                                z = z.replaceAll("\\.0$", "");

                                                // In either mode, a line whose id is not in the
                                                // chosen list is skipped without being counted. An
                                                // id repeated in the file adds one pair per
                                                // occurrence.
                                                if(sobreescribiendo){
                                                        if(idsTodosLosPuntos.contains(n)){
                                                                // The model's current point for this id is kept so
                                                                // the undo operation can restore it.
                                                                puntosOriginales.add(modelo.getPunto(n));
                                                                puntosNuevos.add(new Punto(n, x, y, z));
                                                        }
                                                }else{
                                                        if(idsPuntosNoCoordenados.contains(n)){
                                                                puntosOriginales.add(modelo.getPunto(n));
                                                                puntosNuevos.add(new Punto(n, x, y, z));
                                                        }
                                                }
                                        }

                                }catch(NumberFormatException e){
                                        // A header line, or any coordinate that is not a number,
                                        // lands here. Reading continues with the next line.
                                        numLineasNoParseables++;
                                }catch(ArrayIndexOutOfBoundsException e){
                                        // An array index error abandons the whole import. The
                                        // cursor is restored before the message, and the model is
                                        // unchanged because updates happen only after
                                        // confirmation.
                                        desbloquear();
                                        JOptionPane.showMessageDialog(this, Traductor.get("ERROR LEYENDO EL FICHERO") +"\n" + Traductor.get("¿SEGURO QUE ES UN FICHERO CORRECTO?") + "\n" +e, Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                                        return;
                                }

                        }

                } catch (Exception e) {
                        // Covers failures opening or reading the file and any other exception
                        // escaping the loop. As above, nothing has been written to the model.
                        desbloquear();
                        JOptionPane.showMessageDialog(this, Traductor.get("ERROR LEYENDO EL FICHERO:") +"\n" + Traductor.get("¿SEGURO QUE ES UN FICHERO CORRECTO?") + "\n" +e, Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
                        return;
                }

                // The cursor is restored before the confirmation question, so the user sees a
                // normal pointer while deciding.
                desbloquear();

                // With custom option objects, showOptionDialog returns the index of the chosen
                // one. Index 0, the yes label, therefore equals YES_OPTION. The last argument
                // makes the no label the initial choice.
                Object[] options = {Traductor.get("SÍ"), Traductor.get("NO")};
                int opcion = JOptionPane.showOptionDialog(this, Traductor.get("SE ENCONTRARON:") + "\n" + puntosNuevos.size() +" " + Traductor.get("PUNTOS IMPORTABLES.") +"\n" + numLineasNoParseables + " "+Traductor.get("LÍNEAS NO RECONOCIDAS.") + "\n" + Traductor.get("¿ESCRIBIR LOS CAMBIOS?"), Traductor.get("LECTURA DEL FICHERO FINALIZADA"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);

                // Choosing no returns 1 and closing the question returns CLOSED_OPTION; neither
                // equals YES_OPTION (0). Either way the import is dropped and the dialog stays
                // open.
                if(opcion != JOptionPane.YES_OPTION) return;

                bloquear();

                // The undo operation receives both parallel lists and is stacked before the model
                // is updated. The message below then tells the user to undo if the result is
                // wrong.
                OperacionDeshacerImportarCoordenadas operacion = new OperacionDeshacerImportarCoordenadas(puntosOriginales, puntosNuevos);
                getInterfaz().apilarOperacionDeshacer(operacion);
                // Applies all collected coordinates in a single call, under the busy cursor set
                // just above.
                modelo.actualizarCoordenadasPuntos(puntosNuevos);
                
                desbloquear();

                JOptionPane.showMessageDialog(this, Traductor.get("SE IMPORTARON LAS COORDENADAS DE") +" "+ puntosNuevos.size() + " "+ Traductor.get("PUNTOS.") +"\n" + Traductor.get("COMPRUEBE LOS RESULTADOS Y, SI NO LE SATIFACEN, DESHAGA LA OPERACIÓN."), Traductor.get("COORDENADAS IMPORTADAS"), JOptionPane.INFORMATION_MESSAGE);

                // Only a confirmed import closes the dialog. The instance, archivo and the options
                // remain for the next showing.
                dispose();

        }

        /**
         * Bound to botonCancelar; closes without touching the model. archivo is left as it was, so
         * a later showing still has the previous file selected.
         */
        @Action
        public void cancelar() {
                dispose();
        }

        /**
         * Looks up the application's interface on every call instead of caching it. In this class
         * it is used to push the undo operation.
         */
        private Interfaz getInterfaz(){
                return SeltelorApp.getApplication().getInterfaz();
        }

        /**
         * Cambia el cursor del puntero del ratón a un cursor ocupado, impidiendo realizar nuevas operaciones con éste.
         */
        public void bloquear(){
                // Only the content pane's cursor changes; no component is disabled. validate is
                // called afterwards.
                Cursor cursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
                this.getContentPane().setCursor(cursor);
                validate();
        }

        /**
         * Da al cursor del puntero del ratón su apariencia normal, indicando que se pueden realizar nuevas operaciones.
         */
        public void desbloquear(){
                // Restores the default cursor on the same content pane that bloquear changed.
                Cursor cursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
                this.getContentPane().setCursor(cursor);
                validate();
        }

        /** This method is called from within the constructor to
         * initialize the form.
         * WARNING: Do NOT modify this code. The content of this method is
         * always regenerated by the Form Editor.
         */
        // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds every component, applies its text from the seltelor/Bundle resource bundle, binds
        // the three buttons to their @Action methods and lays everything out with GroupLayout.
        jPanel4 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        campoRuta = new javax.swing.JTextField();
        botonExplorar = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        opcionSobreescribir = new javax.swing.JRadioButton();
        opcionNoSobreescribir = new javax.swing.JRadioButton();
        jLabel2 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        opcionSeparadorTabulador = new javax.swing.JRadioButton();
        opcionSeparadorComa = new javax.swing.JRadioButton();
        opcionSeparadorPuntoYComa = new javax.swing.JRadioButton();
        opcionSeparadorEspacios = new javax.swing.JRadioButton();
        jPanel2 = new javax.swing.JPanel();
        opcionSinDecimales = new javax.swing.JRadioButton();
        opcionDecimalPunto = new javax.swing.JRadioButton();
        opcionDecimalComa = new javax.swing.JRadioButton();
        botonCancelar = new javax.swing.JButton();
        botonAceptar = new javax.swing.JButton();
        jSeparator1 = new javax.swing.JSeparator();

        // Closing the window disposes the dialog, the same as cancelar.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("seltelor/Bundle"); // NOI18N
        setTitle(bundle.getString("DialogoImportarCoordenadas.title")); // NOI18N
        setName("Form"); // NOI18N
        setResizable(false);

        jPanel4.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("DialogoImportarCoordenadas.jPanel4.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13))); // NOI18N
        jPanel4.setName("jPanel4"); // NOI18N

        jLabel1.setText(bundle.getString("DialogoImportarCoordenadas.jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        campoRuta.setBackground(new java.awt.Color(255, 255, 255));
        // Read only, so the path changes only when seleccionarArchivo writes it here.
        campoRuta.setEditable(false);
        campoRuta.setDisabledTextColor(new java.awt.Color(204, 204, 204));
        campoRuta.setName("campoRuta"); // NOI18N

        // The framework's action map exposes each @Action method of this class under its method
        // name. The lookups below depend on those names, so renaming seleccionarArchivo, cancelar
        // or importar breaks the button bindings.
        javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(seltelor.SeltelorApp.class).getContext().getActionMap(DialogoImportarCoordenadas.class, this);
        botonExplorar.setAction(actionMap.get("seleccionarArchivo")); // NOI18N
        // Text and tooltip set after setAction replace whatever the action supplied.
        botonExplorar.setText(bundle.getString("DialogoImportarCoordenadas.botonExplorar.text")); // NOI18N
        botonExplorar.setToolTipText(bundle.getString("DialogoImportarCoordenadas.botonExplorar.toolTipText")); // NOI18N
        botonExplorar.setName("botonExplorar"); // NOI18N

        javax.swing.GroupLayout jPanel4Layout = new javax.swing.GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(campoRuta, javax.swing.GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonExplorar)
                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(campoRuta, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(botonExplorar))
                .addContainerGap(16, Short.MAX_VALUE))
        );

        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("DialogoImportarCoordenadas.jPanel3.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13))); // NOI18N
        jPanel3.setName("jPanel3"); // NOI18N

        opcionSobreescribir.setText(bundle.getString("DialogoImportarCoordenadas.opcionSobreescribir.text")); // NOI18N
        opcionSobreescribir.setName("opcionSobreescribir"); // NOI18N

        // Not overwriting is the initial choice. With the tab separator and point decimal below,
        // it forms the defaults importar reads if the user changes nothing.
        opcionNoSobreescribir.setSelected(true);
        opcionNoSobreescribir.setText(bundle.getString("DialogoImportarCoordenadas.opcionNoSobreescribir.text")); // NOI18N
        opcionNoSobreescribir.setName("opcionNoSobreescribir"); // NOI18N

        jLabel2.setFont(new java.awt.Font("Tahoma", java.awt.Font.ITALIC, 13));
        jLabel2.setText(bundle.getString("DialogoImportarCoordenadas.jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(opcionNoSobreescribir)
                    .addComponent(opcionSobreescribir)
                    .addComponent(jLabel2, javax.swing.GroupLayout.PREFERRED_SIZE, 216, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(opcionNoSobreescribir)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(opcionSobreescribir)
                .addGap(18, 18, 18)
                .addComponent(jLabel2)
                .addContainerGap(20, Short.MAX_VALUE))
        );

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("DialogoImportarCoordenadas.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13))); // NOI18N
        jPanel1.setName("jPanel1"); // NOI18N

        // Tab is the initial field separator.
        opcionSeparadorTabulador.setSelected(true);
        opcionSeparadorTabulador.setText(bundle.getString("DialogoImportarCoordenadas.opcionSeparadorTabulador.text")); // NOI18N
        opcionSeparadorTabulador.setName("opcionSeparadorTabulador"); // NOI18N

        opcionSeparadorComa.setText(bundle.getString("DialogoImportarCoordenadas.opcionSeparadorComa.text")); // NOI18N
        opcionSeparadorComa.setName("opcionSeparadorComa"); // NOI18N

        opcionSeparadorPuntoYComa.setText(bundle.getString("DialogoImportarCoordenadas.opcionSeparadorPuntoYComa.text")); // NOI18N
        opcionSeparadorPuntoYComa.setName("opcionSeparadorPuntoYComa"); // NOI18N

        opcionSeparadorEspacios.setText(bundle.getString("DialogoImportarCoordenadas.opcionSeparadorEspacios.text")); // NOI18N
        opcionSeparadorEspacios.setName("opcionSeparadorEspacios"); // NOI18N

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(opcionSeparadorTabulador)
                    .addComponent(opcionSeparadorComa)
                    .addComponent(opcionSeparadorPuntoYComa)
                    .addComponent(opcionSeparadorEspacios))
                .addContainerGap(43, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(opcionSeparadorTabulador)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(opcionSeparadorComa)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(opcionSeparadorPuntoYComa)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(opcionSeparadorEspacios)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel2.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), bundle.getString("DialogoImportarCoordenadas.jPanel2.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 13))); // NOI18N
        jPanel2.setName("jPanel2"); // NOI18N

        opcionSinDecimales.setText(bundle.getString("DialogoImportarCoordenadas.opcionSinDecimales.text")); // NOI18N
        opcionSinDecimales.setName("opcionSinDecimales"); // NOI18N

        // Point is the initial decimal separator, so the default pair never triggers the
        // equal-separator error in importar.
        opcionDecimalPunto.setSelected(true);
        opcionDecimalPunto.setText(bundle.getString("DialogoImportarCoordenadas.opcionDecimalPunto.text")); // NOI18N
        opcionDecimalPunto.setName("opcionDecimalPunto"); // NOI18N

        opcionDecimalComa.setText(bundle.getString("DialogoImportarCoordenadas.opcionDecimalComa.text")); // NOI18N
        opcionDecimalComa.setName("opcionDecimalComa"); // NOI18N

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(opcionDecimalPunto)
                    .addComponent(opcionDecimalComa)
                    .addComponent(opcionSinDecimales))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(opcionDecimalPunto)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(opcionDecimalComa)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(opcionSinDecimales)
                .addContainerGap(34, Short.MAX_VALUE))
        );

        botonCancelar.setAction(actionMap.get("cancelar")); // NOI18N
        botonCancelar.setText(bundle.getString("DialogoImportarCoordenadas.botonCancelar.text")); // NOI18N
        botonCancelar.setToolTipText(bundle.getString("DialogoImportarCoordenadas.botonCancelar.toolTipText")); // NOI18N
        botonCancelar.setName("botonCancelar"); // NOI18N

        // botonAceptar runs importar; the constructor also makes it the default button.
        botonAceptar.setAction(actionMap.get("importar")); // NOI18N
        botonAceptar.setText(bundle.getString("DialogoImportarCoordenadas.botonAceptar.text")); // NOI18N
        botonAceptar.setToolTipText(bundle.getString("DialogoImportarCoordenadas.botonAceptar.toolTipText")); // NOI18N
        botonAceptar.setName("botonAceptar"); // NOI18N

        jSeparator1.setName("jSeparator1"); // NOI18N

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel4, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(botonAceptar)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(botonCancelar))
                    .addComponent(jSeparator1, javax.swing.GroupLayout.DEFAULT_SIZE, 610, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jSeparator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(botonCancelar)
                    .addComponent(botonAceptar))
                .addContainerGap())
        );

        // pack sizes the dialog to the layout's preferred sizes, and setResizable(false) above
        // keeps it at that size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton botonAceptar;
    private javax.swing.JButton botonCancelar;
    private javax.swing.JButton botonExplorar;
    private javax.swing.JTextField campoRuta;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JSeparator jSeparator1;
    /**
     * importar reads these radio buttons only through isSelected. Their exclusivity within each
     * set comes from the listeners in prepararAccionOpciones.
     */
    private javax.swing.JRadioButton opcionDecimalComa;
    private javax.swing.JRadioButton opcionDecimalPunto;
    private javax.swing.JRadioButton opcionNoSobreescribir;
    private javax.swing.JRadioButton opcionSeparadorComa;
    private javax.swing.JRadioButton opcionSeparadorEspacios;
    private javax.swing.JRadioButton opcionSeparadorPuntoYComa;
    private javax.swing.JRadioButton opcionSeparadorTabulador;
    private javax.swing.JRadioButton opcionSinDecimales;
    private javax.swing.JRadioButton opcionSobreescribir;
    // End of variables declaration//GEN-END:variables

}
