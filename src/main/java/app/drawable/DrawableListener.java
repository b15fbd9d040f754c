/*
 * Declares callbacks for the loading, error and ready stages of a Drawable. The nested final
 * DrawableListenerDefaults class offers static notify helpers for the same three stages, each
 * taking the listener and the drawable.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableListener {
    void onDrawableLoading(Drawable drawable);
    void onDrawableError(Drawable drawable);
    void onDrawableReady(Drawable drawable);

    final class DrawableListenerDefaults {
        public static void notifyLoading(DrawableListener drawableListener, Drawable drawable) {
        }
        public static void notifyError(DrawableListener drawableListener, Drawable drawable) {
        }
        public static void notifyReady(DrawableListener drawableListener, Drawable drawable) {
        }
    }
}
