/*
 * Binds BackendData to TrainStationData as the result type for train station records.
 */
package com.selridex.main.tabs.plan.dashboard.net.models;

import com.selridex.app.model.backend.BackendData;

public class TrainStationsResult extends BackendData<TrainStationData> {
}
