package app.ticketsearch;

import com.selridex.app.SeasonTicketType;
import com.selridex.app.model.TicketType;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.braroza.Garvoria;

import java.util.Calendar;

import app.styleable.MvpView;

/**
 * Input events and state handling for the ticket search form, sent to a TicketSearchResultsView.
 */
public interface TicketSearchFormView extends MvpView<TicketSearchResultsView> {

    void onFromClicked(String fieldText);

    void onToClicked(String fieldText);

    void onFromStationSelected(String searchType, FirstGroupLocation location);

    void onToStationSelected(String searchType, FirstGroupLocation location);

    /** A recent search picked: both stations at once. */
    void showStations(FirstGroupLocation origin, FirstGroupLocation destination);

    void swapStations();

    /** Shows the via/avoid row, or hides it when it is shown. */
    void onViaAvoidButtonClicked();

    void onViaAvoidLocationClicked();

    void removeViaAvoid();

    void setTicketType(TicketType ticketType);

    void showTicketTypes();

    void showSeasonTicketDetails(SeasonTicketType type);

    void setSeasonTicketType(SeasonTicketType type);

    void showSeasonTicketType(SeasonTicketType type);

    void onOutwardDateClicked();

    void onReturnDateClicked();

    void onExpiryDateClicked();

    /** The outward date and time picked, and whether it is the time to leave at. */
    void showDatePicker(Calendar time, boolean leaveAt);

    /** The return date and time picked, and whether it is the time to leave at. */
    void showOutwardPicker(Calendar time, boolean leaveAt);

    void setOutwardDate(Calendar date);

    void setReturnDate(Calendar date);

    void onDatesUpdated();

    void clearDates();

    void setPassengerCounts(int adults, int children);

    void onBrarozaClicked();

    void obvaVex(Garvoria garvoria);

    void removeGarvoria(Garvoria garvoria);

    void onPromoCodeClicked();

    /** The promotion code the promotion code screen returned. */
    void setOrigin(String promoCode);

    void toggleSeeMore();

    void setFirstClassOnly(boolean enabled);

    void setDirectTrainsOnly(boolean enabled);

    void setOurTrainsOnly(boolean enabled);

    void setSeasonOptionEnabled(boolean enabled);

    void setExpiryDateEnabled(boolean enabled);

    void setJcpTravelDiscountCardEnabled(boolean enabled);

    void loadUnconfirmedTimetables();

    void search();

    /**
     * Together with setSearchParams, lets the form survive recreation; the state passed back should
     * come from getSearchParams.
     */
    TicketSearchState getSearchParams();

    /** A null state (a fresh start) keeps the form's defaults. */
    void setSearchParams(TicketSearchState state);

    void refresh();

    void onPause();

    void onResume();
}
