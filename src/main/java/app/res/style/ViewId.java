package app.res.style;

import androidx.constraintlayout.widget.ConstraintSet;

import com.southwesttrains.journeyplanner.R;

/**
 * View ids the binding classes look up, by the names they use.
 */
public final class ViewId {
    public static final int parentViewId = ConstraintSet.PARENT_ID;
    public static final int labelViewId = R.id.overlayTitle;
    public static final int label = R.id.label;
    public static final int divider = R.id.divider;
    public static final int icon = R.id.icon;
    public static final int actionButton = R.id.actionButton;
    public static final int animationView = R.id.animationView;
    public static final int bodyText = R.id.bodyText;
    public static final int captionText = R.id.captionText;
    public static final int cardIcon = R.id.cardIcon;
    public static final int cardLayout = R.id.cardLayout;
    public static final int chip = R.id.chip;
    public static final int chip_avatar = R.id.chip_avatar;
    public static final int contentLayout = R.id.contentLayout;
    public static final int dateText = R.id.dateText;
    public static final int detailsBody = R.id.detailsBody;
    public static final int detailsFooter = R.id.detailsFooter;
    public static final int detailsTitle = R.id.detailsTitle;
    public static final int fifthText = R.id.fifthText;
    public static final int firstIcon = R.id.firstIcon;
    public static final int firstLabel = R.id.firstLabel;
    public static final int firstSection = R.id.firstSection;
    public static final int footerText = R.id.footerText;
    public static final int headerText = R.id.headerText;
    public static final int heroImage = R.id.heroImage;
    public static final int leadingText = R.id.leadingText;
    public static final int messageLayout = R.id.messageLayout;
    public static final int noteText = R.id.noteText;
    public static final int overlayBarrier = R.id.overlayBarrier;
    public static final int overlayFrame = R.id.overlayFrame;
    public static final int overlayIcon = R.id.overlayIcon;
    public static final int overlaySpace = R.id.overlaySpace;
    public static final int overlayTitle = R.id.overlayTitle;
    public static final int priceText = R.id.priceText;
    public static final int primaryButton = R.id.primaryButton;
    public static final int primaryText = R.id.primaryText;
    public static final int progressBar = R.id.progressBar;
    public static final int quaternaryText = R.id.quaternaryText;
    public static final int scrollContainer = R.id.scrollContainer;
    public static final int secondIcon = R.id.secondIcon;
    public static final int secondLabel = R.id.secondLabel;
    public static final int secondSection = R.id.secondSection;
    public static final int secondaryButton = R.id.secondaryButton;
    public static final int secondaryText = R.id.secondaryText;
    public static final int seventhText = R.id.seventhText;
    public static final int sixthText = R.id.sixthText;
    public static final int status_text = R.id.status_text;
    public static final int tertiaryText = R.id.tertiaryText;
    public static final int thirdIcon = R.id.thirdIcon;
    public static final int thirdSection = R.id.thirdSection;
    public static final int ticketIcon = R.id.ticketIcon;
    public static final int titleBarrier = R.id.titleBarrier;
    public static final int titleIcon = R.id.titleIcon;
    public static final int trailingIcon = R.id.trailingIcon;
    public static final int trailingText = R.id.trailingText;
    /** A messaging banner's caption, placed under its message. */
    public static final int constrainedView = R.id.card_subtitle;
    public static final int anchorView = R.id.card_title;
    public static final int spacer = R.id.spacer;
    public static final int card_title = R.id.card_title;
    public static final int card_subtitle = R.id.card_subtitle;
    public static final int action_button = R.id.action_button;
    public static final int header_icon = R.id.header_icon;
    public static final int header_label = R.id.header_label;
    public static final int title_text = R.id.title_text;
    public static final int barrier = R.id.barrier;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int detail_text = R.id.detail_text;
    public static final int compose_view = R.id.compose_view;
    public static final int buttonContainer = R.id.buttonContainer;
}
