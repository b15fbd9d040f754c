/*
 * Gives the binding classes one place to look up layout resource ids. Each static int re-exports
 * an id from the generated R.layout class under the name the bindings use. The class has no
 * behaviour and needs no instance; callers read LayoutRes.name directly. Field names mix camel
 * case and snake case exactly as the bindings reference them, so renaming a field means changing
 * every binding that reads it.
 */
package app.res.style;

import com.southwesttrains.journeyplanner.R;

/**
 * Layouts the binding classes inflate, by the names they use.
 */
public final class LayoutRes {
    public static final int barrierText = R.layout.barrier_text;
    public static final int caption = R.layout.caption;
    public static final int labelRow = R.layout.label_row;
    public static final int chip_row = R.layout.chip_row;
    public static final int detailsScreen = R.layout.details_screen;
    public static final int fourText = R.layout.four_text;
    public static final int twoText = R.layout.two_text;
    public static final int loadingOverlay = R.layout.loading_overlay;
    public static final int multiRow = R.layout.multi_row;
    public static final int threeTextLayout = R.layout.three_text_layout;
    /**
     * ticketCard re-exports the sub_header_checkbox layout, not one named after the field, so a
     * binding that reads ticketCard inflates that layout.
     */
    public static final int ticketCard = R.layout.sub_header_checkbox;
    public static final int twoButtons = R.layout.two_buttons;
    public static final int card_space = R.layout.card_space;
    public static final int icon_text = R.layout.icon_text;
    public static final int barrier_compose = R.layout.barrier_compose;
    public static final int buttonsText = R.layout.buttons_text;
    public static final int divider = R.layout.divider;
    public static final int emptyView = R.layout.empty_view;
    public static final int single_text = R.layout.single_text;
    public static final int text_only = R.layout.text_only;
    public static final int title = R.layout.title;
    public static final int threeText = R.layout.three_text;
    public static final int singleButton = R.layout.single_button;
    public static final int frameButton = R.layout.frame_button;
    public static final int chipInclude = R.layout.chip_include;
    public static final int infoRow = R.layout.info_row;
    public static final int barrierGroup = R.layout.barrier_group;
    public static final int caption_text = R.layout.caption_text;
    public static final int imageTextInclude = R.layout.image_text_include;
    public static final int textLayout = R.layout.text_layout;
    public static final int headerText = R.layout.header_text;
    public static final int separatorRow = R.layout.separator_row;
    public static final int included_header = R.layout.included_header;
    public static final int priceSummary = R.layout.price_summary;
    public static final int priceDetail = R.layout.price_detail;
    public static final int progressOverlay = R.layout.progress_overlay;
}
