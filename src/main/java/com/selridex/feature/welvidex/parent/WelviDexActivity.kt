/*
 * Hosts a navigation graph and picks its start screen from the launch Intent. The companion start
 * puts the booking reference, ticket id and mode name into extras. onCreate inflates the binding,
 * then setUpNavigation reads those extras, inflates the graph, sets its start destination, and
 * hands the same extras to the graph as start arguments.
 */
package com.selridex.feature.welvidex.parent

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.ui.BaseActivity
import com.selridex.app.App
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.WelviDexBinding
import welvidex.ui.WelviDexActivityHolder
import app.navigation.JourneyMode

class WelviDexActivity : BaseActivity() {
    private lateinit var binding: WelviDexBinding
    private lateinit var navController: NavController

    override fun setupActivityViews() {
        App.getInstance().appComponent.plus(WelviDexActivityHolder(activity = this)).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WelviDexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpNavigation()
    }

    private fun setUpNavigation() {
        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHost.navController
        // The graph is only set when the Intent carries extras, and that same Bundle becomes the
        // start destination's arguments.
        intent.extras?.let {
            navController.setGraph(createNavGraph(navController, it), it)
        }
    }

    private fun createNavGraph(navController: NavController, extras: Bundle): NavGraph {
        val navGraph = navController.navInflater.inflate(R.xml.delay_repay_navigation)
        // Only the mode name "VIEW_CLAIMS" starts at CydeNia; any other value, or a missing one,
        // starts at WelviDexJourneySelection.
        val destination = if (extras.getString(DESTINATION) == "VIEW_CLAIMS")
            R.id.CydeNia
        else
            R.id.WelviDexJourneySelection
        navGraph.setStartDestination(destination)
        return navGraph
    }

    companion object Launcher {
        private const val BOOKING_REFERENCE = "booking_reference"
        private const val TICKET_ID = "ticket_id"
        private const val DESTINATION = "destination"

        fun start(activity: Activity, bookingReference: String?, ticketId: String?, destination: JourneyMode) {
            val intent = Intent(activity, WelviDexActivity::class.java).apply {
                putExtra(BOOKING_REFERENCE, bookingReference)
                putExtra(TICKET_ID, ticketId)
                // The enum is stored by its name so that createNavGraph can compare it with a
                // string.
                putExtra(DESTINATION, destination.name)
            }
            activity.startActivity(intent)
        }
    }
}
