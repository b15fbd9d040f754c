/*
 * Converts between local calendars and the picker's day values, which are UTC midnights. utcDay
 * turns selectedDate and the bounds into picker days, and the positive-button listener turns the
 * picked day back into a local calendar. Nothing is shown without a fragment manager.
 */
package app.datepicker

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

/**
 * Opens a material date picker on selectedDate, allowing days from minDate to maxDate, and hands
 * the picked day (keeping selectedDate's time of day) to onDatePicked.
 */
class DatePickerDialogLauncher(
    private val onDatePicked: (Calendar) -> Unit,
    private val fragmentManager: FragmentManager?,
    private val themeRes: Int,
    private val title: String?,
    private val selectedDate: Calendar,
    private val minDate: Calendar?,
    private val maxDate: Calendar?,
) {
    fun show() {
        val manager = fragmentManager ?: return
        // Each bound adds a validator only when it is given. The limit of maxDate's midnight plus
        // 1 ms keeps maxDate's own day selectable, and with no bounds no day is ruled out.
        val validators = listOfNotNull(
            minDate?.let { DateValidatorPointForward.from(utcDay(it)) },
            maxDate?.let { DateValidatorPointBackward.before(utcDay(it) + 1) },
        )
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(themeRes)
            .setTitleText(title)
            .setSelection(utcDay(selectedDate))
            .setCalendarConstraints(
                CalendarConstraints.Builder().setValidator(CompositeDateValidator.allOf(validators)).build()
            )
            .build()
        // The day value is read in UTC; in a zone west of UTC, a local read of a UTC midnight
        // would fall on the day before.
        picker.addOnPositiveButtonClickListener { day ->
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = day }
            // The clone keeps selectedDate's time of day and leaves the caller's calendar
            // unchanged.
            val picked = selectedDate.clone() as Calendar
            picked.set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
            onDatePicked(picked)
        }
        picker.show(manager, "date_picker")
    }

    /** The picker counts days as UTC midnights. */
    private fun utcDay(date: Calendar): Long = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        // Without clear(), the current hour, minutes and seconds would stay in the value, and it
        // would not be midnight.
        clear()
        set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH))
    }.timeInMillis
}
