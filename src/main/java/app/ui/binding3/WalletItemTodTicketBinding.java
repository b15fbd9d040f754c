/*
 * Binds one ticket row of the wallet list. The LinearLayout root is also exposed as outerLayout
 * and holds eleven TextViews, two ImageViews, three plain Views and three inner LinearLayout
 * containers. inflate builds the row from R.layout.wallet_item_tod_ticket and passes it to bind,
 * which looks up nineteen children one by one. Any missing child stops the walk and is reported by
 * resource name in a NullPointerException, so a binding is only returned after every lookup has
 * produced a view.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class WalletItemTodTicketBinding implements ViewBinding {
    public final ImageView actionListTicket;
    /**
     * Same view as root; bind passes the root LinearLayout for both.
     */
    public final LinearLayout outerLayout;
    private final LinearLayout root;
    /**
     * separator, ticketBottomSpace and ticketJourneyLine are typed only as View, so any view class
     * in the layout satisfies their lookups.
     */
    public final View separator;
    public final TextView textWelviDex;
    public final TextView ticketBookingReference;
    public final View ticketBottomSpace;
    /**
     * ticketDataContainer, ticketIconContainer and ticketTypeContainer are each required by bind;
     * an absent one aborts binding like any other child.
     */
    public final LinearLayout ticketDataContainer;
    public final TextView ticketDate;
    public final TextView ticketDestination;
    /**
     * ticketDestinationIcon and ticketOriginIcon are TextViews rather than ImageViews, so code
     * that updates them must use TextView methods.
     */
    public final TextView ticketDestinationIcon;
    public final TextView ticketError;
    public final LinearLayout ticketIconContainer;
    /**
     * Read from R.id.ticketITSOLogo, whose capitalisation differs from the field name;
     * ticketItsoStatus likewise reads R.id.ticketITSOStatus.
     */
    public final ImageView ticketItsoLogo;
    public final TextView ticketItsoStatus;
    public final View ticketJourneyLine;
    public final TextView ticketOrderStatus;
    public final TextView ticketOrigin;
    public final TextView ticketOriginIcon;
    public final TextView ticketType;
    public final LinearLayout ticketTypeContainer;

    /**
     * The parameter order differs from both the field order and the lookup order in bind. For
     * example, outerLayout2 comes after ticketBottomSpace2 and ticketItsoStatus2 before
     * ticketIconContainer2, so arguments must be matched by position against this list.
     */
    private WalletItemTodTicketBinding(LinearLayout root2, ImageView actionListTicket2, View separator2, TextView textCydeVex, TextView ticketBookingReference2, View ticketBottomSpace2, LinearLayout outerLayout2, LinearLayout ticketDataContainer2, TextView ticketDate2, TextView ticketDestination2, TextView ticketDestinationIcon2, TextView ticketError2, ImageView ticketItsoLogo2, TextView ticketItsoStatus2, LinearLayout ticketIconContainer2, View ticketJourneyLine2, TextView ticketOrderStatus2, TextView ticketOrigin2, TextView ticketOriginIcon2, TextView ticketType2, LinearLayout ticketTypeContainer2) {
        this.root = root2;
        this.actionListTicket = actionListTicket2;
        this.separator = separator2;
        // The parameter textCydeVex feeds the field textWelviDex, which bind reads from
        // R.id.textWelviDex.
        this.textWelviDex = textCydeVex;
        this.ticketBookingReference = ticketBookingReference2;
        this.ticketBottomSpace = ticketBottomSpace2;
        this.outerLayout = outerLayout2;
        this.ticketDataContainer = ticketDataContainer2;
        this.ticketDate = ticketDate2;
        this.ticketDestination = ticketDestination2;
        this.ticketDestinationIcon = ticketDestinationIcon2;
        this.ticketError = ticketError2;
        this.ticketItsoLogo = ticketItsoLogo2;
        this.ticketItsoStatus = ticketItsoStatus2;
        this.ticketIconContainer = ticketIconContainer2;
        this.ticketJourneyLine = ticketJourneyLine2;
        this.ticketOrderStatus = ticketOrderStatus2;
        this.ticketOrigin = ticketOrigin2;
        this.ticketOriginIcon = ticketOriginIcon2;
        this.ticketType = ticketType2;
        this.ticketTypeContainer = ticketTypeContainer2;
    }

    /**
     * Returns the same LinearLayout that outerLayout holds.
     */
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with attachToRoot false so the row view is returned, then attaches it only on
     * request; a null parent works only with attachToParent false.
     */
    public static WalletItemTodTicketBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.wallet_item_tod_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Accepts the root from inflate or any view already inflated from this layout; the root must
     * be a LinearLayout and must contain all nineteen IDs.
     */
    public static WalletItemTodTicketBinding bind(View rootView) {
        // Carries the resource ID named in the exception. Each lookup stores its ID in its own idN
        // before testing, and each else branch copies that value into i, so the deepest test
        // reached decides the message. For example, if the first six children exist but ticketDate
        // is missing, control leaves through the id7 branch and the message names R.id.ticketDate.
        int i;
        int id = R.id.actionListTicket;
        // actionListTicket is checked first, so a row missing it reports R.id.actionListTicket
        // whatever else is absent.
        ImageView actionListTicket2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.actionListTicket);
        if (actionListTicket2 != null) {
            int id2 = R.id.separator;
            // Looked up as a plain View with no cast, so only its presence is checked.
            View separator2 = ViewBindings.findChildViewById(rootView, R.id.separator);
            if (separator2 != null) {
                int id3 = R.id.textWelviDex;
                TextView textCydeVex = (TextView) ViewBindings.findChildViewById(rootView, R.id.textWelviDex);
                if (textCydeVex != null) {
                    int id4 = R.id.ticketBookingReference;
                    TextView ticketBookingReference2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketBookingReference);
                    if (ticketBookingReference2 != null) {
                        int id5 = R.id.ticketBottomSpace;
                        View ticketBottomSpace2 = ViewBindings.findChildViewById(rootView, R.id.ticketBottomSpace);
                        if (ticketBottomSpace2 != null) {
                            // The root is cast here, after five lookups, so a root that is not a
                            // LinearLayout fails with ClassCastException only once those five
                            // children are found.
                            LinearLayout outerLayout2 = (LinearLayout) rootView;
                            int id6 = R.id.ticketDataContainer;
                            LinearLayout ticketDataContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ticketDataContainer);
                            if (ticketDataContainer2 != null) {
                                int id7 = R.id.ticketDate;
                                TextView ticketDate2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketDate);
                                if (ticketDate2 != null) {
                                    int id8 = R.id.ticketDestination;
                                    TextView ticketDestination2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketDestination);
                                    if (ticketDestination2 != null) {
                                        int id9 = R.id.ticketDestinationIcon;
                                        TextView ticketDestinationIcon2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketDestinationIcon);
                                        if (ticketDestinationIcon2 != null) {
                                            int id10 = R.id.ticketError;
                                            TextView ticketError2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketError);
                                            if (ticketError2 != null) {
                                                int id11 = R.id.ticketITSOLogo;
                                                ImageView ticketItsoLogo2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ticketITSOLogo);
                                                if (ticketItsoLogo2 != null) {
                                                    int id12 = R.id.ticketITSOStatus;
                                                    TextView ticketItsoStatus2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketITSOStatus);
                                                    if (ticketItsoStatus2 != null) {
                                                        int id13 = R.id.ticketIconContainer;
                                                        LinearLayout ticketIconContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ticketIconContainer);
                                                        if (ticketIconContainer2 != null) {
                                                            int id14 = R.id.ticketJourneyLine;
                                                            // ticketJourneyLine is also an untyped View; like
                                                            // separator, it only needs to exist.
                                                            View ticketJourneyLine2 = ViewBindings.findChildViewById(rootView, R.id.ticketJourneyLine);
                                                            if (ticketJourneyLine2 != null) {
                                                                int id15 = R.id.ticketOrderStatus;
                                                                TextView ticketOrderStatus2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketOrderStatus);
                                                                if (ticketOrderStatus2 != null) {
                                                                    int id16 = R.id.ticketOrigin;
                                                                    TextView ticketOrigin2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketOrigin);
                                                                    if (ticketOrigin2 != null) {
                                                                        int id17 = R.id.ticketOriginIcon;
                                                                        TextView ticketOriginIcon2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketOriginIcon);
                                                                        if (ticketOriginIcon2 != null) {
                                                                            int id18 = R.id.ticketType;
                                                                            TextView ticketType2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.ticketType);
                                                                            if (ticketType2 != null) {
                                                                                int id19 = R.id.ticketTypeContainer;
                                                                                LinearLayout ticketTypeContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ticketTypeContainer);
                                                                                // Last lookup; the binding is built only when it
                                                                                // succeeds, so no partly filled binding is returned.
                                                                                if (ticketTypeContainer2 != null) {
                                                                                    // outerLayout2 is passed twice, as the root and as
                                                                                    // outerLayout, and the other arguments follow the
                                                                                    // constructor's parameter order rather than the
                                                                                    // field order.
                                                                                    return new WalletItemTodTicketBinding(outerLayout2, actionListTicket2, separator2, textCydeVex, ticketBookingReference2, ticketBottomSpace2, outerLayout2, ticketDataContainer2, ticketDate2, ticketDestination2, ticketDestinationIcon2, ticketError2, ticketItsoLogo2, ticketItsoStatus2, ticketIconContainer2, ticketJourneyLine2, ticketOrderStatus2, ticketOrigin2, ticketOriginIcon2, ticketType2, ticketTypeContainer2);
                                                                                }
                                                                                // The unwinding branches run from the innermost test
                                                                                // outward; exactly one of them executes on a failed
                                                                                // call, setting i to the ID that was checked last.
                                                                                i = id19;
                                                                            } else {
                                                                                i = id18;
                                                                            }
                                                                        } else {
                                                                            i = id17;
                                                                        }
                                                                    } else {
                                                                        i = id16;
                                                                    }
                                                                } else {
                                                                    i = id15;
                                                                }
                                                            } else {
                                                                i = id14;
                                                            }
                                                        } else {
                                                            i = id13;
                                                        }
                                                    } else {
                                                        i = id12;
                                                    }
                                                } else {
                                                    i = id11;
                                                }
                                            } else {
                                                i = id10;
                                            }
                                        } else {
                                            i = id9;
                                        }
                                    } else {
                                        i = id8;
                                    }
                                } else {
                                    i = id7;
                                }
                            } else {
                                i = id6;
                            }
                        } else {
                            i = id5;
                        }
                    } else {
                        i = id4;
                    }
                } else {
                    i = id3;
                }
            } else {
                i = id2;
            }
        } else {
            i = id;
        }
        // getResourceName turns the ID into its package:type/name form for the message, so the
        // numeric ID itself does not appear.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
