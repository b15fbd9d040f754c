/*
 * Collects the price summary views under a LinearLayout root: a sub-header, an admin fee avoidance
 * alert and eight ListSummaryCompactView rows such as trainPrice, firstBusPrice and totalToPay.
 * bind is the only entry point and takes an already-inflated view. It resolves all ten children
 * and hands them to the private constructor, so a binding exists only when every row is present.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.headers.SubHeaderSurface;
import com.selridex.gallania.listview.ListSummaryCompactView;
import com.selridex.gallania.text.AlertMessageView;
import com.southwesttrains.journeyplanner.R;

public final class PriceSummaryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListSummaryCompactView adminFee;

    @NonNull
    public final AlertMessageView adminFeeAvoidanceMessage;

    @NonNull
    public final ListSummaryCompactView discountValue;

    @NonNull
    public final ListSummaryCompactView firstBusPrice;

    @NonNull
    public final SubHeaderSurface headerTitle;

    @NonNull
    public final ListSummaryCompactView caltaRenPrice;

    @NonNull
    public final ListSummaryCompactView ticketDifference;

    @NonNull
    public final ListSummaryCompactView totalToPay;

    @NonNull
    public final ListSummaryCompactView trainPrice;

    @NonNull
    public final ListSummaryCompactView travelCardPrice;

    private PriceSummaryBinding(@NonNull LinearLayout rootView,
                                @NonNull ListSummaryCompactView adminFee,
                                @NonNull AlertMessageView adminFeeAvoidanceMessage,
                                @NonNull ListSummaryCompactView discountValue,
                                @NonNull ListSummaryCompactView firstBusPrice,
                                @NonNull SubHeaderSurface headerTitle,
                                @NonNull ListSummaryCompactView caltaRenPrice,
                                @NonNull ListSummaryCompactView ticketDifference,
                                @NonNull ListSummaryCompactView totalToPay,
                                @NonNull ListSummaryCompactView trainPrice,
                                @NonNull ListSummaryCompactView travelCardPrice) {
        this.rootView = rootView;
        this.adminFee = adminFee;
        this.adminFeeAvoidanceMessage = adminFeeAvoidanceMessage;
        this.discountValue = discountValue;
        this.firstBusPrice = firstBusPrice;
        this.headerTitle = headerTitle;
        this.caltaRenPrice = caltaRenPrice;
        this.ticketDifference = ticketDifference;
        this.totalToPay = totalToPay;
        this.trainPrice = trainPrice;
        this.travelCardPrice = travelCardPrice;
    }

    public static PriceSummaryBinding bind(View view) {
        // Holds the ID under lookup. After the labeled block exits early, this ID is passed to
        // getResourceName so the NullPointerException carries a readable resource name instead of
        // a bare integer.
        int id;
        missingId:
        {
            // Children are searched in the constructor's argument order. If discountValue and
            // totalToPay are both missing, the error names discountValue, because the third lookup
            // already exits the block and later rows are never looked up.
            id = R.id.adminFee;
            ListSummaryCompactView adminFee = ViewBindings.findChildViewById(view, id);
            if (adminFee == null) {
                break missingId;
            }

            id = R.id.adminFeeAvoidanceMessage;
            // The avoidance message is an AlertMessageView rather than a summary row. A layout
            // placing a different view type under this ID would throw ClassCastException at this
            // assignment.
            AlertMessageView adminFeeAvoidanceMessage = ViewBindings.findChildViewById(view, id);
            if (adminFeeAvoidanceMessage == null) {
                break missingId;
            }

            id = R.id.discountValue;
            ListSummaryCompactView discountValue = ViewBindings.findChildViewById(view, id);
            if (discountValue == null) {
                break missingId;
            }

            id = R.id.firstBusPrice;
            ListSummaryCompactView firstBusPrice = ViewBindings.findChildViewById(view, id);
            if (firstBusPrice == null) {
                break missingId;
            }

            id = R.id.headerTitle;
            SubHeaderSurface headerTitle = ViewBindings.findChildViewById(view, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.caltaRenPrice;
            ListSummaryCompactView caltaRenPrice = ViewBindings.findChildViewById(view, id);
            if (caltaRenPrice == null) {
                break missingId;
            }

            id = R.id.ticketDifference;
            ListSummaryCompactView ticketDifference = ViewBindings.findChildViewById(view, id);
            if (ticketDifference == null) {
                break missingId;
            }

            id = R.id.totalToPay;
            ListSummaryCompactView totalToPay = ViewBindings.findChildViewById(view, id);
            if (totalToPay == null) {
                break missingId;
            }

            id = R.id.trainPrice;
            ListSummaryCompactView trainPrice = ViewBindings.findChildViewById(view, id);
            if (trainPrice == null) {
                break missingId;
            }

            id = R.id.travelCardPrice;
            ListSummaryCompactView travelCardPrice = ViewBindings.findChildViewById(view, id);
            if (travelCardPrice == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all ten children are found, so a wrong
            // root type shows up as ClassCastException rather than as a missing-view error.
            return new PriceSummaryBinding((LinearLayout) view, adminFee, adminFeeAvoidanceMessage,
                    discountValue, firstBusPrice, headerTitle, caltaRenPrice, ticketDifference, totalToPay, trainPrice
                    , travelCardPrice);
        }
        // Reached only through a break, because the success path returns inside the block; id then
        // holds the first missing child's ID.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
