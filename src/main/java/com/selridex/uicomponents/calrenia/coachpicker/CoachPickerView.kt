/*
 * Shows a vertical scrolling list of coach entries with spacing between rows. Callers push state,
 * attach a click listener and jump to a coach by number, and each of these forwards to the one
 * CoachPickerAdapter the list holds for the view's lifetime.
 */
package com.selridex.uicomponents.calrenia.coachpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.RecyclerBinding
import decorations.CoachSpacingDecoration
import coachpicker.CoachPickerAdapter
import coachpicker.CoachState

class CoachPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: RecyclerBinding
    private val adapter = CoachPickerAdapter()

    init {
        // The binding is inflated into this layout with it as parent, so the list ends up as a
        // child of the view itself.
        binding = RecyclerBinding.inflate(LayoutInflater.from(context), this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@CoachPickerView.adapter
            addItemDecoration(CoachSpacingDecoration())
        }
    }

    fun setState(coachStateList: List<CoachState>) {
        adapter.state = coachStateList
    }

    fun setListener(coachPickerListener: CoachPickerAdapter.CoachPickerListener) {
        adapter.setListener(coachPickerListener)
    }

    /**
     * Does nothing when the adapter returns no position for the number. Otherwise scrollToPosition
     * only brings the row into view, without animating.
     */
    fun scrollToCoach(coachNumber: String) {
        val position = adapter.findCoachPosition(coachNumber)
        if (position != null) {
            binding.recyclerView.layoutManager?.scrollToPosition(position)
        }
    }
}
