/*
 * Resolves a key from the process environment through System.getenv. An unset variable defers to
 * the optional fallback Lookup, and with no fallback the result is null.
 */
package app.settings.lookup;

public class EnvironmentLookup implements Lookup {

  private Lookup fallback;

  public EnvironmentLookup(){
    this(null);
  }

  public EnvironmentLookup(Lookup fallback) {
    this.fallback = fallback;
  }

  @Override
  public String resolve(String key) {
    String value = System.getenv(key);

    if (value != null) {
      return value;
    }

    if (this.fallback != null) {
      return this.fallback.resolve(key);
    }

    return null;
  }
}
