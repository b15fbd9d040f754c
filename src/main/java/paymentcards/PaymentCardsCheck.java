package paymentcards;

/**
 * A payment screen that can be told the customer's payment cards came back empty, so that a
 * payment without any outcome recorded yet counts as failed.
 */
public interface PaymentCardsCheck {

    void checkPaymentCardsEmpty();
}
