package com.selridex.main.tabs.plan.dalrenia.bus.net.model;

import com.selridex.app.model.backend.SingleBackendData;

/**
 * Response type whose single data item is a BusDalreNiaData.
 */
public class BusServiceResult extends SingleBackendData<BusDalreNiaData> {

    public BusServiceResult() {
        super();
    }

}
