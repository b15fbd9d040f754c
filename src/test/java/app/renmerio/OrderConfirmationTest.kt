/*
 * One end-to-end test runs a real purchase against the stub through the app's API. It builds a
 * basket through ticket selection, pays at the checkout URL and confirms, then opens
 * OrderConfirmationFragment in the ticket selection container. It drives the action button through
 * three card taps and the final Continue. setUp runs IO and main-thread Rx work on the calling
 * thread and gives computation work a new TestScheduler that nothing advances, so timed work there
 * never fires. find searches a fragment tree depth-first; texts gathers every TextView, visible or
 * not.
 */
package app.renmerio

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixmeto.rtd.enabler.CardReader
import com.ixmeto.rtd.enabler.StandInCard
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsRequest
import com.selridex.main.tabs.tickets.rail.screens.payment.net.model.BasketConfirmRequestModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.BasketTicketView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.CustomerDataModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeliveryDetails
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PurchaseRequestModel
import com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment
import com.southwesttrains.journeyplanner.R
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stub.backend.SmartcardHandler
import testing.StubBackend
import testing.StubBackend.Companion.idle
import testing.Tickets
import com.selridex.main.tabs.tickets.rail.selvodor.controller.TicketSelectionTest

/**
 * The order confirmation a customer sees after paying for a basket to be loaded onto their
 * smartcard, opened in the ticket selection's container with the arguments the order review hands
 * it once the payment is taken: the booking reference and journey of the purchase, "Load ticket"
 * once the wallet holds the booking (someone else's card gets the code's message, the customer's
 * card blocked gets the blocked message, and unblocked the ticket), and then "Continue" back to the
 * first tab, and my tickets then lists the booking.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class OrderConfirmationTest {

    @get:Rule val backend = StubBackend()
    private lateinit var host: BottomBarBaseActivity

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        DeviceApp.markOnboarded()
        // setup() takes the activity through create, start and resume before it is kept as host.
        host = Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup().get()
        // Sign-in comes after the host exists and before any test step.
        Tickets.signIn()
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun afterPayingTheConfirmationLoadsTheTicketOntoTheCustomersCardAndContinueGoesBackToTheFirstTab() {
        val container = basketFromWaterlooToSurbiton()
        val api = component().appApi()
        // The !! throws if the stub holds no basket at this point.
        val basket = api.basketInfo.blockingFirst().data!!
        // The delivery type is the basket's own selected fulfilment option, sent back unchanged in
        // the purchase request.
        val type = basket.basketDelivery!!.selectedDeliveryOption!!.fulfilmentTypeName!!.value
        // The purchase uses the basket's watchdog and total cost and returns the payment session,
        // whose checkout URL and session id are used next.
        val session = api.purchase(PurchaseRequestModel(basket.basketWatchDog!!, true, basket.totalCost,
            CustomerDataModel(DeliveryDetails(type)), PaymentType.CARD.value)).blockingFirst().data!!
        // The body is form-encoded, so the expiry's slash is sent as %2F.
        StubBackend.post(session.checkoutUrl!!, "application/x-www-form-urlencoded", "card-number=4111111111111111&expiry=12%2F99&cvv=123")
        // The confirmed result gives the booking reference and order id that the later assertions
        // check.
        val paid = api.confirmBasket(BasketConfirmRequestModel(PaymentType.CARD.value, session.paymentSessionId!!)).blockingFirst().data!!

        // The basket is read again after payment so the view state matches the paid basket.
        val state = BasketTicketView.BasketViewState(api.basketInfo.blockingFirst().data!!, container.ticketAndReservation!!.data!!,
            container.data!!.outwardServices!![0], null, component().flavourProvider().isFlavourEnabled())
        container.openScreen(OrderConfirmationFragment.newInstance(state, paid, false, null))
        idle()
        val screen = find(container, OrderConfirmationFragment::class.java) as OrderConfirmationFragment

        // The texts are joined with newlines so a failure message lists each one.
        val shown = texts(screen.requireView()).joinToString("\n")
        assertTrue(shown, shown.contains(paid.bookingReference!!))
        assertTrue(shown, shown.contains("London Waterloo"))
        assertTrue(shown, shown.contains("Surbiton"))
        val action = screen.requireView().findViewById<TextView>(R.id.btnActionText)!!
        // Before anything is loaded, the button reads Load ticket.
        assertEquals(host.getString(R.string.load_ticket), action.text.toString())

        screen.requireView().findViewById<View>(R.id.btnAction)!!.performClick()
        idle()
        // This card's number differs from the one registered in basketFromWaterlooToSurbiton,
        // 633597010012345678, and the message names that card's last four digits, 5678.
        CardReader.tap(StandInCard("633597 0100 0000 0042", 4))
        idle()
        val error = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.order_info_load_to_smartcard_error_incorrect_smartcard_message, "5678"),
            error.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The card is removed before the dialog is dismissed, so the next tap is a fresh one.
        CardReader.remove()
        error.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        val card = StandInCard("633597 0100 1234 5678", 4)
        // The same number as the registered card, but blocked: the blocked message appears and
        // nothing is written to the card.
        card.setBlocked(true)
        CardReader.tap(card)
        idle()
        val blocked = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.order_info_load_to_smartcard_error_blocked_smartcard_message),
            blocked.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(emptyList<String>(), card.products)
        CardReader.remove()
        // After the dialog closes, the card is unblocked and the button is pressed again to start
        // a new load.
        blocked.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        card.setBlocked(false)
        screen.requireView().findViewById<View>(R.id.btnAction)!!.performClick()
        idle()
        CardReader.tap(card)
        idle()
        // The card holds one product, IPE- plus the order id, and the stub's handler records it
        // under the booking reference.
        assertEquals(listOf("IPE-${paid.orderId}"), card.products)
        assertEquals(listOf("${paid.bookingReference}/IPE-${paid.orderId}"), SmartcardHandler.loaded())
        // action is the view fetched earlier; the same view now shows the Continue label.
        assertEquals(host.getString(R.string.change_of_journey_cta_button_label), action.text.toString())

        screen.requireView().findViewById<View>(R.id.btnAction)!!.performClick()
        idle()
        // Continue selects the plan tab and removes the confirmation from the whole fragment tree
        // of the activity.
        assertEquals(BottomBarBaseActivity.TAB_PLAN, (host.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!).selectedItemId)
        assertNull(find(host.supportFragmentManager.fragments, OrderConfirmationFragment::class.java))
        // My tickets, loaded again, lists the booking the card holds by its journey.
        Tickets.ticketRow(Tickets.myTickets(), "London Waterloo", "Surbiton")
    }

    /** Search, first service, first standard fare, loaded onto the customer's smartcard by the phone: the basket the customer pays for. */
    private fun basketFromWaterlooToSurbiton(): SelvoDorFragment {
        // Reuses ticket selection's path: search, first service, first standard fare.
        val container = TicketSelectionTest.standardFareFromWaterlooToSurbiton(host)
        // Registers the customer's smartcard number with the basket; blockingFirst waits for the
        // stub's reply before returning.
        component().appApi().submitElviRia(ElviRiaOptionsRequest(null, "4", null, "633597010012345678", null, false, null)).blockingFirst()
        return container
    }

    /**
     * Unlike a visibility-filtered walk, this collects hidden TextViews as well.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns root when it matches, otherwise the first match among its children, depth-first, or
     * null.
     */
    private fun find(root: Fragment, type: Class<*>): Fragment? =
        if (type.isInstance(root)) root else find(root.childFragmentManager.fragments, type)

    private fun find(fragments: List<Fragment>, type: Class<*>): Fragment? =
        fragments.firstNotNullOfOrNull { find(it, type) }

    private fun component() = (RuntimeEnvironment.getApplication() as App).appComponent
}
