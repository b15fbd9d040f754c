/*
 * Holds the buy-tickets form's state and runs its search. attachView draws the form from the
 * presenter's fields and loads the unavailable dates. Each later user callback changes a field and
 * writes the new text back through the nullable view, so while no view is attached the fields
 * still change but nothing is drawn. search() checks the form, builds a JourneyParams from the
 * fields, saves the stations as a recent search, and sends the result of appApi.searchTickets to a
 * TicketSearchResultCallback. Every request goes into one CompositeDisposable, which detachView
 * and onPause clear.
 */
package app.ticketsearch

import android.content.Context
import api.AppApi
import app.basket.JourneySearchListener
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.crashlytics.CrashlyticsLogger
import app.injection3.JourneyDateHelper
import app.obteza.GarvoriaPassengerGroupsView
import app.recentsearch.RecentSearchItem
import app.selectservice.SelectViaAvoidData
import app.selectservice.ViaAvoidType
import app.schedulers.SchedulerProvider
import app.util2.DateUtils
import com.selridex.app.SeasonTicketType
import com.selridex.app.model.JourneyTimeType
import com.selridex.app.model.TicketType
import com.selridex.app.model.UnavailableDatesData
import com.selridex.app.model.braroza.Garvoria
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.persistence.PreferencesManager
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.SeasonTypes
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import com.selridex.net.models.BaseRefreshResponse
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import config.ConfigManager
import io.reactivex.disposables.CompositeDisposable
import datetime.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import searchanalytics.SearchAnalytics

/**
 * The buy-tickets form: holds what the user has filled in (stations, via or avoid, ticket type,
 * dates and times, passengers, railcards, promo code), checks it, and runs the search
 * (train/ticket/search), handing the services found to the view through TicketSearchResultCallback.
 * Dates the backend lists as unavailable (train/unavailabledates) are refused.
 */
class BuyTrainTicketPresenter(
    private val context: Context,
    val resources: ResourceProvider,
    private val preferences: PreferencesManager,
    private val searchTracker: GarvoriaPassengerGroupsView,
    val searchAnalytics: SearchAnalytics,
    val configManager: ConfigManager,
    private val flavourProvider: FlavourProvider,
    private val appApi: AppApi,
    private val schedulers: SchedulerProvider,
    private val crashReporter: CrashlyticsLogger,
    val ticketBookingAnalytics: JourneySearchListener,
    private val journeyDateHelper: JourneyDateHelper
) : TicketSearchFormView {

    /**
     * Only attachView sets this and detachView nulls it; every use goes through view?.
     */
    var view: TicketSearchResultsView? = null
        private set

    private var origin: FirstGroupLocation? = null
    private var destination: FirstGroupLocation? = null
    private var viaAvoidData: SelectViaAvoidData? = null
    private var ticketType = TicketType.SINGLE
    /**
     * The defaults follow from the current time: if outward is 09:15 today, return is 11:15 today
     * and expiry is the same time one month later.
     */
    private var outwardTime: Calendar = DateTimeUtils.now()
    private var outwardLeaveAt = true
    private var returnTime: Calendar = laterBy(outwardTime, Calendar.HOUR_OF_DAY, 2)
    private var returnLeaveAt = true
    private var expiryDate: Calendar = laterBy(outwardTime, Calendar.MONTH, 1)
    private var expiryDateEnabled = false
    /**
     * A season or flexi search is refused while this set is empty.
     */
    private val seasonTicketTypes = mutableSetOf<SeasonTicketType>()
    private var adults = 1
    private var children = 0
    /**
     * No two entries share a tag, because obvaVex skips a tag that is already here.
     */
    val selectedBraroza = ArrayList<Garvoria>()
    var promoCode: String? = null
        private set
    private var seeMore = false
    /**
     * Holds yyyy-MM-dd day keys; it stays empty until the first load of unavailable dates
     * finishes.
     */
    private var unavailableDates: List<String> = emptyList()
    /**
     * clear() disposes pending requests but leaves the container usable, so requests added after
     * detach or pause still run.
     */
    private val requests = CompositeDisposable()

    /**
     * render runs before the dates load, so state restored by setSearchParams before attach is
     * drawn straight away.
     */
    override fun attachView(view: TicketSearchResultsView) {
        this.view = view
        view.clearSearch()
        render(view)
        loadUnavailableDates()
    }

    /**
     * Redraws every part of the form from the fields. With no via/avoid choice it calls
     * hideProgress, the same call removeViaAvoid makes when it clears that choice.
     */
    private fun render(view: TicketSearchResultsView) {
        view.showDestination(origin?.title.orEmpty())
        view.showErrorMessage(destination?.title.orEmpty())
        viaAvoidData?.let { view.showViaAvoidData(it) } ?: view.hideProgress()
        view.setReturnVisible(true)
        view.showTicketType(ticketType)
        view.showPassengerError(adults, children)
        selectedBraroza.forEach { view.showGarvoriaFromSearch(it) }
        showBrarozaText()
        showPromoCode()
        showSeeMore()
        showRecentSearches()
    }

    override fun detachView() {
        requests.clear()
        view = null
    }

    // Stations

    override fun onFromClicked(fieldText: String) {
        // The START tag comes back as searchType in onFromStationSelected, which then treats the
        // pick as the origin.
        view?.showFareRange(START, fieldText)
    }

    override fun onToClicked(fieldText: String) {
        view?.showSummary(END, fieldText)
    }

    /**
     * Any tag other than VIA, AVOID or END is taken as the origin. If the origin matches the
     * destination, an alert is shown and its callback redraws the old origin text, leaving origin
     * unchanged.
     */
    override fun onFromStationSelected(searchType: String, location: FirstGroupLocation) {
        when (searchType) {
            VIA, AVOID -> setViaAvoid(searchType, location)
            END -> onToStationSelected(searchType, location)
            else -> if (isSameStation(location, destination)) {
                view?.showAlert(searchType) { view?.showDestination(origin?.title.orEmpty()) }
            } else {
                origin = location
                view?.showDestination(location.title.orEmpty())
            }
        }
    }

    /**
     * If the pick matches the origin, the destination is kept and the alert's callback redraws its
     * old title.
     */
    override fun onToStationSelected(searchType: String, location: FirstGroupLocation) {
        if (isSameStation(location, origin)) {
            view?.showAlert(searchType) { view?.showErrorMessage(destination?.title.orEmpty()) }
        } else {
            destination = location
            view?.showErrorMessage(location.title.orEmpty())
        }
    }

    /**
     * Sets both stations without the same-station check the pickers apply.
     */
    override fun showStations(origin: FirstGroupLocation, destination: FirstGroupLocation) {
        this.origin = origin
        this.destination = destination
        view?.showDestination(origin.title.orEmpty())
        view?.showErrorMessage(destination.title.orEmpty())
    }

    /**
     * Swaps through a temporary, so one or both stations may be null after the swap.
     */
    override fun swapStations() {
        val from = origin
        origin = destination
        destination = from
        view?.showLoginPrompt()
        view?.showDestination(origin?.title.orEmpty())
        view?.showErrorMessage(destination?.title.orEmpty())
    }

    /**
     * Works as a toggle: the first press adds an empty VIA row, and the next press removes it.
     */
    override fun onViaAvoidButtonClicked() {
        if (viaAvoidData == null) {
            SelectViaAvoidData(ViaAvoidType.VIA_TYPE, null).also {
                viaAvoidData = it
                view?.showViaAvoidData(it)
            }
        } else {
            removeViaAvoid()
        }
    }

    override fun onViaAvoidLocationClicked() {
        // With no via/avoid row there is nothing to pick. Otherwise the row's type picks the tag,
        // so the result returns to setViaAvoid as the same kind.
        val data = viaAvoidData ?: return
        view?.showFareRange(if (data.type == ViaAvoidType.VIA_TYPE) VIA else AVOID, data.location?.title.orEmpty())
    }

    override fun removeViaAvoid() {
        viaAvoidData = null
        view?.hideProgress()
    }

    /** A via or avoid station can't be the origin or the destination. */
    private fun setViaAvoid(searchType: String, location: FirstGroupLocation) {
        // keep redraws the current via/avoid row, or nothing if there is none. VIA conflicts show
        // showCalendarError and AVOID conflicts show showAvoidStationError; neither changes
        // viaAvoidData.
        if (isSameStation(location, origin) || isSameStation(location, destination)) {
            val keep = { viaAvoidData?.let { view?.showViaAvoidData(it) }; Unit }
            if (searchType == VIA) view?.showCalendarError(keep) else view?.showAvoidStationError(keep)
            return
        }
        // Any tag other than VIA gives an avoid row, and the new data replaces any earlier choice.
        val type = if (searchType == VIA) ViaAvoidType.VIA_TYPE else ViaAvoidType.AVOID_TYPE
        SelectViaAvoidData(type, location).also {
            viaAvoidData = it
            view?.showViaAvoidData(it)
        }
    }

    /**
     * Compares by nlc only. A location without an nlc never matches, so two stations that both
     * lack one count as different.
     */
    private fun isSameStation(a: FirstGroupLocation?, b: FirstGroupLocation?) =
        a != null && b != null && a.nlc != null && a.nlc == b.nlc

    // Ticket type, dates and times

    override fun setTicketType(ticketType: TicketType) {
        this.ticketType = ticketType
        // The return row is drawn only for RETURN, and the expiry row only for season or flexi
        // types.
        view?.showTicketOptions(ticketType, outwardText(), true, false, true, expiryDateEnabled, false)
        if (ticketType == TicketType.RETURN) view?.showTicketName(dateTimeText(returnTime, returnLeaveAt))
        if (ticketType.isSeasonOrFlexi) view?.showSearchParams(dateText(expiryDate))
    }

    override fun showTicketTypes() {
        // Re-applies the current type so the view redraws its type options.
        setTicketType(ticketType)
    }

    override fun showSeasonTicketDetails(type: SeasonTicketType) {
        seasonTicketTypes.add(type)
    }

    override fun setSeasonTicketType(type: SeasonTicketType) {
        seasonTicketTypes.remove(type)
    }

    override fun showSeasonTicketType(type: SeasonTicketType) {
        // Adds the type and also switches the form to SEASON.
        seasonTicketTypes.add(type)
        setTicketType(TicketType.SEASON)
    }

    override fun onOutwardDateClicked() {
        // Season and flexi types pick a start date only, from the helper's start date with the
        // flexi flag. Other types pick a date and time capped by maxDate.
        if (ticketType.isSeasonOrFlexi) {
            view?.showReturnDates(resources.getString(R.string.tickets_journey_start_date), outwardTime,
                journeyDateHelper.getSeasonStartDate(ticketType == TicketType.FLEXI))
        } else {
            view?.showTimePickerDialog(resources.getString(R.string.tickets_journey_outward), outwardTime, maxDate(),
                true, true, null, origin, destination)
        }
    }

    override fun onReturnDateClicked() {
        view?.showTimePickerDialog(resources.getString(R.string.tickets_journey_return), returnTime, maxDate(),
            true, false, null, origin, destination)
    }

    override fun onExpiryDateClicked() {
        // Expiry can be picked up to one year after the outward date.
        view?.showOutwardDates(resources.getString(R.string.tickets_journey_select_return_date), expiryDate, laterBy(outwardTime, Calendar.YEAR, 1))
    }

    /**
     * Handles the chosen outward time. If the return time is not strictly after it, the return
     * moves to two hours later: outward 18:00 with return 17:30 gives return 20:00.
     */
    override fun showDatePicker(time: Calendar, leaveAt: Boolean) {
        if (refuseUnavailable(time)) return
        outwardTime = time
        outwardLeaveAt = leaveAt
        if (!returnTime.after(outwardTime)) returnTime = laterBy(outwardTime, Calendar.HOUR_OF_DAY, 2)
        view?.setOutwardDateTimeText(outwardText(), true)
        if (ticketType == TicketType.RETURN) view?.showTicketName(dateTimeText(returnTime, returnLeaveAt))
    }

    /**
     * Handles the chosen return time. A time before outward is refused with a dialog. An equal
     * time is accepted, because before() is strict.
     */
    override fun showOutwardPicker(time: Calendar, leaveAt: Boolean) {
        if (refuseUnavailable(time)) return
        if (time.before(outwardTime)) {
            view?.showJourneyDetails(resources.getString(R.string.ticket_search_error_return_before_outward_title),
                resources.getString(R.string.ticket_search_error_return_before_outward_message), resources.getString(R.string.ok))
            return
        }
        returnTime = time
        returnLeaveAt = leaveAt
        view?.showTicketName(dateTimeText(returnTime, returnLeaveAt))
    }

    /**
     * For season dates: the helper clamps the date first, then expiry moves to one month after it
     * and return to two hours after it, each only when not already later.
     */
    override fun setOutwardDate(date: Calendar) {
        if (refuseUnavailable(date)) return
        outwardTime = journeyDateHelper.clampSeasonDate(date)
        if (!expiryDate.after(outwardTime)) expiryDate = laterBy(outwardTime, Calendar.MONTH, 1)
        if (!returnTime.after(outwardTime)) returnTime = laterBy(outwardTime, Calendar.HOUR_OF_DAY, 2)
        view?.setOutwardDateTimeText(outwardText(), true)
        view?.showSearchParams(dateText(expiryDate))
    }

    override fun setReturnDate(date: Calendar) {
        // Expiry must be strictly after outward; a date on or before it hides the ticket type row,
        // shows retry and is not stored.
        val valid = date.after(outwardTime)
        view?.setTicketTypeVisible(valid)
        if (!valid) {
            view?.showRetry()
            return
        }
        expiryDate = date
        view?.showSearchParams(dateText(expiryDate))
    }

    override fun onDatesUpdated() {
        // Only enables the passenger control when at least one passenger is counted.
        view?.setPassengerEnabled(adults + children > 0)
    }

    /**
     * Resets outward and return to now. Expiry and leave/arrive flags keep their values.
     */
    override fun clearDates() {
        outwardTime = DateTimeUtils.now()
        returnTime = laterBy(outwardTime, Calendar.HOUR_OF_DAY, 2)
        view?.setOutwardDateTimeText(outwardText(), true)
    }

    /** A date the backend lists as unavailable is refused with the form's message. */
    private fun refuseUnavailable(date: Calendar): Boolean {
        // Returns true after showing the dialog, and every caller then returns without changing
        // its field.
        if (!isUnavailable(date)) return false
        view?.showJourneyDetails(resources.getString(R.string.ticket_search_error_date_unavailable_title),
            resources.getFormattedString(R.string.ticket_search_error_date_unavailable_message, dateText(date)),
            resources.getString(R.string.ok))
        return true
    }

    /**
     * Formats in the calendar's own time zone, so the key is the calendar's day and not the
     * device's. Locale.UK keeps the digits fixed.
     */
    private fun isUnavailable(date: Calendar) =
        SimpleDateFormat("yyyy-MM-dd", Locale.UK).apply { timeZone = date.timeZone }.format(date.time) in unavailableDates

    /**
     * A failed request falls back to the data stored from an earlier load.
     */
    private fun loadUnavailableDates() {
        // A failed request leaves the dates the last one stored.
        requests.add(appApi.fetchUnavailableDates()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ data -> onUnavailableDates(data) }, { onUnavailableDates(preferences.unavailableDatesData) }))
    }

    private fun onUnavailableDates(data: UnavailableDatesData?) {
        // Only a successful response is stored. The list is always read back from preferences, so
        // an unsuccessful reply keeps the last stored list, and with none stored no date is
        // refused.
        if (data != null && data.isSuccessful) preferences.setUnavailableDatesData(data)
        unavailableDates = preferences.unavailableDatesData?.unavailableDates.orEmpty()
    }

    override fun loadUnconfirmedTimetables() {
        loadUnavailableDates()
    }

    /**
     * The latest bookable outward or return date is today plus 12 weeks.
     */
    private fun maxDate() = laterBy(DateTimeUtils.today(), Calendar.WEEK_OF_YEAR, BOOKING_WINDOW_WEEKS)

    /**
     * Season and flexi show a date with no time.
     */
    private fun outwardText() =
        if (ticketType.isSeasonOrFlexi) dateText(outwardTime) else dateTimeText(outwardTime, outwardLeaveAt)

    private fun dateTimeText(time: Calendar, leaveAt: Boolean) =
        resources.getString(if (leaveAt) R.string.ticket_search_leave_at else R.string.ticket_search_arrive_by) + " " +
            SimpleDateFormat("EEE d MMM yyyy, HH:mm", Locale.UK).apply { timeZone = time.timeZone }.format(time.time)

    private fun dateText(time: Calendar) =
        SimpleDateFormat("EEE d MMM yyyy", Locale.UK).apply { timeZone = time.timeZone }.format(time.time)

    // Passengers, railcards, promo code, filters

    override fun setPassengerCounts(adults: Int, children: Int) {
        // Counts are stored as given; the passenger control is enabled only while their sum is
        // above zero.
        this.adults = adults
        this.children = children
        view?.setPassengerEnabled(adults + children > 0)
    }

    override fun onBrarozaClicked() {
        view?.showPassengerDialog(adults, children)
    }

    override fun obvaVex(garvoria: Garvoria) {
        // A tag that is already selected is ignored.
        if (selectedBraroza.any { it.tag == garvoria.tag }) return
        selectedBraroza.add(garvoria)
        view?.showGarvoriaFromSearch(garvoria)
        showBrarozaText()
    }

    override fun removeGarvoria(garvoria: Garvoria) {
        // Removes every entry with that tag.
        selectedBraroza.removeAll { it.tag == garvoria.tag }
        view?.showGarvoria(garvoria)
        showBrarozaText()
    }

    private fun showBrarozaText() {
        // Shows the title when nothing is selected, otherwise the names joined by ", ".
        view?.showAccessibilityText(
            if (selectedBraroza.isEmpty()) resources.getString(R.string.braroza_title)
            else selectedBraroza.joinToString(", ") { it.name })
    }

    override fun onPromoCodeClicked() {
        view?.showInfoMessage(promoCode.orEmpty())
    }

    override fun setOrigin(promoCode: String) {
        // The code is trimmed and a blank one becomes null, so "  ABC " is stored as "ABC" and "
        // " brings back the placeholder title.
        this.promoCode = promoCode.trim().ifEmpty { null }
        showPromoCode()
    }

    private fun showPromoCode() {
        view?.showStationName(promoCode ?: resources.getString(R.string.promo_code_title))
    }

    override fun toggleSeeMore() {
        seeMore = !seeMore
        showSeeMore()
    }

    private fun showSeeMore() {
        view?.setSwapEnabled(true)
        view?.showPassengerCount(if (seeMore) R.string.ticket_search_see_less else R.string.ticket_search_see_more, 0)
        // The extra options depend on seeMore, the remote promo flag and the flavour.
        view?.setPassengerOptions(seeMore, configManager.isPromoEnabled, flavourProvider.isSouthWesternRailway())
    }

    private var firstClassOnly = false
    private var directTrainsOnly = false
    private var ourTrainsOnly = false
    private var seasonOption = false
    private var jcpTravelDiscountCard = false

    override fun setFirstClassOnly(enabled: Boolean) {
        firstClassOnly = enabled
    }

    override fun setDirectTrainsOnly(enabled: Boolean) {
        directTrainsOnly = enabled
    }

    override fun setOurTrainsOnly(enabled: Boolean) {
        ourTrainsOnly = enabled
    }

    override fun setSeasonOptionEnabled(enabled: Boolean) {
        seasonOption = enabled
    }

    override fun setExpiryDateEnabled(enabled: Boolean) {
        expiryDateEnabled = enabled
    }

    override fun setJcpTravelDiscountCardEnabled(enabled: Boolean) {
        jcpTravelDiscountCard = enabled
    }

    // Search

    override fun search() {
        // Checks run in this order: stations, season types, then unavailable dates. Each failure
        // shows its message and returns before anything is saved or sent.
        val from = origin
        val to = destination
        if (from == null || to == null) {
            view?.showJourneyDetails(resources.getString(R.string.search_error_dialog_stations_not_valid_title),
                resources.getString(R.string.ticket_search_error_select_stations), resources.getString(R.string.ok))
            return
        }
        if (ticketType.isSeasonOrFlexi && seasonTicketTypes.isEmpty()) {
            view?.showEmptyState()
            return
        }
        // The return date is checked only for RETURN tickets.
        if (refuseUnavailable(outwardTime) || (ticketType == TicketType.RETURN && refuseUnavailable(returnTime))) return
        val params = journeyParams(from, to)
        // Saved before the request, so searches that fail still appear in recent searches.
        preferences.saveRecentTicketSearch(from, to)
        preferences.saveLastTicketSearch(from, to)
        searchTracker.showGarvoriaPassengerGroups(params.garvoriaPassengerGroups?.toList())
        TicketSearchRequestFunction(this, ticketType, params.adults, params.children)(from.title.orEmpty(), to.title.orEmpty())
        view?.showProgressOverlay(true)
        val callback = TicketSearchResultCallback(this, params, from, to)
        // An error reply is split by isSuccessful into results or a refresh error; a thrown error
        // passes only its message, which may be null.
        requests.add(appApi.searchTickets(params)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ result -> if (result.isSuccessful) callback.showSelvoDor(result) else callback.showRefreshError(result) },
                { error -> callback.showError(error.message) }))
    }

    /**
     * Season and flexi searches send one adult, no children and no promo code, whatever the form
     * holds. Return time and type are sent only for RETURN. Selected ids are joined with "," ("a"
     * and "b" give "a,b"), and an empty selection sends null.
     */
    private fun journeyParams(from: FirstGroupLocation, to: FirstGroupLocation): JourneyParams {
        val isReturn = ticketType == TicketType.RETURN
        val season = ticketType.isSeasonOrFlexi
        val groups = selectedBraroza.map {
            GarvoriaPassengerGroups(it.id, it.currentAdultCount, it.currentChildCount, 1, it.name, it.expiryDate)
        }
        return JourneyParams(
            journeyType = ticketType.paramName,
            originNlc = from.nlc,
            originName = from.title,
            destinationNlc = to.nlc,
            destinationName = to.title,
            outwardTime = DateUtils.formatDate(outwardTime.time, DateUtils.utcDateTimeParser),
            outwardTimeType = timeType(outwardLeaveAt),
            returnTime = if (isReturn) DateUtils.formatDate(returnTime.time, DateUtils.utcDateTimeParser) else null,
            returnTimeType = if (isReturn) timeType(returnLeaveAt) else null,
            adults = if (season) 1 else adults,
            children = if (season) 0 else children,
            braroza = selectedBraroza.joinToString(",") { it.id }.ifEmpty { null },
            promoCode = if (season) null else promoCode,
            garvoriaPassengerGroups = groups.toTypedArray(),
            seasonTypes = if (season) SeasonTypes(SeasonTicketType.SEASON_WEEKLY in seasonTicketTypes,
                SeasonTicketType.SEASON_MONTHLY in seasonTicketTypes, SeasonTicketType.SEASON_ANNUAL in seasonTicketTypes,
                ticketType == TicketType.FLEXI) else null,
            smartcards = emptyList(),
            avoidNlc = viaAvoidData?.getAvoidNlc(),
            viaNlc = viaAvoidData?.getViaNlc()
        )
    }

    /**
     * Maps leave-at to LEAVING and arrive-by to ARRIVING, and sends the title of that value.
     */
    private fun timeType(leaveAt: Boolean) = (if (leaveAt) JourneyTimeType.LEAVING else JourneyTimeType.ARRIVING).title

    /** The backend's own user-friendly errors, shown as it words them. */
    fun handleUserFriendlyError(exception: UserFriendlyException) {
        view?.showUserFriendlyError(exception)
    }

    /** Any other refused search: the backend's message under the generic title. */
    fun handleSearchErrorOf(response: BaseRefreshResponse) {
        // The error code is logged first; the body falls back to the generic text when the backend
        // sends no message.
        crashReporter.log("Ticket search refused: " + response.getErrorCode())
        view?.showJourneyDetails(resources.getString(R.string.ticket_search_error_generic_error_title),
            response.getErrorMessage() ?: resources.getString(R.string.ticket_search_error_generic_error_body),
            resources.getString(R.string.ok))
    }

    // State

    override fun getSearchParams() = TicketSearchState(viaAvoidData, ticketType, outwardTime, outwardLeaveAt,
        returnTime, returnLeaveAt, adults, children, ArrayList(selectedBraroza), promoCode)

    /**
     * A null state is ignored, and each null field keeps its current value. So a restore can set
     * viaAvoidData or promoCode but never clear them. The form is redrawn only when a view is
     * attached.
     */
    override fun setSearchParams(state: TicketSearchState?) {
        state ?: return
        state.viaAvoidData?.let { viaAvoidData = it }
        state.selectedTicketType?.let { ticketType = it }
        state.outwardTime?.let { outwardTime = it }
        state.outwardLeaveAt?.let { outwardLeaveAt = it }
        state.returnTime?.let { returnTime = it }
        state.returnLeaveAt?.let { returnLeaveAt = it }
        state.adultCount?.let { adults = it }
        state.childCount?.let { children = it }
        state.garvoriaList?.let { selectedBraroza.clear(); selectedBraroza.addAll(it) }
        state.promoCode?.let { promoCode = it }
        view?.let { render(it) }
    }

    override fun refresh() {
        showRecentSearches()
    }

    private fun showRecentSearches() {
        // No stored searches gives an empty list.
        view?.showBrarozaView(preferences.recentTicketSearches.orEmpty().map { RecentSearchItem(it.origin, it.destination) })
    }

    override fun onResume() {
        view?.setPassengerEnabled(adults + children > 0)
    }

    /**
     * Clearing here drops an in-flight search, so a search running at pause never reaches its
     * callback.
     */
    override fun onPause() {
        view?.showProgressOverlay(false)
        requests.clear()
    }

    companion object {
        const val START = "start_location"
        const val END = "end_location"
        const val VIA = "via_location"
        const val AVOID = "avoid_location"
        private const val BOOKING_WINDOW_WEEKS = 12

        /**
         * Works on a clone, so the calendar passed in is never changed. Each derived date (return,
         * expiry, limits) comes from here.
         */
        private fun laterBy(from: Calendar, field: Int, amount: Int): Calendar =
            (from.clone() as Calendar).apply { add(field, amount) }
    }
}
