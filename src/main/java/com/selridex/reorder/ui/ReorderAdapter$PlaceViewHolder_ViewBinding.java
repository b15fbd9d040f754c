/*
 * Fills a reorder row holder's icon and name fields from the row view, and fails at once if either
 * id is absent or has another view type. unbind clears both fields, and a second unbind throws
 * IllegalStateException.
 */
package com.selridex.reorder.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public final class ReorderAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
  private ReorderAdapter.PlaceViewHolder target;

  public ReorderAdapter$PlaceViewHolder_ViewBinding(ReorderAdapter.PlaceViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iconPlace, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.namePlace, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    ReorderAdapter.PlaceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
