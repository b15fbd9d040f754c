/*
 * Shows one demo page set up by resource ids passed in Intent extras, and reports to the caller
 * through an activity result. The companion start helpers write the "demo_*" keys that
 * readIntentExtras reads back in onCreate. onCreate then inflates either a custom layout or
 * DemoPageBinding and hands the root view and ids to mPresentation. showLoading and hideLoading
 * both first record a per-demo flag in mPreferencesManager, chosen from the logo and title ids.
 * showLoading then finishes with RESULT_OK, and hideLoading goes back with RESULT_CANCELED,
 * carrying position and previous_position so the caller can tell which page returned.
 */
package com.selridex.demopage.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.selridex.app.App
import com.selridex.app.persistence.PreferencesManager
import com.southwesttrains.journeyplanner.R
import demopage.di.DemoPageView
import app.ui.binding3.DemoPageBinding
import app.searchlocations.di.DemoPageModule
import javax.inject.Inject
import app.log.Logger2 as Logger
import app.ticket.TicketCardView
import app.ui.BaseActivity

class DemoPageActivity : BaseActivity(), DemoPageView {

    /**
     * lateinit, so it must be injected before onCreate reaches onViewCreated and showTicket.
     */
    @Inject
    lateinit var mPresentation: TicketCardView

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Stays 0 when the "demo_*" extra is absent, because Bundle.getInt returns 0 for a missing
     * key.
     */
    private var logoResId = 0
    private var titleResId = 0
    private var subtitleResId = 0
    private var mainTextResId = 0
    private var buttonTextResId = 0
    /**
     * 0 means no previous_position was supplied, and showLoading then returns the launch intent as
     * its result.
     */
    private var previousPosition = 0
    private var showToolbar = false
    /**
     * -1 selects the default DemoPageBinding layout, and any other value is inflated directly with
     * setContentView.
     */
    private var layoutResId = -1

    /**
     * Assigned only when layoutResId is -1; with a custom layout onCreate takes the root view
     * from the content view instead.
     */
    private lateinit var binding: DemoPageBinding

    override fun setupActivityViews() {
        App.getInstance().getAppComponent().addModule(DemoPageModule(this)).inject(this)
    }

    override fun showLoading() {
        applyDemoStatus()
        // With a previous position, a fresh result carries only the two positions. Without one,
        // the launch intent itself is returned, so every demo extra goes back to the caller
        // unchanged.
        if (previousPosition != 0) {
            val intent = Intent()
            intent.putExtra("position", getPosition())
            intent.putExtra("previous_position", previousPosition)
            setResult(Activity.RESULT_OK, intent)
        } else {
            setResult(Activity.RESULT_OK, getIntent())
        }
        finish()
    }

    override fun hideLoading() {
        applyDemoStatus()
        // Routing through onBackPressed means this path still stores the flag but ends with
        // RESULT_CANCELED.
        onBackPressed()
    }

    /**
     * Picks the flag mainly by logo drawable. The seat_reservation logo serves two demos, told
     * apart by title. Any other logo, including 0 when none was passed, falls through to title
     * checks, and an unmatched title stores nothing. Example: logo travel_card_demo sets the
     * travel card flag whatever the title is.
     */
    private fun applyDemoStatus() {
        when (logoResId) {
            R.drawable.ticket_delivery_demo -> {
                mPreferencesManager.setElviRiaDemoStatus(true)
            }
            R.drawable.ticket_delivery_demo_itso -> {
                mPreferencesManager.setITSOElviRiaDemoStatus(true)
            }
            R.drawable.seat_reservation_demo -> {
                if (titleResId == R.string.single_selection_demo_title) {
                    mPreferencesManager.setSingleSelectionFaresDemoViewStatus(true)
                } else {
                    mPreferencesManager.setSeatSelectedDemoViewStatus(true)
                }
            }
            R.drawable.plus_bus_demo -> {
                mPreferencesManager.setCaltaRenDemoViewStatus(true)
            }
            R.drawable.travel_card_demo -> {
                mPreferencesManager.setTravelCardDemoViewStatus(true)
            }
            R.drawable.bike_space_demo -> {
                mPreferencesManager.setBikeSpaceDemoViewStatus(true)
            }
            else -> {
                if (titleResId == R.string.google_pay_demo_title) {
                    mPreferencesManager.setWalletDemoStatus(true)
                } else if (titleResId == R.string.load_ticket_onto_itso_smartcard_demo_title) {
                    mPreferencesManager.setLoadTicketOntoITSOSmartcardDemoStatus(true)
                }
            }
        }
    }

    override fun onBackPressed() {
        // Unlike showLoading, both positions are always put, even when previousPosition is 0.
        val intent = Intent()
        intent.putExtra("position", getPosition())
        intent.putExtra("previous_position", previousPosition)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * If the intent has no extras, the fields keep their initial values, so buttonTextResId stays
     * 0 here rather than the -1 default used for a missing key.
     */
    private fun readIntentExtras() {
        intent?.extras?.let {
            logoResId = it.getInt("demo_logo")
            titleResId = it.getInt("demo_title")
            subtitleResId = it.getInt("demo_subtitle")
            mainTextResId = it.getInt("demo_main_text")
            buttonTextResId = it.getInt("demo_button_text", -1)
            showToolbar = it.getBoolean("demo_show_toolbar", false)
            layoutResId = it.getInt("demo_layout_resource_id", -1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the layout choice below, because layoutResId decides which branch
        // inflates the view.
        readIntentExtras()
        val rootView: View
        if (layoutResId != -1) {
            setContentView(layoutResId)
            // A custom layout has no binding, so the inflated root is taken as the first child of
            // the android.R.id.content container.
            rootView = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        } else {
            binding = DemoPageBinding.inflate(layoutInflater)
            setContentView(binding.root)
            rootView = binding.root
        }

        val bundle = intent.extras
        if (bundle != null) {
            // Each position is copied only when its key exists, so an absent "position" leaves the
            // base activity's value untouched.
            if (bundle.containsKey("position")) {
                setPosition(bundle.getInt("position"))
            }
            if (bundle.containsKey("previous_position")) {
                previousPosition = bundle.getInt("previous_position")
            }
        } else {
            Logger.verbose("Bundle was empty")
        }
        // onViewCreated gets the root view before showTicket receives the ids. buttonTextResId
        // arrives as -1 when the caller gave no button text.
        mPresentation.onViewCreated(rootView, savedInstanceState)
        mPresentation.showTicket(
            logoResId,
            titleResId,
            subtitleResId,
            mainTextResId,
            buttonTextResId,
            showToolbar)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presentation release its work after the activity's own teardown.
        mPresentation.onDestroy()
    }

    companion object {

        /**
         * The four required ids are always written. Optional values are written only when
         * non-null, so readIntentExtras falls back to its defaults for the rest.
         */
        private fun putDemoExtras(
            intent: Intent,
            @DrawableRes logoResId: Int,
            @StringRes titleResId: Int,
            @StringRes subtitleResId: Int,
            @StringRes mainTextResId: Int,
            @StringRes buttonTextResId: Int? = null,
            showToolbar: Boolean? = null,
            tripId: Int? = null,
            layoutResId: Int? = null,
        ) {
            intent.putExtra("demo_logo", logoResId)
            intent.putExtra("demo_title", titleResId)
            intent.putExtra("demo_subtitle", subtitleResId)
            intent.putExtra("demo_main_text", mainTextResId)
            tripId?.let { intent.putExtra("trip_id", it) }
            buttonTextResId?.let { intent.putExtra("demo_button_text", it) }
            showToolbar?.let { intent.putExtra("demo_show_toolbar", it) }
            layoutResId?.let { intent.putExtra("demo_layout_resource_id", it) }
        }

        /**
         * Passes no button text, previous position or layout, so the page uses DemoPageBinding and
         * showLoading returns the launch intent.
         */
        fun start(
            activity: AppCompatActivity,
            position: Int,
            @DrawableRes logoResId: Int,
            @StringRes titleResId: Int,
            @StringRes subtitleResId: Int,
            @StringRes mainTextResId: Int,
            requestCode: Int,
            showToolbar: Boolean?,
        ) {
            val intent = Intent(activity, DemoPageActivity::class.java)
            intent.putExtra("position", position)
            putDemoExtras(
                intent,
                logoResId,
                titleResId,
                subtitleResId,
                mainTextResId,
                null,
                showToolbar
            )
            activity.startActivityForResult(intent, requestCode)
        }

        fun startForFragment(
            fragment: Fragment,
            position: Int,
            @DrawableRes logoResId: Int,
            @StringRes titleResId: Int,
            @StringRes subtitleResId: Int,
            @StringRes mainTextResId: Int,
            requestCode: Int,
            @StringRes buttonTextResId: Int? = null,
            showToolbar: Boolean? = null,
            previousPosition: Int? = null,
            tripId: Int? = null,
            layoutResId: Int? = null,
        ) {
            // Uses the fragment's context and launches through the fragment, so the result is
            // delivered to that fragment under requestCode.
            val intent = Intent(fragment.context, DemoPageActivity::class.java)
            intent.putExtra("position", position)

            previousPosition?.let { intent.putExtra("previous_position", it) }

            putDemoExtras(
                intent,
                logoResId,
                titleResId,
                subtitleResId,
                mainTextResId,
                buttonTextResId,
                showToolbar,
                tripId,
                layoutResId
            )

            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
