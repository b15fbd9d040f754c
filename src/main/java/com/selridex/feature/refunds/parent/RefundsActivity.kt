/*
 * Hosts the refund flow as a navigation host and reports back to the screen that opened it through
 * an activity result. onCreate resets the injected repository and copies the launch extras into
 * the shared refundModel. It then builds the navigation graph, whose start destination depends on
 * those extras and on refundModel, so the model must be filled first. The child screens reach this
 * activity's presenter and refundModel. closeAndCancel and navigateUp end the flow with
 * RESULT_CANCELED or RESULT_OK respectively.
 */
package com.selridex.feature.refunds.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.BaseActivity
import com.selridex.app.App
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.RefundsBinding
import app.config2.FlavourProvider
import javax.inject.Inject
import app.tickets.repository.SelvoDorService
import app.refunds.RefundState
import app.refunds2.RefundsActivityHolder

class RefundsActivity : BaseActivity(), RefundParentView {

    @Inject
    lateinit var flavourProvider: FlavourProvider

    @Inject
    lateinit var postSalesRepository: SelvoDorService

    private var binding: RefundsBinding? = null
    /**
     * Shared refund state: onCreate fills it from the extras and createNavGraph reads it to pick
     * the first screen.
     */
    val refundModel:RefundState = RefundState()
    /**
     * Built with this activity as its view; RefundConfirmationFragment passes this instance into
     * its own component.
     */
    val presenter = RefundsActivityHolder(this)
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var navController: NavController

    companion object {

        /**
         * Only non-null ids become extras, and isReturning is always false. For example, (true,
         * null, 5, "ABC") puts isRefundable, tripId and bookingReference but no ticketId.
         */
        fun start(
            activity: Activity,
            isRefundable: Boolean,
            ticketId: String?,
            tripId: Int?,
            bookingReference: String?
        ) {
            val intent = Intent(activity, RefundsActivity::class.java).apply {
                putExtra("isRefundable", isRefundable)
                if (ticketId != null) {
                    putExtra("ticketId", ticketId)
                }
                if (bookingReference != null) {
                    putExtra("bookingReference", bookingReference)
                }
                if (tripId != null) {
                    putExtra("tripId", tripId)
                }
                putExtra("isReturning", false)
            }

            // The caller receives the outcome under request code 402.
            activity.startActivityForResult(intent, 402)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RefundsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        this.binding = binding
        // Clears earlier repository state before this flow loads a new ticket into it.
        postSalesRepository.reset()

        intent.extras?.apply {
            // In ticket-based flavours the ticketId extra is stored as bookingRef.
            if (flavourProvider.isTicketBasedRefund()) {
                refundModel.bookingRef = getString("ticketId")
            }

            // The ticket is loaded only when both the booking reference and the trip id were
            // passed; start omits each one that is null.
            if (containsKey("bookingReference") && containsKey("tripId")) {
                refundModel.sessionRef = getString("bookingReference")
                postSalesRepository.updateTicket(
                    refundModel,
                    getString("bookingReference")!!,
                    getInt("tripId")
                )
            }
        }
        // Runs after refundModel is filled because createNavGraph chooses the start screen from
        // it.
        setupNavigation()
    }

    override fun setupActivityViews() {
        // Fills the @Inject fields. onCreate uses flavourProvider and postSalesRepository, so this
        // must run before it reaches them.
        App.getInstance().appComponent.refundsComponent(presenter).inject(this)
    }

    override fun closeAndCancel(closeActivity: Boolean) {
        Intent().apply {
            putExtra("close_activity", closeActivity)
            // close_activity lets the caller tell a full close apart from a plain cancel.
            setResult(RESULT_CANCELED, this)
        }
        finish()
    }

    override fun setProgressVisible(visible: Boolean) {
        binding?.let {
            it.progressOverlay.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun navigateUp() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onSupportNavigateUp() : Boolean {
        // navigateUp returns false on a top-level destination or at the graph start, and the
        // activity then finishes.
        if (!navController.navigateUp(appBarConfiguration)) {
            finish()
        }
        return true
    }

    private fun getCurrentFragment() : Fragment {
        // Takes the first child of the nav host as the visible destination.
        return (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.fragments.get(0)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.cancel_refund) {
            val currentFragment = getCurrentFragment()
            // In ticket-based flavours the summary screen handles cancel itself, and every other
            // case closes the flow.
            if( currentFragment is RefundSummaryFragment && flavourProvider.isTicketBasedRefund()) {

                currentFragment.onBackClicked()
            }
            else {
                closeAndCancel(false)
            }
            return true
        }

        return false
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        intent.extras?.apply {
            // The launch extras are also passed as the start destination's arguments.
            navController.setGraph(createNavGraph(navController, this), this)
        }
        // These two destinations are top-level, so the action bar shows no up arrow on them. The
        // fallback listener returns false, so there is no extra up handling.
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.RefundUnavailable,
            R.id.RefundConfirmation
        ).setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        )
    }

    private fun createNavGraph(navController: NavController, extras: Bundle): NavGraph {
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.xml.refunds_navigation)
        // Checked in order, and the first match wins. isRefundable false, or missing because
        // getBoolean defaults to false, always gives RefundUnavailable. Refundable and season
        // gives RefundSeasonOptions. Refundable, not season, and either ticket-based or a single
        // selected ticket gives RefundOptions. Otherwise the graph starts at RefundSelvoDor.
        graph.setStartDestination(when {
            !extras.getBoolean("isRefundable") -> R.id.RefundUnavailable
            refundModel.isSeason() -> R.id.RefundSeasonOptions
            flavourProvider.isTicketBasedRefund() || refundModel.hasSingleSelectedTicket() -> R.id.RefundOptions
            else -> R.id.RefundSelvoDor
        })
        return graph
    }

    override fun setTitle(titleId: Int) {
        // Resolves the resource to text so the action bar title is set from a string.
        title = getString(titleId)
    }

}
