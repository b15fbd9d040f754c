/*
 * Binds the toggle layout: a ConstraintLayout root holding an inner toggleContainer, a
 * ToggleButton and five text views. inflate builds the tree and passes its root to bind. bind
 * finds each child in a fixed order and either returns all of them or throws, naming the first one
 * absent. The root is only cast, never searched for.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below the root, so it is a separate object from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout toggleContainer;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView toggleFirstText;

  @NonNull
  public final TextView toggleSecondText;

  @NonNull
  public final TextView toggleThirdText;

  @NonNull
  public final TextView toggleFourthText;

  @NonNull
  public final TextView toggleFifthText;

  private ToggleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout toggleContainer,
      @NonNull ToggleButton toggleButton, @NonNull TextView toggleFirstText,
      @NonNull TextView toggleSecondText, @NonNull TextView toggleThirdText,
      @NonNull TextView toggleFourthText, @NonNull TextView toggleFifthText) {
    this.rootView = rootView;
    this.toggleContainer = toggleContainer;
    this.toggleButton = toggleButton;
    this.toggleFirstText = toggleFirstText;
    this.toggleSecondText = toggleSecondText;
    this.toggleThirdText = toggleThirdText;
    this.toggleFourthText = toggleFourthText;
    this.toggleFifthText = toggleFifthText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params here; the explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.toggle, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Order decides the message: with toggleButton and toggleThirdText both absent, id holds
    // R.id.toggleButton at the break, so that name is reported.
    missingId: {
      id = R.id.toggleContainer;
      ConstraintLayout toggleContainer = ViewBindings.findChildViewById(rootView, id);
      if (toggleContainer == null) {
        break missingId;
      }

      id = R.id.toggleButton;
      // A view under this id that is not a ToggleButton throws ClassCastException on assignment
      // and skips the missing-id message.
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.toggleFirstText;
      TextView toggleFirstText = ViewBindings.findChildViewById(rootView, id);
      if (toggleFirstText == null) {
        break missingId;
      }

      id = R.id.toggleSecondText;
      TextView toggleSecondText = ViewBindings.findChildViewById(rootView, id);
      if (toggleSecondText == null) {
        break missingId;
      }

      id = R.id.toggleThirdText;
      TextView toggleThirdText = ViewBindings.findChildViewById(rootView, id);
      if (toggleThirdText == null) {
        break missingId;
      }

      id = R.id.toggleFourthText;
      TextView toggleFourthText = ViewBindings.findChildViewById(rootView, id);
      if (toggleFourthText == null) {
        break missingId;
      }

      id = R.id.toggleFifthText;
      TextView toggleFifthText = ViewBindings.findChildViewById(rootView, id);
      if (toggleFifthText == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type is detected only once every child has been
      // found.
      return new ToggleBinding((ConstraintLayout) rootView, toggleContainer, toggleButton, toggleFirstText, toggleSecondText, toggleThirdText, toggleFourthText, toggleFifthText);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
