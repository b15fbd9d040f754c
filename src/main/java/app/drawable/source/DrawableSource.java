package app.drawable.source;

import android.graphics.drawable.Drawable;

/**
 * A drawable handed to a DrawableHost; LoadingSource and ReadySource tell which host callback
 * takes it.
 */
public interface DrawableSource {
    Drawable getDrawable();
}
