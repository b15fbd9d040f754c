package refunds.seasonoptions;

import app.styleable.MvpView;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsEvent;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsIntent;

/**
 * View side of the season options screen; it only emits RefundSeasonOptionsEvent.
 */
public interface RefundSeasonOptionsView extends MvpView<RefundSeasonOptionsEvent> {

  void showOptions(RefundSeasonOptionsIntent options);

  /**
   * True shows the loading state and false hides it.
   */
  void showLoading(boolean show);
}
