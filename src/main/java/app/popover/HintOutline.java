/*
 * A hint's outline, exposed as an android Path plus a RectF for its bounds.
 */
package app.popover;

import android.graphics.Path;
import android.graphics.RectF;

public interface HintOutline {

    Path getPath();
    RectF getBounds();
}
