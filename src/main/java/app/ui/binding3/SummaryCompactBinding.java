/*
 * Binds an already inflated ConstraintLayout to typed fields for three ListSummaryCompactView
 * children and a SubHeaderSurface header. There is no inflate method. bind finds the four children
 * by id in a fixed order and returns a binding only when all are present; otherwise it throws
 * naming the first missing one.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.headers.SubHeaderSurface;
import com.selridex.gallania.listview.ListSummaryCompactView;
import com.southwesttrains.journeyplanner.R;

public final class SummaryCompactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListSummaryCompactView compactViewAdminFee;

  @NonNull
  public final ListSummaryCompactView compactViewRefundAmount;

  @NonNull
  public final ListSummaryCompactView compactViewTotalPaid;

  @NonNull
  public final SubHeaderSurface headerViewPrice;

  private SummaryCompactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListSummaryCompactView compactViewAdminFee,
      @NonNull ListSummaryCompactView compactViewRefundAmount,
      @NonNull ListSummaryCompactView compactViewTotalPaid,
      @NonNull SubHeaderSurface headerViewPrice) {
    this.rootView = rootView;
    this.compactViewAdminFee = compactViewAdminFee;
    this.compactViewRefundAmount = compactViewRefundAmount;
    this.compactViewTotalPaid = compactViewTotalPaid;
    this.headerViewPrice = headerViewPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryCompactBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // The order matters only for the error: with both compactViewAdminFee and headerViewPrice
      // missing, the break comes at this first lookup and the message names compactViewAdminFee.
      id = R.id.compactViewAdminFee;
      // A view found under this id but of another class fails with a ClassCastException at this
      // assignment rather than counting as missing.
      ListSummaryCompactView compactViewAdminFee = ViewBindings.findChildViewById(rootView, id);
      if (compactViewAdminFee == null) {
        break missingId;
      }

      id = R.id.compactViewRefundAmount;
      ListSummaryCompactView compactViewRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (compactViewRefundAmount == null) {
        break missingId;
      }

      id = R.id.compactViewTotalPaid;
      ListSummaryCompactView compactViewTotalPaid = ViewBindings.findChildViewById(rootView, id);
      if (compactViewTotalPaid == null) {
        break missingId;
      }

      id = R.id.headerViewPrice;
      SubHeaderSurface headerViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (headerViewPrice == null) {
        break missingId;
      }

      return new SummaryCompactBinding((ConstraintLayout) rootView, compactViewAdminFee,
          compactViewRefundAmount, compactViewTotalPaid, headerViewPrice);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
