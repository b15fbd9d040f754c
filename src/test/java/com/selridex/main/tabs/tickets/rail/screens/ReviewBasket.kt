package com.selridex.main.tabs.tickets.rail.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import api.AppApi
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.app.model.selvodor.TicketSelected
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import org.robolectric.Robolectric
import java.time.LocalDate

/**
 * Set-up shared by the tests of the screens that the order review opens: a basket made at the stub
 * backend for a standard single from London Waterloo to Surbiton, and a plain fragment that stands
 * for the review, which starts those screens for a result.
 */
object ReviewBasket {

    val params: JourneyParams
        get() = JourneyParams("single", "5598", "London Waterloo", "5571", "Surbiton",
            "${LocalDate.now().plusDays(3).let { if (it.monthValue == 12 && it.dayOfMonth in 24..26) it.plusDays(3) else it }}T09:00:00Z",
            "leaving", null, null, 1, 0, null, null, null, null, emptyList())

    /** Searches the journey, reserves its first standard fare and reads the basket back. */
    fun make(api: AppApi): Pair<TicketAndReservationData, BasketData> {
        val service = api.searchTickets(params).blockingGet().data!!.outwardServices!![0]
        val reservation = api.createReservation(TicketRequest(TicketSelected(service.id!!, service.singleFares!!.standardClass[0].id), null))
            .blockingGet().data!!
        return reservation to api.basketInfo.blockingFirst().data!!
    }

    fun reviewHost(): Fragment {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return Fragment().also { host.supportFragmentManager.beginTransaction().add(it, "review").commitNow() }
    }
}
