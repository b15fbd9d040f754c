/*
 * Drives a train-service selection screen: it reads the outward or return service list from an
 * injected data source, depending on the current selection type. It removes departed services,
 * applies the user's stored filters and adjusts "Cheapest" flags, then writes the result back into
 * the model and the state and hands it to the view. Separate entry points build cheapest fares and
 * per-class availability for each service through FareHelper. These pair each service with the
 * chosen departure, with nothing, or with every return service. onResume and onPause add and
 * remove the view as a listener on the data source. firstClassFilterOn is shared between filtering
 * and the view.
 */
package selectservice

import androidx.annotation.VisibleForTesting
import app.basket.FareSelectionView
import app.basket.JourneySearchListener
import config.ConfigManager
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.constraint.AnalyticsHelper
import app.fares.JourneyDirection
import app.fares.TicketSections
import app.fares3.FareHelper
import app.helpers.OperatorUtils
import app.lifecycle.LifecycleScopeProvider
import app.selectiondata.DataListener
import app.selectiondata.DataProvider
import app.selectservice.SelectServiceState
import app.selectservice.SelectServiceType
import app.styleable.BasePresenter
import app.caltatec.CaltaTecTracker
import app.util2.DateUtils
import com.selridex.app.model.selvodor.Flag
import com.selridex.app.model.selvodor.TicketAvailability
import com.selridex.app.model.selvodor.TicketAvailabilityType
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.model.selvodor.getTicketAvailabilityByTypes
import com.selridex.app.model.selvodor.FareKt.getTotalPriceOrMax
import com.selridex.app.persistence.DataHolder
import com.selridex.app.persistence.PreferencesManager
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject
import javax.inject.Named

/**
 * When selvoDorSource is null, attachView shows nothing and onDataChanged passes null services to
 * the view, because every model read goes through that source.
 */
class SelectServicePresenterImpl @Inject constructor(private val resources: ResourceProvider,
                                                     private var preferences: PreferencesManager,
                                                     private val selectServiceAnalyticsProvider: FareSelectionView,
                                                     private @Named("selvoDorProvider") var selvoDorSource: DataProvider<SelvoDor>?,
                                                     private var selectServiceApptentiveTracking: CaltaTecTracker,
                                                     private val configManager: ConfigManager,
                                                     private val flavourProvider: FlavourProvider,
                                                     private val ticketBookingAnalytics: JourneySearchListener,
                                                     private val dataHolder: DataHolder

) : BasePresenter<SelectServiceView>(), SelectServicePresenter, LifecycleScopeProvider {


    override lateinit var selectServiceState: SelectServiceState

    init {
        // The initial state has a null selectServiceType, which each type-based `when` in this
        // class treats as the outward path.
        selectServiceState = SelectServiceState(null, null, false, null, null, null, 0, 0, 0, 0)
    }

    /**
     * Reads the source on every access, so each use sees the source's current data rather than a
     * value captured earlier.
     */
    private val selvoDor: SelvoDor?
        get() = selvoDorSource?.data

    /**
     * Rewritten on every applyFilters run and read by loadServices and isFirstClassFilterOn; it
     * stays false until the first data change.
     */
    private var firstClassFilterOn = false


    /**
     * If the source already holds data, the view shows it at once; otherwise nothing appears until
     * onDataChanged runs.
     */
    override fun attachView(view: SelectServiceView) {
       super.attachView(view)
       val model = selvoDorSource?.data
        model?.let { view.showSelection(it) }
    }

    override fun showMessage(message: String?) {
        selectServiceAnalyticsProvider.trackServiceMessageClick()
        view?.showError(message)
    }

    /**
     * Booking analytics is told of the selection only when the type, the journey params and the
     * service are all non-null. After that, the click is routed by comparing the clicked text with
     * the service's own message.
     */
    override fun onServiceMessageClicked(service: TicketService?, serviceMessage: String) {
        AnalyticsHelper.safeLet(selectServiceState.selectServiceType, dataHolder.getJourneyParams(), service) { serviceType, journeyParams, ticketService ->
            ticketBookingAnalytics.onServiceSelected(serviceType, journeyParams, ticketService)
        }
        val serviceType = selectServiceState.selectServiceType
        when {
            // A click whose text equals the service's own message is tracked as an
            // already-departed click and shown as an error instead of opening details.
            service?.message != null && serviceMessage == service.message!!.messageText -> {
                    selectServiceAnalyticsProvider.trackAlreadyDepartedServiceClick()
                    view?.showError(serviceMessage)
                }
                else -> {
                // Uses cheapestPriceToShow unless it is exactly 0.0, in which case it falls back
                // to cheapestPrice; dividing by 100 turns e.g. 2550 into 25.5.
                val cheapestPriceInPounds = (if (service!!.cheapestPriceToShow == 0.0) service.cheapestPrice else service.cheapestPriceToShow) / 100
                // The departure time is parsed as UTC and re-rendered in the weekday format with
                // the London offset before it is tracked with the price.
                val timeAndDate = DateUtils.reformatWithLondonOffset(service.departureTime, DateUtils.utcDateTimeParser,  DateUtils.weekdayDateTimeFormat)
                selectServiceAnalyticsProvider.trackPrice(cheapestPriceInPounds, timeAndDate)
                selectServiceAnalyticsProvider.trackServiceSelected()
                trackSelectServiceType(serviceType)
                view?.showServiceDetails(service, serviceType)
            }
        }
    }

    /**
     * Mutates the services in place and returns the same list. Services with null or empty flags
     * are skipped. When the promote-other-operators resource is false, a service with no
     * current-operator leg loses every flag whose text contains "Cheapest", ignoring case.
     */
    fun List<TicketService>.updateCheapestFlags(): List<TicketService> {
        for (service in this ) {
            val flags = service.ticketFlags
            if (flags == null || flags.isEmpty()) {
                continue
            }
            if (!shouldPromoteOtherOperators()) {
                // With null legs this yields null, which is not `== true`, so services without
                // legs keep their flags.
                val lacksCurrentOperatorLeg = service.legs?.none {
                    OperatorUtils.isCurrentOperator(it.operatorName)
                }
                if (lacksCurrentOperatorLeg == true) removeFlagsWithText(service, "Cheapest")
            }
        }
        return this
    }


    override fun onServiceDetailsRequested(service: TicketService?) {
        selectServiceAnalyticsProvider.trackServiceInfoClick()
        view?.openGalneTor(service)
    }

    override fun clearFilters() {
        preferences.clearServiceFilterMap()
        view?.onFilterApplied()
    }

    /**
     * First fills cheapestFares by selection type, then re-tags the lowest total. RETURN pairs
     * each service with the chosen departure. The single-like types price each service alone.
     * OUTBOUND or no type pairs each service with every return service in the model.
     */
    override fun updateCheapestFares(ticketServices: List<TicketService>, selvoDor: SelvoDor?, departureServiceSelected: TicketService?, journeyDetailsChanged: Boolean) {
        when (selectServiceState.selectServiceType) {
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN -> {
                applyCheapestFaresFrom(ticketServices, departureServiceSelected, journeyDetailsChanged)
            }
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN,
            SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND_AS_SINGLE -> {
                applyOutwardCheapestFares(ticketServices, journeyDetailsChanged)
            }
            // SELECT_SERVICE_TYPE_OUTBOUND or no type
            else -> assignCheapestReturnFares(ticketServices, selvoDor, journeyDetailsChanged)
        }

        // An empty list gives a null minimum, which becomes Double.MAX_VALUE.
        val minPrice = ticketServices.map { getTotalPriceOrMax(it.cheapestFares) }
            .minOrNull()
        val lowestPrice = minPrice ?: Double.MAX_VALUE

        val cheapestTag = Flag("Cheapest", R.color.payment_update_tag_cheapest)
        for (service in ticketServices) {
            // Replaces the flags with a fresh ArrayList without the exact "Cheapest" text, so the
            // add below works even when the service had null flags.
            service.ticketFlags = filterOutCheapestFlag(service.ticketFlags)
            val price = getTotalPriceOrMax(service.cheapestFares)
            // Exact equality with the minimum, so ties are all tagged: prices 30.0, 25.5 and 25.5
            // tag both 25.5 services.
            if (price == lowestPrice) service.ticketFlags?.add(cheapestTag)
        }
    }

    override fun onRefresh() {
        selectServiceAnalyticsProvider.trackShowLaterServicesClick()
        view?.onServicesChanged()
    }


    /**
     * A null input gives an empty list. Only flags whose text is exactly "Cheapest"
     * (case-sensitive) are dropped, unlike removeFlagsWithText, which matches by substring.
     */
    private fun filterOutCheapestFlag(ticketFlags: List<Flag>?): ArrayList<Flag> {
        val newList = ArrayList<Flag>()

        val filteredList = ticketFlags?.filter {
            it.messageText != "Cheapest"
        }
        filteredList?.let { newList.addAll(it) }

        return newList
    }

    private fun removeFlagsWithText(service: TicketService, text: String) {
        // The kept flags are copied before the clear, since clearing first would empty the list
        // being filtered.
        val allOtherFlags = service.ticketFlags?.filter { !it.messageText.contains(text, ignoreCase = true) }
        // Changes the service's existing list in place; when ticketFlags is null, all three steps
        // do nothing.
        service.ticketFlags?.clear()
        service.ticketFlags?.addAll(allOtherFlags ?: listOf())
    }
    private fun applyCheapestFaresFrom(ticketServices: List<TicketService>, departureServiceSelected: TicketService?, journeyDetailsChanged: Boolean) {
        // Without a selected departure, cheapestFares is left as it was on every service.
        departureServiceSelected ?: return
        val fareBuilder = FareHelper
        for (service in ticketServices) {
            // The selected departure is passed as the first journey and the listed service as the
            // second, priced in both directions.
            service.cheapestFares = fareBuilder.buildJourneyFares(
                    departureServiceSelected,
                    service,
                    JourneyDirection.BOTH,
                    flavourProvider.isFlavourEnabled()
            ).getCheapestFares(journeyDetailsChanged)
        }
    }

    private fun applyOutwardCheapestFares(ticketServices: List<TicketService>, journeyDetailsChanged: Boolean) {
        val fareBuilder = FareHelper
        for (service in ticketServices) {
            // Each service is priced alone in the outward direction, with no second journey.
            service.cheapestFares = fareBuilder.buildJourneyFares(
                    service,
                    null,
                    JourneyDirection.OUTWARD,
                    flavourProvider.isFlavourEnabled()
            ).getCheapestFares(journeyDetailsChanged)
        }
    }


    /**
     * Only RETURN and RETURN_AS_SINGLE report a return selection; a null type and every other type
     * report outward.
     */
    private fun trackSelectServiceType(selectServiceType: SelectServiceType?) {
        when (selectServiceType) {
            null -> {
                selectServiceApptentiveTracking.trackOutwardSelected()
            }
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN,
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE -> {
                selectServiceApptentiveTracking.trackReturnSelected()
            }
            SelectServiceType.SELECT_SERVICE_TYPE_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN,
            SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND -> {
                selectServiceApptentiveTracking.trackOutwardSelected()
            }
            else -> {
                selectServiceApptentiveTracking.trackOutwardSelected()
            }
        }
    }

    private fun assignCheapestReturnFares(ticketServices: List<TicketService>, selvoDor: SelvoDor?, journeyDetailsChanged: Boolean) {
        // Returns without touching any service when the model or its return services are null.
        val returnServices = selvoDor?.returnServices ?: return
        val fareBuilder = FareHelper
        for (service in ticketServices) {
            // Builds one cheapest-fare list for every pairing of this outward service with a
            // return service.
            val combinedCheapestFares = returnServices.map { returnService ->
                fareBuilder.buildJourneyFares(service,
                        returnService,
                        JourneyDirection.BOTH,
                        flavourProvider.isFlavourEnabled()
                ).getCheapestFares(journeyDetailsChanged)
            }
            // Keeps the pairing with the lowest summed price, and a null list counts as
            // Double.MAX_VALUE; sums of 40.0 and 35.0 keep the 35.0 list. An empty returnServices
            // gives null.
            service.cheapestFares = combinedCheapestFares.minByOrNull { value ->
                value?.sumOf { fare -> fare.price } ?: Double.MAX_VALUE
            }
        }
    }

    override fun onPause() {
        // Undoes the registration done in onResume; a view that isn't a DataListener is never
        // registered or removed.
        val dataListener = view as? DataListener
        dataListener?.let { this.selvoDorSource?.removeListener(it) }
    }

    override fun onBackPressed() {
        view?.handleBackPressed()
    }

    override fun onResume() {
        selectServiceAnalyticsProvider.trackFareClasses()
        view?.updateTitle()
        val dataListener = view as? DataListener
        // Registers the view for data changes only when it implements DataListener; onPause
        // removes the same object.
        dataListener?.let { this.selvoDorSource?.addListener(it) }
        view?.showFilterOptions()
        view?.showPromoBanner()
    }

    override fun onNavigatedAway() {
        view?.clearServices()
    }

    override fun onInfoClicked() {
        selectServiceAnalyticsProvider.trackServiceInfoClick()
    }

    override fun onReset() {
        view?.onFilterApplied()
    }

    override fun onLinkClicked(url: String) {
        view?.openUrl(url)
    }

    /**
     * Follows the state's group-search flag.
     */
    override fun isMultiSelect(): Boolean = selectServiceState.isGroupSearch

    /**
     * trackView and trackExit both show progress and differ only in the flag passed to
     * showMoreServices.
     */
    override fun trackView() {
        view?.showProgress()
        view?.showMoreServices(false)
    }

    override fun trackExit() {
        view?.showProgress()
        view?.showMoreServices(true)
    }

    override fun onFilterClicked() {
        view?.openServiceFilter()
    }

    /** The filter screen's new choice applies to the leg's services as the search found them. */
    override fun onFilterChanged() {
        view?.onFilterApplied()
    }

    override fun onDataChanged() {
        // RETURN and RETURN_AS_SINGLE read the model's return services; every other type,
        // including null, reads the outward ones.
        val tickets: List<TicketService>? = when (selectServiceState.selectServiceType) {
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN,
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE -> selvoDor?.returnServices
            else -> selvoDor?.outwardServices // includes SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND
        }

        val filteredTickets = tickets?.let {
            // Departed services are dropped before the user filters, so isFirstInDay marks the
            // first remaining service of the whole list, not of the filtered one.
            val filteredDepartedTickets = it.filterDeparted()
            val allFilteredTickets = filteredDepartedTickets.applyFilters()
            val updatedTickets = allFilteredTickets.updateCheapestFlags()

            // Replaces the model's list for this leg with the processed list, through the same
            // type split as the read above.
            selvoDor?.let {
                storeServicesForType(it, updatedTickets)
            }

            // When tickets is null this block is skipped, so state.services keeps its earlier
            // value while the view below still receives null.
            selectServiceState.services = updatedTickets.toMutableList()

            updatedTickets
        }

        // Analytics for loaded services fires only with a view attached and a non-null type,
        // service list and journey params.
        view?.let { view ->
        AnalyticsHelper.safeLet(selectServiceState.selectServiceType, selectServiceState.services, dataHolder.getJourneyParams()) { serviceType, services, journeyParams ->
            ticketBookingAnalytics.onServicesLoaded(serviceType, journeyParams, services)
        }

            view.loadServices(filteredTickets, selvoDor?.journeyType, selvoDor, firstClassFilterOn)
            val serviceFilterMap = preferences.serviceFilterMap
            // The empty state shows only when the stored map has at least one true value and the
            // filtered list is non-null and empty; a null list gives false. A map like
            // {direct=false} never triggers it.
            val isFilteredResultEmpty = serviceFilterMap != null && serviceFilterMap.hasActiveFilter() && filteredTickets?.isEmpty() ?: false
            view.setEmptyState(isFilteredResultEmpty)
        }
    }

    /**
     * Must split types the same way as the read in onDataChanged, or one leg's list would be
     * written into the other leg.
     */
    private fun storeServicesForType(selection: SelvoDor, tickets: List<TicketService>) {
            val serviceType = selectServiceState.selectServiceType
               when (serviceType) {
                   SelectServiceType.SELECT_SERVICE_TYPE_RETURN,
                   SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE -> selection.returnServices = tickets
                   else -> selection.outwardServices = tickets // includes SELECT_SERVICE_TYPE_OUTBOUND
            }
    }

    /**
     * The filters apply in order: operator, then first class, then direct. When the map is empty,
     * firstClassFilterOn is reset to false.
     */
    fun List<TicketService>.applyFilters():  List<TicketService> {
        var filteredTickets = this
        // A missing map is treated as empty, so no filter applies.
        val serviceFilterMap = preferences.serviceFilterMap ?: HashMap()
        // Reset before checking so that a removed or disabled first-class filter does not stay on
        // from a previous run.
        firstClassFilterOn = false
        if (serviceFilterMap.isNotEmpty()) {
            // Filter keys come from string resources, so the map must be stored under those same
            // strings.
            val directTrainsFilterKey = resources.getString(R.string.filter_key_direct_trains)
            val currentOperatorFilterKey =  resources.getString(R.string.filter_key_current_operator)
            val firstClassFilterKey = resources.getString(R.string.filter_key_first_class)
                    if (serviceFilterMap[currentOperatorFilterKey] == true) {
                filteredTickets = filteredTickets.filterByOperator()
            }
            // Compared with true so that a missing key counts as off.
            firstClassFilterOn = serviceFilterMap[firstClassFilterKey] ==   true
            if (firstClassFilterOn) {
                filteredTickets = filteredTickets.filterByFirstClass()
            }
            if (serviceFilterMap[directTrainsFilterKey] == true) {
                filteredTickets = filteredTickets.filterDirectServices()
            }
        }
        return filteredTickets
    }

    @VisibleForTesting
    fun List<TicketService>.filterByOperator(): List<TicketService>{
        // Services with null legs are excluded, because the null result falls back to false.
        return this.filter { ticket ->
            ticket.legs?.any {
                OperatorUtils.isCurrentOperator(it.operatorName)
            } ?: false
        }
    }

    @VisibleForTesting
    fun List<TicketService>.filterByFirstClass(): List<TicketService> {
        return this.filter {ticket ->
            ticket.hasFirstClass()
        }
    }

    @VisibleForTesting
    fun List<TicketService>.filterDirectServices(): List<TicketService> {
        // Only services with zero changes count as direct.
        return this.filter { it.changes == 0 }
    }

    fun List<TicketService>.filterDeparted(): List<TicketService> {
        // With the config flag off, the same list comes back untouched and no isFirstInDay flag is
        // set.
        return if (configManager.isDepartedServiceFilterEnabled) {
            val filteredDepartedTickets = ArrayList<TicketService>()
            for (ticket in this) {
                if (!ticket.isDeparted()) {
                    filteredDepartedTickets.add(ticket)
                }
            }

            // Set only when at least one service was removed: of five services with the first two
            // departed, the third original one is marked. If none remain, nothing is marked.
            if (filteredDepartedTickets.size < this.size) {
                filteredDepartedTickets.firstOrNull()?.apply { isFirstInDay = true }
            }

            filteredDepartedTickets
        } else {
            this
        }
    }


    override fun onLoadFinished() {
        selectServiceAnalyticsProvider.trackShowEarlierServicesClick()
        view?.hideProgress()
    }

    override fun onDestroy() {
        view?.clearServices()
        super.onDestroy()
    }

    /**
     * Read from a boolean resource, so each build variant can set it.
     */
    private fun shouldPromoteOtherOperators()
            = resources.getBoolean(R.bool.promote_other_operators_as_cheapest)

    override val isFirstClassFilterOn: Boolean
         get() = firstClassFilterOn


    override fun updateAvailability(ticketServices: List<TicketService>, selvoDor: SelvoDor?, departureServiceSelected: TicketService?) {
        // Availability fields are left untouched on every service unless closed trains are enabled
        // in config.
        if (!configManager.isClosedTrainsEnabled) return

        // Uses the same type split as updateCheapestFares: RETURN uses the chosen departure, the
        // single-like types price each service alone, and OUTBOUND or no type uses the model's
        // return services.
        when (selectServiceState.selectServiceType) {
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN -> {
                applyCombinedAvailability(ticketServices, departureServiceSelected)
            }
            SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_SINGLE,
            SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN,
            SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND_AS_SINGLE -> {
                applySingleAvailability(ticketServices)
            }
            // SELECT_SERVICE_TYPE_OUTBOUND or no type
            else -> {
                applyReturnAvailability(ticketServices, selvoDor)
            }
        }

    }

    private fun applyCombinedAvailability(ticketServices: List<TicketService>, departureServiceSelected: TicketService?) {
        for (ticketService in ticketServices) {
            // Services not run entirely by the current operator keep their existing availability
            // and text.
            if (!isOperatedByCurrentToc(ticketService)) continue
            val outwardAvailability = resolveAvailability(
                    ticketService,
                    FareHelper.buildJourneyFares(
                            departureServiceSelected,
                            ticketService,
                            JourneyDirection.BOTH,
                            flavourProvider.isFlavourEnabled()
                    )
            )
            // With no selected departure this is null, so combineAvailability yields null and both
            // the availability and its text are set to null.
            val returnAvailability = departureServiceSelected?.let { resolveAvailability(it,null) }
            ticketService.ticketAvailability = combineAvailability(returnAvailability?.types,outwardAvailability.types)
            ticketService.ticketAvailabilityInfo = availabilityText(ticketService.ticketAvailability)
        }
    }

    /**
     * Each service's availability is judged against its own seats and classes only, with no fares.
     */
    private fun applySingleAvailability(ticketServices: List<TicketService>) {
        for (ticketService in ticketServices) {
            if (!isOperatedByCurrentToc(ticketService)) continue
            ticketService.ticketAvailability = resolveAvailability(ticketService,null)
            ticketService.ticketAvailabilityInfo = availabilityText(ticketService.ticketAvailability)
        }
    }

    private fun applyReturnAvailability(ticketServices: List<TicketService>, selvoDor: SelvoDor?) {
        for (ticketService in ticketServices) {
            if (!isOperatedByCurrentToc(ticketService)) continue
            // Judged with no fares, as in the single path.
            val outward = resolveAvailability(ticketService,null)
            selvoDor?.returnServices?.let { returnServices ->
                val types = arrayListOf<TicketAvailabilityType>()
                // Each return service is judged against the fares for its pairing with this
                // outward service, and the classes from every pairing are pooled.
                for (service in returnServices) {
                    val fares = FareHelper.buildJourneyFares(
                            ticketService,
                            service,
                            JourneyDirection.BOTH,
                            flavourProvider.isFlavourEnabled()
                    )
                    val returnAvailability = resolveAvailability(service,fares)
                    types.addAll(returnAvailability.types)
                }

                // When the model has no return services, ticketAvailability keeps its earlier
                // value, but the text below is still rebuilt from it.
                ticketService.ticketAvailability = combineAvailability(outward.types,types)
            }
            ticketService.ticketAvailabilityInfo = availabilityText(ticketService.ticketAvailability)
        }
    }

    /**
     * Returns null if either side is null; the union drops duplicates, so [Standard] with
     * [Standard, FirstClass] gives {Standard, FirstClass}.
     */
    private fun combineAvailability(outward: List<TicketAvailabilityType>?, `return`: List<TicketAvailabilityType>?): TicketAvailability? {
        if (outward == null || `return` == null) return null
        val combinedAvailability = (outward union `return`).toList()
        return combinedAvailability.getTicketAvailabilityByTypes()
    }

    private fun resolveAvailability(ticketService: TicketService,fares: TicketSections?): TicketAvailability {
        val availableSeats = ticketService.availableSeats
        // A class counts as available when its seats are not marked unavailable (null seat data
        // counts as available), the service offers the class, and any given fares include that
        // class.
        val standard = availableSeats?.standardUnavailable != true && ticketService.hasStandardClass() && (fares == null || fares.hasStandardClassFares())
        val first = availableSeats?.firstClassUnavailable != true && ticketService.hasFirstClass() && (fares == null || fares.hasFirstClassFares())
        val standardPremium = availableSeats?.standardPremiumUnavailable != true && ticketService.hasStandardPremiumClass() && (fares == null || fares.hasStandardPremiumFares())

        // Maps the three class booleans to one availability value; standard and first without
        // premium gives StandardAndFirstClass.
        return when (standard && standardPremium && first) {
            true -> TicketAvailability.All()
            else -> when {
                !standard && !standardPremium && !first -> TicketAvailability.None()
                standard && standardPremium && !first -> TicketAvailability.StandardAndStandardPremium()
                standard && !standardPremium && first -> TicketAvailability.StandardAndFirstClass()
                !standard && standardPremium && first -> TicketAvailability.StandardPremiumAndFirstClass()
                standard && !standardPremium && !first -> TicketAvailability.Standard()
                !standard && standardPremium && !first -> TicketAvailability.StandardPremium()
                !standard && !standardPremium && first -> TicketAvailability.FirstClass()
                else -> TicketAvailability.All()
            }
        }
    }

    private fun availabilityText(availability: TicketAvailability?): String? {
        // Compares with freshly built instances, so a match depends on TicketAvailability's
        // equals. All, None and null get no text.
        return if (availability == TicketAvailability.Standard()) resources.getString(R.string.select_service_card_availability_std)
        else if (availability == TicketAvailability.StandardPremium()) resources.getString(R.string.select_service_card_availability_std_premium)
        else if (availability == TicketAvailability.FirstClass()) resources.getString(R.string.select_service_card_availability_1st_class)
        else if (availability == TicketAvailability.StandardAndStandardPremium()) resources.getString(R.string.select_service_card_availability_std_and_std_premium)
        else if (availability == TicketAvailability.StandardAndFirstClass()) resources.getString(R.string.select_service_card_availability_std_and_1st_class)
        else if (availability == TicketAvailability.StandardPremiumAndFirstClass()) resources.getString(R.string.select_service_card_availability_std_premium_and_1st_class)
        else null
    }

    // true when every leg (or no leg) is run by the current operator and the flavour allows it
    private fun isOperatedByCurrentToc(ticketService: TicketService) : Boolean {
        val legs = ticketService.legs
        // Null legs give false and an empty list gives true. Names are compared with the
        // toc_long_name string resource ignoring case, and the resource is fetched once per leg.
        return legs?.all { it.operatorName.equals(resources.getString(R.string.toc_long_name), ignoreCase = true)  } == true && flavourProvider.isFlavourEnabled()
    }

    override val isPromoApplied: Boolean
        get() = preferences.getIsPromoApplied()

    override val isServiceFilterEnabled: Boolean
        get() = resources.getBoolean(R.bool.service_filter_enabled)

    override fun getState(): SelectServiceState {
        return selectServiceState
    }


    @VisibleForTesting
    fun HashMap<String, Boolean>.hasActiveFilter(): Boolean {
        // True if any value is true: {a=false, b=true} gives true, and an empty map gives false.
        return values.contains(true)
    }

    companion object

}
