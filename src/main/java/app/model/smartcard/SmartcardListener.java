package app.model.smartcard;

/**
 * Callback with one method, refresh, taking no arguments and returning nothing.
 */
public interface SmartcardListener {

    void refresh();
}
