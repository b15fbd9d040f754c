/*
 * Dialog for picking a date from a paged day strip and a 24-hour time, with an optional leave-at
 * or arrive-by choice, that reports the result to a TimePickerListener. onCreateDialog reads two
 * config flags, inflates the binding, then sets up the existing-ticket row, tabs, time picker,
 * click handlers and date pager in that order. selectedCalendar is the shared result: the time
 * picker writes hour and minute into it, and the select and banner-link handlers copy the pager's
 * year, month and day into it just before use. Only when both flags are on does updateBannerState
 * choose a warning banner and lock selection or forward paging.
 */
package app.timepicker

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import app.ui.callbacks.BaseDialogFragment
import com.selridex.app.App
import com.selridex.app.config2.RemoteConfigProvider
import app.datepicker.DateTimePickerHolder
import app.dialog.BrowserLauncher
import app.helpers.JourneyUrls
import app.log.Logger2
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.timepicker2.AppModule
import com.selridex.app.timepicker2.DatePagerAdapter
import app.ui.binding3.DateTimePickerBinding
import app.util2.DateUtils
import com.selridex.app.util2.DateValidator
import com.southwesttrains.journeyplanner.R
import config.ConfigManager
import datetime.DateTimeUtils
import datetime.TimePickerListener
import pickers.DatePickerDialogLauncher
import java.util.Calendar
import javax.inject.Inject

open class DateTimePickerFragment(
        private val dateKey: String? = null,
        private val existingDate: Calendar? = null,
        private val minDate: Calendar? = null,
        private val maxDate: Calendar? = null,
        private var initialDate: Calendar? = null,
        private val isDepartAfter: Boolean = false,
        private val headerMode: DateTimePickerFragment.HeaderMode = HeaderMode.LEAVE_AT_ARRIVE_BY,
        private val journeyFrom: String? = null,
        private val journeyTo: String? = null,
        private val listener: TimePickerListener? = null
) : BaseDialogFragment() {

    /**
     * Created in setupDatePager; the click handlers from bindClickListeners read it only when
     * invoked, so they can be bound before it exists.
     */
    private lateinit var dateAdapter: DatePagerAdapter
    private lateinit var binding: DateTimePickerBinding
    /**
     * Starts at the current moment; it holds the chosen time and gets the pager's date parts only
     * when the user selects or follows the banner link.
     */
    private var selectedCalendar = DateTimeUtils.now()
    private lateinit var alertDialog: AlertDialog

    @Inject
    lateinit var remoteConfigProvider: RemoteConfigProvider

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var mPreferencesManager: PreferencesManager

    /**
     * Copied from configManager in onCreateDialog; combined with dateRangeSupported it gates the
     * banners, the calendar-icon start date and the window repositioning.
     */
    private var unconfirmedTimetablesEnabled: Boolean = false
    private var dateRangeSupported: Boolean = false
    /**
     * Set by updateBannerState when the pager's date lies beyond the booking window; while true,
     * the right arrow is disabled and its click is ignored.
     */
    private var hasUnconfirmedDates: Boolean = false

    /**
     * LEAVE_AT_ARRIVE_BY shows two tabs, LEAVE_AT_ONLY shows only the leave-at tab, and NONE hides
     * the tabs so isDepartAfter is passed back unchanged.
     */
    enum class HeaderMode {
        LEAVE_AT_ARRIVE_BY,
        LEAVE_AT_ONLY,
        NONE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupDatePager() {
        dateAdapter = DatePagerAdapter(context)
        dateAdapter.startDate = initialCalendar
        binding.datePager.adapter = dateAdapter
        binding.datePager.setCurrentItem(dateAdapter.initialPosition, true)
        dateAdapter.refresh()
        // The adapter listens for page changes itself, next to the anonymous listener below, which
        // refreshes the banner and arrow states.
        binding.datePager.addOnPageChangeListener(dateAdapter)
        binding.datePager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Every scroll frame runs the same banner and arrow update as a settled page
                // selection.
                onPageSelected(position)
            }

            override fun onPageSelected(position: Int) {
                updateBannerState()
                // Left is enabled on any page but the first; right only before the last page and
                // not beyond the booking window, so with count 5 the right arrow is off at
                // position 4.
                binding.scrollPagerLeft.setEnabled(position > 0)
                binding.scrollPagerRight.setEnabled(position < dateAdapter.count - 1 && !hasUnconfirmedDates)
            }

            override fun onPageScrollStateChanged(state: Int) {
                Logger2.tag("DateTimePickerFragment").verbose("onPageScrollStateChanged:")
            }
        })
        dateAdapter.setOnCalendarIconClickListener(
                {
                    // In flagged mode the calendar dialog opens on the latest bookable date, and
                    // initialDate stays overwritten for later opens.
                    if (unconfirmedTimetablesEnabled && dateRangeSupported) {
                        initialDate = getLatestBookableDate()
                    }
                    // A date picked in that dialog goes through setSelectedDate, which moves the
                    // pager and refreshes the banner.
                    DatePickerDialogLauncher({ calendar -> setSelectedDate(calendar) }, childFragmentManager,
                            R.style.MaterialDatePicker, dateKey, minDate, maxDate, initialDate).show()
                })
    }

    // One day past the end of the booking window.
    private fun getLatestBookableDate(): Calendar? {
        // Counted from the current moment, not from any selected date: with bookingWindowWeeks =
        // 12 the result is 84 + 1 = 85 days after now, keeping the current time of day.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.WEEK_OF_YEAR, remoteConfigProvider.bookingWindowWeeks)
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        return calendar
    }

    private val initialCalendar: Calendar
        get() {
            // minDate wins, then existingDate, then selectedCalendar; any past result falls back
            // to selectedCalendar, so a null minDate and an existingDate of yesterday give the
            // current time.
            var initDate = minDate ?: existingDate ?: selectedCalendar
            if (DateValidator.isPastDate(initDate)) {
                initDate = selectedCalendar
            }
            return initDate
        }


    /**
     * Shows plain text with no link and blocks selection, but leaves the right arrow as it is.
     */
    private fun showMessage(message: String) {
        binding.messagingBanner.setMessageText(message)
        binding.messagingBanner.setLinkText(null)
        binding.messagingBanner.setVisibility(View.VISIBLE)
        binding.selectButton.setButtonEnabled(false)
    }

    /**
     * Unlike the single-date banner, this one also disables the right arrow, so the user cannot
     * page further past the window.
     */
    private fun showUnconfirmedDatesBanner() {
        binding.messagingBanner.setMessageText(requireContext().getString(R.string.time_picker_timetables_for_date_and_beyond_not_confirmed))
        binding.messagingBanner.setLinkText(requireContext().getString(R.string.time_picker_messaging_banner_link_text))
        binding.messagingBanner.setVisibility(View.VISIBLE)
        binding.selectButton.setButtonEnabled(false)
        binding.scrollPagerRight.isEnabled = false
    }

    private fun showUnconfirmedDateBanner() {
        binding.messagingBanner.setMessageText(requireContext().getString(R.string.time_picker_timetables_for_date_not_confirmed))
        binding.messagingBanner.setLinkText(requireContext().getString(R.string.time_picker_messaging_banner_link_text))
        binding.messagingBanner.setVisibility(View.VISIBLE)
        binding.selectButton.setButtonEnabled(false)
    }

    private fun updateBannerState() {
        // With either flag off nothing is touched; otherwise the order is beyond-window banner,
        // then a fixed-date message, then a stored unavailable date, then clearing.
        if (unconfirmedTimetablesEnabled && dateRangeSupported) {
            val timetableWindow = remoteConfigProvider.bookingWindowWeeks
            // Stored in the field before branching so the arrow handlers and onPageSelected see
            // the same result.
            hasUnconfirmedDates = AppModule.isBeyondBookingWindow(timetableWindow, dateAdapter.date)
            val dates = mPreferencesManager.unavailableDatesData
            val isUnconfirmedDate = AppModule.isUnavailableDate(dates, dateAdapter.date)
            val unconfirmedDates = remoteConfigProvider.unconfirmedFixedDates
            val message = AppModule.unconfirmedMessage(unconfirmedDates, dateAdapter.date)

            if (hasUnconfirmedDates) {
                showUnconfirmedDatesBanner()
            } else if (message != null) {
                showMessage(message)
            } else if (isUnconfirmedDate) {
                showUnconfirmedDateBanner()
            } else {
                // Only this clearing branch re-enables the right arrow and the select button after
                // a banner had disabled them.
                binding.messagingBanner.setLinkText(null)
                binding.messagingBanner.setVisibility(View.GONE)
                binding.scrollPagerRight.isEnabled = true
                binding.selectButton.setButtonEnabled(true)
            }
        }
    }

    private fun configureWindow() {
        if (unconfirmedTimetablesEnabled && dateRangeSupported) {
            // dialog?.window makes this do nothing when no window exists; otherwise the dialog is
            // pinned to the bottom with a 40 dp offset, for example 110 px at density 2.75.
            dialog?.window?.let {
                val attributes = it.attributes
                attributes.y = (40 * resources.displayMetrics.density).toInt()
                attributes.gravity = Gravity.BOTTOM
                it.attributes = attributes
            }
        }
    }

    private fun bindClickListeners() {
        // Resets the time wheels to now, then moves the pager to today through setSelectedDate.
        binding.resetTimeButton.setOnClickListener {
            val calendar = DateTimeUtils.now()
            binding.timePicker.setHourCompat(calendar.get(Calendar.HOUR_OF_DAY))
            binding.timePicker.setMinuteCompat(calendar.get(Calendar.MINUTE))
            setSelectedDate(calendar)
            updateBannerState()
        }
        binding.messagingBanner.setLinkOnClickListener {
            // The link path copies the date and opens a URL only when one is built, then dismisses
            // either way without notifying the listener.
            val calendar = dateAdapter.date
            selectedCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            selectedCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            selectedCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))

            val url = JourneyUrls.buildJourneyUrl(remoteConfigProvider,
                    journeyFrom,
                    journeyTo,
                    DateUtils.formatDate(selectedCalendar.time, DateUtils.compactUtcDateTimeFormat))

            url?.let {
                BrowserLauncher().openInBrowser(context, it)
            }
            dismiss()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        binding.selectButton.setOnClickListener {
            val calendar = dateAdapter.date
            selectedCalendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR))
            selectedCalendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH))
            selectedCalendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH))
            // With tabs shown, true means the first, leave-at tab is selected; in LEAVE_AT_ONLY
            // that is the only tab, so the flag is always true.
            listener?.onDateTimeSelected(selectedCalendar,
                    if (headerMode == HeaderMode.NONE) isDepartAfter else binding.tabLayout.selectedTabPosition == 0)
            dismiss()
        }

        binding.scrollPagerLeft.setOnClickListener {
            // The bounds check stops paging before the first page; the banner is refreshed
            // directly as well as through the page listener.
            if (binding.datePager.currentItem > 0) {
                binding.datePager.setCurrentItem(binding.datePager.currentItem - 1, true)
                updateBannerState()
            }
        }

        binding.scrollPagerRight.setOnClickListener {
            // Mirrors the left arrow but also refuses to advance while the current date is beyond
            // the booking window.
            if (!hasUnconfirmedDates && binding.datePager.currentItem < dateAdapter.count - 1) {
                binding.datePager.setCurrentItem(binding.datePager.currentItem + 1, true)
                updateBannerState()
            }
        }
    }

    private fun initTabs() {
        val tabLayout = binding.tabLayout

        if (headerMode == HeaderMode.NONE) {
            tabLayout.setVisibility(View.GONE)
            return
        }

        // The leave-at tab is always added first, which is what the select handler's position-0
        // check relies on.
        val tabLeaveAt = tabLayout.newTab()
        tabLeaveAt.setText(R.string.dialog_time_picker_depart_after)
        tabLayout.addTab(tabLeaveAt)

        val tabArriveBy = tabLayout.newTab()
        tabArriveBy.setText(R.string.dialog_time_picker_arrive_by_lowercase)

        if (headerMode == HeaderMode.LEAVE_AT_ARRIVE_BY) {
            tabLayout.addTab(tabArriveBy)
        }

        // For example, LEAVE_AT_ARRIVE_BY with isDepartAfter false selects the arrive-by tab at
        // position 1.
        val tabToSelect = if (headerMode == HeaderMode.LEAVE_AT_ONLY || isDepartAfter) tabLeaveAt else tabArriveBy
        tabLayout.selectTab(tabToSelect)
    }

    private fun setupTimePicker() {
        val timePicker = binding.timePicker

        timePicker.setIs24HourView(true)

        // selectedCalendar gets the initial hour and minute before the listener exists, so
        // selecting without touching the wheels still returns the initial time.
        val hour = initialCalendar.get(Calendar.HOUR_OF_DAY)
        selectedCalendar.set(Calendar.HOUR_OF_DAY, hour)

        timePicker.setHourCompat(hour)

        val minute = initialCalendar.get(Calendar.MINUTE)
        selectedCalendar.set(Calendar.MINUTE, minute)

        timePicker.setMinuteCompat(minute)

        timePicker.setOnTimeChangedListener { _, hourOfDay, minuteOfHour ->
            selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            selectedCalendar.set(Calendar.MINUTE, minuteOfHour)
        }
    }

    override fun injectDependencies() {
        // Builds a subcomponent around this fragment and fills the @Inject fields, which
        // onCreateDialog reads.
        App.getInstance().appComponent
                .plus(DateTimePickerHolder(this))
                .inject(this)
    }

    private fun setSelectedDate(calendar: Calendar?) {
        calendar?.let {
            dateAdapter.selectDate(it)
            // -1 means the adapter's current pages do not contain the chosen date.
            if (dateAdapter.findSelectedPosition() != -1) {
                binding.datePager.setCurrentItem(dateAdapter.initialPosition, true)
            } else {
                // Date not in the current pages: reattach the adapter so the pager picks up the new range
                binding.datePager.adapter = dateAdapter
                binding.datePager.setCurrentItem(dateAdapter.initialPosition, true)
            }
            updateBannerState()
        }
    }

    private fun populateExistingTicket() {
        // The text is set even when existingDate is null, but then the whole container is hidden.
        binding.existingTicketDateTime.text = DateTimeUtils.formatDateTime(existingDate)

        val ticketContainer = binding.existingTicketContainer
        ticketContainer.setVisibility(if (existingDate != null) View.VISIBLE else View.GONE)
    }

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // The config flags read on the next lines come from fields injected in onAttach.
        unconfirmedTimetablesEnabled = configManager.isUnconfirmedTimetablesEnabled
        dateRangeSupported = remoteConfigProvider.dateRangeSupported

        // Inflated without a parent because the AlertDialog hosts the view through setView.
        binding = DateTimePickerBinding.inflate(this.layoutInflater, null, false)
        populateExistingTicket()
        initTabs()
        setupTimePicker()
        bindClickListeners()
        setupDatePager()

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        alertDialog = builder
                .setView(binding.root)
                .create()

        return alertDialog
    }

    companion object {
        const val GONE_VISIBILITY = 8
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the window position and banner match the flags and the
        // current pager date.
        configureWindow()
        updateBannerState()
    }
}
