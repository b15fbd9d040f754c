/*
 * Looks up the image, title and body views in a WalkThroughOnboardingViewHolder's item view and
 * stores them in its fields; unbind clears them and works once.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class WalkThroughOnboardingViewHolder_ViewBinding implements Unbinder {
  private WalkThroughOnboardingViewHolder target;

  public WalkThroughOnboardingViewHolder_ViewBinding(WalkThroughOnboardingViewHolder target,
      View source) {
    this.target = target;

    // These are required lookups with a cast, so a missing id or a view of another class throws
    // during construction.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // The title id must match the declaration on the holder.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
  }

  @Override
  public void unbind() {
    WalkThroughOnboardingViewHolder target = this.target;
    // target is nulled just below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.body = null;
  }
}
