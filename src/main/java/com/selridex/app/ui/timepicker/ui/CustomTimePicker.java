/*
 * Time picker whose minute column offers only five-minute steps. The constructor relabels the
 * platform minute NumberPicker with twelve entries and then sets the current minute. setMinute
 * turns real minutes into picker indexes, and the wrapped listener turns indexes back into
 * minutes, so callers work in minutes while the picker holds 0 to 11.
 */
package com.selridex.app.ui.timepicker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.text.DecimalFormat;
import java.util.Calendar;

import datetime.DateTimeUtils;

public class CustomTimePicker extends TimePicker {
    private static final DecimalFormat twoDigitFormat = new DecimalFormat("00");

    private NumberPicker minutePicker;

    public CustomTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        initMinutePicker();
    }

    public CustomTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initMinutePicker();
    }

    private int getHourCompat() {
        return getHour();
    }

    public void setHourCompat(int hour) {
        setHour(hour);
    }

    public void setMinuteCompat(int minute) {
        setMinute(minute);
    }

    @Override
    public void setMinute(int minute) {
        // Callers pass real minutes, but the superclass receives the index 0 to 11, and the call
        // may also move the hour forward.
        super.setMinute(minuteToIndex(minute));
    }

    // Rounds the minute to a five-minute step and returns its index in the minute picker,
    // moving on to the next hour when the rounding reaches 60.
    private int minuteToIndex(int minute) {
        int interval = DateTimeUtils.roundToFiveMinutes(minute);
        if (interval == 60 && minute > 55) {
            setHourCompat(getHourCompat() + 1);
        }
        // A rounded value of 25 gives index 5, which the picker labels "25".
        return interval / 5;
    }

    private void initMinutePicker() {
        String[] displayedValues = new String[12];

        for (int index = 0; index < 12; index++) {
            int minuteValue = index * 5;
            // DecimalFormat "00" pads to two digits, so index 1 shows "05" and index 11 shows
            // "55".
            displayedValues[index] = twoDigitFormat.format(minuteValue);
        }

        // The minute column is found by the platform's own id. If that lookup fails or the view is
        // not a NumberPicker, minutePicker stays null and the labels are left as they are.
        int minutePickerId = Resources.getSystem().getIdentifier("minute", "id", "android");
        View view = findViewById(minutePickerId);
        if (view != null && view instanceof NumberPicker) {
            minutePicker = (NumberPicker) view;
            minutePicker.setMinValue(0);
            minutePicker.setMaxValue(11);
            minutePicker.setDisplayedValues(displayedValues);
        }

        // This runs after the relabelling, so the current minute is shown as its five-minute
        // index.
        setMinuteCompat(DateTimeUtils.getCalendar().get(Calendar.MINUTE));
    }

    @Override
    public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
        super.setOnTimeChangedListener(new ScaledTimeChangedListener(onTimeChangedListener));
    }

    // Converts the minute picker's index back into minutes before notifying the listener.
    class ScaledTimeChangedListener implements OnTimeChangedListener {
        private OnTimeChangedListener listener;

        public ScaledTimeChangedListener(OnTimeChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            // Here minute is the picker index, so index 7 is reported as 35.
            listener.onTimeChanged(view, hourOfDay, minute * 5);
        }
    }
}
