/*
 * Binds a header view whose LinearLayout root contains an origin label, destination text and a buy
 * arrow, plus a parallel destination text, layout and arrow whose IDs end in Hidden. Only bind is
 * provided, so callers supply an already inflated view. bind resolves seven required children in a
 * fixed order and throws, naming the resource, at the first one missing.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buyArrow;

  @NonNull
  public final LinearLayout defaultDestinationLayout;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final ImageView hiddenBuyArrow;

  @NonNull
  public final LinearLayout hiddenDestinationLayout;

  @NonNull
  public final TextView hiddenDestinationText;

  @NonNull
  public final TextView originText;

  /**
   * Positional arguments follow bind's lookup order. With three TextViews, two LinearLayouts and
   * two ImageViews, a same-type swap compiles and silently crosses a default view with its Hidden
   * counterpart.
   */
  private ServiceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView destinationText,
      @NonNull TextView hiddenDestinationText, @NonNull TextView originText,
      @NonNull LinearLayout defaultDestinationLayout,
      @NonNull LinearLayout hiddenDestinationLayout, @NonNull ImageView buyArrow,
      @NonNull ImageView hiddenBuyArrow) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.hiddenDestinationText = hiddenDestinationText;
    this.originText = originText;
    this.defaultDestinationLayout = defaultDestinationLayout;
    this.hiddenDestinationLayout = hiddenDestinationLayout;
    this.buyArrow = buyArrow;
    this.hiddenBuyArrow = hiddenBuyArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that a break leaves it on the missing view. This order
    // therefore decides which view is reported when several are absent.
    missingId: {
      id = R.id.headerDestination;
      TextView destinationText = ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.headerDestinationHidden;
      TextView hiddenDestinationText = ViewBindings.findChildViewById(rootView, id);
      if (hiddenDestinationText == null) {
        break missingId;
      }

      id = R.id.headerOrigin;
      TextView originText = ViewBindings.findChildViewById(rootView, id);
      if (originText == null) {
        break missingId;
      }

      id = R.id.serviceInfoDestinationDefault;
      LinearLayout defaultDestinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultDestinationLayout == null) {
        break missingId;
      }

      id = R.id.serviceInfoDestinationHidden;
      LinearLayout hiddenDestinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (hiddenDestinationLayout == null) {
        break missingId;
      }

      id = R.id.ticketBuyArrow;
      ImageView buyArrow = ViewBindings.findChildViewById(rootView, id);
      if (buyArrow == null) {
        break missingId;
      }

      id = R.id.ticketBuyArrowHidden;
      ImageView hiddenBuyArrow = ViewBindings.findChildViewById(rootView, id);
      if (hiddenBuyArrow == null) {
        break missingId;
      }

      // Built only after all seven views are found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ServiceHeaderBinding((LinearLayout) rootView, destinationText,
          hiddenDestinationText, originText, defaultDestinationLayout, hiddenDestinationLayout,
          buyArrow, hiddenBuyArrow);
    }
    // Example: if headerDestination and headerDestinationHidden are found but headerOrigin is not,
    // the message names the headerOrigin resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
