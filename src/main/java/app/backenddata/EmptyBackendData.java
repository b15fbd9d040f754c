/*
 * Single backend response wrapper whose payload type is AlsaNoData.
 */
package app.backenddata;

import com.selridex.app.model.backend.SingleBackendData;

public final class EmptyBackendData extends SingleBackendData<AlsaNoData> {
    public EmptyBackendData() {
        super();
    }
}
