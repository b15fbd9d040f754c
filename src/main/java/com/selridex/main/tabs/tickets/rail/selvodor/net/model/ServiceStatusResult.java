/*
 * Fixes SingleBackendData's type argument to ServiceStatus; the class is final, so it cannot be
 * extended further.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.net.model;

import com.selridex.app.model.selvodor.ServiceStatus;
import com.selridex.app.model.backend.SingleBackendData;

public final class ServiceStatusResult extends SingleBackendData<ServiceStatus> {
    public static final int $stable = 0;

}
