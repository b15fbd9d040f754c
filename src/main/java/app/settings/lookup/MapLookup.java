/*
 * Resolves a key from a raw Map and returns the stored value's toString(). A null map or a missing
 * or null entry falls through to the optional fallback, and otherwise to null.
 */
package app.settings.lookup;

import java.util.Map;

public class MapLookup implements Lookup {

  private Lookup fallback;
  private Map values;

  public MapLookup(Map values){
    this(values, null);
  }

  public MapLookup(Map values, Lookup fallback) {
    this.fallback = fallback;
    this.values = values;
  }

  @Override
  public String resolve(String key) {
    Object value = values != null ? values.get(key) : null;

    if (value != null) {
      // Non-string values, such as numbers, are turned into text here.
      return value.toString();
    }

    if (this.fallback != null) {
      return this.fallback.resolve(key);
    }

    return null;
  }
}
