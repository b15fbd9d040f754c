/*
 * Binds a ConstraintLayout holding five AppCompatToggleButtons, one per ticket type name, to typed
 * fields. bind casts the root first, then resolves the buttons in the order Flexi, OpenReturn,
 * Return, Season, Single, throwing on the first ID it cannot find. No inflate method exists here,
 * so the view must be inflated elsewhere and handed to bind.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

public final class TicketTypeButtonsBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatToggleButton ticketTypeButtonFlexi;
    public final AppCompatToggleButton ticketTypeButtonOpenReturn;
    public final AppCompatToggleButton ticketTypeButtonReturn;
    public final AppCompatToggleButton ticketTypeButtonSeason;
    public final AppCompatToggleButton ticketTypeButtonSingle;
    /**
     * rootView and containerLayout hold the same ConstraintLayout, since bind passes one object
     * for both.
     */
    private final ConstraintLayout rootView;
    public final ConstraintLayout containerLayout;

    /**
     * The five toggle buttons share one type, so only parameter position links each argument to
     * its field; bind passes them in the same order as the fields, Flexi through Single.
     */
    private TicketTypeButtonsBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatToggleButton appCompatToggleButton, AppCompatToggleButton appCompatToggleButton2, AppCompatToggleButton appCompatToggleButton3, AppCompatToggleButton appCompatToggleButton4, AppCompatToggleButton appCompatToggleButton5) {
        this.rootView = constraintLayout;
        this.containerLayout = constraintLayout2;
        this.ticketTypeButtonFlexi = appCompatToggleButton;
        this.ticketTypeButtonOpenReturn = appCompatToggleButton2;
        this.ticketTypeButtonReturn = appCompatToggleButton3;
        this.ticketTypeButtonSeason = appCompatToggleButton4;
        this.ticketTypeButtonSingle = appCompatToggleButton5;
    }

    public static TicketTypeButtonsBinding bind(View view) {
        // The root is cast before any lookup, so a root of the wrong type fails with
        // ClassCastException even when all buttons are present, unlike bindings in this package
        // that cast at the end.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.ticketTypeButtonFlexi;
        AppCompatToggleButton appCompatToggleButton = (AppCompatToggleButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketTypeButtonFlexi);
        if (appCompatToggleButton != null) {
            i = R.id.ticketTypeButtonOpenReturn;
            AppCompatToggleButton appCompatToggleButton2 = (AppCompatToggleButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketTypeButtonOpenReturn);
            if (appCompatToggleButton2 != null) {
                i = R.id.ticketTypeButtonReturn;
                AppCompatToggleButton appCompatToggleButton3 = (AppCompatToggleButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketTypeButtonReturn);
                if (appCompatToggleButton3 != null) {
                    i = R.id.ticketTypeButtonSeason;
                    AppCompatToggleButton appCompatToggleButton4 = (AppCompatToggleButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketTypeButtonSeason);
                    if (appCompatToggleButton4 != null) {
                        i = R.id.ticketTypeButtonSingle;
                        AppCompatToggleButton appCompatToggleButton5 = (AppCompatToggleButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ticketTypeButtonSingle);
                        if (appCompatToggleButton5 != null) {
                            return new TicketTypeButtonsBinding(constraintLayout, constraintLayout, appCompatToggleButton, appCompatToggleButton2, appCompatToggleButton3, appCompatToggleButton4, appCompatToggleButton5);
                        }
                    }
                }
            }
        }
        // i holds the ID of the failed lookup; for example, with Season missing, Flexi, OpenReturn
        // and Return resolve and the message names ticketTypeButtonSeason.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
