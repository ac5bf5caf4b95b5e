/*
 * Builds one A4 PDF in archivo from the link-free HTML fichas of the selected UEs, restos,
 * muestras and imágenes, followed by a single table of puntos. Each id list that is not null adds
 * a bold top-level bookmark. Except for puntos, each record also gets a child bookmark at the
 * position where XMLWorker parses its HTML into the document, then a page break. Every piece of
 * HTML passes through tratarHTML first. document is a field so done() can close it after an error
 * or a cancellation.
 */
package seltelor;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfDestination;
import com.itextpdf.text.pdf.PdfOutline;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.tool.xml.XMLWorkerHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedList;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

public class TareaExportarPDF extends SwingWorker<Void, Void> {

    public DialogoEspera dialogoEspera;
    public File archivo;
    /**
     * A null list skips its section and its bookmark; an empty list still adds the section
     * bookmark, with no children under it.
     */
    public LinkedList<String> idsUEs = null;
    public LinkedList<String> idsRestos = null;
    public LinkedList<String> idsMuestras = null;
    public LinkedList<String> idsImagenes = null;
    public LinkedList<String> idsPuntos = null;
    public Modelo modelo;
    public Class clase;
    /**
     * Shared with done(), which closes it once the background work has finished.
     */
    private Document document;

    public TareaExportarPDF() {
    }

    @Override
    public Void doInBackground() {
        try {
            //documento
            document = new Document(PageSize.A4, 25F, 25F, 25, 25);
            // The writer is bound to document before open(), so every element added afterwards is
            // written to archivo.
            PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(archivo));
            document.open();
            //preferencias de visualización del lector
            pdfWriter.setViewerPreferences(PdfWriter.PageLayoutSinglePage | PdfWriter.PageModeUseOutlines | PdfWriter.FitWindow | PdfWriter.CenterWindow | PdfWriter.DisplayDocTitle);

            PdfContentByte cb = pdfWriter.getDirectContent();
            // Every section bookmark below hangs directly off this root outline.
            PdfOutline root = cb.getRootOutline();

            //unidades estratigráficas
            if (idsUEs != null) {

                // A FITH destination at the current vertical position sends the reader to where
                // the next content begins, fitted to the page width. Sections always appear in
                // this order: UEs, restos, muestras, imágenes, puntos.
                PdfOutline indice =
                        new PdfOutline(root,
                        new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                        Traductor.get("UNIDADES ESTRATIGRÁFICAS"));
                // Opening the heading shows its child bookmarks expanded in the panel.
                indice.setOpen(true);
                indice.setStyle(Font.BOLD);

                for (String id : idsUEs) {

                    UE ue = modelo.getUE(id);
                    String html = ue.toHTMLsinEnlaces();
                    html = tratarHTML(html);

                    // Created before the ficha is parsed, so getVerticalPosition still reports the
                    // spot where that ficha will start.
                    PdfOutline subindice = new PdfOutline(indice,
                            new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                            Traductor.get("Unidad estratigráfica") + " " + ue.getId());
                    subindice.setOpen(true);

                    // The prepared HTML is encoded as ISO-8859-15 bytes and parsed straight into
                    // document; newPage then makes the next ficha start on a fresh page.
                    XMLWorkerHelper.getInstance().parseXHtml(pdfWriter, document, new ByteArrayInputStream(html.getBytes("ISO-8859-15")));
                    document.newPage();

                    // Progress is reported only after the ficha has been added to the document.
                    dialogoEspera.avanzar(Traductor.get("EXPORTANDO") + " " + Traductor.get("UE") + " " + id + " " +
                            Traductor.get("EN") + " " + archivo.getName());
                }

            }

            //restos
            if (idsRestos != null) {

                PdfOutline indice =
                        new PdfOutline(root,
                        new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                        Traductor.get("RESTOS"));
                indice.setOpen(true);
                indice.setStyle(Font.BOLD);

                // Same pattern as the UE section: one heading bookmark, then for each record a
                // child bookmark, the parsed HTML and a page break.
                for (String id : idsRestos) {

                    Resto resto = modelo.getResto(id);
                    String html = resto.toHTMLsinEnlaces();
                    html = tratarHTML(html);

                    PdfOutline subindice = new PdfOutline(indice,
                            new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                            Traductor.get("RESTO") + " " + resto.getId());
                    subindice.setOpen(true);

                    XMLWorkerHelper.getInstance().parseXHtml(pdfWriter, document, new ByteArrayInputStream(html.getBytes("ISO-8859-15")));
                    document.newPage();

                    // The translated label is lower-cased here so it reads as an ordinary word
                    // inside the progress sentence.
                    dialogoEspera.avanzar(Traductor.get("EXPORTANDO") + " " + Traductor.get("RESTO").toLowerCase() + " " + id + " " +
                            Traductor.get("EN") + " " + archivo.getName());
                }

            }

            //muestras
            if (idsMuestras != null) {

                PdfOutline indice =
                        new PdfOutline(root,
                        new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                        Traductor.get("MUESTRAS"));
                indice.setOpen(true);
                indice.setStyle(Font.BOLD);

                // A muestra follows the same steps as a resto, with its own heading and label.
                for (String id : idsMuestras) {

                    Muestra muestra = modelo.getMuestra(id);
                    String html = muestra.toHTMLsinEnlaces();
                    html = tratarHTML(html);

                    PdfOutline subindice = new PdfOutline(indice,
                            new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                            Traductor.get("MUESTRA") + " " + muestra.getId());
                    subindice.setOpen(true);

                    XMLWorkerHelper.getInstance().parseXHtml(pdfWriter, document, new ByteArrayInputStream(html.getBytes("ISO-8859-15")));
                    document.newPage();

                    dialogoEspera.avanzar(Traductor.get("EXPORTANDO") + " " + Traductor.get("MUESTRA").toLowerCase() + " " + id + " " +
                            Traductor.get("EN") + " " + archivo.getName());
                }

            }


            //imágenes
            if (idsImagenes != null) {

                PdfOutline indice =
                        new PdfOutline(root,
                        new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                        Traductor.get("IMÁGENES"));
                indice.setOpen(true);
                indice.setStyle(Font.BOLD);

                for (String id : idsImagenes) {

                    // An image ficha is added as HTML like the other records; its stored file
                    // bytes are not read at this point.
                    Imagen imagen = modelo.getImagen(id);
                    String html = imagen.toHTMLsinEnlaces();
                    html = tratarHTML(html);

                    PdfOutline subindice = new PdfOutline(indice,
                            new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                            Traductor.get("IMAGEN") + " " + imagen.getId());
                    subindice.setOpen(true);

                    XMLWorkerHelper.getInstance().parseXHtml(pdfWriter, document, new ByteArrayInputStream(html.getBytes("ISO-8859-15")));
                    document.newPage();

                    dialogoEspera.avanzar(Traductor.get("EXPORTANDO") + " " + Traductor.get("IMAGEN").toLowerCase() + " " + id + " " +
                            Traductor.get("EN") + " " + archivo.getName());
                }

            }

            //puntos
            if (idsPuntos != null) {

                //índice
                PdfOutline indice =
                        new PdfOutline(root,
                        new PdfDestination(PdfDestination.FITH, pdfWriter.getVerticalPosition(true)),
                        Traductor.get("PUNTOS"));
                indice.setOpen(true);
                indice.setStyle(Font.BOLD);

                //documento

                String puntosHtml = "";
                Punto punto;

                // Rows build up in puntosHtml; all points share one table and one parse, so no
                // point gets its own bookmark.
                for (String id : idsPuntos) {

                    //contenido
                    punto = modelo.getPunto(id);
                    // Column widths 12+12+12+12+26+26 add up to 100%. The id and the coordinates
                    // are concatenated as returned, while the two text fields pass through
                    // Elemento.textoAHTML.
                    puntosHtml += "      <tr width=\"100%\" valign=\"top\">\n"
                            + "        <td width=\"12%\">" + punto.getId() + "</td>\n"
                            + "        <td width=\"12%\">" + punto.getX() + "</td>\n"
                            + "        <td width=\"12%\">" + punto.getY() + "</td>\n"
                            + "        <td width=\"12%\">" + punto.getZ() + "</td>\n"
                            + "        <td width=\"26%\">" + Elemento.textoAHTML(punto.getReferenciado()) + "</td>\n"
                            + "        <td width=\"26%\">" + Elemento.textoAHTML(punto.getComentarioReferencia()) + "</td>\n"
                            + "      </tr>\n";

                    // Progress is reported once per point while rows are built, before the table
                    // reaches the document.
                    dialogoEspera.avanzar(Traductor.get("EXPORTANDO") + " " + Traductor.get("PUNTO").toLowerCase() + " " + id + " " +
                            Traductor.get("EN") + " " + archivo.getName());
                }
                // The rows are wrapped in a full page with its own stylesheet and a header row of
                // translated upper-case labels, in the same column widths as the data rows.
                String html =
                        "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n"
                        + "<html>\n"
                        + "  <style type=\"text/css\">\n"
                        + "      body {\n"
                        + "        font-family:Arial,Helvetica,sans-serif;\n"
                        + "        padding: 0;\n"
                        + "        margin: 0;\n"
                        + "        page-break-after: always;\n"
                        + "    }\n"
                        + "    td {\n"
                        + "        border-color: #dddddd;\n"
                        + "        border-width: 1px;\n"
                        + "        border-style: solid;\n"
                        + "        border-collapse: collapse;\n"
                        + "        background: white;\n"
                        + "        padding: 6px;\n"
                        + "        width: 50%;\n"
                        + "        font-size:1.0em;\n"
                        + "        text-align: left;\n"
                        + "        vertical-align: top;\n"
                        + "    }\n"
                        + "    th {\n"
                        + "        border-color: #dddddd;\n"
                        + "        border-width: 1px;\n"
                        + "        border-style: solid;\n"
                        + "        border-collapse: collapse;\n"
                        + "        background: white;\n"
                        + "        padding: 12px;\n"
                        + "        width: 50%;\n"
                        + "        text-align: center;\n"
                        + "        vertical-align: top;\n"
                        + "        font-size:1.1em;\n"
                        + "    }\n"
                        + "    table {\n"
                        + "        border-color: #dddddd;\n"
                        + "        border-width: 1px;\n"
                        + "        border-style: solid;\n"
                        + "        border-collapse: collapse;\n"
                        + "        background:#dddddd;\n"
                        + "        padding: 0px;\n"
                        + "        width: 100%;\n"
                        + "    }\n"
                        + "    tr {\n"
                        + "        vertical-align: top;\n"
                        + "    }\n"
                        + "    ul {\n"
                        + "        padding: 0px;\n"
                        + "        list-style-type: none;\n"
                        + "    }\n"
                        + "    li {\n"
                        + "        padding: 0px;\n"
                        + "        margin-left: 0px;\n"
                        + "        text-decoration: none;\n"
                        + "    }\n"
                        + "    p {\n"
                        + "        padding: 4px;\n"
                        + "    }\n"
                        + "    img {\n"
                        + "        vertical-align: middle;\n"
                        + "    }\n\n"
                        + "  </style>\n"
                        + "  <head>\n"
                        + "    <title>" + Traductor.getUpper("PUNTOS") + "</title>\n"
                        + "    <meta content=\"text/html; charset=iso-8859-15\" />\n"
                        + "  </head>\n"
                        + "  <body>\n"
                        + "    <table width=\"100%\">\n"
                        + "      <tr width=\"100%\" align=\"center\" valign=\"middle\">\n"
                        + "        <th width=\"12%\">" + Traductor.getUpper("ID") + "</th>\n"
                        + "        <th width=\"12%\">" + Traductor.getUpper("X") + "</th>\n"
                        + "        <th width=\"12%\">" + Traductor.getUpper("Y") + "</th>\n"
                        + "        <th width=\"12%\">" + Traductor.getUpper("Z") + "</th>\n"
                        + "        <th width=\"26%\">" + Traductor.getUpper("REF.") + "</th>\n"
                        + "        <th width=\"26%\">" + Traductor.getUpper("DESCR.") + "</th>\n"
                        + "      </tr>\n"
                        + puntosHtml
                        + "    </table>\n"
                        + "  </body>\n"
                        + "</html>\n";
                // tratarHTML changes this page too: the body margin 0 becomes 20 and the header
                // font-size 1.1em becomes 1.5em.
                html = tratarHTML(html);

                XMLWorkerHelper.getInstance().parseXHtml(pdfWriter, document, new ByteArrayInputStream(html.getBytes("ISO-8859-15")));

                // Keeps any later content off the page that holds the table.
                document.newPage();

            }

            // The metadata is set after all content and before close(); the title is the model's
            // name.
            document.addAuthor("Seltelor-PAV");
            document.addCreator("Seltelor-PAV");
            document.addSubject("");
            document.addCreationDate();
            document.addTitle(modelo.getNombre());

            // close() completes the PDF in archivo; after an exception it is not reached here, and
            // done() closes the document instead.
            document.close();

        } catch (Exception excepcion) {
            // When the task was cancelled, neither the stack trace nor the error dialog appears;
            // the waiting dialog is disposed either way.
            if (isCancelled() == false) {
                excepcion.printStackTrace();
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
                Traductor.get("LAS FICHAS SE HAN GUARDADO EN") + " " + archivo.getAbsolutePath(),
                Traductor.get("EXPORTAR FICHAS"),
                JOptionPane.INFORMATION_MESSAGE);
        return null;

    }

    /**
     * Prepares each HTML string for the PDF: each &nbsp sequence becomes a space, "margin: 0;"
     * becomes "margin: 20;" and the header size 1.1em becomes 1.5em. In the font-size pattern the
     * dot is a regex wildcard, so it matches any character in that place.
     */
    private String tratarHTML(String html) throws Exception {
        String resultado = html;
        resultado = resultado.replaceAll("&nbsp", " ");
        resultado = resultado.replaceAll("margin: 0;", "margin: 20;");
        resultado = resultado.replaceAll("font-size:1.1em;", "font-size:1.5em;");
        // Encodes the text with the platform default charset and decodes those bytes as
        // ISO-8859-15.
        resultado = new String(resultado.getBytes(), "ISO-8859-15");
        return resultado;
    }

    /**
     * Runs after doInBackground returns or is cancelled. Any exception from close(), including a
     * null document when the task failed before creating it, is ignored, and the dialog is
     * disposed again.
     */
    @Override
    public void done() {
        try {
            document.close();
        } catch (Exception e) {
        }
        dialogoEspera.dispose();
    }
}
