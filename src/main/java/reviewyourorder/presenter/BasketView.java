/*
 * Declares the commands the review-your-order screen accepts. These cover showing the basket rows,
 * loading and pay-button states, and Google Pay setup. They also cover the payment, edit and
 * seat-map screens to open, and the dialogs for messages, errors and the purchase confirmation.
 * ReviewYourOrderView is an MvpView of this type, so the two interfaces carry the two directions
 * of talk between screen and presenter.
 */
package reviewyourorder.presenter;

import com.selridex.app.model.paymentcards.EnrollPaymentCardResponse;
import com.selridex.app.model.selvodor.TicketAndReservationData;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.provider.model.FareClassType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.PaymentMethod;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData;

import java.util.List;

import app.googlepay.GooglePaySetModel;
import app.seating.CoachList;
import app.styleable.BaseView;
import app.ticketdetails2.TicketDetailsData;

/**
 * The review-your-order screen as its presenter (ReviewYourOrderPresenter) drives it, and as the
 * rows built by ReviewOrderItemsBuilder report taps on their actions (the on...Clicked methods).
 * Several methods take a request code together with the BasketData the opened screen edits.
 */
public interface BasketView extends BaseView {

    /**
     * The wildcard accepts a list of any TicketDetailsData subtype, so a List of a subclass is
     * passed as is, without copying into a List<TicketDetailsData>.
     */
    void setBasketItems(List<? extends TicketDetailsData> items);

    void showLoading(boolean loading);

    void closeScreen();

    void navigateBack();

    void setPayButtonEnabled(boolean enabled);

    void setupGooglePay(GooglePaySetModel request);

    /**
     * Google Pay results do not come back through this interface. The presenter gets them through
     * ReviewYourOrderView's onGooglePayDataReceived, onGooglePayFailed and onGooglePayCancelled.
     */
    void loadGooglePay(int price, GooglePaySetModel request);

    /**
     * Takes the same SelvoDorState type that ReviewYourOrderView's onCardPaymentClicked and
     * onPayPalClicked receive.
     */
    void showPaymentButton(SelvoDorState paymentButtonType);

    void showNoPaymentMethods();

    void openAddCard(PurchaseRequestModel request);

    void openSavedCardPayment(PurchaseRequestModel request);

    /**
     * openAddCard, openSavedCardPayment and this method all start from a PurchaseRequestModel.
     * This one also takes the enrol agreement, a flag for the enrol flow and an int title id.
     */
    void openPaymentWebPage(PurchaseRequestModel request, EnrollPaymentCardResponse.EnrollAgreement agreement, boolean isEnrollFlow, int titleId);

    /**
     * Takes a PurchaseResultModel rather than a request, together with the PaymentType the
     * redirect belongs to.
     */
    void openPaymentRedirect(PurchaseResultModel result, PaymentType paymentType);

    void openPaymentOptions(int requestCode, BasketData basketData, List<PaymentMethod> paymentOptions);

    void openEditDelivery(int requestCode, BasketData basketData);

    void openEditJourney(int requestCode, BasketData basketData);

    void openEditPassengers(int requestCode, BasketData basketData);

    /**
     * Unlike the other edit screens, it also gets the TicketAndReservationData being edited,
     * beside the request code and basket.
     */
    void openEditReservation(int requestCode, BasketData basketData, TicketAndReservationData reservationData);

    /**
     * Receives the same JourneyDescriptionData type that ReviewYourOrderView.onSeatMapClicked
     * takes, plus the passenger count and the fare class.
     */
    void openCalreNia(CoachList coachList, int passengers, TicketDetailsData.JourneyDescriptionData journeyData, FareClassType fareClass);

    void openUrl(String url);

    void showInfo();

    void showTicketService(TicketService ticketService);

    void showTicketTypeInfo(String ticketType);

    void showSeatMapLoading(boolean loading);

    void showDeliveryWarning(String message);

    void showBasketMessage(String title, String message, String code);

    void showErrorDialog(String title, String message);

    void showPaymentCancelled();

    void showPaymentError();

    void showRalriLinPaymentError();

    void showPurchaseConfirmation(BasketTicketView.BasketViewState ticketData, PurchaseResultModel result, boolean isRalriLin, PaymentMethod paymentMethod);

    void onExtrasClicked();

    void onDetailsClicked();

    void onDeliveryClicked();

    void onBrarozaClicked();

    void onEditClicked();

    void onSeatsClicked();

    void onTravelcardsClicked();
}
