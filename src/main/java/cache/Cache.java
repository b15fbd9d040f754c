/*
 * Minimal keyed-store contract, implemented below by concurrent and size-bounded map caches.
 */
package cache;

public interface Cache <T> {
    T get2(Object key);
    void put2(Object key, T object);
    boolean contains(Object key);
    boolean isEmpty();
}
