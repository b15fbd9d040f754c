/*
 * Runs the Travelcard screen against the stub backend and moves between the launcher and the
 * Travelcard activity by hand. The first test builds the basket through TicketSelectionTest's
 * helpers and opens the screen from the review row. It builds the activity from the intent that
 * was started. After adding, it hands the result back to the stopped launcher, then checks the
 * basket and the review's rows. The second test calls SelvoDorHelper.buildZoneSelectionItems
 * directly on hand-made basket items.
 */
package com.selridex.main.tabs.tickets.rail.screens.travelcard

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selridex.app.DeviceApp
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderTest
import com.selridex.main.tabs.tickets.rail.selvodor.controller.TicketSelectionTest
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOption
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ZoneDetail
import basket.helper.SelvoDorHelper
import travel.item.TravelCardReservationByGroupCheckItem
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity
import com.southwesttrains.journeyplanner.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BasketHandler
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import testing.StubBackend
import testing.StubBackend.Companion.idle
import testing.Tickets
import testing.waitFor

/**
 * The Travelcard screen as the order review opens it (its London Travelcards row) for a basket of 2
 * adults from London Waterloo: it opens on zones 1-2 any time; choosing zones 1-4 off-peak reprices
 * the add button for both, and adding puts that Travelcard fare in the basket, whose total grows by
 * its price, and the review's row then reads the Travelcard; signed in from the review then, it
 * offers the card payment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class TravelcardTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun startBackend() {
        // IO work runs at once on the calling thread. Each computation scheduler becomes a
        // TestScheduler whose clock is never advanced, so work posted there does not run by
        // itself.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        DeviceApp.markOnboarded()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun zonesOneToFourOffPeakIsAddedToTheBasketAndReadOnTheReview() {
        // The controller is kept so the launcher's lifecycle can be driven by hand while the
        // Travelcard screen covers it.
        val launcher = Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup()
        val host = launcher.get()
        // One tap on the adult plus gives the basket its 2 adults before the search runs.
        TicketSelectionTest.waterlooToSurbiton(host).requireView().findViewById<View>(R.id.quantity_adult)!!.findViewById<View>(R.id.button_plus)!!.performClick()
        val container = TicketSelectionTest.standardFareFromWaterlooToSurbiton(host)
        val rows = waitFor { Tickets.find(container, ReviewYourOrderFragment::class.java) }.requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler)!!
        // Taken before the Travelcard is added, so the total can be checked to grow by exactly its
        // price.
        val totalBefore = (BasketHandler.current()["total-price"] as Number).toDouble()

        waitFor { Tickets.laidOut(rows).findViewWithTag<TicketExtraView>(host.getString(R.string.ticket_basket_extra_title_london_travelcards)) }.binding.container.performClick()
        val started = shadowOf(host).nextStartedActivityForResult.intent
        // Paused and stopped as it would be under the started activity, so the later restart and
        // resume reproduce the return to it.
        launcher.pause().stop()
        val travelcard = Robolectric.buildActivity(TravelcardReservationActivity::class.java, started).setup().get()

        val add = travelcard.findViewById<TextView>(R.id.btnAction)!!
        // The formatter is fixed to pounds but keeps the default locale, so the expected strings
        // follow the same locale as the screen.
        val pounds = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { currency = Currency.getInstance("GBP") }
        assertTrue(add.text.toString().endsWith(pounds.format(30.4)))
        // This picks the second zone choice on the row at position 4, then the row at position 2.
        // Together they select the fare the basket later holds as TC14-OFF, priced 27.0 for both
        // adults.
        row(travelcard, 4).findViewById<RadioGroup>(R.id.travelcardZones)!!.getChildAt(1).performClick()
        row(travelcard, 2).performClick()
        idle()
        assertEquals(travelcard.getString(R.string.add_travelcard_button, travelcard.getString(R.string.add), pounds.format(27.0)),
            add.text.toString())

        add.performClick()
        waitFor { travelcard.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(travelcard).resultCode)
        val item = (BasketHandler.current()["optional-items"] as List<*>).last() as Map<*, *>
        assertEquals("SelectionCommitted", item["state"])
        assertEquals("TC14-OFF", item["selected-fare-id"])
        // A delta of 0.001 absorbs double rounding; for example, a total of 20.5 must read 47.5
        // afterwards.
        assertEquals(totalBefore + 27.0, (BasketHandler.current()["total-price"] as Number).toDouble(), 0.001)
        // Back in the review, its Travelcard row reads the Travelcard added.
        launcher.restart()
        // The launcher is restarted before the result arrives and resumed after it, which is the
        // order the platform delivers a result to a returning activity.
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, shadowOf(travelcard).resultIntent)
        launcher.resume()
        waitFor { Tickets.textsOf(Tickets.laidOut(rows)).containsAll(listOf("London Travelcards " + pounds.format(27.0), "2 x Off-Peak Day Travelcard Z1-4")) }
        // windowed(2) pairs each text with the next, so this needs the total label directly
        // followed by the new total.
        assertTrue(Tickets.textsOf(rows).windowed(2).contains(listOf(host.getString(R.string.review_your_order_total_to_pay), pounds.format(totalBefore + 27.0))))
        // Signed in from the review after adding it, the review offers the payment.
        ReviewYourOrderTest.signInFromTheReview(launcher, rows)
        waitFor { host.getString(R.string.review_order_pay_by_card) in Tickets.textsOf(Tickets.laidOut(rows)) }
    }


    @Test
    fun aTravelcardChosenForTheReturnIsTheZoneCheckedWhenTheScreenOpensAgain() {
        // Each item carries zones 1-2, 1-4 and 1-6, with fare ids built from the prefix and the
        // zone. For example, RTN with 1-4 gives the peak id RTN-1-4-AT.
        fun item(direction: String, prefix: String) = BasketOptionalItem(name = "Travelcard", adults = 1, children = 0, state = "SelectionCommitted",
            additionalOption = AdditionalOption(directionType = direction, zoneDetailList = listOf("1-2", "1-4", "1-6").map {
                ZoneDetail(description = "Zones $it", offPeakRestrictedCostPence = "0", offPeakUnrestrictedCostPence = "1520",
                    offPeakUnrestrictedFareId = "$prefix-$it-OP", peakFareCostPence = "2140", peakFareId = "$prefix-$it-AT")
            }))
        val sections = SelvoDorHelper.buildZoneSelectionItems(RuntimeEnvironment.getApplication(),
            arrayListOf(item("O", "OUT"), item("R", "RTN")), "RTN-1-4-AT")

        // The second section is expected to hold the return item's zones. Its checked child must
        // be the one whose peak id matches the selected id passed above.
        val zones = sections[1].children[0] as TravelCardReservationByGroupCheckItem
        assertEquals("RTN-1-4-AT", zones.infoList[zones.checkedChildPosition].peakFareId)
    }

    private fun row(travelcard: TravelcardReservationActivity, position: Int): View {
        val list = travelcard.findViewById<RecyclerView>(R.id.rvTravelCard)!!
        // Measuring with 0, an unspecified spec, then laying out at 1080 by 2000 makes the list
        // bind its rows. A position that is not laid out has no holder, and the !! fails.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
