/*
 * Binds the form layout: inflate builds the view tree from R.layout.form, and bind resolves each
 * named child into a public field, including three nested bindings made by InputBinding.bind,
 * ButtonRowBinding.bind and EmptyBinding.bind. The lookups run in a fixed order inside one labeled
 * block. The first view not found breaks out and is reported by resource name as a
 * NullPointerException. The root view serves as both rootView and formContainer.
 * ButtonRowBinding.bind and EmptyBinding.bind can still throw for their own content after the
 * outer lookup has found the include root.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.uicomponents.progress.ProgressLayout;
import com.selridex.uicomponents.widget.FGTextInputSpinner;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.southwesttrains.journeyplanner.R;

public final class FormBinding2 implements ViewBinding {
  /**
   * Holds the same object as formContainer, because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputLayout firstInputLayout;

  /**
   * This is the layout's root, not a child: bind casts the root to this type rather than searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout formContainer;

  /**
   * A ConstraintLayout nested below the root, found by id like the other children.
   */
  @NonNull
  public final ConstraintLayout innerContainer;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  /**
   * Guidelines are ConstraintLayout helpers that position other views. They are still required
   * here, so a layout without them fails to bind.
   */
  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextInputEditText sixthInput;

  @NonNull
  public final TextInputLayout sixthInputLayout;

  @NonNull
  public final TextView fourthText;

  /**
   * Binding for an included layout, built by InputBinding.bind from the view whose id is
   * includedInput.
   */
  @NonNull
  public final InputBinding includedInput;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final AppCompatTextView firstCompatText;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView eighthText;

  /**
   * Binding for an included row; its rowButton and rowText are reached through this field.
   */
  @NonNull
  public final ButtonRowBinding buttonRow;

  /**
   * Binding for an included ConstraintLayout with no bound children; only its root is available.
   */
  @NonNull
  public final EmptyBinding emptyLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a plain View, so any widget under this id is accepted without a narrower cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final AppCompatTextView secondCompatText;

  @NonNull
  public final FGTextInputSpinner spinner;

  @NonNull
  public final TextInputLayout spinnerLayout;

  /**
   * A ConstraintLayout Group references other views by id, so changing its visibility affects
   * those views together.
   */
  @NonNull
  public final Group group;

  /**
   * Private, so instances come only from bind, which supplies each argument after its own checks.
   */
  private FormBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextInputEditText firstInput, @NonNull TextInputLayout firstInputLayout,
      @NonNull ConstraintLayout formContainer, @NonNull ConstraintLayout innerContainer,
      @NonNull TextInputEditText secondInput, @NonNull TextInputLayout secondInputLayout,
      @NonNull TextInputEditText thirdInput, @NonNull TextInputLayout thirdInputLayout,
      @NonNull TextInputEditText fourthInput, @NonNull TextInputLayout fourthInputLayout,
      @NonNull Guideline firstGuideline, @NonNull Guideline secondGuideline,
      @NonNull TextInputEditText fifthInput, @NonNull TextInputLayout fifthInputLayout,
      @NonNull FrameLayout firstFrame, @NonNull TextView secondText,
      @NonNull ViewFlipper viewFlipper, @NonNull TextView thirdText,
      @NonNull TextInputEditText sixthInput, @NonNull TextInputLayout sixthInputLayout,
      @NonNull TextView fourthText, @NonNull InputBinding includedInput,
      @NonNull FrameLayout secondFrame, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull AppCompatTextView firstCompatText,
      @NonNull ProgressLayout progressLayout, @NonNull Button button,
      @NonNull TextView eighthText, @NonNull ButtonRowBinding buttonRow,
      @NonNull EmptyBinding emptyLayout, @NonNull ScrollView scrollView, @NonNull View divider,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull AppCompatTextView secondCompatText,
      @NonNull FGTextInputSpinner spinner, @NonNull TextInputLayout spinnerLayout,
      @NonNull Group group) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.formContainer = formContainer;
    this.innerContainer = innerContainer;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.fifthInput = fifthInput;
    this.fifthInputLayout = fifthInputLayout;
    this.firstFrame = firstFrame;
    this.secondText = secondText;
    this.viewFlipper = viewFlipper;
    this.thirdText = thirdText;
    this.sixthInput = sixthInput;
    this.sixthInputLayout = sixthInputLayout;
    this.fourthText = fourthText;
    this.includedInput = includedInput;
    this.secondFrame = secondFrame;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.firstCompatText = firstCompatText;
    this.progressLayout = progressLayout;
    this.button = button;
    this.eighthText = eighthText;
    this.buttonRow = buttonRow;
    this.emptyLayout = emptyLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.checkBox = checkBox;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.secondCompatText = secondCompatText;
    this.spinner = spinner;
    this.spinnerLayout = spinnerLayout;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout params. attachToRoot stays false, so the add below is the
    // only attach step.
    View root = inflater.inflate(R.layout.form, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Callers of inflate and callers of bind go through the same checks.
    return bind(root);
  }

  @NonNull
  public static FormBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls to the error path after this block. Example: with
    // thirdInput and spinner both absent, the break happens at thirdInput and only that id is
    // named.
    missingId: {
      id = R.id.firstText;
      // findChildViewById searches below the root, never matching the root itself, and returns
      // null when no descendant has the id. Its result is cast to the declared local type. A view
      // of another type under this id therefore throws ClassCastException instead of breaking out.
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // Input fields come in pairs: each TextInputEditText is looked up before its
      // TextInputLayout, so if both are absent the edit text is the one named.
      id = R.id.firstInput;
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.firstInputLayout;
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because a child search would never return it. A
      // root that is not a ConstraintLayout throws ClassCastException here, and only after the
      // first three lookups succeeded.
      ConstraintLayout formContainer = (ConstraintLayout) rootView;

      id = R.id.innerContainer;
      ConstraintLayout innerContainer = ViewBindings.findChildViewById(rootView, id);
      if (innerContainer == null) {
        break missingId;
      }

      id = R.id.secondInput;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.secondInputLayout;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.thirdInputLayout;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fourthInputLayout;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      // Guidelines have no visible content but are still required; a layout without them fails at
      // this point.
      id = R.id.firstGuideline;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = R.id.secondGuideline;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = R.id.fifthInput;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.fifthInputLayout;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = R.id.firstFrame;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.sixthInput;
      TextInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = R.id.sixthInputLayout;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      id = R.id.fourthText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.includedInput;
      // Looked up as a plain View so that the include's root can be handed to InputBinding.bind,
      // which builds the nested binding from it.
      View includedInputView = ViewBindings.findChildViewById(rootView, id);
      if (includedInputView == null) {
        break missingId;
      }
      // This runs before the later lookups, so any failure it throws comes ahead of a missing
      // secondFrame or any view after it.
      InputBinding includedInput = InputBinding.bind(includedInputView);

      id = R.id.secondFrame;
      FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
      if (secondFrame == null) {
        break missingId;
      }

      id = R.id.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventhText;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.firstCompatText;
      AppCompatTextView firstCompatText = ViewBindings.findChildViewById(rootView, id);
      if (firstCompatText == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.eighthText;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.buttonRow;
      // The include root is found first. ButtonRowBinding.bind then looks for rowButton and
      // rowText below it and throws its own NullPointerException naming whichever is absent.
      View buttonRowView = ViewBindings.findChildViewById(rootView, id);
      if (buttonRowView == null) {
        break missingId;
      }
      ButtonRowBinding buttonRow = ButtonRowBinding.bind(buttonRowView);

      id = R.id.emptyLayout;
      View emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // EmptyBinding.bind casts this view to ConstraintLayout, so an include root of another type
      // throws ClassCastException here.
      EmptyBinding emptyLayout = EmptyBinding.bind(emptyLayoutView);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.ninthText;
      TextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.tenthText;
      TextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = R.id.secondCompatText;
      AppCompatTextView secondCompatText = ViewBindings.findChildViewById(rootView, id);
      if (secondCompatText == null) {
        break missingId;
      }

      id = R.id.spinner;
      FGTextInputSpinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      TextInputLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.group;
      // This is the last required view; reaching the return means every lookup above found a view.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Swapping two values of the
      // same type, such as two TextView or two TextInputEditText arguments, would still compile
      // but bind the wrong views. formContainer appears twice, as the root and as its own field.
      return new FormBinding2(formContainer, firstText, firstInput, firstInputLayout, formContainer, innerContainer, secondInput, secondInputLayout, thirdInput, thirdInputLayout, fourthInput, fourthInputLayout, firstGuideline, secondGuideline, fifthInput, fifthInputLayout, firstFrame, secondText, viewFlipper, thirdText, sixthInput, sixthInputLayout, fourthText, includedInput, secondFrame, fifthText, sixthText, seventhText, firstCompatText, progressLayout, button, eighthText, buttonRow, emptyLayout, scrollView, divider, checkBox, ninthText, tenthText, secondCompatText, spinner, spinnerLayout, group);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
