/*
 * Shows a horizontal list of carriages below a title and a subtitle, and stays hidden until
 * setData gets a non-empty list. setData sets visibility at two levels: the whole view follows
 * whether the list has entries, and the inner list follows whether any carriage has content
 * according to hasAnyContent. The text setters and the margin toggle only change views in the
 * inflated binding.
 */
package com.selridex.uicomponents.carriageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.ResultsListBinding
import res.CarriageViewResources
import tickets.list.Carriage
import tickets.list.ItemAdapter
import tickets.list.hasAnyContent

class CarriageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ResultsListBinding
    private val adapter = ItemAdapter()

    init {
        // Starts hidden so nothing shows before the first setData call.
        visibility = View.GONE

        binding = ResultsListBinding.inflate(LayoutInflater.from(context), this)

        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@CarriageView.adapter
        }
    }

    /**
     * Sets the divider's top margin from a dimension resource when true and to 0 when false.
     */
    fun setBottomPadding(isPaddingRequired: Boolean) {
        val layoutParams = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin =
            if (isPaddingRequired) context.resources.getDimensionPixelSize(
                CarriageViewResources.topMargin
            ) else 0
    }

    fun setData(carriageList: List<Carriage>) {
        val hasData = carriageList.isNotEmpty()
        val hasValidData = carriageList.hasAnyContent()

        // Example: a non-empty list in which no carriage has content leaves the view visible with
        // its texts, but the list is gone. The adapter is not updated, so it keeps its earlier
        // items.
        visibility = if (hasData) View.VISIBLE else View.GONE
        if (hasData) {
            binding.recyclerView.visibility = if (!hasValidData) View.GONE else View.VISIBLE
            if (hasValidData) {
                adapter.setItems(carriageList, true)
            }
        }
    }

    /**
     * The subtitle setters write to fromText and the title setters write to toText, with one
     * overload for a string resource and one for plain text.
     */
    fun setSubtitleText(@StringRes textId: Int) {
        binding.fromText.setText(textId)
    }

    fun setTitleText(@StringRes textId: Int) {
        binding.toText.setText(textId)
    }

    fun setSubtitleText(text: CharSequence) {
        binding.fromText.text = text
    }

    fun setTitleText(text: CharSequence) {
        binding.toText.text = text
    }
}
