/*
 * Collects the calls the review-your-order screen makes on its presenter, while the presenter
 * answers through BasketView, the type this MvpView is bound to. Apart from
 * isPaymentSelectionEnabled, each method returns nothing and reports an event or hands over data.
 * onStop alone has a default, empty body, so implementers may leave it out.
 */
package reviewyourorder.presenter;

import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.FareData;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentData;

import java.util.List;

import app.journey.ui.JourneySection;
import app.styleable.MvpView;
import app.ticketdetails2.TicketDetailsData;

/**
 * What the review-your-order screen asks of its presenter (ReviewYourOrderPresenter): the state it
 * was opened with, the taps on the basket's rows and payment buttons, and the results the payment
 * screens and Google Pay hand back.
 */
public interface ReviewYourOrderView extends MvpView<BasketView> {

    void restoreState(ReviewYourOrderState state);

    /** The screen is no longer visible: no payment may start. */
    default void onStop() {
    }

    void trackScreenView();

    void onBasketDisplayed();

    void onLoginRetryRequested();

    void onJourneySectionsUpdated(List<JourneySection> sections);

    boolean isPaymentSelectionEnabled();

    void onPayButtonClicked();

    /**
     * onCardPaymentClicked, onPayPalClicked and onPayPalSelected carry the SelvoDorState type that
     * BasketView.showPaymentButton receives.
     */
    void onCardPaymentClicked(SelvoDorState paymentButtonType);

    void onAddCardClicked();

    void onNewCardClicked();

    void onSavedCardSelected(PaymentCardModel paymentCardModel);

    void onPayPalClicked(SelvoDorState paymentButtonType);

    void onPayPalSelected(SelvoDorState paypalButtonType);

    void onGooglePaySelected();

    void onGooglePayClicked();

    /**
     * One of three Google Pay outcomes reaches the presenter. PaymentData arrives here on success,
     * a Google API Status arrives in onGooglePayFailed, and onGooglePayCancelled carries no data.
     */
    void onGooglePayDataReceived(PaymentData paymentData);

    void onGooglePayFailed(Status status);

    void onGooglePayCancelled();

    /**
     * Hands over a List of PaymentMethod, the type BasketView.openPaymentOptions takes together
     * with a request code and the basket.
     */
    void setPaymentOptions(List<PaymentMethod> list);

    void onPaymentMethodsUpdated(boolean updated);

    void onFareClicked(FareData fare);

    void onTicketServiceClicked(TicketService service);

    void onSeatMapClicked(TicketDetailsData.JourneyDescriptionData journeyData);

    void handleBasketMessages(BasketMessages basketMessages);

    void setDeliveryChangeSuppressed(boolean suppressed);

    void onInfoClicked();

    void onCloseClicked();

    void onEditDeliveryClicked();

    void onEditPassengersClicked();

    void onEditReservationClicked();

    void onEditJourneyClicked();

    void onPaymentOptionsClicked();

    void onRemoveTravelcardClicked();

    void onRemoveCaltaRenClicked();

    void onRemoveReservationClicked();

    void onRalriLinHelpClicked();
}
