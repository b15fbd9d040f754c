/*
 * Runs a seat picker screen: showPriceInfo stores the reservations, passenger count, coach list
 * and fare class, and refreshView then builds the passenger seat list, coach strip and seat map
 * from them. Coach states are reassigned on each rebuild, and a coach marked Loading is the one
 * whose seat map is rendered as an HTML-wrapped SVG. Taps on seats and coaches reach the presenter
 * through the CalreNiaView overrides, which update the shared SeatMap selections.
 * showBookingSummary sends the chosen seats to AppApi and maps the result to a seat count or an
 * error dialog.
 */
package app.compare

import app.config2.RemoteConfigProvider
import app.config2.ResourceProvider
import app.seating.Coach
import app.seating.Coach.SeatState
import app.seating.CoachList
import app.seating.Seat
import app.seating.SeatReservationRequest
import app.seating.SeatReservationDataSeat
import app.seatmap.SeatMap
import app.seatmap.SeatMapSvgEditor
import app.seatmap.Selection
import app.styleable.BasePresenter
import api.AppApi
import coachpicker.CoachState
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.Reservation
import com.southwesttrains.journeyplanner.R
import welvidex.ui2.WelviDexView
import java.util.Locale
import app.schedulers.SchedulerProvider
import galrarex.SeatSelectionViewModel
import seats.ui.SeatItem

class CalreNiaPresenter(
    private val schedulers: SchedulerProvider,
    private val resourceProvider: ResourceProvider,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val networkManager: AppApi,
    private val seatMapBuilder: SeatMapSvgEditor,
    private val calreNiaAnalytics: WelviDexView
) : BasePresenter<CalreNiaScreen>(), CalreNiaView {

    /**
     * Used as the target number of seat entries and as the quantity for the plural error strings.
     */
    private var passengerCount: Int = 0
    private var coaches: CoachList? = null
    private var fareClass: FareClassType? = null
    /**
     * Initialised only by buildSeatList, so anything that reads it must run after refreshView has
     * called that method.
     */
    private lateinit var mSeatMap: SeatMap
    /**
     * The passenger entry currently being assigned. renderSeatMap matches it by seatId to decide
     * which selection takes a tapped seat.
     */
    private var selectedSeat: SeatItem.SeatEntry? = null
    private var reservations: List<Reservation> = listOf()
    /**
     * checkSeatLimit shows the empty state when passengerCount exceeds this. With the default of
     * 1, two or more passengers trigger it.
     */
    private var minSeats: Int = 1

    private fun onWheelchairSelected(seat: Seat) {
        // Clears any current selection when the wheelchair space is tapped. Seat handling then
        // continues in showSeatMap, where this type is filtered out.
        if (seat.type == "#wheelchair") {
            calreNiaAnalytics.clearSelection()
            view?.clearSelection()
        }
    }

    private fun updateSelectedCoach() {
        // With no existing reservations, the first coach of the booked fare class is passed to
        // buildCoachState as the selected coach.
        val defaultCoach = if (reservations.isEmpty()) {
            // The state is reset to Empty here so that buildCoachState, seeing this code as the
            // selected coach, moves it to Loading and renders its map.
            coaches?.coaches?.firstOrNull { it.fareClass == fareClass }?.also { it.state = SeatState.Empty }?.coachCode
        } else null

        coaches?.coaches?.let { coaches ->
            val coachesWithImages = coaches.map { coach ->
                buildCoachState(coach, defaultCoach)
            }
            view?.showSeats(coachesWithImages)

            // Passes the code of the first coach left in Loading after the rebuild, or null if
            // none is.
            view?.showErrorMessage(coaches.firstOrNull { it.state == SeatState.Loading }?.coachCode)
        }
    }

    private fun checkSeatLimit() {
        // Compared with true because the flag is nullable, so a null flag counts as disabled.
        if (remoteConfigProvider.isCalreNiaCovid19MessagingEnabled() == true) {
            if (passengerCount > minSeats) {
                calreNiaAnalytics.showEmpty()
                view?.showEmptyState()
            }
        }
    }

    private fun buildSeatList() {
        val seatList = mutableListOf<SeatItem.SeatEntry>()

        // Each place that has a place object gives one entry. Its id is
        // "reservationIndex_placeIndex", so the second place of the first reservation is "0_1".
        reservations.forEachIndexed { reservationIndex, reservation ->
            reservation.places?.forEachIndexed { placeIndex, data ->
                data.place?.let { place ->
                    if (place.coach.isNullOrEmpty() || place.placeId.isNullOrEmpty()) {
                        // A place missing either its coach or its placeId becomes an unassigned
                        // entry shown with the generic seat icon. The id joins the two indexes
                        // with a separator, so each place gets a distinct id.
                        seatList.add(SeatItem.SeatEntry("${reservationIndex}_$placeIndex", count = R.drawable.ic_seat_type_icon))
                    } else {
                        seatList.add(SeatItem.SeatEntry("${reservationIndex}_$placeIndex", place.coach, place.placeId))
                    }
                }
            }
        }

        // The lambda orders entries by firstPart, with entries whose firstPart is null placed
        // after all others.
        seatList.sortWith(NameTieBreakComparator { a: SeatItem.SeatEntry, b: SeatItem.SeatEntry ->
            when {
                (a.firstPart != null && b.firstPart != null) -> a.firstPart!!.compareTo(b.firstPart!!)
                (a.firstPart == null && b.firstPart == null) -> 0
                (a.firstPart == null) -> 1
                else -> -1
            }
        })

        // Pads the list to one entry per passenger. For example, 3 passengers and two reserved
        // places give "0_0", "0_1" and then "seatIdItem0".
        if (seatList.size < passengerCount) {
            for (i in 0 until passengerCount - seatList.size) {
                seatList.add(SeatItem.SeatEntry("seatIdItem$i", count = R.drawable.ic_seat_type_icon))
            }
        }

        // The first entry starts as the selected passenger.
        seatList.firstOrNull()?.selected = true

        // Rebuilds the shared seat map with one Selection per entry, keyed by its seatId. Any
        // earlier seat changes are dropped.
        mSeatMap = SeatMap(selections = seatList.map { Selection(it.seatId, it) })
        view?.showPassengers(seatList)
    }

    private fun showErrorDialog(message: String?) {
        calreNiaAnalytics.showTitle(message)
        val errorTitle = resourceProvider.getString(R.string.seat_picker_error_reservation_unavailable)
        val errorMessage = resourceProvider.getString(R.string.seat_picker_error_message_default)
        val buttonPositiveLabel = resourceProvider.getString(R.string.seat_picker_error_use_original_reservation)
        // The null negative label gives this dialog only a positive button.
        view?.showCarriageInfo(errorTitle, errorMessage, buttonPositiveLabel, null, true)
    }

    private fun updateSeatMap() {
        // Sends one Seat per passenger selection, built from the original placeId and the matching
        // seatMapEntries label, then selects the first passenger's seat.
        view?.showSeatOptions(mSeatMap.selections.map {
            Seat(
                placeId = it.getOriginalSeat()?.secondPart,
                dataSeatProperties = findCoachLabel(it.getOriginalSeat()?.secondPart)
            )
        })
        mSeatMap.selections.firstOrNull()?.getOriginalSeat()?.let { seatItem ->
            selectSeat(Seat(placeId = seatItem.secondPart, dataSeatProperties = findCoachLabel(seatItem.secondPart)))
        }
    }

    private fun selectSeat(seat: Seat) {
        // Falls back to the first coach when no coach is in Loading, so a seat can still be shown
        // while coaches are listed.
        val coach = coaches?.coaches?.firstOrNull { it.state == SeatState.Loading } ?: coaches?.coaches?.firstOrNull()
        coach?.let {
            view?.showSeatSelection(it, seat)
        }
    }

    private fun selectCoachForSeat(seat: Seat) {
        // Unlike selectSeat there is no fallback: with no Loading coach, no seat map is rendered.
        val coach = coaches?.coaches?.firstOrNull { it.state == SeatState.Loading }
        coach?.let {
            loadSeatMap(it, seat)
        }
    }

    private fun selectCoachByCode(coachCode: String, coachName: String) {
        // Nothing to do when no coach of the booked fare class has this code
        if (coaches?.coaches?.none { it.fareClass == fareClass && it.coachCode == coachCode } == true) {
            // Compared with true, so a null coach list does not return here and instead reaches
            // the unavailable message below.
            return
        }

        // This second lookup checks availability only. The fare class has already been checked by
        // the guard above.
        val selectedCoach = coaches?.coaches?.firstOrNull { it.coachCode == coachCode && it.hasAvailableSeats }

        when {
            selectedCoach == null -> {
                view?.showSeatDetails(
                    String.format(
                        resourceProvider.getString(R.string.seat_picker_coach_unavailable_title_format),
                        coachName
                    ),
                    resourceProvider.getString(R.string.seat_picker_coach_unavailable_no_seats_message)
                )
            }

            else -> {
                coaches?.coaches?.let { coaches ->
                    view?.showSeats(coaches.map { buildCoachState(it, coachCode) })
                }
            }
        }
    }

    /**
     * Assigns the coach's state, triggering a seat map load when it becomes Loading, and returns
     * its display data. Loading means an available coach of the booked fare class that is either
     * the selected coach or, with no selection, the coach named by the first reserved place. For
     * example, with selectedCoach null and the first reserved place in coach "C", a matching
     * available coach with shortDescription "C" becomes Loading. Other available coaches of that
     * class become Empty, and unavailable or other-class coaches become Selected.
     */
    private fun buildCoachState(coach: Coach, selectedCoach: String?): CoachState {
        if (coach.hasAvailableSeats) {
            if (coach.fareClass == fareClass) {
                if (coach.coachCode == selectedCoach) {
                    // Only an Empty coach is promoted, so an already Loading coach is not rendered
                    // again by this branch.
                    if (coach.state == SeatState.Empty) {
                        coach.state = SeatState.Loading
                        loadSeatMap(coach, null)
                    }
                } else {
                    if (coach.shortDescription == reservations.firstOrNull()?.places?.firstOrNull()?.place?.coach && selectedCoach == null) {
                        coach.state = SeatState.Loading
                        loadSeatMap(coach, null)
                    } else {
                        coach.state = SeatState.Empty
                    }
                }
            } else {
                coach.state = SeatState.Selected
            }

        } else {
            coach.state = SeatState.Selected
        }

        // Loading coaches get the LIGHT theme overlays and all other states get DARK.
        val overlays = when (coach.state) {
            is SeatState.Empty -> buildCoachOverlays(coach, Coach.Theme.DARK)
            is SeatState.Loading -> buildCoachOverlays(coach, Coach.Theme.LIGHT)
            is SeatState.Selected -> buildCoachOverlays(coach, Coach.Theme.DARK)
        }
        // The map keys read here must match those written by buildCoachOverlays. A missing key
        // yields null.
        return CoachState(
            coach.coachCode, overlays["COACH_IMAGE"], coach.shortDescription, overlays["OVERLAY_TEXT_COLOUR"],
            overlays["OVERLAY_IMAGE_POSITION_TOP"], overlays["OVERLAY_IMAGE_POSITION_BOTTOM"], coach.fareClass
        )
    }

    private fun renderSeatMap(coach: Coach, seat: Seat?): String {
        mSeatMap.coach = coach
        // A seat already held by some passenger is not reassigned. With a null seat, as on the
        // first coach load, the map is only rendered.
        val alreadySelected = mSeatMap.selections.firstOrNull { it.getFormattedSeat() == seat?.placeId }
        if (alreadySelected == null && seat != null) {
            // Requires selectedSeat to match a selection id, because first throws
            // NoSuchElementException when no selection matches.
            mSeatMap.selections.first { it.getId() == selectedSeat?.seatId }.setNewSeat(seat.placeId)
            mSeatMap.selections.first { it.getId() == selectedSeat?.seatId }.setNewCoach(coach.shortDescription)
        }
        val seatMapSVG = seatMapBuilder.buildSvg(mSeatMap)
        return wrapInHtml(seatMapSVG)
    }

    private fun loadSeatMap(coach: Coach, seat: Seat?) {
        view?.showTitle(renderSeatMap(coach, seat))
    }

    private fun wrapInHtml(renderedSvg: String) =
        "<!DOCTYPE HTML>\n<html>\n\n<head>\n    <style>\n        body {\n            margin: auto;\n        }\n    </style>\n</head>\n\n<body>\n" +
            renderedSvg + "<script src=\"seatmap.js\"></script>\n</body>\n</html>"

    private fun getSpCoachImage(theme: Coach.Theme): Int {
        return when (theme) {
            Coach.Theme.LIGHT -> R.drawable.coach_picker_sp_coach_light
            Coach.Theme.DARK -> R.drawable.coach_picker_sp_coach_dark
        }
    }

    private fun getQuietCoachImage(theme: Coach.Theme): Int {
        return when (theme) {
            Coach.Theme.LIGHT -> R.drawable.coach_picker_quiet_coach_light
            Coach.Theme.DARK -> R.drawable.coach_picker_quiet_coach_dark
        }
    }

    private fun getFirstClassCoachImage(theme: Coach.Theme): Int {
        return when (theme) {
            Coach.Theme.LIGHT -> R.drawable.coach_picker_fc_coach_light
            Coach.Theme.DARK -> R.drawable.coach_picker_fc_coach_dark
        }
    }

    private fun getOverlayTextColor(theme: Coach.Theme): Int {
        return when (theme) {
            Coach.Theme.LIGHT -> R.color.coach_picker_overlay_text_light
            Coach.Theme.DARK -> R.color.coach_picker_overlay_text_dark
        }
    }

    /**
     * Mapping by state: Empty shows the available image, Loading the selected image and Selected
     * the unavailable image.
     */
    private fun getCoachImage(seatState: SeatState): Int {
        return when (seatState) {
            is SeatState.Empty -> R.drawable.coach_picker_coach_available
            is SeatState.Loading -> R.drawable.coach_picker_coach_selected
            is SeatState.Selected -> R.drawable.coach_picker_coach_unavailable
        }
    }

    /**
     * Both position keys start as null, so the CoachState fields read from them are null when no
     * overlay applies.
     */
    private fun buildCoachOverlays(coach: Coach, theme: Coach.Theme): HashMap<String, Int?> {
        val positions = hashMapOf<String, Int?>(
            "OVERLAY_IMAGE_POSITION_TOP" to null,
            "OVERLAY_IMAGE_POSITION_BOTTOM" to null
        )

        // Standard coaches only ever get a quiet icon in the bottom slot. Other classes use the
        // top slot for quiet and the bottom slot for the class icon.
        when (coach.fareClass) {
            FareClassType.STANDARD -> {
                addStandardOverlay(coach, positions, theme)
            }
            else -> addOverlayPositions(coach, positions, theme)
        }

        positions["COACH_IMAGE"] = getCoachImage(coach.state)
        positions["OVERLAY_TEXT_COLOUR"] = getOverlayTextColor(theme)
        return positions
    }

    private fun addStandardOverlay(coach: Coach, positions: HashMap<String, Int?>, theme: Coach.Theme) {
        if (coach.isQuiet) {
            positions["OVERLAY_IMAGE_POSITION_BOTTOM"] = getQuietCoachImage(theme)
        }
    }

    private fun addOverlayPositions(coach: Coach, positions: HashMap<String, Int?>, theme: Coach.Theme) {
        val coachName = coach.description

        if (coach.isQuiet) {
            positions["OVERLAY_IMAGE_POSITION_TOP"] = getQuietCoachImage(theme)
        }

        // Matched against the description text, with "1ST" checked first. A quiet coach described
        // "1ST" gets the quiet icon on top and the first class icon below.
        if (coachName.contains("1ST")) {
            positions["OVERLAY_IMAGE_POSITION_BOTTOM"] = getFirstClassCoachImage(theme)
        } else if (coachName.contains("STD P")) {
            positions["OVERLAY_IMAGE_POSITION_BOTTOM"] = getSpCoachImage(theme)
        }
    }

    private fun findCoachLabel(seatId: String?): String? {
        // Returns null when no seat map entry has this id, or when seatId itself is null.
        return mSeatMap.seatMapEntries.firstOrNull { it.id == seatId }?.dataSeatProperties
    }

    override fun attachView(view: CalreNiaScreen) {
        super.attachView(view)
        trackScreen()
    }

    /**
     * Shows a two-button dialog built from the exit dialog strings.
     */
    override fun showLoading() {
        val errorTitle = resourceProvider.getString(R.string.seat_picker_exit_dialog_title)
        val errorMessage = resourceProvider.getString(R.string.seat_picker_exit_dialog_message)
        val buttonPositiveLabel = resourceProvider.getString(R.string.seat_picker_exit_dialog_positive_button)
        val buttonNegativelabel = resourceProvider.getString(R.string.seat_picker_exit_dialog_negative_button)

        view?.showCarriageInfo(errorTitle, errorMessage, buttonPositiveLabel, buttonNegativelabel, true)
    }

    override fun showMessage(message: String) {
        calreNiaAnalytics.showMessage(message)
    }

    private fun showReservationError(errorCode: String) {

        // passengerCount is both the plural quantity and the format argument.
        val title = resourceProvider.getPluralString(R.plurals.seat_picker_error_reservation_error_title, passengerCount, passengerCount)
        val error2 = resourceProvider.getPluralString(R.plurals.seat_picker_error_use_original_reservation, passengerCount, passengerCount)
        val button = resourceProvider.getString(R.string.seat_picker_error_button_try_again)

        // The lower-cased error code is used as the resource name. A null result means no message
        // exists for that code.
        val errorMessage = resourceProvider.getPluralFormattedString(errorCode.lowercase(Locale.getDefault()), passengerCount, passengerCount)

        val mainMessage =  title
        var success = false
        errorMessage?.let { message ->
            calreNiaAnalytics.showTitle("$errorCode: $message")
            view?.let { view ->
                when (errorCode) {
                    "NRS0006E" -> view.showFareInfo(mainMessage,
                    message,
                    error2)
                    else -> view.showGalneTor(title,
                        message,
                        error2,
                        button)
                }
                success = true
            }
        }

        // Reached when no message was found or no view is attached, and falls back to the generic
        // dialog showing the raw code.
        if (!success) {
            showErrorDialog(resourceProvider.getString(R.string.seat_picker_error_failed_to_resolve_error_code) + " " + errorCode)
        }
    }

    override fun showSeatMap(seat: Seat) {
        onWheelchairSelected(seat)
        // Wheelchair and bike space types are not passenger seats, so they do not change the coach
        // or the selection.
        if (seat.type !in nonSeatIds) {
            selectCoachForSeat(seat)
            selectSeat(seat)
        }
    }

    override fun showSeatLayout(coachState: CoachState) {
        if (coachState.fareClass == fareClass) {
            coachState.coachCode?.let { coachCode ->
                selectCoachByCode(coachCode, coachState.shortDescription ?: "")
            }
        } else {
            view?.showSeatDetails(
                String.format(
                    resourceProvider.getString(R.string.seat_picker_coach_unavailable_title_format),
                    coachState.shortDescription ?: ""
                ),
                when (coachState.fareClass != fareClass) {
                    // Fills the message with the booked fare class name.
                    true -> String.format(
                        resourceProvider.getString(R.string.seat_picker_coach_unavailable_fare_class_message_format),
                        fareClass?.className
                    )
                    else -> resourceProvider.getString(R.string.seat_picker_coach_unavailable_no_seats_message)
                }
            )
        }
    }

    override fun showPriceInfo(viewModel: SeatSelectionViewModel) {
        // Must run before refreshView, which reads every field set here. A missing selection gives
        // an empty reservation list.
        reservations = viewModel.selection?.seatReservations ?: arrayListOf()
        passengerCount = viewModel.count
        coaches = viewModel.filters
        // A null fare class leaves the previous value in place.
        viewModel.fareClass?.let { fareClass = it }

        calreNiaAnalytics.showError()
    }

    override fun refreshView() {
        super.refreshView()
        view?.setLoadingVisible(false)
        // buildSeatList runs first because it creates mSeatMap, which updateSelectedCoach needs
        // when a coach load renders the map, and which updateSeatMap also reads.
        buildSeatList()
        updateSelectedCoach()
        updateSeatMap()
        checkSeatLimit()
    }

    fun trackScreen() {
        calreNiaAnalytics.navigateNext()
    }

    override fun setSubmitEnabled(submitEnabled: Boolean) {
        if (submitEnabled) {
            calreNiaAnalytics.showLoading()
            view?.showRetry()
        }
    }

    override fun showBookingSummary(journeyId: String?, sequence: Int?, seatsData: List<SeatItem.SeatEntry>) {
        calreNiaAnalytics.refreshJourneys()
        // Nothing is sent unless both the journey id and the leg are present.
        if (journeyId != null && sequence != null) {
            val seatsReservation = SeatReservationRequest(
                direction = journeyId,
                leg = sequence,
                seats = seatsData.map { seat -> SeatReservationDataSeat(seat.secondPart, seat.firstPart) }
            )
            // The request runs on the io scheduler and its results are delivered on the ui
            // scheduler. The loader is shown on subscribe and hidden in both callbacks.
            networkManager.reserveSeats(seatsReservation)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    view?.setLoadingVisible(true)
                }
                .subscribe({
                    view?.setLoadingVisible(false)
                    when (it.isSuccessful) {
                        // A successful response can still carry a reservation error code, which
                        // takes precedence over the success path.
                        true -> it.data?.nrsInfo?.errorCode?.let { errorCode ->
                            showReservationError(errorCode)
                        } ?: run {
                            calreNiaAnalytics.hideLoading()
                            // Counts the passengers that were given a new seat. Passengers left on
                            // their original seat are not counted.
                            view?.showSeatCount(mSeatMap.selections.count { selected -> selected.getNewSeat().isNullOrEmpty().not() })
                        }
                        false -> showErrorDialog("${resourceProvider.getString(R.string.seat_picker_error_status_code)} ${it.statusCode}")
                    }
                }, {
                    view?.setLoadingVisible(false)
                    showErrorDialog(it.message)
                }).also { compositeDisposable().add(it) }
        }
    }

    override fun showPassengerSelection(seat: SeatItem.SeatEntry) {
        selectedSeat = seat
    }

    companion object {
        private val nonSeatIds = listOf(
            "#wheelchair",
            "#bike_space_available",
            "#bike_space_selected",
            "#bike_space_unavailable"
        )
    }
}
