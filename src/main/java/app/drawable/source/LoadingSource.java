package app.drawable.source;

import android.graphics.drawable.Drawable;

/**
 * The drawable shown while an image is still loading (a placeholder).
 */
public final class LoadingSource implements DrawableSource {
    private final Drawable drawable;

    public LoadingSource(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
