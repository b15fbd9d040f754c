package com.selridex.feature.upgrade.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import app.ralrilin.di.RalriLinView
import com.selridex.feature.ralrilin.parent.currentScreenTookBack
import app.ui.BaseActivity
import app.ui.binding3.UpgradeBinding
import com.selridex.app.App
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.upgrade.UpgradeableFare
import com.selridex.app.provider.model.FareClassType
import com.southwesttrains.journeyplanner.R

/**
 * Hosts the upgrade navigation graph (the upgrade options, then the order) for one ticket, as
 * RalriLinActivity hosts the change of journey, and reports back through setResult:
 * RESULT_CANCELED when left, RESULT_OK with the order id when finished.
 */
class UpgradeParentActivity : BaseActivity(), RalriLinView {

    private var binding: UpgradeBinding? = null

    override fun setupActivityViews() {
        App.getInstance().appComponent.injectBaseScreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val customBinding = UpgradeBinding.inflate(layoutInflater)
        setContentView(customBinding.root)
        setSupportActionBar(customBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding = customBinding
        // The launch extras (fare class, ticket type, the legs' upgrade fares and services) become
        // the upgrade screen's arguments.
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController
            .setGraph(R.xml.upgrade_navigation, intent.extras)
    }

    // Back goes to the current screen first, as the change of journey's does: the ticket selection takes
    // its top screen off (the payment page's back once paid brings the review back to its confirmation).
    override fun onBackPressed() {
        if (!currentScreenTookBack()) super.onBackPressed()
    }

    override fun onSupportNavigateUp(): Boolean {
        showRetry()
        return true
    }

    override fun setLoading(isLoading: Boolean) {
        binding?.progressOverlay?.root?.isVisible = isLoading
    }

    override fun showRetry() {
        setResult(RESULT_CANCELED)
        finish()
    }

    fun finishWithResult(orderId: String?) {
        setResult(RESULT_OK, Intent().putExtra("refresh_wallet_and_open_ticket_detail", orderId ?: intent.getStringExtra("ticketId")))
        finish()
    }

    companion object {
        const val REQUEST_CODE = 402

        fun start(
            activity: Activity, fareClassType: FareClassType?, ticketId: String?, ticketType: TicketType?,
            outwardFare: UpgradeableFare?, returnFare: UpgradeableFare?,
            outwardService: TicketService?, returnService: TicketService?,
        ) {
            Intent(activity, UpgradeParentActivity::class.java).apply {
                // A missing class or type is left out, so the screen takes its default (the
                // arguments refuse a null one).
                fareClassType?.let { putExtra("fareClassType", it) }
                ticketType?.let { putExtra("ticketType", it) }
                putExtra("ticketId", ticketId)
                putExtra("outwardUpgradeableFare", outwardFare)
                putExtra("returnUpgradeableFare", returnFare)
                putExtra("outwardService", outwardService)
                putExtra("returnService", returnService)
                activity.startActivityForResult(this, REQUEST_CODE)
            }
        }
    }
}
