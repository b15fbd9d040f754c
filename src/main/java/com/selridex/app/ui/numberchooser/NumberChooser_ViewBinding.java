/*
 * Looks up the minus button, number text and plus button of a NumberChooser by id in the source
 * view and stores them in the chooser's fields. unbind clears those fields and may run only once
 * per binding.
 */
package com.selridex.app.ui.numberchooser;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class NumberChooser_ViewBinding implements Unbinder {
  private NumberChooser target;

  public NumberChooser_ViewBinding(NumberChooser target, View source) {
    this.target = target;

    target.mMinusButton = Utils.findRequiredViewAsType(source, R.id.minusButton, "field 'mMinusButton'", ImageButton.class);
    target.mNumberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'mNumberView'", TextView.class);
    target.mPlusButton = Utils.findRequiredViewAsType(source, R.id.plusButton, "field 'mPlusButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NumberChooser target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinusButton = null;
    target.mNumberView = null;
    target.mPlusButton = null;
  }
}
