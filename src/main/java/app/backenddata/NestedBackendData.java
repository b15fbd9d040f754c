/*
 * Single backend response wrapper whose payload type is ConfirmRefundData.
 */
package app.backenddata;

import com.selridex.app.model.backend.SingleBackendData;

public final class NestedBackendData extends SingleBackendData<ConfirmRefundData> {}
