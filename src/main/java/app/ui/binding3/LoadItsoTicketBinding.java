/*
 * Binds the fragment_load_itso_ticket layout: a ConstraintLayout root with a close button, a
 * ReadSmartcardView and a TicketLoadedToSmartcardView. inflate creates the layout and delegates to
 * bind. bind looks up the three children in order and constructs the binding, or throws a
 * NullPointerException naming the first ID it could not find. Callers then reach the views through
 * the public final fields and the root through getRoot.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.app.itso.view.ReadSmartcardView;
import com.selridex.main.tabs.tickets.rail.screens.orderconfirmation.itso.view.TicketLoadedToSmartcardView;
import com.southwesttrains.journeyplanner.R;

public final class LoadItsoTicketBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ReadSmartcardView smartcardView;

    @NonNull
    public final TicketLoadedToSmartcardView ticketLoadedView;

    private LoadItsoTicketBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView closeButton,
                                  @NonNull ReadSmartcardView smartcardView,
                                  @NonNull TicketLoadedToSmartcardView ticketLoadedView) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.smartcardView = smartcardView;
        this.ticketLoadedView = ticketLoadedView;
    }

    /**
     * Inflates without attaching, so parent only provides layout parameters, then attaches
     * manually when attachToParent is true. That case needs a non-null parent, because addView is
     * called on it directly.
     */
    @NonNull
    public static LoadItsoTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_load_itso_ticket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadItsoTicketBinding bind(@NonNull View rootView) {
        // The last ID assigned before a break is the missing one. For example, with the close
        // button present but smartcardView absent, the message uses R.id.smartcardView and
        // ticketLoadedView is never searched.
        int id;
        missingId:
        {
            id = R.id.closeBtn;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.smartcardView;
            ReadSmartcardView smartcardView = ViewBindings.findChildViewById(rootView, id);
            if (smartcardView == null) {
                break missingId;
            }

            id = R.id.ticketLoadedView;
            TicketLoadedToSmartcardView ticketLoadedView = ViewBindings.findChildViewById(rootView, id);
            if (ticketLoadedView == null) {
                break missingId;
            }

            // The root is cast only after all three children exist, so a wrong root type shows up
            // as ClassCastException rather than as a missing-view error.
            return new LoadItsoTicketBinding((ConstraintLayout) rootView, closeButton, smartcardView, ticketLoadedView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
