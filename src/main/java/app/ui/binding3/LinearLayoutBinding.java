/*
 * Wraps a LinearLayout root that has no child views to look up, giving it the view binding shape.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

public final class LinearLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    private LinearLayoutBinding(LinearLayout root) {
        this.root = root;
    }

    public static LinearLayoutBinding bind(View view) {
        // A null view fails here with the message "rootView"; a view that is not a LinearLayout
        // fails on the cast instead.
        Objects.requireNonNull(view, "rootView");
        return new LinearLayoutBinding((LinearLayout) view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
