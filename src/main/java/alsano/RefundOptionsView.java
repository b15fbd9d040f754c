/*
 * Screen contract for refund options: on top of progress display it can show a message, a refund
 * summary or a help panel, go back, or open the refund journey with a chosen amendment option.
 */
package alsano;

import app.backenddata.AmendmentOption;
import app.inject.ProgressView;
import com.selridex.feature.refunds.models.BeginRefundData;

public interface RefundOptionsView extends ProgressView {

    void showMessage(String message);

    void showRefundSummary(String title, String message, String primaryLabel, String secondaryLabel, String tertiaryLabel, String primaryDetail, boolean isAmendable);

    void showNeedHelp(String title, String message, String primaryLabel, String secondaryLabel, String primaryDetail);

    void goBack();

    void openRefundJourney(AmendmentOption amendmentOption, BeginRefundData beginRefundData);
}
