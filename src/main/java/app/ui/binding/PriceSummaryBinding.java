/*
 * Binds a ConstraintLayout that must contain a barrier, a guideline and left and right text views,
 * looked up with the same ids the price detail binding uses; only the inflated layout differs.
 * bind stops at the first missing id with a NullPointerException, and inflate creates this layout
 * under parent's layout params, attaches it if asked, and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PriceSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  private PriceSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline, @NonNull TextView leftText, @NonNull TextView rightText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline = guideline;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  @NonNull
  public static PriceSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing, keeping its id for the error.
    int id;
    // Because id is reassigned before each lookup, the break leaves it on the absent view; with
    // priceBarrier present and priceGuideline absent, the message names priceGuideline and the
    // texts are not searched.
    missingId: {
      id = ViewId.priceBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewId.priceGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ViewId.leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = ViewId.rightText;
      // rightText is looked up last, so its absence is reported only once the barrier, guideline
      // and leftText are all present.
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      return new PriceSummaryBinding((ConstraintLayout) rootView, barrier, guideline, leftText,
          rightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PriceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view joins parent solely through addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutRes.priceSummary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
