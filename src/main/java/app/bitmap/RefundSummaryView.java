/*
 * Screen contract a presenter drives for a refund summary. It covers progress and error display,
 * enabling the refund button, the summary text, a details dialog with four button labels and an
 * optional cancel listener, the requested refund, a receipt bitmap, a retry prompt, success, an
 * empty state and closing the screen. Members inherited from BookingView add to these.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.selridex.feature.refunds.models.BeginRefundData;

import app.binding.BookingView;
import refunds.seasonoptions.RefundSeasonOption;

public interface RefundSummaryView extends BookingView {
    void showProgress();
    void hideProgress();
    void showGenericError();
    void setRefundButtonEnabled(boolean isEnabled);
    void showMessage(String message);
    void closeScreen();
    void showRefundSummary(String paymentMethodMessage, String maskedCardNumber, String differentPaymentMethodMessage, String differentPaymentMethodMessageBold, String btnText);
    void showRefundDetails(String title, String message, String positiveButton, String neutralButton, String negativeButton, String cancelButton, boolean hasCancelListener);
    void showRefundData(BeginRefundData beginRefundData);
    void displayRequestedRefund(String reasonForRefund, String coachNumberSuffix, String lastUsedDate, RefundSeasonOption goldCardReturnOption);
    void showEmptyState();
    void showReceipt(Bitmap bitmap);
    void showRetryPrompt();
    void showRefundSuccess();
}
