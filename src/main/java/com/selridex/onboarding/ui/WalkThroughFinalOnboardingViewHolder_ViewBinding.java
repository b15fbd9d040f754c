/*
 * Fills the image, title, body and action button fields of a WalkThroughFinalOnboardingViewHolder
 * from its item view, and nulls them again on unbind. No click listener is attached here; the
 * holder sets the button's listener itself in bindSlide.
 */
package com.selridex.onboarding.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class WalkThroughFinalOnboardingViewHolder_ViewBinding implements Unbinder {
  private WalkThroughFinalOnboardingViewHolder target;

  public WalkThroughFinalOnboardingViewHolder_ViewBinding(WalkThroughFinalOnboardingViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // Must match the title id the holder declares.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", TextView.class);
    // actionButton must be a Button; a missing view, or a view of another type, fails the
    // constructor.
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.actionButton, "field 'actionButton'", Button.class);
  }

  @Override
  public void unbind() {
    WalkThroughFinalOnboardingViewHolder target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.body = null;
    target.actionButton = null;
  }
}
