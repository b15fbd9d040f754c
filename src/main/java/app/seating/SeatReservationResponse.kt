/*
 * Wraps an optional SeatReservationData as a SingleBackendData payload, null by default.
 */
package app.seating

import com.selridex.app.model.backend.SingleBackendData

class SeatReservationResponse(seatReservationData: SeatReservationData? = null) : SingleBackendData<SeatReservationData>(seatReservationData)
