/*
 * Assigns a DateTimeUtils to a presenter's navigator field; RefundSeasonOptionsPresenterFactory
 * calls this after constructing each presenter.
 */
package refunds.seasonoptions;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter;
import datetime.DateTimeUtils;

public final class RefundSeasonOptionsPresenterInjector {
  public static void injectNavigator(
      RefundSeasonOptionsPresenter instance, DateTimeUtils navigator) {
    instance.navigator = navigator;
  }
}
