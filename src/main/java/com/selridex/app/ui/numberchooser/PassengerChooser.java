/*
 * A LinearLayout that holds an adult and a child NumberChooser whose limits and starting counts
 * come from XML attributes. It registers itself as the value listener of both choosers, so every
 * count change passes through onValueChanged. That method may push a chooser back into range
 * before it reports both counts to an optional ValuesListener. setOnValueChangedListener also
 * reports the current counts at once, so a caller sees the starting state without waiting for a
 * change.
 */
package com.selridex.app.ui.numberchooser;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.southwesttrains.journeyplanner.R;

import app.styleable.StyleableIds;

public class PassengerChooser extends LinearLayout implements NumberChooser.ValueChangedListener {

    @BindView(R.id.adultNumberChooserView)
    NumberChooser mNumberChooserAdult;

    @BindView(R.id.childNumberChooserView)
    NumberChooser mNumberChooserChild;

    /**
     * Gets the adult and child counts after each correction in onValueChanged. It stays null until
     * setOnValueChangedListener is called, and while it is null nothing is notified.
     */
    private ValuesListener mOnValuesChangedListener;
    /**
     * Upper bound on adults plus children. If it is left at its default of 0, every change that
     * leaves a nonzero total takes the decrement branch in onValueChanged.
     */
    private int maxTotal;
    private int adultMinimum;
    private int adultInitial;
    private int adultMaximum;

    private int childMinimum;
    private int childInitial;
    private int childMaximum;

    /**
     * The limits and initial counts come from the XML attributes (adultMin, childMin, maxTotal,
     * adultInitial, childInitial, adultMax, childMax; each 0 when not given) before initViews
     * configures the choosers with them.
     */
    public PassengerChooser(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reading through the theme lets defStyle supply defaults. The finally block recycles the
        // TypedArray even if a read throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.PassengerSteppers, defStyle, 0);
        try {
            // Indices are positions within StyleableIds.PassengerSteppers.
            adultMinimum = a.getInteger(0, 0);
            childMinimum = a.getInteger(1, 0);
            maxTotal = a.getInteger(2, 0);
            adultInitial = a.getInteger(3, 0);
            childInitial = a.getInteger(4, 0);
            adultMaximum = a.getInteger(5, 0);
            childMaximum = a.getInteger(6, 0);
        } finally {
            a.recycle();
        }
        initViews(context);
    }

    public PassengerChooser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the inflated layout as children of this view, so
        // ButterKnife.bind then finds both chooser ids under it.
        final View view = inflater.inflate(R.layout.view_passenger_chooser, this);
        ButterKnife.bind(this, view);

        // The choosers are configured before the listeners are attached, so any value set during
        // configure cannot reach onValueChanged.
        mNumberChooserAdult.configure(adultMinimum, adultMaximum, adultInitial);
        mNumberChooserChild.configure(childMinimum, childMaximum, childInitial);

        mNumberChooserAdult.setOnValueChangedListener(this);
        mNumberChooserChild.setOnValueChangedListener(this);
    }

    @Override
    public void onValueChanged(NumberChooser numberChooser) {

        // Keeps at least one passenger selected and the total within the limit
        if (mNumberChooserAdult.getCount() == 0 && mNumberChooserChild.getCount() == 0) {
            if (numberChooser == mNumberChooserAdult) {
                mNumberChooserChild.increment();
            } else {
                mNumberChooserAdult.increment();
            }
        } else if (mNumberChooserAdult.getCount() + mNumberChooserChild.getCount() > maxTotal) {
            numberChooser.decrement();
        }
        // Listeners are told the counts only after the correction above has been applied.
        if (mOnValuesChangedListener != null) {
            mOnValuesChangedListener.onValuesChanged(mNumberChooserAdult.getCount(), mNumberChooserChild.getCount());
        }
    }

    public NumberChooser getmNumberChooserAdult() {
        return mNumberChooserAdult;
    }

    public NumberChooser getmNumberChooserChild() {
        return mNumberChooserChild;
    }

    public interface ValuesListener {
        void onValuesChanged(int adultValue, int childValue);
    }

    public void setOnValueChangedListener(ValuesListener listener) {
        mOnValuesChangedListener = listener;
        // The listener is called straight away with the current counts, so it must not be null.
        mOnValuesChangedListener.onValuesChanged(mNumberChooserAdult.getCount(), mNumberChooserChild.getCount());
    }
}
