/*
 * Binds the wallet_item_ticket layout, a LinearLayout row showing one ticket. The row holds text
 * for origin, destination, date, type, booking reference and order status, an icon with its
 * container, and plain views for the separator, journey line and bottom space. inflate builds the
 * tree and calls bind, which resolves fourteen child IDs in a fixed chain and throws, naming the
 * first one missing. The root also serves as ticketContainer, so the binding exposes the same
 * LinearLayout through two fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.southwesttrains.journeyplanner.R;

public final class WalletTicketBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    /**
     * Held as a plain View, so bind casts nothing for it and any view type with this ID is
     * accepted; the same holds for ticketBottomSpace and ticketJourneyLine.
     */
    public final View separator;
    public final TextView textWelviDex;
    public final TextView ticketBookingReference;
    public final View ticketBottomSpace;
    /**
     * Same object as rootView: bind passes the root, cast to LinearLayout, for both parameters.
     */
    public final LinearLayout ticketContainer;
    public final TextView ticketDate;
    public final TextView ticketDestination;
    /**
     * Typed as TextView despite its name, as is ticketOriginIcon; bind casts both lookups to
     * TextView.
     */
    public final TextView ticketDestinationIcon;
    public final ImageView ticketIcon;
    public final LinearLayout ticketIconContainer;
    public final View ticketJourneyLine;
    public final TextView ticketOrderStatus;
    public final TextView ticketOrigin;
    public final TextView ticketOriginIcon;
    public final TextView ticketType;

    /**
     * Sixteen positional parameters, nine of them TextViews; swapping two TextView arguments would
     * compile and show text in the wrong place, so bind must keep this exact order.
     */
    private WalletTicketBinding(LinearLayout linearLayout, View view, TextView textView, TextView textView2, View view2, LinearLayout linearLayout2, TextView textView3, TextView textView4, TextView textView5, ImageView imageView, LinearLayout linearLayout3, View view3, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = linearLayout;
        this.separator = view;
        this.textWelviDex = textView;
        this.ticketBookingReference = textView2;
        this.ticketBottomSpace = view2;
        this.ticketContainer = linearLayout2;
        this.ticketDate = textView3;
        this.ticketDestination = textView4;
        this.ticketDestinationIcon = textView5;
        this.ticketIcon = imageView;
        this.ticketIconContainer = linearLayout3;
        this.ticketJourneyLine = view3;
        this.ticketOrderStatus = textView6;
        this.ticketOrigin = textView7;
        this.ticketOriginIcon = textView8;
        this.ticketType = textView9;
    }

    public static WalletTicketBinding bind(View view) {
        int i = R.id.separator;
        // Each lookup first sets i to its ID. For example, if only ticketOrderStatus is missing,
        // the ten lookups before it succeed and the message names ticketOrderStatus.
        View findChildViewById = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.separator);
        if (findChildViewById != null) {
            i = R.id.textWelviDex;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textWelviDex);
            if (textView != null) {
                i = R.id.ticketBookingReference;
                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketBookingReference);
                if (textView2 != null) {
                    i = R.id.ticketBottomSpace;
                    View findChildViewById2 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketBottomSpace);
                    if (findChildViewById2 != null) {
                        // The root is cast here, after four lookups succeed and before the rest,
                        // so a root that is not a LinearLayout throws ClassCastException only if
                        // separator through ticketBottomSpace all exist.
                        LinearLayout linearLayout = (LinearLayout) view;
                        i = R.id.ticketDate;
                        TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketDate);
                        if (textView3 != null) {
                            i = R.id.ticketDestination;
                            TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketDestination);
                            if (textView4 != null) {
                                i = R.id.ticketDestinationIcon;
                                TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketDestinationIcon);
                                if (textView5 != null) {
                                    i = R.id.ticketIcon;
                                    ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketIcon);
                                    if (imageView != null) {
                                        i = R.id.ticketIconContainer;
                                        LinearLayout linearLayout2 = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketIconContainer);
                                        if (linearLayout2 != null) {
                                            i = R.id.ticketJourneyLine;
                                            View findChildViewById3 = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketJourneyLine);
                                            if (findChildViewById3 != null) {
                                                i = R.id.ticketOrderStatus;
                                                TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketOrderStatus);
                                                if (textView6 != null) {
                                                    i = R.id.ticketOrigin;
                                                    TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketOrigin);
                                                    if (textView7 != null) {
                                                        i = R.id.ticketOriginIcon;
                                                        TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketOriginIcon);
                                                        if (textView8 != null) {
                                                            i = R.id.ticketType;
                                                            TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketType);
                                                            if (textView9 != null) {
                                                                // linearLayout appears twice, as rootView and as
                                                                // ticketContainer; linearLayout2 is the separately
                                                                // found ticketIconContainer.
                                                                return new WalletTicketBinding(linearLayout, findChildViewById, textView, textView2, findChildViewById2, linearLayout, textView3, textView4, textView5, imageView, linearLayout2, findChildViewById3, textView6, textView7, textView8, textView9);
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
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns i into the full resource
        // name used in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WalletTicketBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating against the parent without attaching lets the parent's layout parameters
        // apply; the row is attached only when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.wallet_item_ticket, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same object as ticketContainer.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
