/*
 * Extends app.selvodor.SelvoDorView with the callbacks a SelvoDor screen offers for choosing
 * journey services and fares and for reporting results. Many methods take a SelectServiceType
 * naming the leg they act on, so one implementation serves both legs. Errors arrive as a
 * Throwable, text, an FGErrorCode or a UserFriendlyException, depending on where they come from.
 * Fragments and dialogs are handed over already built.
 */
package app.selvodor.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;

import app.fares.JourneyDirection;
import app.selectservice.SelectServiceType;

import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.model.selvodor.RENotice;
import com.selridex.app.model.selvodor.TicketAndReservationResult;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResultModel;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;
import com.selridex.net.models.FGErrorCode;
import com.selridex.net.models.UserFriendlyException;

import java.util.List;

public interface SelvoDorView extends app.selvodor.SelvoDorView {
    void setSearchLocation(String searchLocation);

    void showDeleteBasketError(Throwable throwable);

    void showSelvoDorError(Throwable throwable);

    /**
     * Redeclared with the parent's String signature, so one implementation satisfies both
     * interfaces.
     */
    @Override
    void showError(String error);

    void showTicketAndReservationError(Throwable throwable);

    void showErrorCode(FGErrorCode error);

    void showSelvoDorResult(SelvoDorResult ticketModel);

    void showFareError(Throwable throwable);

    void showProgress();

    void hideProgress();

    /**
     * The alert title comes separately from the RENotice list, so one alert can carry several
     * notices.
     */
    void showRENotices(String alertTitle, List<RENotice> reNotices);

    void showJourneyOptionFragment(Fragment journeyOptionFragment);

    void onTicketServiceSelected(TicketService selectedTicketService, SelectServiceType serviceDirection);

    /**
     * One call carries both outbound and inbound services with the chosen Fare and
     * JourneyDirection, while serviceDirectionType names the leg.
     */
    void showSelectedJourney(SelectServiceType serviceDirectionType,
            TicketService outboundTicketService,
            TicketService inboundTicketService,
            Fare selectedFare,
            JourneyDirection journeyDirection);

    void onFareSelected(Fare fare, SelectServiceType selectedServiceDirection);

    void showTicketService(TicketService ticketService, SelectServiceType selectedServiceDirection);

    void updateVisibility(boolean visibility);

    void showTicketAndReservationResult(TicketAndReservationResult ticketModel);

    void showUserFriendlyError(UserFriendlyException userFriendlyException);

    void onDoubleSingleFareSelected(DoubleSingleFare selectedDoubleSingleFare, SelectServiceType selectedServiceDirection);

    void showDialog(DialogFragment alertDialog);

    void updateTicketService(TicketService ticketService, SelectServiceType selectedServiceDirection);

    void showServices(SelectServiceType serviceDirectionType);

    void onBasketDeleted(DeleteBasketResultModel deleteBasketResult);

    void openServiceSelection(SelectServiceType serviceDirection);

    void clearSelection();

    /** The service list's title for its leg. */
    void setTitle(String title);

    /** The service list's sort or filter changed: the leg's services are found again. */
    void updateSort(SelectServiceType serviceDirection);

    /**
     * Counterpart of updateSort for the filter, taking the same leg argument.
     */
    void updateFilter(SelectServiceType serviceDirection);

    /** The service list's show-earlier (later false) and show-later rows. */
    void showMoreServices(SelectServiceType serviceDirection, boolean later);
}
