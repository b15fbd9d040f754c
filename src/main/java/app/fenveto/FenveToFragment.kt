/*
 * Shows the fares for one step of a rail ticket search and turns the user's fare choices into
 * listener calls and analytics events. `create` puts the outbound and inbound ticket services into
 * the app-wide DataHolder and the rest of the search into the argument bundle. `onCreate` reads
 * both back, and `onViewCreated` then runs `loadSelvoDor`, which builds `fareData` through
 * FareHelper, picks a starting fare class and hands either fares or an empty state to the injected
 * `presentation` view. Class changes from the view come back through the SelvoDorActions
 * overrides, which set `selectedFareClass` and redisplay through `showFares`. A tapped fare either
 * opens ticket details, moves from outward to return selection, or is passed as a single or double
 * fare to `listener`.
 */
package app.fenveto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsImpl
import app.basket.BasketTracker
import app.bookings.mapping.ApptentiveTracking
import app.constraint.AnalyticsHelper
import app.di3.FragmentDependencies
import app.fares.JourneyDirection
import app.fares.TicketSections
import app.fares2.SelvoDorView
import app.helpers.MessageTextResolver
import app.helpers.OperatorUtils
import app.helpers.GalraRexLabels
import app.helpers.TocScope
import app.config2.RemoteConfigProvider
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.fares3.FareHelper
import app.selectservice.SelectServiceType
import app.selvodor.view.SelvoDorListener
import app.title.Titled
import app.jallerio.JalleRioActions
import app.ui.BaseFragment
import app.ui.binding3.SelectTicketBinding
import app.util2.DateFormats
import app.util2.DateUtils
import app.util2.viewBinding
import com.selridex.app.App
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.TicketAvailability
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.selvodor.toFareClassType
import com.selridex.app.model.selvodor.toFareClassTypes
import com.selridex.app.persistence.DataHolder
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import com.selridex.demopage.controller.DemoPageActivity
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.controller.TicketDetailsActivityOld
import com.southwesttrains.journeyplanner.R
import java.util.EnumMap
import javax.inject.Inject

class FenveToFragment : BaseFragment(), SelvoDorActions, Titled {

    /**
     * Keys of the argument bundle: `create` writes them and `onCreate`, `getTitle` and
     * `bindSearchParams` read them, so a key must match on both sides.
     */
    companion object {
        private const val ARG_TOOLBAR_TITLE = "arg_toolbar_title"
        private const val ARG_ORIGIN = "arg_origin"
        private const val ARG_DESTINATION = "arg_destination"
        private const val ARG_ADULT_COUNT = "arg_adult_count"
        private const val ARG_CHILDREN_COUNT = "arg_children_count"
        private const val ARG_BRAROZA_COUNT = "arg_braroza_count"
        private const val ARG_DIRECTION_TYPE = "arg_direction_type"
        private const val ARG_SERVICE_TYPE = "arg_service_type"
        private const val ARG_SHOWING_MORE_SINGLES = "arg_showing_more_singles"
        private const val OUTWARD_SELECTED_FARE = "outward_selected_fare"
        private const val IS_POST_SALES = "is_post_sales"
        private const val ORIGINAL_OUTWARD_FARE_CLASS = "original_outward_fare_class"
        private const val ORIGINAL_RETURN_FARE_CLASS = "original_return_fare_class"
        private const val CHANGE_OF_JOURNEY_FLOW = "isRalriLinFlow"
        private const val JOURNEY_TYPE = "arh_journey_type"

        /**
         * Builds the fragment. Most values go into the argument bundle, but the two ticket
         * services go into the shared DataHolder.
         */
        @JvmStatic
        fun create(
            toolbarTitle: String,
            adultCount: Int,
            childrenCount: Int,
            brarozaCount: Int,
            origin: String,
            destination: String,
            directionType: JourneyDirection,
            serviceType: SelectServiceType,
            showingMoreSingles: Boolean,
            outboundService: TicketService?,
            inboundService: TicketService?,
            seletedFare: Fare?,
            isPostSales: Boolean,
            originalOutwardFareClass: FareClassType?,
            originalReturnFareClass: FareClassType?,
            isRalriLinFlow: Boolean,
            journeyType: String?
        ): FenveToFragment {
            // The services are not put in the bundle; `onCreate` reads them back from this shared
            // holder. Another `create` call made before this fragment's `onCreate` replaces them,
            // so this fragment would then show the later search's services.
            App.getInstance().dataHolder.outboundTicketService = outboundService
            App.getInstance().dataHolder.inboundTicketService = inboundService
            return FenveToFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TOOLBAR_TITLE, toolbarTitle)
                    putInt(ARG_ADULT_COUNT, adultCount)
                    putInt(ARG_CHILDREN_COUNT, childrenCount)
                    putInt(ARG_BRAROZA_COUNT, brarozaCount)
                    putString(ARG_ORIGIN, origin)
                    putString(ARG_DESTINATION, destination)
                    putSerializable(ARG_DIRECTION_TYPE, directionType)
                    putSerializable(ARG_SERVICE_TYPE, serviceType)
                    putBoolean(ARG_SHOWING_MORE_SINGLES, showingMoreSingles)
                    // A null fare is stored as null and read back as null by `getParcelable` in
                    // `onCreate`.
                    putParcelable(OUTWARD_SELECTED_FARE, seletedFare)
                    putBoolean(IS_POST_SALES, isPostSales)
                    putSerializable(ORIGINAL_OUTWARD_FARE_CLASS, originalOutwardFareClass)
                    putSerializable(ORIGINAL_RETURN_FARE_CLASS, originalReturnFareClass)
                    putBoolean(CHANGE_OF_JOURNEY_FLOW, isRalriLinFlow)
                    putString(JOURNEY_TYPE, journeyType)
                }
            }
        }
    }

    /**
     * These lateinit fields are filled only by the injection in `setupFragmentViews`; reading any
     * of them before that throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var dataHolder: DataHolder
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var flavourProvider: FlavourProvider
    @Inject lateinit var remoteConfigProvider: RemoteConfigProvider
    @Inject lateinit var ecommerceAnalytics: BasketTracker
    @Inject lateinit var selectTicketAnalytics: JalleRioActions
    @Inject lateinit var selectTicketApptentiveTracking: ApptentiveTracking
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var analytics: AnalyticsImpl
    @Inject lateinit var presentation: SelvoDorView

    /**
     * Every call on the listener goes through `?.`, so with no listener set, fare selections only
     * update analytics and nothing moves on.
     */
    var listener: SelvoDorListener? = null

    /**
     * Copied from the shared DataHolder in `onCreate`; null when that direction has no service.
     */
    private var outboundTicketService: TicketService? = null
    private var inboundTicketService: TicketService? = null
    /**
     * These defaults hold only until `onCreate` overwrites them from the arguments.
     */
    private var directionType = JourneyDirection.BOTH
    private var serviceType = SelectServiceType.SELECT_SERVICE_TYPE_SINGLE

    private var showingMoreSingles: Boolean = false
    private var outwardSelectedFare: Fare? = null
    private var isPostSales: Boolean = false
    private var originalOutwardFareClass: FareClassType? = null
    private var originalReturnFareClass: FareClassType? = null
    private var isRalriLinFlow: Boolean = false
    private var journeyType: String? = null
    /**
     * Set in `updateDepartureTimes`, and only for the directions this screen covers.
     */
    private var inboundDepartureTime: String? = null
    private var outboundDepartureTime: String? = null

    /**
     * Null until `resolveFareClass` or one of the class-selection callbacks sets it.
     * `resolveFareClass` does nothing once it is non-null, and `showFares` shows nothing while it
     * is null.
     */
    private var selectedFareClass: FareClassType? = null
    /**
     * Built once in `loadSelvoDor`; every fare lookup, availability check and empty-state choice
     * reads it.
     */
    private var fareData: TicketSections? = null
    /**
     * Resolved once in `updateDepartureTimes` and passed to every `showFares` display.
     */
    private var messageText: String? = null

    /**
     * Binds to the view returned by `onCreateView`, so it is usable only between view creation and
     * view destruction.
     */
    private val binding by viewBinding(SelectTicketBinding::bind)

    /**
     * Evaluated once, on first access, and cached. `directionType` and the services must already
     * have been read in `onCreate`, and a context must be attached for `requireContext`. Later
     * changes to the services are not seen.
     */
    private val avantiWestCoastFlag by lazy {
        val operators: List<String?>? = when (directionType) {
            JourneyDirection.OUTWARD -> outboundTicketService?.operators
            JourneyDirection.RETURN -> inboundTicketService?.operators
            // For BOTH the two operator lists are joined into one, with a missing service giving
            // an empty list, so a single TocScope check covers both legs.
            JourneyDirection.BOTH -> listOf(outboundTicketService?.operators ?: emptyList(), inboundTicketService?.operators ?: emptyList()).flatten()
            else -> emptyList()
        }
        // If `operators` is null (OUTWARD or RETURN with no service), the `let` gives null, the
        // comparison is false and the flag is false.
        flavourProvider.isAvantiFlavour() && operators?.let { OperatorUtils.getTocScope(it, requireContext()) } == TocScope.NOT_CURRENT_TOC
    }

    val isAvantiWestCoast: Boolean get() = avantiWestCoastFlag

    /**
     * Always false, so `presentation.showFares` is never told that selection is blocked.
     */
    private val isFareSelectionBlocked: Boolean get() = false

    /**
     * Counts adults plus children from the journey params, for example 2 adults and 1 child give
     * 3. It falls back to 1 when no params are stored.
     */
    private val totalPassengers: Int get() = dataHolder.journeyParams?.let { it.adults + it.children } ?: 1

    /**
     * Adds the fare-level upgrade price to the result of `sumAggregatePrices`, skipping either one
     * when it is null.
     */
    private val upgradeSummaryPrice: Double? get() {
        val stdToStdPremiumPrice =
                fareData?.fares?.stdToStdPremiumUpgradePrice
        val aggrStdAndStdPremiumSingles = fareData?.doubleSingleFares?.let { sumAggregatePrices(it) }
        // `sum()` of an empty list is 0.0, so the result is 0.0 rather than null when both parts
        // are missing. With an upgrade price of 5.0 and no double-single fares, the result is 5.0.
        return listOfNotNull(stdToStdPremiumPrice, aggrStdAndStdPremiumSingles).sum()
    }

    /**
     * Picks which leg's availability drives the class choice. BOTH with no inbound service gives
     * outbound. OUTWARD with both services gives outbound. RETURN, or BOTH with both services,
     * gives inbound. OUTWARD with only an inbound service also gives inbound.
     */
    private val activeTicketAvailability: TicketAvailability? get() =
        when {
            inboundTicketService == null && (directionType == JourneyDirection.OUTWARD || directionType == JourneyDirection.BOTH) -> outboundTicketService
            outboundTicketService != null && inboundTicketService != null && directionType == JourneyDirection.OUTWARD -> outboundTicketService
            else -> inboundTicketService
        }?.ticketAvailability

    /**
     * Falls to FIRST_CLASS only when standard and standard premium are both absent and first class
     * is present. STANDARD_PREMIUM is chosen when standard is absent and premium is present.
     * Anything else, including a null `fareData`, gives STANDARD.
     */
    private val defaultFareClass get() = if (fareData?.fares?.hasStandardClass == false
            && fareData?.fares?.hasStandardPremiumClass == false
            && fareData?.fares?.hasFirstClass == true) {
        FareClassType.FIRST_CLASS
    } else if (fareData?.fares?.hasStandardClass == false
            && fareData?.fares?.hasStandardPremiumClass == true) {
        FareClassType.STANDARD_PREMIUM
    } else {
        FareClassType.STANDARD
    }

    /**
     * Season tickets use the day-month-year-weekday format and every other service type uses the
     * order-date format; the input is read as UTC.
     */
    private fun formatDepartureDate(departureDate: String?): String {
        val departureDateFormat = if (serviceType == SelectServiceType.SELECT_SERVICE_TYPE_SEASON)
            DateUtils.dayMonthYearWeekdayFormat else DateFormats.orderDate
        return DateUtils.reformatFromUtc(departureDate, departureDateFormat)
    }

    /**
     * Used by the up-sell empty states to hide their extra lines when `isAvantiWestCoast` is true.
     */
    private fun blankIfAvantiWestCoast(message: String): String {
        return if (isAvantiWestCoast) "" else message
    }

    /**
     * In "more singles" mode, OUTWARD shows the outbound message and every other direction shows
     * the inbound message. Otherwise a number is parsed from each message and the two are combined
     * by `AnalyticsHelper.choose`.
     */
    private fun resolveMessageText(outboundTicket: TicketService?, inboundTicket: TicketService?): String {
        val messageText = if (showingMoreSingles) {
            when (directionType) {
                JourneyDirection.OUTWARD -> outboundTicket?.messageText
                else -> inboundTicket?.messageText
            }
        } else {
            val maybeOutboundNumber = MessageTextResolver.parseNumber(outboundTicket?.messageText)
            val maybeInboundNumber = MessageTextResolver.parseNumber(inboundTicket?.messageText)
            val outboundMessageText = outboundTicket?.messageText
            val inboundMessageText = inboundTicket?.messageText
            val maxNumber = AnalyticsHelper.choose(maybeOutboundNumber, maybeInboundNumber, MessageTextSelector(inboundTicket, outboundTicket))
            // When `choose` yields null, the inbound text is used if a number was parsed from it;
            // otherwise the outbound text is used, even if it is null.
            maxNumber
                    ?: if (maybeInboundNumber != null) {
                        inboundMessageText
                    } else {
                        outboundMessageText
                    }
        }
        // Any null message is handed to `orDefault` with the resource provider to get the final
        // text.
        return MessageTextResolver.orDefault(messageText, resourceProvider)
    }

    /**
     * Takes the aggregate display prices of the STANDARD and STANDARD_PREMIUM double-single
     * entries. A missing key or a null entry passes null for that price.
     */
    private fun sumAggregatePrices(fares: EnumMap<FareClassType, DoubleSingleFare?>): Double? {
        return AnalyticsHelper.choose(fares[FareClassType.STANDARD]?.aggregateDisplayPrice, fares[FareClassType.STANDARD_PREMIUM]?.aggregateDisplayPrice, DoubleDifference)
    }

    /**
     * Reads the arguments and the shared ticket services into fields. Everything later, including
     * the lazy `avantiWestCoastFlag`, depends on these values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val args = requireArguments()
        directionType = (args.getSerializable(ARG_DIRECTION_TYPE) as JourneyDirection?) ?: JourneyDirection.BOTH
        serviceType = (args.getParcelable<SelectServiceType>(ARG_SERVICE_TYPE) ?: SelectServiceType.SELECT_SERVICE_TYPE_SINGLE)
        showingMoreSingles = args.getBoolean(ARG_SHOWING_MORE_SINGLES)

        // Reads the services that `create` stored in the app-wide holder.
        outboundTicketService = App.getInstance().dataHolder.outboundTicketService
        inboundTicketService = App.getInstance().dataHolder.inboundTicketService
        outwardSelectedFare = args.getParcelable(OUTWARD_SELECTED_FARE)
        isPostSales = args.getBoolean(IS_POST_SALES)
        originalOutwardFareClass =
                args.getSerializable(ORIGINAL_OUTWARD_FARE_CLASS) as FareClassType?
        originalReturnFareClass =
                args.getSerializable(ORIGINAL_RETURN_FARE_CLASS) as FareClassType?
        isRalriLinFlow = args.getBoolean(CHANGE_OF_JOURNEY_FLOW, false)
        journeyType = args.getString(JOURNEY_TYPE)
    }

    /**
     * Uses the title passed to `create`, or the ticket-selection title resource when there are no
     * arguments or no title in them.
     */
    override fun getTitle(): String = arguments?.getString(ARG_TOOLBAR_TITLE)
            ?: getString(R.string.tickets_buy_rail_screen_title_ticket_selection)

    override fun setupFragmentViews() {
        App.getInstance().appComponent.plus(FragmentDependencies(this)).inject(this)
    }

    /**
     * The presentation gets the root view before `showLoading`, and the load starts straight away
     * from data already held in memory.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presentation.onViewCreated(binding.root, savedInstanceState)
        presentation.showLoading()
        loadSelvoDor()
    }

    /**
     * The order matters. Departure times and `messageText` must exist before any fares are shown,
     * and `fareData` must be built before `resolveFareClass`, because `defaultFareClass` reads it.
     * The class must be resolved before `loadFaresForSelectedClass` picks which list to show.
     */
    private fun loadSelvoDor() {
        updateDepartureTimes()
        fareData = FareHelper.buildJourneyFares(
                outboundTicketService, inboundTicketService, directionType, flavourProvider.isAvantiFlavour())
        resolveFareClass()
        bindSearchParams()
        loadFaresForSelectedClass()
    }

    /**
     * OUTWARD sets only the outbound time, RETURN sets only the inbound time, and BOTH sets both.
     */
    private fun updateDepartureTimes() {
        if (directionType != JourneyDirection.RETURN)
            outboundDepartureTime = outboundTicketService?.departureTime
        if (directionType != JourneyDirection.OUTWARD)
            inboundDepartureTime = inboundTicketService?.departureTime
        messageText = resolveMessageText(outboundTicketService, inboundTicketService)
    }

    /**
     * Inflates without attaching to the container; the fragment manager adds the returned root.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return SelectTicketBinding.inflate(inflater, container, false).root
    }

    /**
     * Chooses the starting class only once, while nothing has been selected yet.
     */
    private fun resolveFareClass() {
        if (selectedFareClass == null) {
            // With no stored filter map the class stays null here; the flavour's choice below then
            // picks one.
            preferencesManager.serviceFilterMap?.let {
                // A stored first-class filter set to true wins. Otherwise a post-sales flow reuses
                // the original class: RETURN prefers the original return class and falls back to
                // the original outward class. With no original outward class, or outside
                // post-sales, the remote-config default is used.
                selectedFareClass = if (it[resources.getString(R.string.filter_key_first_class)] == true) FareClassType.FIRST_CLASS else {
                    if (isPostSales) {
                        originalOutwardFareClass?.let { outwardFareClass ->
                            if (directionType == JourneyDirection.RETURN) originalReturnFareClass
                                    ?: outwardFareClass else outwardFareClass
                        } ?: remoteConfigProvider.getDefaultFareClassType()
                    } else remoteConfigProvider.getDefaultFareClassType()
                }
            }

            // On the isAvantiFlavour build, a class that the active leg's availability does not
            // offer is replaced by the class that availability reports. When there is no
            // availability, the current value is kept.
            if (flavourProvider.isAvantiFlavour()) {
                activeTicketAvailability?.let {
                    if (selectedFareClass !in it.toFareClassTypes()) {
                        selectedFareClass = it.toFareClassType()
                    }
                }
            } else {
                // Prefer STD, then SPC, then FC by default
                selectedFareClass = defaultFareClass
            }

            // The presentation is told only when a class was chosen; with a null class it keeps
            // its own state.
            selectedFareClass?.let {
                presentation.setFareClassType(it)
            }
        }
    }

    /**
     * Origin, destination and passenger counts come straight from the arguments; the subtitle uses
     * the outbound time in the service type's date format.
     */
    private fun bindSearchParams() {
        presentation.showMessage(requireArguments().getString(ARG_ORIGIN), requireArguments().getString(ARG_DESTINATION), showingMoreSingles)
        presentation.showSubtitle(formatDepartureDate(outboundDepartureTime))
        presentation.showTitle(inboundDepartureTime) /* not formatted */
        presentation.showCount(requireArguments().getInt(ARG_ADULT_COUNT), requireArguments().getInt(ARG_CHILDREN_COUNT),
                requireArguments().getInt(ARG_BRAROZA_COUNT))
    }

    /**
     * A null class falls to the `else` branch and shows standard fares. Only standard gets the
     * upgrade summary price. Analytics is off here, so the first automatic display is not tracked
     * as a user choice.
     */
    private fun loadFaresForSelectedClass() {
        when (selectedFareClass) {
            FareClassType.FIRST_CLASS -> showFares(
                    canShowSingleFareReturn(fareData?.hasFirstClassFares() == true), null,
                    selectedFareClass?.let { fareData?.doubleSingleFares?.get(it) }, fareData?.fares?.firstClassSortedByPrice,
                    trackAnalytics = false)
            FareClassType.STANDARD_PREMIUM -> showFares(
                    canShowSingleFareReturn(fareData?.hasStandardPremiumFares() == true), null,
                    selectedFareClass?.let { fareData?.doubleSingleFares?.get(it) }, fareData?.fares?.standardPremiumSortedByPrice,
                    trackAnalytics = false)
            else -> showFares(
                    canShowSingleFareReturn(fareData?.hasStandardClassFares() == true), upgradeSummaryPrice,
                    selectedFareClass?.let { fareData?.doubleSingleFares?.get(it) }, fareData?.fares?.standardClassSortedByPrice,
                    trackAnalytics = false)
        }
    }

    /**
     * Double-single returns are offered only when not in "more singles" mode, the service type is
     * return, the chosen class has fares, and both outbound and inbound services report single
     * fares. A missing service makes this false.
     */
    private fun canShowSingleFareReturn(singleFaresAvailable: Boolean) = !showingMoreSingles && serviceType == SelectServiceType.SELECT_SERVICE_TYPE_RETURN && singleFaresAvailable && outboundTicketService?.hasSingleFares() == true && inboundTicketService?.hasSingleFares() == true

    /**
     * The empty state is used when there is neither a double-single summary nor any single fare,
     * whether the list is null or empty.
     */
    private fun showFares(showDoubleFares: Boolean, stdUpgradePrice: Double?, fareSummary: DoubleSingleFare?, singleFares: List<Fare>?, trackAnalytics: Boolean) {
        if (fareSummary == null && singleFares.isNullOrEmpty()) {
            showEmptyState()
        } else {
            // With no selected class nothing is shown and nothing is tracked, even if fares exist.
            selectedFareClass?.let {
                if (trackAnalytics) ecommerceAnalytics.trackFareSelected(it, directionType, singleFares, fareSummary)
                presentation.showFares(fareData?.hasStandardPremiumFares() == true, isFareSelectionBlocked, it, showDoubleFares, stdUpgradePrice,
                        formatDepartureDate(outboundDepartureTime), messageText, fareSummary, singleFares, isRalriLinFlow)
            }
        }
    }

    /**
     * For an empty class, the screen offers another class that has fares, or shows a plain "no
     * tickets" state when none is available.
     */
    private fun showEmptyState() {
        when (selectedFareClass) {
            FareClassType.FIRST_CLASS -> if (fareData?.hasStandardPremiumFares() == true) {
                showStdPremiumEmptyState(R.string.ticket_selection_empty_state_title_top_first_class)
            } else {
                showNoFirstClassTicketsState()
            }

            FareClassType.STANDARD_PREMIUM -> if (fareData?.hasFirstClassFares() == true) {
                // The "available from" wording is used only on the isAvantiFlavour build, when
                // `isAvantiWestCoast` is false and the remote flag is on.
                val topTextId = if (!isAvantiWestCoast && flavourProvider.isAvantiFlavour() && remoteConfigProvider.isSelvoDorStandardPremiumAvailabilityMessageEnabled())
                    R.string.ticket_selection_empty_state_title_top_std_premium_available_from else
                    R.string.ticket_selection_empty_state_title_top_std_premium
                showFirstClassEmptyState(topTextId)
            } else {
                showNoStdPremiumTicketsState()
            }

            else -> if (fareData?.hasStandardPremiumFares() == true) {
                showStdPremiumEmptyState(R.string.ticket_selection_empty_state_title_top_standard)
            } else if (flavourProvider.isAvantiFlavour()) {
                showFirstClassEmptyState(R.string.ticket_selection_empty_state_title_top_standard)
            } else {
                showNoStandardTicketsState()
            }
        }
    }

    /**
     * Moves the view to the next class: STANDARD goes to premium if it has fares, else first.
     * Premium goes to first if it has fares, else standard. First goes to premium if it has fares,
     * else standard. Only the presentation is updated here, and a null class does nothing.
     */
    override fun onSwitchFareClass() {
        selectedFareClass?.let {
            presentation.setFareClassType(when (it) {
                FareClassType.STANDARD -> if (fareData?.hasStandardPremiumFares() == true) FareClassType.STANDARD_PREMIUM else {
                    FareClassType.FIRST_CLASS
                }

                FareClassType.STANDARD_PREMIUM -> if (fareData?.hasFirstClassFares() == true) {
                    FareClassType.FIRST_CLASS
                } else {
                    FareClassType.STANDARD
                }

                FareClassType.FIRST_CLASS -> if (fareData?.hasStandardPremiumFares() == true) FareClassType.STANDARD_PREMIUM else {
                    FareClassType.STANDARD
                }
            })
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        presentation.setLoading(loading)
    }

    /**
     * There are three outcomes. An outward pick with an inbound service moves on to return
     * selection. A return pick with a stored outward fare is paired into a double-single fare.
     * Anything else is sent to the listener as a single fare.
     */
    override fun onSingleFareSelected(singleFare: Fare) {
        selectTicketAnalytics.trackSingleTicket()
        if (directionType == JourneyDirection.OUTWARD && inboundTicketService != null) {
            // The listener receives the fare before `transientFareClass` is set on it below.
            notifyFareSelected(outboundTicketService, inboundTicketService, singleFare, JourneyDirection.RETURN)
            // The class is computed by FareHelper's `fareClassOf` against `fareData`'s fares; it
            // is null when `fareData` or its fares are null.
            singleFare.transientFareClass = fareData?.fares?.let { fares -> with(FareHelper) { fares.fareClassOf(singleFare) } }
            ecommerceAnalytics.trackProductAddedToBasket(listOf(singleFare), totalPassengers)
        } else if (directionType == JourneyDirection.RETURN && outwardSelectedFare != null) {
            // Pairs the outward fare passed in through `create` with this return fare. Both are
            // tagged with their class before `onDoubleFareSelected` fills any still-null class
            // from `selectedFareClass`.
            val doubleFare = DoubleSingleFare()
            outwardSelectedFare?.let {
                doubleFare.outboundSingleFare = it.apply {
                    transientFareClass = fareData?.fares?.let { fares -> with(FareHelper) { fares.fareClassOf(this@apply) } }
                }
            }
            doubleFare.inboundSingleFare = singleFare.apply {
                transientFareClass = fareData?.fares?.let { fares -> with(FareHelper) { fares.fareClassOf(this@apply) } }
            }
            onDoubleFareSelected(doubleFare)
        } else {
            listener?.selectSingleFare(singleFare.apply {
                transientFareClass = fareData?.fares?.let { fares -> with(FareHelper) { fares.fareClassOf(this@apply) } }
            }, serviceType)
            ecommerceAnalytics.trackProductAddedToBasket(listOf(singleFare), totalPassengers)
        }
    }

    /**
     * Always records the fare-selection event before notifying the listener; a null fare is passed
     * through as is.
     */
    private fun notifyFareSelected(outboundTicketService: TicketService?, inboundTicketService: TicketService?, fare: Fare?, journeyDirection: JourneyDirection) {
        selectTicketApptentiveTracking.trackFareSelection()
        listener?.selectFare(serviceType, outboundTicketService, inboundTicketService, fare, journeyDirection)
    }

    /**
     * The user-driven class selections set the class and then redisplay with analytics on, unlike
     * the initial load in `loadFaresForSelectedClass`.
     */
    override fun onStandardSelected() {
        selectedFareClass = FareClassType.STANDARD
        showFares(canShowSingleFareReturn(fareData?.hasStandardClassFares() == true),
                upgradeSummaryPrice, fareData?.doubleSingleFares?.get(FareClassType.STANDARD),
                fareData?.fares?.standardClassSortedByPrice, trackAnalytics = true)
    }

    override fun onFirstClassSelected() {
        selectedFareClass = FareClassType.FIRST_CLASS
        showFares(canShowSingleFareReturn(fareData?.hasFirstClassFares() == true), null,
                fareData?.doubleSingleFares?.get(FareClassType.FIRST_CLASS),
                fareData?.fares?.firstClassSortedByPrice, trackAnalytics = true)
    }

    /**
     * Opens details for both legs; either fare type may be null when that leg is missing.
     */
    override fun onReturnFareSelected(doubleSingleFare: DoubleSingleFare) {
        selectTicketAnalytics.trackDoubleSingleTicketDetails()
        TicketDetailsActivityOld.start(requireContext(), doubleSingleFare.outboundSingleFare?.fareType, doubleSingleFare.inboundSingleFare?.fareType)
    }

    /**
     * Fills in a missing class on each leg with the currently selected class, then records the
     * basket event as a return ticket and passes the fare to the listener.
     */
    override fun onDoubleFareSelected(doubleFare: DoubleSingleFare) {
        if (doubleFare.outboundSingleFare?.transientFareClass == null) doubleFare.outboundSingleFare?.transientFareClass = selectedFareClass
        if (doubleFare.inboundSingleFare?.transientFareClass == null) doubleFare.inboundSingleFare?.transientFareClass = selectedFareClass
        AnalyticsHelper.choose(doubleFare.inboundSingleFare, doubleFare.outboundSingleFare) { outboundSingleFare, inboundSingleFare -> ecommerceAnalytics.trackProductAddedToBasket(listOf(outboundSingleFare, inboundSingleFare), totalPassengers, isReturnTicket = true) }

        selectTicketAnalytics.trackDoubleSingleTicket()
        listener?.selectDoubleFare(doubleFare, serviceType)
    }

    /**
     * Opens ticket details for one fare with no inbound fare type.
     */
    override fun onFareSelected(fare: Fare) {
        selectTicketAnalytics.trackSingleTicketDetails()
        TicketDetailsActivityOld.start(requireContext(), fare.fareType, null)
    }

    /**
     * Only standard shows the upgrade price; premium passes null.
     */
    override fun onStandardPremiumSelected() {
        selectedFareClass = FareClassType.STANDARD_PREMIUM
        showFares(canShowSingleFareReturn(fareData?.hasStandardPremiumFares() == true),
                null, fareData?.doubleSingleFares?.get(FareClassType.STANDARD_PREMIUM), fareData?.fares?.standardPremiumSortedByPrice,
                trackAnalytics = true)
    }

    /**
     * Once the demo has been viewed, it goes straight to outward single selection. Otherwise the
     * demo activity opens, and `onActivityResult` makes the same listener call when it returns OK.
     */
    override fun showSingleSelectionDemo() {
        selectTicketAnalytics.trackMoreSingleTicketOptions()
        selectTicketApptentiveTracking.trackSingleSelectionStart()
        if (preferencesManager.isSingleSelectionFaresDemoViewed)
            notifyFareSelected(outboundTicketService, inboundTicketService, null, JourneyDirection.OUTWARD) else {
            selectTicketApptentiveTracking.trackDemoShown()
            DemoPageActivity.startForFragment(
                    this, -1, R.drawable.seat_reservation_demo,
                    R.string.single_selection_demo_title, R.string.single_selection_demo_mid_title,
                    R.string.single_selection_demo_body, 249, R.string.single_selection_demo_button_text, true)
        }
    }

    /**
     * A plain empty state with no top text and no extra lines; only the button wording depends on
     * `isAvantiWestCoast`.
     */
    private fun showNoStandardTicketsState() {
        val midText = getString(R.string.ticket_selection_empty_state_title_bottom_no_standard_tickets)
        val bottomText = getString(R.string.ticket_selection_empty_state_subtitle_bottom_no_tickets)
        val buttonText = if (isAvantiWestCoast) getString(R.string.ticket_selection_empty_state_button_first_class) else
            getString(R.string.ticket_selection_empty_state_button_our_first_class)
        val image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_tickets)

        presentation.showEmptyState(midText = midText, bottomText = bottomText,
                buttonText = buttonText, image = image)
    }

    private fun showNoFirstClassTicketsState() {
        val midText = getString(R.string.ticket_selection_empty_state_title_bottom_no_first_class_tickets)
        val bottomText = getString(R.string.ticket_selection_empty_state_subtitle_bottom_no_tickets)
        val buttonText = if (isAvantiWestCoast) getString(R.string.ticket_selection_empty_state_button_standard) else
            getString(R.string.ticket_selection_empty_state_button_our_standard)
        val image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_tickets_first_class)

        presentation.showEmptyState(midText = midText, bottomText = bottomText,
                buttonText = buttonText, image = image)
    }

    /**
     * `isAvantiWestCoast` is checked first, so the "available from" wording is used only when it
     * is false and the remote flag is on.
     */
    private fun showNoStdPremiumTicketsState() {
        val midText = when {
            isAvantiWestCoast -> getString(R.string.ticket_selection_empty_state_title_bottom_no_std_premium_tickets)
            remoteConfigProvider.isSelvoDorStandardPremiumAvailabilityMessageEnabled() -> getString(R.string.ticket_selection_empty_state_title_bottom_std_premium_available_from)
            else -> getString(R.string.ticket_selection_empty_state_title_bottom_no_std_premium_tickets)
        }
        val bottomText = getString(R.string.ticket_selection_empty_state_subtitle_bottom_no_tickets)
        val buttonText = if (isAvantiWestCoast) getString(R.string.ticket_selection_empty_state_button_standard) else
            getString(R.string.ticket_selection_empty_state_button_our_standard)
        val image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_tickets_std_premium)

        presentation.showEmptyState(midText = midText, bottomText = bottomText,
                buttonText = buttonText, image = image)
    }

    /**
     * Up-sell to standard premium, with the top line chosen by the caller; the extra lines are
     * blank when `isAvantiWestCoast` is true.
     */
    private fun showStdPremiumEmptyState(stdPremiumTopText: Int) {
        val topText = getString(stdPremiumTopText)
        val midText = getString(R.string.ticket_selection_empty_state_title_bottom_up_sell_std_premium)
        val buttonText = if (isAvantiWestCoast) getString(R.string.ticket_selection_empty_state_button_std_premium) else
            getString(R.string.ticket_selection_empty_state_button_our_std_premium)
        val image = ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_tickets_std_premium)
        val extra1Text = blankIfAvantiWestCoast(getString(R.string.ticket_selection_empty_state_extra_1_std_premium))
        val extra2Text = blankIfAvantiWestCoast(getString(R.string.ticket_selection_empty_state_extra_2_std_premium))

        presentation.showEmptyState(topText = topText, midText = midText,
                buttonText = buttonText, image = image, extra1Text = extra1Text, extra2Text = extra2Text)
    }

    /**
     * When `isAvantiWestCoast` is true, the caller's text moves from the top line to the middle
     * line, the top line is blank, the bottom line is shown, and the premium image and blank
     * extras are used. Otherwise it is the first-class up-sell layout.
     */
    private fun showFirstClassEmptyState(firstClassTopText: Int) {
        val topText = if (isAvantiWestCoast) "" else getString(firstClassTopText)
        val midText = if (isAvantiWestCoast) getString(firstClassTopText) else getString(R.string.ticket_selection_empty_state_title_bottom_up_sell_first_class)
        val bottomText = if (isAvantiWestCoast) getString(R.string.ticket_selection_empty_state_subtitle_bottom_no_tickets) else ""
        val buttonText = if (isAvantiWestCoast) getString(R.string.ticket_selection_empty_state_button_first_class) else
            getString(R.string.ticket_selection_empty_state_button_our_first_class)
        val image = if (isAvantiWestCoast)
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_tickets_std_premium) else
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_no_tickets_first_class)
        val extra1Text = blankIfAvantiWestCoast(getString(R.string.ticket_selection_empty_state_extra_1_first_class))
        val extra2Text = blankIfAvantiWestCoast(getString(R.string.ticket_selection_empty_state_extra_2_first_class))
        val extra3Text = blankIfAvantiWestCoast(getString(R.string.ticket_selection_empty_state_extra_3_first_class))

        // The arguments are positional, so their order must match the parameter order of
        // `showEmptyState`.
        presentation.showEmptyState(topText, midText, bottomText,
                buttonText, image, extra1Text, extra2Text, extra3Text)
    }

    /**
     * Records the screen view and pushes the title to the listener on every resume, then restores
     * the class tab if one was chosen.
     */
    override fun onResume() {
        super.onResume()
        analytics.trackScreenView()
        selectTicketAnalytics.onReady()
        selectTicketApptentiveTracking.trackScreenResume()
        listener?.setTitle(getTitle())
        // A local copy allows a smart cast to non-null, which a mutable property cannot get.
        val selectedFareClass = selectedFareClass
        if (selectedFareClass != null) {
            presentation.showFareClass(requireActivity(), fareData?.hasStandardPremiumFares() == true, selectedFareClass)
        }
    }

    /**
     * The presentation is paused before the fragment's own pause runs.
     */
    override fun onPause() {
        presentation.onPause()
        super.onPause()
    }

    /**
     * Only moves the view to standard premium; the fares are redisplayed when
     * `onStandardPremiumSelected` is called back.
     */
    override fun onStandardPremiumOnlySelected() {
        presentation.setFareClassType(FareClassType.STANDARD_PREMIUM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result carrying the request code used in `showSingleSelectionDemo`; a
        // cancelled demo leaves the screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == 249) {
            GalraRexLabels.noOp("Select Ticket - onActivityResult() RequestCodes.SINGLE_FARE_SELECTION_DEMO")
            selectTicketApptentiveTracking.trackDemoResult()
            notifyFareSelected(outboundTicketService, inboundTicketService, null, JourneyDirection.OUTWARD)
        }
    }
}
