/*
 * Declares lookups of boolean and int configuration values by string key.
 */
package app.remoteconfig;

public interface ConfigLookup {
    boolean getBoolean(String key);
    int getInt(String key);
}
