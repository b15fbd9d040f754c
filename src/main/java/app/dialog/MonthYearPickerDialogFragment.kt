/*
 * Lets the user pick a month and year through two number pickers in an inflated layout; the latest
 * choice is the month before the current one, fifteen years back. onCreateDialog builds the
 * dialog, fills the year picker and the month list, and tints the buttons once the dialog is
 * shown. Pressing OK reports the picked year and month to the listener set by the caller. Moving
 * the year into or out of the latest year swaps the month list between the allowed months and all
 * twelve.
 */
package app.dialog

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import java.text.DateFormatSymbols
import java.util.Calendar
import com.southwesttrains.journeyplanner.R

class MonthYearPickerDialogFragment : DialogFragment() {
    private var onDateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var titleResId: Int = 0

    /**
     * Calendar months are 0-based, so this is last month's index, or -1 in January. In January
     * maxMonth becomes 11 and endYear drops a year, so December of the year before is the latest
     * choice.
     */
    private val currentMonth = Calendar.getInstance().get(Calendar.MONTH) - 1
    private val startYear = Calendar.getInstance().get(Calendar.YEAR) - 15
    private val maxMonth = currentMonth.takeIf { it != -1 } ?: 11
    private val endYear = currentMonth.takeIf { it != -1 }?.let { startYear } ?: startYear - 1
    /**
     * The year picker spans 126 years, from endYear - 125 to endYear.
     */
    private val earliestYear = endYear - 125
    /**
     * DateFormatSymbols can return a thirteenth, empty month name; take(12) keeps only the real
     * months.
     */
    private val monthNames = DateFormatSymbols().shortMonths.take(12).toTypedArray()
    private val availableMonths = monthNames
        .mapIndexedNotNull { index, value -> if (index > maxMonth) null else value }
        .toTypedArray()

    private val dialogView by lazy {
        activity!!.layoutInflater.inflate(R.layout.main_layout, null)
    }

    private fun applySelection() {
        val year = dialogView.findViewById<NumberPicker>(R.id.footerView)?.value ?: -1
        // The month picker holds 0-based indices, so the listener gets a 1-based month; the day is
        // always -1 and the view is null.
        val month = dialogView.findViewById<NumberPicker>(R.id.contentView)?.value?.plus(1) ?: -1
        onDateSetListener?.onDateSet(null, year, month, -1)
    }

    private fun onShow(
        d: DialogInterface
    ) {
        (d as AlertDialog).apply {
            getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                ContextCompat.getColor(this@MonthYearPickerDialogFragment.context!!, R.color.dark_red)
            )
            getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                ContextCompat.getColor(this@MonthYearPickerDialogFragment.context!!, R.color.dark_red)
            )
        }
    }

    private fun updatePickerValues(values: Array<String>) {
        dialogView.requireViewById<NumberPicker>(R.id.contentView).apply {
            // Display values are cleared before resizing, so the old array is not checked against
            // the new range.
            displayedValues = null
            minValue = 0
            maxValue = values.size - 1
            displayedValues = values
        }
    }

    private fun setupYearPicker() {
        dialogView.requireViewById<NumberPicker>(R.id.footerView).apply {
            minValue = earliestYear
            maxValue = endYear
            value = endYear

            setOnValueChangedListener { _, oldVal, newVal ->
                if (newVal == endYear) updatePickerValues(availableMonths)
                if (oldVal == endYear) updatePickerValues(monthNames)
            }
        }
    }

    private fun createDialog(): AlertDialog {
        return AlertDialog.Builder(activity).apply {
            setView(dialogView)
            setPositiveButton(android.R.string.ok) { _, _ ->
                applySelection()
            }
            setNegativeButton(android.R.string.cancel) { _, _ ->
                dismiss()
            }
        }.create()
    }

    private fun setupShowListener(dialog: AlertDialog) {
        dialog.setOnShowListener {
            onShow(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("titleResId", titleResId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The title id is restored before setTitleText reads it, and setTitleResId must have been
        // called first, because 0 is not a string resource. The date listener is not saved, so
        // after recreation it has to be set again.
        savedInstanceState?.let { titleResId = it.getInt("titleResId", titleResId) }
        val dialog = createDialog()
        setTitleText()
        setupYearPicker()
        updatePickerValues(availableMonths)
        setupShowListener(dialog)

        return dialog
    }

    private fun setTitleText() {
        dialogView.requireViewById<TextView>(R.id.closeButton).text =
            getString(titleResId)
    }

    fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener?) {
        onDateSetListener = listener
    }

    fun setTitleResId(@StringRes resId: Int) {
        titleResId = resId
    }
}
