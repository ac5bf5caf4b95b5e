/*
 * Bounded cache that keeps at most capacidad entries and drops the least recently used one. All
 * three operations synchronize on the instance.
 */
package seltelor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache que conserva como máximo una cantidad de elementos,
 * descartando el usado hace más tiempo
 */
public class LRUCache<K, V> {

    private final int capacidad;
    private final LinkedHashMap<K, V> mapa;

    public LRUCache(int capacidad) {
        this.capacidad = capacidad;
        // Access order (true) makes get move an entry to the end, so the eldest entry is the least
        // recently used.
        this.mapa = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> mayor) {
                // Checked after each put. With capacity 2, a third key raises size to 3 > 2 and
                // the eldest is dropped. With capacity 0, every entry is dropped right away.
                return size() > LRUCache.this.capacidad;
            }
        };
    }

    public synchronized V get(K clave) {
        return mapa.get(clave);
    }

    public synchronized void put(K clave, V valor) {
        mapa.put(clave, valor);
    }

    public synchronized void clear() {
        mapa.clear();
    }
}
