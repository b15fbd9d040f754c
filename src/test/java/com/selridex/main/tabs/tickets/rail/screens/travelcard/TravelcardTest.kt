package com.selridex.main.tabs.tickets.rail.screens.travelcard

import android.app.Activity
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.main.tabs.tickets.rail.screens.ReviewBasket
import com.selridex.main.tabs.tickets.rail.screens.travelcard.controller.TravelcardReservationActivity
import com.southwesttrains.journeyplanner.R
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
import stub.backend.BasketHandler
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import testing.StubBackend
import testing.StubBackend.Companion.idle
import testing.waitFor

/**
 * The Travelcard screen as the order review opens it for a basket from London Waterloo: it opens on
 * zones 1-2 any time; choosing zones 1-4 off-peak reprices the add button, and adding puts that
 * Travelcard fare in the basket, whose total grows by its price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class TravelcardTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun startBackend() {
        DeviceApp.markOnboarded()
    }

    @Test
    fun zonesOneToFourOffPeakIsAddedToTheBasket() {
        val (_, basket) = ReviewBasket.make(App.getInstance().appComponent.appApi())
        val totalBefore = (BasketHandler.current()["total-price"] as Number).toDouble()

        val review = ReviewBasket.reviewHost()
        TravelcardReservationActivity.start(review, 103, 1, null, basket)
        val travelcard = Robolectric.buildActivity(TravelcardReservationActivity::class.java,
            shadowOf(review.requireActivity()).nextStartedActivityForResult.intent).setup().get()

        val add = travelcard.findViewById<TextView>(R.id.btnAction)!!
        val pounds = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { currency = Currency.getInstance("GBP") }
        assertTrue(add.text.toString().endsWith(pounds.format(15.2)))
        row(travelcard, 4).findViewById<RadioGroup>(R.id.travelcardZones)!!.getChildAt(1).performClick()
        row(travelcard, 2).performClick()
        idle()
        assertEquals(travelcard.getString(R.string.add_travelcard_button, travelcard.getString(R.string.add), pounds.format(13.5)),
            add.text.toString())

        add.performClick()
        waitFor { travelcard.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(travelcard).resultCode)
        val item = (BasketHandler.current()["optional-items"] as List<*>).last() as Map<*, *>
        assertEquals("SelectionCommitted", item["state"])
        assertEquals("TC14-OFF", item["selected-fare-id"])
        assertEquals(totalBefore + 13.5, (BasketHandler.current()["total-price"] as Number).toDouble(), 0.001)
    }

    private fun row(travelcard: TravelcardReservationActivity, position: Int): View {
        val list = travelcard.findViewById<RecyclerView>(R.id.rvTravelCard)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
