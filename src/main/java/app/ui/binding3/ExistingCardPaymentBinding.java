/*
 * Binds an already-inflated ConstraintLayout that holds a confirm button and a list item for an
 * existing card, exposing both as typed fields. bind is the only entry point; it finds the two
 * children and either returns the binding or throws.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selridex.gallania.buttons.PrimaryButtonSurface;
import com.selridex.gallania.listview.ListItemView;
import com.southwesttrains.journeyplanner.R;

public final class ExistingCardPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PrimaryButtonSurface confirmButton;

    @NonNull
    public final ListItemView existingCardPaymentItem;

    private ExistingCardPaymentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull PrimaryButtonSurface confirmButton,
                                       @NonNull ListItemView existingCardPaymentItem) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.existingCardPaymentItem = existingCardPaymentItem;
    }

    public static ExistingCardPaymentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when either check fails the code falls through
        // to the error with the ID that was not found. That is R.id.confirmBtn if the button is
        // absent, otherwise R.id.existingCardPaymentButton. The list item found under that ID is
        // stored in the field existingCardPaymentItem.
        int id = R.id.confirmBtn;
        PrimaryButtonSurface confirm = ViewBindings.findChildViewById(rootView, id);
        if (confirm != null) {
            id = R.id.existingCardPaymentButton;
            ListItemView existingCardPaymentBtn = ViewBindings.findChildViewById(rootView, id);
            if (existingCardPaymentBtn != null) {
                return new ExistingCardPaymentBinding((ConstraintLayout) rootView, confirm, existingCardPaymentBtn);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
