/*
 * Copies the stored bytes of each image listed in ids into directorio as one .jpg file, on a
 * background thread with the waiting dialog showing progress. The caller sets the public fields
 * before execute(). Images whose getDisponible() is false are announced in the dialog but produce
 * no file. The first exception stops the whole loop and, unless the task was cancelled, shows one
 * error message.
 */
package seltelor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

public class TareaExportarImagenesJPG extends SwingWorker<Void, Void> {

    public DialogoEspera dialogoEspera;
    public LinkedList<String> ids;
    public File directorio;
    public Modelo modelo;
    private FileOutputStream fos;

    public TareaExportarImagenesJPG() {
    }

    @Override
    public Void doInBackground() {
        try {
            directorio.mkdir();
            String ruta = directorio.getAbsolutePath() + File.separatorChar;



            for (String id : ids) {
                Imagen imagen = modelo.getImagen(id);

                // The id is used unchanged as the file name; id "A3" gives ruta + "A3.jpg".
                String nombre = ruta + id + ".jpg";

                dialogoEspera.avanzar(Traductor.get("EXPORTANDO EL ARCHIVO DE LA IMAGEN") + " " + id + " " +
                        Traductor.get("EN") + " " + nombre);

                if (imagen.getDisponible()) {
                    fos = new FileOutputStream(nombre);
                    // The bytes are written exactly as getBytes() returns them, with no
                    // re-encoding.
                    fos.write(imagen.getBytes());
                    fos.close();
                }
                


            }

        } catch (Exception excepcion) {
            if (isCancelled() == false) {
                dialogoEspera.mostrarMensaje(
                        SeltelorApp.getApplication().getMainFrame(),
                        Traductor.get("ERROR AL GUARDAR LOS ARCHIVOS") + ":\n" + excepcion.getMessage(),
                        Traductor.get("ERROR"),
                        JOptionPane.ERROR_MESSAGE);
            }
            dialogoEspera.dispose();
            return null;
        }

        dialogoEspera.dispose();
        dialogoEspera.mostrarMensaje(
                SeltelorApp.getApplication().getMainFrame(),
                Traductor.get("LOS ARCHIVOS SE HAN GUARDADO EN") + " " + directorio.getAbsolutePath(),
                Traductor.get("GUARDAR ARCHIVOS DE IMAGEN"),
                JOptionPane.INFORMATION_MESSAGE);
        return null;


    }

    /**
     * fos is a field so this can close the stream left open when a write fails; a null or closed
     * stream throws into the empty catch.
     */
    @Override
    public void done() {
        try {
            fos.close();
        } catch (Exception e) {
        }
        dialogoEspera.dispose();
    }
}
