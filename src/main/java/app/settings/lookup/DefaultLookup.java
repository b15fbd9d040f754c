package app.settings.lookup;

import java.util.Map;

/**
 * Default lookup chain looks into:
 *   - environment variables
 *   - system properties
 *   - Map
 */
public class DefaultLookup extends LookupChain {

  /**
   * Because the chain is searched last-added first, the map overrides system properties, which
   * override environment variables.
   */
  public DefaultLookup(Map map) {
    super();
    this.add(new EnvironmentLookup());
    this.add(new SystemPropertyLookup());
    this.add(new MapLookup(map));
  }
}
