/*
 * Binds a view rooted in a ConstraintLayout that holds a MessagingBanner, a RecyclerView under
 * R.id.rvCaltaRen and an included bottom button layout. Only bind() exists here, so callers
 * inflate the view themselves and pass its root in. The lookups run in order, and the first
 * missing id is named in a NullPointerException. The container field and getRoot() both refer to
 * the root view itself.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.text.MessagingBanner;
import com.southwesttrains.journeyplanner.R;

public final class CaltaRenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessagingBanner busTypesBanner;

  /**
   * The same object as rootView, taken by casting the root rather than by looking up an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView caltaRenList;

  @NonNull
  public final ButtonActionBinding bottomButton;

  private CaltaRenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessagingBanner busTypesBanner, @NonNull ConstraintLayout container,
      @NonNull RecyclerView caltaRenList, @NonNull ButtonActionBinding bottomButton) {
    this.rootView = rootView;
    this.busTypesBanner = busTypesBanner;
    this.container = container;
    this.caltaRenList = caltaRenList;
    this.bottomButton = bottomButton;
  }

  /**
   * Finds three ids beneath rootView and builds the binding only when all are present.
   */
  @NonNull
  public static CaltaRenBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.busTypesBanner;
      MessagingBanner busTypesBanner = ViewBindings.findChildViewById(rootView, id);
      if (busTypesBanner == null) {
        break missingId;
      }

      // This cast comes after the banner lookup, so a root that is not a ConstraintLayout gets
      // past the first check and then fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rvCaltaRen;
      RecyclerView caltaRenList = ViewBindings.findChildViewById(rootView, id);
      if (caltaRenList == null) {
        break missingId;
      }

      // The bottom button is an included layout, found as a View and then bound through
      // ButtonActionBinding.
      id = R.id.view_bottom_anchored_button;
      View viewBottomAnchoredButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomAnchoredButton == null) {
        break missingId;
      }
      ButtonActionBinding bottomButton = ButtonActionBinding.bind(viewBottomAnchoredButton);

      return new CaltaRenBinding((ConstraintLayout) rootView, busTypesBanner, container, caltaRenList,
          bottomButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
