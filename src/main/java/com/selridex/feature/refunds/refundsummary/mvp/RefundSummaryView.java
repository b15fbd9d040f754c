/*
 * Declares what a refund summary view must provide: navigating back, showing refund options, the
 * payment sheet or the summary, progress and loading state, displaying refund data, a suspending
 * image send, and a support action whose omitted argument the nested dispatcher fills in.
 */
package com.selridex.feature.refunds.refundsummary.mvp;

import android.graphics.Bitmap;

import com.selridex.feature.refunds.models.BeginRefundData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.styleable.MvpView;


public interface RefundSummaryView extends MvpView<app.bitmap.RefundSummaryView> {

    void navigateBack();

    void showRefundOptions();

    void showPaymentSheet();

    void showSummary();

    void hideProgress();

    void onResume();

    void displayRefundData(BeginRefundData refundData);

    void showLoading(boolean visible);

    /**
     * Suspending call; completes through the given continuation.
     *
     * @param bitmap the image to send.
     */
    Object sendImage(Bitmap bitmap, Continuation<? super Unit> $completion);

    void onVisitSupportClicked(boolean withScreenshotCheck);

    // Dispatcher for calls that omit arguments; withScreenshotCheck defaults to false.
    final class DefaultImpls {
        /**
         * Bit 0 of mask set means the caller left out withScreenshotCheck, so false is passed
         * whatever the given value; for example, mask 1 with true still calls
         * onVisitSupportClicked(false). A non-null handler is rejected before any call.
         */
        public static void onVisitSupportClickedDefault(RefundSummaryView view, boolean withScreenshotCheck, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onVisitSupportClicked");
            }
            view.onVisitSupportClicked((mask & 1) != 0 ? false : withScreenshotCheck);
        }
    }
}
