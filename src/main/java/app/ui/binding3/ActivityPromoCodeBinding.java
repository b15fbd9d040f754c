/*
 * Wraps the activity_promo_code layout for an activity. inflate builds the view tree from that
 * layout and hands the root to bind. bind looks up the clear-input frame, the promo code text
 * field and the toolbar by id, and stores them in final fields with the LinearLayout root. Callers
 * reach the views through these fields instead of repeated findViewById calls, and getRoot gives
 * the view to set as content.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clearInput;

  @NonNull
  public final TextInputEditText promoCodeInput;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clearInput, @NonNull TextInputEditText promoCodeInput,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.clearInput = clearInput;
    this.promoCodeInput = promoCodeInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a parent.
   */
  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching is done by addView below, so passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoCodeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and the first miss jumps past the return; if promoCodeInput and
    // toolbar are both absent, only promoCodeInput's name is reported.
    missingId: {
      id = R.id.clearInput;
      FrameLayout clearInput = ViewBindings.findChildViewById(rootView, id);
      if (clearInput == null) {
        break missingId;
      }

      id = R.id.promoCodeInput;
      TextInputEditText promoCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPromoCodeBinding((LinearLayout) rootView, clearInput, promoCodeInput,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
