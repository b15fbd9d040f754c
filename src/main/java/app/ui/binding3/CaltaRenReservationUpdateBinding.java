/*
 * Wraps the view tree of the reservation-update layout in typed, final fields, so callers reach
 * its error text, error panel, toolbar, flipper and nested content without repeated lookups.
 * Callers either inflate, which builds the tree and then delegates to bind, or call bind on a tree
 * they already hold. bind checks each required view in a fixed order and stops at the first one it
 * cannot find. The nested content section is handed to CaltaRenBinding, so that binding's own
 * checks run as part of this bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

/**
 * Binds R.layout.activity_caltaren_reservation_update; the root SwipeRefreshLayout doubles as
 * refreshLayout.
 */
public final class CaltaRenReservationUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as refreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Child binding built from the view with id view_caltaren_content; its fields reach into that
   * subtree.
   */
  @NonNull
  public final CaltaRenBinding caltaRenContent;

  private CaltaRenReservationUpdateBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView errorText, @NonNull RelativeLayout errorView, @NonNull Toolbar toolbar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewFlipper viewFlipper,
      @NonNull CaltaRenBinding caltaRenContent) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.viewFlipper = viewFlipper;
    this.caltaRenContent = caltaRenContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaltaRenReservationUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaltaRenReservationUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches, while the parent is still used to build
    // layout params. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_caltaren_reservation_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaltaRenReservationUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errorView;
      RelativeLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // The toolbar field is looked up under the id caltaRenReservationToolbar, not under toolbar.
      id = R.id.caltaRenReservationToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root itself fills this role; a root of another
      // type throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      id = R.id.view_caltaren_content;
      // Found as a plain View and handed to CaltaRenBinding.bind, which may throw for a missing
      // child of its own.
      View viewCaltarenContent = ViewBindings.findChildViewById(rootView, id);
      if (viewCaltarenContent == null) {
        break missingId;
      }
      CaltaRenBinding binding_caltaRenContent = CaltaRenBinding.bind(viewCaltarenContent);

      return new CaltaRenReservationUpdateBinding((SwipeRefreshLayout) rootView, errorText, errorView,
          toolbar, refreshLayout, viewFlipper, binding_caltaRenContent);
    }
    // id still holds the last id tried. For example, with errorText found but no errorView, it is
    // R.id.errorView, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
