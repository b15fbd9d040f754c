/*
 * Binds the refund confirmation screen: an action button, a graphic header, a scroll container,
 * and two included sub-layouts for price details and the trip summary. bind looks up each view in
 * order. For each include it finds the include's root and hands it to that layout's own binding
 * class, so the result nests SummaryCompactBinding and TripSummaryBinding. inflate and bind share
 * one path, so both produce the same object.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.buttons.PrimaryButton;
import com.selridex.gallania.graphicheaders.PrimaryLargeGraphicHeader;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton actionButton;

  @NonNull
  public final PrimaryLargeGraphicHeader graphicHeader;

  @NonNull
  public final SummaryCompactBinding priceDetails;

  @NonNull
  public final TripSummaryBinding tripSummary;

  @NonNull
  public final ConstraintLayout scrollViewContainer;

  private RefundConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton actionButton, @NonNull PrimaryLargeGraphicHeader graphicHeader,
      @NonNull SummaryCompactBinding priceDetails, @NonNull TripSummaryBinding tripSummary,
      @NonNull ConstraintLayout scrollViewContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.graphicHeader = graphicHeader;
    this.priceDetails = priceDetails;
    this.tripSummary = tripSummary;
    this.scrollViewContainer = scrollViewContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refund_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundConfirmationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The field is named actionButton but the layout id is btnAction, so btnAction is the name
      // reported if this lookup fails.
      id = R.id.btnAction;
      PrimaryButton actionButton = (PrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.graphicHeader;
      PrimaryLargeGraphicHeader graphicHeader = (PrimaryLargeGraphicHeader) ViewBindings.findChildViewById(rootView, id);
      if (graphicHeader == null) {
        break missingId;
      }

      id = R.id.layoutPriceDetails;
      // The include is fetched as a plain View because its concrete type comes from the included
      // layout. Only its presence is checked here.
      View layoutPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDetails == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it raises comes
      // before a missing layoutTripSummary or scrollViewContainer could be reported.
      SummaryCompactBinding priceDetails = SummaryCompactBinding.bind(layoutPriceDetails);

      id = R.id.layoutTripSummary;
      View layoutTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripSummary == null) {
        break missingId;
      }
      TripSummaryBinding tripSummary = TripSummaryBinding.bind(layoutTripSummary);

      id = R.id.scrollViewContainer;
      ConstraintLayout scrollViewContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. scrollViewContainer is a separate descendant found
      // by id, not the root itself.
      return new RefundConfirmationBinding((ConstraintLayout) rootView, actionButton, graphicHeader,
          priceDetails, tripSummary, scrollViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
