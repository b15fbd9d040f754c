/*
 * Gives a concrete named type to SingleBackendData carrying MakeReservationData, and adds only a
 * no-argument constructor.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model;

import com.selridex.app.model.backend.SingleBackendData;

public final class MakeReservationResult extends SingleBackendData<MakeReservationData> {
    public static final int $stable = 0;

    public MakeReservationResult() {
        super();
    }
}
