/*
 * Shows a date-and-time picker dialog, with an optional leave-at or arrive-by choice, and hands
 * the chosen Calendar and arrive-by flag to a TimePickerListener. The nested Builder writes its
 * options into the fragment's arguments Bundle, shows the fragment, then attaches the listener.
 * onCreateDialog injects dependencies, reads those arguments back, passes them to the injected
 * TimePickerPresentation, and returns the Dialog that the presentation builds. The
 * TimePickerCallbacks overrides update selectedCalendar and arriveByFilter in place, and onConfirm
 * passes both to the listener. A banner link instead opens a journey URL in a browser and
 * dismisses the dialog.
 */
package app.timepicker

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import timepicker.TimePickerAnalytics
import app.config2.LinkConfig
import app.datepicker.ActivityModule
import app.datepicker.DatePickerDialogLauncher
import app.dialog.BrowserLauncher
import app.helpers.JourneyUrls
import app.timepicker2.TimePickerPresentation
import app.ui.binding3.TimePickerDialogBinding
import datetime.DateTimeUtils
import datetime.TimePickerListener
import app.util2.DateUtils
import com.selridex.app.App
import com.selridex.app.model.business.FirstGroupLocation
import com.southwesttrains.journeyplanner.R
import java.util.Calendar
import javax.inject.Inject

class TimePickerDialog : DialogFragment(), TimePickerCallbacks {

    @Inject
    lateinit var timePickerPresentation: TimePickerPresentation

    @Inject
    lateinit var timePickerAnalytics: TimePickerAnalytics

    @Inject
    lateinit var externalLinkOpener: BrowserLauncher

    @Inject
    lateinit var remoteConfigProvider: LinkConfig

    private var listener: TimePickerListener? = null

    private var _binding: TimePickerDialogBinding? = null
    /**
     * Valid only between inflation in onCreateDialog and onDestroyView; reading it outside that
     * window throws a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Stays true unless the header mode is LEAVE_AT_ARRIVE_BY, in which case FILTER_FLAG sets it,
     * or enableArriveBy or disableArriveBy is called. onConfirm sends it to the listener.
     */
    private var arriveByFilter = true
    private var nowCalendar: Calendar? = null
    /**
     * Set to the current time in onCreateDialog; after that, only onDateChanged and onTimeChanged
     * change it.
     */
    private var selectedCalendar: Calendar? = null
    private var themedContext: ContextThemeWrapper? = null

    /**
     * Offsets the window 80dp up from the bottom edge, converted to pixels; at density 2.75 that
     * is 220 px. Does nothing if there is no dialog or window yet.
     */
    override fun alignToBottom() {
        dialog?.window?.let {
            val p = it.attributes
            p.y = (80 * resources.displayMetrics.density).toInt()
            p.gravity = Gravity.BOTTOM
            it.attributes = p
        }
    }

    @SuppressLint("RestrictedApi", "InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run first, because every lateinit field used below would throw
        // UninitializedPropertyAccessException before injection.
        injectDependencies()

        refreshNow()

        selectedCalendar = DateTimeUtils.currentCalendar()

        themedContext = ContextThemeWrapper(activity, R.style.TimePickerAlertDialogInternal)

        // Inflated with the plain context, while the themed wrapper is passed separately to the
        // presentation.
        _binding = TimePickerDialogBinding.inflate(LayoutInflater.from(context))

        timePickerPresentation.bindView(binding.root, themedContext)

        // Every read below uses a safe call, so a missing Bundle leaves each option null, and the
        // header mode falls to NONE.
        val arguments = arguments

        timePickerPresentation.setDisabledFlag(arguments?.getBoolean(IS_PLAN_SCREEN))
        applyTitle(arguments?.getString(CALENDAR_TITLE))
        setMinDate(arguments?.getSerializable(CALENDAR_MIN_DATE) as Calendar?)
        setMaxDate(arguments?.getSerializable(CALENDAR_MAX_DATE) as Calendar?)
        val filterCalendar = arguments?.getString(FILTER_CALENDAR)
        val originNlc = arguments?.getString(ORIGIN_NLC)
        val destinationNlc = arguments?.getString(DESTINATION_NLC)
        val infoText = arguments?.getString(INFO_TEXT)
        timePickerPresentation.setBannerText(infoText)
        val messagingBanner = binding.messagingBanner
        // Confirms the date first, then formats selectedCalendar in the compact UTC format for the
        // URL. The browser opens only when a URL is built, but the dialog is dismissed in every
        // case.
        messagingBanner.setLinkOnClickListener {
            timePickerPresentation.confirmDate()
            val journeyUrl = with(JourneyUrls) { remoteConfigProvider.buildJourneyUrl(
                originNlc,
                destinationNlc,
                DateUtils.formatDate(
                    selectedCalendar?.time,
                    DateUtils.compactUtcDateTimeFormat
                )
            ) }
            if (journeyUrl != null) {
                BrowserLauncher().openInBrowser(messagingBanner.context, journeyUrl)
            }
            this.dismiss()
        }

        // The string was written by Builder.show with formatCalendar and is parsed back here.
        // Without it the presentation starts at the current time held in selectedCalendar.
        if (filterCalendar != null) {
            applyCalendar(DateTimeUtils.parseCalendar(filterCalendar))
        } else {
            applyCalendar(selectedCalendar)
        }

        // Only LEAVE_AT_ARRIVE_BY reads FILTER_FLAG. The !! cannot throw there, because a null
        // Bundle makes the when subject null and selects the else branch.
        when (arguments?.getString(HEADER_MODE, NONE)) {
            LEAVE_AT_ARRIVE_BY -> {
                timePickerPresentation.setDepartureMode(LEAVE_AT_ARRIVE_BY)
                applyArriveByFilter(arguments!!.getBoolean(FILTER_FLAG))
            }

            LEAVE_AT_ONLY -> {
                timePickerPresentation.setDepartureMode(LEAVE_AT_ONLY)
            }

            else -> timePickerPresentation.setDepartureMode(NONE)
        }

        val calledFrom = arguments?.getString(CALLED_FROM)
        // The caller tag comes from the Builder, which defaults it to "bus_departure_board".
        timePickerAnalytics.openPicker(calledFrom)

        // nowCalendar was just refreshed inside applyCalendar, so the dialog receives a current
        // reference time.
        return timePickerPresentation.showDialog(binding.root, themedContext, nowCalendar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After _binding is cleared, any later binding access throws, so the presentation is
        // terminated first.
        timePickerPresentation.terminate()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // The clock may have moved while paused, so the reference time is refreshed before the
        // confirm state is recomputed.
        timePickerPresentation.onTimetablesAvailable()
        refreshNow()
        timePickerPresentation.updateConfirmState()
    }

    /**
     * month goes straight into Calendar.MONTH, which is zero-based, so January must arrive as 0.
     * Nothing happens if selectedCalendar is null.
     */
    override fun onDateChanged(year: Int, month: Int, dayOfMonth: Int) {
        selectedCalendar?.set(Calendar.YEAR, year)
        selectedCalendar?.set(Calendar.MONTH, month)
        selectedCalendar?.set(Calendar.DAY_OF_MONTH, dayOfMonth)
    }

    override fun onTimeChanged(hourOfDay: Int, minute: Int) {
        selectedCalendar?.set(Calendar.HOUR_OF_DAY, hourOfDay)
        selectedCalendar?.set(Calendar.MINUTE, minute)
    }

    override fun onDismissed() {
    }

    /**
     * Opens a separate date picker in the activity's fragment manager. The date picked there goes
     * through updateSelectedDate to the presentation only, not into selectedCalendar.
     */
    override fun showDatePicker(
        title: String?,
        targetDate: Calendar,
        disabledDates: Calendar?,
        maxDate: Calendar?,
    ) {
        DatePickerDialogLauncher(
            { updateSelectedDate(it) },
            activity?.supportFragmentManager,
            R.style.MaterialDatePicker,
            title,
            targetDate,
            disabledDates,
            maxDate,
        ).show()
    }

    /**
     * Resets both the time and the date shown to a fresh current time. selectedCalendar changes
     * only if the date and time callbacks follow.
     */
    override fun onTodayClicked() {
        refreshNow()
        timePickerPresentation.setTimeOfDay(nowCalendar)
        timePickerPresentation.setCalendarDate(nowCalendar)
    }

    /**
     * With no listener attached, confirming does nothing, and confirmDate is not called either.
     */
    override fun onConfirm() {
        if (listener != null) {
            timePickerPresentation.confirmDate()
            listener?.onDateChanged(selectedCalendar, arriveByFilter)
        }
    }

    private fun updateSelectedDate(date: Calendar) {
        applyDateToPresenter(date)
    }

    /**
     * Collects options and turns them into fragment arguments in show(). The listener is not
     * stored in the Bundle.
     */
    class Builder(private val fragmentManager: FragmentManager) {

        private var title: String? = null
        private var minDate: Calendar? = null
        private var maxDate: Calendar? = null
        private var filterFlag: Boolean = false
        private var filterCalendar: Calendar? = null
        private var headerMode: String = NONE
        private var planScreen: Boolean = false
        private var calledFrom: String = "bus_departure_board"
        private var listener: TimePickerListener? = null
        private var originNlc: String? = null
        private var destinationNlc: String? = null
        private var infoText: String? = null

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setMinDate(minDate: Calendar?) = apply {
            this.minDate = minDate
        }

        fun setMaxDate(maxDate: Calendar?) = apply {
            this.maxDate = maxDate
        }

        fun setFilterCalendar(filterCalendar: Calendar?) = apply {
            this.filterCalendar = filterCalendar
        }

        /**
         * The arrive-by flag reaches the dialog only when headerMode is LEAVE_AT_ARRIVE_BY; show()
         * drops it for every other mode.
         */
        fun setHeaderMode(
            headerMode: String,
            isArriveByFilter: Boolean,
            isPlanScreen: Boolean = false,
        ) = apply {
            this.headerMode = headerMode
            this.filterFlag = isArriveByFilter
            this.planScreen = isPlanScreen
        }

        fun setListener(listener: TimePickerListener?) = apply {
            this.listener = listener
        }

        fun setCalledFrom(calledFrom: String) = apply {
            this.calledFrom = calledFrom
        }

        fun show() {
            val timePickerFragment = TimePickerDialog().apply {
                val bundle = Bundle()
                // A null or empty title is left out, so the dialog reads null for it.
                if (!title.isNullOrEmpty()) {
                    bundle.putString(CALENDAR_TITLE, title)
                }
                if (minDate != null) {
                    bundle.putSerializable(CALENDAR_MIN_DATE, minDate)
                }
                if (maxDate != null) {
                    bundle.putSerializable(CALENDAR_MAX_DATE, maxDate)
                }
                if (filterCalendar != null) {
                    // A Calendar is stored as text here, unlike the min and max dates, and
                    // onCreateDialog parses it back with parseCalendar.
                    bundle.putString(FILTER_CALENDAR, DateTimeUtils.formatCalendar(filterCalendar!!))
                }
                if (!originNlc.isNullOrEmpty()) {
                    bundle.putString(ORIGIN_NLC, originNlc)
                }
                if (!destinationNlc.isNullOrEmpty()) {
                    bundle.putString(DESTINATION_NLC, destinationNlc)
                }
                // Any unrecognised header mode is written as NONE.
                when (headerMode) {
                    LEAVE_AT_ARRIVE_BY -> {
                        bundle.putString(HEADER_MODE, headerMode)
                        bundle.putBoolean(FILTER_FLAG, filterFlag)
                    }
                    LEAVE_AT_ONLY -> bundle.putString(HEADER_MODE, headerMode)
                    else -> bundle.putString(HEADER_MODE, NONE)
                }
                bundle.putBoolean(IS_PLAN_SCREEN, planScreen)
                bundle.putString(CALLED_FROM, calledFrom)
                // Written even when null; getString then returns null, and the banner text is set
                // to null.
                bundle.putString(INFO_TEXT, infoText)
                arguments = bundle
            }.apply {
                // The listener is attached after show() is called and is read only in onConfirm.
                show(this@Builder.fragmentManager, "")
                setListener(this@Builder.listener)
            }
        }

        fun setInfoText(infoText: String?) = apply {
            this.infoText = infoText
        }

        /**
         * Both locations must be non-null. Otherwise neither NLC is changed and any earlier values
         * remain.
         */
        fun setLocations(
            originLocation: FirstGroupLocation?,
            destinationLocation: FirstGroupLocation?,
        ): Builder {
            if (originLocation != null && destinationLocation != null) {
                this.originNlc = originLocation.nlc
                this.destinationNlc = destinationLocation.nlc
            }
            return this
        }
    }

    fun setListener(listener: TimePickerListener?) {
        this.listener = listener
    }

    /**
     * Changes only the local flag that is sent on confirm. The presentation is not updated here,
     * unlike in applyArriveByFilter.
     */
    override fun enableArriveBy() {
        arriveByFilter = true
    }

    override fun disableArriveBy() {
        arriveByFilter = false
    }

    private fun injectDependencies() {
        App.getInstance().appComponent.plus(ActivityModule(this)).inject(this)
    }

    /**
     * Keeps the presentation's arrive-by state and the flag sent to the listener in step.
     */
    private fun applyArriveByFilter(isArriveBy: Boolean) {
        timePickerPresentation.setArriveBy(isArriveBy)
        arriveByFilter = isArriveBy
    }

    /**
     * Refreshes nowCalendar before pushing the calendar, so a later showDialog gets a current
     * reference time. A null calendar is passed on to the presentation unchanged.
     */
    private fun applyCalendar(calendar: Calendar?) {
        refreshNow()
        timePickerPresentation.setTimeOfDay(calendar)
        timePickerPresentation.setCalendarDate(calendar)
    }

    private fun applyDateToPresenter(date: Calendar) {
        timePickerPresentation.setCalendarDate(date)
    }

    private fun refreshNow() {
        nowCalendar = DateTimeUtils.currentCalendar()
    }

    private fun setMaxDate(maxDate: Calendar?) {
        timePickerPresentation.setLatestDate(maxDate)
    }

    private fun setMinDate(minDate: Calendar?) {
        timePickerPresentation.setEarliestDate(minDate)
    }

    private fun applyTitle(title: String?) {
        timePickerPresentation.setTimeType(title)
    }

    /**
     * These Bundle keys are shared by Builder.show and onCreateDialog, so a key must stay
     * identical on both sides.
     */
    companion object {
        private const val IS_PLAN_SCREEN = "IS_PLAN_SCREEN"
        private const val CALENDAR_TITLE = "CALENDAR_TITLE"
        private const val CALENDAR_MIN_DATE = "CALENDAR_MIN_DATE"
        private const val CALENDAR_MAX_DATE = "CALENDAR_MAX_DATE"
        private const val FILTER_CALENDAR = "FILTER_CALENDAR"
        private const val ORIGIN_NLC = "ORIGIN_NLC"
        private const val DESTINATION_NLC = "DESTINATION_NLC"
        private const val INFO_TEXT = "INFO_TEXT"
        private const val HEADER_MODE = "HEADER_MODE"
        private const val FILTER_FLAG = "FILTER_FLAG"
        private const val CALLED_FROM = "CalledFrom"
        private const val NONE = "none"
        private const val LEAVE_AT_ARRIVE_BY = "leave_at_arrive_by"
        private const val LEAVE_AT_ONLY = "leave_at_only"
    }

}
