/*
 * Binds a step-header layout with an alert RecyclerView and a call-to-action Button under a
 * LinearLayout root. inflate creates the tree detached and then calls bind, which resolves both
 * children in order and throws naming the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class StepHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView alertView;

  /**
   * Bound to the view with id ctaTicketsRoute.
   */
  @NonNull
  public final Button ctaButton;

  private StepHeaderBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView alertView,
      @NonNull Button ctaButton) {
    this.rootView = rootView;
    this.alertView = alertView;
    this.ctaButton = ctaButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView below, which requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_step_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alertView;
      RecyclerView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = R.id.ctaTicketsRoute;
      Button ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      return new StepHeaderBinding((LinearLayout) rootView, alertView, ctaButton);
    }
    // If alertView is missing, id still holds R.id.alertView and ctaTicketsRoute is never looked
    // up; the message carries the resolved resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
