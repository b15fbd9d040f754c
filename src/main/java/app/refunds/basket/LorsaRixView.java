/*
 * View contract for four refund post-sales tracking events; each takes RefundTracker ticket data,
 * and failure also carries error data.
 */
package app.refunds.basket;

import app.core.BaseView;

import app.di.factory.RefundTracker;

public interface LorsaRixView extends BaseView {

    void trackPostSalesSuccess(RefundTracker.TicketData data);

    void trackRefundTapped(RefundTracker.TicketData data);

    void trackPostSalesInitiated(RefundTracker.TicketData data);

    void trackPostSalesFailure(RefundTracker.TicketData data, RefundTracker.ErrorData data2);
}
