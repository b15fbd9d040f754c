package reviewyourorder.presenter;

import com.selridex.app.model.selvodor.TicketService;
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
 * Screen contract for Review Your Order, covering loading, errors, payment, wallet results and the
 * basket contents. It extends MvpView with BasketView as its type argument. Whole-screen updates
 * go through renderState, and the other methods update single parts of the screen.
 */
public interface ReviewYourOrderView extends MvpView<BasketView> {

    void dismissDialog();

    void clearBasket();

    void showRetry();

    void setPaymentEnabled(boolean enabled);

    void showJourneyDescription(TicketDetailsData.JourneyDescriptionData description);

    void showPaymentCard(PaymentCardModel paymentCardModel);

    void showJourneySections(List<JourneySection> journeySections);

    void showDiscounts();

    void showSelectedState(SelvoDorState state);

    void showService(TicketService ticketService);

    void showDeliveryOptions();

    void showPaymentOptions(SelvoDorState state);

    void showCancelButton();

    void showConfirmation();

    void showEmptyState();

    void showBrarozaList();

    void onWalletPaymentData(PaymentData paymentData);

    void handleWalletStatus(Status status);

    void showEmpty();

    void navigateBack();

    void showMessages(BasketMessages basketMessages);

    void navigateToConfirmation();

    boolean isPaymentSelected();

    void showPaymentButton(SelvoDorState state);

    void showFare(FareData fareData);

    void setButtonEnabled(boolean enabled);

    void showLoading();

    void hideLoading();

    void showPaymentDialog();

    void showExpired();

    void showSuccess();

    void renderState(ReviewYourOrderState state);

    void showError();

    void showNetworkError();
}
