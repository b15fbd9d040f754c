/*
 * Declares the refund options screen contract: loading state, back and continue clicks, a support
 * dialog for a chosen amendment option, and a support-visit action. The nested helper gives that
 * action's dismiss flag a default.
 */
package com.selridex.feature.refunds.refundoptions.mvp;

import app.backenddata.AmendmentOption;
import app.styleable.MvpView;

/**
 * View contract for the refund options screen.
 */
public interface RefundOptionsView extends MvpView<alsano.RefundOptionsView> {

  void setLoading(boolean isLoading);

  void onBackClicked();

  void onContinueClicked();

  void showSupportDialog(AmendmentOption selectedOption);

  void onVisitSupportClicked(boolean dismiss);

  final class RefundOptionsViewDefaultImpls {
    @SuppressWarnings("SameParameterValue") // Suppressed for generated code.
    public static void onVisitSupportClicked(RefundOptionsView refundOptionsView, boolean dismiss, int i, Object o) {
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onVisitSupportClicked");
      }
      // When mask bit 0 is set, dismiss was omitted and defaults to false.
      if ((i & 1) != 0) {
        dismiss = false;
      }
      refundOptionsView.onVisitSupportClicked(dismiss);
    }
  }
}
