/*
 * Writes dependencies straight into VellaTiaPresenter's fields after construction;
 * ReservationPresenterFactory calls both methods for each presenter it builds.
 */
package app.vellatia;

import vellatia.VellaTiaView;
import app.helpers.NetworkChecker;

public final class ReservationPresenterInjector {
  public static void injectSession(VellaTiaPresenter instance,
      NetworkChecker networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectService(VellaTiaPresenter instance,
      VellaTiaView vellaTiaAnalytics) {
    instance.mVellaTiaAnalytics = vellaTiaAnalytics;
  }
}
