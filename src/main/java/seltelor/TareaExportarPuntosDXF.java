/*
 * Writes the well-coordinated points chosen by id to an ASCII DXF file, where every item is two
 * lines: a group code, then its value. doInBackground first builds a DecimalFormat for elevations.
 * It then writes a HEADER with point mode and size, and a LAYER table of six layers. Next comes
 * ENTITIES, with one POINT and four TEXT labels per point, followed by EOF. The streams live in
 * fields so done() can close them after success, failure or cancellation, and both methods dispose
 * the waiting dialog.
 */
package seltelor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Exporta los puntos bien coordenados a un fichero DXF.
 */
public class TareaExportarPuntosDXF extends SwingWorker<Void, Void>{

    /**
     * Inputs read by doInBackground. tamTexto is the text height, the $PDSIZE value and the unit
     * for label offsets; simbolo becomes $PDMODE. numDecimales and tamTexto are unboxed, so they
     * must be non-null.
     */
    public DialogoEspera dialogoEspera;
    public LinkedList<String> ids;
    public File archivo;
    public Double tamTexto;
    public Integer numDecimales;
    public Integer simbolo;

    /**
     * Fields rather than locals so done() can close them; each stays null until its constructor
     * runs.
     */
    private FileOutputStream fos = null;
    private OutputStreamWriter osw = null;
    private BufferedWriter bw = null;

    @Override
    public Void doInBackground() {
            // One mandatory integer digit plus numDecimales fixed decimals: 0 gives "0" (rounded
            // to an integer), while 2 gives "0.00", turning an elevation of 12.3 into "12.30".
            String patron = "0";
            if(numDecimales>0) patron += ".";
            for(int i=0; i<numDecimales; i++){
                patron += "0";
            }
            DecimalFormat df = new DecimalFormat(patron);
            System.out.println(patron);

        try {
            Modelo modelo = SeltelorApp.getApplication().getModelo();

            // If the file already exists this returns false without error, and the
            // FileOutputStream below truncates it.
            archivo.createNewFile();

            fos = new FileOutputStream(archivo);
            // The charset name comes through Traductor.get; if it names no charset the JVM
            // supports, the constructor throws and the error branch runs.
            osw = new OutputStreamWriter(fos, Traductor.get("ISO-8859-15"));
            bw = new BufferedWriter(osw);

            // Code 9 names a header variable, 70 carries an integer and 40 a real.
            bw.append("0\n");
            bw.append("SECTION\n");
            bw.append("2\n");
            bw.append("HEADER\n");
            bw.append("9\n");
            bw.append("$PDMODE\n");
            bw.append("70\n");
            bw.append(simbolo+"\n");
            bw.append("9\n");
            bw.append("$PDSIZE\n");
            bw.append("40\n");
            bw.append(tamTexto+"\n");
            bw.append("0\n");
            bw.append("ENDSEC\n");
            bw.append("0\n");
            bw.append("SECTION\n");
            bw.append("2\n");
            bw.append("TABLES\n");
            bw.append("0\n");
            bw.append("TABLE\n");
            bw.append("2\n");
            bw.append("LAYER\n");
            // Maximum entry count of the LAYER table; 6 covers layer 0 plus the five named layers
            // below.
            bw.append("70\n");
            bw.append("6\n");
            // Each entry gives name (2), flags (70 = 0), colour (62) and linetype (6). Colour 7
            // goes to 0 and PUNTOS, 2 to identifiers, 1 to elevations, 3 to referenced elements
            // and 4 to descriptions. Entities repeat the same Traductor calls under code 8, so
            // both must yield the same string.
            bw.append("0\n");
            bw.append("LAYER\n");
            bw.append("2\n");
            bw.append("0\n");
            bw.append("70\n");
            bw.append("0\n");
            bw.append("62\n");
            bw.append("7\n");
            bw.append("6\n");
            bw.append("CONTINUOUS\n");
            bw.append("0\n");
            bw.append("LAYER\n");
            bw.append("2\n");
            bw.append(Traductor.get("PUNTOS")+"\n");
            bw.append("70\n");
            bw.append("0\n");
            bw.append("62\n");
            bw.append("7\n");
            bw.append("6\n");
            bw.append("CONTINUOUS\n");
            bw.append("0\n");
            bw.append("LAYER\n");
            bw.append("2\n");
            bw.append(Traductor.get("IDENTIFICADORES_DE_PUNTOS")+"\n");
            bw.append("70\n");
            bw.append("0\n");
            bw.append("62\n");
            bw.append("2\n");
            bw.append("6\n");
            bw.append("CONTINUOUS\n");
            bw.append("0\n");
            bw.append("LAYER\n");
            bw.append("2\n");
            bw.append(Traductor.get("COTAS")+"\n");
            bw.append("70\n");
            bw.append("0\n");
            bw.append("62\n");
            bw.append("1\n");
            bw.append("6\n");
            bw.append("CONTINUOUS\n");
            bw.append("0\n");
            bw.append("LAYER\n");
            bw.append("2\n");
            bw.append(Traductor.get("ELEMENTOS_REFERENCIADOS")+"\n");
            bw.append("70\n");
            bw.append("0\n");
            bw.append("62\n");
            bw.append("3\n");
            bw.append("6\n");
            bw.append("CONTINUOUS\n");
            bw.append("0\n");
            bw.append("LAYER\n");
            bw.append("2\n");
            bw.append(Traductor.get("DESCRIPCIONES_DE_REFERENCIAS")+"\n");
            bw.append("70\n");
            bw.append("0\n");
            bw.append("62\n");
            bw.append("4\n");
            bw.append("6\n");
            bw.append("CONTINUOUS\n");
            bw.append("0\n");
            bw.append("ENDTAB\n");
            bw.append("0\n");
            bw.append("ENDSEC\n");
            bw.append("0\n");
            bw.append("SECTION\n");
            bw.append("2\n");
            bw.append("ENTITIES\n");

            for (String id : ids) {
                Punto punto = modelo.getPunto(id);

                // Points failing bienCoordenado are skipped and do not advance the dialog, so
                // progress counts exported points, not ids.
                if(punto.bienCoordenado()){
                    // A non-numeric coordinate string throws NumberFormatException, aborting the
                    // whole export through the catch below.
                    Double x = Double.parseDouble(punto.getX());
                    Double y = Double.parseDouble(punto.getY());
                    Double z = Double.parseDouble(punto.getZ());
                    // Vertical gap between point and labels, 0.4 text heights: 0.4 for tamTexto
                    // 1.0.
                    Double interlineado = tamTexto*0.4;

                    //Punto
                    bw.append("0\n");
                    bw.append("POINT\n");
                    bw.append("8\n");
                    bw.append(Traductor.get("PUNTOS")+"\n");
                    bw.append("10\n");
                    // Coordinates use Double.toString, not df, so only the elevation label is
                    // rounded.
                    bw.append(x+"\n");
                    bw.append("20\n");
                    bw.append(y+"\n");
                    bw.append("30\n");
                    bw.append(z+"\n");

                    //Identificador de punto
                    String identificador = punto.getId().toString();
                    bw.append("0\n");
                    bw.append("TEXT\n");
                    bw.append("8\n");
                    bw.append(Traductor.get("IDENTIFICADORES_DE_PUNTOS")+"\n");
                    bw.append("10\n");
                    // Left labels shift by (length+1) text heights: with tamTexto 1.0 and id
                    // "P12", x 100.0 becomes 96.0 and y 50.0 becomes 50.4.
                    bw.append(x-(tamTexto*(identificador.length()+1))+"\n");
                    bw.append("20\n");
                    bw.append(y+interlineado+"\n");
                    bw.append("30\n");
                    bw.append(z+"\n");
                    bw.append("40\n");
                    bw.append(tamTexto+"\n");
                    bw.append("1\n");
                    bw.append(identificador+"\n");

                    //Cota del punto
                    String cota = df.format(z);
                    bw.append("0\n");
                    bw.append("TEXT\n");
                    bw.append("8\n");
                    bw.append(Traductor.get("COTAS")+"\n");
                    bw.append("10\n");
                    bw.append(x-(tamTexto*(cota.length()+1))+"\n");
                    bw.append("20\n");
                    // Lower row sits one text height plus the gap below y: 48.6 for y 50.0 and
                    // tamTexto 1.0.
                    bw.append(y-tamTexto-interlineado+"\n");
                    bw.append("30\n");
                    bw.append(z+"\n");
                    bw.append("40\n");
                    bw.append(tamTexto+"\n");
                    bw.append("1\n");
                    bw.append(cota+"\n");

                    //Elemento referenciado
                    bw.append("0\n");
                    bw.append("TEXT\n");
                    bw.append("8\n");
                    bw.append(Traductor.get("ELEMENTOS_REFERENCIADOS")+"\n");
                    bw.append("10\n");
                    // Right labels start at a fixed offset regardless of text length: x 100.0 and
                    // tamTexto 1.0 give 101.4.
                    bw.append(x+tamTexto+interlineado+"\n");
                    bw.append("20\n");
                    bw.append(y+interlineado+"\n");
                    bw.append("30\n");
                    bw.append(z+"\n");
                    bw.append("40\n");
                    bw.append(tamTexto+"\n");
                    bw.append("1\n");
                    // Concatenation turns a null value into the text "null".
                    bw.append(punto.getReferenciado()+"\n");

                    //Descripción de la referencia
                    bw.append("0\n");
                    bw.append("TEXT\n");
                    bw.append("8\n");
                    bw.append(Traductor.get("DESCRIPCIONES_DE_REFERENCIAS")+"\n");
                    bw.append("10\n");
                    bw.append(x+tamTexto+interlineado+"\n");
                    bw.append("20\n");
                    bw.append(y-tamTexto-interlineado+"\n");
                    bw.append("30\n");
                    bw.append(z+"\n");                    
                    bw.append("40\n");
                    bw.append(tamTexto+"\n");
                    bw.append("1\n");
                    bw.append(punto.getComentarioReferencia()+"\n");

                    dialogoEspera.avanzar();
                }
            }

            bw.append("0\n");
            bw.append("ENDSEC\n");
            bw.append("0\n");
            bw.append("EOF\n");

            // Closing bw flushes it and closes osw and fos through it, so the next two calls have
            // no further effect.
            bw.close();
            osw.close();
            fos.close();

        } catch (Exception excepcion) {
            if (!isCancelled()) {
                dialogoEspera.mostrarMensaje(SeltelorApp.getApplication().getMainFrame(),
                        Traductor.get("ERROR AL EXPORTAR EL FICHERO DXF")+":\n" + excepcion.getMessage(),
                        Traductor.get("ERROR"),
                        JOptionPane.ERROR_MESSAGE);
            }

            dialogoEspera.dispose();
            return null;
        }

        dialogoEspera.dispose();

        dialogoEspera.mostrarMensaje(SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("EL FICHERO DXF SE HA GUARDADO EN")+" "+archivo.getAbsolutePath(), Traductor.get("EXPORTAR DXF"), JOptionPane.INFORMATION_MESSAGE);

        return null;
    }

    @Override
    public void done() {
        // Runs after doInBackground returns or is cancelled. Closing an already closed stream has
        // no effect. If no stream was created, bw is null, and the NullPointerException is
        // swallowed, skipping the other closes.
        try {
            bw.close();
            osw.close();
            fos.close();
        } catch (Exception e) {
        }

        dialogoEspera.dispose();
    }
}
