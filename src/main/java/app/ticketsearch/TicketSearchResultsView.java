/*
 * Declares the calls a ticket search presenter makes on its screen: showing stations, dates,
 * passengers, ticket options, errors and results, on top of BaseView. Callers that leave out
 * arguments go through the nested DefaultImpls bridges. Each bridge resets the parameters flagged
 * in its bit mask to null or false and then forwards to the real method on the view it is given.
 */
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

import app.styleable.BaseView;
import app.recentsearch.RecentSearchItem;
import app.selectservice.SelectViaAvoidData;

public interface TicketSearchResultsView extends BaseView {
   /** Wires the form's controls to the presenter. */
   void clearSearch();

   void showStationName(String promoCodeText);

   void showTicketName(String returnDateTimeText);

   void showAccessibilityText(String brarozaText);

   /**
    * onClickAction is a Kotlin Function0 returning Unit, so a Java implementation of it must
    * return Unit.INSTANCE.
    */
   void showAlert(String searchType, Function0<Unit> onClickAction);

   void showAvoidStationError(Function0<Unit> onClickAction);

   void showWelviDex(boolean isExpiryDateChecked);

   void showTicketTypes(boolean isJcpTravelDiscountCardChecked);

   void showPromptMessage(String message);

   void setPassengerEnabled(boolean isSearchButtonEnabled);

   void showDestination(String originText);

   /** Opens the station search for the origin. */
   void showFareRange(String searchType, String fieldText);

   void showErrorMessage(String destinationText);

   /**
    * time, isDepartureEnabled and both locations can arrive as null, because the default bridge
    * below passes null for each of them when it is left out.
    */
   void showTimePickerDialog(String headerText, Calendar currentTime, Calendar time, boolean use24HourFormat, boolean isStation, String isDepartureEnabled, FirstGroupLocation destinationLocation, FirstGroupLocation originLocation);

   void showTicketType(TicketType type);

   void showRetry();

   void showNoConnection();

   void openMyAccount();

   void showLoading();

   void showPassengerError(int adultCount, int childCount);

   void showCalendarError(Function0<Unit> onOkClicked);

   void hideProgress();

   void showViaAvoidData(SelectViaAvoidData viaAvoidData);

   /**
    * buttonText, secondButtonText and the listener can be null, since the bridge below sets each
    * one left out to null.
    */
   void showSearchError(String title, String message, String buttonText, String secondButtonText, Function0<Unit> onButtonClickedListener);

   void setRetryVisible(boolean isSeasonOptionChecked);

   void setLoadingVisible(boolean isBrarozaEnabled);

   void showSearchParams(String expiryDateText);

   void showJourneyDetails(String title, String message, String buttonLabel);

   /** Opens the season ticket types. */
   void showEmptyState();

   void setTicketTypeVisible(boolean isExpiryDateValid);

   void setPassengerOptions(boolean isEnabled, boolean isAdultsEnabled, boolean isChildrenEnabled);

   /** The outward date picker. */
   void showReturnDates(String text, Calendar minDate, Calendar maxDate);

   /** Opens the station search for the destination. */
   void showSummary(String searchType, String fieldText);

   void showPassengerDialog(int adultCount, int childCount);

   void setSwapEnabled(boolean isSeeMoreVisible);

   void setReturnVisible(boolean isViaAvoidButtonVisible);

   void setFlexibleVisible(boolean isOurTrainsOnlyChecked);

   void showPassengerCount(int textRes, int iconRes);

   /** Opens the promotion code screen. */
   void showInfoMessage(String promoCode);

   void setCheckboxChecked(boolean isDirectTrainsOnlyChecked);

   void showProgressOverlay(boolean visible);

   /** The return date picker. */
   void showOutwardDates(String text, Calendar minDate, Calendar maxDate);

   void showNoBraroza();

   void setProgressVisible(boolean isFirstClassOnlyChecked);

   void showTicketOptions(TicketType isSeasonTicket, String selectedTicketName, boolean isReturnVisible, boolean isFlexibleVisible, boolean isBrarozaVisible, boolean isCheckboxVisible, boolean isChecked);

   /**
    * When called through the bridge below without resetDate, resetDate is false.
    */
   void setOutwardDateTimeText(String text, boolean resetDate);

   void showEvvaRo(JourneyParams params, SelvoDorResult trainServices);

   void showLoginPrompt();

   /** Takes the railcard's row off the form. */
   void showGarvoria(Garvoria garvoria);

   void showBrarozaView(List<RecentSearchItem> recentTicketSearches);

   /** Puts the railcard's row on the form. */
   void showGarvoriaFromSearch(Garvoria garvoria);

   // Bridges for Kotlin default arguments; each bit of the mask marks a parameter left at its default.
   final class DefaultImpls {
      /**
       * Mask value 2 stands for the second parameter, resetDate, and text has no default. For
       * example, mask 2 with resetDate true still calls setOutwardDateTimeText(text, false).
       */
      public static void setOutwardDateTimeText$default(TicketSearchResultsView ticketSearchView, String text, boolean resetDate, int mask, Object handler) {
         // A non-null handler marks a super call with default arguments, which is refused with
         // UnsupportedOperationException before the view is touched.
         if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setOutwardDateTimeText");
         } else {
            if ((mask & 2) != 0) {
               resetDate = false;
            }

            ticketSearchView.setOutwardDateTimeText(text, resetDate);
         }
      }

      /**
       * Mask values 4, 8 and 16 stand for the third, fourth and fifth parameters, and title and
       * message have no default. For example, mask 24 (8 + 16) nulls secondButtonText and the
       * listener but keeps buttonText.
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
       * Values 4, 32, 64 and 128 map to time, isDepartureEnabled, destinationLocation and
       * originLocation, and other bits are ignored. headerText, currentTime and the two booleans
       * are therefore always taken as passed. For example, mask 196 (128 + 64 + 4) nulls time and
       * both locations.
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

            // Forwards all eight values in their declared order, so the view receives the same
            // shape of call whether or not defaults were applied.
            ticketSearchView.showTimePickerDialog(headerText, currentTime, time, use24HourFormat, isStation, isDepartureEnabled, destinationLocation, originLocation);
         }
      }
   }
}
