/*
 * Checks the ticket details screen for hand-built tickets against the backend stub. IO scheduling
 * is made synchronous, so the stub's answers arrive while the main looper is idled. open starts
 * the screen the way my tickets does. rows then lays out the action list and reads each row's
 * text. The barcode test follows the details button into the carousel, and then follows the save
 * button to the link it opens.
 */
package com.selridex.feature.ticketdetails.mvp

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.selridex.app.DeviceApp
import com.selridex.app.model.TicketStatus
import com.selridex.app.model.selvodor.TicketService
import com.selridex.feature.ticketdetails.jalsator.mvp.JalsaTorActivity
import com.selridex.gallania.buttons.PrimaryButton
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Delivery
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.southwesttrains.journeyplanner.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Base64
import testing.StubBackend
import testing.StubBackend.Companion.idle

/**
 * A ticket from my tickets opened through the details screen's own start: its actions come from
 * the backend stub, "View tickets" opens the barcode carousel, and saving to the wallet opens the
 * pass link the backend made for the booking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class TicketDetailsTest {

    /**
     * JUnit rule that gives each test the backend stub.
     */
    @get:Rule val backend = StubBackend()

    @Before
    fun startBackend() {
        // Rx IO work runs on the calling thread. This must be set before open, and it is undone in
        // tearDown.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        DeviceApp.markOnboarded()
    }

    @After
    fun tearDown() {
        // Restores the Rx scheduler handlers so that later tests get the real IO scheduler.
        RxJavaPlugins.reset()
    }

    @Test
    fun aTicketShowsItsBarcodeAndIsSavedToTheWalletThroughTheBackendsLink() {
        val details = open(ticket("ABC123", TicketStatus.ACTIVE))
        // No delay repay row with remote config delay_repay_enabled off (its default).
        assertEquals(listOf(details.getString(R.string.ticket_details_refunds)), rows(details))

        details.findViewById<PrimaryButton>(R.id.btnAction)!!.buttonPrimary.performClick()
        // The carousel is built from the intent that the details button started.
        val carousel = Robolectric.buildActivity(JalsaTorActivity::class.java, shadowOf(details).nextStartedActivity).setup().get()
        idle()
        val pager = carousel.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2)!!
        // One page, because the ticket has a single outward barcode.
        assertEquals(1, pager.adapter!!.itemCount)

        carousel.findViewById<android.view.View>(R.id.googleSaveToPayButton)!!.performClick()
        idle()
        // The save button starts a view intent with the link.
        val opened: Intent = shadowOf(carousel).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        val link = opened.data.toString()
        assertTrue(link, link.startsWith("https://pay.google.com/gp/v/save/"))
        // Takes the token after "/save/", then splits it on dots and base64url-decodes the second
        // part into JSON text.
        val payload = String(Base64.getUrlDecoder().decode(link.substringAfterLast("/save/").split(".")[1]))
        // The payload must carry this ticket's booking reference.
        assertTrue(payload, payload.contains("\"booking-reference\":\"ABC123\""))
    }

    @Test
    fun aRefundedTicketOffersNoActionsAndANonRefundableOneNoRefund() {
        // A refunded ticket gets no rows at all.
        assertEquals(emptyList<String>(), rows(open(ticket("ABC123", TicketStatus.REFUNDED))))
        // The active XYZ789 ticket differs from ABC123 only in its booking-derived fields, yet it
        // also gets no rows.
        assertEquals(emptyList<String>(), rows(open(ticket("XYZ789", TicketStatus.ACTIVE))))
    }

    /**
     * Every id, code and number is derived from the booking reference. The ticket has one e-ticket
     * barcode and an outward service between two named stations.
     */
    private fun ticket(booking: String, status: TicketStatus) = UnifiedTicket(
        id = "T-$booking-1", orderId = booking, status = status, adults = 1, tripId = 1,
        delivery = Delivery(
            method = Delivery.DeliveryMethod.ETICKET,
            outwardsBarcodes = listOf(Barcode(code = "AZTEC-$booking", ticketNumber = "TN-$booking",
                ticketType = Ticket.TicketType.FLEXIBLE, ticketName = "Off-Peak Return"))
        ),
        outwardService = TicketService(departureLocation = "London Euston", arrivalLocation = "Manchester Piccadilly")
    )

    /** Opens the ticket the way my tickets does, from a fragment, and starts the screen it asks for. */
    private fun open(ticket: UnifiedTicket): TicketDetailsActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment before openTicketDetails uses it.
        host.supportFragmentManager.beginTransaction().add(fragment, "wallet").commitNow()
        TicketDetailsActivity.openTicketDetails(fragment, ticket)
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        // Lets the stub's answers bind the rows before the screen is returned.
        idle()
        return details
    }

    private fun rows(details: TicketDetailsActivity): List<String> {
        val list = details.findViewById<RecyclerView>(R.id.rvTicketDetails)!!
        // Measuring with zero (unspecified) specs and laying out at 1080×4000 makes the
        // RecyclerView bind its holders.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        // Each row's holder must have been laid out and must be a TextView. A position that does
        // not fit in 4000 px has no holder, so !! fails.
        return (0 until list.adapter!!.itemCount).map {
            (list.findViewHolderForAdapterPosition(it)!!.itemView as TextView).text.toString()
        }
    }
}
