/*
 * Collects the styleable arrays and attribute indexes that custom views read their XML attributes
 * through, one array per view followed by the indexes into it. A view passes an array to
 * obtainStyledAttributes, reads each attribute from the returned TypedArray at the matching index,
 * and then recycles it. An index is a position within its own array only. The same attribute name
 * under two views, such as headerText, can sit at different positions, so pairing an index with
 * another view's array reads the wrong attribute or none. The fields only copy values from R and
 * hold no state.
 */
package app.res.style;

import com.southwesttrains.journeyplanner.R;

/**
 * The styleable attribute arrays of the gallania views and the indexes into them.
 */
public final class GraphicHeaderStyleable {
    /**
     * ListItemView's nine indexes carry no prefix. For an attribute the layout leaves out, a
     * TypedArray getter returns the default passed to it; for example, getBoolean(loading, false)
     * gives false.
     */
    public static final int[] ListItemView = R.styleable.ListItemView;
    public static final int icon = R.styleable.ListItemView_icon;
    public static final int loading = R.styleable.ListItemView_loading;
    public static final int animationName = R.styleable.ListItemView_animationName;
    public static final int labelText = R.styleable.ListItemView_labelText;
    public static final int labelColor = R.styleable.ListItemView_labelColor;
    public static final int actionLabel = R.styleable.ListItemView_actionLabel;
    public static final int actionLabelColor = R.styleable.ListItemView_actionLabelColor;
    public static final int actionPosition = R.styleable.ListItemView_actionPosition;
    public static final int actionType = R.styleable.ListItemView_actionType;

    /**
     * ListDividerChipView's three indexes are valid only against this array, not against
     * ServiceCardChanges, whose chip indexes are separate fields.
     */
    public static final int[] ListDividerChipView = R.styleable.ListDividerChipView;
    public static final int ListDividerChipView_chipText = R.styleable.ListDividerChipView_chipText;
    public static final int ListDividerChipView_chipIcon = R.styleable.ListDividerChipView_chipIcon;
    public static final int ListDividerChipView_chipWarningEnabled = R.styleable.ListDividerChipView_chipWarningEnabled;

    /**
     * ListEmptyView has eight indexes, the three extraInfo slots among them, and each must be read
     * from a TypedArray obtained with this array.
     */
    public static final int[] ListEmptyView = R.styleable.ListEmptyView;
    public static final int ListEmptyView_titleTop = R.styleable.ListEmptyView_titleTop;
    public static final int ListEmptyView_titleBottom = R.styleable.ListEmptyView_titleBottom;
    public static final int ListEmptyView_subtitleBottom = R.styleable.ListEmptyView_subtitleBottom;
    public static final int ListEmptyView_extraInfo1 = R.styleable.ListEmptyView_extraInfo1;
    public static final int ListEmptyView_extraInfo2 = R.styleable.ListEmptyView_extraInfo2;
    public static final int ListEmptyView_extraInfo3 = R.styleable.ListEmptyView_extraInfo3;
    public static final int ListEmptyView_image = R.styleable.ListEmptyView_image;
    public static final int ListEmptyView_buttonText = R.styleable.ListEmptyView_buttonText;

    /**
     * PrimaryButton and PrimaryButtonSurface below share five attribute names, but each view must
     * use its own prefixed indexes; only PrimaryButton has noPadding.
     */
    public static final int[] PrimaryButton = R.styleable.PrimaryButton;
    public static final int PrimaryButton_buttonEnabled = R.styleable.PrimaryButton_buttonEnabled;
    public static final int PrimaryButton_buttonText = R.styleable.PrimaryButton_buttonText;
    public static final int PrimaryButton_buttonType = R.styleable.PrimaryButton_buttonType;
    public static final int PrimaryButton_noPadding = R.styleable.PrimaryButton_noPadding;
    public static final int PrimaryButton_paddingStyle = R.styleable.PrimaryButton_paddingStyle;
    public static final int PrimaryButton_textAllCaps = R.styleable.PrimaryButton_textAllCaps;

    /**
     * The three graphic header arrays each have their own headerText, footerText and
     * backgroundGraphic indexes. The primary large header alone adds mainText, captionText and
     * centerIcon.
     */
    public static final int[] PrimaryLargeGraphicHeader = R.styleable.PrimaryLargeGraphicHeader;
    public static final int PrimaryLargeGraphicHeader_headerText = R.styleable.PrimaryLargeGraphicHeader_headerText;
    public static final int PrimaryLargeGraphicHeader_mainText = R.styleable.PrimaryLargeGraphicHeader_mainText;
    public static final int PrimaryLargeGraphicHeader_footerText = R.styleable.PrimaryLargeGraphicHeader_footerText;
    public static final int PrimaryLargeGraphicHeader_captionText = R.styleable.PrimaryLargeGraphicHeader_captionText;
    public static final int PrimaryLargeGraphicHeader_centerIcon = R.styleable.PrimaryLargeGraphicHeader_centerIcon;
    public static final int PrimaryLargeGraphicHeader_backgroundGraphic = R.styleable.PrimaryLargeGraphicHeader_backgroundGraphic;

    /**
     * The secondary large header array has only three indexes. Reading it with the primary
     * header's mainText index would address whatever attribute sits at that position, if any.
     */
    public static final int[] SecondaryLargeGraphicHeader = R.styleable.SecondaryLargeGraphicHeader;
    public static final int SecondaryLargeGraphicHeader_headerText = R.styleable.SecondaryLargeGraphicHeader_headerText;
    public static final int SecondaryLargeGraphicHeader_footerText = R.styleable.SecondaryLargeGraphicHeader_footerText;
    public static final int SecondaryLargeGraphicHeader_backgroundGraphic = R.styleable.SecondaryLargeGraphicHeader_backgroundGraphic;

    /**
     * Among the three header arrays, a bodyText index exists only for the medium header.
     */
    public static final int[] PrimaryMediumGraphicHeader = R.styleable.PrimaryMediumGraphicHeader;
    public static final int PrimaryMediumGraphicHeader_headerText = R.styleable.PrimaryMediumGraphicHeader_headerText;
    public static final int PrimaryMediumGraphicHeader_bodyText = R.styleable.PrimaryMediumGraphicHeader_bodyText;
    public static final int PrimaryMediumGraphicHeader_footerText = R.styleable.PrimaryMediumGraphicHeader_footerText;
    public static final int PrimaryMediumGraphicHeader_backgroundGraphic = R.styleable.PrimaryMediumGraphicHeader_backgroundGraphic;

    /**
     * PromoBanner's five indexes are used only with the TypedArray obtained for this array, as
     * with the other groups.
     */
    public static final int[] PromoBanner = R.styleable.PromoBanner;
    public static final int PromoBanner_titleText = R.styleable.PromoBanner_titleText;
    public static final int PromoBanner_subtitleText = R.styleable.PromoBanner_subtitleText;
    public static final int PromoBanner_hideSubtitle = R.styleable.PromoBanner_hideSubtitle;
    public static final int PromoBanner_actionText = R.styleable.PromoBanner_actionText;
    public static final int PromoBanner_iconEnd = R.styleable.PromoBanner_iconEnd;

    /**
     * SubHeaderSingleLine's one index, headerText, is a separate field from the headerText indexes
     * of the checkbox and plain sub-header arrays that follow.
     */
    public static final int[] SubHeaderSingleLine = R.styleable.SubHeaderSingleLine;
    public static final int SubHeaderSingleLine_headerText = R.styleable.SubHeaderSingleLine_headerText;

    /**
     * Six indexes: header and body texts for both sides, plus checked and enabled, all read
     * against this array.
     */
    public static final int[] SubHeaderCheckboxView = R.styleable.SubHeaderCheckboxView;
    public static final int SubHeaderCheckboxView_headerText = R.styleable.SubHeaderCheckboxView_headerText;
    public static final int SubHeaderCheckboxView_bodyText = R.styleable.SubHeaderCheckboxView_bodyText;
    public static final int SubHeaderCheckboxView_headerTextRight = R.styleable.SubHeaderCheckboxView_headerTextRight;
    public static final int SubHeaderCheckboxView_bodyTextRight = R.styleable.SubHeaderCheckboxView_bodyTextRight;
    public static final int SubHeaderCheckboxView_checked = R.styleable.SubHeaderCheckboxView_checked;
    public static final int SubHeaderCheckboxView_enabled = R.styleable.SubHeaderCheckboxView_enabled;

    /**
     * The segmented control's fields end in Attr instead of carrying the view's name. The array
     * itself is segmentedControlAttrs, and its ten indexes belong to it alone.
     */
    public static final int[] segmentedControlAttrs = R.styleable.SegmentedControl;
    public static final int textSizeAttr = R.styleable.SegmentedControl_segmentTextSize;
    public static final int textColorUncheckedAttr = R.styleable.SegmentedControl_textColorUnchecked;
    public static final int textColorCheckedAttr = R.styleable.SegmentedControl_textColorChecked;
    public static final int unselectedFillAttr = R.styleable.SegmentedControl_unselectedFill;
    public static final int selectedFillAttr = R.styleable.SegmentedControl_selectedFill;
    public static final int unselectedStrokeAttr = R.styleable.SegmentedControl_unselectedStroke;
    public static final int strokeWidthAttr = R.styleable.SegmentedControl_strokeWidth;
    public static final int cornerRadiusAttr = R.styleable.SegmentedControl_segmentCornerRadius;
    public static final int rippleCheckedAttr = R.styleable.SegmentedControl_rippleChecked;
    public static final int rippleUncheckedAttr = R.styleable.SegmentedControl_rippleUnchecked;

    /**
     * AlertMessageView mixes two naming styles: three Attr-suffixed fields, then four prefixed
     * ones.
     */
    public static final int[] AlertMessageView = R.styleable.AlertMessageView;
    public static final int messageStyleAttr = R.styleable.AlertMessageView_messageStyle;
    /**
     * messageAttr and AlertMessageView_messageText hold the same index, as do iconAttr and
     * AlertMessageView_icon, so either name reads the same attribute. Changing one member of a
     * pair alone would split them, leaving five distinct indexes.
     */
    public static final int messageAttr = R.styleable.AlertMessageView_messageText;
    public static final int iconAttr = R.styleable.AlertMessageView_icon;
    public static final int AlertMessageView_messageText = R.styleable.AlertMessageView_messageText;
    public static final int AlertMessageView_captionText = R.styleable.AlertMessageView_captionText;
    public static final int AlertMessageView_linkText = R.styleable.AlertMessageView_linkText;
    public static final int AlertMessageView_icon = R.styleable.AlertMessageView_icon;

    /**
     * PrimaryButtonSurface adds bottomText, which PrimaryButton lacks, and has no noPadding index.
     */
    public static final int[] PrimaryButtonSurface = R.styleable.PrimaryButtonSurface;
    public static final int PrimaryButtonSurface_buttonText = R.styleable.PrimaryButtonSurface_buttonText;
    public static final int PrimaryButtonSurface_textAllCaps = R.styleable.PrimaryButtonSurface_textAllCaps;
    public static final int PrimaryButtonSurface_buttonEnabled = R.styleable.PrimaryButtonSurface_buttonEnabled;
    public static final int PrimaryButtonSurface_buttonType = R.styleable.PrimaryButtonSurface_buttonType;
    public static final int PrimaryButtonSurface_paddingStyle = R.styleable.PrimaryButtonSurface_paddingStyle;
    public static final int PrimaryButtonSurface_bottomText = R.styleable.PrimaryButtonSurface_bottomText;

    /**
     * SubHeaderView's four indexes, including a price text and its colour, are read only through
     * this array.
     */
    public static final int[] SubHeaderView = R.styleable.SubHeaderView;
    public static final int SubHeaderView_headerText = R.styleable.SubHeaderView_headerText;
    public static final int SubHeaderView_bodyText = R.styleable.SubHeaderView_bodyText;
    public static final int SubHeaderView_priceText = R.styleable.SubHeaderView_priceText;
    public static final int SubHeaderView_priceTextColor = R.styleable.SubHeaderView_priceTextColor;

    /**
     * ListDividerView's array has just one attribute, so dividerStyle is its only valid index.
     */
    public static final int[] ListDividerView = R.styleable.ListDividerView;
    public static final int ListDividerView_dividerStyle = R.styleable.ListDividerView_dividerStyle;

    /**
     * The three linkable text arrays each declare the same seven attribute names. A view must read
     * with the indexes prefixed by its own array, because their positions need not match.
     */
    public static final int[] LinkableTextView = R.styleable.LinkableTextView;
    public static final int LinkableTextView_textSize = R.styleable.LinkableTextView_textSize;
    public static final int LinkableTextView_mainText = R.styleable.LinkableTextView_mainText;
    public static final int LinkableTextView_textColor = R.styleable.LinkableTextView_textColor;
    public static final int LinkableTextView_actionText = R.styleable.LinkableTextView_actionText;
    public static final int LinkableTextView_actionIcon = R.styleable.LinkableTextView_actionIcon;
    public static final int LinkableTextView_actionColor = R.styleable.LinkableTextView_actionColor;
    public static final int LinkableTextView_actionIconAlignment = R.styleable.LinkableTextView_actionIconAlignment;

    /**
     * The block variant's seven indexes match LinkableTextView's in name but are tied to this
     * array.
     */
    public static final int[] LinkableTextViewBlock = R.styleable.LinkableTextViewBlock;
    public static final int LinkableTextViewBlock_textSize = R.styleable.LinkableTextViewBlock_textSize;
    public static final int LinkableTextViewBlock_mainText = R.styleable.LinkableTextViewBlock_mainText;
    public static final int LinkableTextViewBlock_textColor = R.styleable.LinkableTextViewBlock_textColor;
    public static final int LinkableTextViewBlock_actionText = R.styleable.LinkableTextViewBlock_actionText;
    public static final int LinkableTextViewBlock_actionIcon = R.styleable.LinkableTextViewBlock_actionIcon;
    public static final int LinkableTextViewBlock_actionColor = R.styleable.LinkableTextViewBlock_actionColor;
    public static final int LinkableTextViewBlock_actionIconAlignment = R.styleable.LinkableTextViewBlock_actionIconAlignment;
    /**
     * From here the groups follow each other without blank lines. Each still starts with its
     * array, and the indexes up to the next array belong to it.
     */
    public static final int[] LargeBanner = R.styleable.LargeBanner;
    public static final int LargeBanner_headerText = R.styleable.LargeBanner_headerText;
    public static final int LargeBanner_bodyText = R.styleable.LargeBanner_bodyText;
    public static final int LargeBanner_footerText = R.styleable.LargeBanner_footerText;
    /**
     * ExternalLinkButton's three indexes, for its text, tint and icon attributes, are read against
     * this array only.
     */
    public static final int[] ExternalLinkButton = R.styleable.ExternalLinkButton;
    public static final int ExternalLinkButton_buttonText = R.styleable.ExternalLinkButton_buttonText;
    public static final int ExternalLinkButton_buttonTint = R.styleable.ExternalLinkButton_buttonTint;
    public static final int ExternalLinkButton_buttonIcon = R.styleable.ExternalLinkButton_buttonIcon;
    /**
     * ServiceCardChanges uses unprefixed Attr names. Its chipIconAttr is a different field from
     * ListDividerChipView_chipIcon and indexes a different array.
     */
    public static final int[] ServiceCardChanges = R.styleable.ServiceCardChanges;
    public static final int changesTextAttr = R.styleable.ServiceCardChanges_changesText;
    public static final int changesTextColorAttr = R.styleable.ServiceCardChanges_changesTextColor;
    public static final int chipIconAttr = R.styleable.ServiceCardChanges_chipIcon;
    public static final int chipIconTintAttr = R.styleable.ServiceCardChanges_chipIconTint;
    public static final int chipIconVisibleAttr = R.styleable.ServiceCardChanges_chipIconVisible;
    public static final int chipEnabledAttr = R.styleable.ServiceCardChanges_chipEnabled;
    /**
     * IconHeadlineTextView's five indexes also use an Attr suffix. Its headerTextAttr and
     * bodyTextAttr are not the same fields as the header arrays' headerText and bodyText.
     */
    public static final int[] IconHeadlineTextView = R.styleable.IconHeadlineTextView;
    public static final int headerTextAttr = R.styleable.IconHeadlineTextView_headerText;
    public static final int bodyTextAttr = R.styleable.IconHeadlineTextView_bodyText;
    public static final int headerIconAttr = R.styleable.IconHeadlineTextView_headerIcon;
    public static final int headerColorAttr = R.styleable.IconHeadlineTextView_headerColor;
    public static final int headerStyleAttr = R.styleable.IconHeadlineTextView_headerStyle;
    /**
     * The half-block linkable text's seven indexes are the third set with these attribute names,
     * again valid only against their own array.
     */
    public static final int[] LinkableTextViewHalfBlock = R.styleable.LinkableTextViewHalfBlock;
    public static final int LinkableTextViewHalfBlock_textSize = R.styleable.LinkableTextViewHalfBlock_textSize;
    public static final int LinkableTextViewHalfBlock_mainText = R.styleable.LinkableTextViewHalfBlock_mainText;
    public static final int LinkableTextViewHalfBlock_textColor = R.styleable.LinkableTextViewHalfBlock_textColor;
    public static final int LinkableTextViewHalfBlock_actionText = R.styleable.LinkableTextViewHalfBlock_actionText;
    public static final int LinkableTextViewHalfBlock_actionIcon = R.styleable.LinkableTextViewHalfBlock_actionIcon;
    public static final int LinkableTextViewHalfBlock_actionColor = R.styleable.LinkableTextViewHalfBlock_actionColor;
    public static final int LinkableTextViewHalfBlock_actionIconAlignment = R.styleable.LinkableTextViewHalfBlock_actionIconAlignment;
    /**
     * LogoWithTextView's four indexes, two for content and two named as visibility flags, are all
     * read against this array.
     */
    public static final int[] LogoWithTextView = R.styleable.LogoWithTextView;
    public static final int LogoWithTextView_text = R.styleable.LogoWithTextView_text;
    public static final int LogoWithTextView_logo = R.styleable.LogoWithTextView_logo;
    public static final int LogoWithTextView_logoVisible = R.styleable.LogoWithTextView_logoVisible;
    public static final int LogoWithTextView_textVisible = R.styleable.LogoWithTextView_textVisible;
}
