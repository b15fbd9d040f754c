/*
 * Binds a layout whose ConstraintLayout root holds a title TextView, a PrefixSuffixEditText, a
 * TextInputLayout, an ImageView and a message TextView. Unlike the other bindings here, it offers
 * only bind, so callers must pass the root of a view tree that is already inflated. bind checks
 * five ids in order and returns a binding only when all are found. The first missing id ends in a
 * NullPointerException that names it.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import com.selridex.myaccount.nectar.mvp.PrefixSuffixEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class InputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inputTitleText;

  @NonNull
  public final PrefixSuffixEditText inputEditText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView inputImage;

  @NonNull
  public final TextView inputMessageText;

  private InputBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inputTitleText,
      @NonNull PrefixSuffixEditText inputEditText, @NonNull TextInputLayout inputLayout,
      @NonNull ImageView inputImage, @NonNull TextView inputMessageText) {
    this.rootView = rootView;
    this.inputTitleText = inputTitleText;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.inputImage = inputImage;
    this.inputMessageText = inputMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The argument must be the layout's top-level ConstraintLayout itself, because the lookups
   * search only below it and the final cast needs that type. For example, if input_layout is
   * absent, the title and edit-text checks pass, the third check sets id to input_layout and
   * breaks, and the message names input_layout.
   */
  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.input_title_text;
      TextView inputTitleText = ViewBindings.findChildViewById(rootView, id);
      if (inputTitleText == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      PrefixSuffixEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_image;
      ImageView inputImage = ViewBindings.findChildViewById(rootView, id);
      if (inputImage == null) {
        break missingId;
      }

      id = R.id.input_message_text;
      TextView inputMessageText = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageText == null) {
        break missingId;
      }

      // Reached only after all five lookups found their views; a root of another type than
      // ConstraintLayout throws a ClassCastException here.
      return new InputBinding((ConstraintLayout) rootView, inputTitleText, inputEditText, inputLayout, inputImage, inputMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
