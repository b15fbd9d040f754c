package refunds.seasonoptions;

import app.styleable.MvpView;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsIntent;

/**
 * The season options screen's presenter as the screen sees it: it takes the screen's intents.
 */
public interface RefundSeasonOptionsView extends MvpView<com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsView> {

  void showOptions(RefundSeasonOptionsIntent options);

  /**
   * True shows the loading state and false hides it.
   */
  void showLoading(boolean show);
}
