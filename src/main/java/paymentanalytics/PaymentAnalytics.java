package paymentanalytics;

import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;

/** Analytics of the hosted payment page: its screen view and each payment confirmation sent. */
public interface PaymentAnalytics {

    void trackScreenView();

    void trackPaymentConfirmation(PaymentType paymentType);
}
