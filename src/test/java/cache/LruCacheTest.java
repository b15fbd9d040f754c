/*
 * Fills an LruCache of limit 2, reads "a" once, then adds a third entry. "a" is evicted even
 * though it was just read, so eviction follows insertion order, not last access.
 */
package cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LruCacheTest {

    @Test
    public void evictsTheFirstInsertedEntryOnceTheLimitIsPassed() {
        LruCache<String> cache = new LruCache<>(2);
        cache.put2("a", "1");
        cache.put2("b", "2");
        assertEquals("1", cache.get2("a"));
        cache.put2("c", "3");

        assertFalse(cache.contains("a"));
        assertNull(cache.get2("a"));
        assertTrue(cache.contains("b"));
        assertTrue(cache.contains("c"));
    }
}
