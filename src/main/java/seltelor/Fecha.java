/*
 * Wraps a java.util.Date and converts it to and from the yyyy-MM-dd text form. Constructors build
 * it from the current time, a Date, numbers or text. The getters read the fields back through a
 * Calendar, and toString joins them with "-".
 */
package seltelor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Fecha {

    private static final String separador = "-";
    /**
     * getFormato hands out this one static instance, so every caller shares it.
     */
    private static final SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd");
    private Date fecha;

    public Fecha() {
        fecha = new Date();
    }

    public Fecha(Date fecha) {
        this.fecha = fecha;
    }

    public Fecha(int anyo, int mes, int dia) {
        Calendar cal = Calendar.getInstance();
        // Calendar months are zero-based, so mes 3 becomes 2. The time of day is not set here and
        // keeps the current time from getInstance.
        cal.set(anyo, mes - 1, dia);
        fecha = cal.getTime();
    }

    public Fecha(String texto) {
        // Reads fixed positions of "yyyy-MM-dd": year 0-3, month 5-6, day 8-9. The separators are
        // skipped, not checked, and text shorter than ten characters throws.
        int anyo = Integer.parseInt(texto.substring(0, 4));
        int mes = Integer.parseInt(texto.substring(5, 7));
        int dia = Integer.parseInt(texto.substring(8, 10));
        Calendar cal = Calendar.getInstance();
        cal.set(anyo, mes - 1, dia);
        fecha = cal.getTime();
    }

    public Date getDate() {
        return fecha;
    }

    public String getAnyo() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        int anyo = cal.get(Calendar.YEAR);
        return "" + anyo;
    }

    public String getMes() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        // Adds 1 to undo the zero-based month, and values below 10 get a leading zero, so 3
        // becomes "03".
        int mes = cal.get(Calendar.MONTH) + 1;
        if (mes < 10) {
            return "0" + mes;
        }
        return "" + mes;
    }

    public String getDia() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(fecha);
        int dia = cal.get(Calendar.DAY_OF_MONTH);
        if (dia < 10) {
            return "0" + dia;
        }
        return "" + dia;
    }

    public static SimpleDateFormat getFormato() {
        return formato;
    }
    
    @Override
    public String toString() {
        // With month and day zero-padded, this yields the layout the String constructor parses.
        return getAnyo()+separador+getMes()+separador+getDia();
    }
}
