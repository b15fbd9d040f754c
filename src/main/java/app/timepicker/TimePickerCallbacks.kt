package app.timepicker

import java.util.Calendar

/**
 * What the time picker's presenter tells its dialog: the user's date, time and leave/arrive choice,
 * and the dialog's buttons.
 */
interface TimePickerCallbacks {
    fun alignToBottom()

    fun onDateChanged(year: Int, month: Int, dayOfMonth: Int)

    fun onTimeChanged(hourOfDay: Int, minute: Int)

    fun onDismissed()

    fun showDatePicker(title: String?, targetDate: Calendar, disabledDates: Calendar?, maxDate: Calendar?)

    fun onTodayClicked()

    fun onConfirm()

    fun enableArriveBy()

    fun disableArriveBy()
}
