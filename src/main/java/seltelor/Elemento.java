/*
 * Serves as the base for records that render as HTML, CSV and tool-tip text. The base versions of
 * toHTML, toCSV and getToolTip return null, so subclasses provide the real output. Subclasses can
 * reuse the shared CSS in estilo and the escaping helpers for HTML text and CSV fields.
 * toHTMLsinEnlaces derives a version without links or images from whatever toHTML produces.
 */
package seltelor;

public abstract class Elemento implements Cloneable {

    /**
     * CSS text for pages that use this HTML. Each body forces a page break after it when printed,
     * and tables take the full width with half-width cells.
     */
    public static final String estilo = "    body {\n" + "        font-family:Arial,Helvetica,sans-serif;\n" + "        padding: 0;\n" + "        margin: 0;\n" + "        page-break-after: always;\n" + "    }\n" + "    td {\n" + "        border-color: #dddddd;\n" + "        border-width: 1px;\n" + "        border-style: solid;\n" + "        border-collapse: collapse;\n" + "        background: white;\n" + "        padding: 6px;\n" + "        width: 50%;\n" + "        font-size:1.0em;\n" + "        text-align: left;\n" + "        vertical-align: top;\n" + "    }\n" + "    th {\n" + "        border-color: #dddddd;\n" + "        border-width: 1px;\n" + "        border-style: solid;\n" + "        border-collapse: collapse;\n" + "        background: white;\n" + "        padding: 12px;\n" + "        width: 50%;\n" + "        text-align: center;\n" + "        vertical-align: top;\n" + "        font-size:1.1em;\n" + "    }\n" + "    table {\n" + "        border-color: #dddddd;\n" + "        border-width: 1px;\n" + "        border-style: solid;\n" + "        border-collapse: collapse;\n" + "        background:#dddddd;\n" + "        padding: 0px;\n" + "        width: 100%;\n" + "    }\n" + "    tr {\n" + "        vertical-align: top;\n" + "    }\n" + "    ul {\n" + "        padding: 0px;\n" + "        list-style-type: none;\n" + "    }\n" + "    li {\n" + "        padding: 0px;\n" + "        margin-left: 0px;\n" + "        text-decoration: none;\n" + "    }\n" + "    p {\n" + "        padding: 4px;\n" + "    }\n" + "    img {\n" + "        vertical-align: middle;\n" + "    }\n";

    public String toHTML() {
        return null;
    }

    /**
     * Removes opening "<a href...>" tags, "<img ...>" tags and closing "</a>" tags but keeps the
     * link text. For example, <a href="f.jpg">foto</a> becomes "foto".
     */
    public String toHTMLsinEnlaces() {
        String texto = toHTML();
        texto = texto.replaceAll("<a href[^>]*>", "");
        texto = texto.replaceAll("<img[^>]*>", "");
        texto = texto.replaceAll("</a>", "");
        return texto;
    }

    public String toCSV(String separador) {
        return null;
    }

    public String getToolTip() {
        return null;
    }

    /**
     * Makes a shallow field copy through Object.clone. If that fails, it prints a translated
     * message and returns null.
     */
    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            System.out.println(Traductor.get("NO SE PUEDE DUPLICAR:") + "\n" + e);
        }
        return obj;
    }

    // Texto libre en HTML: se escapan los caracteres de marcado y los saltos de línea pasan a <br />
    public static String textoAHTML(String texto) {
        // "&" is replaced first so the "&" inside the "&lt;" and "&gt;" it produces is not escaped
        // again. For example, "a<b\nc" becomes "a&lt;b<br />c".
        return texto.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replaceAll("\n", "<br />");
    }

    /**
     * Wraps the field in quotes when it contains the separator, a quote, or a line break, and
     * doubles the inner quotes. With separator ";", the text di "x" becomes "di ""x""".
     */
    public String atributoToCSV(String atributo, String separador) {
        if (atributo.contains(separador) || atributo.contains("\"") || atributo.contains("\n") || atributo.contains("\r")) {
            return "\"" + atributo.replace("\"", "\"\"") + "\"";
        }
        return atributo;

    }

    /**
     * Quotes only when the number's text contains the separator. For example, separator "-" with
     * -5 gives "-5" in quotes.
     */
    public String atributoToCSV(Integer atributo, String separador) {
        if (atributo.toString().contains(separador)) {
            return "\"" + atributo + "\"";
        }
        return atributo.toString();

    }

    /**
     * Same rule as the Integer version, applied to the text of Fecha.toString.
     */
    public String atributoToCSV(Fecha atributo, String separador) {
        if (atributo.toString().contains(separador)) {
            return "\"" + atributo + "\"";
        }
        return atributo.toString();

    }
}
