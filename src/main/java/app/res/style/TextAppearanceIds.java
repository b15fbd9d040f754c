/*
 * Re-exports the default text appearance style id for labels.
 */
package app.res.style;

import com.southwesttrains.journeyplanner.R;

public final class TextAppearanceIds {
    public static final int labelTextAppearance = R.style.DefaultTextAppearance;
}
