package com.selridex.main.tabs.tickets.rail.screens.elviria

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.analytics6.AnalyticsTracker
import com.selridex.app.App
import com.selridex.app.DeviceApp
import com.selridex.app.model.basket.FulfilmentType
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.SecureStorageManagerImpl
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl
import com.selridex.gallania.buttons.PrimaryButton
import com.selridex.main.tabs.tickets.rail.screens.ReviewBasket
import com.selridex.main.tabs.tickets.rail.screens.dalrito.controller.DalriToActivity
import com.selridex.main.tabs.tickets.rail.screens.elvelor.mvp.ElveLorActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.uicomponents.widget.FGTextInputSpinner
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.StubBackend
import testing.waitFor

/**
 * The delivery screen as the order review opens it for a basket made at the backend: the e-ticket
 * row picked is saved on the basket. The season-ticket details form says what is missing when the
 * photocard number is left empty, and saves the details once it is given. The order-a-smartcard page
 * opens the application page, or goes back to buying the ticket.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DeviceApp::class)
class DeliveryOptionsTest {

    @get:Rule val backend = StubBackend()

    @Before
    fun startBackend() {
        DeviceApp.markOnboarded()
    }

    @Test
    fun theETicketPickedIsSavedOnTheBasket() {
        val component = App.getInstance().appComponent
        val api = component.appApi()
        val (_, basket) = ReviewBasket.make(api)
        component.preferencesManager().saveLastTicketSearch(
            FirstGroupLocation("5598", "London Waterloo", "London Waterloo", "WAT", "5598", "station", false),
            FirstGroupLocation("5571", "Surbiton", "Surbiton", "SUR", "5571", "station", false))

        val review = ReviewBasket.reviewHost()
        ElviRiaContainerActivity.start(review, SeatReservationStateInfoModel(false, false, false, true, true, 0), 1,
            ReviewBasket.params, basket, 99)
        val delivery = Robolectric.buildActivity(ElviRiaContainerActivity::class.java,
            shadowOf(review.requireActivity()).nextStartedActivityForResult.intent).setup().get()
        val eTicket = delivery.getString(R.string.delivery_option_eticket_title)
        waitFor { rows(delivery).firstOrNull { it.findViewById<TextView>(R.id.seatReservationTitle)?.text?.toString() == eTicket } }
            .performClick()

        waitFor { delivery.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).resultCode)
        assertEquals(FulfilmentType.E_TICKET, api.basketInfo.blockingFirst().data!!.selectedDeliveryOptionType)
    }

    @Test
    fun anEmptyPhotocardNumberGetsTheFormsMessageAndOnceGivenTheDetailsAreSaved() {
        testing.Tickets.signIn()
        val review = ReviewBasket.reviewHost()
        DalriToActivity.launchForResult(review, 7, true)
        val form = Robolectric.buildActivity(DalriToActivity::class.java,
            shadowOf(review.requireActivity()).nextStartedActivityForResult.intent).setup().get()
        val surname = form.findViewById<EditText>(R.id.dalriToSurname)!!
        waitFor { surname.text.toString().takeIf { it.isNotEmpty() } }
        form.findViewById<FGTextInputSpinner>(R.id.dalriToTitle)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        form.findViewById<EditText>(R.id.dalriToPostcode)!!.setText("KT6 4PE")
        val submit = form.findViewById<View>(R.id.continueButton)!!

        assertFalse(submit.isEnabled)
        submit.performClick()
        assertEquals(form.getString(R.string.season_customer_details_enter_all_details), ShadowToast.getTextOfLatestToast())

        form.findViewById<EditText>(R.id.dalriToPhotocard)!!.setText("PC12345")
        submit.performClick()
        waitFor { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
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
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertTrue(browser.dataString!!.endsWith("/ApplyForANewSmartcard"))

        page.findViewById<View>(R.id.elveLorActionPurchaseTicket)!!.performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(shadowOf(page).resultIntent.getBooleanExtra("arg_navigate_to_ticket_selection", false))
    }

    private fun rows(delivery: ElviRiaContainerActivity): List<View> {
        val list = delivery.findViewById<RecyclerView>(R.id.rvElviRia)!!
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
    }
}
