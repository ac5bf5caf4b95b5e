/*
 * Exports the selected records as separate HTML files into directorio, on a background thread,
 * while the waiting dialog reports each step. clase picks which getter of modelo is called and
 * which translated prefix starts each file name. The caller must assign every public field before
 * execute(), because the constructor sets none. The three stream fields hold the open file so
 * done() can close it after a failure or a cancellation.
 */
package seltelor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

public class TareaExportarFichasHTML extends SwingWorker<Void, Void> {

    public DialogoEspera dialogoEspera;
    public LinkedList<String> ids;
    public File directorio;
    public Modelo modelo;
    public Class clase;

    //declaramos UN ÚNICO flujo de salida de datos
    private FileOutputStream fos = null;
    private OutputStreamWriter osw = null;
    private BufferedWriter bw = null;

    public TareaExportarFichasHTML() {
    }

    @Override
    public Void doInBackground() {
        try {
            //directorio
            directorio.mkdir();
            String ruta = directorio.getAbsolutePath() + File.separatorChar;

            for (String id : ids) {

                // The name is ruta, the translated prefix, the id and ".html"; for clase UE and id
                // 7 it is ruta + Traductor.get("UE") + "7.html". It stays empty when clase matches
                // none of the four classes.
                String nombre = "";
                if (clase == UE.class) {
                    nombre = ruta + Traductor.get("UE") + id + ".html";
                }
                if (clase == Resto.class) {
                    nombre = ruta + Traductor.get("R") + id + ".html";
                }
                if (clase == Muestra.class) {
                    nombre = ruta + Traductor.get("M") + id + ".html";
                }
                if (clase == Imagen.class) {
                    nombre = ruta + Traductor.get("I") + id + ".html";
                }

                dialogoEspera.avanzar(Traductor.get("EXPORTANDO LA FICHA") + id + " " +
                        Traductor.get("EN") + " " + nombre);


                fos = new FileOutputStream(nombre);
                // The charset name used to encode each file is whatever Traductor.get returns for
                // the key "ISO-8859-15".
                osw = new OutputStreamWriter(fos, Traductor.get("ISO-8859-15"));
                bw = new BufferedWriter(osw);


                //documento
                if (clase == UE.class) {
                    // Every "margin: 0;" in the record's HTML becomes "margin: 20;" before it is
                    // written, so the saved page gets a margin.
                    bw.write(modelo.getUE(id).toHTMLsinEnlaces().replaceAll("margin: 0;", "margin: 20;"));
                }
                if (clase == Resto.class) {
                    bw.write(modelo.getResto(id).toHTMLsinEnlaces().replaceAll("margin: 0;", "margin: 20;"));
                }
                if (clase == Muestra.class) {
                    bw.write(modelo.getMuestra(id).toHTMLsinEnlaces().replaceAll("margin: 0;", "margin: 20;"));
                }
                if (clase == Imagen.class) {
                    bw.write(modelo.getImagen(id).toHTMLsinEnlaces().replaceAll("margin: 0;", "margin: 20;"));
                }


                //fin
                bw.close();
                osw.close();
                fos.close();


            }

        } catch (Exception excepcion) {
            // When the task was cancelled no error dialog appears; the waiting dialog is still
            // disposed.
            if (isCancelled() == false) {
                dialogoEspera.mostrarMensaje(
                        SeltelorApp.getApplication().getMainFrame(),
                        Traductor.get("ERROR AL EXPORTAR LAS FICHAS") + ":\n" + excepcion.getMessage(),
                        Traductor.get("ERROR"),
                        JOptionPane.ERROR_MESSAGE);
            }
            dialogoEspera.dispose();
            return null;
        }

        dialogoEspera.dispose();
        dialogoEspera.mostrarMensaje(
                SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("LAS FICHAS SE HAN GUARDADO EN") + " " + directorio.getAbsolutePath(),
                Traductor.get("EXPORTAR FICHAS"),
                JOptionPane.INFORMATION_MESSAGE);
        return null;

    }

    /**
     * Runs after doInBackground ends, also after a cancellation. Closing streams that are null or
     * already closed can throw, and any such exception is ignored here.
     */
    @Override
    public void done() {
        try {
            //liberamos el flujo de datos abierto
            bw.close();
            osw.close();
            fos.close();
        } catch (Exception e) {
        }
        dialogoEspera.dispose();
    }
}
