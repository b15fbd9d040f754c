/*
 * Resolves a string key to a value, with null meaning not found.
 */
package app.settings.lookup;

public interface Lookup {
    String resolve(String key);
}
