/*
 * Sets a RefundSeasonOptionsFragment's fields directly: injectView stores the view in its
 * presenter field, and injectViewModel stores the view model in its reducer field.
 */
package refunds.seasonoptions;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsFragment;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;

public final class RefundSeasonOptionsFragmentInjector {
  public static void injectView(
      RefundSeasonOptionsFragment instance,
      RefundSeasonOptionsView view
  ) {
    instance.presenter = view;
  }

  public static void injectViewModel(
      RefundSeasonOptionsFragment instance,
      RefundSeasonOptionsViewModel viewModel
  ) {
    instance.reducer = viewModel;
  }
}
