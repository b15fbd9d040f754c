/*
 * Hosts the screen where extra options are chosen for one trip and returns the outcome to the
 * calling fragment. `start()` puts only the trip id in the intent; the optional items and
 * passenger info travel through the static `BasketHolder` fields, which `loadTripId` reads and
 * `onStop` clears once the screen is finishing. A selection goes to `onOptionsSelected`, which
 * checks connectivity and asks the injected network object to load options for `tripId`. The
 * result comes back through `onOptionsLoaded` or `onOptionsError`, and `onReservationSucceeded`
 * sets `RESULT_OK` with the basket messages and finishes.
 */
package com.selridex.main.tabs.tickets.rail.screens.caltaren.controller

import app.telnoto.CaltaRenView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.CaltaRenReservationUpdateBinding
import app.caltaren.di.CaltaRenModule
import app.helpers.NetworkChecker
import javax.inject.Inject
import app.journey.ui.JourneySection
import app.journey.ui.JourneySectionCache
import app.log.Logger2
import app.options.AdditionalOptionsPresenter as AdditionalOptionsNetworkView
import app.ralberel.BasketHolder
import app.ralberel.CaltaRenOptionsView
import additionaloptions.presenter.AdditionalOptionsView
import app.caltaren.di.plus

class CaltaRenReservationActivity : BaseActivity(), CaltaRenOptionsView {

    @Inject
    lateinit var mPresentation: AdditionalOptionsView

    @Inject
    lateinit var mNetworkManager: AdditionalOptionsNetworkView

    @Inject
    lateinit var mNetworkHelper: NetworkChecker

    @Inject
    lateinit var mCaltaRenAnalytics: CaltaRenView

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Stays 0 until `loadTripId` reads the extra, and `getInt` also gives 0 when the key is
     * absent; every `loadAdditionalOptions` call sends this value.
     */
    private var tripId: Int = 0

    private lateinit var binding: CaltaRenReservationUpdateBinding

    companion object {
        /**
         * The `BasketHolder` fields must be filled before the activity starts, because
         * `loadTripId` reads them back in `onCreate` and the intent carries only `trip_id`.
         */
        fun start(fragment: Fragment, requestCode: Int, tripId: Int, basketData: BasketData) {
            val intent = Intent(fragment.context, CaltaRenReservationActivity::class.java)
            intent.putExtra("trip_id", tripId)

            BasketHolder.optionalItems = basketData.plusAndFirstGarteRex
            BasketHolder.passengerInfo = basketData.getAllPassengerInfo()

            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun setupActivityViews() {
        // Every `@Inject` field is unset until this subcomponent injection runs, so any use of
        // them must come after it.
        App.getInstance().appComponent.plus(CaltaRenModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This reads the injected `mPreferencesManager`, so injection must already have happened;
        // it runs before the layout is inflated.
        showDemoIfNeeded()

        binding = CaltaRenReservationUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presenter gets the root view here, before `loadTripId` asks it to show the optional
        // items.
        mPresentation.onViewCreated(binding.root, savedInstanceState)
        setupToolbar()
        loadTripId()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button records a cancel and finishes, but the method still returns whatever the
        // superclass returns.
        if (item.itemId == android.R.id.home) {
            closeWithCancel()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        mCaltaRenAnalytics.onScreenResumed()
    }

    override fun onStop() {
        super.onStop()
        // The holder is cleared only when the screen is finishing. A stop that is not final, such
        // as one followed by recreation, keeps the data so that `loadTripId` can read it again.
        if (isFinishing) {
            BasketHolder.optionalItems = null
            BasketHolder.passengerInfo = null
        }
    }

    /**
     * Logs the add event, hands the sections to `JourneySectionCache`, then returns `RESULT_OK`;
     * the `arg_basket_message` extra is null when `caltaRenTickets` is null.
     */
    override fun onReservationSucceeded(tickets: List<JourneySection>?, price: Double, caltaRenTickets: AdditionalOptionsResponse?) {
        mCaltaRenAnalytics.onAddCaltaRenClicked()
        processBasketOptions(tickets)

        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("arg_basket_message", caltaRenTickets?.basketMessages)
        })
        finish()
    }

    fun hideKeyboard() {
        // Shows the no-connection snackbar on the window's decor view; `onOptionsSelected` calls
        // this when the network is unavailable.
        NetworkChecker.showNoConnectionSnackbar(this.window.decorView, this)
    }

    private fun loadTripId() {
        // With no extras, nothing is shown and `tripId` stays 0.
        intent?.extras?.let {
            tripId = it.getInt("trip_id")
            mPresentation.showOptionalItems(BasketHolder.optionalItems, true, BasketHolder.passengerInfo)
        }
    }

    override fun onOptionsLoaded(additionalOptionSelections: AdditionalOptionsResponse) {
        mPresentation.showOptions(additionalOptionSelections)
    }

    override fun onOptionsError(throwable: Throwable) {
        // A `UserFriendlyException` goes to `showUserFriendlyError` without any analytics call.
        // Other errors are logged with a fallback message when `message` is null and then shown as
        // a toast.
        if (throwable is UserFriendlyException) {
            showUserFriendlyError(throwable)
        } else {
            mCaltaRenAnalytics.onError(throwable.message ?: "Unknown Error Occurred")
            Toast.makeText(this, getString(R.string.error_to_apply_for_caltaren), Toast.LENGTH_SHORT).show()
        }
        mPresentation.showProgress()
    }

    override fun onOptionsSelected(basketEntries: AdditionalOptionItemSelections) {
        // The request is made only when the network is available, and its outcome arrives later
        // through `onOptionsLoaded` or `onOptionsError`. When offline, progress is hidden and the
        // snackbar is shown instead.
        if (mNetworkHelper.isNetworkAvailable) {
            mPresentation.showNoResults()
            mNetworkManager.loadAdditionalOptions(tripId, basketEntries)
        } else {
            mPresentation.hideProgress()
            hideKeyboard()
        }
    }

    fun processBasketOptions(tickets: List<JourneySection>?) {
        JourneySectionCache.setPendingSections(tickets)
    }

    private fun setupToolbar() {
        binding.toolbar.setTitle(R.string.caltaren_screen_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        // The navigation icon finishes with `RESULT_OK`, whereas the home menu item path in
        // `onOptionsItemSelected` finishes with `RESULT_CANCELED`.
        binding.toolbar.setNavigationOnClickListener { closeWithSuccess() }
        setSupportActionBar(binding.toolbar)
    }

    fun closeWithCancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    fun closeWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showDemoIfNeeded() {
        if (mPreferencesManager.isCaltaRenDemoViewed) {
            Logger2.verbose("No Demo for Caltaren required.")
        } else {
            // The demo starts whenever `isCaltaRenDemoViewed` is false; nothing in this class sets
            // that flag.
            DemoPageActivity.start(this, getPosition(), R.drawable.plus_bus_demo, R.string.plus_bus_demo_title, R.string.plus_bus_demo_mid_title, R.string.plus_bus_demo_body, 243, true)
        }
    }
}
