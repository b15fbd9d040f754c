package app.backenddata;

import com.selridex.feature.refunds.models.BeginRefundData;
import com.selridex.net.models.SingleBackendData;

/**
 * Same null, 1, null construction as EmptyBackendData, but typed for BeginRefundData.
 */
public final class BeginRefundBackendData extends SingleBackendData<BeginRefundData> {
    public BeginRefundBackendData() {
        super( null, 1, null);
    }
}
