/*
 * Binds the buttonsText layout. inflate creates the view tree, and bind resolves two buttons, an
 * inner ConstraintLayout and a caption TextView by id, failing with the first missing id. The root
 * view serves twice, as the private root and as the public containerLayout, so both refer to the
 * same ConstraintLayout. Callers reach the views through the final public fields and the root
 * through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ButtonsTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final MaterialButton secondButton;

  /**
   * Argument order mirrors the lookup order in bind. firstButton and secondButton share a type,
   * and so do innerLayout and containerLayout, so their positions must be kept in step with bind.
   */
  private ButtonsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
      @NonNull ConstraintLayout innerLayout, @NonNull ConstraintLayout containerLayout,
      @NonNull TextView captionText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.containerLayout = containerLayout;
    this.firstButton = firstButton;
    this.innerLayout = innerLayout;
    this.secondButton = secondButton;
  }

  @NonNull
  public static ButtonsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.buttonsText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonsTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = ViewId.primaryButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewId.secondaryButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewId.buttonContainer;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The root is cast here, after both buttons and innerLayout were found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException at this point rather than producing
      // the missing-view message.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = ViewId.captionText;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new ButtonsTextBinding((ConstraintLayout) rootView, firstButton, secondButton,
          innerLayout, containerLayout, captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
