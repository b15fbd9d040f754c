/*
 * A drawable listener that also exposes the View it targets, typed by T.
 */
package app.drawable;

import android.view.View;

public interface ViewDrawableTarget<T extends View> extends DrawableListener {
    T getView();
}
