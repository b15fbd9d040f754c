/*
 * Resolves a key from JVM system properties through System.getProperty. An unset property defers
 * to the optional fallback Lookup, and with no fallback the result is null.
 */
package app.settings.lookup;

public class SystemPropertyLookup implements Lookup {

  private Lookup fallback;

  public SystemPropertyLookup(){
    this(null);
  }

  public SystemPropertyLookup(Lookup fallback) {
    this.fallback = fallback;
  }

  @Override
  public String resolve(String key) {
    String value = System.getProperty(key);

    if (value != null) {
      return value;
    }

    if (this.fallback != null) {
      return this.fallback.resolve(key);
    }

    return null;
  }
}
