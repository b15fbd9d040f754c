/*
 * Single backend response wrapper whose payload type is BeginRefundData; the constructor only
 * calls super.
 */
package app.backenddata;

import com.selridex.feature.refunds.models.BeginRefundData;
import com.selridex.app.model.backend.SingleBackendData;

public final class BeginRefundBackendData extends SingleBackendData<BeginRefundData> {
    public BeginRefundBackendData() {
        super();
    }
}
