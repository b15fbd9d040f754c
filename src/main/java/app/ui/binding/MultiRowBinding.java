/*
 * Binds the multiRow layout. inflate creates the tree, and bind resolves eleven children by id in
 * a fixed order: three ImageViews, seven TextViews and a nested ConstraintLayout. The ids are
 * generic, such as primaryText, firstIcon and seventhText, while the fields carry their own names,
 * so the assignments in bind are the only record of which view fills which field. Any missing
 * child aborts binding with a NullPointerException naming that child's resource, and the root must
 * be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.style.LayoutRes;
import app.res.style.ViewId;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultiRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView destinationStation;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView annotation;

  @NonNull
  public final TextView destinationTime;

  @NonNull
  public final TextView originStation;

  @NonNull
  public final TextView subText;

  @NonNull
  public final TextView originTime;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Parameters follow the lookup order in bind, not the field order. Seven of them are TextViews
   * and three are ImageViews, so a swap among same-typed arguments compiles and binds the wrong
   * view. Any change to this list must be mirrored in the constructor call at the end of bind.
   */
  private MultiRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView originStation,
      @NonNull TextView destinationStation, @NonNull ImageView rightArrow, @NonNull TextView originTime,
      @NonNull TextView destinationTime, @NonNull ImageView secondIcon, @NonNull TextView date,
      @NonNull TextView annotation, @NonNull ImageView thirdIcon, @NonNull TextView subText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.contentLayout = contentLayout;
    this.destinationStation = destinationStation;
    this.secondIcon = secondIcon;
    this.date = date;
    this.annotation = annotation;
    this.destinationTime = destinationTime;
    this.originStation = originStation;
    this.subText = subText;
    this.originTime = originTime;
    this.thirdIcon = thirdIcon;
  }

  @NonNull
  public static MultiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so bind always receives the multiRow
    // root itself. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(LayoutRes.multiRow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, if primaryText and secondaryText are found
      // but firstIcon is not, id is left at firstIcon and the later eight children are never
      // searched.
      id = ViewId.primaryText;
      TextView originStation = ViewBindings.findChildViewById(rootView, id);
      if (originStation == null) {
        break missingId;
      }

      id = ViewId.secondaryText;
      TextView destinationStation = ViewBindings.findChildViewById(rootView, id);
      if (destinationStation == null) {
        break missingId;
      }

      id = ViewId.firstIcon;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = ViewId.tertiaryText;
      TextView originTime = ViewBindings.findChildViewById(rootView, id);
      if (originTime == null) {
        break missingId;
      }

      id = ViewId.quaternaryText;
      TextView destinationTime = ViewBindings.findChildViewById(rootView, id);
      if (destinationTime == null) {
        break missingId;
      }

      id = ViewId.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewId.fifthText;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewId.sixthText;
      TextView annotation = ViewBindings.findChildViewById(rootView, id);
      if (annotation == null) {
        break missingId;
      }

      id = ViewId.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewId.seventhText;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // Unlike the root, contentLayout is looked up by id, so a child with that id must exist for
      // binding to succeed.
      id = ViewId.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new MultiRowBinding((ConstraintLayout) rootView, originStation, destinationStation, rightArrow,
          originTime, destinationTime, secondIcon, date, annotation, thirdIcon, subText,
          contentLayout);
    }
    // getResourceName yields the full resource name of id for the message. If the id is unknown,
    // it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
