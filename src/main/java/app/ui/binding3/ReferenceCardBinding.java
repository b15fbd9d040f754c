/*
 * Wraps a layout whose root is itself a ReferenceCardView, exposing that view both as the root and
 * as cardView.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selridex.gallania.text.ReferenceCardView;

import java.util.Objects;

public final class ReferenceCardBinding implements ViewBinding {
    @NonNull
    private final ReferenceCardView rootView;

    @NonNull
    public final ReferenceCardView cardView;

    private ReferenceCardBinding(@NonNull ReferenceCardView rootView, @NonNull ReferenceCardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    public static ReferenceCardBinding bind(View view) {
        // A null view fails here with a NullPointerException reading rootView. A root of another
        // type fails on the cast. On success, both fields hold the same object.
        Objects.requireNonNull(view, "rootView");
        return new ReferenceCardBinding((ReferenceCardView) view, (ReferenceCardView) view);
    }

    @NonNull
    @Override
    public ReferenceCardView getRoot() {
        return rootView;
    }
}
