/*
 * Binds a header layout whose root is a single TextView, so no child lookup is needed. bind checks
 * the root for null, casts it and passes it as both root and text.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

public final class WalletTicketRefreshHeaderBinding implements ViewBinding {
    private final TextView root;
    public final TextView text;

    private WalletTicketRefreshHeaderBinding(TextView root, TextView text) {
        this.root = root;
        this.text = text;
    }

    public TextView getRoot() {
        return this.root;
    }

    public static WalletTicketRefreshHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.wallet_item_ticket_refresh_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WalletTicketRefreshHeaderBinding bind(View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView"; a root
        // of another type fails at the cast below.
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new WalletTicketRefreshHeaderBinding(textView, textView);
    }
}
