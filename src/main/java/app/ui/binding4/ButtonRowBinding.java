/*
 * Wraps an already-inflated row whose root is a ConstraintLayout and holds typed references to its
 * button and text view. Instances come only from bind. There is no inflate method, so callers
 * inflate or include the layout elsewhere and pass its root in.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ButtonRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton rowButton;

  @NonNull
  public final AppCompatTextView rowText;

  private ButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton rowButton,
      @NonNull AppCompatTextView rowText) {
    this.rootView = rootView;
    this.rowButton = rowButton;
    this.rowText = rowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonRowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. If both views are absent, the message names rowButton because it is checked first.
    missingId: {
      id = R.id.rowButton;
      AppCompatButton rowButton = ViewBindings.findChildViewById(rootView, id);
      if (rowButton == null) {
        break missingId;
      }

      id = R.id.rowText;
      AppCompatTextView rowText = ViewBindings.findChildViewById(rootView, id);
      if (rowText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after both children were found.
      return new ButtonRowBinding((ConstraintLayout) rootView, rowButton, rowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
