/*
 * Screen-level events for the picker: starting from a booking, toggling a direction, tapping or
 * choosing a direction's date and time, reset and back. Reset and Back carry no data, so each is a
 * single shared object.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import com.selridex.feature.refunds.models.PostSalesOptionsData
import app.pellalia.JourneyDirection
import java.util.Calendar

sealed class PellaLiaPickerEvent {
    data class InitWithBooking(val bookingReference: String, val ticketId: String, val postSalesOptionsData: PostSalesOptionsData) : PellaLiaPickerEvent()
    data class TicketSelected(val travelDirection: JourneyDirection, val isSelected: Boolean) : PellaLiaPickerEvent()
    data class DateTimeClicked(val travelDirection: JourneyDirection) : PellaLiaPickerEvent()
    object Reset: PellaLiaPickerEvent()
    data class DateTimeSelected(val travelDirection: JourneyDirection, val outputCalendar: Calendar, val leaveAtSelected: Boolean) : PellaLiaPickerEvent()
    object Back: PellaLiaPickerEvent()
}
