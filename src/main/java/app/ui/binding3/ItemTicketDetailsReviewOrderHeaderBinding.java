/*
 * Wraps a layout whose root view is itself a SubHeaderSurface with no looked-up children, so bind
 * only null-checks and casts the root.
 */
package app.ui.binding3;

import android.view.View;

import com.selridex.gallania.headers.SubHeaderSurface;

import java.util.Objects;

public final class ItemTicketDetailsReviewOrderHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final SubHeaderSurface surface;
    private final SubHeaderSurface rootView;

    private ItemTicketDetailsReviewOrderHeaderBinding(SubHeaderSurface subHeaderSurface, SubHeaderSurface subHeaderSurface2) {
        this.rootView = subHeaderSurface;
        this.surface = subHeaderSurface2;
    }

    public static ItemTicketDetailsReviewOrderHeaderBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        SubHeaderSurface subHeaderSurface = (SubHeaderSurface) view;
        // The same object is passed twice, so surface and getRoot() return one view; a root of any
        // other type fails the cast with ClassCastException.
        return new ItemTicketDetailsReviewOrderHeaderBinding(subHeaderSurface, subHeaderSurface);
    }

    public SubHeaderSurface getRoot() {
        return this.rootView;
    }
}
