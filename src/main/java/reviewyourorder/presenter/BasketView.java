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
import app.journey.ui.JourneySection;
import app.seating.CoachList;
import mvp.BaseView;
import app.ticketdetails2.TicketDetailsData;

/**
 * Navigation and dialog callbacks for the basket. Several methods take a basket index together
 * with BasketData, and the index is meant to refer to an entry in that data. Unnamed boolean flags
 * such as b1 keep their names as they are. openCalreNia also takes the journey description and
 * the fare class. navigateToEnrollPaymentCard also takes a duration in totalMinutes.
 */
public interface BasketView extends BaseView {

    void showAlertDialog(String title, String message);

    void setBookingDetails(List<? extends TicketDetailsData> details);

    void navigateToReserveSeats(int index, BasketData basketData);

    void openCalreNia(CoachList coachList, int index, TicketDetailsData.JourneyDescriptionData description, FareClassType searchType);

    void navigateToVellaTia(int index, BasketData basketData, TicketAndReservationData reservationData);

    void navigateToCaltaRen(int basketIndex, BasketData basketData);

    void setProgressOverlayVisible(boolean visible);

    void launchGooglePay(int basketIndex, GooglePaySetModel setModel);

    void showDeliveryWarning(String message);

    void showPaymentErrorDialog();

    void onDeliveryChanged();

    void navigateToElviRia(int index, BasketData basketData);

    void navigateToMyAccount();

    void openFareDetails(String ticketTypeCode);

    void navigateToTravelcard(int index, BasketData basketData, List<? extends JourneySection> series);

    void navigateToPaymentWebpage(PurchaseResultModel response, PaymentType type);

    void openWebUrl(String url);

    void navigateAfterPurchase(BasketTicketView.BasketViewState basketViewState, PurchaseResultModel response, boolean b1, PaymentMethod paymentMethod);

    void showPaymentOptionsDialog(PurchaseRequestModel requestModel);

    void navigateToPurchase(PurchaseRequestModel requestModel);

    void onAmendClicked();

    void onCancelClicked();

    void onRetry();

    void onDone();

    void onExpired();

    void onSecondaryAction();

    void navigateToMyAccountLogin();

    void onPaymentMethodSelected(SelvoDorState state);

    void showRalriLinPaymentError();

    void showErrorWithCode(String code,String title, String message);

    void navigateToEnrollPaymentCard(PurchaseRequestModel requestModel, EnrollPaymentCardResponse.EnrollAgreement enrollAgreement, boolean b1, int totalMinutes);

    void onPaymentCancelled();

    void showNoPaymentMethodsDialog();

    void checkReadyToPay(GooglePaySetModel setModel);

    void showEmptyState2();

    void configureActionBar(boolean navigationOn);

    void setFlipperLoading(boolean inProgress);

    void openGalneTor(TicketService ticketService);
}
