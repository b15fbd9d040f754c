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

    void onSwapStationsClicked();

    void onReturnDateSelected(Calendar date);

    void onOutwardDateSelected(Calendar date);

    void onSeasonTicketTypeSelected(SeasonTicketType type);

    void onReturnToggled(boolean enabled);

    void onSearchClicked();

    void onFlexibleToggled(boolean enabled);

    void onPassengersClicked();

    void onOriginTextChanged(String text);

    void onBrarozaClicked();

    void onSeasonTicketTypeChanged(SeasonTicketType type);

    void onTicketTypeClicked();

    void onOutwardTimeSelected(Calendar time, boolean flag);

    void onOutwardDateClicked();

    void onDestinationTextChanged(String text);

    void onReturnDateClicked();

    void onUseCurrentLocationToggled(boolean enabled);

    void onOutwardTimeClicked();

    void setStations(FirstGroupLocation origin, FirstGroupLocation destination);

    void onReturnTimeClicked();

    void onAdvancedToggled(boolean enabled);

    void onObvaVexClicked();

    void onCheckboxToggled(boolean checked);

    void onViaAvoidClicked();

    void onPassengersSelected(int adults, int children);

    void onGarvoriaAdded(Garvoria garvoria);

    /**
     * Together with restoreState, lets the form survive recreation; the state passed back should
     * come from getState.
     */
    TicketSearchState getState();

    void onSeasonTicketInfoClicked(SeasonTicketType type);

    void onOriginSelected(String name, FirstGroupLocation location);

    void onRetryClicked();

    void onGarvoriaRemoved(Garvoria garvoria);

    void onPause();

    void onResume();

    void restoreState(TicketSearchState state);

    void onDestinationSelected(String name, FirstGroupLocation location);

    void onClearClicked();

    void onStationTextChanged(String text);

    void onSeasonTicketToggled(boolean enabled);

    /**
     * Returns whether the form consumed the back press.
     */
    boolean onBackPressed();

    void onTicketTypeSelected(TicketType ticketType);

    void onSeasonTicketClicked();

    void onReturnTimeSelected(Calendar time, boolean flag);
}
