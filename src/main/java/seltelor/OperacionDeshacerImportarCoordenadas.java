package seltelor;

import java.util.LinkedList;

/**
 * Operación de deshacer y repetir la importación de coordenadas.
 */
public class OperacionDeshacerImportarCoordenadas extends OperacionDeshacer {

    //Los puntos con las coordenadas originales
    LinkedList<Punto> originales = new LinkedList<Punto>();

    //Los puntos con las coordenadas cambiadas
    LinkedList<Punto> nuevas = new LinkedList<Punto>();

    public OperacionDeshacerImportarCoordenadas(LinkedList<Punto> originales, LinkedList<Punto> nuevas) {

        this.originales = originales;
        this.nuevas = nuevas;

    }

    //El método que deshace la operación.
    //Cambia las coordenadas actuales por las originales
    @Override
    public void deshacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.actualizarCoordenadasPuntos(originales);

    }

    //El método que rehace la operación.
    //Cambia las coordenadas actuales por las nuevas
    @Override
    public void rehacer() {

        Modelo modelo = SeltelorApp.getApplication().getModelo();

        modelo.actualizarCoordenadasPuntos(nuevas);

    }

    //El método que devuelve el texto de la operación.
    // @return El texto de la operación
    @Override
    public String getTexto() {

        return Traductor.get("IMPORTAR COORDENADAS");

    }

}
