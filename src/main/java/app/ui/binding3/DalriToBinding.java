/*
 * Binds a form layout whose root is a ConstraintLayout: two guidelines, text input wrappers each
 * paired with an edit field, a title spinner, and two nested bindings for an included header and
 * footer button. bind is the only factory, so the caller must already hold a view tree built from
 * the matching layout. It looks up the fourteen ids in a fixed order, wraps the two included views
 * in ListHeaderBinding and ContinueButtonBinding, and constructs the binding only when all of them
 * resolve. The first absent id ends binding with a NullPointerException that names it.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.selridex.uicomponents.widget.FGTextInputSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DalriToBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other child, so their ids must stay in the layout even
   * though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextInputLayout initialsInputLayout;

  /**
   * The field name differs from its source id: bind finds R.id.itemPaymentUpdateTitle and wraps
   * that view in ListHeaderBinding.
   */
  @NonNull
  public final ListHeaderBinding paymentUpdateTitle;

  @NonNull
  public final ContinueButtonBinding loggedInFooterButton;

  @NonNull
  public final TextInputLayout photocardInputLayout;

  @NonNull
  public final TextInputLayout postcodeInputLayout;

  /**
   * Edit fields are looked up apart from their TextInputLayout wrappers, so both the wrapper id
   * and the field id must exist; either one missing aborts the bind.
   */
  @NonNull
  public final TextInputEditText dalriToInitials;

  @NonNull
  public final TextInputEditText dalriToPhotocard;

  @NonNull
  public final TextInputEditText dalriToPostcode;

  @NonNull
  public final TextInputEditText dalriToSurname;

  /**
   * Found by id and cast to FGTextInputSpinner; a view with this id of any other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FGTextInputSpinner dalriToTitle;

  @NonNull
  public final TextInputLayout surnameInputLayout;

  @NonNull
  public final TextInputLayout titleInputLayout;

  /**
   * Parameter order must match the call at the end of bind; several neighbours share a type, so
   * swapping two TextInputLayout or TextInputEditText arguments would still compile yet bind the
   * wrong views.
   */
  private DalriToBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextInputLayout initialsInputLayout, @NonNull ListHeaderBinding paymentUpdateTitle,
      @NonNull ContinueButtonBinding loggedInFooterButton,
      @NonNull TextInputLayout photocardInputLayout, @NonNull TextInputLayout postcodeInputLayout,
      @NonNull TextInputEditText dalriToInitials,
      @NonNull TextInputEditText dalriToPhotocard,
      @NonNull TextInputEditText dalriToPostcode,
      @NonNull TextInputEditText dalriToSurname,
      @NonNull FGTextInputSpinner dalriToTitle,
      @NonNull TextInputLayout surnameInputLayout, @NonNull TextInputLayout titleInputLayout) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.initialsInputLayout = initialsInputLayout;
    this.paymentUpdateTitle = paymentUpdateTitle;
    this.loggedInFooterButton = loggedInFooterButton;
    this.photocardInputLayout = photocardInputLayout;
    this.postcodeInputLayout = postcodeInputLayout;
    this.dalriToInitials = dalriToInitials;
    this.dalriToPhotocard = dalriToPhotocard;
    this.dalriToPostcode = dalriToPostcode;
    this.dalriToSurname = dalriToSurname;
    this.dalriToTitle = dalriToTitle;
    this.surnameInputLayout = surnameInputLayout;
    this.titleInputLayout = titleInputLayout;
  }

  @NonNull
  public static DalriToBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: every failed lookup breaks out with id holding the failing id, and only the
    // final return skips the throw after the block.
    missingId: {
      id = R.id.guidelineEnd;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.initialsInputLayout;
      TextInputLayout initialsInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (initialsInputLayout == null) {
        break missingId;
      }

      id = R.id.itemPaymentUpdateTitle;
      View itemPaymentUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentUpdateTitle == null) {
        break missingId;
      }
      // Only reached with a non-null view; an exception from ListHeaderBinding.bind propagates as
      // is instead of going through the missing-id message.
      ListHeaderBinding paymentUpdateTitle = ListHeaderBinding.bind(itemPaymentUpdateTitle);

      id = R.id.loggedInFooterButton;
      View loggedInFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (loggedInFooterButton == null) {
        break missingId;
      }
      // Same pattern as the header: the found footer view is wrapped, and the binding object, not
      // the raw view, is what the constructor stores.
      ContinueButtonBinding binding_loggedInFooterButton = ContinueButtonBinding.bind(loggedInFooterButton);

      id = R.id.photocardInputLayout;
      TextInputLayout photocardInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (photocardInputLayout == null) {
        break missingId;
      }

      id = R.id.postcodeInputLayout;
      TextInputLayout postcodeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (postcodeInputLayout == null) {
        break missingId;
      }

      id = R.id.dalriToInitials;
      TextInputEditText dalriToInitials = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dalriToInitials == null) {
        break missingId;
      }

      id = R.id.dalriToPhotocard;
      TextInputEditText dalriToPhotocard = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dalriToPhotocard == null) {
        break missingId;
      }

      id = R.id.dalriToPostcode;
      TextInputEditText dalriToPostcode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dalriToPostcode == null) {
        break missingId;
      }

      id = R.id.dalriToSurname;
      TextInputEditText dalriToSurname = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (dalriToSurname == null) {
        break missingId;
      }

      id = R.id.dalriToTitle;
      FGTextInputSpinner dalriToTitle = (FGTextInputSpinner) ViewBindings.findChildViewById(rootView, id);
      if (dalriToTitle == null) {
        break missingId;
      }

      id = R.id.surnameInputLayout;
      TextInputLayout surnameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (surnameInputLayout == null) {
        break missingId;
      }

      id = R.id.titleInputLayout;
      TextInputLayout titleInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleInputLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all child
      // lookups have already succeeded.
      return new DalriToBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, initialsInputLayout, paymentUpdateTitle,
          binding_loggedInFooterButton, photocardInputLayout, postcodeInputLayout,
          dalriToInitials, dalriToPhotocard,
          dalriToPostcode, dalriToSurname, dalriToTitle,
          surnameInputLayout, titleInputLayout);
    }
    // Reached only via break, so id names the first failed lookup; with dalriToSurname and
    // titleInputLayout both absent, the message reports dalriToSurname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root cast in bind, the same object the caller passed in.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
