/*
 * Checkbox preference that shows a radio-button widget and, through onClick, can only be switched
 * on by the user, so turning it off has to go through setChecked.
 */
package com.selridex.app.ui.settings;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import com.southwesttrains.journeyplanner.R;

public class RadioButtonPreference extends CheckBoxPreference {

    public RadioButtonPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Only the widget layout changes; the checked state and its persistence stay with
        // CheckBoxPreference.
        setWidgetLayoutResource(R.layout.preference_widget_radiobutton);
    }

    // A checked radio button cannot be unchecked by clicking it again.
    @Override
    public void onClick() {
        if (isChecked()) {
            return;
        }
        super.onClick();
    }
}
