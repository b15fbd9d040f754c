package paymentprogress;

import android.content.Context;

/**
 * Follows the hosted payment page through its life: opened (with its context), resumed, and a
 * new card added or refused.
 */
public interface PaymentProgressView {

    void attach(Context context);

    void onResumed();

    void onCardAdded();

    void onCardError();
}
