/*
 * Binds the bike reservation update screen. Its ConstraintLayout root holds a toolbar, an info
 * header and message, a RecyclerView of spaces, an error text and a bottom button area. inflate
 * builds activity_bike_reservation_update and hands it to bind. bind finds the six children in
 * order and wraps the last one in a ButtonActionBinding. The one-argument inflate forwards with no
 * parent and no attachment.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.southwesttrains.journeyplanner.R;

public final class VellaTiaUpdateBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout root;

    /**
     * Both info texts are cast to AppCompatTextView, so a plain TextView under either id throws
     * ClassCastException. vellaTiaError, by contrast, accepts any TextView.
     */
    public final AppCompatTextView bicycleInfoHeader;

    public final AppCompatTextView bicycleInfoMessage;

    public final RecyclerView bicycleSpaces;

    public final TextView vellaTiaError;

    public final Toolbar vellaTiaToolbar;

    /**
     * Holds a nested binding rather than a view, so callers reach that sub-layout's views through
     * it, not through a field on this class.
     */
    public final ButtonActionBinding bottomAnchoredButton;

    private VellaTiaUpdateBinding(
            ConstraintLayout root,
            AppCompatTextView bicycleInfoHeader,
            AppCompatTextView bicycleInfoMessage,
            RecyclerView bicycleSpaces,
            TextView vellaTiaError,
            Toolbar vellaTiaToolbar,
            ButtonActionBinding bottomAnchoredButton) {
        this.root = root;
        this.bicycleInfoHeader = bicycleInfoHeader;
        this.bicycleInfoMessage = bicycleInfoMessage;
        this.bicycleSpaces = bicycleSpaces;
        this.vellaTiaError = vellaTiaError;
        this.vellaTiaToolbar = vellaTiaToolbar;
        this.bottomAnchoredButton = bottomAnchoredButton;
    }

    public static VellaTiaUpdateBinding bind(View view) {
        int id;

        missingId:
        {
            id = R.id.bicycleInfoHeader;
            AppCompatTextView bicycleInfoHeader = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bicycleInfoHeader == null) {
                break missingId;
            }

            id = R.id.bicycleInfoMessage;
            AppCompatTextView bicycleInfoMessage = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bicycleInfoMessage == null) {
                break missingId;
            }

            id = R.id.bicycleSpaces;
            RecyclerView bicycleSpaces = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (bicycleSpaces == null) {
                break missingId;
            }

            id = R.id.vellaTiaError;
            TextView vellaTiaError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (vellaTiaError == null) {
                break missingId;
            }

            id = R.id.vellaTiaToolbar;
            Toolbar vellaTiaToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (vellaTiaToolbar == null) {
                break missingId;
            }

            id = R.id.viewBottomAnchoredButton;
            // Fetched as a plain View because it is passed to ButtonActionBinding.bind rather than
            // cast here. Any exception from that call propagates out of this bind instead of going
            // through the missing-view message below.
            View viewBottomAnchoredButton = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewBottomAnchoredButton == null) {
                break missingId;
            }

            // This nested bind is the last step before construction, so every direct lookup has
            // already succeeded when it runs.
            ButtonActionBinding bottomAnchoredButton = ButtonActionBinding.bind(viewBottomAnchoredButton);

            return new VellaTiaUpdateBinding(
                    (ConstraintLayout) view,
                    bicycleInfoHeader,
                    bicycleInfoMessage,
                    bicycleSpaces,
                    vellaTiaError,
                    vellaTiaToolbar,
                    bottomAnchoredButton
            );
        }

        // For example, a layout without vellaTiaToolbar stops after four successful lookups and
        // reports the toolbar's resource name; viewBottomAnchoredButton is then never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static VellaTiaUpdateBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the inflated ConstraintLayout itself. When
        // attachToParent is true, a null parent makes addView throw.
        View view = inflater.inflate(R.layout.activity_bike_reservation_update, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Forwards a null parent, so the root gets no parent layout parameters and is not attached.
     */
    public static VellaTiaUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
