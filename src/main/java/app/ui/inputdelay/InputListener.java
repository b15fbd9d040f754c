/*
 * Receives a submitted value and debounced values while input changes.
 */
package app.ui.inputdelay;

public interface InputListener {
    void onSubmit(String value);
    void onChanged(String value);
}
