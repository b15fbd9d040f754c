/*
 * Drives the change-of-journey flow end to end against the backend stub, starting from a real
 * wallet ticket and going through the picker, the reasons, the ticket selection and payment. The
 * stub is reset for each test. Every screen step is reached by sending events to a fragment's
 * presenter and then letting the main looper run. The helpers current and currentOrNull read the
 * destination currently shown by the activity's NavHostFragment. waitFor repeats idling until
 * asynchronous work settles. The activity controller is kept in screen so that payment can drive
 * it later.
 */
package com.selridex.feature.ralrilin.parent

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config2.BuildConfigProvider
import app.config2.FlavourFeatures
import app.pellalia.JourneyDirection
import app.selectservice.SelectServiceType
import app.tickets.WalletOutcome
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerEvent
import com.selridex.feature.ralrilin.outwardreturnpicker.mvp.PellaLiaPickerFragment
import com.selridex.feature.ralrilin.reason.mvp.RalriLinReasonFragment
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import com.southwesttrains.journeyplanner.R
import datetime.DateTimeUtils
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import selectservice.SelectServiceFragment
import stub.backend.BasketHandler
import java.time.Duration
import java.util.Calendar
import testing.StubBackend

/**
 * Change of journey from a wallet ticket's details: the customer picks a new time (a time already
 * gone gets the picker's own message), a reason, and the new trains the backend found for the
 * ticket's stations come to the ticket selection priced at what the change costs, which the basket
 * then holds; delivered as an e-ticket and paid by card on the payment page, the change shows its
 * confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class ChangeOfJourneyTest {

    /**
     * JUnit rule that gives each test the backend stub.
     */
    @get:Rule val backend = StubBackend()
    private lateinit var screen: ActivityController<RalriLinActivity>

    /**
     * Both tests' tickets come from the synced wallet, so the user must be onboarded and signed in
     * before any walletTicket call.
     */
    @Before
    fun signInAndSyncTheWallet() {
        DeviceApp.markOnboarded()
        testing.Tickets.signIn()
    }

    @Test
    fun anAdvanceTicketIsChangedToANewTrainAndTheDifferenceGoesToTheBasket() {
        // QRT441 is the wallet booking whose fares the price assertions below rely on.
        val ticket = walletTicket("QRT441")
        val change = startChangeOfJourney(ticket)

        val picker = current<PellaLiaPickerFragment>(change)
        // Events sent while the picker is still loading would land before its state is ready.
        waitFor { !picker.reducer.currentState.isLoading }
        // Cloning keeps the ticket calendar's zone, and then the instant is moved to 86,400,000 ms
        // (24 hours) before now, so the time is in the past.
        val yesterday = (ticket.outwardService!!.departureTimeCalendar!!.clone() as Calendar).apply { timeInMillis = System.currentTimeMillis() - 86_400_000 }
        picker.presenter.setState(PellaLiaPickerEvent.DateTimeSelected(JourneyDirection.OUTWARD, yesterday, true))
        // Going back from the picker is what submits the chosen time; a past time raises the
        // dialog instead of moving on.
        picker.presenter.setState(PellaLiaPickerEvent.Back)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The expected message embeds the rejected time as DateTimeUtils formats it.
        assertEquals(change.getString(R.string.change_of_journey_validation_error_outward_journey_in_the_past,
            DateTimeUtils.formatDateTime(yesterday)), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.dismiss()
        // After the dialog is dismissed, the flow must still be on the picker.
        current<PellaLiaPickerFragment>(change)

        // A valid time: 14:00 on the ticket's own day, with the same zone and date as the ticket.
        val later = (ticket.outwardService!!.departureTimeCalendar!!.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, 14); set(Calendar.MINUTE, 0)
        }
        picker.presenter.setState(PellaLiaPickerEvent.DateTimeSelected(JourneyDirection.OUTWARD, later, true))
        assertTrue(picker.reducer.currentState.isFindTicketsBtnEnabled)
        picker.presenter.setState(PellaLiaPickerEvent.Back)
        // This time, Back moves on to the reason step.
        idle()

        val reason = current<RalriLinReasonFragment>(change)
        // The reasons load asynchronously; the test waits until all three of them are in the
        // state.
        waitFor { reason.reducer.currentState.alsaNo.size == 3 }
        reason.presenter.onAmendmentSelected(reason.reducer.currentState.alsaNo.first())
        // waitFor returns the selection fragment as soon as it becomes the shown destination.
        val selection = waitFor { currentOrNull<SelvoDorFragment>(change) }

        val services = selection.selvoDor!!.outwardServices!!
        assertTrue(services.isNotEmpty())
        val service = services.first()
        // Compares the departure string lexically with the requested time as utc() formats it; the
        // departure time is the failure message.
        assertTrue(service.departureTime, service.departureTime!! >= utc(later))
        val standard = service.singleFares!!.standardClass.first()
        val first = service.singleFares!!.firstClass.first()
        // Paid £91.20: a standard fare below that costs the £10 admin fee alone; first class costs
        // the fare less what was paid, plus the fee (in pence, as the fare model reads prices).
        assertEquals(1000.0, standard.price, 0.001)
        // A first-class price above 1000 pence means the fare difference is charged on top of the
        // fee.
        assertTrue(first.price.toString(), first.price > 1000.0)

        selection.onTicketServiceSelected(service, SelectServiceType.SELECT_SERVICE_TYPE_SINGLE)
        // outboundService is a Boolean, and waitFor keeps idling while it is false.
        waitFor { selection.outboundService }
        selection.onFareSelected(first, SelectServiceType.SELECT_SERVICE_TYPE_SINGLE)
        waitFor { selection.ticketAndReservation }
        // The basket total is in pounds while fares are in pence; for example, a fare of 2345.0
        // gives 23.45.
        assertEquals(first.price / 100, BasketHandler.current()["total-price"] as Double, 0.001)

        // On the review the change goes as an e-ticket and is paid by card on the payment page.
        val review = waitFor { testing.Tickets.find(selection, ReviewYourOrderFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.reviewOrderRecycler) }
        // payAsETicket is given the controller kept by startChangeOfJourney, and it returns the
        // confirmation fragment.
        val confirmation = testing.Tickets.payAsETicket(change, screen, review) { selection }
        // Formats the price the way the confirmation does; for example, 2345.0 pence becomes
        // "£23.45".
        val paid = String.format("£%.2f", first.price / 100)
        // The booking reference comes from the confirmation's own arguments, so the test does not
        // depend on what the stub generates.
        val booking = confirmation.requireArguments().getParcelable<PurchaseResultModel>("arg_purchase_result")!!.bookingReference!!
        // Texts are collected from the laid-out view; containsAll ignores their order.
        val shown = testing.Tickets.textsOf(testing.Tickets.laidOut(confirmation.requireView()))
        assertTrue(shown.toString(), shown.containsAll(listOf(change.getString(R.string.order_confirmation_total_paid, paid),
            "London Euston", "Manchester Piccadilly", booking, change.getString(R.string.change_of_journey_cta_button_label))))
        // The change's activity stays open on the confirmation.
        assertFalse(change.isFinishing)
    }

    @Test
    fun noTrainArrivingByTheTimeAskedForGetsTheNoTicketsMessage() {
        val ticket = walletTicket("QRT441")
        val change = startChangeOfJourney(ticket)
        // Arriving by 05:00: the first train of the day arrives at 08:50.
        chooseTimeAndFirstReason(change, ticket, hour = 5, leaving = false)

        val message = change.getString(R.string.change_of_journey_ticket_selection_error_toast)
        // waitFor returns only once the comparison is true, meaning the latest dialog shows the
        // toast string.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() == message }
        // The error leaves the flow on the reason step.
        current<RalriLinReasonFragment>(change)
    }

    /** The phone's back key on the trains list goes one step back, to the reasons, and the change stays open. */
    @Test
    fun backOnTheTrainsListGoesBackToTheReasons() {
        val ticket = walletTicket("QRT441")
        val change = startChangeOfJourney(ticket)
        chooseTimeAndFirstReason(change, ticket, hour = 14, leaving = true)
        // The test waits for the inner service list's view, so that the back key reaches a screen
        // that is fully shown.
        waitFor { currentOrNull<SelvoDorFragment>(change)?.let { testing.Tickets.find(it, SelectServiceFragment::class.java)?.view } }
        // A complete back press needs both the down and the up events.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { change.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        idle()
        // Back goes one step only, to the reasons, and not to the picker.
        current<RalriLinReasonFragment>(change)
        assertFalse(change.isFinishing)
    }

    /** On the change's picker, the outward train leaving at (or arriving by) [hour] on the ticket's day; then the first reason. */
    private fun chooseTimeAndFirstReason(change: RalriLinActivity, ticket: UnifiedTicket, hour: Int, leaving: Boolean) {
        // The helper's steps match the first test, except that it only waits for any reason to
        // load rather than all three.
        val picker = current<PellaLiaPickerFragment>(change)
        waitFor { !picker.reducer.currentState.isLoading }
        val time = (ticket.outwardService!!.departureTimeCalendar!!.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0)
        }
        picker.presenter.setState(PellaLiaPickerEvent.DateTimeSelected(JourneyDirection.OUTWARD, time, leaving))
        picker.presenter.setState(PellaLiaPickerEvent.Back)
        idle()
        val reason = current<RalriLinReasonFragment>(change)
        waitFor { reason.reducer.currentState.alsaNo.isNotEmpty() }
        reason.presenter.onAmendmentSelected(reason.reducer.currentState.alsaNo.first())
    }

    /**
     * Formats the calendar's instant with the app's UTC date-time parser, for string comparison
     * with service times.
     */
    private fun utc(calendar: Calendar) = app.util2.DateUtils.formatDate(calendar.time, app.util2.DateUtils.utcDateTimeParser)

    /** The synced wallet's ticket of the booking, as the wallet list hands it to the details screen. */
    private fun walletTicket(booking: String): UnifiedTicket {
        val wallet = App.getInstance().appComponent.ticketsApi()
        // A first fetch with null bounds is cast to Success; a different outcome fails the test
        // here. Its attributes give the range for the second fetch.
        val first = wallet.fetchWalletData(null, null).blockingGet() as WalletOutcome.Success<WalletData>
        // Fetching over the earliest-to-latest range must give FinalSuccess.
        val data = (wallet.fetchWalletData(first.value.attributes!!.earliest, first.value.attributes!!.latest)
            .blockingGet() as WalletOutcome.FinalSuccess<WalletData>).value
        // first throws if the wallet has no ticket with this booking reference.
        val base = data.attributes!!.getAllTickets().first { it.bookingReference == booking }
        // Maps the base ticket together with the wallet attributes into the UnifiedTicket that the
        // details screen takes.
        return mapBaseTicket(base, data.attributes, FlavourFeatures(BuildConfigProvider(App.getInstance())))!!
    }

    /** Opens the ticket's details as my tickets does and taps its change-of-journey row. */
    private fun startChangeOfJourney(ticket: UnifiedTicket): RalriLinActivity {
        // openTicketDetails starts from a fragment, so a plain host activity is set up to own one.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, before it is used to start an activity.
        host.supportFragmentManager.beginTransaction().add(fragment, "wallet").commitNow()
        TicketDetailsActivity.openTicketDetails(fragment, ticket)
        // Robolectric records the started intent on the host's shadow; the details activity is
        // built from that intent.
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val label = details.getString(R.string.ticket_details_change_journey_header_label)
        // Rows are bound asynchronously, so the test waits for the row whose text equals the
        // label.
        val row = waitFor { testing.Tickets.rows(details).firstOrNull { (it as TextView).text.toString() == label } }
        row.performClick()
        val started = shadowOf(details).nextStartedActivityForResult
        // The row must start the change for a result with request code 401.
        assertEquals(401, started.requestCode)
        // The controller is kept in screen because payAsETicket later needs it.
        screen = Robolectric.buildActivity(RalriLinActivity::class.java, started.intent).setup()
        return screen.get().also { idle() }
    }

    private inline fun <reified F : Fragment> currentOrNull(activity: RalriLinActivity): F? {
        // The navigation host's primary navigation fragment is the destination currently shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as? F
    }

    private inline fun <reified F : Fragment> current(activity: RalriLinActivity): F {
        val fragment = currentOrNull<F>(activity)
        // If the wrong destination is shown, the failure message names the fragment that is
        // actually on screen.
        assertTrue("showing ${(activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment}", fragment != null)
        return fragment!!
    }

    private fun idle() {
        // Compose snapshot writes are flushed first, so that observers react to them before the
        // looper runs.
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until the value is there (work on the IO threads and the stub). */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // The deadline is 10 s of wall-clock time, while each round advances the main looper by
        // only 50 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // A Boolean result of false counts as not ready; any other non-null value is returned.
            value()?.let { if (it != false) return it }
        }
        // The helper gives up once the deadline passes without a ready value.
        throw AssertionError("timed out")
    }
}
