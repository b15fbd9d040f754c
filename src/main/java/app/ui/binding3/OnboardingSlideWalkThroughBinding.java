/*
 * Binds one onboarding walkthrough slide from onboarding_slide_walk_through: a body text, an image
 * and a title under a ConstraintLayout root. inflate creates the slide and passes it to bind. bind
 * looks up each view in turn and builds the binding only when all three are found; the first one
 * missing is named in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnboardingSlideWalkThroughBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private OnboardingSlideWalkThroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView body, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSlideWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the slide its layout params; addView
    // then attaches only on request.
    View root = inflater.inflate(R.layout.onboarding_slide_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSlideWalkThroughBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // body uses the app's R, while image and title take their ids from
      // com.salesforce.marketingcloud.R; each layout id must match the class its lookup reads.
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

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

      // All three views are non-null here; the root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new OnboardingSlideWalkThroughBinding((ConstraintLayout) rootView, body, image, title);
    }
    // The resource name of the first missing id ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
