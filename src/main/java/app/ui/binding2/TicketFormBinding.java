/*
 * Binding for the ticket form layout. It has a ConstraintLayout root, email, password and phone
 * inputs each inside its own TextInputLayout, an error text and a hint text, a Group, and six
 * label text views. inflate creates the layout detached, adds it to the parent on request, and
 * binds the new root. bind finds the fifteen children in a fixed order and throws on the first one
 * missing, naming it in the message.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.R;

public final class TicketFormBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each input and its TextInputLayout are separate fields, so code can set text on the input and
   * error state on the layout independently.
   */
  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  /**
   * A ConstraintLayout Group has no content of its own and applies visibility to the views it
   * references in the layout.
   */
  @NonNull
  public final Group errorGroup;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelSurname;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView labelTotal;

  @NonNull
  public final TextView labelNote;

  /**
   * Private, so instances come only from bind, after every child has been checked as non-null.
   */
  private TicketFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText emailInput,
      @NonNull TextInputLayout emailLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextInputLayout passwordLayout, @NonNull TextInputEditText phoneInput,
      @NonNull TextInputLayout phoneLayout, @NonNull TextView errorText, @NonNull TextView hintText,
      @NonNull Group errorGroup, @NonNull TextView labelName, @NonNull TextView labelSurname,
      @NonNull TextView labelDate, @NonNull TextView labelTime, @NonNull TextView labelTotal,
      @NonNull TextView labelNote) {
    this.rootView = rootView;
    this.emailInput = emailInput;
    this.emailLayout = emailLayout;
    this.passwordInput = passwordInput;
    this.passwordLayout = passwordLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.errorText = errorText;
    this.hintText = hintText;
    this.errorGroup = errorGroup;
    this.labelName = labelName;
    this.labelSurname = labelSurname;
    this.labelDate = labelDate;
    this.labelTime = labelTime;
    this.labelTotal = labelTotal;
    this.labelNote = labelNote;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent's layout parameters apply without attaching. addView
    // below attaches the view when asked.
    View root = inflater.inflate(R.layout.ticket_form, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketFormBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error after the labeled block can name the
    // missing view.
    int id;
    missingId: {
      // Lookup order is the three input/layout pairs, then errorText, hintText, errorGroup, and
      // then the six labels. For example, with passwordLayout and labelNote both absent, the
      // message names passwordLayout.
      id = R.id.emailInput;
      TextInputEditText emailInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      TextInputLayout emailLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      TextInputEditText passwordInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      TextInputEditText phoneInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      TextInputLayout phoneLayout = (TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // A Group is a view in the hierarchy, so findChildViewById can return it just like the text
      // views.
      id = R.id.errorGroup;
      Group errorGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      // The six label lookups below run only after every input, message and group view has been
      // found.
      id = R.id.labelName;
      TextView labelName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelSurname;
      TextView labelSurname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelSurname == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelTime;
      TextView labelTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.labelTotal;
      TextView labelTotal = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelTotal == null) {
        break missingId;
      }

      id = R.id.labelNote;
      TextView labelNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelNote == null) {
        break missingId;
      }

      // All fifteen lookups succeeded. The root cast comes last, so a root that is not a
      // ConstraintLayout but has every child present throws ClassCastException here.
      return new TicketFormBinding((ConstraintLayout) rootView, emailInput, emailLayout,
          passwordInput, passwordLayout, phoneInput, phoneLayout, errorText, hintText, errorGroup,
          labelName, labelSurname, labelDate, labelTime, labelTotal, labelNote);
    }
    // Reached only through a break. getResourceName turns the stored id into its package-qualified
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
