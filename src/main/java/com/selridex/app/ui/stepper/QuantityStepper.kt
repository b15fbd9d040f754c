/*
 * A LinearLayout that shows a count between minus and plus buttons and keeps it within a
 * configured range. Each constructor inflates the binding, which attaches the layout and wires
 * both buttons to decrement and increment. Both of those go through the count setter. The setter
 * is the single gate: it ignores out-of-range values, and otherwise updates the text and notifies
 * the listener. Call configure before use, since both bounds start at 0.
 */
package com.selridex.app.ui.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding3.QuantityStepperBinding

class QuantityStepper : LinearLayout {

    private lateinit var binding: QuantityStepperBinding

    private var minValue: Int = 0
    private var maxValue: Int = 0

    var count: Int = 0
        set(value) {
            // Out-of-range values are dropped silently, so with max 5 and count 5 a plus tap
            // changes nothing and no callback fires.
            if (value <= maxValue && value >= minValue) {
                field = value
                binding.viewCountText.text = field.toString()
                // This fires on every accepted assignment, even when the value is unchanged.
                listener?.onValueChanged(this)
            }
        }

    private var listener: OnValueChangedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        binding = QuantityStepperBinding.inflate(LayoutInflater.from(context), this, true)

        binding.buttonMinus.setOnClickListener { onDecrementClicked(it) }
        binding.buttonPlus.setOnClickListener { onIncrementClicked(it) }
    }

    /**
     * Bounds are set before count so the initial value is checked against the new range; any
     * listener already registered is notified here.
     */
    fun configure(initialCount: Int, minValue: Int, maxValue: Int) {
        this.minValue = minValue
        this.maxValue = maxValue
        count = initialCount
    }

    private fun onDecrementClicked(view: View) {
        decrement()
    }

    private fun onIncrementClicked(view: View) {
        increment()
    }

    fun decrement() {
        count--
    }

    fun increment() {
        count++
    }

    fun setOnValueChangedListener(listener: OnValueChangedListener) {
        this.listener = listener
    }

    interface OnValueChangedListener {
        fun onValueChanged(view: QuantityStepper)
    }
}
