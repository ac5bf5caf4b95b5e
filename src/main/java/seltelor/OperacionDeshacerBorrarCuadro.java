/*
 * Holds what undoing a cuadro deletion needs: the cuadro plus its lists of links to images and to
 * points, read from the cuadro when the operation is built. deshacer walks both lists and asks the
 * application model to link each image, then each point, back to the cuadro with its saved
 * comment; rehacer keeps the inherited empty body.
 */
package seltelor;

import java.util.LinkedList;

public class OperacionDeshacerBorrarCuadro extends OperacionDeshacer {

    // ---------------------------------------------------------------
    // atributos
    // ---------------------------------------------------------------

    private Cuadro cuadro;
    private LinkedList<RelacionConImagen> relacionesConImagenes;
    private LinkedList<RelacionConPunto> relacionesConPuntos;

    // ---------------------------------------------------------------
    // métodos
    // ---------------------------------------------------------------

    public OperacionDeshacerBorrarCuadro( Cuadro cuadro ) {

        this.cuadro = cuadro;
        this.relacionesConImagenes = cuadro.getRelacionesConImagenes();
        this.relacionesConPuntos = cuadro.getRelacionesConPuntos();
    }

    @Override
    public void deshacer( ) {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        // restaura las relaciones del cuadro con imagenes
        for( RelacionConImagen relacion : relacionesConImagenes ) {
            // Each link is rebuilt with the comment it had, not a blank one.
            modelo.relacionarImagenConCuadro(relacion.getImagen(), cuadro, relacion.getComentario());
        }
        // restaura las relaciones del cuadro con puntos
        for( RelacionConPunto relacion : relacionesConPuntos ) {
            modelo.relacionarPuntoConCuadro(relacion.getPunto(), cuadro, relacion.getComentario());
        }
    }

}
