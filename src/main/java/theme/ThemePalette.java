/*
 * Central table of fifteen theme colors stored as long values and read through getters on a single
 * shared instance. Thirteen are built from ARGB literals via ColorFactory.fromArgb, while the
 * surface and on-surface colors come from ColorValue instead. All are computed once during class
 * initialization, so later calls keep returning the same values.
 */
package theme;

import graphics.ColorFactory;
import graphics.ColorValue;

public final class ThemePalette {
    /**
     * Created ahead of the color fields' initialization; this causes no problem only while the
     * private constructor leaves those fields unread.
     */
    public static final ThemePalette instance = new ThemePalette();

    /**
     * Taken from ColorValue rather than from a literal, as is themeOnSurface.
     */
    private static final long themeSurface = ColorValue.Companion.surface();
    private static final long colorPrimaryDark = ColorFactory.fromArgb(4281677883L);
    private static final long colorPrimary = ColorFactory.fromArgb(4284900973L);
    private static final long colorSecondary = ColorFactory.fromArgb(4289572272L);
    private static final long colorAccent = ColorFactory.fromArgb(4291611855L);
    private static final long colorWarning = ColorFactory.fromArgb(4293717232L);
    private static final long colorError = ColorFactory.fromArgb(4294309368L);
    private static final long themeOnSurface = ColorValue.Companion.onSurface();
    private static final long colorSuccess = ColorFactory.fromArgb(3019898879L);
    private static final long colorOutline = ColorFactory.fromArgb(3875536895L);
    private static final long colorInfo = ColorFactory.fromArgb(4287348379L);
    private static final long colorBackgroundLight = ColorFactory.fromArgb(4294493312L);
    private static final long colorDivider = ColorFactory.fromArgb(4293956237L);
    /**
     * Passed the same ARGB argument as colorAccent; changing one literal does not update the
     * other.
     */
    private static final long colorAccentLight = ColorFactory.fromArgb(4291611855L);

    /**
     * Declared apart from the others but read the same way, through getColorHighlight.
     */
    private static final long colorHighlight = ColorFactory.fromArgb(4294924034L);

    private ThemePalette() {
    }

    public final long getThemeSurface() {
        return themeSurface;
    }

    public final long getColorError() {
        return colorError;
    }

    public final long getColorWarning() {
        return colorWarning;
    }

    public final long getColorAccent() {
        return colorAccent;
    }

    public final long getColorSecondary() {
        return colorSecondary;
    }

    public final long getColorPrimary() {
        return colorPrimary;
    }

    public final long getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public final long getColorHighlight() {
        return colorHighlight;
    }

    public final long getColorDivider() {
        return colorDivider;
    }

    public final long getColorInfo() {
        return colorInfo;
    }

    public final long getColorAccentLight() {
        return colorAccentLight;
    }

    public final long getColorBackgroundLight() {
        return colorBackgroundLight;
    }

    public final long getThemeOnSurface() {
        return themeOnSurface;
    }

    public final long getColorSuccess() {
        return colorSuccess;
    }

    public final long getColorOutline() {
        return colorOutline;
    }
}
