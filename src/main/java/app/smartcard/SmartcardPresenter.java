/*
 * Cancelable presenter with a single call to start a smartcard load.
 */
package app.smartcard;

import api.Cancelable;

public interface SmartcardPresenter extends Cancelable {

    void loadSmartcard();

}
