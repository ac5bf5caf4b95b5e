package seltelor;

//Se encarga de llamar a los métodos necesarios para deshacer y rehacer la insercion de un Punto
public class OperacionDeshacerInsertarPunto extends OperacionDeshacer {

    //El punto insertado
    private Punto punto;

    //La relación insertada con el elemento marcado por el punto
    private Relacion relacion;

    //Construye la operacion
    //@param punto El punto insertado
    public OperacionDeshacerInsertarPunto(Punto punto) {

        this.punto = punto;

        relacion = punto.getRelacionConElemento();

    }

    //El método que deshace la operación.
    //Borra el punto en el modelo y lo selecciona.
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.borrarPunto(punto);
        SeltelorApp.getApplication().getInterfaz().seleccionar(punto);

    }

    //El método que rehace la operación.
    //Inserta el punto en el modelo y deselecciona.
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.insertarPunto(punto, relacion);
        SeltelorApp.getApplication().getInterfaz().seleccionar(null);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("INSERTAR PUNTO") + " " + punto.getId();

    }

}
