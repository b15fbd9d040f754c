/*
 * Binds the twoButtons layout. inflate creates the tree, and bind looks up the primary and
 * secondary MaterialButtons by id, then casts the root to ConstraintLayout. A missing button ends
 * binding with a NullPointerException naming its resource. Both buttons are required, so a binding
 * never exists with only one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the two buttons of the twoButtons layout; the root itself also serves as buttonPrimaryConstraintLayout.
 */
public final class TwoButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonPrimaryConstraintLayout;

  @NonNull
  public final MaterialButton button2;

  @NonNull
  public final MaterialButton button;

  /**
   * Constructor parameters take the two buttons in lookup order, button then button2. Since both
   * are MaterialButtons, swapping them would still compile.
   */
  private TwoButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull MaterialButton button2,
      @NonNull ConstraintLayout buttonPrimaryConstraintLayout) {
    this.rootView = rootView;
    this.buttonPrimaryConstraintLayout = buttonPrimaryConstraintLayout;
    this.button2 = button2;
    this.button = button;
  }

  @NonNull
  public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand makes root always the twoButtons root itself.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutRes.twoButtons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The primary id binds to button and the secondary id binds to button2.
      id = ViewId.primaryButton;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewId.secondaryButton;
      MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      // This cast runs only after both buttons were found. A root of the wrong type therefore
      // surfaces as ClassCastException here, not as a missing-view message.
      ConstraintLayout buttonPrimaryConstraintLayout = (ConstraintLayout) rootView;

      return new TwoButtonsBinding((ConstraintLayout) rootView, button, button2,
          buttonPrimaryConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
