/*
 * Holds typed references to the views of the check layout, whose root is a ConstraintLayout. A
 * caller gets an instance from inflate, which builds the layout and hands its root to bind, or
 * from bind alone on a view tree that already exists. bind looks up ten child ids in a fixed order
 * and builds the object only once all ten are found, so every public field is non-null for the
 * life of the binding. The first id that is not found ends the lookup with a NullPointerException
 * naming it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

import com.selridex.uicomponents.widget.CheckManagerLayout;

public final class CheckBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it stays private and is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstCheckText;

  @NonNull
  public final TextView secondCheckText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView checkTitleText;

  @NonNull
  public final LinearLayout checkContainer;

  /**
   * firstCheckManager and secondCheckManager have the same type, CheckManagerLayout, and are told
   * apart only by their ids, first_check_manager and second_check_manager.
   */
  @NonNull
  public final CheckManagerLayout firstCheckManager;

  @NonNull
  public final Group checkGroup;

  @NonNull
  public final CheckManagerLayout secondCheckManager;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView checkBoxText;

  private CheckBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstCheckText,
      @NonNull TextView secondCheckText, @NonNull View dividerView,
      @NonNull TextView checkTitleText, @NonNull LinearLayout checkContainer,
      @NonNull CheckManagerLayout firstCheckManager, @NonNull Group checkGroup,
      @NonNull CheckManagerLayout secondCheckManager, @NonNull AppCompatCheckBox checkBox,
      @NonNull TextView checkBoxText) {
    this.rootView = rootView;
    this.firstCheckText = firstCheckText;
    this.secondCheckText = secondCheckText;
    this.dividerView = dividerView;
    this.checkTitleText = checkTitleText;
    this.checkContainer = checkContainer;
    this.firstCheckManager = firstCheckManager;
    this.checkGroup = checkGroup;
    this.secondCheckManager = secondCheckManager;
    this.checkBox = checkBox;
    this.checkBoxText = checkBoxText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each ViewBindings.findChildViewById call searches below the root for one id and yields null
   * when nothing matches. The checks run in field order. If first_check_text is present but
   * second_check_text is not, id still holds second_check_text's id when the block is left, and
   * the eight later lookups never run.
   */
  @NonNull
  public static CheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.first_check_text;
      TextView firstCheckText = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckText == null) {
        break missingId;
      }

      id = R.id.second_check_text;
      TextView secondCheckText = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.check_title_text;
      TextView checkTitleText = ViewBindings.findChildViewById(rootView, id);
      if (checkTitleText == null) {
        break missingId;
      }

      id = R.id.check_container;
      LinearLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      id = R.id.first_check_manager;
      CheckManagerLayout firstCheckManager = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckManager == null) {
        break missingId;
      }

      id = R.id.check_group;
      Group checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.second_check_manager;
      CheckManagerLayout secondCheckManager = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckManager == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.check_box_text;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      // The cast needs the given root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all ten lookups have passed.
      return new CheckBinding((ConstraintLayout) rootView, firstCheckText, secondCheckText, dividerView, checkTitleText, checkContainer, firstCheckManager, checkGroup, secondCheckManager, checkBox, checkBoxText);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build the root's layout params from
    // the parent, yet it returns the root itself rather than the parent. The root is then added by
    // hand. With attachToParent true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
