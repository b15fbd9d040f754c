/*
 * Binds an existing post-sales error view whose ConstraintLayout root is also exposed as
 * container, together with a divider and three text views for title, description and secondary
 * description. It has no inflate method, so callers pass a view tree created elsewhere, and bind
 * checks each id in turn before building the object.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.listview.ListDividerSurface;
import com.southwesttrains.journeyplanner.R;

public final class PostSalesErrorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListDividerSurface divider;

  /**
   * Same object as the root; it is not looked up because the child search does not match the
   * root's own id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView postSalesErrorDescription;

  @NonNull
  public final TextView postSalesErrorSecondaryDescription;

  @NonNull
  public final TextView postSalesErrorTitle;

  private PostSalesErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListDividerSurface divider, @NonNull ConstraintLayout container,
      @NonNull TextView postSalesErrorDescription,
      @NonNull TextView postSalesErrorSecondaryDescription,
      @NonNull TextView postSalesErrorTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.postSalesErrorDescription = postSalesErrorDescription;
    this.postSalesErrorSecondaryDescription = postSalesErrorSecondaryDescription;
    this.postSalesErrorTitle = postSalesErrorTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostSalesErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // divider is looked up first, so a layout missing both the divider and a text view reports
      // the divider id.
      ListDividerSurface divider = (ListDividerSurface) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken straight from the root without a lookup, so this step cannot fail and id keeps its
      // value from the divider step.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.postSalesErrorDescription;
      TextView postSalesErrorDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postSalesErrorDescription == null) {
        break missingId;
      }

      id = R.id.postSalesErrorSecondaryDescription;
      TextView postSalesErrorSecondaryDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postSalesErrorSecondaryDescription == null) {
        break missingId;
      }

      id = R.id.postSalesErrorTitle;
      TextView postSalesErrorTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (postSalesErrorTitle == null) {
        break missingId;
      }

      // rootView is cast twice, once for container and once here; both casts refer to one
      // ConstraintLayout and would fail the same way on another root type.
      return new PostSalesErrorBinding((ConstraintLayout) rootView, divider, container,
          postSalesErrorDescription, postSalesErrorSecondaryDescription,
          postSalesErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
