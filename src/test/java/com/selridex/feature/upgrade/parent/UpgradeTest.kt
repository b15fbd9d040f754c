package com.selridex.feature.upgrade.parent

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.snapshots.Snapshot
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.config2.BuildConfigProvider
import app.config2.FlavourFeatures
import app.tickets.WalletOutcome
import app.upgrade.UpgradeFragmentArgs
import app.ticketdetails2.TicketDetailsAdapter
import app.ticketdetails2.TicketDetailsViewData.ReviewOrderHeaderData
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.app.provider.model.FareClassType
import com.selridex.feature.ticketdetails.mvp.TicketDetailsActivity
import com.selridex.feature.upgrade.mvp.UpgradeFragment
import com.selridex.gallania.buttons.PrimaryButtonSurface
import com.selridex.gallania.headers.SubHeaderCheckboxView
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.WalletData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.mapBaseTicket
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.StubBackend
import stub.backend.BasketHandler
import java.time.Duration

/**
 * First-class upgrade from a wallet ticket's details: the backend prices the upgrade of the ticket's
 * train (the first-class fare less what the ticket cost), the customer ticks the journey and books
 * it into the basket; once it is paid, booking it a second time gets the backend's message in the
 * upgrade's dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class UpgradeTest {

    @get:Rule val backend = StubBackend()
    private lateinit var controller: ActivityController<UpgradeParentActivity>

    @Before
    fun signIn() {
        DeviceApp.markOnboarded()
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { it.printStackTrace() }
        testing.Tickets.signIn()
    }

    @Test
    fun aTicketIsUpgradedToFirstClassIntoTheBasketAndASecondUpgradeGetsTheMessage() {
        val upgrade = startUpgrade(walletTicket("QRT441"))
        val screen = current(upgrade) as UpgradeFragment
        val args = UpgradeFragmentArgs.fromBundle(screen.requireArguments())
        assertEquals(FareClassType.FIRST_CLASS, args.fareClassType)
        val fare = args.outwardUpgradeableFare
        // Paid £91.20 for a standard single: the upgrade costs the first-class single less that.
        assertTrue(fare.toPayPence.toString(), fare.toPayPence!! > 0)
        val outward = screen.requireView().findViewById<SubHeaderCheckboxView>(R.id.outwardJourneyCheckbox)!!
        assertEquals(formatPrice(fare.toPayPence!!) + " " + upgrade.getString(R.string.select_service_card_to_pay_suffix),
            outward.findViewById<TextView>(R.id.secondLabel)!!.text.toString())

        outward.toggle()
        book(screen).performClick()
        waitFor { screen.ticketAndReservation }
        assertEquals(fare.toPayPence!! / 100.0, BasketHandler.current()["total-price"] as Double, 0.001)
        // Paid on its review: delivery as an e-ticket, the card on the payment page.
        val review = waitFor { find(current(upgrade), ReviewYourOrderFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.reviewOrderRecycler) }
        testing.Tickets.payAsETicket(upgrade, controller, review) { current(upgrade) }
        // The paid upgrade booked again from the ticket's details gets the backend's message.
        val again = current(startUpgrade(walletTicket("QRT441"))) as UpgradeFragment
        again.requireView().findViewById<SubHeaderCheckboxView>(R.id.outwardJourneyCheckbox)!!.toggle()
        book(again).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertEquals("This ticket has already been upgraded to first class.",
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /**
     * The booked upgrade's review (in the ticket-selection container the upgrade's graph goes on to)
     * shows what the upgrade costs; in the upgrade flow its seat row opens no seat map (the seat map
     * is for purchases on the app's own operator's trains): the review shows its empty state.
     */
    @Test
    fun theUpgradesReviewShowsItsCostAndItsSeatRowOpensNoSeatMap() {
        val upgrade = startUpgrade(walletTicket("QRT441"))
        val review = bookTheOutward(upgrade)
        val row = waitFor { seatRowView(review) }
        // The review's top shows what the upgrade costs, as its total to pay does.
        assertEquals(String.format("£%.2f", BasketHandler.current()["total-price"] as Double), (review.requireView()
            .findViewById<RecyclerView>(R.id.reviewOrderRecycler)!!.adapter as TicketDetailsAdapter).dataSet.filterIsInstance<ReviewOrderHeaderData>()[0].price)

        row.performClick()
        assertEquals(2, (review.requireView() as ViewFlipper).displayedChild)
    }

    /** The phone's back key on the upgrade's review goes one step back, to the upgrade screen. */
    @Test
    fun backOnTheReviewGoesBackToTheUpgradeScreen() {
        val upgrade = startUpgrade(walletTicket("QRT441"))
        val review = bookTheOutward(upgrade)
        waitFor { review.view }
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { upgrade.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        idle()
        assertTrue(current(upgrade).toString(), current(upgrade) is UpgradeFragment)
        assertFalse(upgrade.isFinishing)
    }

    /** MLK208 leaves from Birmingham New Street, which the stub's timetable has no trains from. */
    @Test
    fun aTicketFromAStationWithoutTrainsIsNotOfferedAnUpgrade() {
        val details = testing.Tickets.openDetails("Birmingham New Street", "London Euston")
        testing.Tickets.row(details, details.getString(R.string.ticket_details_refunds))
        assertTrue(testing.Tickets.rows(details).none { (it as TextView).text == details.getString(R.string.ticket_details_change_upgrade_to_first_class) })
    }

    /** Ticks the outward journey on the upgrade screen and books it: the upgrade's review. */
    private fun bookTheOutward(upgrade: UpgradeParentActivity): ReviewYourOrderFragment {
        val screen = current(upgrade) as UpgradeFragment
        screen.requireView().findViewById<SubHeaderCheckboxView>(R.id.outwardJourneyCheckbox)!!.toggle()
        book(screen).performClick()
        return waitFor { find(current(upgrade), ReviewYourOrderFragment::class.java) }
    }

    private fun book(screen: UpgradeFragment) = screen.requireView().findViewById<PrimaryButtonSurface>(R.id.btnAction)!!.buttonPrimary

    /** The seat row's view on the laid-out review. */
    private fun seatRowView(review: ReviewYourOrderFragment): View? {
        val list = review.requireView().findViewById<RecyclerView>(R.id.reviewOrderRecycler)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.findViewById<View>(R.id.seatReservationItemView)?.takeIf { it.visibility == View.VISIBLE }
    }

    private fun <T : Fragment> find(root: Fragment, type: Class<T>): T? =
        if (type.isInstance(root)) type.cast(root) else root.childFragmentManager.fragments.firstNotNullOfOrNull { find(it, type) }

    /** The synced wallet's ticket of the booking, as the wallet list hands it to the details screen. */
    private fun walletTicket(booking: String): UnifiedTicket {
        val wallet = App.getInstance().appComponent.ticketsApi()
        val first = wallet.fetchWalletData(null, null).blockingGet() as WalletOutcome.Success<WalletData>
        val data = (wallet.fetchWalletData(first.value.attributes!!.earliest, first.value.attributes!!.latest)
            .blockingGet() as WalletOutcome.FinalSuccess<WalletData>).value
        val base = data.attributes!!.getAllTickets().first { it.bookingReference == booking }
        return mapBaseTicket(base, data.attributes, FlavourFeatures(BuildConfigProvider(App.getInstance())))!!
    }

    /** Opens the ticket's details as my tickets does and taps its upgrade row. */
    private fun startUpgrade(ticket: UnifiedTicket): UpgradeParentActivity {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "wallet").commitNow()
        TicketDetailsActivity.openTicketDetails(fragment, ticket)
        val details = Robolectric.buildActivity(TicketDetailsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val label = details.getString(R.string.ticket_details_change_upgrade_to_first_class)
        waitFor { testing.Tickets.rows(details).firstOrNull { (it as TextView).text.toString() == label } }.performClick()
        // Earlier starts (the details screen's own) are passed over until the upgrade's.
        val started = waitFor { shadowOf(details).nextStartedActivityForResult?.takeIf { it.requestCode == UpgradeParentActivity.REQUEST_CODE } }
        controller = Robolectric.buildActivity(UpgradeParentActivity::class.java, started.intent).setup()
        return controller.get().also { idle() }
    }

    private fun current(activity: UpgradeParentActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun idle() {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles the main looper until the value is there (work on the IO threads and the stub). */
    private fun <T : Any> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { if (it != false) return it }
        }
        throw AssertionError("timed out")
    }
}
