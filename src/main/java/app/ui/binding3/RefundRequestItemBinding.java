/*
 * Gives typed access to a refund request list row. bind takes a view that is already inflated,
 * finds a divider surface and a list item view by id, and keeps them with the ConstraintLayout
 * root. Only bind is offered, so whoever creates the row must inflate it first from a layout whose
 * root is a ConstraintLayout holding both ids.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.listview.ListDividerSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundRequestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListDividerSurface divider;

  @NonNull
  public final ListItemView refundRequestItemView;

  private RefundRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListDividerSurface divider, @NonNull ListItemView refundRequestItemView) {
    this.rootView = rootView;
    this.divider = divider;
    this.refundRequestItemView = refundRequestItemView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundRequestItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If divider is absent, refundRequestItemView is never searched, and the divider's id name
    // goes into the exception.
    missingId: {
      id = R.id.divider;
      ListDividerSurface divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.refundRequestItemView;
      ListItemView refundRequestItemView = ViewBindings.findChildViewById(rootView, id);
      if (refundRequestItemView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the row's root is not a ConstraintLayout.
      return new RefundRequestItemBinding((ConstraintLayout) rootView, divider,
          refundRequestItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
