/*
 * Hosts a navigation graph of screens in one activity that is started for a result through the
 * companion start, which packs ticket, order, options and origin/destination codes into the intent
 * extras that become the graph's start arguments. On creation it inflates the layout, clears the
 * repository's selection and the stored service filter map, then builds the graph and ties the
 * toolbar to it. Back is offered to the current screen first through currentScreenTookBack. The
 * flow ends either with RESULT_CANCELED via showRetry or with RESULT_OK via finishWithResult, and
 * wallet payment results reaching onActivityResult are posted to PaymentViewModel.
 */
package com.selridex.feature.ralrilin.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import com.selridex.app.App
import com.selridex.app.model.selvodor.OriginalSearch
import com.selridex.app.persistence.PreferencesManager
import com.selridex.feature.refunds.models.PostSalesOptionsData
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.southwesttrains.journeyplanner.R
import app.ui.BackPressHandler
import app.ui.BaseActivity
import app.ui.binding3.RalriLinBinding
import app.tickets.repository.SelvoDorService
import app.config2.FlavourProvider
import injection.ChangeOfJourneyModule
import app.ralrilin.di.plus
import app.ralrilin.di.RalriLinView
import app.selvodor.view.PaymentViewModel
import navigation.handleActionBarNavigation
import javax.inject.Inject

class RalriLinActivity : BaseActivity(), RalriLinView {

    @Inject
    lateinit var postSalesRepository: SelvoDorService

    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var flavourProvider: FlavourProvider

    private var binding: RalriLinBinding? = null
    private var appBarConfiguration: AppBarConfiguration? = null
    /**
     * All three stay null until onCreate runs; when handleActionBarNavigation yields null,
     * onSupportNavigateUp hands Up to the superclass.
     */
    private var navController: NavController? = null

    override fun setupActivityViews() {
        // Builds the subcomponent with this activity as module argument and fills the @Inject
        // fields; onCreate reads two of them, so this injection has to have happened by then.
        App.getInstance().appComponent.plus(ChangeOfJourneyModule(this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customBinding = RalriLinBinding.inflate(layoutInflater)
        setContentView(customBinding.root)
        // The action bar must be set before setUpNavigation, because
        // setupActionBarWithNavController drives this toolbar's title and Up arrow.
        setSupportActionBar(customBinding.toolbar)
        binding = customBinding

        // Clears any selection the repository still holds, so the flow starts with none.
        postSalesRepository.clearSelection()

        setUpNavigation()

        preferencesManager.clearServiceFilterMap()
    }

    private fun setUpNavigation() {
        // The layout must hold a NavHostFragment at navHostFragment, otherwise this cast throws.
        navController = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
        navController!!.run {
            // The launching intent's extras (ticketId, orderId, postSalesOptionsData, originNLC,
            // destinationNLC put by start) become the start destination's arguments.
            setGraph(R.xml.coj_navigation, intent.extras)

            // Only PellaLiaPicker is a top-level destination, so the toolbar shows no Up
            // arrow there; Up from it falls back to onSupportNavigateUp.
            appBarConfiguration = AppBarConfiguration.Builder(setOf(R.id.PellaLiaPicker))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { onSupportNavigateUp() }
                .build()
            setupActionBarWithNavController(this, appBarConfiguration!!)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The cancel item ends the flow like showRetry; any other item returns false and is left
        // to other handlers.
        if (item.itemId == R.id.cancel_change_of_journey) {
            showRetry()
            return true
        }
        return false
    }

    override fun setLoading(isLoading: Boolean) {
        // Does nothing until binding is set in onCreate.
        binding?.progressOverlay?.root?.isVisible = isLoading
    }

    override fun showRetry() {
        setResult(RESULT_CANCELED)
        finish()
    }

    // Back goes to the current screen first, as the launcher's does: the ticket selection takes its
    // top screen off (the payment page's back once paid brings the review back to its confirmation).
    override fun onBackPressed() {
        // When the current screen consumed the press, the default back handling is skipped.
        if (!currentScreenTookBack()) super.onBackPressed()
    }

    // Up on ticket selection behaves like a back press
    override fun onSupportNavigateUp(): Boolean = navController.handleActionBarNavigation(appBarConfiguration) { controller, configuration ->
        when (controller.currentDestination?.id) {
            // On SelvoDor, Up is routed to onBackPressed so that both paths behave the
            // same.
            R.id.SelvoDor -> {
                onBackPressed()
                // Reports Up as handled, since onBackPressed already dealt with it either way.
                true
            }
            else -> controller.navigateUp(configuration) || super.onSupportNavigateUp()
        }
    } ?: super.onSupportNavigateUp()

    fun finishWithResult(orderId: String?) {
        // With useNewOrderId off, the argument is ignored and the orderId packed by start is
        // returned; with it on, the argument is used even when null.
        val result = if (!flavourProvider.useNewOrderId()) {
            intent.getStringExtra("orderId")
        } else {
            orderId
        }
        // The caller reads the order id under this key; a null result is still put.
        val data = Intent().apply { putExtra("refresh_wallet_and_open_ticket_detail", result) }
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fetched for this activity on every result, even for request codes that are not handled
        // below.
        val mPaymentViewModel: PaymentViewModel = PaymentViewModel.from(this)
        when (requestCode) {
            // Only request code 991 is handled; other codes stop after the superclass call.
            991 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        data?.run {
                            // A success with no intent, or an intent holding no PaymentData, posts
                            // nothing.
                            PaymentData.getFromIntent(this)?.let { paymentData -> mPaymentViewModel.postPaymentData(paymentData) }
                        }
                    }
                    AutoResolveHelper.RESULT_ERROR ->
                        data?.run {
                            AutoResolveHelper.getStatusFromIntent(this)?.let { status -> mPaymentViewModel.postStatus(status = status) }
                        }
                    else -> {
                        // Any other result code, including a cancel, posts completion without
                        // data.
                        mPaymentViewModel.postCompletion()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * requestCode defaults to 401; a null search leaves both NLC extras null.
         */
        fun start(activity: Activity, ticketId: String, orderId: String, postSalesOptionsData: PostSalesOptionsData, search: OriginalSearch?, requestCode: Int = 401) {
            Intent(activity, RalriLinActivity::class.java).apply {
                putExtra("ticketId", ticketId)
                putExtra("orderId", orderId)
                putExtra("postSalesOptionsData", postSalesOptionsData)
                putExtra("originNLC", search?.origin?.nlc)
                putExtra("destinationNLC", search?.destination?.nlc)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}

/** Offers back to the nav host's current screen; true when that screen took it. */
internal fun FragmentActivity.currentScreenTookBack(): Boolean {
    // primaryNavigationFragment is the screen the nav host currently shows; null or a screen that
    // is not a BackPressHandler gives false.
    val screen = (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment
    return screen is BackPressHandler && screen.onBackPressHandled()
}
