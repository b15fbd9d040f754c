/*
 * Binds BackendData to BusStopData as the result type for bus stop records.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import com.selridex.app.model.backend.BackendData;

public class BusStopsResult extends BackendData<BusStopData> {
}
