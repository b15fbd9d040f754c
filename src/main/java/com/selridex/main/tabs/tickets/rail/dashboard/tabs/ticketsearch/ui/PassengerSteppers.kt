/*
 * Compound view pairing an adult stepper and a child stepper whose limits come from XML
 * attributes. The two-argument constructor reads seven limits before inflateBinding configures
 * both steppers and registers this view as their listener. The three-argument constructor skips
 * the attribute reads, so every limit stays 0. After each stepper change, onValueChanged enforces
 * at least one passenger and a total no greater than maxTotal. It then refreshes the accessibility
 * descriptions and reports the counts to the single ValueChangedListener.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.ui

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selridex.app.ui.stepper.QuantityStepper
import com.southwesttrains.journeyplanner.R
import app.ui.binding3.PassengerSteppersBinding
import app.styleable.StyleableIds

class PassengerSteppers : LinearLayout, QuantityStepper.OnValueChangedListener  {
    /**
     * All limits default to 0, and they keep that value when an attribute is absent or the
     * three-argument constructor is used.
     */
    private var adultMax = 0
    private var childMax = 0
    private var maxTotal = 0
    private var adultInitial = 0
    private var childInitial = 0
    private var adultMin = 0
    private var childMin = 0

    private lateinit var binding: PassengerSteppersBinding
    private var valueChangedListener : ValueChangedListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val a: TypedArray =
                context.theme.obtainStyledAttributes(attrs, StyleableIds.PassengerSteppers, 0, 0)
        // Attribute indices within StyleableIds.PassengerSteppers
        try {
            // Each read falls back to 0 when the attribute is not set in XML.
            adultMax = a.getInteger(5, 0)
            childMax = a.getInteger(6, 0)
            maxTotal = a.getInteger(2, 0)
            adultInitial = a.getInteger(3, 0)
            childInitial = a.getInteger(4, 0)
            adultMin = a.getInteger(0, 0)
            childMin = a.getInteger(1, 0)
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle()
        }

        // This must come after the reads, because inflateBinding passes these fields to configure.
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs,
            defStyle) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        val inflater = LayoutInflater.from(context)
        binding = PassengerSteppersBinding.inflate(inflater, this, true)
        binding.quantityAdult.configure(adultInitial, adultMin, adultMax)
        binding.quantityChild.configure(childInitial, childMin, childMax)
        binding.quantityAdult.setOnValueChangedListener(this)
        binding.quantityChild.setOnValueChangedListener(this)
    }

    override fun onValueChanged(quantityStepper: QuantityStepper) {
        // Keep at least one passenger selected and the total within maxTotal
        if (binding.quantityAdult.count == 0 && binding.quantityChild.count == 0) {
            // The other stepper is bumped, not the one just changed. For example, with 1 adult and
            // 0 children, taking the adult to 0 raises children to 1.
            if (quantityStepper == binding.quantityAdult) binding.quantityChild.increment() else binding.quantityAdult.increment()
        } else if (binding.quantityAdult.count + binding.quantityChild.count > maxTotal) {
            // Only the stepper that moved is undone. For example, with maxTotal 9, 5 adults and 4
            // children, raising adults to 6 gives 10, so adults drop back to 5.
            quantityStepper.decrement()
        }

        // These run after any correction, so the descriptions give the final counts.
        binding.adultContainer.contentDescription = context.getString(R.string.content_description_ticket_search_adult_label, binding.quantityAdult.count)
        binding.childContainer.contentDescription = context.getString(R.string.content_description_ticket_search_child_label, binding.quantityChild.count)

        valueChangedListener?.onCountsChanged(binding.quantityAdult.count, binding.quantityChild.count)
    }

    fun setCounts(adults : Int, children : Int) {
        // No minimum-passenger or maxTotal check is made here.
        binding.quantityAdult.count = adults
        binding.quantityChild.count = children
    }

    fun setOnValueChangedListener(listener: ValueChangedListener) {
        valueChangedListener = listener
        // Only one listener is kept, so a new one replaces the old. It is called at once so it
        // starts with the current counts.
        listener.onCountsChanged(binding.quantityAdult.count, binding.quantityChild.count)
    }

    interface ValueChangedListener {
        fun onCountsChanged(adults: Int, children: Int)
    }
}
