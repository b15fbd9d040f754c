/*
 * Binds the onboarding_slide_walk_through_final layout. Its ConstraintLayout root holds an action
 * button, an image, title and body texts, a done text, and a what's-new label and value. bind
 * resolves seven children in order, stops at the first missing one and reports its resource name.
 * inflate creates the tree and passes it to bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class OnboardingSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Found by the tvDone id.
   */
  @NonNull
  public final TextView doneText;

  /**
   * Comes from the tv_whats_new id, while the whatsNew field below comes from whats_new. The two
   * ids differ, so these are two separate views.
   */
  @NonNull
  public final TextView whatsNewLabel;

  @NonNull
  public final TextView whatsNew;

  private OnboardingSlideBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull TextView body, @NonNull ImageView image, @NonNull TextView title,
      @NonNull TextView doneText, @NonNull TextView whatsNewLabel, @NonNull TextView whatsNew) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.body = body;
    this.image = image;
    this.title = title;
    this.doneText = doneText;
    this.whatsNewLabel = whatsNewLabel;
    this.whatsNew = whatsNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the slide's own root is returned. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.onboarding_slide_walk_through_final, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so a break leaves it at the first of the seven
      // children that had no matching view.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // The image and title ids come from the R class of a separate library package, not the app's
      // own R. The layout must give these two views that package's ids for the lookups to succeed.
      id = com.salesforce.marketingcloud.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.salesforce.marketingcloud.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.tv_whats_new;
      TextView whatsNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (whatsNewLabel == null) {
        break missingId;
      }

      id = R.id.whats_new;
      TextView whatsNew = ViewBindings.findChildViewById(rootView, id);
      if (whatsNew == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new OnboardingSlideBinding((ConstraintLayout) rootView, actionButton, body, image,
          title, doneText, whatsNewLabel, whatsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
