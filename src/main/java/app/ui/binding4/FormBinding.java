/*
 * Binds the form layout: a ConstraintLayout root holding two text-input fields with their
 * TextInputLayout wrappers, header, message and footer texts, two guidelines, a ProgressLayout, a
 * submit button and an image. inflate creates the layout and passes its root to bind, while bind
 * alone serves a tree built elsewhere. bind performs twelve id lookups in order and constructs the
 * binding only after all of them succeed, so no public field is ever null. The first absent id
 * aborts with a NullPointerException carrying that id's resource name.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each edit text and its TextInputLayout are found through separate ids, first_input_edit_text
   * and first_input_layout, and the second pair likewise through second_input_edit_text and
   * second_input_layout.
   */
  @NonNull
  public final TextInputEditText firstInputEditText;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextView formHeaderText;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView formMessageText;

  @NonNull
  public final TextInputEditText secondInputEditText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final TextView formFooterText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final AppCompatImageView formImage;

  private FormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstInputEditText, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextView formHeaderText, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineEnd, @NonNull TextView formMessageText,
      @NonNull TextInputEditText secondInputEditText, @NonNull TextInputLayout secondInputLayout,
      @NonNull ProgressLayout progressLayout, @NonNull TextView formFooterText,
      @NonNull Button submitButton, @NonNull AppCompatImageView formImage) {
    this.rootView = rootView;
    this.firstInputEditText = firstInputEditText;
    this.firstInputLayout = firstInputLayout;
    this.formHeaderText = formHeaderText;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.formMessageText = formMessageText;
    this.secondInputEditText = secondInputEditText;
    this.secondInputLayout = secondInputLayout;
    this.progressLayout = progressLayout;
    this.formFooterText = formFooterText;
    this.submitButton = submitButton;
    this.formImage = formImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in the order of the constructor's arguments. id is set before each one, so
   * when a lookup returns null the break carries out that view's id. For example, a tree that
   * lacks only form_image passes eleven checks, fails on the twelfth and reports form_image.
   */
  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.first_input_edit_text;
      TextInputEditText firstInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstInputEditText == null) {
        break missingId;
      }

      id = R.id.first_input_layout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = R.id.form_header_text;
      TextView formHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (formHeaderText == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.form_message_text;
      TextView formMessageText = ViewBindings.findChildViewById(rootView, id);
      if (formMessageText == null) {
        break missingId;
      }

      id = R.id.second_input_edit_text;
      TextInputEditText secondInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondInputEditText == null) {
        break missingId;
      }

      id = R.id.second_input_layout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.form_footer_text;
      TextView formFooterText = ViewBindings.findChildViewById(rootView, id);
      if (formFooterText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.form_image;
      AppCompatImageView formImage = ViewBindings.findChildViewById(rootView, id);
      if (formImage == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views; the cast throws a ClassCastException
      // if the root is not a ConstraintLayout.
      return new FormBinding((ConstraintLayout) rootView, firstInputEditText, firstInputLayout, formHeaderText, guidelineStart, guidelineEnd, formMessageText, secondInputEditText, secondInputLayout, progressLayout, formFooterText, submitButton, formImage);
    }
    // Reachable only through a break; getResourceName resolves the failing id to its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the form's own root, which bind
    // needs as its search root. A given parent only supplies layout params until the optional
    // addView. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
