/*
 * Size-bounded cache over LinkedHashMap built with its default constructor, so entries stay in
 * insertion order. Each put past maxEntries evicts the earliest inserted key still present, and
 * neither reads nor re-puts of an existing key move it.
 */
package cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<T> extends LinkedHashMap<Object, T> implements Cache<T> {

    private final int maxEntries;

    public LruCache() {
        this(50000);
    }

    public LruCache(int maxEntries) {
        this.maxEntries = maxEntries;
    }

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
        return containsKey(key);
    }

    // drops the oldest entry once the limit is exceeded
    @Override
    protected boolean removeEldestEntry(final Map.Entry<Object, T> eldest) {
        // With maxEntries 50000, the 50001st distinct put raises size to 50001, so the eldest
        // entry is removed and size returns to 50000.
        return size() > maxEntries;
    }
}
