package app.drawable.source;

import android.graphics.drawable.Drawable;

/**
 * The drawable of an image that has finished loading.
 */
public final class ReadySource implements DrawableSource {
    private final Drawable drawable;

    public ReadySource(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
