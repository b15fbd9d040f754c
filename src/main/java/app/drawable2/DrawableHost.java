/*
 * Adds to the listener contract a way to read the host's current drawable, plus static helpers
 * that forward a drawable to the listener's default notifications.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

import app.drawable.DrawableListener;

public interface DrawableHost extends DrawableListener {

    Drawable getDrawable();

    /**
     * attach maps to the loading notification, detach to the error notification and refresh to the
     * ready notification, with the host passed as the listener each time.
     */
    final class DrawableHostHelpers {
        public static void attach(DrawableHost host, Drawable drawable) {
            DrawableListener.DrawableListenerDefaults.notifyLoading(host, drawable);
        }

        public static void detach(DrawableHost host, Drawable drawable) {
            DrawableListener.DrawableListenerDefaults.notifyError(host, drawable);
        }

        public static void refresh(DrawableHost host, Drawable drawable) {
            DrawableListener.DrawableListenerDefaults.notifyReady(host, drawable);
        }
    }
}
