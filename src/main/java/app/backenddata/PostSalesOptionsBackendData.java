/*
 * Single backend response wrapper whose payload type is PostSalesOptionsData.
 */
package app.backenddata;

import com.selridex.app.model.backend.SingleBackendData;
import com.selridex.feature.refunds.models.PostSalesOptionsData;

public final class PostSalesOptionsBackendData extends SingleBackendData<PostSalesOptionsData> {}
