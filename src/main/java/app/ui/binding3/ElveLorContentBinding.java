/*
 * Holds typed references to a content layout with a ConstraintLayout root, a logo, a title, a
 * description and five benefit text views. Only bind is provided, so the layout must already be
 * inflated. bind looks up the eight children one after another and builds the binding only when
 * all are present; otherwise it throws a NullPointerException with the resource name of the first
 * missing one.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class ElveLorContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five benefit fields map one-to-one, in order, to the IDs elveLorBenefit1 through
     * elveLorBenefit5.
     */
    @NonNull
    public final TextView benefit1;

    @NonNull
    public final TextView benefit2;

    @NonNull
    public final TextView benefit3;

    @NonNull
    public final TextView benefit4;

    @NonNull
    public final TextView benefit5;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView title;

    private ElveLorContentBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull TextView benefit1,
                                   @NonNull TextView benefit2,
                                   @NonNull TextView benefit3,
                                   @NonNull TextView benefit4,
                                   @NonNull TextView benefit5,
                                   @NonNull TextView description,
                                   @NonNull ImageView logo,
                                   @NonNull TextView title) {
        this.rootView = rootView;
        this.benefit1 = benefit1;
        this.benefit2 = benefit2;
        this.benefit3 = benefit3;
        this.benefit4 = benefit4;
        this.benefit5 = benefit5;
        this.description = description;
        this.logo = logo;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ElveLorContentBinding bind(View view) {
        // Tracks the ID being looked up so the failure path after the block can report it.
        // Reaching the code after the block means some lookup broke out, because the success path
        // returns from inside the block.
        int id;
        missingId:
        {
            // Lookups run in the order the constructor takes its arguments. If, say, benefit3 and
            // the logo are both missing, the error names elveLorBenefit3, because the block exits
            // at the first null.
            id = R.id.elveLorBenefit1;
            TextView benefit1 = ViewBindings.findChildViewById(view, id);
            if (benefit1 == null) {
                break missingId;
            }

            id = R.id.elveLorBenefit2;
            TextView benefit2 = ViewBindings.findChildViewById(view, id);
            if (benefit2 == null) {
                break missingId;
            }

            id = R.id.elveLorBenefit3;
            TextView benefit3 = ViewBindings.findChildViewById(view, id);
            if (benefit3 == null) {
                break missingId;
            }

            id = R.id.elveLorBenefit4;
            TextView benefit4 = ViewBindings.findChildViewById(view, id);
            if (benefit4 == null) {
                break missingId;
            }

            id = R.id.elveLorBenefit5;
            TextView benefit5 = ViewBindings.findChildViewById(view, id);
            if (benefit5 == null) {
                break missingId;
            }

            id = R.id.elveLorDescription;
            TextView description = ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.elveLorLogo;
            ImageView logo = ViewBindings.findChildViewById(view, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.elveLorTitle;
            TextView title = ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast only after every child is found, so a root that is not a
            // ConstraintLayout surfaces here as ClassCastException rather than as a missing-view
            // error.
            return new ElveLorContentBinding((ConstraintLayout) view, benefit1, benefit2, benefit3,
                    benefit4, benefit5, description, logo, title);
        }
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
