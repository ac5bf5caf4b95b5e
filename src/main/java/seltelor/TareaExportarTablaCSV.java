/*
 * Writes the rows of one entity type, selected by the Class in clase, to a text file. An optional
 * header line comes from that class's static getNombresAtributosCSV, then each id's object from
 * the model is rendered with toCSV, all with the given separator. The streams are fields so done()
 * can close them again after success, failure or cancellation.
 */
package seltelor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Exporta una tabla de un modelo a CSV.
 */
public class TareaExportarTablaCSV extends SwingWorker<Void, Void> {

    public DialogoEspera dialogoEspera;
    public LinkedList<String> ids;
    public File archivo;
    public Class clase;
    public String separador;
    /**
     * Unboxed in whichever branch matches, so it must be non-null when clase is one of the five
     * handled classes.
     */
    public Boolean incluirNombresColumnas;

    private FileOutputStream fos = null;
    private OutputStreamWriter osw = null;
    private BufferedWriter bw = null;    

    @Override
    public Void doInBackground() {
        try {
            Modelo modelo = SeltelorApp.getApplication().getModelo();
            
            // An existing file is kept and then truncated by the FileOutputStream.
            archivo.createNewFile();

            fos = new FileOutputStream(archivo);
            osw = new OutputStreamWriter(fos, Traductor.get("ISO-8859-15"));
            bw = new BufferedWriter(osw);

            // Classes are compared by identity, so at most one branch matches; for any other class
            // the file is left empty and the success message still appears.
            if(clase==UE.class){
                // Nothing is written here between header and rows or between rows, so any line
                // breaks must come from the returned strings.
                if(incluirNombresColumnas) bw.append(UE.getNombresAtributosCSV(separador));

                for (String id : ids) {
                    // Progress advances before the lookup, so it also counts an id whose lookup or
                    // toCSV throws and aborts the export.
                    dialogoEspera.avanzar();

                    UE ue = modelo.getUE(id);
                    bw.append(ue.toCSV(separador));
                }
            }

            if(clase==Resto.class){
                if(incluirNombresColumnas) bw.append(Resto.getNombresAtributosCSV(separador));

                for (String id : ids) {
                    dialogoEspera.avanzar();

                    Resto resto = modelo.getResto(id);
                    bw.append(resto.toCSV(separador));
                }
            }

            if(clase==Muestra.class){
                if(incluirNombresColumnas) bw.append(Muestra.getNombresAtributosCSV(separador));

                for (String id : ids) {
                    dialogoEspera.avanzar();

                    Muestra muestra = modelo.getMuestra(id);
                    bw.append(muestra.toCSV(separador));
                }
            }

            if(clase==Imagen.class){
                if(incluirNombresColumnas) bw.append(Imagen.getNombresAtributosCSV(separador));

                for (String id : ids) {
                    dialogoEspera.avanzar();

                    Imagen imagen = modelo.getImagen(id);
                    bw.append(imagen.toCSV(separador));
                }
            }

            if(clase==Punto.class){
                if(incluirNombresColumnas) bw.append(Punto.getNombresAtributosCSV(separador));

                for (String id : ids) {
                    dialogoEspera.avanzar();

                    Punto punto = modelo.getPunto(id);
                    bw.append(punto.toCSV(separador));
                }
            }

            // Closing bw flushes it and closes osw and fos through it.
            bw.close();
            osw.close();
            fos.close();
        } catch (Exception excepcion) {
            // A cancelled task reports no error, but the dialog is still disposed and null
            // returned.
            if (!isCancelled()) {
                dialogoEspera.mostrarMensaje(SeltelorApp.getApplication().getMainFrame(),
                        Traductor.get("ERROR AL EXPORTAR LA TABLA")+":\n" + excepcion.getMessage(),
                        Traductor.get("ERROR"),
                        JOptionPane.ERROR_MESSAGE);
            }

            dialogoEspera.dispose();
            return null;
        }

        dialogoEspera.dispose();

        dialogoEspera.mostrarMensaje(SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("LA TABLA SE HA GUARDADO EN")+" "+archivo.getAbsolutePath(), Traductor.get("EXPORTAR TABLA"), JOptionPane.INFORMATION_MESSAGE);

        return null;
    }

    @Override
    public void done() {
        // Repeated closes have no effect, and a null bw throws a NullPointerException that is
        // swallowed before the dialog is disposed.
        try {
            bw.close();
            osw.close();
            fos.close();
        } catch (Exception e) {
        }

        dialogoEspera.dispose();
    }
}
