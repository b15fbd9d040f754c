/*
 * Declares the refund reason detail screen contract on top of ProgressView: closing with cancel,
 * showing a reason with optional sub-text, and moving on to the summary with the begin-refund
 * data.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.feature.refunds.models.BeginRefundData;

import app.inject.ProgressView;

public interface RefundReasonDetailView extends ProgressView {

  void closeAndCancel(boolean onMainPage);

  /**
   * The title and message are required; the technical details may be absent.
   */
  void showReasonDetails(@NonNull String reasonType, @NonNull String reasonText, @Nullable String reasonSubText);

  void showSummary(@NonNull BeginRefundData beginRefundData);

  final class RefundReasonDetailViewDefaultImpls {
    @SuppressWarnings("SameParameterValue") // Suppressed for generated code.
    public static void closeAndCancel(RefundReasonDetailView refundReasonDetailView, boolean onMainPage, int defaultMask, Object thiz) {
      if (thiz != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: closeAndCancel");
      } else {
        // When bit 0 of defaultMask is set, the caller left onMainPage out, so false is passed on;
        // thiz must be null or the call throws.
        if ((defaultMask & 1) != 0) {
          onMainPage = false;
        }
        refundReasonDetailView.closeAndCancel(onMainPage);
      }
    }
  }
}
