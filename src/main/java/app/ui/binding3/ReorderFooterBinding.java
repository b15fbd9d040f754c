/*
 * Binds the item_reorder_footer layout, whose root is a single TextView with no children to look
 * up.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.southwesttrains.journeyplanner.R;

import java.util.Objects;

public final class ReorderFooterBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ReorderFooterBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    /**
     * Inflates unattached so the parent only supplies layout parameters, then attaches afterwards
     * when asked. attachToParent set to true with a null parent throws at addView.
     */
    @NonNull
    public static ReorderFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reorder_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReorderFooterBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException with the message rootView. A root that is not a
        // TextView throws ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new ReorderFooterBinding((TextView) rootView);
    }
}
