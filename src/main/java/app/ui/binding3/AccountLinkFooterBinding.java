/*
 * Wraps the account link footer layout, a ConstraintLayout root holding one required TextView.
 * inflate creates the layout and hands it to bind, which looks up the text view and throws a
 * NullPointerException naming its ID when it is absent.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class AccountLinkFooterBinding implements ViewBinding {
    public final TextView accountLinkFooterText;
    private final ConstraintLayout root;

    private AccountLinkFooterBinding(ConstraintLayout root2, TextView accountLinkFooterText2) {
        this.root = root2;
        this.accountLinkFooterText = accountLinkFooterText2;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with attachToRoot false so the new root comes back rather than the parent; it is
     * then added by hand when attachToParent is set, which needs a non-null parent.
     */
    public static AccountLinkFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.item_account_link_footer, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static AccountLinkFooterBinding bind(View rootView) {
        TextView accountLinkFooterText2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.accountLinkFooterText);
        if (accountLinkFooterText2 != null) {
            return new AccountLinkFooterBinding((ConstraintLayout) rootView, accountLinkFooterText2);
        }
        // Reached only when the lookup returned null; the message carries the resource name of the
        // missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.accountLinkFooterText)));
    }
}
