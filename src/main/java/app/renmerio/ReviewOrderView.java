/*
 * Display calls a BaseView implementation must handle: submit toggling, messages flagged as error
 * or not, a downloaded ticket, confirmation values passed as strings, terms dialog, payment option
 * status, voucher and email errors, price summary, address form, retry prompt and empty basket.
 */
package app.renmerio;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;

import app.styleable.BaseView;
import app.smartcard.error.Status2;
import app.ticketdetails2.TicketDetailsViewData;

public interface ReviewOrderView extends BaseView  {

    void setSubmitEnabled(boolean enabled);
    void showMessage(String title, CharSequence text, boolean isError);
    void showDownloadedTicket(DirectFulfillmentTicket value);
    void showConfirmation(String paymentAmount, String ridesValue, String balanceDue, CharSequence purchasedTicket);
    void showTermsDialog();
    void showPaymentOption(String description, Status2 value);
    void showVoucherError(String errorMessage);
    void showSummary(TicketDetailsViewData.PriceData data);
    void showEmailError(String value, String error);
    void showAddressForm(String line1, String line2, String streetLine, String line4, String line5, String line6, String country, boolean showAddress);
    void showRetryPrompt();
    void showEmptyBasket();
}
