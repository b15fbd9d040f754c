/*
 * Wraps the wallet_item_ticket_footer layout, whose root is a single Space with no children, so
 * bind only null-checks and casts it and exposes nothing beyond getRoot().
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

public final class WalletTicketFooterBinding implements androidx.viewbinding.ViewBinding {
    private final Space rootView;

    private WalletTicketFooterBinding(Space space) {
        this.rootView = space;
    }

    public static WalletTicketFooterBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        return new WalletTicketFooterBinding((Space) view);
    }

    public static WalletTicketFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing z as true requires a non-null viewGroup, because the view is added to it only
        // after inflation.
        View inflate = layoutInflater.inflate(R.layout.wallet_item_ticket_footer, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public Space getRoot() {
        return this.rootView;
    }
}
