package seltelor;

//Se encarga de llamar a los métodos necesarios para deshacer y rehacer el borrado de un Punto
public class OperacionDeshacerBorrarPunto extends OperacionDeshacer {

    //El punto borrado
    private Punto punto;

    //La relación eliminada con el elemento marcado por el punto
    private Relacion relacion;

    //El constructor de un objeto de deshacer/rehacer del borrado de un punto
    //@param punto El punto borrado
    public OperacionDeshacerBorrarPunto(Punto punto) {

        this.punto = punto;

        relacion = punto.getRelacionConElemento();

    }

    //El método que deshace la operación.
    //Inserta el punto borrado en el modelo y lo selecciona.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getInterfaz().getModelo();

        modelo.insertarPunto(punto, relacion);
        SeltelorApp.getApplication().getInterfaz().seleccionar(punto);

    }

    //El método que rehace la operación.
    //Borra el punto en el modelo y deselecciona.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getInterfaz().getModelo();

        modelo.borrarPunto(punto);
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("BORRAR PUNTO") + " " + punto.getId();

    }

}
