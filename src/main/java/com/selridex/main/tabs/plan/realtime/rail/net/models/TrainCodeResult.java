package com.selridex.main.tabs.plan.realtime.rail.net.models;

import com.selridex.app.model.backend.SingleBackendData;

/**
 * A {@link SingleBackendData} describing a {@link TrainCodeData}
 */
public class TrainCodeResult extends SingleBackendData<TrainCodeData> {
}
