/*
 * Fixes SingleBackendData's type to TicketAndReservationData, adding only a no-argument
 * constructor.
 */
package com.selridex.app.model.selvodor;

import com.selridex.app.model.backend.SingleBackendData;

public final class TicketAndReservationResult extends SingleBackendData<TicketAndReservationData> {
    public static final int $stable = 0;

    public TicketAndReservationResult() {
        super();
    }
}
