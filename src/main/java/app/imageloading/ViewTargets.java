/*
 * Creates ViewTargetImpl instances for views. One variant can force the attach-listener flag on
 * through a bit mask.
 */
package app.imageloading;

import android.view.View;

public final class ViewTargets {

    public static final <T extends View> ViewTarget<T> viewTarget(T view, boolean setOnAttachListener) {
        return new ViewTargetImpl<>(view, setOnAttachListener);
    }

    public static ViewTarget viewTargetDefaults(View view, boolean ignored, int mask, Object marker) {
        // Bit 2 of mask overrides the passed flag. Mask 2 gives true, and mask 0 keeps the
        // caller's value.
        if ((mask & 2) != 0) {
            ignored = true;
        }
        return viewTarget(view, ignored);
    }

}
