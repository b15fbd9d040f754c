/*
 * Cache backed by ConcurrentHashMap, so a null key or value throws NullPointerException.
 */
package cache;

import java.util.concurrent.ConcurrentHashMap;

public class ConcurrentCache <T> extends ConcurrentHashMap<Object, T> implements Cache<T> {
    @Override
    public T get2(Object key) {
        return get(key);
    }

    @Override
    public void put2(Object key, T object) {
        put(key, object);
    }

    @Override
    public boolean contains(Object key) {
        // This overrides the map's older contains(Object), which tests values, so contains here
        // tests keys instead.
        return containsKey(key);
    }
}
