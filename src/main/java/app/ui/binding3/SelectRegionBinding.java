/*
 * Binds the activity_select_region screen: a LinearLayout root holding a toolbar, a RecyclerView
 * of regions, a progress bar and an error message. Either inflate overload creates the layout and
 * passes it to bind. bind finds the four children in order and builds the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.southwesttrains.journeyplanner.R;

public final class SelectRegionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView regionList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final Toolbar toolbar;

    private SelectRegionBinding(@NonNull LinearLayout rootView,
                                @NonNull RecyclerView regionList,
                                @NonNull ProgressBar progressBar,
                                @NonNull TextView errorMessage,
                                @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.regionList = regionList;
        this.progressBar = progressBar;
        this.errorMessage = errorMessage;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
     * attached; the caller must attach the returned root itself.
     */
    @NonNull
    public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_select_region, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectRegionBinding bind(@NonNull View rootView) {
        // The labeled block lets each failed lookup jump to one shared error path with id still
        // naming that child. For example, if regionList and regionProgressBar exist but the error
        // text view does not, the message uses R.id.selectRegionErrorMessageTextView and the
        // toolbar is not searched.
        int id;
        missingId:
        {
            id = R.id.regionList;
            RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
            if (regionList == null) {
                break missingId;
            }

            id = R.id.regionProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.selectRegionErrorMessageTextView;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.selectRegionToolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new SelectRegionBinding((LinearLayout) rootView, regionList, progressBar, errorMessage,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
