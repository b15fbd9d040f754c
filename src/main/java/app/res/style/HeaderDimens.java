package app.res.style;

import com.southwesttrains.journeyplanner.R;

/**
 * Default sizes of the gallania headers and the segmented control.
 */
public final class HeaderDimens {
    public static final int bottomPadding = R.dimen.graphic_header_bottom_padding;
    public static final int strokeWidth = R.dimen.segmented_control_stroke_width;
    public static final int cornerRadius = R.dimen.segmented_control_corner_radius;
    /** Heights of the list dividers: a line, and a section break. */
    public static final int normal = R.dimen.list_divider_normal;
    public static final int thick = R.dimen.list_divider_thick;
    /** Side padding of a messaging banner: across the full width, and inset in a card. */
    public static final int bannerPaddingFullWidth = R.dimen.banner_padding_full_width;
    public static final int bannerPaddingInsetWidth = R.dimen.banner_padding_inset_width;

    /** The linkable texts' sizes: primary, and secondary (textSize 1). */
    public static final int linkableTextSizePrimary = R.dimen.linkable_text_size_primary;
    public static final int linkableTextSizeSecondary = R.dimen.linkable_text_size_secondary;
}
