/*
 * Binds the fragment_change_of_journey_confirmation layout, whose ConstraintLayout root holds an
 * action button area, a graphic header, a loading overlay, two included sub-layouts and a
 * confirmation message. inflate creates the tree and calls bind, which resolves eleven child IDs
 * one after another. The two included views are wrapped at once by PriceSummaryBinding.bind and
 * TripSummaryBinding.bind, so the result nests those bindings as priceDetails and tripSummary. The
 * first missing ID stops the chain and is reported in a NullPointerException.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selridex.gallania.graphicheaders.PrimaryLargeGraphicHeader;
import com.selridex.gallania.listview.ListItemView;
import com.selridex.gallania.text.AlertMessageView;
import com.southwesttrains.journeyplanner.R;

public final class RalriLinConfirmationBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout actionButton;
    public final TextView btnActionText;
    public final ConstraintLayout confirmationLayout;
    public final AlertMessageView confirmationText;
    public final PrimaryLargeGraphicHeader graphicHeader;
    public final ProgressBar itsoLoading;
    public final FrameLayout itsoOverlay;
    public final ListItemView nectarPoints;
    public final ConstraintLayout scrollContainer;
    /**
     * Nested binding for the view with ID layoutPriceDetails; its own child fields are reached
     * through this object rather than directly on the outer binding.
     */
    public final PriceSummaryBinding priceDetails;
    /**
     * Nested binding for the view with ID layoutTripSummary, built the same way as priceDetails.
     */
    public final TripSummaryBinding tripSummary;
    private final ConstraintLayout rootView;

    /**
     * Parameter order differs from field order: the two nested bindings come before nectarPoints
     * and scrollContainer, so bind must pass arguments in exactly this sequence. Four parameters
     * share the type ConstraintLayout, and swapping them would compile but bind the wrong views.
     */
    private RalriLinConfirmationBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, TextView textView, ConstraintLayout constraintLayout3, PrimaryLargeGraphicHeader primaryLargeGraphicHeader, ProgressBar progressBar, FrameLayout frameLayout, PriceSummaryBinding priceSummaryBinding, TripSummaryBinding tripSummaryBinding, ListItemView listItemView, ConstraintLayout constraintLayout4, AlertMessageView alertMessageView) {
        this.rootView = constraintLayout;
        this.actionButton = constraintLayout2;
        this.btnActionText = textView;
        this.confirmationLayout = constraintLayout3;
        this.graphicHeader = primaryLargeGraphicHeader;
        this.itsoLoading = progressBar;
        this.itsoOverlay = frameLayout;
        this.priceDetails = priceSummaryBinding;
        this.tripSummary = tripSummaryBinding;
        this.nectarPoints = listItemView;
        this.scrollContainer = constraintLayout4;
        this.confirmationText = alertMessageView;
    }

    /**
     * Checks IDs in a fixed order and stops at the first missing one. The field names differ from
     * the IDs: actionButton maps to btnAction, confirmationLayout to clConfirmation
     * and confirmationText to tvConfirmation.
     */
    public static RalriLinConfirmationBinding bind(View view) {
        int i = R.id.btnAction;
        ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnAction);
        if (constraintLayout != null) {
            i = R.id.btnActionText;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btnActionText);
            if (textView != null) {
                i = R.id.clConfirmation;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.clConfirmation);
                if (constraintLayout2 != null) {
                    i = R.id.graphicHeader;
                    PrimaryLargeGraphicHeader primaryLargeGraphicHeader = (PrimaryLargeGraphicHeader) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.graphicHeader);
                    if (primaryLargeGraphicHeader != null) {
                        i = R.id.itsoLoading;
                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.itsoLoading);
                        if (progressBar != null) {
                            i = R.id.itsoOverlay;
                            FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.itsoOverlay);
                            if (frameLayout != null) {
                                i = R.id.layoutPriceDetails;
                                // The included layout is fetched as a plain View because only its
                                // ID is known here; its children are resolved by
                                // PriceSummaryBinding.bind.
                                View findChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layoutPriceDetails);
                                if (findChildViewById != null) {
                                    // The nested bind runs as soon as the included view is found,
                                    // before layoutTripSummary and the later IDs are checked, so
                                    // it has already run even if a later lookup fails.
                                    PriceSummaryBinding bind = PriceSummaryBinding.bind(findChildViewById);
                                    i = R.id.layoutTripSummary;
                                    View findChildViewById2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layoutTripSummary);
                                    if (findChildViewById2 != null) {
                                        TripSummaryBinding bind2 = TripSummaryBinding.bind(findChildViewById2);
                                        i = R.id.nectarPoints;
                                        ListItemView listItemView = (ListItemView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.nectarPoints);
                                        if (listItemView != null) {
                                            // The field for this view is scrollContainer, although
                                            // its ID is scrollViewContainer.
                                            i = R.id.scrollViewContainer;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.scrollViewContainer);
                                            if (constraintLayout3 != null) {
                                                i = R.id.tvConfirmation;
                                                AlertMessageView alertMessageView = (AlertMessageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvConfirmation);
                                                if (alertMessageView != null) {
                                                    // The root is cast to ConstraintLayout only here,
                                                    // after all lookups succeed; a root of another type
                                                    // throws ClassCastException rather than the
                                                    // missing-view exception.
                                                    return new RalriLinConfirmationBinding((ConstraintLayout) view, constraintLayout, textView, constraintLayout2, primaryLargeGraphicHeader, progressBar, frameLayout, bind, bind2, listItemView, constraintLayout3, alertMessageView);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with i holding that ID. For example, if
        // itsoOverlay is absent, the five earlier lookups succeed and the message names
        // itsoOverlay.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RalriLinConfirmationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing z as true requires a non-null viewGroup, since addView is called on it directly
        // after inflating without attaching.
        View inflate = layoutInflater.inflate(R.layout.fragment_change_of_journey_confirmation, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
