/*
 * Hosts the bike-space reservation screen. start() packs the trip id, the available and reserved
 * space counts and the return flag into the Intent, and parks the journey section names in the
 * static VellaTiaDefaults.pendingItems. onCreate reads these values back, sets up the presentation
 * on the inflated layout and asks it to show the picker. A reservation change goes through
 * updateReservationState and requestReservation to the network manager, or to a delayed canned
 * response, and results come back through showReservationResult. Closing returns RESULT_CANCELED,
 * showMenuItem returns RESULT_OK with the basket messages, and pendingItems is cleared once the
 * activity finishes.
 */
package com.selridex.main.tabs.tickets.rail.screens.vellatia.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.BaseActivity
import app.belvador.VellaTiaDefaults
import app.belvador.VellaTiaView
import com.selridex.app.App
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.persistence.PreferencesManager
import com.selridex.demopage.controller.DemoPageActivity
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationRequest
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketMessages
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.VellaTiaUpdateBinding
import app.vellatia.di.VellaTiaModule
import app.config2.FlavourProvider
import app.helpers.MockReservationLoader
import app.helpers.NetworkChecker
import kotlin.math.min
import app.log.Logger2
import app.journey.ui.JourneySection
import app.journey.ui.JourneySectionCache
import app.journey.ui.JourneyNamesKt
import app.vellatia.ReservationView
import app.vellatia.di.vellaTiaComponent

class VellaTiaActivity : BaseActivity(), VellaTiaView {

    /**
     * These lateinit collaborators are filled by the injection in setupActivityViews. Reading them
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var mVellaTiaAnalytics: vellatia.VellaTiaView

    lateinit var mPresentation: ReservationView

    lateinit var mNetworkManager: reservation.ReservationView

    lateinit var mPreferencesManager: PreferencesManager

    lateinit var mFlavourProvider: FlavourProvider

    /**
     * Taken from the Intent in onCreate, and capped at 2 when the bike info message flavour is
     * enabled.
     */
    private var availableBikeCount: Int = 0

    /**
     * Stays 0 unless the Intent carries a "trip_id" extra.
     */
    private var tripId: Int = 0

    private val mockDataAllowed = true

    private var useMockResponses = false

    private var bikeCount: Int = 0
    private var isReturn: Boolean = false

    /**
     * Copied from VellaTiaDefaults.pendingItems in onCreate and sent with every reservation
     * request.
     */
    private var selectedIds: ArrayList<String>? = null

    private lateinit var binding: VellaTiaUpdateBinding

    override fun setupActivityViews() {
        // Builds the screen component with a module bound to this activity and injects the
        // lateinit fields above.
        App.getInstance()
                .appComponent
                .vellaTiaComponent(VellaTiaModule(this))
                .inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true keeps the options menu enabled without inflating any items.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The home button ends with a cancelled result but still falls through to the superclass
        // handling.
        if (android.R.id.home == item.itemId) {
            finishWithResult()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Success path: only the basket messages go into the result, under "arg_basket_message",
     * before the screen finishes with RESULT_OK.
     */
    override fun showMenuItem(childMenuItem: VellaTiaChildMenuItem, parentItems: List<JourneySection>, messages: BasketMessages?) {
        val resultIntent = buildResultIntent()
        resultIntent.putExtra("arg_basket_message", messages)
        setResult(Activity.RESULT_OK, resultIntent)
        mPresentation.showProgress()
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Notifies analytics on every resume, not just the first.
        mVellaTiaAnalytics.onReady()
    }

    override fun onStop() {
        super.onStop()
        // pendingItems is cleared only when the activity is really finishing. A stop for
        // backgrounding or recreation keeps the list for the next instance.
        if (isFinishing) VellaTiaDefaults.pendingItems = null
    }


    /**
     * Loads the bike reservation view through the presentation.
     */
    fun loadVellaTia() {
        // Hands the presentation the already reserved count and the possibly capped available
        // count.
        mPresentation.showCalreNia(this, bikeCount, availableBikeCount)
    }

    private fun showBikeSpaceDemo() {
        // The demo page opens only while the preference reports it as not yet viewed.
        if (mPreferencesManager.isBikeSpaceDemoViewed) {
            Logger2.verbose("No Demo for VellaTia required.")
        } else {
            DemoPageActivity.start(this, getPosition(), R.drawable.bike_space_demo, R.string.bike_space_demo_title, R.string.bike_space_demo_mid_title, R.string.bike_space_demo_body, 242, true)
        }
    }

    private fun requestReservation(pendingItems: ArrayList<String>?, makeReservation: Boolean, isReturn: Boolean, isSurePressed: Boolean,
                                   spacesCount: Int, maxSpacesCount: Int) {
        // The mock branch waits 3000 ms on the current thread's looper, loads a canned reservation
        // and feeds it through showReservationResult, the same entry point the real path uses.
        if (useMockResponses) {
            Handler().postDelayed({ deliverMockedData(this) }, 3000L)
        } else {
            // The request carries the reserve flag, the return flag, the space counts, the
            // confirmation flag and the pending section names for the current tripId.
            mNetworkManager.makeReservation(tripId,
                    MakeReservationRequest(makeReservation, isReturn, spacesCount, maxSpacesCount, isSurePressed, pendingItems))
        }
    }

    private fun deliverMockedData(activity: VellaTiaActivity) {
            val mockedData = MockReservationLoader.loadMockReservation(activity, activity.mockDataAllowed)
            activity.showReservationResult(mockedData)
    }

    override fun showMessage(error: String) {
        mPresentation.showMessage(error)
    }

    override fun showEmptyMenu() {
        // Shows the no-connection snackbar anchored to the window's root view.
        NetworkChecker.showNoConnectionSnackbar(window.decorView.rootView, this)
    }

    override fun showUserError(error: UserFriendlyException) {
        // The error goes both to the presentation and to the base activity's user-facing display.
        mPresentation.showError(error)
        showUserFriendlyError(error)
    }

    override fun showReservationResult(makeReservationData: MakeReservationData) {
        mPresentation.showReservation(makeReservationData)
    }

    override fun updateReservationState(reserve: Boolean, spacesCount: Int, maxSpacesCount: Int) {
        mVellaTiaAnalytics.onReserveClicked()
        // Always sends isSurePressed as true, together with the stored selectedIds and isReturn.
        requestReservation(selectedIds, reserve, isReturn, true, spacesCount, maxSpacesCount)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showBikeSpaceDemo()

        binding = VellaTiaUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The presentation must be set up on the inflated root before loadVellaTia runs at
        // the end of onCreate, since that call asks it to show the picker.
        mPresentation.setUpView(binding.root, savedInstanceState, this)

        val toolbar = binding.vellaTiaToolbar
        toolbar.setTitle(R.string.seats_and_extras_bike_space_reservation_title)
        toolbar.setNavigationIcon(R.drawable.ic_close)
        toolbar.setNavigationOnClickListener {
            finishWithResult()
        }
        setSupportActionBar(toolbar)

        if (mFlavourProvider.isBikeInfoMessageEnabled()) {
            // The message must have at least one character: the icon span replaces the last one,
            // and an empty text would give a start index of -1.
            binding.bicycleInfoMessage.text.let { message ->
                SpannableString(message).let { spannable ->
                    resources.getDrawable(R.drawable.ic_external_link).apply {
                        // ImageSpan draws using the drawable's bounds, so they are set to the
                        // intrinsic size first. With no bounds set, the icon would have zero size.
                        setBounds(0, 0, this.intrinsicWidth,
                                this.intrinsicHeight)
                        setTint(
                                resources.getColor(com.salesforce.marketingcloud.R.color.design_default_color_secondary_variant)
                        )
                    }.run {
                        // Replace the last character of the message with the external link icon
                        spannable.setSpan(
                                ImageSpan(this),
                                spannable.length - 1,
                                spannable.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    binding.bicycleInfoMessage.setText(spannable)
                }
            }

            // For example, an extra of 5 becomes 2, and a missing extra becomes 0.
            availableBikeCount =
                    min(intent.getIntExtra(EXTRA_AVAILABLE_BIKE_SPACE_COUNT, 0), 2)
        } else {
            binding.bicycleInfoMessage.visibility = View.GONE
            binding.bicycleInfoHeader.visibility = View.GONE
            // With the flavour flag off, the available count is used uncapped.
            availableBikeCount =
                    intent.getIntExtra(EXTRA_AVAILABLE_BIKE_SPACE_COUNT, 0)
        }
        bikeCount = intent.getIntExtra(EXTRA_BIKE_SPACE_COUNT, 0)
        isReturn = intent.getBooleanExtra(IS_RETURN, false)

        // The list start() stored before launching. It is null if the activity was opened another
        // way or the list was already cleared.
        selectedIds = VellaTiaDefaults.pendingItems

        if (intent != null && intent.hasExtra("trip_id")) {
            val arguments = intent.extras
            if (arguments != null) {
                tripId = arguments.getInt("trip_id")
            }
        }
        loadVellaTia()
    }

    private fun finishWithResult() {
        // The close and home paths share this cancelled result, built the same way as the success
        // Intent.
        setResult(Activity.RESULT_CANCELED, buildResultIntent())
        mPresentation.showProgress()
        finish()
    }

    companion object {
        private val EXTRA_BIKE_SPACE_COUNT = "bike_count"
        private val IS_RETURN = "is_return"
        private val EXTRA_AVAILABLE_BIKE_SPACE_COUNT = "available_bike_count"

        fun start(
                fragment: Fragment, requestCode: Int, tripId: Int, basketData: BasketData,
                ticketReservationData: TicketAndReservationData
        ) {
            val intent = Intent(fragment.context, VellaTiaActivity::class.java)
            // A missing journey counts as 0 reserved spaces.
            val journey = basketData.basketDetails?.journey
            val availableBikeSpaceCount =
                    ticketReservationData.availableBikeSpaces ?: 0
            intent.putExtra("trip_id", tripId)
            intent.putExtra(EXTRA_AVAILABLE_BIKE_SPACE_COUNT, availableBikeSpaceCount)
            intent.putExtra(EXTRA_BIKE_SPACE_COUNT, journey?.getReservedBikeSpaceCount() ?: 0)
            // This may be a null Boolean. getBooleanExtra then falls back to false in onCreate.
            intent.putExtra(IS_RETURN, basketData.basketDetails?.isReturn)
            // The names go through a static field rather than the Intent. onCreate reads them, and
            // onStop clears them when the activity finishes.
            VellaTiaDefaults.pendingItems =
                    JourneyNamesKt.collectNames(JourneySectionCache.currentSections())
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
