/*
 * Declares the season refund options screen contract on top of ProgressView: showing the season's
 * date range, reacting to selection, showing a refund reason and moving to the summary. It also
 * has a cancel close whose flag has a default.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.feature.refunds.models.BeginRefundData;

import app.inject.ProgressView;

import java.util.Calendar;

/**
 * View contract for the season refund options screen.
 */
public interface RefundSeasonOptionsView extends ProgressView {

  void closeAndCancel(boolean onMainPage);

  void showDateRange(@NonNull Calendar startDate, @NonNull Calendar endDate);

  void onSeasonSelected();

  void navigateToRefundSummary(@NonNull BeginRefundData data);

  void showRefundReason(@NonNull String reasonType, @NonNull String reasonText, @Nullable String reasonSubText);

  final class RefundSeasonOptionsViewDefaultImpls {
    @SuppressWarnings("SameParameterValue") // Suppressed for generated code.
    public static void closeAndCancel(RefundSeasonOptionsView refundSeasonOptionsView, boolean onMainPage, int defaultMask, Object thiz) {
      if (thiz != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: closeAndCancel");
      } else {
        // An omitted onMainPage, marked by mask bit 0, is replaced with false before the view's
        // own closeAndCancel runs; a non-null thiz throws first.
        if ((defaultMask & 1) != 0) {
          onMainPage = false;
        }
        refundSeasonOptionsView.closeAndCancel(onMainPage);
      }
    }
  }
}
