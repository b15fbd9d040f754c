/*
 * Counter widget that inflates its own layout and wires the minus and plus buttons to step the
 * count by one. Every change goes through setCount, which checks the inclusive range, updates the
 * number text and notifies the listener. configure has to set the range first, because both bounds
 * start at 0.
 */
package com.selridex.app.ui.numberchooser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.binding3.NumberChooserBinding;

public class NumberChooser extends LinearLayout {

    public interface ValueChangedListener {

        void onValueChanged(NumberChooser numberChooser);

    }

    private int minValue = 0;

    private int maxValue = 0;

    private int count = 0;

    private NumberChooserBinding binding;

    private ValueChangedListener listener;

    //======================================================================
    // Constructors
    //======================================================================

    public NumberChooser(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NumberChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this makes the inflated layout a child of this view, so no addView follows.
        binding = NumberChooserBinding.inflate(LayoutInflater.from(context), this, true);
        binding.minusButton.setOnClickListener(this::onDecrementClick);
        binding.plusButton.setOnClickListener(this::onIncrementClick);
    }

    //======================================================================
    // Click Methods
    //======================================================================

    private void onDecrementClick(View view) {
        decrement();
    }

    private void onIncrementClick(View view) {
        increment();
    }

    //======================================================================
    // Public Methods
    //======================================================================

    public void decrement() {
        setCount(count - 1);
    }

    public void increment() {
        setCount(count + 1);
    }

    public void setCount(int newCount) {
        // Out-of-range values are dropped with no text change or callback. With range 1 to 5 and
        // count 5, increment calls setCount(6), which does nothing.
        if (newCount >= minValue && newCount <= maxValue) {
            count = newCount;
            binding.numberView.setText(String.valueOf(newCount));
            // The listener also fires when newCount equals the old count.
            if (listener != null) listener.onValueChanged(this);
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Sets the accepted range, then shows initial through setCount.
     */
    public void configure(int minValue, int maxValue, int initial) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        // An out-of-range initial is ignored and the old count is kept, which may then lie outside
        // the new bounds.
        setCount(initial);
    }

    public void setOnValueChangedListener(ValueChangedListener listener) {
        this.listener = listener;
    }

}
