/*
 * Shows the basket's Travelcard offer and sends the chosen option to the basket. start() puts the
 * offer, passenger info and journey sections into the shared BasketState and launches with the
 * trip id. onCreate reads them back to fill the selection view, and onStop clears them once the
 * screen is finishing. A selection asks optionsPresenter for that trip when the network is up, and
 * the answer comes back through onOptionsLoaded. addTravelCard ends the screen with RESULT_OK and
 * the basket messages, while clearSelection ends it with RESULT_CANCELED.
 */
package com.selridex.main.tabs.tickets.rail.screens.travelcard.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.basket2.BasketOptionsView
import app.basket2.BasketState
import app.di10.TravelcardModule
import app.di10.travelcardComponent
import app.helpers.NetworkChecker
import app.journey.ui.JourneySection
import app.journey.ui.JourneySectionCache
import app.options.AdditionalOptionsPresenter
import app.travelcard.analytics.TravelcardAnalytics
import app.travelcard.selection.BasketView
import app.ui.BaseActivity
import app.ui.binding3.TravelCardReservationUpdateBinding
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R

/**
 * The Travelcard add-on for a basket's trip, opened from the order review: the basket's Travelcard
 * offer (BasketState) is shown by the selection view; the chosen zones and fare type go to the
 * basket's add-ons, and the screen closes with the basket's messages.
 */
class TravelcardReservationActivity : BaseActivity(), BasketOptionsView {

    /**
     * These four lateinit fields are filled by the injection in setupActivityViews and must be set
     * before onCreate's body and the callbacks use them.
     */
    lateinit var networkChecker: NetworkChecker

    lateinit var optionsPresenter: AdditionalOptionsPresenter

    lateinit var travelcardCreatorPresenter: BasketView

    lateinit var analytics: TravelcardAnalytics

    /**
     * Stays 0 when the intent carries no trip id, and is sent with every options request.
     */
    private var tripId: Int = 0

    override fun setupActivityViews() {
        App.getInstance().appComponent.travelcardComponent(TravelcardModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TravelCardReservationUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        travelcardCreatorPresenter.onViewCreated(binding.root, savedInstanceState)
        tripId = intent.getIntExtra(EXTRA_TRIP_ID, 0)
        // Only the first optional item's option id is used; with no items in BasketState, or no
        // option on the first one, the id falls back to 0.
        val offer = BasketState.optionalItems?.firstOrNull()?.additionalOption
        travelcardCreatorPresenter.showOptionalItems(BasketState.optionalItems, BasketState.passengerInfo, true,
            offer?.additionalOptionId ?: 0, null)
    }

    override fun onResume() {
        super.onResume()
        analytics.onScreenResumed()
    }

    override fun onStop() {
        super.onStop()
        // Cleared only when finishing, so a stop for a configuration change or another app keeps
        // the offer for when the screen comes back.
        if (isFinishing) {
            BasketState.optionalItems = null
            BasketState.passengerInfo = null
            BasketState.items = null
        }
    }

    override fun onOptionsSelected(selected: AdditionalOptionItemSelections) {
        if (networkChecker.isNetworkAvailable) {
            // The options are disabled while the request runs so a second selection can't start
            // another one; onOptionsError turns them back on.
            travelcardCreatorPresenter.setOptionsEnabled(false)
            optionsPresenter.loadAdditionalOptions(tripId, selected)
        } else {
            // Offline, nothing is sent and the options stay enabled.
            NetworkChecker.showNoConnectionSnackbar(window.decorView, this)
        }
    }

    override fun onOptionsLoaded(response: AdditionalOptionsResponse) {
        travelcardCreatorPresenter.showAdditionalOptions(response)
    }

    override fun onOptionsError(th: Throwable) {
        travelcardCreatorPresenter.setOptionsEnabled(true)
        // A null message is logged as "Unknown Error Occurred", and the toast shows the
        // error_to_apply_for_caltaren text instead.
        analytics.onError(th.message ?: "Unknown Error Occurred")
        if (th is UserFriendlyException) {
            showUserFriendlyError(th)
        } else {
            Toast.makeText(this, th.message ?: getString(R.string.error_to_apply_for_caltaren), Toast.LENGTH_SHORT).show()
        }
    }

    /** With the basket's answer the Travelcard is in the basket; without one nothing changed. */
    override fun addTravelCard(sections: List<JourneySection>?, date: String?, flexiTicketType: String?,
                               optionResponse: AdditionalOptionsResponse?) {
        if (optionResponse != null) analytics.onTravelcardAdded()
        // Sections in BasketState take precedence over the ones passed in. BasketState.items is
        // still set here because onStop clears it only after finish().
        JourneySectionCache.setPendingSections(BasketState.items ?: sections)
        // With a null response the extra is null, so the caller gets RESULT_OK without basket
        // messages.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("arg_basket_message", optionResponse?.basketMessages) })
        finish()
    }

    override fun clearSelection() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val EXTRA_TRIP_ID = "trip_id"

        fun start(fragment: Fragment, requestCode: Int, tripId: Int, journeySections: List<JourneySection>?,
                  basketData: BasketData) {
            val intent = Intent(fragment.context, TravelcardReservationActivity::class.java)
            intent.putExtra(EXTRA_TRIP_ID, tripId)
            // The offer goes through BasketState, as the PlusBus screen's goes through BasketHolder.
            BasketState.optionalItems = basketData.travelcard?.let { arrayListOf(it) }
            BasketState.passengerInfo = basketData.getAllPassengerInfo()
            BasketState.items = journeySections
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
