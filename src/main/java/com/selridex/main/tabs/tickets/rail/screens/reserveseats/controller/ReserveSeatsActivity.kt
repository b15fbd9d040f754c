/*
 * Hosts the seat reservation screen: it builds the view binding, hands the root view and the saved
 * or launch state to the injected presentation, and routes the presentation's view callbacks to
 * analytics, the network manager or the activity result. A caller launches it through start with a
 * trip id, which is later sent with each reservation request made here. The screen closes with
 * finish after setting a result. showFares sets RESULT_OK and leaves pending journey sections in
 * the cache; the close icon sets RESULT_CANCELED; back, home and showCleared set RESULT_CANCELED
 * with a basket-refresh flag. onDestroy cancels network work and then dismisses the presentation.
 */
package com.selridex.main.tabs.tickets.rail.screens.reserveseats.controller

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.ReserveSeatsBinding
import app.helpers.NetworkChecker
import javax.inject.Inject
import app.journey.ui.JourneySection
import app.journey.ui.JourneySectionCache
import app.log.Logger2
import almelia.ReserveSeatsAnalyticsPresentation
import app.reserveseats.di.ReserveSeatsModule
import seatnetwork.NetworkManager
import seatpresentation.ReserveSeatsPresentation
import seatview.ReserveSeatsView

class ReserveSeatsActivity : BaseActivity(), View.OnClickListener, ReserveSeatsView {

    companion object {
        private const val TRIP_ID_EXTRA = "trip_id"
        private const val IS_RETURN_EXTRA = "is_return"

        /**
         * Starts the screen for a result, so the calling fragment gets the outcome in its own
         * onActivityResult under requestCode. A null basketDetails is sent as not a return.
         */
        fun start(fragment: Fragment, requestCode: Int, tripId: Int, basketData: BasketData) {
            val hasReturn = basketData.basketDetails?.isReturn ?: false
            val intent = Intent(fragment.context, ReserveSeatsActivity::class.java).apply {
                putExtra(TRIP_ID_EXTRA, tripId)
                putExtra(IS_RETURN_EXTRA, hasReturn)
            }
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    @Inject lateinit var mPresentation: ReserveSeatsPresentation
    @Inject lateinit var mNetworkManager: NetworkManager
    @Inject lateinit var mSeatReservationAnalytics: ReserveSeatsAnalyticsPresentation
    @Inject lateinit var mPreferencesManager: PreferencesManager

    /**
     * Stays 0 if the launch intent has no trip id extra.
     */
    private var tripId: Int = 0

    private lateinit var binding: ReserveSeatsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the binding is inflated and reads the injected preferences and analytics, so
        // injection must already have happened or the lateinit access throws.
        showDemoIfNeeded()

        binding = ReserveSeatsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val arguments = intent.extras
        // Saved state takes priority over the launch extras, so after recreation the presentation
        // restores from what it saved rather than from the original intent.
        val state = savedInstanceState ?: arguments

        // The trip id is always read from the intent, which the system keeps across recreation, so
        // it does not need to be saved separately.
        if (arguments != null) {
            if (arguments.containsKey(TRIP_ID_EXTRA)) {
                tripId = arguments.getInt(TRIP_ID_EXTRA)
            }
        }

        mPresentation.onViewCreated(binding.root, state)

        // The toolbar's navigation click goes to this activity's onClick, which closes with
        // RESULT_CANCELED and no refresh flag.
        findViewById<Toolbar>(R.id.toolbar).apply {
            setTitle(R.string.seat_reservation_title)
            setNavigationIcon(R.drawable.ic_close)
            setNavigationOnClickListener(this@ReserveSeatsActivity)
            setSupportActionBar(this)
        }
    }

    private fun showDemoIfNeeded() {
        // The demo page is started only while the preference says it has not been viewed; onCreate
        // goes on to build this screen either way.
        if (!mPreferencesManager.isSeatSelectedDemoViewed) {
            mSeatReservationAnalytics.hideProgress()
            DemoPageActivity.start(
                this,
                demoPageSource(),
                R.drawable.seat_reservation_demo,
                R.string.seat_reservation_demo_title,
                R.string.seat_reservation_demo_mid_title,
                R.string.seat_reservation_demo_body,
                // request code of the demo page
                241,
                true
            )
        } else {
            Logger2.verbose("No Demo for Seat Reservation required.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        mNetworkManager.cancel()
        mPresentation.dismiss()
    }

    override fun hideLoading() {
        NetworkChecker.showNoConnectionSnackbar(window.decorView, this)
    }

    override fun showError(message: String?) {
        if (message != null) {
            mSeatReservationAnalytics.showMessage(message)
        }
        // Seats are cleared whether or not a message was given.
        mPresentation.clearSeats()
    }

    override fun showReservation(data: MakeReservationData) {
        mSeatReservationAnalytics.showEmpty()
        mPresentation.showReservationData(data)
    }

    override fun showSeatOptions(carrierCrs: ArrayList<String>, hasAisleSeat: Boolean, hasWindowSeat: Boolean, hasDoubleSeat: Boolean, ticketId: Int, kind: Int) {
        mSeatReservationAnalytics.showError()
        requestReservation(carrierCrs, hasAisleSeat, hasWindowSeat, hasDoubleSeat, ticketId, kind)
    }

    override fun showCleared() {
        finishWithBasketRefresh()
    }

    override fun showUserError(exception: UserFriendlyException) {
        // Only the first error is reported, formatted as code, dash, detail: code 400 and detail
        // No seats give "400 - No seats". A null code or detail appears as the text null.
        exception.errors?.firstOrNull()?.let {
            mSeatReservationAnalytics.showMessage("${it.userFriendlyError?.code} - ${it.userFriendlyError?.detail}")
        }

        showUserFriendlyError(exception)

        mPresentation.dismiss()
    }

    override fun showFares(sections: List<JourneySection>) {
        val intent = buildResultIntent()
        // The sections are handed over through the shared cache, not through the result intent.
        JourneySectionCache.setPendingSections(sections)

        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        finishWithBasketRefresh()
    }

    override fun onClick(view: View) {
        val intent = buildResultIntent()
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_help -> {
                Toast.makeText(this, "Here should be a help page", Toast.LENGTH_SHORT).show()
                return true
            }
            android.R.id.home -> {
                finishWithBasketRefresh()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupActivityViews() {
        // Creates a subcomponent with a ReserveSeatsModule bound to this activity and fills the
        // @Inject fields.
        val injector = App.getInstance().appComponent.plus(ReserveSeatsModule(this))
        injector.inject(this)
    }

    private fun requestReservation(carrierCrs: ArrayList<String>, hasAisleSeat: Boolean, hasWindowSeat: Boolean, hasDoubleSeat: Boolean, ticketId: Int, kind: Int) {
        // The arguments are positional and in a different order from this method's parameters,
        // with the double-seat flag and the carrier codes last. Any change to
        // MakeReservationRequest's constructor must be mirrored here.
        val payload = MakeReservationRequest(hasAisleSeat, hasWindowSeat, ticketId, kind, hasDoubleSeat, carrierCrs)
        mNetworkManager.makeReservation(tripId, payload)
    }

    private fun finishWithBasketRefresh() {
        mSeatReservationAnalytics.onRefresh()
        val intent = buildResultIntent()
        // The refresh flag is the presentation's isSeatSelectionValid at the moment the screen
        // closes.
        intent.putExtra("to_refresh_basket", mPresentation.isSeatSelectionValid)
        setResult(RESULT_CANCELED, intent)
        finish()
    }
}
