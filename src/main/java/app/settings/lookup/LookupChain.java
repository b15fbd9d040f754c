/*
 * Holds lookups in a stack and asks them in reverse order of add, returning the first non-null
 * value, or null when none answers.
 */
package app.settings.lookup;

import java.util.Stack;

public class LookupChain implements Lookup {

  private Stack<Lookup> lookups;

  public LookupChain() {
    this.lookups = new Stack<>();
  }

  @Override
  public String resolve(String key) {
    // Counting down from size-1 to 0 lets later additions override earlier ones; with
    // DefaultLookup's order the map is consulted first.
    for (int i = lookups.size(); --i >= 0;) {
      String value = lookups.get(i).resolve(key);

      if (value != null) {
        return value;
      }
    }

    return null;
  }

  public void add(Lookup lookup) {
    this.lookups.push(lookup);
  }
}
