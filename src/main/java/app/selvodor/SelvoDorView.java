package app.selvodor;

import com.selridex.app.model.selvodor.TicketAndReservationResult;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.FGErrorCode;
import com.selridex.net.models.UserFriendlyException;

import java.util.List;

import app.selectservice.SelectServiceType;

/**
 * What SelvoDorPresenterImpl tells the ticket selection screen: the ticket options, the service
 * chosen, the reservation made, the basket deleted, the login state, and each failure.
 */
public interface SelvoDorView {

    void onTicketOptionsLoaded(SelvoDorResult result);

    /** The service is running: selection goes on with it. */
    void continueWithService(TicketService service, SelectServiceType selectServiceType);

    void showServiceCancelled(String serviceId, List<String> notices);

    void onReservationCreated(TicketAndReservationResult result);

    /** Called with null when the backend gave no reason. */
    void showReservationError(Throwable error);

    void onBasketDeleted(DeleteBasketResultModel result);

    /** No basket was held, so there was nothing to delete. */
    void onBasketDeletionSkipped();

    void showBasketBadRequest();

    void showDeleteBasketError(Throwable error);

    void onLoginStatusChecked(boolean isLoggedIn);

    void showLoginStatusError(Throwable error);

    void showUserFriendlyError(UserFriendlyException userFriendlyException);

    void showErrorCode(FGErrorCode error);

    void showError(Throwable error);

    void showError(String error);

    void showErrorMessage(String message);
}
