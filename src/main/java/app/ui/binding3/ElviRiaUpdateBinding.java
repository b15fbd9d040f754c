/*
 * Gives typed access to the ticket-delivery update layout: an error text and panel, a view flipper
 * and a nested ElviRiaBinding for the content section, with the root SwipeRefreshLayout serving as
 * refreshLayout. inflate builds the tree detached, optionally adds it to the parent, and then
 * calls bind. bind resolves the views in a fixed order and reports only the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ElviRiaUpdateBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Built by ElviRiaBinding.bind from the view_ticket_delivery_content subtree, after this class
   * has confirmed that subtree exists.
   */
  @NonNull
  public final ElviRiaBinding deliveryContent;

  private ElviRiaUpdateBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView errorText, @NonNull RelativeLayout errorView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewFlipper flipper,
      @NonNull ElviRiaBinding deliveryContent) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.errorView = errorView;
    this.refreshLayout = refreshLayout;
    // The constructor parameter is named flipper but is stored in the public viewFlipper field.
    this.viewFlipper = flipper;
    this.deliveryContent = deliveryContent;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElviRiaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while leaving attachment to the addView
    // below. With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ticket_delivery_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElviRiaUpdateBinding bind(@NonNull View rootView) {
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

      // The root is cast rather than searched for, since it is itself the refresh layout; a root
      // of another view type fails here with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.viewFlipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.view_ticket_delivery_content;
      // Found as a plain View; ElviRiaBinding.bind then checks its own children, so a
      // failure there throws from inside that binding.
      View viewElviRiaContent = ViewBindings.findChildViewById(rootView, id);
      if (viewElviRiaContent == null) {
        break missingId;
      }
      ElviRiaBinding binding_deliveryContent = ElviRiaBinding.bind(viewElviRiaContent);

      return new ElviRiaUpdateBinding((SwipeRefreshLayout) rootView, errorText, errorView,
          refreshLayout, flipper, binding_deliveryContent);
    }
    // Only the first failure is reported: id holds whichever lookup broke out, and its resource
    // name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
