/*
 * A header row with a checkbox icon, two body labels and a right-hand header label, built on
 * SubHeaderSingleLine by supplying its own binding through inflateBinding and headerTextView. The
 * checked state lives in one field, and setChecked is the single path that changes it, redraws the
 * icon and notifies the listener; toggle and taps both go through it. The clickable area is shown
 * only while a listener is registered, so setOnCheckedChangeListener and setEnabled both recompute
 * its visibility.
 */
package com.selridex.gallania.headers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.TicketCardBinding
import style.DrawableRes
import app.res.style.GraphicHeaderStyleable
import app.res.style.getStyledAttributes

class SubHeaderCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SubHeaderSingleLine(context, attrs, defStyleAttr), Checkable {

    /**
     * Assigned by inflateBinding while the superclass constructor runs; as a lateinit with no
     * initializer it keeps that value after this class's own initializers run.
     */
    private lateinit var binding: TicketCardBinding
    private var checked = false
    private var onCheckedChangeListener: Companion.OnCheckedChangeListener? = null

    /**
     * Runs after the superclass constructor has already called setupAttributes, so the checked
     * attribute is read a second time here, again through setChecked.
     */
    init {
        if (attrs != null) {
            context.getStyledAttributes(attrs, GraphicHeaderStyleable.SubHeaderCheckboxView) {
                isChecked = getBoolean(GraphicHeaderStyleable.SubHeaderCheckboxView_checked, false)
            }
        }
    }

    private val clickable: View
        get() = binding.clickable

    override val headerTextView: TextView
        get() = binding.headerText

    override fun inflateBinding() {
        binding = TicketCardBinding.inflate(LayoutInflater.from(context), this, true)
        
        // A tap goes through toggle and therefore setChecked, so it redraws the icon and notifies
        // the listener like any programmatic change.
        clickable.setOnClickListener {
            toggle()
        }
    }

    private fun updateClickableVisibility() {
        clickable.visibility = if (onCheckedChangeListener == null) View.GONE else View.VISIBLE
    }

    fun setBodyText(text: CharSequence?) {
        binding.firstLabel.apply {
            this.text = text
            // Only null hides the label; an empty string leaves it visible.
            this.visibility = if (text != null) View.VISIBLE else View.GONE
        }
    }

    fun setBodyTextRight(text: CharSequence?) {
        binding.secondLabel.apply {
            this.text = text
            this.visibility = if (text != null) View.VISIBLE else View.GONE
        }
    }

    override fun isChecked(): Boolean = checked

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clickable.isEnabled = enabled
        // The tappable area stays visible only while a listener is set.
        updateClickableVisibility()
        binding.cardLayout.isEnabled = enabled
    }

    fun setHeaderTextRight(text: CharSequence?) {
        binding.dateText.apply {
            this.text = text
            this.visibility = if (text != null) View.VISIBLE else View.GONE
        }
    }

    override fun setChecked(value: Boolean) {
        // Setting the current value again does nothing: no icon change and no listener call, so
        // each toggle, which always flips the value, notifies once.
        if (checked != value) {
            checked = value
            
            // isChecked already returns the new value here, so the icon matches the state the
            // listener is told about.
            binding.iconView.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, 
                    if (isChecked) DrawableRes.checkbox_checked else DrawableRes.checkbox_unchecked,
                    context.theme
                )
            )
            
            onCheckedChangeListener?.onCheckedChanged(this, value)
        }
    }

    override fun toggle() {
        isChecked = !isChecked
    }

    fun setOnCheckedChangeListener(listener: Companion.OnCheckedChangeListener?) {
        onCheckedChangeListener = listener
        updateClickableVisibility()
    }

    override fun setupAttributes(attributes: AttributeSet) {
        context.getStyledAttributes(attributes, GraphicHeaderStyleable.SubHeaderCheckboxView) {
            setHeaderText(getString(GraphicHeaderStyleable.SubHeaderCheckboxView_headerText))
            setBodyText(getString(GraphicHeaderStyleable.SubHeaderCheckboxView_bodyText))
            setHeaderTextRight(getString(GraphicHeaderStyleable.SubHeaderCheckboxView_headerTextRight))
            setBodyTextRight(getString(GraphicHeaderStyleable.SubHeaderCheckboxView_bodyTextRight))
            isChecked = getBoolean(GraphicHeaderStyleable.SubHeaderCheckboxView_checked, false)
            // Defaults to true; the overridden setEnabled reads binding, which is already assigned
            // because the superclass constructor calls inflateBinding before setupAttributes.
            isEnabled = getBoolean(GraphicHeaderStyleable.SubHeaderCheckboxView_enabled, true)
        }
    }

    companion object {
        /**
         * Declared inside the companion, so Kotlin callers name it
         * SubHeaderCheckboxView.Companion.OnCheckedChangeListener; it is called after the icon has
         * been updated.
         */
        interface OnCheckedChangeListener {
            fun onCheckedChanged(view: SubHeaderCheckboxView, isChecked: Boolean)
        }
    }
}
