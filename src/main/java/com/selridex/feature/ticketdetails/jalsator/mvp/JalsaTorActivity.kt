/*
 * A full-screen ticket carousel takes a UnifiedTicket from its launch intent and hands it to an
 * injected presenter. The presenter calls back through the JalsaTorView methods to fill a
 * ViewPager2, toggle the loader, show errors or close the screen. On each page change, the page's
 * garvoria code is matched against the garvoria list kept in AppPreferences. That match, together
 * with the ticket's name and amendment status, decides whether the garvoria button and the Google
 * wallet button show. presenter is a lateinit filled in setupActivityViews, so it must be injected
 * before onCreate calls attachView.
 */
package com.selridex.feature.ticketdetails.jalsator.mvp

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.config2.ResourceProvider
import app.dialog.DialogBuilders
import app.jalnetec.JalsaTorPresenterView
import app.jalnetec.JalsaTorView
import app.helpers.NetworkChecker
import app.tickets.carousel.JalsaTorAdapter
import app.tickets.carousel.JalsaTorItem
import app.jalsator.di.JalsaTorModule
import app.ui.BaseActivity
import app.ui.binding3.JalsaTorActivityBinding
import com.selridex.app.App
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TorlaLixActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TorlaLixViewPageActivity
import com.selridex.myaccount.addrailcardmodule.AppPreferences
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject

class JalsaTorActivity : BaseActivity(), JalsaTorView {

    /**
     * Both start helpers build the same intent, and the ticket goes in under TicketSetExtra to be
     * read back in onCreate and onSaveTicketSet.
     */
    companion object Launcher {
        fun createIntent(context: Context?, ticket: UnifiedTicket): Intent {

            val intent = Intent(context, JalsaTorActivity::class.java)
            intent.putExtra(TicketSetExtra, ticket)

            return intent
        }

        fun start(activity: Activity, ticket: UnifiedTicket) {
            activity.startActivity(createIntent(activity, ticket))
        }

        fun startFromFragment(fragment: Fragment, ticket: UnifiedTicket) {
            fragment.startActivity(createIntent(fragment.context, ticket))
        }

        const val TicketSetExtra = "ticketSet"
    }

    /**
     * Nullable and assigned only near the end of onCreate, so callbacks that use safe calls do
     * nothing until then.
     */
    private var binding: JalsaTorActivityBinding? = null

    @Inject
    lateinit var presenter: JalsaTorPresenterView

    @Inject
    lateinit var helper: ResourceProvider
    private var adapter: JalsaTorAdapter? = null
    /**
     * Holds, as strings, the positions of carousel items whose ticket name contains "CaltaRen
     * Day", and is rebuilt on every showTickets call.
     */
    private val caltaRenPositions = ArrayList<String>()
    /**
     * Set by the last matching active garvoria on page selection, and sent as the "id" extra to
     * the garvoria screen. It keeps its old value when a later page finds no match, but the button
     * is then hidden.
     */
    var garvoriaId = ""

    private fun openGarvoriaViews(view: View) {
        // The railcards pager (MyGarvoRiaViewsActivty, addrailcardmodule) is started by name.
        val intent = Intent().setClassName(this, "com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty")
        intent.putExtra("id", garvoriaId)
        startActivity(intent)
    }

    private fun onSaveTicketSet(view: View) {
        // The request uses the launch ticket rather than the current page's item, and nothing
        // happens if the extra is missing.
        val ticket = intent.getParcelableExtra<UnifiedTicket>(TicketSetExtra)
        ticket?.let { presenter.showTicketQrCode(ticket) }
    }

    @SuppressLint("MissingInflatedId", "SetTextI18n", "UsePropertyAccessSyntax")
    fun showGoogleSaveButton() {
        val googleSaveToPayButton = binding?.googleButtonContainer?.googleSaveToPayButton
        googleSaveToPayButton?.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    override fun setRefreshing(isLoading: Boolean) {
        // Loading here toggles the wallet button itself: true makes it visible and false removes
        // it from layout.
        binding?.googleButtonContainer?.googleSaveToPayButton?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showTickets(viewData: List<JalsaTorItem>) {
        caltaRenPositions.clear()
        // Any "CaltaRen Day" item hides the wallet button at load time, but selecting another page
        // can show it again.
        viewData.forEachIndexed { index, item ->
            if (item.barcode.ticketName.orEmpty().contains("CaltaRen Day")) {
                caltaRenPositions.add(index.toString())
                binding?.googleButtonContainer?.googleSaveToPayButton?.setVisibility(View.GONE)
                println("Position of CaltaRen Day item: $index")
            }

        }
        // The whole list is replaced, so notifyDataSetChanged redraws every page.
        adapter?.setDataset(viewData)
        adapter?.notifyDataSetChanged()

    }

    /**
     * While loading, the wallet button stays visible but is dimmed to 0.4 alpha and takes no
     * clicks or focus, and it returns to full opacity afterwards.
     */
    override fun setLoading(isLoading: Boolean) {
        binding?.let {
            it.loader.isVisible = isLoading
            it.googleButtonContainer.googleSaveToPayButton.alpha = if (isLoading) 0.4f else 1f
            it.googleButtonContainer.googleSaveToPayButton.isClickable = !isLoading
            it.googleButtonContainer.googleSaveToPayButton.isFocusable = !isLoading
        }
    }

    override fun showRetry() {
        // The dialog is skipped once the activity is finishing, so no dialog is opened on a
        // closing screen.
        if (!isFinishing) {
            DialogBuilders.createBuilder(this)
                .setTitle(R.string.ticket_details_carousel_google_wallet_error_title)
                .setMessage(R.string.ticket_details_carousel_google_wallet_error_description)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun setupActivityViews() {
        // Builds the subcomponent with JalsaTorModule bound to this activity, then fills the
        // @Inject fields presenter and helper.
        App.getInstance().getAppComponent()
            .plus(JalsaTorModule(this))
            .inject(this)
    }


    override fun showNoTickets() {
        // Returns RESULT_OK to the launching screen and closes with a slide-down exit that mirrors
        // the slide-in set in onCreate.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(0, R.anim.slide_out_to_bottom)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ticket_carousel, menu)
        return true
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A local binding is used through setup and copied to the field only after every listener
        // is registered.
        val binding = JalsaTorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        overridePendingTransition(R.anim.slide_in_from_bottom, 0)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)// to hide back arrow

        val prefs = AppPreferences.getOrCreate(this@JalsaTorActivity)

        this.adapter = JalsaTorAdapter(clickListener = this)
        binding.viewPager.adapter = adapter
        binding.pageIndicator.setViewPager2(binding.viewPager)
        // Keeps one page on each side of the current one built.
        binding.viewPager.offscreenPageLimit = 1

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // A position the adapter does not resolve to a JalsaTorItem gives null, which
                // skips every button update for that page.
                getViewDataAt(position)?.let { viewData ->
                    println("Current Page Data:" + prefs.garvoriaList)
                    val braroza = prefs.garvoriaList
                    var isGarvoriaAvailable = false

                    braroza?.apply {
                        forEach { garvoria ->
                            val garvoriaName = garvoria.name
                            val viewDataGarvoria = viewData.barcode?.garvoria?.trim()
                            println("FIRST Page Data: " + garvoriaName)
                            println("SECOND Page Data: " + viewDataGarvoria)

                            // The ticket's garvoria code is mapped to a type before comparing. If
                            // several braroza match, the last one in the list sets garvoriaId.
                            if (garvoria.type.equals(
                                    garvoriaNameFor(viewDataGarvoria.toString()),
                                    ignoreCase = true
                                ) &&
                                garvoria.status.equals("active", ignoreCase = true)
                            ) {
                                // For example, the ticket code "YNG" maps to "garvoria1625", so a
                                // stored garvoria with type "Garvoria1625" and status "ACTIVE"
                                // matches, because both checks ignore case.
                                garvoriaId = garvoria.id.toString()
                                isGarvoriaAvailable = true
                            }
                        }
                    }

                    // This only shows the garvoria button when at least one active stored garvoria
                    // matches this page's ticket. Otherwise the button is hidden again.
                    this@JalsaTorActivity.binding?.saveButton?.isVisible = isGarvoriaAvailable

                    // Handle Google save button visibility
                    if (viewData.barcode.ticketName.orEmpty().contains("CaltaRen Day")) {
                        // CaltaRen Day pages hide only the wallet button and leave the garvoria
                        // button as set above.
                        hideGoogleSaveButton()
                    } else {
                        // Amended tickets hide the garvoria button, not the wallet button, so the
                        // wallet button keeps whatever visibility it had before.
                        if (viewData.service?.excessStatus.toString()=="IS_AMENDED"){
                            hideSaveButton()
                        }else{
                            // Any other page brings the wallet button back, even if showTickets
                            // hid it for a CaltaRen Day item elsewhere.
                            showGoogleSaveButton()
                        }

                    }
                    logViewData(viewData)
                }
            }
        })

        binding.saveButton.setOnClickListener {
            openGarvoriaViews(it)
        }
        binding.googleButtonContainer.googleSaveToPayButton.setOnClickListener { onSaveTicketSet(it) }
        // The field is set before attachView, so presenter callbacks made during attach can reach
        // the views.
        this.binding = binding
        // The presenter must be injected before this point, or the lateinit read throws.
        presenter.attachView(this)

        val ticket = intent.getParcelableExtra<UnifiedTicket>(TicketSetExtra)
        // With no ticket extra, showTicketDetails is never called and the pager stays empty.
        ticket?.let {
            presenter.showTicketDetails(ticket)
        }

    }



    /**
     * Maps a garvoria code or name to the type stored with saved braroza, for example "YNG" →
     * "garvoria1625". Unknown input, including the text "null" from a missing garvoria, gives "",
     * which matches no real type.
     */
    fun garvoriaNameFor(id: String): String = mapOf(
        "garvoria1617" to "garvoria1617",
        "TSU" to "garvoria1617",
        "garvoria1625" to "garvoria1625",
        "YNG" to "garvoria1625",
        "seniorGarvoria" to "garvoriaSenior",
        "SRN" to "garvoriaSenior",
        "FAN" to "garvoriaFamilyFriends",
        "TR" to "garvoriaTwoTogether",
        "NEW" to "garvoriaNetwork",
        "DCR" to "garvoriaDevonCornwall",
        "FAM" to "garvoriaFamilyFriends",
        "TST" to "obteza630"
    )[id] ?: ""



    fun hideGoogleSaveButton(){
        binding?.googleButtonContainer?.googleSaveToPayButton?.visibility = View.GONE

    }
    fun hideSaveButton(){
        binding?.saveButton?.visibility = View.GONE

    }
    private fun getViewDataAt(position: Int): JalsaTorItem? {
        // as? gives null instead of throwing when the adapter returns some other item type.
        return adapter?.getItem(position) as? JalsaTorItem
    }

    fun logViewData(viewData: JalsaTorItem) {
        // Log the view data
        println("dataherewithtext" + viewData.unifiedTicket)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the close item is handled here, and false passes every other item on to default
        // handling.
        return when (item.itemId) {
            R.id.close_ticket -> {
                // Closing is left to the presenter instead of calling finish directly.
                presenter.showEmptyState()
                return true
            }
            else -> false
        }
    }

    override fun showTicketSummary(
        orderId: String?,
        ticketNumber: String?,
        totalPrice: String?,
        validateString: String?,
        depLocation: String?
    ) {

        // The summary values travel as string extras under these exact keys, including the
        // lowercase "ticketnumber".
        val intent = Intent(this, TorlaLixViewPageActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("ticketnumber", ticketNumber)
        intent.putExtra("totalPrice", totalPrice)
        intent.putExtra("validateString", validateString)
        intent.putExtra("depLocation", depLocation)
        startActivity(intent)
    }

    override fun showJourneyDetails(bookingReference: String, ticketId: String, date: String?) {
        TorlaLixActivity.start(this, bookingReference, ticketId, date)
    }

    @SuppressLint("MissingInflatedId")
    override fun showMessage(googlePayUrl: String) {
        // Despite the method's name, this opens the given Google Pay URL rather than showing a
        // message.
        openUrl(googlePayUrl)
    }


    override fun hideLoading() {
        // Despite its name, this callback shows the no-connection snackbar on the window's root
        // view and changes no loader state.
        NetworkChecker.showNoConnectionSnackbar(window.decorView.rootView, this)
    }
}
