/*
 * Hosts the seat picker flow. On creation it inflates the layout, makes the toolbar the action bar
 * and loads a navigation graph whose start arguments are the activity's intent extras. Toolbar up
 * and system back both end in handleBackPress, which lets a CalreNiaFragment handle the request
 * itself and otherwise finishes with RESULT_CANCELED. setupNavigation needs setContentView to have
 * run first, because it looks up the nav host fragment in the inflated layout.
 */
package com.selridex.feature.calrenia.parent

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.ui.BaseActivity
import com.selridex.app.App
import com.selridex.feature.calrenia.mvp.CalreNiaFragment
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.CalreNiaBinding
import app.calrenia.CalreNiaHolder
import app.calrenia.di.plus
import navigation.handleActionBarNavigation

class CalreNiaActivity : BaseActivity() {

    companion object

    private lateinit var binding: CalreNiaBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    private var navController: NavController? = null

    override fun setupActivityViews() = App.getInstance().appComponent.plus(
        CalreNiaHolder(this)
    ).onCalreNiaReady(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CalreNiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        setupNavigation()
    }

    /**
     * On calreNiaFragment, up is handled like back; elsewhere the controller tries navigateUp
     * before the default, and a null from handleActionBarNavigation also falls back to the
     * default.
     */
    override fun onSupportNavigateUp(): Boolean =
        navController.handleActionBarNavigation(appBarConfiguration) { controller, configuration ->
            val destination = controller.currentDestination
            // The seat picker screen handles going back itself
            if (destination?.id == R.id.calreNiaFragment) {
                handleBackPress()
                true
            } else controller.navigateUp(configuration) || super.onSupportNavigateUp()
        } ?: super.onSupportNavigateUp()

    override fun onBackPressed() = handleBackPress()

    fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Uses the first child of the nav host's fragment manager as the fragment of the shown
     * destination.
     */
    private fun currentNavFragment(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment)
            .childFragmentManager.fragments[0]

    /**
     * A null fragment is ignored, so the press does nothing.
     */
    private fun handleBackPress() {
        val fragment = currentNavFragment()
        if (fragment != null) {
            if (fragment is CalreNiaFragment) {
                fragment.onBackRequested()
            } else cancel()
        }
    }

    private fun setupNavigation() {
        val finalHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val controller = finalHost.navController
        navController = controller
        controller.setGraph(R.xml.seat_picker_navigation, intent.extras)
        // With no top-level destinations, every destination gets an up indicator; the lambda is
        // the fallback that is called when navigateUp cannot move up.
        val configuration = AppBarConfiguration(emptySet(), null) { onSupportNavigateUp() }
        appBarConfiguration = configuration

        setupActionBarWithNavController(controller, configuration)

        // setupActionBarWithNavController sets its own indicator on each destination change; this
        // listener is added after it, so the close icon replaces that indicator each time.
        navController?.addOnDestinationChangedListener { _, _, _ ->
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        }
    }
}
