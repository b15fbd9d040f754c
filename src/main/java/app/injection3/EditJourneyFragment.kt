/*
 * Hosts a Compose screen for editing journey settings: every user action becomes an intent sent to
 * the view model, whose reducer state both draws the screen and is read back through
 * journeySettings. Arguments built by create are read in onCreate, which registers the garvoria
 * result listener before sending the Init intent. Picked dates are checked before they reach the
 * view model: outward dates must not be in the past, and return dates must not fall before the
 * outward date. A failed check opens an error dialog instead. On back press the current settings,
 * and whether a ticket search was asked for, are published as the "edit_journey_result" fragment
 * result.
 */
package app.injection3

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.dashboard3.JourneyPlannerView
import app.datepicker.DatePickerDialogLauncher
import datetime.DateTimeUtils
import app.dialog.ErrorDialogs
import app.di.component2.JourneyParentResolver
import app.helpers.createComposeView
import app.stationsearch.TicketSearchStations
import app.timepicker.TimePickerDialog
import app.ui.BackPressHandler
import app.ui.BaseFragment
import com.selridex.app.App
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.controller.BottomBarBaseActivity
import com.southwesttrains.journeyplanner.R
import java.util.Calendar

class EditJourneyFragment : BaseFragment(), BackPressHandler {

    /**
     * Both lateinit fields are assigned nowhere in this class, so they rely on the inject call in
     * setupFragmentViews; reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var seasonDateUtils: JourneyDateHelper
    lateinit var parentController: JourneyPlannerView

    /**
     * Set to true only by the search action and never reset, so once searched it stays true even
     * if the passenger-limit check then fails; it is sent with the back-press result.
     */
    private var findTicketsRequested = false

    /**
     * Built lazily on first access, which happens in onCreate; the instance comes from the app
     * component's factory and is kept in the store from ViewModelStoreProvider.
     */
    internal val editJourneyViewModel: EditJourneyViewModel by createViewModelLazy(
        EditJourneyViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = ViewModelFactoryProvider { App.getInstance().appComponent.editJourneyViewModel() }
    )

    override fun setupFragmentViews() {
        // Builds a subcomponent that wraps this fragment in JourneyParentResolver and injects the
        // lateinit fields above.
        App.getInstance().appComponent
            .plus(JourneyParentResolver(this))
            .inject(this)
    }

    override fun onBackPressHandled(): Boolean {
        // The result is published only when the settings are valid and within the passenger limit;
        // otherwise the caller receives no result at all. The method always returns false, so
        // publishing is purely a side effect.
        if (journeySettings.isValid() && journeySettings.isWithinPassengerLimit()) {
            setFragmentResult(
                "edit_journey_result", bundleOf(
                    "edit_journey_output_state" to journeySettings,
                    "edit_journey_output_find_tickets" to findTicketsRequested
                )
            )
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument falls back to a default when it is absent or arguments is null; with no
        // arguments, promo editing starts as false and the settings start from a fresh
        // JourneySettingsState.
        val journeySettings =
            arguments?.getParcelable<JourneySettingsState>("edit_journey_input_state")
                ?: JourneySettingsState()
        val fromStation = arguments?.getParcelable<TicketSearchStations>("edit_journey_input_from_station")
            ?: TicketSearchStations()
        val hasFlowInPromoCode =
            arguments?.getBoolean("edit_journey_input_promo_required") ?: false

        // The garvoria listener is registered before the view model is initialised, so a garvoria
        // result delivered on recreation has a listener to reach.
        registerGarvoriaResultListener()
        editJourneyViewModel.handleIntent(
            EditJourneyIntent.Init(
                journeySettings = journeySettings,
                stations = fromStation,
                editPromoCode = hasFlowInPromoCode
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? BottomBarBaseActivity)?.handleSelection(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? BottomBarBaseActivity)?.handleSelection(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return createComposeView {
            // collectAsState recomposes the screen on every state emission, so the UI always shows
            // the reducer's latest state.
            val state by editJourneyViewModel.reducer.state.collectAsState()
            // Done and search both run checkPassengerLimit, and search also sets
            // findTicketsRequested. The season start date action opens showReturnDatePicker, which
            // sets the outward or season date, while the return date action opens
            // showArrivalDatePicker.
            EditJourneyScreen(
                state,
                actions = EditJourneyScreenActions(
                    onDoneClicked = {
                        checkPassengerLimit()
                    },
                    onSearchStations = {
                        findTicketsRequested = true
                        checkPassengerLimit()
                    },
                    onTicketTypeChanged = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.ChangeJourneyType(it))
                    },
                    onOpenReturnSwitchClicked = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.ChangeOpenReturnSwitch(it))
                    },
                    onChangeOutwardDateClicked = {
                        showDepartureDatePicker()
                    },
                    onChangeSeasonStartDateClicked = {
                        showReturnDatePicker()
                    },
                    onChangeReturnDateClicked = {
                        showArrivalDatePicker()
                    },
                    onAdultsCountChanged = AdultsCountListener(this),
                    onChildrenCountChanged = ChildrenCountListener(this),
                    onSeasonPassengerTypeChanged = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.ChangeSeasonPassengersType(it))
                    },
                    onObvaVexClicked = {
                        parentController.updatePassengerCounts(
                            journeySettings.adultsCount,
                            journeySettings.childrenCount
                        )
                    },
                    onRemoveGarvoriaClicked = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.RemoveGarvoria(it))
                    },
                    onSeasonFrom16To17GarvoriaSwitchChanged = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.SelectSeasonFrom16To17Garvoria(it))
                    },
                    onSeasonJcpGarvoriaSwitchChanged = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.SelectSeasonJcpGarvoria(it))
                    },
                    onChangeExpiryDateClicked = {
                        showExpiryDatePicker()
                    },
                    onAddPromoCode = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.DismissBrarozaAction)
                    },
                    onPromoCodeChanged = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.ChangePromoCode(it))
                    },
                    onPromoCodeFocusChanged = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.ChangePromoCodeEditing(isEditing = it))
                    },
                    onRemovePromoCode = {
                        editJourneyViewModel.handleIntent(EditJourneyIntent.ContinueAction)
                    }
                )
            )
        }
    }

    private val journeySettings: JourneySettingsState
        get() = editJourneyViewModel.reducer.currentState.journeySettings

    private fun getJourneyTypeLabel(journeyType: JourneyType): String {
        // The when is an expression over the enum with no else branch, so adding a JourneyType
        // value fails compilation until it is mapped here. SEASON and FLEXI share the start-date
        // label.
        return when (journeyType) {
            JourneyType.SEASON, JourneyType.FLEXI -> R.string.tickets_journey_start_date
            JourneyType.SINGLE -> R.string.outward_journey
            JourneyType.RETURN -> R.string.return_journey
        }.let { requireContext().getString(it) }
    }

    private fun checkPassengerLimit() {
        // Promo editing is ended first, so the promo field stops editing whether or not the limit
        // check passes.
        editJourneyViewModel.handleIntent(EditJourneyIntent.ChangePromoCodeEditing(isEditing = false))

        // This only hides loading or shows an error; the settings themselves are published later,
        // by onBackPressHandled.
        if (journeySettings.isWithinPassengerLimit()) {
            parentController.hideLoading()
        } else {
            showErrorDialog(
                R.string.passenger_count_max_garvoria_error_title,
                R.string.passenger_count_max_garvoria_error,
                R.string.change
            )
        }
    }

    private fun checkNotInPast(
        calendar: Calendar,
        isDepartAfter: Boolean,
        onValid: (date: Calendar, departAfter: Boolean) -> Unit
    ) {
        // Valid dates reach onValid with the depart-after flag unchanged; a past date opens a
        // dialog whose button runs OutwardTimePickerAction instead.
        if (DateTimeUtils.isInPast(calendar)) {
            showErrorDialog(
                R.string.time_picker_error_date_in_the_past_title,
                R.string.time_picker_error_date_in_the_past_message,
                R.string.change,
                onButtonClick = OutwardTimePickerAction(this)
            )
        } else {
            onValid(calendar, isDepartAfter)
        }
    }

    /**
     * The return must not fall before the outward or season date; a later return on the same day
     * is accepted.
     */
    private fun checkReturnAfterOutward(
        calendar: Calendar,
        isDepartAfter: Boolean,
        onValid: (date: Calendar, departAfter: Boolean) -> Unit
    ) {
        // The isBefore test is negated, so a date equal to outwardOrSeasonDate counts as valid.
        if (!DateTimeUtils.isBefore(calendar, journeySettings.outwardOrSeasonDate)
        ) {
            onValid(calendar, isDepartAfter)
        } else {
            // The error button runs ReturnTimePickerAction, while the outward error uses
            // OutwardTimePickerAction.
            showErrorDialog(
                R.string.time_picker_error_return_date_before_outward_title,
                R.string.time_picker_error_return_date_before_outward_message,
                R.string.change,
                onButtonClick = ReturnTimePickerAction(this)
            )
        }
    }

    private fun showDatePicker(
        title: String,
        selectedDate: Calendar,
        maxDate: Calendar,
        onDatePicked: (Calendar) -> Unit
    ) {
        val fm = activity?.supportFragmentManager
        // The lower bound is always DateTimeUtils.getNowAtInterval(); only the upper bound and the
        // starting selection come from the caller.
        val dialog = DatePickerDialogLauncher(
            onDatePicked,
            fm,
            R.style.MaterialDatePicker,
            title = title,
            selectedDate = selectedDate,
            minDate = DateTimeUtils.getNowAtInterval(),
            maxDate = maxDate
        )
        dialog.show()
    }

    private fun showErrorDialog(
        @StringRes title: Int, @StringRes subTitle: Int,
        @StringRes btnText: Int, onButtonClick: () -> Unit = {}
    ): AlertDialog {
        // The default button action does nothing, and the callers in this class ignore the
        // returned dialog.
        val dialog = ErrorDialogs.showDialog(
            requireContext(),
            titleText = title,
            messageText = subTitle,
            subtitleText = "",
            buttonText = btnText,
            action = onButtonClick
        )
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    internal fun showDepartureDatePicker() {
        // isReturn keeps its default of false, so a pick here goes through checkNotInPast; maxDate
        // is not passed, so no upper bound is set.
        showJourneyDatePicker(
            getJourneyTypeLabel(journeySettings.journeyType),
            journeySettings.outwardOrSeasonDate,
            arriveBy = journeySettings.isOutwardDepartAfter
        )
    }

    private fun showExpiryDatePicker() {
        // The upper bound is the resource day count handed to seasonDateUtils. The starting
        // selection is the current expiry date of the 16 to 17 garvoria, or now if there is none.
        val maxDate = seasonDateUtils.getDateAfterDays(resources.getInteger(R.integer.expiry_max_days_16_17))
        showDatePicker(
            requireContext().getString(R.string.calendar_picker_garvoria_expiry_title),
            journeySettings.seasonSaverGarvoriaFrom16To17?.expiryDate
                ?: DateTimeUtils.getNowAtInterval(),
            maxDate
        ) {
            editJourneyViewModel.handleIntent(EditJourneyIntent.PickGarvoriaExpiryDate(it))
        }
    }

    private fun showArrivalDatePicker() {
        // Starts at the return date, or at the outward date when there is no return yet. isReturn
        // is true, so a pick goes through checkReturnAfterOutward.
        showJourneyDatePicker(
            getJourneyTypeLabel(journeySettings.journeyType),
            journeySettings.returnDate ?: journeySettings.outwardOrSeasonDate,
            true, arriveBy = journeySettings.isReturnDepartAfter
        )
    }

    internal fun showReturnDatePicker() {
        // This picker sets the outward or season date and skips the not-in-past check; its range
        // is bounded by now and by getSeasonStartDate for the flexi flag.
        showDatePicker(
            getJourneyTypeLabel(journeySettings.journeyType),
            journeySettings.outwardOrSeasonDate,
            maxDate = seasonDateUtils.getSeasonStartDate(journeySettings.journeyType.isFlexi())
        ) {
            // Only the date changes; the depart-after flag is re-sent from the current settings.
            editJourneyViewModel.handleIntent(
                EditJourneyIntent.PickOutwardOrSeasonDate(
                    date = it,
                    departAfterSelected = journeySettings.isOutwardDepartAfter
                )
            )
        }
    }

    private fun showJourneyDatePicker(
        title: String,
        filterDate: Calendar,
        isReturn: Boolean = false,
        maxDate: Calendar? = null,
        arriveBy: Boolean = false
    ) {
        // Without an attached activity the picker is skipped silently and nothing is reported.
        val fm = activity?.supportFragmentManager ?: return

        // The header toggle starts from arriveBy, and the listener hands the chosen date and flag
        // to onDatePicked together with isReturn.
        TimePickerDialog.Builder(fm)
            .setTitle(title)
            .setFilterCalendar(filterDate)
            .setMinDate(DateTimeUtils.getNowAtInterval())
            .setMaxDate(maxDate)
            .setHeaderMode("leave_at_arrive_by", arriveBy)
            .setCalledFrom("tickets_rail")
            .setListener { date2, departAfter ->
                onDatePicked(isReturn, date2, departAfter)
            }
            .show()
    }

    private fun onDatePicked(isReturn: Boolean, calendar: Calendar, departAfter: Boolean) {
        // For example, a return picked for the same day as the outward journey passes and reaches
        // ReturnDateCallback, while an outward date already in the past shows the error dialog and
        // is not applied.
        if (isReturn) {
            checkReturnAfterOutward(
                calendar,
                isDepartAfter = departAfter,
                onValid = ReturnDateCallback(this)
            )
        } else {
            checkNotInPast(
                calendar,
                isDepartAfter = departAfter,
                onValid = OutwardDateCallback(this)
            )
        }
    }

    /**
     * Results whose parcel is missing or is not a Garvoria are ignored without an error.
     */
    private fun registerGarvoriaResultListener() {
        // The key must match what the add-garvoria screen sets, and the parcel is read as a plain
        // Parcelable before the type check below.
        setFragmentResultListener("add_garvoria_result") { _, bundle ->
            bundle.getParcelable<Parcelable>("add_garvoria_output_garvoria")
                .let {
                    val garvoria = it as? Garvoria
                    if (garvoria != null) {
                        // Each valid garvoria becomes one ObvaVex intent; the view model decides
                        // whether to add or replace it.
                        editJourneyViewModel.handleIntent(EditJourneyIntent.ObvaVex(garvoria))
                    }
                }
        }
    }

    companion object Companion {
        fun create(
            journeySettingsState: JourneySettingsState,
            stations: TicketSearchStations,
            hasFlowInPromoCode: Boolean
        ) = EditJourneyFragment().apply {
            // These keys must match the ones read in onCreate, since a key mismatch falls back to
            // the defaults there without any error.
            arguments = bundleOf(
                "edit_journey_input_state" to journeySettingsState,
                "edit_journey_input_from_station" to stations,
                "edit_journey_input_promo_required" to hasFlowInPromoCode
            )
        }
    }
}
