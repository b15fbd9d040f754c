/*
 * Binds the item_cancelled_train_message layout, a ConstraintLayout holding a title, a description
 * and a warning icon, into one object with typed fields. inflate builds the layout and passes its
 * root to bind. bind checks the children in the order description, title, icon, and either returns
 * the binding or throws a NullPointerException naming the first missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class CancelledTrainMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView title;

    @NonNull
    public final AppCompatImageView warningIcon;

    private CancelledTrainMessageBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull TextView description,
                                         @NonNull ConstraintLayout container,
                                         @NonNull TextView title,
                                         @NonNull AppCompatImageView warningIcon) {
        this.rootView = rootView;
        this.description = description;
        this.container = container;
        this.title = title;
        this.warningIcon = warningIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated unattached, so parent only supplies layout parameters. When
     * attachToParent is true, parent must be non-null or addView throws.
     */
    @NonNull
    public static CancelledTrainMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cancelled_train_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CancelledTrainMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The container cast happens after the description lookup, so a root of the wrong type
            // raises ClassCastException only once description has been found. container and
            // rootView are the same object.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // This ID comes from a library's generated R class rather than the app's own.
            // findChildViewById only compares integer IDs, so the layout's title view must carry
            // this same ID.
            id = com.salesforce.marketingcloud.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.warningIcon;
            AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            return new CancelledTrainMessageBinding((ConstraintLayout) rootView, description, container, title,
                    warningIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
