/*
 * Binds a stepper layout under a ConstraintLayout root: minus and plus buttons, a count text and a
 * divider. inflate creates the tree and can add it to a parent. bind then checks the four children
 * in a fixed order and keeps them in final fields.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.southwesttrains.journeyplanner.R;

public final class QuantityStepperBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    public final ImageButton buttonMinus;

    public final ImageButton buttonPlus;

    public final TextView viewCountText;

    public final View viewDivider;

    private QuantityStepperBinding(
            ConstraintLayout root,
            ImageButton buttonMinus,
            ImageButton buttonPlus,
            TextView viewCountText,
            View viewDivider) {
        this.root = root;
        this.buttonMinus = buttonMinus;
        this.buttonPlus = buttonPlus;
        this.viewCountText = viewCountText;
        this.viewDivider = viewDivider;
    }

    /**
     * Children are checked in this order: minus, plus, count text, divider. id is overwritten
     * before each lookup so that on failure it names the first missing child. For example, if both
     * buttons exist but view_count_text does not, the block exits with id set to that text's id,
     * and the divider is never searched.
     */
    public static QuantityStepperBinding bind(View view) {
        int id;

        missingId:
        {
            id = R.id.button_minus;
            ImageButton buttonMinus = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (buttonMinus == null) {
                break missingId;
            }

            id = R.id.button_plus;
            ImageButton buttonPlus = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (buttonPlus == null) {
                break missingId;
            }

            id = R.id.view_count_text;
            TextView viewCountText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewCountText == null) {
                break missingId;
            }

            id = R.id.view_divider;
            // The divider is kept as a plain View, so a view of any type with this id is accepted.
            View viewDivider = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewDivider == null) {
                break missingId;
            }

            return new QuantityStepperBinding((ConstraintLayout) view, buttonMinus, buttonPlus, viewCountText, viewDivider);
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static QuantityStepperBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the stepper root rather than the parent. When
        // attachToParent is true, addView on a null parent throws.
        View view = inflater.inflate(R.layout.view_quantity_stepper, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
