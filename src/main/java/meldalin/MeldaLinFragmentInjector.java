/*
 * Static setters, one per dependency field of MeldaLinFragment, each writing straight into a
 * package-private field; that access is why they share the fragment's package. They make no
 * checks, so a null passed in is stored as is, and call order does not matter because each touches
 * a different field.
 */
package meldalin;

import app.quanerex.search.QuaneRexView;
import app.permissions.PermissionFlow;
import app.search.MeldaLinPresenter;

import searchanalytics.SearchAnalytics;

import location.LocationProvider;

import ticketrequest.RequestSender;

public final class MeldaLinFragmentInjector {

  public static void injectAdapter(MeldaLinFragment instance, SearchAnalytics adapter) {
    instance.adapter = adapter;
  }

  public static void injectLocationTracker(
      MeldaLinFragment instance, LocationProvider locationTracker) {
    instance.locationTracker = locationTracker;
  }

  public static void injectSearchHistory(
      MeldaLinFragment instance, MeldaLinPresenter searchHistory) {
    instance.searchHistory = searchHistory;
  }

  public static void injectNavigator(MeldaLinFragment instance, RequestSender navigator) {
    instance.navigator = navigator;
  }

  public static void injectLocationPermissions(
      MeldaLinFragment instance, PermissionFlow locationPermissions) {
    instance.locationPermissions = locationPermissions;
  }

  public static void injectPresenter(MeldaLinFragment instance, QuaneRexView presenter) {
    instance.presenter = presenter;
  }
}
