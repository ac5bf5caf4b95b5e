/*
 * Gives id-bearing elements an identity built from runtime class plus id. Two elements are equal
 * only when they have the same class and equal ids, and hashCode matches this by adding a fixed
 * offset for each known subclass.
 */
package seltelor;

public class ElementoConFicha extends Elemento {

    protected String id;

    public String getId() {
        return id;
    }

    @Override
    public int hashCode() {
        // Cada tipo de elemento se desplaza a un rango distinto para que ids iguales no coincidan
        if (getClass() == UE.class) {
            return this.getId().hashCode();
        } else if (getClass() == Resto.class) {
            // Example: a Resto with id "A" hashes to 100000000 + 65 = 100000065.
            return 100000000 + this.getId().hashCode();
        } else if (getClass() == Muestra.class) {
            return 200000000 + this.getId().hashCode();
        } else if (getClass() == Imagen.class) {
            return 300000000 + this.getId().hashCode();
        } else if (getClass() == Punto.class) {
            return 400000000 + this.getId().hashCode();
        } else {
            return id.hashCode();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Comparing exact classes instead of using instanceof means a UE and a Resto with the same
        // id are never equal.
        if (o == null || o.getClass() != this.getClass()) {
            return false;
        }
        ElementoConFicha e = (ElementoConFicha) o;
        return (e.getId().equals(id));
    }
}
