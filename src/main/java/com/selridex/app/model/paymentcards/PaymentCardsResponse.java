/*
 * Binds SingleBackendData to PaymentCards, giving a concrete, non-generic class for this response.
 */
package com.selridex.app.model.paymentcards;

import com.selridex.app.model.backend.SingleBackendData;

public final class PaymentCardsResponse extends SingleBackendData<PaymentCards> {
}
