/*
 * Makes a basket at the stub backend and starts the PlusBus screen for a result from a fragment
 * standing in for the review. The screen is built from the intent recorded on the host's shadow.
 * The add button starts off; clicking the arrival station's row prices it at 3.5 pounds and
 * enables the button. Clicking add finishes the screen with RESULT_OK. The stub's basket then
 * holds a committed optional item, and its total has risen by 3.5.
 */
package com.selridex.main.tabs.tickets.rail.screens.caltaren

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.main.tabs.tickets.rail.screens.ReviewBasket
import com.selridex.main.tabs.tickets.rail.screens.caltaren.controller.CaltaRenReservationActivity
import com.southwesttrains.journeyplanner.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The PlusBus screen as the order review opens it for a basket made at the backend: nothing is
 * chosen, so the add button is off; ticking the PlusBus at the arrival station prices it and adding
 * puts it in the basket, whose total grows by its price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class PlusBusTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun startBackend() {
        // JUnit rules wrap @Before methods, so the stub backend is already set up when this runs.
        DeviceApp.markOnboarded()
    }

    @Test
    fun thePlusBusTickedIsAddedToTheBasket() {
        val (_, basket) = ReviewBasket.make(App.getInstance().appComponent.appApi())
        // Read through Number so that an integer total and a decimal total both compare as a
        // double.
        val totalBefore = (BasketHandler.current()["total-price"] as Number).toDouble()

        val review = ReviewBasket.reviewHost()
        CaltaRenReservationActivity.start(review, 102, 1, basket)
        val plusBus = Robolectric.buildActivity(CaltaRenReservationActivity::class.java,
            shadowOf(review.requireActivity()).nextStartedActivityForResult.intent).setup().get()

        val add = plusBus.findViewById<TextView>(R.id.btnAction)!!
        assertFalse(add.isEnabled)
        val surbiton = row(plusBus, 1)
        assertEquals("Surbiton", surbiton.findViewById<TextView>(R.id.locationTextView)!!.text.toString())
        surbiton.performClick()
        // Lets the pricing work that the click started finish before the price is read.
        idle()
        // Formats pounds in the JVM's default locale, for example "£3.50" for a UK locale.
        val pounds = NumberFormat.getCurrencyInstance(Locale.getDefault()).apply { currency = Currency.getInstance("GBP") }
        assertEquals(pounds.format(3.5), surbiton.findViewById<TextView>(R.id.priceTextView)!!.text.toString())
        assertTrue(add.isEnabled)
        assertEquals(plusBus.getString(R.string.add_plus_bus_ticket, plusBus.getString(R.string.update), pounds.format(3.5)),
            add.text.toString())

        add.performClick()
        waitFor { plusBus.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(plusBus).resultCode)
        val item = (BasketHandler.current()["optional-items"] as List<*>)[0] as Map<*, *>
        assertEquals("SelectionCommitted", item["state"])
        // Allows 0.001 for double rounding: a total of 20.0 before must read 23.5 after.
        assertEquals(totalBefore + 3.5, (BasketHandler.current()["total-price"] as Number).toDouble(), 0.001)
    }

    private fun row(plusBus: CaltaRenReservationActivity, position: Int): View {
        val list = plusBus.findViewById<RecyclerView>(R.id.rvCaltaRen)!!
        // measure(0, 0) passes UNSPECIFIED specs, and the fixed 1080 by 2000 layout makes the list
        // bind its view holders. A position that is not laid out yields null, and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
