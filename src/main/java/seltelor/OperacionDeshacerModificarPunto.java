package seltelor;

/**
 * Operación de deshacer y repetir la modificación de un punto.
 */
public class OperacionDeshacerModificarPunto extends OperacionDeshacer {

    //El punto con sus datos originales
    private Punto puntoOriginal;

    //La relación con datos originales
    private Relacion relacionOriginal;

    //El punto con sus datos nuevos
    private Punto puntoNuevo;

    //La relacion con datos nuevos
    private Relacion relacionNueva;

    //Construye la operacion
    //@param puntoOriginal El punto con sus datos originales
    //@param relacionOriginal La relación con datos originales
    //@param puntoNuevo El punto con sus datos nuevos
    public OperacionDeshacerModificarPunto(Punto puntoOriginal, Relacion relacionOriginal, Punto puntoNuevo) {

        this.puntoOriginal = puntoOriginal;
        this.relacionOriginal = relacionOriginal;

        this.puntoNuevo = puntoNuevo;

        relacionNueva = puntoNuevo.getRelacionConElemento();

    }

    //El método que deshace la operación.
    //Cambia el punto nuevo en el modelo por el punto original.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarPunto(puntoNuevo, puntoOriginal, relacionOriginal);
        SeltelorApp.getApplication().getInterfaz().seleccionar(puntoOriginal);

    }

    //El método que rehace la operación.
    //Cambia el punto original en el modelo por el punto nuevo.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.modificarPunto(puntoOriginal, puntoNuevo, relacionNueva);
        SeltelorApp.getApplication().getInterfaz().seleccionar(puntoNuevo);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("MODIFICAR PUNTO") + " " + puntoOriginal.getId();

    }

}
