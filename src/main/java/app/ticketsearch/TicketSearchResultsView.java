package app.ticketsearch;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.braroza.Garvoria;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.Calendar;
import java.util.List;

import mvp.BaseView;
import app.recentsearch.RecentSearchItem;
import app.selectservice.SelectViaAvoidData;

/**
 * Display operations the ticket search presenter calls on its screen.
 */
public interface TicketSearchResultsView extends BaseView {
   void clearSearch();

   void showGalneTor(String first, String second, String third);

   void setReturnEnabled(boolean isReturnEnabled);

   void showPassengerDialog(int adultCount, int childCount);

   void showOutwardDates(String text, Calendar minDate, Calendar maxDate);

   void showNoBraroza();

   void setAdvancedVisible(boolean isAdvancedVisible);

   void showReturnDates(String text, Calendar minDate, Calendar maxDate);

   void showTicketType(TicketType type);

   void showOrigin(String originText);

   void showTicketOptions(TicketType isSeasonTicket, String selectedTicketName, boolean isReturnVisible, boolean isFlexibleVisible, boolean isBrarozaVisible, boolean isCheckboxVisible, boolean isChecked);

   void showSearchError(String title, String message, String buttonText, String secondButtonText, Function0<Unit> onButtonClickedListener);

   void showAlert(String message, Function0<Unit> onClickAction);

   void showViaAvoid(SelectViaAvoidData viaAvoidData);

   void showPassengerCount(int adultCount, int childCount);

   void showDestination(String destinationText);

   void setProgressVisible(boolean isProgressVisible);

   void setPassengerOptions(boolean isEnabled, boolean isAdultsEnabled, boolean isChildrenEnabled);

   void showSummary(String passengerCountText, String dateRangeText);

   void setOutwardDateTimeText(String text, boolean resetDate);

   void setReturnDateVisible(boolean isReturnDateVisible);

   void showStationError(String message);

   void showPassengerError(int adultCount, int childCount);

   void showTimePickerDialog(String headerText, Calendar currentTime, Calendar time, boolean use24HourFormat, boolean isStation, String isDepartureEnabled, FirstGroupLocation destinationLocation, FirstGroupLocation originLocation);

   void setReturnDateTimeText(String text);

   void showGarvoria(Garvoria garvoria);

   void showOverlay();

   void setLoadingVisible(boolean isLoadingVisible);

   void removeGarvoria(Garvoria garvoria);

   void setSwapEnabled(boolean isSwitchStationEnabled);

   void showEvvaRo(JourneyParams params, SelvoDorResult trainServices);

   void showRecentSearches(List<RecentSearchItem> recentTicketSearches);

   void setUseCurrentLocationEnabled(boolean isChecked);

   void showErrorMessage(String message);

   void showDateError(Function0<Unit> onOkClicked);

   void showInfoMessage(String title);

   void showStationName(String stationName);

   void showFareRange(String startTime, String endTime);

   void showPassengerText(String text);

   void showLoginPrompt();

   void showCalendarError(Function0<Unit> onOkClicked);

   void hideProgress();

   void showRetry();

   void setBrarozaVisible(boolean isBrarozaVisible);

   void showEmptyState();

   void setTicketTypeVisible(boolean isTicketTypeVisible);

   void setCheckboxChecked(boolean isChecked);

   void showNoConnection();

   void showSearchResults();

   void setFlexibleVisible(boolean isFlexibleVisible);

   void setSearchButtonEnabled(boolean isSearchButtonEnabled);

   // Bridges for Kotlin default arguments; each bit of the mask marks a parameter left at its default.
   final class DefaultImpls {
      /**
       * Bit 2 is resetDate, the second parameter; when set, false is used, so a mask of 2 calls
       * setOutwardDateTimeText(text, false).
       */
      public static void setOutwardDateTimeText$default(TicketSearchResultsView ticketSearchView, String text, boolean resetDate, int mask, Object handler) {
         if (handler != null) {
            // A non-null handler means a super call with defaults, which this bridge rejects.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setOutwardDateTimeText");
         } else {
            if ((mask & 2) != 0) {
               resetDate = false;
            }

            ticketSearchView.setOutwardDateTimeText(text, resetDate);
         }
      }

      /**
       * Bits 4, 8 and 16 mark buttonText, secondButtonText and the listener; for example a mask of
       * 24 nulls only the second button text and the listener.
       */
      public static void showSearchError$default(TicketSearchResultsView ticketSearchView, String title, String message, String buttonText, String secondButtonText, Function0 onButtonClickedListener, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSearchError");
         } else {
            if ((mask & 4) != 0) {
               buttonText = null;
            }

            if ((mask & 8) != 0) {
               secondButtonText = null;
            }

            if ((mask & 16) != 0) {
               onButtonClickedListener = null;
            }

            ticketSearchView.showSearchError(title, message, buttonText, secondButtonText, onButtonClickedListener);
         }
      }

      /**
       * Bits 4, 32, 64 and 128 mark time, isDepartureEnabled, destinationLocation and
       * originLocation, which then default to null; the other parameters have no defaults.
       */
      public static void showTimePickerDialog$default(TicketSearchResultsView ticketSearchView, String headerText, Calendar currentTime, Calendar time, boolean use24HourFormat, boolean isStation, String isDepartureEnabled, FirstGroupLocation destinationLocation, FirstGroupLocation originLocation, int mask, Object handler) {
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTimePickerDialog");
         } else {
            if ((mask & 4) != 0) {
               time = null;
            }

            if ((mask & 32) != 0) {
               isDepartureEnabled = null;
            }

            if ((mask & 64) != 0) {
               destinationLocation = null;
            }

            if ((mask & 128) != 0) {
               originLocation = null;
            }

            ticketSearchView.showTimePickerDialog(headerText, currentTime, time, use24HourFormat, isStation, isDepartureEnabled, destinationLocation, originLocation);
         }
      }
   }
}
