package com.selridex.main.tabs.tickets.rail.screens.elviria

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.analytics6.AnalyticsTracker
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.persistence.SecureStorageManagerImpl
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl
import com.selridex.gallania.buttons.PrimaryButton
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.tabs.tickets.rail.screens.ReviewBasket
import com.selridex.main.tabs.tickets.rail.screens.dalrito.controller.DalriToActivity
import com.selridex.main.tabs.tickets.rail.screens.elvelor.mvp.ElveLorActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.customviews.TicketExtraView
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.main.tabs.tickets.rail.selvodor.controller.TicketSelectionTest
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.uicomponents.widget.FGTextInputSpinner
import com.southwesttrains.journeyplanner.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.StubBackend
import testing.Tickets
import testing.waitFor

/**
 * The delivery screen as the order review opens it after a tickets-tab search: the customer's
 * smartcard picked ("Load to smartcard") is saved on the basket. The season-ticket details form says
 * what is missing when the photocard number is left empty, and saves the details once it is given.
 * The order-a-smartcard page opens the application page, or goes back to buying the ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class DeliveryOptionsTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun startBackend() {
        // IO work runs at once on the calling thread, so it completes before the call that
        // scheduled it returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Each request for the computation scheduler gets a fresh TestScheduler, whose tasks run
        // only when it is advanced, and nothing here advances it.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        DeviceApp.markOnboarded()
    }

    @After
    fun tearDown() {
        // Restores the default schedulers so these handlers don't leak into other tests.
        RxJavaPlugins.reset()
    }

    @Test
    fun afterATicketsTabSearchTheSmartcardPickedFromTheReviewIsSavedOnTheBasket() {
        Tickets.signIn()
        val host = Robolectric.buildActivity(BottomBarBaseActivity::class.java).setup().get()
        val container = TicketSelectionTest.standardFareFromWaterlooToSurbiton(host)
        // Polls until the review fragment has a view holding its list, then uses the list that was
        // found.
        val review = waitFor { Tickets.find(container, ReviewYourOrderFragment::class.java)?.view?.findViewById<RecyclerView>(R.id.reviewOrderRecycler) }
        val title = host.getString(R.string.ticket_basket_extra_title_ticket_delivery)
        // The delivery row is the extra view tagged with its own title; clicking its container
        // opens the delivery screen.
        waitFor { Tickets.laidOut(review).findViewWithTag<TicketExtraView>(title) }.binding.container.performClick()

        val opened = shadowOf(host).nextStartedActivityForResult.intent
        val delivery = Robolectric.buildActivity(ElviRiaContainerActivity::class.java, opened).setup().get()
        val smartcard = delivery.getString(R.string.delivery_option_load_to_smartcard_title)
        // Picks the first laid-out row whose texts include the smartcard title.
        waitFor { rows(delivery).firstOrNull { smartcard in Tickets.textsOf(it) } }
            .performClick()

        waitFor { delivery.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).resultCode)
        // Read back from the stub basket rather than the screen, so the check is on the choice
        // that was saved.
        assertEquals(FulfilmentType.DIRECT_FULFILMENT, App.getInstance().appComponent.appApi().basketInfo.blockingFirst().data!!.selectedDeliveryOptionType)
    }

    @Test
    fun turnedWhileOpenTheDeliveryScreenStillShowsOneDeliveryPage() {
        val (_, basket) = ReviewBasket.make(App.getInstance().appComponent.appApi())
        val review = ReviewBasket.reviewHost()
        ElviRiaContainerActivity.start(review, SeatReservationStateInfoModel(false, false, false, true, true, 0), 1,
            ReviewBasket.params, basket, 4)
        val screen = Robolectric.buildActivity(ElviRiaContainerActivity::class.java,
            shadowOf(review.requireActivity()).nextStartedActivityForResult.intent).setup()

        // recreate tears the activity down and rebuilds it as a configuration change would.
        // Exactly one child in the container after idling means the delivery page is not shown
        // twice.
        screen.recreate()
        StubBackend.idle()
        assertEquals(1, screen.get().findViewById<ViewGroup>(R.id.fragmentContainerView)!!.childCount)
    }

    @Test
    fun anEmptyPhotocardNumberGetsTheFormsMessageAndOnceGivenTheDetailsAreSaved() {
        testing.Tickets.signIn()
        val review = ReviewBasket.reviewHost()
        DalriToActivity.launchForResult(review, 7, true)
        val form = Robolectric.buildActivity(DalriToActivity::class.java,
            shadowOf(review.requireActivity()).nextStartedActivityForResult.intent).setup().get()
        val surname = form.findViewById<EditText>(R.id.dalriToSurname)!!
        // Waits until the form has put text in the surname field before any other field is set.
        waitFor { surname.text.toString().takeIf { it.isNotEmpty() } }
        form.findViewById<FGTextInputSpinner>(R.id.dalriToTitle)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        form.findViewById<EditText>(R.id.dalriToPostcode)!!.setText("KT6 4PE")
        val submit = form.findViewById<View>(R.id.continueButton)!!

        assertFalse(submit.isEnabled)
        // performClick calls the listener even on a disabled view, which is how the form's message
        // is reached.
        submit.performClick()
        assertEquals(form.getString(R.string.season_customer_details_enter_all_details), ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.dalriToPhotocard)!!.setText("PC12345")
        submit.performClick()
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Read back from the stub, which confirms the number was saved and not only accepted by
        // the form.
        assertEquals("PC12345", App.getInstance().appComponent.appApi().dalriTo.blockingFirst().data.evraTorDetailModel.photoCardId)
    }

    @Test
    fun theOrderASmartcardPageOpensTheApplicationPageOrGoesBackToTheTicket() {
        val delivery = ReviewBasket.reviewHost()
        ElveLorActivity.start(delivery, 53)
        val page = Robolectric.buildActivity(ElveLorActivity::class.java,
            shadowOf(delivery.requireActivity()).nextStartedActivity).setup().get()

        page.findViewById<PrimaryButton>(R.id.elveLorActionOrder)!!.buttonPrimary.performClick()
        val browser = shadowOf(page).nextStartedActivity
        // The order action opens a view intent in a browser, and its address ends in the
        // application path.
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.endsWith("/ApplyForANewSmartcard"))

        page.findViewById<View>(R.id.elveLorActionPurchaseTicket)!!.performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The extra defaults to false, so the check fails if the flag is absent.
        assertTrue(shadowOf(page).resultIntent.getBooleanExtra("arg_navigate_to_ticket_selection", false))
    }

    private fun rows(delivery: ElviRiaContainerActivity): List<View> {
        val list = delivery.findViewById<RecyclerView>(R.id.rvElviRia)!!
        list.measure(0, 0)
        // A 4000-pixel height lets more rows bind; mapNotNull drops any position that still got no
        // view holder.
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }
}
