/*
 * Declares one injection method that fills a RefundSeasonOptionsFragment's dependencies.
 */
package app.refunds.seasonoptions;

import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsFragment;

public interface RefundSeasonOptionsComponent {
  void inject(RefundSeasonOptionsFragment refundSeasonOptionsFragment);
}
