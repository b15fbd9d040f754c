/*
 * Callbacks a listener receives when shared data changes or is cleared.
 */
package app.selectiondata;

public interface DataListener {

    void onDataCleared();

    void onDataChanged();
}
