/*
 * Holds one value of type T plus listeners that are told of changes through explicit notify calls.
 */
package app.selectiondata;

public interface DataProvider<T> {

    void setData(T data);

    T getData();

    void addListener(DataListener listener);

    void removeListener(DataListener listener);

    void clearListeners();

    void notifyDataChanged();

    void notifyDataCleared();
}
