/*
 * Shows the state list as TextViews built in code, and assigning a new state redraws every row.
 * Each bind sets or clears the text colour, the background and the top and bottom drawables,
 * because a recycled row would otherwise keep the previous coach's look. findCoachPosition
 * searches the same list by coach code and returns null rather than -1.
 */
package coachpicker

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The coach picker's rows: one per coach, drawn with its state image and overlays, its short
 * description as the label; a tap tells the listener which coach.
 */
class CoachPickerAdapter : RecyclerView.Adapter<CoachPickerAdapter.CoachViewHolder>() {

    interface CoachPickerListener {
        fun onCoachClicked(coachState: CoachState)
    }

    private var listener: CoachPickerListener? = null

    var state: List<CoachState> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // All rows are redrawn, since a new list carries nothing about which coaches changed.
            notifyDataSetChanged()
        }

    fun setListener(coachPickerListener: CoachPickerListener) {
        listener = coachPickerListener
    }

    /** The row of the coach with this code, or null when no coach has it. */
    fun findCoachPosition(coachNumber: String): Int? =
        state.indexOfFirst { it.coachCode == coachNumber }.takeIf { it >= 0 }

    override fun getItemCount(): Int = state.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachViewHolder =
        CoachViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
        })

    override fun onBindViewHolder(holder: CoachViewHolder, position: Int) {
        val coach = state[position]
        val view = holder.label
        val context = view.context
        view.text = coach.shortDescription
        view.background = coach.coachImage?.let { ContextCompat.getDrawable(context, it) }
        // With no overlay colour, the row falls back to the colours captured when its holder was
        // made.
        coach.overlayTextColour?.let { view.setTextColor(ContextCompat.getColor(context, it)) }
            ?: view.setTextColor(holder.defaultTextColors)
        view.setCompoundDrawablesWithIntrinsicBounds(
            null,
            coach.overlayImageTop?.let { ContextCompat.getDrawable(context, it) },
            null,
            coach.overlayImageBottom?.let { ContextCompat.getDrawable(context, it) }
        )
        // The listener is read at click time, so a listener set after binding still hears taps,
        // and with none set a tap does nothing.
        view.setOnClickListener { listener?.onCoachClicked(coach) }
    }

    class CoachViewHolder(val label: TextView) : RecyclerView.ViewHolder(label) {
        /**
         * Captured when the holder is created, before any bind changes the colour.
         */
        val defaultTextColors = label.textColors
    }
}
