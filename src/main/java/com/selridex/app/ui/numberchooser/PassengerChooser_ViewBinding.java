/*
 * Finds the adult and child NumberChooser views by id in the source view and assigns them to a
 * PassengerChooser's fields. unbind nulls both fields and throws if it is called a second time.
 */
package com.selridex.app.ui.numberchooser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class PassengerChooser_ViewBinding implements Unbinder {
  private PassengerChooser target;

  public PassengerChooser_ViewBinding(PassengerChooser target, View source) {
    this.target = target;

    // Required lookups fail with an exception if the id is missing or the view is not a
    // NumberChooser.
    target.mNumberChooserAdult = Utils.findRequiredViewAsType(source, R.id.adultNumberChooserView, "field 'mNumberChooserAdult'", NumberChooser.class);
    target.mNumberChooserChild = Utils.findRequiredViewAsType(source, R.id.childNumberChooserView, "field 'mNumberChooserChild'", NumberChooser.class);
  }

  @Override
  public void unbind() {
    PassengerChooser target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumberChooserAdult = null;
    target.mNumberChooserChild = null;
  }
}
