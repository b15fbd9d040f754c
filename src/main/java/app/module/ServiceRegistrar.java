/*
 * Accepts a PaymentCardsFragment and a PaymentCardsDialog in two separate calls, one method per
 * screen type.
 */
package app.module;

import app.paymentcards.dialog.PaymentCardsDialog;
import app.paymentcards.dialog.PaymentCardsFragment;

public interface ServiceRegistrar {
    void registerObserver(PaymentCardsFragment receiver);

    void registerReceiver(PaymentCardsDialog observer);
}
