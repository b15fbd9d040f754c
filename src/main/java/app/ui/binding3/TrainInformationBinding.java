/*
 * Binds the train information screen: a toolbar and a ComposeView that holds the screen content.
 * The root ConstraintLayout is also exposed as contentLayout. Both inflate overloads go through
 * bind, which checks for the two child ids in turn and throws, naming the first one missing.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class TrainInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView, so content is placed in it by calling setContent on this field after binding.
   */
  @NonNull
  public final ComposeView trainInformationComposable;

  /**
   * Not looked up: bind sets it to the root, so it is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Toolbar trainInformationToolbar;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private TrainInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView trainInformationComposable, @NonNull ConstraintLayout contentLayout,
      @NonNull Toolbar trainInformationToolbar) {
    this.rootView = rootView;
    this.trainInformationComposable = trainInformationComposable;
    this.contentLayout = contentLayout;
    this.trainInformationToolbar = trainInformationToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, for use as a whole screen's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false; the parent only supplies layout params, and attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_train_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.trainInformationComposable;
      ComposeView trainInformationComposable = ViewBindings.findChildViewById(rootView, id);
      if (trainInformationComposable == null) {
        break missingId;
      }

      // The cast happens between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before the toolbar is checked; no id is assigned for this step.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.trainInformationToolbar;
      Toolbar trainInformationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trainInformationToolbar == null) {
        break missingId;
      }

      return new TrainInformationBinding((ConstraintLayout) rootView, trainInformationComposable,
          contentLayout, trainInformationToolbar);
    }
    // id is whichever lookup failed; for example, a missing toolbar leaves
    // R.id.trainInformationToolbar, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
