/*
 * Display contract extending BaseView with three callbacks that take preformatted strings:
 * seat-map details, three monetary amounts, and outward journey fields with a season flag.
 */
package app.binding;

import app.styleable.BaseView;

public interface BookingView extends BaseView {

  void showSeatMap(String journeyTime, String ticketType, String bookingRef);
  void showBookingError(String totalPaid, String adminFee, String refundAmount);
  void displayOutwardJourney(String outward, String toDate, String from, String departing, String arriving, boolean isSeasonRefund, String lastUsedDate);

}
