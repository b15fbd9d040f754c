/*
 * Wraps a view whose root is a FrameLayout with no named children, so binding only needs the root.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class FrameBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FrameBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException reading rootView before the cast. A
        // root that is not a FrameLayout throws ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new FrameBinding((FrameLayout) rootView);
    }
}
