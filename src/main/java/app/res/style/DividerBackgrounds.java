package app.res.style;

import com.southwesttrains.journeyplanner.R;

/**
 * Backgrounds of the list dividers, by style: plain lines between rows and thicker section
 * breaks, on the list's own background or on a surface.
 */
public final class DividerBackgrounds {
    public static final int normal = R.drawable.list_divider_normal;
    public static final int narrow = R.drawable.list_divider_narrow;
    public static final int thick = R.drawable.list_divider_thick;
    public static final int extraThick = R.drawable.list_divider_extra_thick;
    public static final int surfaceNormal = R.drawable.list_divider_surface_normal;
    public static final int surfaceNarrow = R.drawable.list_divider_surface_narrow;
    public static final int surfaceThick = R.drawable.list_divider_surface_thick;
    public static final int surfaceExtraThick = R.drawable.list_divider_surface_extra_thick;

    private DividerBackgrounds() {
    }
}
