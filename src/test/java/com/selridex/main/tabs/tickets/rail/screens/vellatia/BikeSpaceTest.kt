/*
 * Opens the bike-space screen from a review host and checks two things: the limit message and the
 * reservation left in the stub basket. ReviewBasket.make creates the basket and reservation
 * through the app's API. VellaTiaActivity.start launches for a result, and the captured intent
 * builds the screen. The final checks read the basket back through that same API.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.main.tabs.tickets.rail.screens.ReviewBasket
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.main.tabs.tickets.rail.screens.vellatia.controller.VellaTiaActivity
import com.southwesttrains.journeyplanner.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.StubBackend
import testing.StubBackend.Companion.idle
import testing.waitFor

/**
 * The bike-space screen as the order review opens it for a basket made at the backend: the train
 * has two spaces, asking for a third gets the screen's limit message, and the one space the
 * customer settles on is reserved on the basket's train.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class BikeSpaceTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun startBackend() {
        DeviceApp.markOnboarded()
    }

    @Test
    fun aThirdBikeGetsTheLimitMessageAndOneBikeSpaceIsReservedOnTheBasket() {
        val (reservation, basket) = ReviewBasket.make(App.getInstance().appComponent.appApi())

        val review = ReviewBasket.reviewHost()
        // Started for a result from the review fragment, so the intent is taken from the shadow of
        // its activity below.
        VellaTiaActivity.start(review, ReviewYourOrderFragment.REQUEST_CODE_BIKE_RESERVATION, 1, basket, reservation)
        val bikes = Robolectric.buildActivity(VellaTiaActivity::class.java,
            shadowOf(review.requireActivity()).nextStartedActivityForResult.intent).setup().get()

        val reserve = bikes.findViewById<TextView>(R.id.btnAction)!!
        // The button opens offering 2 spaces, so one increase asks for a third.
        assertEquals(bikes.getString(R.string.bike_space_reservation_reserve, 2), reserve.text.toString())
        row(bikes).findViewById<View>(R.id.increaseIcon)!!.performClick()
        // Idling runs the work the click posts before the error view is read.
        idle()
        assertEquals(View.VISIBLE, bikes.findViewById<View>(R.id.vellaTiaError)!!.visibility)
        assertEquals(bikes.getString(R.string.bike_space_reservation_limit),
            bikes.findViewById<TextView>(R.id.vellaTiaError)!!.text.toString())

        row(bikes).findViewById<View>(R.id.decreaseIcon)!!.performClick()
        idle()
        // The refused third leaves the count at 2, so one decrease gives 1 and the button then
        // offers 1.
        assertEquals("1", row(bikes).findViewById<TextView>(R.id.vellaTiaCount)!!.text.toString())
        assertEquals(bikes.getString(R.string.bike_space_reservation_reserve, 1), reserve.text.toString())
        reserve.performClick()
        waitFor { bikes.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bikes).resultCode)
        // The basket as the review reads it: one bike space on the outward journey's train.
        val trip = App.getInstance().appComponent.appApi().basketInfo.blockingFirst().data!!.trip!!
        // single fails if the trip holds no bike reservation or more than one.
        val held = trip.reservationList!!.single { it.isVellaTiaType }
        assertEquals(1, held.reservedPlacesCount)
        // The space must sit on the train of the first outward journey.
        assertEquals(trip.outwardTimetableJourneyList!![0].id, held.timetableJourneyId)
    }

    private fun row(bikes: VellaTiaActivity): View {
        val list = bikes.findViewById<RecyclerView>(R.id.bicycleSpaces)!!
        // An unspecified measure and then a fixed layout make the list bind its rows. Position 1
        // is the row carrying the count and its icons.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return list.findViewHolderForAdapterPosition(1)!!.itemView
    }
}
