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

/**
 * Holds the eleven child views of the multiRow layout. Every one of them is required.
 */
public final class MultiRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView quaternaryText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final ImageView thirdIcon;

  private MultiRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView primaryText,
      @NonNull TextView secondaryText, @NonNull ImageView firstIcon, @NonNull TextView tertiaryText,
      @NonNull TextView quaternaryText, @NonNull ImageView secondIcon, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull ImageView thirdIcon, @NonNull TextView seventhText,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.contentLayout = contentLayout;
    this.secondaryText = secondaryText;
    this.secondIcon = secondIcon;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.quaternaryText = quaternaryText;
    this.primaryText = primaryText;
    this.seventhText = seventhText;
    this.tertiaryText = tertiaryText;
    this.thirdIcon = thirdIcon;
  }

  @NonNull
  public static MultiRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the view detached here even when a parent is given; attaching happens below.
    View root = inflater.inflate(LayoutRes.multiRow, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in constructor-argument order. A missing view stops the sequence at its own id,
    // so later views are never looked up.
    missingId: {
      id = ViewId.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewId.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewId.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewId.tertiaryText;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = ViewId.quaternaryText;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      id = ViewId.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewId.fifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = ViewId.sixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = ViewId.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ViewId.seventhText;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // contentLayout is a nested child found by id, distinct from the root.
      id = ViewId.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a ConstraintLayout.
      return new MultiRowBinding((ConstraintLayout) rootView, primaryText, secondaryText, firstIcon,
          tertiaryText, quaternaryText, secondIcon, fifthText, sixthText, thirdIcon, seventhText,
          contentLayout);
    }
    // Reports only the first missing id, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
