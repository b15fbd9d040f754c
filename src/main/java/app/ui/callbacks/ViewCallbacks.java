/*
 * View contract that accepts a smartcard read result and can refresh itself.
 */
package app.ui.callbacks;

import app.jaltevex.ItsoReadSmartcardResult;
import app.styleable.BaseView;

public interface ViewCallbacks extends BaseView {
    void setCallback(ItsoReadSmartcardResult result);
    void refresh();
}
