/*
 * Base for undoable operations; subclasses override what they need, and defaults do nothing and
 * give null text.
 */
package seltelor;

public abstract class OperacionDeshacer {

    // ---------------------------------------------------------------
    // métodos
    // ---------------------------------------------------------------

    public void deshacer( ) {

    }

    public void rehacer( ) {

    }

    public String getTexto( ) {

        return null;
    }

}
