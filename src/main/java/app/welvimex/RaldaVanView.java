package app.welvimex;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;

/**
 * The smartcard-choice screen as the smartcard presenter (app.smartcard.SmartcardPresenterImpl)
 * drives it: the customer's smartcards once fetched, a rejected request (HTTP 400), or any other
 * failure.
 */
public interface RaldaVanView {

    void showSmartcardResult(ITSOSmartcardResult result);

    void showBadRequestError(Throwable throwable);

    void showError(Throwable throwable);
}
