/*
 * Fixes SingleBackendData's type argument to SeatsAndExtrasData, naming the payload type.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.reservation;

import com.selridex.app.model.backend.SingleBackendData;

public class SeatsAndExtrasResult extends SingleBackendData<SeatsAndExtrasData> {
}
