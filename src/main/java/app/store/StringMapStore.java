/*
 * Holds a map of string keys and string values that can be replaced or cleared.
 */
package app.store;

import java.util.Map;

public interface StringMapStore {

    Map<String, String> getValues();
    void setValues(Map<String, String> tagMap);
    void clear();

}
