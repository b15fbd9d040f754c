/*
 * Process-wide map from string keys to any objects: the last put for a key wins, and getValue
 * returns null for an absent key.
 */
package app.helpers;

import java.util.HashMap;

/**
 * Static key-value store for sharing objects
 */
public final class ObjectStore {

	private static final HashMap<String, Object> store = new HashMap<>();

	public static void putValue(String key, Object value) {
		store.put(key, value);
	}

	public static Object getValue(String key) {
		return store.get(key);
	}

	public static void removeValue(String key) {
		store.remove(key);
	}
}
