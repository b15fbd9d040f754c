/*
 * Holds a fixed set of nine colors, each computed once from an ARGB long by ColorFactory.fromArgb
 * when the class initializes, and exposes them through a single shared instance. The getters only
 * return those static values, so every caller sees identical colors.
 */
package theme;

import graphics.ColorFactory;

public final class AccentPalette {
    /**
     * instance is created before the color fields below are initialized; this works only because
     * the constructor reads none of them.
     */
    public static final AccentPalette instance = new AccentPalette();

    private static final long textPrimary = ColorFactory.fromArgb(4278590251L);
    private static final long textSecondary = ColorFactory.fromArgb(4278589478L);
    private static final long textDisabled = ColorFactory.fromArgb(4278222767L);
    private static final long iconTint = ColorFactory.fromArgb(4281504204L);
    private static final long borderColor = ColorFactory.fromArgb(4294301756L);
    private static final long overlayColor = ColorFactory.fromArgb(4293521652L);
    private static final long chipColor = ColorFactory.fromArgb(4279795000L);
    private static final long shadowColor = ColorFactory.fromArgb(4293551360L);
    private static final long highlightTint = ColorFactory.fromArgb(4291822107L);

    /**
     * Private so the shared instance is the only one.
     */
    private AccentPalette() {
    }

    public final long getShadowColor() {
        return shadowColor;
    }

    public final long getTextSecondary() {
        return textSecondary;
    }

    public final long getOverlayColor() {
        return overlayColor;
    }

    public final long getTextPrimary() {
        return textPrimary;
    }

    public final long getHighlightTint() {
        return highlightTint;
    }

    public final long getChipColor() {
        return chipColor;
    }

    public final long getBorderColor() {
        return borderColor;
    }

    public final long getIconTint() {
        return iconTint;
    }

    public final long getTextDisabled() {
        return textDisabled;
    }
}
