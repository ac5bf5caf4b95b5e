/*
 * Cuadro models an excavation grid square identified by the pair of its name and its UE id,
 * neither of which is ever null. Equality, hashing and ordering all use that pair, and names are
 * compared in natural order. toHTML builds the square's record sheet from the relations that the
 * application model holds for it, and it fetches them again on every call.
 */
package seltelor;

import java.util.LinkedList;

/**
 * Implementa las caracteristicas de los cuadros: un cuadro se identifica
 * por su nombre (A1, A2...) y por la UE en la que está
 */
public class Cuadro extends ElementoConFicha implements Comparable<Cuadro> {

    /**
     * One natural-order comparator is shared by every square, so in compareTo "A2" sorts before
     * "A10".
     */
    private static final AlphanumComparator comparador = new AlphanumComparator();
    private String idUE;

    public Cuadro(String idCuadro, String idUE) {
        // Null ids become "", so equals, hashCode and toString never meet a null field.
        this.id = idCuadro == null ? "" : idCuadro;
        this.idUE = idUE == null ? "" : idUE;
    }

    /**
     * @return Id de la UE en la que está el cuadro
     */
    public String getIdUE() {
        return idUE;
    }

    public LinkedList<RelacionConImagen> getRelacionesConImagenes() {
        return SeltelorApp.getApplication().getModelo().getRelacionesConImagenes(this);
    }

    public LinkedList<RelacionConPunto> getRelacionesConPuntos() {
        return SeltelorApp.getApplication().getModelo().getRelacionesConPuntos(this);
    }

    // Une el HTML de las relaciones separándolas con saltos de línea
    private String unir(LinkedList<? extends Relacion> relaciones) {
        // The "<br />" goes only between items, so relations a, b and c give a<br />b<br />c. An
        // empty list gives "".
        String html = "";
        for (int i = 0; i < relaciones.size(); i++) {
            html += relaciones.get(i).toHTML();
            if (i < relaciones.size() - 1) {
                html += "<br />";
            }
        }
        return html;
    }

    @Override
    public String toHTML() {
        Modelo modelo = SeltelorApp.getApplication().getModelo();
        // The style text comes from the inherited estilo field, and the title uses toString. The
        // UE cell is rendered through a RelacionConUE with an empty comment. Each other cell joins
        // the model's current relations of one kind.
        return "<html>\n  <head>\n  <style type=text/css>\n" + estilo + "\n  </style>\n"
                + "    <title>" + Traductor.getUpper("CUADRO") + " " + this + "</title>\n  </head>\n  <body>\n"
                + "    <table>\n      <tr valign=\"top\">\n        <th colspan=\"2\" height=\"50\">" + Traductor.getUpper("CUADRO") + "</th>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("IDENTIFICADOR") + ": </b>" + id + "</td>\n        <td><b>" + Traductor.getUpper("UE") + ": </b>" + new RelacionConUE(idUE, "").toHTML() + "</td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("RESTOS") + ": </b><p>" + unir(modelo.getRelacionesConRestos(this)) + "</p></td>\n        <td><b>" + Traductor.getUpper("MUESTRAS") + ": </b><p>" + unir(modelo.getRelacionesConMuestras(this)) + "</p></td>\n      </tr>\n"
                + "      <tr valign=\"top\">\n        <td><b>" + Traductor.getUpper("IMÁGENES") + ": </b><p>" + unir(getRelacionesConImagenes()) + "</p></td>\n        <td><b>" + Traductor.getUpper("PUNTOS") + ": </b><p>" + unir(getRelacionesConPuntos()) + "</p></td>\n      </tr>\n"
                + "    </table>\n"
                + "  </body>\n"
                + "</html>\n";
    }

    @Override
    public String toString() {
        // A square with no name prints as an empty string instead of the "de UE" form.
        if (id.isEmpty()) {
            return "";
        }
        return id + " " + Traductor.get("DE UE") + idUE;
    }

    /* Métodos sobreescritos de clase Object */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Cuadro) {
            Cuadro c = (Cuadro) o;
            return (id.equals(c.id) && idUE.equals(c.idUE));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The hash is taken from the concatenation, so squares that are equal under equals always
        // hash alike.
        return (id + idUE).hashCode();
    }

    @Override
    public int compareTo(Cuadro c) {
        // Squares are ordered by name first and by UE only on a tie. So A2 of UE10 comes before
        // A10 of UE1, and A1 of UE2 comes before A1 of UE10.
        int resultado = comparador.compare(id, c.id);
        return resultado != 0 ? resultado : comparador.compare(idUE, c.idUE);
    }
}
