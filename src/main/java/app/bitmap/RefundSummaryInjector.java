/*
 * Static helpers that set dependencies on a RefundSummaryFragment from outside its class. Each
 * method writes its argument straight into one fragment field (bitmapUtils, flavourProvider or
 * presenter), with no checks, so a null argument leaves that field null.
 */
package app.bitmap;

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment;
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryPresenter;

import app.config2.FlavourProvider;

public final class RefundSummaryInjector {

  public static void injectRefundPresenter(RefundSummaryFragment __instance,
      BitmapUtils presenter) {
    __instance.bitmapUtils = presenter;
  }

  public static void injectNavigator(RefundSummaryFragment __instance, FlavourProvider navigator) {
    __instance.flavourProvider = navigator;
  }

  public static void injectSummaryPresenter(RefundSummaryFragment __instance,
      RefundSummaryPresenter summaryPresenter) {
    __instance.presenter = summaryPresenter;
  }
}
