/*
 * Binds the backend single-item response wrapper to realtime bus data.
 */
package com.selridex.main.tabs.plan.realtime.bus.net.models;

import com.selridex.app.model.backend.SingleBackendData;

public class RealTimeBusResult extends SingleBackendData<RealTimeBusData> {
}
