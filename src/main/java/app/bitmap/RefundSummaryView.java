package app.bitmap;

import android.graphics.Bitmap;

import com.selridex.feature.refunds.models.BeginRefundData;

import app.binding.BookingView;
import refunds.seasonoptions.RefundSeasonOption;

/**
 * Screen contract for the refund summary, covering progress, errors, details, confirmation,
 * receipt and result.
 */
public interface RefundSummaryView extends BookingView {
    void showProgress();
    void hideProgress();
    void showGenericError();
    void setRefundButtonEnabled(boolean isEnabled);
    void showMessage(String message);
    void closeScreen();
    void showRefundSummary(String price, String bookingOptions, String refundOptions, String fees, String refundTotal);
    void showRefundDetails(String outboundTicket, String outboundTravelDate, String arrivalStation, String destinationStation, String returnTicket, String returnTravelDate, boolean isTripCompleted);
    void showRefundData(BeginRefundData beginRefundData);
    void showRefundConfirmation(String refundMessageTitle, String refundMessageBody, String cancelButtonText, RefundSeasonOption refundSeasonOption);
    void showEmptyState();
    void showReceipt(Bitmap bitmap);
    void showRetryPrompt();
    void showRefundSuccess();
}
