/*
 * Drives the rail ticket search form as the view half of a presenter pair: setupFragmentViews
 * injects the presenter, onViewCreated attaches this fragment and hands it any restored search
 * state, and from then on each tap, switch change, picker choice or child-activity result is
 * forwarded to the presenter, which answers through the overridden view methods. The five ticket
 * type buttons act as a radio group whose choice is kept in ticketType and pushed to the
 * presenter. showTicketOptions then swaps the visible containers for that type, with layout
 * transitions dropped across big swaps and re-added afterwards. Form state survives recreation
 * through saveSearchState and restoreSearchState, which share one set of Bundle keys. Station,
 * garvoria, season type and promo code screens return through onActivityResult, keyed by the
 * companion request codes.
 */
package app.ticketsearch

import android.animation.LayoutTransition
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseFragment
import app.ui.LocationSearchActivity
import com.selridex.app.App
import com.selridex.app.SeasonTicketType
import com.selridex.app.model.TicketType
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.braroza.Garvoria
import app.ui.binding3.FragmentTicketSearchBinding
import com.selridex.main.controller.BottomBarBaseActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller.PromotionCodeActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.controller.BrarozaActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp.SeasonTypesActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui.PassengerSteppers
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.myaccount.MyAccountContainerActivity
import com.southwesttrains.journeyplanner.R
import app.config2.RemoteConfigProvider
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.datepicker.DatePickerDialogLauncher
import datetime.DateTimeUtils
import app.tickets.di.RailTicketsModule
import app.dialog.DialogBuilders
import app.dialog.showDialog
import app.constraint.AnalyticsHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.log.Logger2
import app.wallet.pager.TitleProvider
import app.ticket.view.InflatingContainerView
import app.ticket.view.PresenterAttachable
import app.recentsearch.RecentSearchAdapter
import app.recentsearch.RecentSearchItem
import app.britebex.SelvoDorListener
import app.timepicker.TimePickerDialog
import app.selectservice.SelectViaAvoidData
import app.selectservice.ViaAvoidType
import app.util2.viewBinding

/**
 * Also registers itself as the OnCheckedChangeListener of the three season checkboxes, so
 * onCheckedChanged only has to tell those checkboxes apart by view id.
 */
class TicketSearchFragment : BaseFragment(), TicketSearchResultsView, TitleProvider, CompoundButton.OnCheckedChangeListener, TicketSearchContract {

    /**
     * Set by setupFragmentViews. Any use before injection throws, which is why onHiddenChanged
     * checks isInitialized first.
     */
    @Inject
    lateinit var presenter: TicketSearchFormView

    /**
     * Read only in setupSeasonTicketTypes, for the list of season ticket types to offer.
     */
    @Inject
    lateinit var resources: ResourceProvider

    /**
     * Receives the chosen journey and result in showEvvaRo. The local val of the same name in
     * showNoConnection hides this field inside that method.
     */
    @Inject
    lateinit var parentController: SelvoDorListener

    /**
     * Given to the horizontal recent-searches list in onViewCreated and refilled by
     * showBrarozaView.
     */
    @Inject
    lateinit var recentTicketSearchesAdapter: RecentSearchAdapter

    /**
     * Its flavour check hides the standard promo container and the season type checkboxes, and
     * gates the second promo container in setPassengerOptions.
     */
    @Inject
    lateinit var flavourProvider: FlavourProvider

    /**
     * Consulted only by checkUnconfirmedTimetables, together with the configManager flag.
     */
    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    /**
     * onCreateView inflates the layout itself and returns only the root; every other method
     * reaches views through this property.
     */
    private val binding by viewBinding(FragmentTicketSearchBinding::bind)

    /**
     * Holds the type selected last, so that onTicketTypeChanged can compare old and new types. It
     * starts as SINGLE, so a first move to SEASON or FLEXI counts as crossing groups.
     */
    private var ticketType = TicketType.SINGLE

    /**
     * Set in onViewCreated to an InflatingContainerView that wraps brarozaList and has this
     * fragment as its presenter.
     */
    private var suggestionsHelper: PresenterAttachable? = null

    /**
     * Loaded in onCreateView and played by showRetry. Calling showRetry before onCreateView would
     * throw, because the property is lateinit.
     */
    private lateinit var expiryDateAnimation: Animation

    /**
     * Uses the application instance's string lookup, not the fragment's own.
     */
    override fun getTitle(): CharSequence {
        return App.getInstance().getString(R.string.title_buy_train_tickets)
    }

    /**
     * Builds a RailTicketsModule around this fragment and injects through the subcomponent
     * returned by appComponent.plus. This must happen before onViewCreated, which calls the
     * presenter at once.
     */
    override fun setupFragmentViews() {
        val appComponent = App.getInstance().appComponent
        val rootModule = RailTicketsModule(this)
        appComponent.plus(rootModule).inject(this)
    }

    /**
     * Handles the button in two passes: setTicketTypeButtons checks only the given button, then
     * the checked state is read back in a fixed order. For example, with SINGLE current and the
     * season button passed in, only season stays checked, so selectedType is SEASON.
     * onTicketTypeChanged(SINGLE, SEASON) then drops the transitions, ticketType becomes SEASON
     * and the presenter is told.
     */
    private fun selectTicketTypeFromButton(view: View) {
        val buttonsBinding = binding.ticketTypeButtons

        setTicketTypeButtons(view)

        // If the view passed in is none of the five buttons, all end up unchecked and the fallback
        // picks SINGLE.
        val selectedType = when {
            buttonsBinding.ticketTypeButtonSingle.isChecked -> TicketType.SINGLE
            buttonsBinding.ticketTypeButtonReturn.isChecked -> TicketType.RETURN
            buttonsBinding.ticketTypeButtonOpenReturn.isChecked -> TicketType.OPEN_RETURN
            buttonsBinding.ticketTypeButtonSeason.isChecked -> TicketType.SEASON
            buttonsBinding.ticketTypeButtonFlexi.isChecked -> TicketType.FLEXI
            else -> TicketType.SINGLE
        }

        Logger2.verbose(selectedType.name)
        // This must run before the assignment below, because it needs the previous type still held
        // in ticketType.
        onTicketTypeChanged(ticketType, selectedType)
        ticketType = selectedType
        presenter.setTicketType(selectedType)
    }

    /**
     * Works like a radio group by comparing object identity: a button is checked only if it is the
     * passed view. A view outside the group leaves all five unchecked.
     */
    private fun setTicketTypeButtons(selectedButton: View) {
        with(binding.ticketTypeButtons) {
            ticketTypeButtonSingle.isChecked = ticketTypeButtonSingle == selectedButton
            ticketTypeButtonReturn.isChecked = ticketTypeButtonReturn == selectedButton
            ticketTypeButtonOpenReturn.isChecked = ticketTypeButtonOpenReturn == selectedButton
            ticketTypeButtonSeason.isChecked = ticketTypeButtonSeason == selectedButton
            ticketTypeButtonFlexi.isChecked = ticketTypeButtonFlexi == selectedButton
        }
    }

    /**
     * Returns null when there is no saved Bundle. Otherwise it reads the same keys that
     * saveSearchState writes. Missing booleans come back as false and missing ints as 0, never
     * null, while missing objects and strings stay null. An unknown stored type name makes
     * TicketType.valueOf throw.
     */
    @Suppress("DEPRECATION")
    private fun restoreSearchState(savedInstanceState: Bundle?): TicketSearchState? {
        // The inner return exits restoreSearchState directly with the built state.
        return savedInstanceState?.let {
            return TicketSearchState(
                    viaAvoidData = savedInstanceState.getParcelable<SelectViaAvoidData>("ticket_via_avoid_data"),
                    selectedTicketType = savedInstanceState.getString("ticket_ticket_type")?.let { TicketType.valueOf(it) },
                    outwardTime = savedInstanceState.getSerializable("ticket_outbound_time") as Calendar?,
                    outwardLeaveAt = savedInstanceState.getBoolean("ticket_outbound_leave_by"),
                    returnTime = savedInstanceState.getSerializable("ticket_return_time") as Calendar?,
                    returnLeaveAt = savedInstanceState.getBoolean("ticket_return_leave_by"),
                    adultCount = savedInstanceState.getInt("ticket_adults"),
                    childCount = savedInstanceState.getInt("ticket_children"),
                    garvoriaList = savedInstanceState.getParcelableArrayList<Garvoria>("ticket_braroza"),
                    promoCode = savedInstanceState.getString("ticket_promo_code")
            ).also {
                // Empties the Bundle after reading it, so anything reading the same Bundle later
                // in this pass finds no search keys.
                savedInstanceState.clear()
            }
        }
    }

    /**
     * Writes only the fields that are non-null. For example, a null adultCount leaves
     * "ticket_adults" absent, and restoreSearchState then reads it back as 0 rather than null.
     */
    private fun saveSearchState(outState: Bundle, searchState: TicketSearchState) {
        searchState.viaAvoidData?.let { outState.putParcelable("ticket_via_avoid_data", it) }
        // Stores the text from toString. restoreSearchState parses it with valueOf, so the round
        // trip only works while toString gives the constant's name.
        searchState.selectedTicketType?.let { outState.putString("ticket_ticket_type", it.toString()) }
        searchState.outwardTime?.let { outState.putSerializable("ticket_outbound_time", it) }
        searchState.outwardLeaveAt?.let { outState.putBoolean("ticket_outbound_leave_by", it) }
        searchState.returnTime?.let { outState.putSerializable("ticket_return_time", it) }
        searchState.returnLeaveAt?.let { outState.putBoolean("ticket_return_leave_by", it) }
        searchState.adultCount?.let { outState.putInt("ticket_adults", it) }
        searchState.childCount?.let { outState.putInt("ticket_children", it) }
        searchState.garvoriaList?.let { outState.putParcelableArrayList("ticket_braroza", it) }
        searchState.promoCode?.let { outState.putString("ticket_promo_code", it) }
    }

    /**
     * Each recognised entry in the resource array makes its checkbox both checked and visible.
     * Absent entries are hidden and unchecked, and unknown strings are ignored. On the first call
     * the listeners are attached after the checked states are set. On later calls the earlier
     * listener is still attached, so a change of checked state here reaches onCheckedChanged.
     */
    private fun setupSeasonTicketTypes() {
        var showWeekly = false
        var showMonthly = false
        var showAnnual = false

        val ticketOptions = resources.getStringArray(R.array.season_ticket_types)
        ticketOptions.forEach {
            when (it) {
                "SEASON_WEEKLY" -> showWeekly = true
                "SEASON_MONTHLY" -> showMonthly = true
                "SEASON_ANNUAL" -> showAnnual = true
            }
        }

        with(binding) {
            checkboxSeasonWeekly.isChecked = showWeekly
            checkboxSeasonMonthly.isChecked = showMonthly
            checkboxSeasonAnnual.isChecked = showAnnual

            checkboxSeasonWeekly.isVisible = showWeekly
            checkboxSeasonMonthly.isVisible = showMonthly
            checkboxSeasonAnnual.isVisible = showAnnual

            checkboxSeasonWeekly.setOnCheckedChangeListener(this@TicketSearchFragment)
            checkboxSeasonMonthly.setOnCheckedChangeListener(this@TicketSearchFragment)
            checkboxSeasonAnnual.setOnCheckedChangeListener(this@TicketSearchFragment)
        }
    }

    /**
     * Drops layout transitions only when the move crosses between the group single/return/open
     * return and the group season/flexi. For example, RETURN to OPEN_RETURN keeps them and RETURN
     * to FLEXI drops them. showTicketOptions adds them back after each layout swap.
     */
    private fun onTicketTypeChanged(previousTicketType: TicketType, selectedType: TicketType) {
        when (previousTicketType) {
            TicketType.SINGLE, TicketType.RETURN, TicketType.OPEN_RETURN -> {
                if (selectedType == TicketType.SEASON || selectedType == TicketType.FLEXI) {
                    removeLayoutTransitions()
                }
            }
            TicketType.SEASON, TicketType.FLEXI -> {
                if (selectedType == TicketType.SINGLE || selectedType == TicketType.RETURN || selectedType == TicketType.OPEN_RETURN) {
                    removeLayoutTransitions()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Matches each button against the configured names as strings. This only hides buttons and
     * never shows one again, so a button already GONE stays GONE.
     */
    private fun hideDisabledTicketTypes() {
        val enabledTypes = configManager.enabledTicketTypes
        with(binding.ticketTypeButtons) {
            mapOf(
                    ticketTypeButtonSingle to "SINGLE",
                    ticketTypeButtonReturn to "RETURN",
                    ticketTypeButtonOpenReturn to "OPEN_RETURN",
                    ticketTypeButtonSeason to "SEASON",
                    ticketTypeButtonFlexi to "FLEXI"
            ).forEach { (button, ticketType) ->
                if (ticketType !in enabledTypes) {
                    button.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Asks the presenter to load only when the local config flag and the remote config agree.
     */
    private fun checkUnconfirmedTimetables() {
        if (configManager.isUnconfirmedTimetablesEnabled && remoteConfigProvider.hasUnconfirmedTimetables()) {
            presenter.loadUnconfirmedTimetables()
        }
    }

    /**
     * Clearing both containers lets the next swap between layouts happen without animation.
     */
    private fun removeLayoutTransitions() {
        Logger2.verbose("REMOVED Animation")
        binding.contentLayout.layoutTransition = null
        binding.containerOptions.layoutTransition = null
    }

    /**
     * The content layout also animates CHANGING, so siblings resize smoothly. The options
     * container gets a default transition.
     */
    private fun addLayoutTransitions() {
        Logger2.verbose("ADDED Animation")
        binding.contentLayout.layoutTransition = LayoutTransition().apply {
            this.enableTransitionType(LayoutTransition.CHANGING)
        }

        binding.containerOptions.layoutTransition = LayoutTransition()
    }

    /**
     * Shows only the outward date, the passenger steppers and the garvoria list. The promo
     * container needs the config flag on and the flavourProvider check false.
     */
    private fun showSingleLayout(startDate: String) {
        with(binding) {
            textOutwardDateLabel.setText(R.string.tickets_journey_outward)
            setOutwardDateTimeText(startDate, false)
            containerSeasonTicketTypes.visibility = View.GONE
            containerOutwardDate.visibility = View.VISIBLE
            containerSeasonOption.visibility = View.GONE
            containerExpiryDateOption.visibility = View.GONE
            expiryDateContainer1617.visibility = View.GONE
            containerJcpTravelDiscountCard.isVisible = false
            passengerSteppers.visibility = View.VISIBLE
            containerReturnDate.visibility = View.GONE
            containerBraroza.visibility = View.VISIBLE
            brarozaList.visibility = View.VISIBLE
            containerPromoCode.isVisible = configManager.isPromoEnabled && !flavourProvider.isAvanti()
        }
    }

    /**
     * Differs from the single layout by also showing the return date container and its text.
     */
    private fun showReturnLayout(startDate: String) {
        with(binding) {
            textOutwardDateLabel.setText(R.string.tickets_journey_outward)
            setOutwardDateTimeText(startDate, false)
            containerSeasonOption.visibility = View.GONE
            containerExpiryDateOption.visibility = View.GONE
            expiryDateContainer1617.visibility = View.GONE
            containerJcpTravelDiscountCard.isVisible = false
            passengerSteppers.visibility = View.VISIBLE
            containerOutwardDate.visibility = View.VISIBLE
            containerReturnDate.visibility = View.VISIBLE
            containerBraroza.visibility = View.VISIBLE
            brarozaList.visibility = View.VISIBLE
            textReturnDate.visibility = View.VISIBLE
            containerSeasonTicketTypes.visibility = View.GONE
            containerPromoCode.isVisible = configManager.isPromoEnabled && !flavourProvider.isAvanti()
        }
    }

    /**
     * Looks the same as the single layout, but it also hides textReturnDate directly.
     */
    private fun showOpenReturnLayout(startDate: String) {
        with(binding) {
            textOutwardDateLabel.setText(R.string.tickets_journey_outward)
            setOutwardDateTimeText(startDate, false)
            containerSeasonOption.visibility = View.GONE
            containerExpiryDateOption.visibility = View.GONE
            expiryDateContainer1617.visibility = View.GONE
            containerJcpTravelDiscountCard.isVisible = false
            passengerSteppers.visibility = View.VISIBLE
            containerOutwardDate.visibility = View.VISIBLE
            containerReturnDate.visibility = View.GONE
            containerBraroza.visibility = View.VISIBLE
            brarozaList.visibility = View.VISIBLE
            textReturnDate.visibility = View.GONE
            containerSeasonTicketTypes.visibility = View.GONE
            containerPromoCode.isVisible = configManager.isPromoEnabled && !flavourProvider.isAvanti()
        }
    }

    /**
     * Shows the start date and the season controls, and hides passengers, garvoria, return date
     * and promo. The switch listeners are set again on every call. The expiry listener captures
     * expiryDateChangeAllowed from this call, so later toggles use this call's value.
     */
    private fun showSeasonLayout(startDate: String,
                                 singleChanged: Boolean,
                                 returnVisible: Boolean,
                                 isExpiryDateAvailable: Boolean,
                                 expiryDateChangeAllowed: Boolean,
                                 seasonChangeAllowed: Boolean) {
        with(binding) {
            textOutwardDateLabel.setText(R.string.tickets_journey_start_date)
            setOutwardDateTimeText(startDate, false)
            // Each call also resets the season checkboxes from the resource array.
            setupSeasonTicketTypes()

            containerSeasonOption.isVisible = returnVisible
            // Toggling this switch reaches presenter.setSeasonOptionEnabled through
            // onOutwardLeaveByChanged.
            switchSeasonOption.setOnCheckedChangeListener(this@TicketSearchFragment::onOutwardLeaveByChanged)

            containerExpiryDateOption.isVisible = isExpiryDateAvailable
            // Recomputes visibility on each toggle, so the expiry date row shows only when the
            // switch is on and changes are allowed.
            switchExpiryDate.setOnCheckedChangeListener { _, isChecked ->
                presenter.setExpiryDateEnabled(isChecked)
                binding.expiryDateContainer1617.isVisible = isChecked && expiryDateChangeAllowed
            }

            // Sets the first state from the switch as it stands, because the listener fires only
            // on later changes.
            expiryDateContainer1617.isVisible = expiryDateChangeAllowed && binding.switchExpiryDate.isChecked

            containerJcpTravelDiscountCard.isVisible = seasonChangeAllowed
            // Toggling this switch reaches presenter.setJcpTravelDiscountCardEnabled through
            // onReturnLeaveByChanged.
            binding.switchJcpTravelDiscountCard.setOnCheckedChangeListener(this@TicketSearchFragment::onReturnLeaveByChanged)
            // The season type checkboxes appear only when singleChanged is true and the
            // flavourProvider check is false.
            containerSeasonTicketTypes.isVisible = singleChanged && !flavourProvider.isAvanti()
            containerOutwardDate.visibility = View.VISIBLE
            containerReturnDate.visibility = View.GONE
            containerBraroza.visibility = View.GONE
            passengerSteppers.visibility = View.GONE
            brarozaList.visibility = View.GONE
            textReturnDate.visibility = View.GONE
            containerPromoCode.isVisible = false
        }
    }

    /**
     * Updates the container's spoken description from the on/off string resources, then tells the
     * presenter the new filter value.
     */
    private fun onFirstClassOnlyChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.containerFilterFirstClass.contentDescription = getString(R.string.content_description_first_class_only, if (isChecked) getString(R.string.content_description_switch_on) else getString(R.string.content_description_switch_off))
        presenter.setFirstClassOnly(isChecked)
    }

    /**
     * Follows the same pattern for the direct trains filter.
     */
    private fun onDirectTrainsOnlyChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.containerFilterDirectTrains.contentDescription = getString(R.string.content_description_direct_trains_only, if (isChecked) getString(R.string.content_description_switch_on) else getString(R.string.content_description_switch_off))
        presenter.setDirectTrainsOnly(isChecked)
    }

    /**
     * Adds the long operator name from resources to the description.
     */
    private fun onOurTrainsOnlyChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        binding.containerFilterCurrentOperator.contentDescription = getString(R.string.content_description_our_trains_only, getString(R.string.toc_long_name), if (isChecked) getString(R.string.content_description_switch_on) else getString(R.string.content_description_switch_off))
        presenter.setOurTrainsOnly(isChecked)
    }

    /**
     * The result returns to onActivityResult under the given request code, which is
     * REQUEST_CODE_FROM or REQUEST_CODE_TO.
     */
    private fun openSearchStations(requestCode: Int, searchType: String, fieldText: String) {
        LocationSearchActivity.startFromFragment(SearchStationsActivity::class.java, this, requestCode, searchType, fieldText)
    }

    /**
     * Called when the time picker closes. The showFilter value given to showTimePickerDialog
     * decides which presenter method gets the chosen time and the leave/arrive flag.
     */
    private fun onLeaveByDateSelected(singleChanged: Boolean, calendar: Calendar, byArrival: Boolean) {
        if (singleChanged) {
            presenter.showDatePicker(calendar, byArrival)
        } else {
            presenter.showOutwardPicker(calendar, byArrival)
        }
    }

    /**
     * Inflates a row without attaching it, then adds it to brarozaList. The row's tag is the
     * card's tag, which showGarvoria later matches. Its remove button only tells the presenter, so
     * the row leaves the list only through showGarvoria.
     */
    private fun obvaVexView(card: Garvoria) {
        val layout = binding.brarozaList
        val view = layoutInflater.inflate(R.layout.item_ticket_search_garvoria, binding.brarozaList, false)

        view.contentDescription = String.format(getString(R.string.content_description_added_garvoria), card.name)
        view.tag = card.tag

        // The !! throws if the row layout lacks either id.
        view.findViewById<TextView>(R.id.textGarvoriaName)!!.text = card.name
        view.findViewById<ImageView>(R.id.buttonGarvoriaRemove)!!.setOnClickListener { onGarvoriaRemoveClicked(card, it) }
        layout.addView(view)
    }

    /**
     * Only the garvoria goes to the presenter; the view is not removed here.
     */
    private fun onGarvoriaRemoveClicked(garvoria: Garvoria, get: View) {
        presenter.removeGarvoria(garvoria)
    }

    /**
     * Wired to switchJcpTravelDiscountCard in showSeasonLayout.
     */
    private fun onReturnLeaveByChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.setJcpTravelDiscountCardEnabled(isChecked)
    }

    /**
     * Wired to switchSeasonOption in showSeasonLayout.
     */
    private fun onOutwardLeaveByChanged(button: CompoundButton, isChecked: Boolean) {
        presenter.setSeasonOptionEnabled(isChecked)
    }

    /**
     * Wired in clearSearch to containerPromoCodeAvanti.
     */
    private fun onOutwardClicked(get: View) {
        presenter.onPromoCodeClicked()
    }

    /**
     * Wired in clearSearch to containerPromoCode, so both promo containers trigger the same
     * presenter call.
     */
    private fun onReturnClicked(get: View) {
        presenter.onPromoCodeClicked()
    }

    /**
     * Wired in clearSearch to containerOutwardDate.
     */
    private fun onPromoClicked(get: View) {
        presenter.onOutwardDateClicked()
    }

    /**
     * Wired in clearSearch to containerReturnDate.
     */
    private fun onPassengersClicked(get: View) {
        presenter.onReturnDateClicked()
    }

    /**
     * Wired in clearSearch to expiryDateContainer1617.
     */
    private fun onSeasonClicked(get: View) {
        presenter.onExpiryDateClicked()
    }

    /**
     * Wired in clearSearch to textSeeMore. containerSeeMoreLabel makes the same presenter call.
     */
    private fun onObvaVexClicked(get: View) {
        presenter.toggleSeeMore()
    }

    /**
     * Wired in clearSearch to containerBraroza.
     */
    private fun onSearchClicked(get: View) {
        presenter.onBrarozaClicked()
    }

    /**
     * The five type handlers pass the tapped view on unchanged. selectTicketTypeFromButton works
     * out the type from which button it is.
     */
    private fun onFlexiTypeClicked(get: View) {
        selectTicketTypeFromButton(get)
    }

    private fun onSeasonTypeClicked(get: View) {
        selectTicketTypeFromButton(get)
    }

    private fun onOpenReturnTypeClicked(get: View) {
        selectTicketTypeFromButton(get)
    }

    private fun onReturnTypeClicked(get: View) {
        selectTicketTypeFromButton(get)
    }

    private fun onSingleTypeClicked(get: View) {
        selectTicketTypeFromButton(get)
    }

    /**
     * Wired in clearSearch to viaAvoidTextView.
     */
    private fun onViaAvoidClicked(get: View) {
        presenter.onViaAvoidLocationClicked()
    }

    /**
     * Wired in clearSearch to viaAvoidBtn, whose visibility setReturnVisible controls.
     */
    private fun onClearVia(get: View) {
        presenter.onViaAvoidButtonClicked()
    }

    /**
     * Wired in clearSearch to viaAvoidClose.
     */
    private fun onRemoveVia(get: View) {
        presenter.removeViaAvoid()
    }

    /**
     * Wired in clearSearch to swapButton.
     */
    private fun onSwapStationsClicked(get: View) {
        presenter.swapStations()
    }

    /**
     * Wired in clearSearch to containerSeeMoreLabel.
     */
    private fun onSearchAgainClicked(get: View) {
        presenter.toggleSeeMore()
    }

    /**
     * Sends the text currently shown in the from field, the same field that showDestination
     * writes.
     */
    private fun onFromSearchClicked(get: View) {
        val fromText = binding.viewSearchJourney.fromTextView.text.toString()
        presenter.onFromClicked(fromText)
    }

    /**
     * Sends the text currently shown in the to field, the same field that showErrorMessage writes.
     */
    private fun onToSearchClicked(get: View) {
        val toText = binding.viewSearchJourney.toTextView.text.toString()
        presenter.onToClicked(toText)
    }

    /**
     * Builds a dialog that cannot be cancelled and has only an OK button, so the user can only
     * leave it through the action path. Without a context, nothing is shown and dialog becomes
     * null.
     */
    private fun dialogWithAction(titleRes: Int, messageRes: Int, action: (() -> Unit)?) {
        dialog = context?.let { context ->
            DialogBuilders.createBuilder(context)
                    .setTitle(titleRes)
                    .setMessage(messageRes)
                    .setPositiveButton(R.string.ok) { dialog, _ -> onActionDialogClicked(action, dialog) }
                    .setCancelable(false)
                    .show()
        }
    }

    /**
     * Dismisses first and then runs the action. A null action just closes the dialog.
     */
    private fun onActionDialogClicked(action: (() -> Unit)?, dialog: DialogInterface) {
        dialog.dismiss()
        action?.invoke()
    }

    /**
     * Writes both promo text views, so the text is correct in whichever promo container is
     * visible.
     */
    override fun showStationName(text: String) {
        binding.textPromoCode.text = text
        binding.textPromoCodeAvanti.text = text
    }

    override fun showTicketName(text: String) {
        binding.textReturnDate.text = text
    }

    /**
     * Each known code is handled only on RESULT_OK, except season types, which also handle a
     * cancel. For from/to, both extras go to AnalyticsHelper.letBoth, whose block forwards them to
     * the presenter. Unknown codes do nothing, and super is always called afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_FROM -> {
                if (resultCode == Activity.RESULT_OK) {
                    AnalyticsHelper.letBoth(
                            data?.getStringExtra("search_type"),
                            data?.getParcelableExtra<FirstGroupLocation>("search_location")) { searchType, location ->
                        presenter.onFromStationSelected(searchType, location)
                    }
                }
            }
            REQUEST_CODE_TO -> {
                if (resultCode == Activity.RESULT_OK) {
                    AnalyticsHelper.letBoth(
                            data?.getStringExtra("search_type"),
                            data?.getParcelableExtra<FirstGroupLocation>("search_location")) { searchType, location ->
                        presenter.onToStationSelected(searchType, location)
                    }
                }
            }
            REQUEST_CODE_BRAROZA -> {
                if (resultCode == Activity.RESULT_OK) {
                    val garvoria = data?.getParcelableExtra<Garvoria>("garvoria")
                    // A missing garvoria extra is ignored rather than added.
                    if (garvoria != null) {
                        presenter.obvaVex(garvoria)
                    }
                }
            }
            REQUEST_CODE_SEASON_TICKETS -> {
                if (resultCode == Activity.RESULT_OK) {
                    // With as?, a missing or wrongly typed extra becomes null and leads to
                    // showTicketTypes.
                    val seasonTicketType = data?.getSerializableExtra("ticket_season_type") as? SeasonTicketType

                    // A successful result without a type is treated the same as a cancel.
                    if (seasonTicketType != null) presenter.showSeasonTicketType(seasonTicketType) else presenter.showTicketTypes()
                } else {
                    presenter.showTicketTypes()
                }
            }
            REQUEST_CODE_PROMO_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent or a missing promo extra leaves the presenter untouched.
                    data?.let { data ->
                        data.getStringExtra("ticket_promo_code")?.let { presenter.setOrigin(it) }
                    }
                }
            }
            else -> {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Attaches every click, stepper and switch listener, plus the throttled search button, and
     * sets the button's label. A listener set here replaces any earlier one on the same view.
     */
    override fun clearSearch() {
        val searchUi = binding
        with(searchUi) {
            viewSearchJourney.fromTextView.setOnClickListener { onFromSearchClicked(it) }
            viewSearchJourney.toTextView.setOnClickListener { onToSearchClicked(it) }
            viewSearchJourney.swapButton.setOnClickListener { onSwapStationsClicked(it) }
            viewSearchJourney.viaAvoidBtn.setOnClickListener { onClearVia(it) }
            viewSearchJourney.viaAvoidTextView.setOnClickListener { onViaAvoidClicked(it) }
            viewSearchJourney.viaAvoidClose.setOnClickListener { onRemoveVia(it) }
            ticketTypeButtons.ticketTypeButtonSingle.setOnClickListener { onSingleTypeClicked(it) }
            ticketTypeButtons.ticketTypeButtonReturn.setOnClickListener { onReturnTypeClicked(it) }
            ticketTypeButtons.ticketTypeButtonOpenReturn.setOnClickListener { onOpenReturnTypeClicked(it) }
            ticketTypeButtons.ticketTypeButtonSeason.setOnClickListener { onSeasonTypeClicked(it) }
            ticketTypeButtons.ticketTypeButtonFlexi.setOnClickListener { onFlexiTypeClicked(it) }
            containerOutwardDate.setOnClickListener { onPromoClicked(it) }
            containerReturnDate.setOnClickListener { onPassengersClicked(it) }
            expiryDateContainer1617.setOnClickListener { onSeasonClicked(it) }
            // Forwards both counts on every stepper change.
            passengerSteppers.setOnValueChangedListener(object : PassengerSteppers.ValueChangedListener {
                override fun onCountsChanged(adults: Int, children: Int) {
                    presenter.setPassengerCounts(adults, children)
                }
            })
            containerBraroza.setOnClickListener { onSearchClicked(it) }
            containerPromoCodeAvanti.setOnClickListener { onOutwardClicked(it) }
            containerPromoCode.setOnClickListener { onReturnClicked(it) }
            containerSeeMoreLabel.setOnClickListener { onSearchAgainClicked(it) }
            textSeeMore.setOnClickListener { onObvaVexClicked(it) }

            switchFilterCurrentOperator.setOnCheckedChangeListener(this@TicketSearchFragment::onOurTrainsOnlyChanged)
            switchFilterDirectTrains.setOnCheckedChangeListener(this@TicketSearchFragment::onDirectTrainsOnlyChanged)
            switchFilterFirstClass.setOnCheckedChangeListener(this@TicketSearchFragment::onFirstClassOnlyChanged)

            // throttleFirst lets the first tap through and drops the rest for two seconds. Taps at
            // 0s, 1.5s and 2.1s run search at 0s and 2.1s.
            val buttonCheckForUpdates = searchUi.layoutSearchButton.buttonSearch
            // Ignore repeated taps on the search button for two seconds
            Observable.create<Int>(ViewClickObservable(buttonCheckForUpdates))
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { presenter.search() }

            buttonCheckForUpdates.setText(R.string.tickets_search_updated)
        }
    }

    /**
     * Any view id other than the three checkboxes maps to SEASON_CUSTOM. Checking a box opens
     * details for its type, and unchecking sets that type. For example, unchecking monthly calls
     * setSeasonTicketType(SEASON_MONTHLY).
     */
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val type = when (button.id) {
            R.id.checkboxSeasonAnnual -> SeasonTicketType.SEASON_ANNUAL
            R.id.checkboxSeasonMonthly -> SeasonTicketType.SEASON_MONTHLY
            R.id.checkboxSeasonWeekly -> SeasonTicketType.SEASON_WEEKLY
            else -> SeasonTicketType.SEASON_CUSTOM
        }

        if (isChecked) presenter.showSeasonTicketDetails(type) else presenter.setSeasonTicketType(type)
    }

    /**
     * Loads the animation before inflating. requireContext throws if the fragment is not attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        expiryDateAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        return FragmentTicketSearchBinding.inflate(inflater, container, false).root
    }

    /**
     * Saves what the presenter reports as current, using the keys that restoreSearchState reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveSearchState(outState, presenter.getSearchParams())
    }

    /**
     * Detaches the presenter before the view goes away, as the pair of attachView in
     * onViewCreated.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Hiding and showing within a fragment transaction mirror onPause and onResume. Showing also
     * refreshes. The guard skips a call that arrives before injection.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!::presenter.isInitialized) return

        if (hidden) {
            presenter.onPause()
        } else {
            presenter.onResume()
            presenter.refresh()
        }
    }

    /**
     * Attaches the view before handing over the restored state, so the presenter can already
     * update the view. The state is null on a fresh start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(binding.root, savedInstanceState)
        presenter.attachView(this)
        presenter.setSearchParams(restoreSearchState(savedInstanceState))

        suggestionsHelper = InflatingContainerView(context, binding.brarozaList).apply { setPresenter(this@TicketSearchFragment) }

        // The recent searches scroll horizontally.
        with(binding.viewSearchJourney.recentSearchesRecyclerView) {
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            setLayoutManager(layoutManager)
            adapter = recentTicketSearchesAdapter
        }

        // Done after the presenter is attached, so the button visibility and the timetable check
        // apply to the live view.
        hideDisabledTicketTypes()
        checkUnconfirmedTimetables()
    }

    /**
     * Writes the garvoria label text.
     */
    override fun showAccessibilityText(text: String) {
        binding.textBraroza.text = text
    }

    /**
     * Shows the invalid from/to station dialog. Pressing OK runs the given action.
     */
    override fun showAlert(searchType: String, action: () -> Unit) {
        dialogWithAction(R.string.search_error_dialog_invalid_to_from_station_title, R.string.search_error_dialog_invalid_to_from_station_message, action)
    }

    /**
     * Shows the invalid avoid station dialog, which works the same way.
     */
    override fun showAvoidStationError(action: () -> Unit) {
        dialogWithAction(R.string.search_error_dialog_invalid_avoid_station_title, R.string.search_error_dialog_invalid_avoid_station_message, action)
    }

    /**
     * Once showSeasonLayout has set its listener, a change of state here also reaches
     * presenter.setExpiryDateEnabled and updates the expiry row.
     */
    override fun showWelviDex(isChecked: Boolean) {
        binding.switchExpiryDate.isChecked = isChecked
    }

    /**
     * Once its listener is set, a change of state here also reaches
     * presenter.setJcpTravelDiscountCardEnabled.
     */
    override fun showTicketTypes(isChecked: Boolean) {
        binding.switchJcpTravelDiscountCard.isChecked = isChecked
    }

    /**
     * toast.view can be null, in which case the text keeps its default alignment.
     */
    override fun showPromptMessage(errorMessage: String) {
        val toast = Toast.makeText(context, errorMessage, Toast.LENGTH_LONG)
        toast.view?.findViewById<TextView>(android.R.id.message)?.gravity = Gravity.CENTER

        toast.show()
    }

    /**
     * Enables or disables the search button itself.
     */
    override fun setPassengerEnabled(enabled: Boolean) {
        binding.layoutSearchButton.buttonSearch.isEnabled = enabled
    }

    /**
     * Writes the from field.
     */
    override fun showDestination(locationFrom: String) {
        binding.viewSearchJourney.fromTextView.text = locationFrom
    }

    /**
     * Opens station search for the from field.
     */
    override fun showFareRange(searchType: String, fieldText: String) {
        openSearchStations(REQUEST_CODE_FROM, searchType, fieldText)
    }

    /**
     * Keeps the presenter's resume in step with the fragment's.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Keeps the presenter's pause in step with the fragment's.
     */
    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    /**
     * Writes the to field.
     */
    override fun showErrorMessage(locationTo: String) {
        binding.viewSearchJourney.toTextView.text = locationTo
    }

    /**
     * Shows a picker from today up to maxDate for the given stations, with the leave-at/arrive-by
     * header shown according to showDeparture. Without an activity, nothing opens. The choice goes
     * through onLeaveByDateSelected with showFilter.
     */
    override fun showTimePickerDialog(prompt: String?, targetDate: Calendar, maxDate: Calendar?, showDeparture: Boolean, showFilter: Boolean, headerMode: String?, fromLocation: FirstGroupLocation?, toLocation: FirstGroupLocation?) {

        activity?.let {
            TimePickerDialog.Builder(it.supportFragmentManager)
                    .setTitle(prompt)
                    .setFilterCalendar(targetDate)
                    .setMinDate(DateTimeUtils.today())
                    .setMaxDate(maxDate)
                    .setHeaderMode("leave_at_arrive_by", showDeparture)
                    .setCalledFrom("tickets_rail")
                    .setLocations(fromLocation, toLocation)
                    .setInfoText(headerMode)
                    .setListener { calendar, b ->
                        onLeaveByDateSelected(showFilter, calendar, b)
                    }
                    .show()
        }
    }

    /**
     * Any type not listed here, including null, selects the single button.
     */
    override fun showTicketType(ticketType: TicketType?) {
        // Goes through the same path as a tap, so ticketType and presenter.setTicketType are
        // updated too.
        when (ticketType) {
            TicketType.RETURN -> selectTicketTypeFromButton(binding.ticketTypeButtons.ticketTypeButtonReturn)
            TicketType.SEASON -> selectTicketTypeFromButton(binding.ticketTypeButtons.ticketTypeButtonSeason)
            TicketType.OPEN_RETURN -> selectTicketTypeFromButton(binding.ticketTypeButtons.ticketTypeButtonOpenReturn)
            TicketType.FLEXI -> selectTicketTypeFromButton(binding.ticketTypeButtons.ticketTypeButtonFlexi)
            else -> selectTicketTypeFromButton(binding.ticketTypeButtons.ticketTypeButtonSingle)
        }
    }

    /**
     * Plays the shake animation on the expiry date text.
     */
    override fun showRetry() {
        binding.textExpiryDate.startAnimation(expiryDateAnimation)
    }

    /**
     * A null activity skips clearing the cache. An activity of another type makes the cast throw.
     */
    override fun showNoConnection() {
        val parentController = activity as BottomBarBaseActivity?
        parentController?.clearTabDataCache()
    }

    override fun openMyAccount() {
        MyAccountContainerActivity.start(this)
    }

    /**
     * Smoothly scrolls the form towards its end.
     */
    override fun showLoading() {
        binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)
    }

    /**
     * Sets both stepper counts.
     */
    override fun showPassengerError(numAdults: Int, numChildren: Int) {
        binding.passengerSteppers.setCounts(numAdults, numChildren)
    }

    /**
     * Shows the invalid via station dialog. Pressing OK runs the given action.
     */
    override fun showCalendarError(action: () -> Unit) {
        dialogWithAction(R.string.search_error_dialog_invalid_via_station_title, R.string.search_error_dialog_invalid_via_station_message, action)
    }

    /**
     * Reverses showViaAvoidData: it hides the via/avoid row and both groups and shows the from/to
     * background again.
     */
    override fun hideProgress() {
        with(binding.viewSearchJourney) {
            viaAvoidDataRow.visibility = View.GONE
            viaGroup.visibility = View.GONE
            avoidGroup.visibility = View.GONE
            fromToBackground.visibility = View.VISIBLE
        }
    }

    /**
     * Fills the row from the data, with an empty text when there is no location. A via entry hides
     * the from/to background. Any other type shows the avoid group with the background.
     */
    override fun showViaAvoidData(viaAvoidData: SelectViaAvoidData) {
        with(binding.viewSearchJourney) {
            viaAvoidTitle.setText(viaAvoidData.getSearchLabelRes())
            viaAvoidTextView.setHint(viaAvoidData.getSearchStationHintRes())
            viaAvoidTextView.text = viaAvoidData.location?.title ?: ""
            viaAvoidDataRow.visibility = View.VISIBLE
            if (viaAvoidData.type == ViaAvoidType.VIA_TYPE) {
                viaGroup.visibility = View.VISIBLE
                fromToBackground.visibility = View.GONE
                avoidGroup.visibility = View.GONE
            } else {
                viaGroup.visibility = View.GONE
                avoidGroup.visibility = View.VISIBLE
                fromToBackground.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The neutral button is labelled with searchParams and runs listener. The negative button is
     * labelled with searchType.
     */
    override fun showSearchError(title: String, message: String, searchType: String?, searchParams: String?, listener: (() -> Unit)?) {
        dialog = context?.let { context ->
            context.showDialog(
                    title = title,
                    message = message,
                    neutralButton = searchParams,
                    negativeButton = searchType,
                    neutralAction = listener)
        }
    }

    /**
     * Checks or unchecks switchSeasonOption. Once its listener is set, a change here also reaches
     * presenter.setSeasonOptionEnabled.
     */
    override fun setRetryVisible(visible: Boolean) {
        binding.switchSeasonOption.isChecked = visible
    }

    /**
     * Enables or disables the garvoria container, and so its tap handler.
     */
    override fun setLoadingVisible(visible: Boolean) {
        binding.containerBraroza.isEnabled = visible
    }

    /**
     * Each text update is reported back to the presenter as a date change.
     */
    override fun showSearchParams(text: String) {
        binding.textExpiryDate.text = text
        presenter.onDatesUpdated()
    }

    /**
     * Its only button just closes the dialog.
     */
    override fun showJourneyDetails(title: String?, message: String?, buttonLabel: String?) {
        dialog = context?.let { context ->
            DialogBuilders.createBuilder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(buttonLabel) { dialog, _ -> onOkDialogClicked(dialog) }
                    .setCancelable(false)
                    .show()
        }
    }

    private fun onOkDialogClicked(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * The chosen type returns under REQUEST_CODE_SEASON_TICKETS.
     */
    override fun showEmptyState() {
        SeasonTypesActivity.launch(this, REQUEST_CODE_SEASON_TICKETS)
    }

    /**
     * A true value gives grey_light and false gives error_color.
     */
    override fun setTicketTypeVisible(visible: Boolean) {
        binding.textExpiryDate.setTextColor(ContextCompat.getColor(requireContext(),
                if (visible) R.color.grey_light
                else R.color.error_color))
    }

    /**
     * The three filters show only when the third parameter is true. The first parameter shows the
     * see-more content. Descriptions are rebuilt from the current switch states, using the literal
     * words on/off.
     */
    override fun setPassengerOptions(isAvanti: Boolean, showPromo: Boolean, isSouthWest: Boolean) {
        with(binding) {
            containerPromoCodeAvanti.isVisible = showPromo && flavourProvider.isAvanti()
            containerSeeMoreContent.isVisible = isAvanti
            containerFilterCurrentOperator.isVisible = isSouthWest
            containerFilterDirectTrains.isVisible = isSouthWest
            containerFilterFirstClass.isVisible = isSouthWest
            containerFilterCurrentOperator.contentDescription = getString(R.string.content_description_our_trains_only, getString(R.string.toc_long_name), if (switchFilterCurrentOperator.isChecked) "on" else "off")
            containerFilterDirectTrains.contentDescription = getString(R.string.content_description_direct_trains_only, if (switchFilterDirectTrains.isChecked) "on" else "off")
            containerFilterFirstClass.contentDescription = getString(R.string.content_description_first_class_only, if (switchFilterFirstClass.isChecked) "on" else "off")
        }
    }

    /**
     * The picked date goes to presenter.setOutwardDate, with the range running from today to
     * maxDate.
     */
    override fun showReturnDates(text: String?, targetDate: Calendar, maxDate: Calendar) {
        val datePicker = DatePickerDialogLauncher(
                { calendar -> presenter.setOutwardDate(calendar) },
                activity?.supportFragmentManager,
                R.style.MaterialDatePicker,
                text,
                targetDate,
                DateTimeUtils.today(),
                maxDate)
        datePicker.show()
    }

    /**
     * Opens station search for the to field.
     */
    override fun showSummary(searchType: String, fieldText: String) {
        openSearchStations(REQUEST_CODE_TO, searchType, fieldText)
    }

    /**
     * The added garvoria returns under REQUEST_CODE_BRAROZA.
     */
    override fun showPassengerDialog(adults: Int, children: Int) {
        BrarozaActivity.startForResult(this, REQUEST_CODE_BRAROZA, adults, children)
    }

    /**
     * Shows or hides the see-more label.
     */
    override fun setSwapEnabled(visible: Boolean) {
        binding.containerSeeMoreLabel.isVisible = visible
    }

    /**
     * Shows or hides the via/avoid button.
     */
    override fun setReturnVisible(returnField: Boolean) {
        binding.viewSearchJourney.viaAvoidBtn.isVisible = returnField
    }

    /**
     * Checks the operator filter switch, which also reaches presenter.setOurTrainsOnly and
     * refreshes its description.
     */
    override fun setFlexibleVisible(visible: Boolean) {
        binding.switchFilterCurrentOperator.isChecked = visible
    }

    /**
     * A 0 leaves the left, top and bottom drawables empty, so only the end icon shows.
     */
    override fun showPassengerCount(text: Int, icon: Int) {
        binding.textSeeMore.setText(text)
        binding.textSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
    }

    /**
     * The new code returns under REQUEST_CODE_PROMO_CODE.
     */
    override fun showInfoMessage(promoCode: String) {
        PromotionCodeActivity.startForResult(fragment = this, requestCode = REQUEST_CODE_PROMO_CODE, promoCode = promoCode)
    }

    /**
     * Checks the direct trains switch, which also reaches the presenter through its listener.
     */
    override fun setCheckboxChecked(isChecked: Boolean) {
        binding.switchFilterDirectTrains.isChecked = isChecked
    }

    /**
     * Shows or hides the progress overlay.
     */
    override fun showProgressOverlay(visible: Boolean) {
        binding.progressOverlay.root.isVisible = visible
    }

    /**
     * The picked date goes to presenter.setReturnDate, with the range running from today to
     * maxDate.
     */
    override fun showOutwardDates(text: String?, targetDate: Calendar, maxDate: Calendar) {
        val datePicker = DatePickerDialogLauncher(
                { calendar -> presenter.setReturnDate(calendar) },
                activity?.supportFragmentManager,
                R.style.MaterialDatePicker,
                text,
                targetDate,
                DateTimeUtils.today(),
                maxDate)
        datePicker.show()
    }

    /**
     * Installs new transitions on the journey and form containers. One CHANGING transition is
     * shared by the journey layout and its root. Because containerSeeMore gets a new
     * LayoutTransition on each call, a listener from an earlier call leaves with the replaced one.
     * Later calls to addLayoutTransitions or removeLayoutTransitions overwrite the content and
     * options transitions.
     */
    override fun showNoBraroza() {
        val expandLayoutAnimation = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }

        val cleanupOnRemovedAnimation = LayoutTransition().apply { enableTransitionType(LayoutTransition.APPEARING) }

        binding.viewSearchJourney.journeyLayout.layoutTransition = expandLayoutAnimation
        binding.contentLayout.layoutTransition = cleanupOnRemovedAnimation
        binding.viewSearchJourney.root.layoutTransition = expandLayoutAnimation

        binding.brarozaList.layoutTransition = LayoutTransition()
        binding.containerSeeMore.layoutTransition = LayoutTransition()
        binding.containerOptions.layoutTransition = LayoutTransition()

        val subscriber = object : LayoutTransition.TransitionListener {
            override fun startTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
            }

            // Clears dates only once the see-more content has finished appearing, not when it
            // starts.
            override fun endTransition(transition: LayoutTransition, container: ViewGroup, view: View, transitionType: Int) {
                if (view == binding.containerSeeMoreContent && transitionType == LayoutTransition.APPEARING) {
                    presenter.clearDates()
                }
            }
        }

        binding.containerSeeMore.layoutTransition.addTransitionListener(subscriber)
    }

    /**
     * Checks the first-class switch, which also reaches the presenter through its listener.
     */
    override fun setProgressVisible(visible: Boolean) {
        binding.switchFilterFirstClass.isChecked = visible
    }

    /**
     * SEASON and FLEXI share one layout. Any other type changes nothing except the transitions.
     * Transitions are added after the swap, restoring those that onTicketTypeChanged removed.
     */
    override fun showTicketOptions(ticketType: TicketType, outwardDateTimeText: String, singleChanged: Boolean, returnVisible: Boolean, isExpiryDateAvailable: Boolean, expiryDateChangeAllowed: Boolean, seasonChangeAllowed: Boolean) {
        when (ticketType) {
            TicketType.SINGLE -> showSingleLayout(outwardDateTimeText)
            TicketType.RETURN -> showReturnLayout(outwardDateTimeText)
            TicketType.OPEN_RETURN -> showOpenReturnLayout(outwardDateTimeText)
            TicketType.SEASON, TicketType.FLEXI -> showSeasonLayout(outwardDateTimeText, singleChanged, returnVisible, isExpiryDateAvailable, expiryDateChangeAllowed, seasonChangeAllowed)
            else -> {
            }
        }
        addLayoutTransitions()
    }

    /**
     * The layout methods pass false, so filling the date during a layout swap does not notify the
     * presenter.
     */
    override fun setOutwardDateTimeText(text: String, alert: Boolean) {
        binding.textOutwardDate.text = text
        if (alert) presenter.onDatesUpdated()
    }

    /**
     * Passes the journey and result to the injected listener.
     */
    override fun showEvvaRo(journeyParams: JourneyParams, result: SelvoDorResult) {
        parentController.onTicketSelected(journeyParams, result)
    }

    /**
     * Plays a 180 degree turn on the swap button.
     */
    override fun showLoginPrompt() {
        val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right)
        binding.viewSearchJourney.swapButton.startAnimation(rotateAnimation)
    }

    /**
     * Matches views by the tag set in obvaVexView and removes only the first match. If several
     * views share a tag, the rest stay in the list.
     */
    override fun showGarvoria(garvoria: Garvoria) {
        // The count is read once. The loop returns right after removing a view, so the shifted
        // indices are never used.
        val cardCount = binding.brarozaList.childCount
        for (i in 0 until cardCount) {
            val cardItem = binding.brarozaList.getChildAt(i)
            if (cardItem.tag == garvoria.tag) {
                binding.brarozaList.removeView(cardItem)
                return
            }
        }
    }

    /**
     * The list and its spacer are visible only when there is at least one recent search.
     */
    override fun showBrarozaView(recentTicketSearches: List<RecentSearchItem>) {
        recentTicketSearchesAdapter.setItems(recentTicketSearches)
        with(binding.viewSearchJourney) {
            recentSearchesRecyclerView.isVisible = recentTicketSearches.isNotEmpty()
            recentSearchesSpace.isVisible = recentTicketSearches.isEmpty().not()
        }
    }

    /**
     * Adds a row to brarozaList.
     */
    override fun showGarvoriaFromSearch(garvoria: Garvoria) {
        obvaVexView(garvoria)
    }

    /**
     * Request codes must stay distinct, because onActivityResult tells results apart only by these
     * numbers.
     */
    companion object {
        fun newInstance() = TicketSearchFragment()
        private const val REQUEST_CODE_TO = 11
        private const val REQUEST_CODE_FROM = 10
        private const val REQUEST_CODE_BRAROZA = 20
        private const val REQUEST_CODE_SEASON_TICKETS = 71
        private const val REQUEST_CODE_PROMO_CODE = 80
    }
}
