/*
 * Binds the refund summary screen, whose root is a ScrollView. It holds a claim button, three
 * included sections and four message texts. bind resolves the children in declaration order. Each
 * include is found as a plain View and passed to its own binding class, so the result nests
 * SummaryCompactBinding, EvidenceForDestructionBinding and TripSummaryBinding instances. Any
 * absent id stops the walk at once and throws a NullPointerException naming that id.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.selridex.gallania.text.LinkableTextView;
import com.southwesttrains.journeyplanner.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PrimaryButtonSurface claimRefundButton;

  @NonNull
  public final SummaryCompactBinding priceDetails;

  @NonNull
  public final EvidenceForDestructionBinding requestedRefund;

  @NonNull
  public final TripSummaryBinding tripSummary;

  @NonNull
  public final LinkableTextView refundDisclaimerMessage;

  @NonNull
  public final LinkableTextView refundPaymentMethodMessage;

  @NonNull
  public final LinkableTextView refundToDifferentPaymentMethodMessage;

  @NonNull
  public final TextView wlRefundMessage;

  private RefundSummaryBinding(@NonNull ScrollView rootView,
      @NonNull PrimaryButtonSurface claimRefundButton, @NonNull SummaryCompactBinding priceDetails,
      @NonNull EvidenceForDestructionBinding requestedRefund, @NonNull TripSummaryBinding tripSummary,
      @NonNull LinkableTextView refundDisclaimerMessage,
      @NonNull LinkableTextView refundPaymentMethodMessage,
      @NonNull LinkableTextView refundToDifferentPaymentMethodMessage,
      @NonNull TextView wlRefundMessage) {
    this.rootView = rootView;
    this.claimRefundButton = claimRefundButton;
    this.priceDetails = priceDetails;
    this.requestedRefund = requestedRefund;
    this.tripSummary = tripSummary;
    this.refundDisclaimerMessage = refundDisclaimerMessage;
    this.refundPaymentMethodMessage = refundPaymentMethodMessage;
    this.refundToDifferentPaymentMethodMessage = refundToDifferentPaymentMethodMessage;
    this.wlRefundMessage = wlRefundMessage;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_refund_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundSummaryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookup order decides which error appears. For example, if both layoutRequestedRefund and
    // wlRefundMessage are absent, the walk stops at layoutRequestedRefund and only that id is
    // reported.
    missingId: {
      id = R.id.claimRefundButton;
      PrimaryButtonSurface claimRefundButton = (PrimaryButtonSurface) ViewBindings.findChildViewById(rootView, id);
      if (claimRefundButton == null) {
        break missingId;
      }

      id = R.id.layoutPriceDetails;
      // The include root is fetched untyped. Its inner views are checked by the nested bind on the
      // next step, not here.
      View layoutPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriceDetails == null) {
        break missingId;
      }
      SummaryCompactBinding priceDetails = SummaryCompactBinding.bind(layoutPriceDetails);

      id = R.id.layoutRequestedRefund;
      View layoutRequestedRefund = ViewBindings.findChildViewById(rootView, id);
      if (layoutRequestedRefund == null) {
        break missingId;
      }
      // The requested refund section is bound with EvidenceForDestructionBinding, so its views are
      // reached as requestedRefund followed by that binding's field names.
      EvidenceForDestructionBinding requestedRefund = EvidenceForDestructionBinding.bind(layoutRequestedRefund);

      id = R.id.layoutTripSummary;
      View layoutTripSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutTripSummary == null) {
        break missingId;
      }
      TripSummaryBinding tripSummary = TripSummaryBinding.bind(layoutTripSummary);

      id = R.id.refundDisclaimerMessage;
      // These three lookups cast to LinkableTextView. A plain TextView at one of these ids would
      // fail with ClassCastException rather than the missing-view error.
      LinkableTextView refundDisclaimerMessage = (LinkableTextView) ViewBindings.findChildViewById(rootView, id);
      if (refundDisclaimerMessage == null) {
        break missingId;
      }

      id = R.id.refundPaymentMethodMessage;
      LinkableTextView refundPaymentMethodMessage = (LinkableTextView) ViewBindings.findChildViewById(rootView, id);
      if (refundPaymentMethodMessage == null) {
        break missingId;
      }

      id = R.id.refundToDifferentPaymentMethodMessage;
      LinkableTextView refundToDifferentPaymentMethodMessage = (LinkableTextView) ViewBindings.findChildViewById(rootView, id);
      if (refundToDifferentPaymentMethodMessage == null) {
        break missingId;
      }

      id = R.id.wlRefundMessage;
      TextView wlRefundMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wlRefundMessage == null) {
        break missingId;
      }

      // The root must itself be a ScrollView. No field here aliases the root, so getRoot is the
      // only way to reach it.
      return new RefundSummaryBinding((ScrollView) rootView, claimRefundButton, priceDetails,
          requestedRefund, tripSummary, refundDisclaimerMessage, refundPaymentMethodMessage,
          refundToDifferentPaymentMethodMessage, wlRefundMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
