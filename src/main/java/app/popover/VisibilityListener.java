/*
 * Callback reporting a view together with a flag saying whether it is now visible.
 */
package app.popover;

import android.view.View;

public interface VisibilityListener {
    void onVisibilityChanged(View view, boolean isVisible);
}
