/*
 * Shows an element's record as read-only HTML in a scrolling editor pane, and turns clicked links
 * in it into actions in the main interface. mostrar keeps the element only when it produces HTML,
 * and copiar, exportar and imprimir all rebuild link-free HTML from that kept element, so they do
 * nothing while no element is kept. Each link carries a one-letter kind and an id. seguirEnlace
 * looks the id up in the model and asks the interface either to select what it finds or, for kind
 * A, to show the image file.
 */
package seltelor;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Panel que muestra la ficha de un elemento y sigue los enlaces que contiene
 */
public class PanelFicha extends javax.swing.JPanel {

    /**
     * The element whose record is on screen, or null when nothing with a record is shown; getHTML
     * and the three export actions depend on it.
     */
    private ElementoConFicha elemento;
    /**
     * The content type text/html makes setText render the record's markup instead of showing it as
     * plain text.
     */
    private JEditorPane vistaFicha = new JEditorPane("text/html", "");

    public PanelFicha() {
        setLayout(new BorderLayout());
        vistaFicha.setEditable(false);
        vistaFicha.addHyperlinkListener(new HyperlinkListener() {
            public void hyperlinkUpdate(HyperlinkEvent e) {
                // Only ACTIVATED events, which are clicks, follow a link; the ENTERED and EXITED
                // events from hovering are ignored. getDescription gives the raw href text, so ids
                // that would not form a URL still reach seguirEnlace.
                if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                    seguirEnlace(e.getDescription());
                }
            }
        });
        add(new JScrollPane(vistaFicha), BorderLayout.CENTER);
    }

    // Muestra la ficha del elemento, o nada si es null
    public void mostrar(ElementoConFicha elemento) {
        String html = elemento == null ? null : elemento.toHTML();
        // sólo se guarda el elemento que tiene ficha (un punto sin referencia no la tiene)
        this.elemento = html == null ? null : elemento;
        vistaFicha.setText(html == null ? "" : html);
        // Moving the caret to position 0 scrolls the pane to the top of the new record.
        vistaFicha.setCaretPosition(0);
    }

    // Enlaces de la forma #@U@#id: U (UE), R (resto), M (muestra), I (imagen), P (punto), A (archivo de imagen)
    private void seguirEnlace(String enlace) {
        // A link is accepted only if it is at least 5 characters long, starts with "#@" and has
        // "@#" at index 3. For example, "#@U@#12" passes, its kind is the character at index 2
        // ('U') and its id is "12". Anything else is ignored.
        if (enlace == null || enlace.length() < 5 || !enlace.startsWith("#@") || !enlace.startsWith("@#", 3)) {
            return;
        }
        String id = enlace.substring(5);
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        Interfaz interfaz = SeltelorApp.getApplication().getInterfaz();
        ElementoConFicha destino = null;
        // Unknown kinds return without doing anything. Lookups that find nothing leave destino
        // null, so the current selection stays as it is.
        switch (enlace.charAt(2)) {
            case 'U': destino = modelo.getUE(id); break;
            case 'R': destino = modelo.getResto(id); break;
            case 'M': destino = modelo.getMuestra(id); break;
            case 'I': destino = modelo.getImagen(id); break;
            case 'P': destino = modelo.getPunto(id); break;
            // Kind A opens the image's file instead of selecting the image, and returns early so
            // the selection step below is skipped.
            case 'A':
                Imagen imagen = modelo.getImagen(id);
                if (imagen != null) {
                    interfaz.verArchivoDeImagen(imagen);
                }
                return;
            default: return;
        }
        if (destino != null) {
            interfaz.seleccionar(destino);
        }
    }

    /**
     * Returns the kept element's toHTMLsinEnlaces output, or null when no element is kept; each
     * caller treats null as nothing to do.
     */
    private String getHTML() {
        return elemento == null ? null : elemento.toHTMLsinEnlaces();
    }

    // Copia la ficha al portapapeles
    public void copiar() {
        String html = getHTML();
        if (html == null) return;
        // The markup goes to the clipboard as a plain string. The owner is null, so nothing is
        // told when other content replaces it.
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(html), null);
    }

    // Guarda la ficha en un archivo HTML
    public void exportar() {
        String html = getHTML();
        if (html == null) return;
        // A null file means none was chosen, and nothing is written.
        File archivo = DialogoExportarCSV.pedirArchivo("HTML", "html", "htm");
        if (archivo == null) return;
        try {
            // The encoding name is looked up through Traductor.get. Try-with-resources closes the
            // writer before the success message, so that message appears only after the file is
            // complete.
            try (Writer w = new OutputStreamWriter(new FileOutputStream(archivo), Traductor.get("ISO-8859-15"))) {
                // replaceAll takes a regular expression, but this pattern has no special
                // characters. It turns the zero margin into 20 in the saved page only.
                w.write(html.replaceAll("margin: 0;", "margin: 20;"));
            }
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("LA FICHA SE HA GUARDADO EN") + " " + archivo.getAbsolutePath(), Traductor.get("EXPORTAR FICHA"), JOptionPane.INFORMATION_MESSAGE);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("ERROR AL EXPORTAR LA FICHA") + ":\n" + e.getMessage(), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
        }
    }

    // Imprime la ficha mostrada
    public void imprimir() {
        String html = getHTML();
        if (html == null) return;
        try {
            // The job prints a fresh pane built from the link-free HTML, not vistaFicha. print()
            // opens the print dialog, and if the user cancels it no message is shown.
            new JEditorPane("text/html", html).print();
        } catch (PrinterException e) {
            JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(), Traductor.get("ERROR AL IMPRIMIR LA FICHA") + ":\n" + e.getMessage(), Traductor.get("ERROR"), JOptionPane.ERROR_MESSAGE);
        }
    }
}
