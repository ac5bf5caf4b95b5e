/*
 * Holds the descriptive fields of one image record and hands everything kept elsewhere to the
 * application's Modelo, which is looked up afresh through SeltelorApp on every call: the picture
 * itself, its bytes, whether a file exists, and its relations with UEs, cuadros, restos, muestras
 * and puntos. From the fields plus those relation lists it builds a full HTML card, a shortened
 * tooltip, and a CSV row with a matching header. The export methods redraw the model's Image into
 * an RGB BufferedImage and write it as JPEG. Identity rests on the id alone, because equals and
 * hashCode both use getId().
 */
package seltelor;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.LinkedList;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

public class Imagen extends ElementoConFicha
{
	/**
	 * The id field is inherited and set in the constructor; these fields are assigned only there
	 * and this class has no setters, so the metadata stays fixed after construction.
	 */
	private Fecha fecha;
	private String responsable;
	private String tipo;
        private String subtipo;
	private String orientacion;
	private String instrumento;
	private String descripcion;
        
        // Constructor
	public Imagen(String id, Fecha fecha, String responsable, String tipo, String subtipo, String orientacion, String instrumento, String descripcion)
	{
		// No argument is checked here; a null id makes hashCode, equals and toString throw a
		// NullPointerException later.
		this.id = id;
		this.fecha = fecha;
		this.responsable = responsable;
		this.tipo = tipo;
                this.subtipo = subtipo;
		this.orientacion = orientacion;
		this.instrumento = instrumento;
		this.descripcion = descripcion;
	}
        
        // Métodos get para acceder a los atributos de las imágenes
	public Fecha getFecha() {return fecha;}
	public String getResponsable() {return responsable;}
	public String getTipo() {return tipo;}
        public String getSubtipo() {return subtipo;}
	public String getOrientacion() {return orientacion;}
	public String getInstrumento() {return instrumento;}
	public String getDescripcion() {return descripcion;}

        // Indica si esta imagen está referida a coordenadas
        public boolean coordenada()
        {
            // True as soon as at least one relation with a Punto exists; the list is fetched from
            // the model on each call, so the answer follows the model's current state.
            return !getRelacionesConPuntos().isEmpty();
        }
        
        // Indica si la imagen está relacionada con alguna UE o algún resto
        public boolean relacionada()
        {
            // Only UE and Resto relations count here; an image linked only to cuadros, muestras or
            // puntos reports false.
            boolean rel = false;
            if (!getRelacionesConUEs().isEmpty() || !getRelacionesConRestos().isEmpty())
                rel = true;
            return rel;
        }
        
        // Devuelve un objeto Image con la imagen
        public Image getImage()
        {
                // Nothing is cached in the Imagen, so each call asks the model again.
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                return modelo.getImage(this);
        }
        
        // Devuelve la imagen en bytes
        public byte[] getBytes()
        {
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                return modelo.getBytes(this);
        }
        
        // Devuelve true si la imagen tiene archivo asociado y false si no
        public Boolean getDisponible()
        {
                // getDisponibleS and getLinkArchivo both base their output on this answer from the
                // model.
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                return modelo.getTieneArchivo(this);
        }

        public String getDisponibleS()
        {
            // Turns the availability flag into the translated yes or no text for display.
            if(getDisponible())
                return Traductor.get("SÍ");
            else
                return Traductor.get("NO");
        }
        
        // Guarda la imagen en un archivo, si es posible
        public void guardarArchivo(File archivo)
        {
                // Any exception raised while building or writing the JPEG, for example a
                // NullPointerException if no image is obtained, is caught and shown as an error
                // dialog over the main frame, and the caller gets no other signal.
                try
                {
                        Image imagen = getImage();
                        // getWidth and getHeight with a null observer give -1 for an image not yet
                        // loaded, and the BufferedImage constructor then throws, which ends in the
                        // dialog below; TYPE_INT_RGB has no alpha channel, which suits the JPEG
                        // output.
                        BufferedImage bufferedImage = new BufferedImage(imagen.getWidth(null),imagen.getHeight(null),BufferedImage.TYPE_INT_RGB);
                        Graphics2D g2 = bufferedImage.createGraphics();
                        // Paints the source image into the buffer with no transform and no
                        // observer.
                        g2.drawImage(imagen,null,null);
                        // Writes the buffer as JPEG into the chosen file, replacing its contents.
                        ImageIO.write(bufferedImage,"jpg",archivo);
                }
                catch (Exception e)
                {
                        JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(),e.getMessage(),Traductor.get("ERROR GUARDANDO ARCHIVO"),JOptionPane.ERROR_MESSAGE);
                }
        }

        // Devuelve un objeto File temporal con la imagen guardada en JPG, o null si no se pudo generar
        public File getFile()
        {
                // Every call writes to the same relative path "TEMPORAL" in the working directory,
                // with no extension, so a later call overwrites the file an earlier caller got.
                File archivo = new File("TEMPORAL");
                try
                {
                        Image imagen = getImage();
                        BufferedImage bufferedImage = new BufferedImage(imagen.getWidth(null),imagen.getHeight(null),BufferedImage.TYPE_INT_RGB);
                        Graphics2D g2 = bufferedImage.createGraphics();
                        g2.drawImage(imagen,null,null);
                        ImageIO.write(bufferedImage,"jpg",archivo);
                }
                catch (Exception e)
                {
                        JOptionPane.showMessageDialog(SeltelorApp.getApplication().getMainFrame(),e.getMessage(),Traductor.get("ERROR GENERANDO ARCHIVO"),JOptionPane.ERROR_MESSAGE);
                        // On any failure the error is shown first and null is returned, so callers
                        // must check for null before using the result.
                        return null;
                }
                // The returned File names the shared temporary path written above.
                return archivo;
        }
        
        // Imprime la imagen en HTML
        @Override
	public String toHTML()
	{
            // Each relation list is fetched once into a local variable, so the loop below and its
            // separator test use the same list; its items are joined with a separator between them
            // and none after the last one.
            String uesHTML;
            LinkedList<RelacionConUE> relConUE;
            String cuadrosHTML;
            LinkedList<RelacionConCuadro> relConCuadro;   // para almacenar las relaciones de la imagen con Cuadros
            String restosHTML;
            LinkedList<RelacionConResto> relConResto;   // para almacenar las relaciones de la imagen con Restos
            String muestrasHTML;
            LinkedList<RelacionConMuestra> relConMuestra;   // para almacenar las relaciones de la imagen con Muestras
            String puntosHTML;
            LinkedList<RelacionConPunto> relConPunto;   // para almacenar las relaciones de la imagen con Puntos
            String descHTML;

            // Sustituimos los saltos de línea
            descHTML = textoAHTML(getDescripcion());
            
            // Obtenemos las relaciones con UEs
            uesHTML = "";
            // Example: three UE relations a, b, c give "a<br />b<br />c"; with no relations the
            // text stays empty and the cell shows an empty paragraph.
            relConUE = getRelacionesConUEs();
            for (int i=0; i<relConUE.size(); i++)
            {
                uesHTML = uesHTML + relConUE.get(i).toHTML();
                // The separator goes only between items: with one relation none is added.
                if (i<relConUE.size()-1)
                    uesHTML = uesHTML + "<br />";
            }
            // Obtenemos las relaciones con cuadros
            cuadrosHTML = "";
            relConCuadro = getRelacionesConCuadros();
            for (int i=0; i<relConCuadro.size(); i++)
            {
                // Cuadros are joined with line breaks, like UEs.
                cuadrosHTML = cuadrosHTML + relConCuadro.get(i).toHTML();
                if (i<relConCuadro.size()-1)
                    cuadrosHTML = cuadrosHTML + "<br />";
            }
            // Obtenemos las relaciones con Restos
            restosHTML = "";
            relConResto = getRelacionesConRestos();
            for (int i=0; i<relConResto.size(); i++)
            {
                // Restos are joined with line breaks too.
                restosHTML = restosHTML + relConResto.get(i).toHTML();
                if (i<relConResto.size()-1)
                    restosHTML = restosHTML + "<br />";
            }
            // Obtenemos las relaciones con Muestras
            muestrasHTML = "";
            relConMuestra = getRelacionesConMuestras();
            for (int i=0; i<relConMuestra.size(); i++)
            {
                // Muestras are joined with ", " instead of "<br />", so they appear on one line in
                // the full-width row at the bottom of the table.
                muestrasHTML = muestrasHTML + relConMuestra.get(i).toHTML();
                if (i<relConMuestra.size()-1)
                    muestrasHTML = muestrasHTML + ", ";
            }
            // Obtenemos las relaciones con Puntos
            puntosHTML = "";
            relConPunto = getRelacionesConPuntos();
            for (int i=0; i<relConPunto.size(); i++)
            {
                // Puntos are joined with line breaks; this is the same list that coordenada
                // checks.
                puntosHTML = puntosHTML + relConPunto.get(i).toHTML();
                if (i<relConPunto.size()-1)
                    puntosHTML = puntosHTML + "<br />";
            }
            
            // Construimos el HTML
            String html =   
                        "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">\n"+
			"<html>\n"+
			"  <style type=\"text/css\">\n"+
                        "      body {\n"+
                        "        font-family:Arial,Helvetica,sans-serif;\n"+
                        "        padding: 0;\n"+
                        "        margin: 0;\n"+
                        "        page-break-after: always;\n"+
                        "    }\n"+
                        "    td {\n"+
                        "        border-color: #dddddd;\n"+
                        "        border-width: 1px;\n"+
                        "        border-style: solid;\n"+
                        "        border-collapse: collapse;\n"+
                        "        background: white;\n"+
                        "        padding: 6px;\n"+
                        "        width: 50%;\n"+
                        "        font-size:1.0em;\n"+
                        "        text-align: left;\n"+
                        "        vertical-align: top;\n"+
                        "    }\n"+
                        "    th {\n"+
                        "        border-color: #dddddd;\n"+
                        "        border-width: 1px;\n"+
                        "        border-style: solid;\n"+
                        "        border-collapse: collapse;\n"+
                        "        background: white;\n"+
                        "        padding: 12px;\n"+
                        "        width: 50%;\n"+
                        "        text-align: center;\n"+
                        "        vertical-align: top;\n"+
                        "        font-size:1.1em;\n"+
                        "    }\n"+
                        "    table {\n"+
                        "        border-color: #dddddd;\n"+
                        "        border-width: 1px;\n"+
                        "        border-style: solid;\n"+
                        "        border-collapse: collapse;\n"+
                        "        background:#dddddd;\n"+
                        "        padding: 0px;\n"+
                        "        width: 100%;\n"+
                        "    }\n"+
                        "    tr {\n"+
                        "        vertical-align: top;\n"+
                        "    }\n"+
			"    ul {\n"+
			"        padding: 0px;\n"+
			"        list-style-type: none;\n"+
			"    }\n"+
			"    li {\n"+
			"        padding: 0px;\n"+
			"        margin-left: 0px;\n"+
			"        text-decoration: none;\n"+
			"    }\n"+
                        "    p {\n"+
			"        padding: 4px;\n"+
			"    }\n"+
                        "    img {\n"+
                        "        vertical-align: middle;\n"+
                        "    }\n\n"+
			"  </style>\n"+
			"  <head>\n"+
			"    <title>"+Traductor.getUpper("IMAGEN")+" "+this.getId()+"</title>\n"+
			"    <meta charset=\"iso-8859-1\" />\n"+
			"  </head>\n"+
                        "  <body>\n"+
                        "    <table>\n"+
                        "      <tr>\n"+
                        "        <th colspan=\"2\" height=\"50\">"+Traductor.getUpper("IMAGEN")+"</th>\n"+
                        "      </tr>\n"+
                        "      <tr valign=\"top\">\n"+
                        "        <td><b>"+Traductor.getUpper("IDENTIFICADOR")+": </b>"+this.getId()+"</td>\n"+
                        "        <td><b>"+Traductor.getUpper("TIPO")+": </b>"+this.getTipo()+"</td>\n"+
                        "      </tr>\n"+
                        "      <tr valign=\"top\">\n"+
                        "        <td><b>"+Traductor.getUpper("FECHA")+": </b>"+this.getFecha()+"</td>\n"+
                        "        <td><b>"+Traductor.getUpper("SUBTIPO")+": </b>"+this.getSubtipo()+"</td>\n"+
                        "      </tr>\n"+
                        "      <tr valign=\"top\">\n"+
                        "        <td><b>"+Traductor.getUpper("RESPONSABLE")+": </b>"+this.getResponsable()+"</td>\n"+
                        "        <td><b>"+Traductor.getUpper("ORIENTACIÓN")+": </b>"+this.getOrientacion()+"</td>\n"+
                        "      </tr>\n"+
                        "      <tr valign=\"top\">\n"+
                        "        <td><b>"+Traductor.getUpper("ARCHIVO")+": </b>"+getLinkArchivo()+"</td>\n"+
                        "        <td><b>"+Traductor.getUpper("INSTRUMENTO")+": </b>"+this.getInstrumento()+"</td>\n"+
                        "      </tr>\n"+
                        "      <tr valign=\"top\">\n"+
                        "        <td colspan=\"2\"><b>"+Traductor.getUpper("DESCRIPCIÓN")+": </b><p>"+descHTML+"</p></td>\n"+
                        "      </tr>\n"+
                        "      <tr valign=\"top\">\n"+
                        "        <td><b>"+Traductor.getUpper("UNIDADES ESTRATIGRÁFICAS")+": </b><p>"+uesHTML+"</p></td>\n"+
                        "        <td><b>"+Traductor.getUpper("CUADROS")+": </b><p>"+cuadrosHTML+"</p></td>\n"+
                        "      </tr>\n"+
                        "      <tr valign=\"top\">\n"+
                        "        <td><b>"+Traductor.getUpper("RESTOS")+": </b><p>"+restosHTML+"</p></td>\n"+
                        "        <td><b>"+Traductor.getUpper("PUNTOS")+": </b><p>"+puntosHTML+"</p></td>\n"+
                        "      </tr>\n"+
                        "      <tr valign=\"top\">\n"+
                        "        <td colspan=\"2\"><b>"+Traductor.getUpper("MUESTRAS")+": </b><p>"+muestrasHTML+"</p></td>\n"+
                        "      </tr>\n"+
                        "    </table>\n"+
                        "  </body>\n"+
			"</html>";

            // Only the description goes through textoAHTML; the other fields are concatenated as
            // they are, a null field prints as the text null, and the ARCHIVO cell is empty when
            // getLinkArchivo returns "".
            return html;
	}
        
        // Recorta el texto que excede la longitud máxima y le añade ...
        private String recortar(String texto)
        {
            // Example: "Excavación sector norte" has 23 characters, so it becomes its first 17,
            // "Excavación sector", plus "...", for 20 characters; a null text throws at length().
            int maxChar = 17;           // Longitud máxima
            String resultado = texto;
            
            if(resultado.length()>maxChar)
                resultado = resultado.substring(0,maxChar)+"...";
            return resultado;
        }
        
        // Recoge los datos del objeto
        @Override
	public String getToolTip()
	{
            // Transformamos a String todos los campos
            String idHTML = recortar(getId().toString());
            // fecha is read straight from the field, so a null date throws here; orientación and
            // instrumento go through String.valueOf, so null becomes "null" and is then shortened,
            // while responsable, tipo, subtipo and descripción are passed directly and a null one
            // throws inside recortar.
            String fechaHTML = recortar(fecha.toString());
            String responsableHTML = recortar(getResponsable());
            String tipoHTML = recortar(getTipo());
            String subtipoHTML = recortar(getSubtipo());
            String orientacionHTML = recortar(String.valueOf(getOrientacion()));
            String instrumentoHTML = recortar(String.valueOf(getInstrumento()));
            String descripcionHTML = recortar(getDescripcion());
            
            // A fixed 300-pixel table with one row per field; values are shortened but not
            // escaped.
            String html =
            "<html>"+
                "<body>"+
                    "<table width=\"300\" border=\"0\" cellpadding=\"0\" align=\"left\">     "+
                        "<tr><td><b>"+Traductor.getUpper("IDENTIFICADOR")+": </b>"+idHTML+" </td></tr>    "+
                        "<tr><td><b>"+Traductor.getUpper("FECHA")+": </b>"+fechaHTML+" </td></tr>    "+
                        "<tr><td><b>"+Traductor.getUpper("RESPONSABLE")+": </b>"+responsableHTML+" </td></tr>    "+
                        "<tr><td><b>"+Traductor.getUpper("TIPO")+": </b>"+tipoHTML+" </td></tr>    "+
                        "<tr><td><b>"+Traductor.getUpper("SUBTIPO")+": </b>"+subtipoHTML+" </td></tr>    "+
                        "<tr><td><b>"+Traductor.getUpper("ORIENTACIÓN")+": </b>"+orientacionHTML+" </td></tr>    "+
                        "<tr><td><b>"+Traductor.getUpper("INSTRUMENTO")+": </b>"+instrumentoHTML+" </td></tr>    "+
                        "<tr><td><b>"+Traductor.getUpper("DESCRIPCIÓN")+": </b>"+descripcionHTML+" </td></tr>"+
                    "</table>"+
                "</body>"+
            "</html>";
            return html;
	}
        
        // Imprime la imagen en CSV, dividiendo los atributos con una cadena separador
        @Override
        public String toCSV(String separador)
        {
            // Eight fields, in the same order as getNombresAtributosCSV, each passed through
            // atributoToCSV with the separator; with a tab the row reads id, fecha, …, descripción
            // separated by tabs and ends in Globales.saltoLinea instead of a separator.
            String csv = "";
            csv = csv + atributoToCSV(getId(),separador) + separador;
            csv = csv + atributoToCSV(getFecha(),separador) + separador;
            csv = csv + atributoToCSV(getResponsable(),separador) + separador;
            csv = csv + atributoToCSV(getTipo(),separador) + separador;
            csv = csv + atributoToCSV(getSubtipo(),separador) + separador;
            csv = csv + atributoToCSV(getOrientacion(),separador) + separador;
            csv = csv + atributoToCSV(getInstrumento(),separador) + separador;
            csv = csv + atributoToCSV(getDescripcion(),separador) + Globales.saltoLinea;
            
            return csv;
        }

        // Devuelve una cadena con los nombres de los atributos separados por el separador de CSV
	public static String getNombresAtributosCSV(String separador)
	{
            // Static, so a caller can write the header before any row; its order and count must
            // match toCSV, or the columns shift against their titles.
            String csv = "";
            csv = csv + Traductor.getUpper("IDENTIFICADOR") + separador;
            csv = csv + Traductor.getUpper("FECHA") + separador;
            csv = csv + Traductor.getUpper("RESPONSABLE") + separador;
            csv = csv + Traductor.getUpper("TIPO") + separador;
            csv = csv + Traductor.getUpper("SUBTIPO") + separador;
            csv = csv + Traductor.getUpper("ORIENTACIÓN") + separador;
            csv = csv + Traductor.getUpper("INSTRUMENTO") + separador;
            csv = csv + Traductor.getUpper("DESCRIPCIÓN") + Globales.saltoLinea;
            
            return csv;
	}
        
        // Devuelve un enlace a la imagen del fichero, o una cadena vacía si no tiene archivo
        public String getLinkArchivo()
	{
            // The anchor points to a fragment made of the fixed prefix followed by the id; the
            // icon URL comes from the classpath, and if the resource is missing getResource
            // returns null and src becomes the text null.
            if (getDisponible())
                return "<a href=\"#@A@#"+this.getId()+"\"><img  src=\""+getClass().getResource("/seltelor/resources/iconos/iconoVerJPG.png")+"\" border=\"0\" width=\"20\" height=\"12\" /></a>";
            else
                return "";
	}
        
        @Override
	public String toString()
	{
		// Example: id 12 with tipo "Planta" is shown as "12 (Planta)".
		return getId() + " (" + this.getTipo() + ")";
	}
        
        // Generador de hash
        @Override
	public int hashCode()
	{
		// Matches equals, which also uses only the id; an id must not change while the object is
		// in a hash-based collection.
		return getId().hashCode();
	}
        
        // Comparador
        @Override
	public boolean equals(Object o)
	{
            // Si ambos son imágenes se comparan por su id
            if (o instanceof Imagen)
            {
                // instanceof is false for null, so equals(null) returns false; any subclass
                // instance with the same id compares equal.
                Imagen imagen = (Imagen) o;
                return this.getId().equals(imagen.getId());
            }
            else
                return false;
        }
        
        // Devuelve la lista de relaciones con UEs
        public LinkedList<RelacionConUE> getRelacionesConUEs()
        {
                // Each relation getter asks the model on every call and keeps no copy, so two
                // calls can return different lists if the model changed in between.
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                return modelo.getRelacionesConUEs(this);
        }

        // Devuelve la lista de relaciones con Cuadros
        public LinkedList<RelacionConCuadro> getRelacionesConCuadros()
        {
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                return modelo.getRelacionesConCuadros(this);
        }

        // Devuelve la lista de relaciones con Restos
        public LinkedList<RelacionConResto> getRelacionesConRestos()
        {
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                return modelo.getRelacionesConRestos(this);
        }

        // Devuelve la lista de relaciones con Muestras
        public LinkedList<RelacionConMuestra> getRelacionesConMuestras()
        {
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                return modelo.getRelacionesConMuestras(this);
        }

        // Devuelve la lista de relaciones con Puntos
        public LinkedList<RelacionConPunto> getRelacionesConPuntos()
        {
                // coordenada, and the PUNTOS section of toHTML, depend on this list.
                Modelo modelo = SeltelorApp.getApplication().getModelo();
                return modelo.getRelacionesConPuntos(this);
        }
}
