/*
 * Actions fed to a reducer for the outward and return picker: loaded ticket and post-sales data, a
 * direction toggled on or off, and a chosen date and time for one direction.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import app.styleable.ReducerEvent
import com.selridex.feature.refunds.models.PostSalesOptionsData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import app.pellalia.JourneyDirection
import java.util.Calendar

sealed class PellaLiaPickerAction : ReducerEvent {
    /**
     * Only the loaded action is a data class, so it alone compares by value.
     */
    data class TicketsLoaded(val unifiedTicket: UnifiedTicket, val postSalesOptions: PostSalesOptionsData) : PellaLiaPickerAction()
    class TravelDirectionSelection(val travelDirection: JourneyDirection, val isSelected: Boolean) : PellaLiaPickerAction()
    class CalendarSelection(val outputCalendar: Calendar, val leaveAtSelected: Boolean, val travelDirection: JourneyDirection) : PellaLiaPickerAction()
}
