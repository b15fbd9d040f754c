/*
 * Drives the select-ticket screen: it binds its views, fills in the header, dates and passenger
 * count, and turns fare data into the rows of the ticket list. User actions from the class radio
 * buttons, fare rows, empty view and retry are passed straight to the controller. onViewCreated
 * must run first, because it binds every lateinit view that the other methods touch. A one-time
 * guide overlay, gated by remote config and a stored preference, points at the standard premium
 * choice or at the class selector, and its dismissal is written back to preferences. After the
 * header is laid out, a global layout listener can swap in the alternate destination layout once
 * the default destination takes up the full header width.
 */
package com.selridex.main.tabs.tickets.rail.screens.selvodor.ui

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import com.selridex.gallania.listview.ListEmptyView
import com.southwesttrains.journeyplanner.R
import dv.StringUtils
import app.config2.FlavourProvider
import f5.RemoteConfigProvider
import app.config2.ResourceProvider
import fi.SelvoDorController
import ii.SelectTicketPresentation
import ji.TicketItemListener
import ji.TicketListAdapter
import ji.TicketListItem
import ji.TicketListItem.ActionItem
import ji.TicketListItem.FareItem
import ji.TicketListItem.FooterItem
import ji.TicketListItem.SpacerItem
import l4.FeatureConfig
import o6.GuideView
import p6.OnGuideDismissListener
import q6.ThemeUtils
import wc.FeatureToggle
import yl.HtmlOptions
import yl.TicketDateUtils
import z6.FareFormatter

/**
 * Implements both the presentation interface and the list item listener, so every row built in
 * showFares gets this object as its callback target.
 */
class SelectTicketPresentationImpl(
        private val controller: SelvoDorController,
        private val remoteConfigProvider: RemoteConfigProvider,
        private val preferencesManager: PreferencesManager,
        private val flavourProvider: FlavourProvider,
        private val resourceProvider: ResourceProvider,
        private val configManager: FeatureConfig
) : SelectTicketPresentation, TicketItemListener {

    /**
     * Created once per instance; each showFares call replaces its whole item list.
     */
    private val adapter: TicketListAdapter = TicketListAdapter(configManager)

    /**
     * Holds the most recently built guide so onPause can dismiss it; it stays null until
     * showStdPremiumGuide runs.
     */
    private var guide: GuideView? = null

    @BindView(R.id.ticketList)
    internal lateinit var ticketList: RecyclerView

    @BindView(R.id.choiceFirstClass)
    internal lateinit var choiceFirstClass: RadioButton

    @BindView(R.id.choiceStandard)
    internal lateinit var choiceStandard: RadioButton

    @BindView(R.id.choiceStdPremium)
    lateinit var choiceStdPremium: RadioButton

    @BindView(R.id.details)
    internal lateinit var passengerCount: TextView

    @BindView(R.id.headerOrigin)
    internal lateinit var headerOrigin: TextView

    @BindView(R.id.headerDestination)
    internal lateinit var headerDestination: TextView

    /**
     * Gets the same text and alpha as headerDestination, so the alternate layout reads the same
     * when HeaderLayoutListener swaps it in.
     */
    @BindView(R.id.headerDestinationHidden)
    internal lateinit var headerDestinationHidden: TextView

    @BindView(R.id.date)
    internal lateinit var outboundDate: TextView

    @BindView(R.id.selectTicketTypeContainer)
    internal lateinit var selectTicketContainer: View

    @BindView(R.id.emptyView)
    internal lateinit var emptyView: ListEmptyView

    @BindView(R.id.progressOverlay)
    internal lateinit var progressOverlay: View

    @BindView(R.id.dateReturn)
    internal lateinit var inboundDate: TextView

    @BindView(R.id.emptyViewContainer)
    internal lateinit var emptyViewContainer: View

    @BindView(R.id.serviceHeaderStations)
    internal lateinit var serviceHeaderStations: View

    /**
     * HeaderLayoutListener compares this view's width with the header's inner width to decide
     * whether to switch layouts.
     */
    @BindView(R.id.serviceInfoDestinationDefault)
    internal lateinit var serviceInfoDestinationDefault: View

    @BindView(R.id.serviceInfoDestinationHidden)
    internal lateinit var serviceInfoDestinationHidden: View

    @BindView(R.id.ticketBuyArrow)
    internal lateinit var ticketBuyArrow: ImageView

    @BindView(R.id.ticketBuyArrowHidden)
    internal lateinit var ticketBuyArrowHidden: ImageView

    override fun onRetry() {
        controller.onRetry()
    }

    /**
     * The guide targets the standard premium button only when the flag, the flavour and the
     * current class all allow it. For example, isStdPremium true with STANDARD selected gives show
     * true, so it points at choiceStdPremium; with STANDARD_PREMIUM selected it points at the
     * selector container instead.
     */
    override fun showStdPremiumGuideIfNeeded(activity: FragmentActivity, isStdPremium: Boolean, selectedClassType: FareClassType) {
        if (shouldShowStdPremiumGuide()) {
            showStdPremiumGuide(activity, isStdPremium && flavourProvider.hasStdPremium() && selectedClassType != FareClassType.STANDARD_PREMIUM)
        }
    }

    /**
     * Receives the already combined show flag from showStdPremiumGuide, so the title always
     * matches the view the guide points at.
     */
    private fun getStdPremiumGuideTitle(isStdPremium: Boolean) =
            if (isStdPremium && flavourProvider.hasStdPremium()) {
                R.string.std_premium_guide_title
            } else {
                R.string.std_premium_guide_title_no_std
            }

    /**
     * performClick runs the listener set in bindClickListeners, so the controller hears about the
     * choice as if the user had tapped it; any class other than the two named falls back to
     * standard.
     */
    override fun selectFareClass(fareClassType: FareClassType) {
        when (fareClassType) {
            FareClassType.STANDARD_PREMIUM -> choiceStdPremium
            FareClassType.FIRST_CLASS -> choiceFirstClass
            else -> choiceStandard
        }.performClick()
    }

    /**
     * The three counts are formatted together by FareFormatter, using this view's resources.
     */
    override fun setPassengerCount(adults: Int, braroza: Int, childrenF: Int) {
        passengerCount.text = FareFormatter.formatPassengers(passengerCount.context.resources, adults, braroza, childrenF)
    }

    override fun onFareSelected(fare: Fare) {
        controller.onFareSelected(fare)
    }

    override fun onContinue() {
        controller.onContinue()
    }

    /**
     * A null or empty date hides the row and leaves the previous text in place; otherwise the date
     * is formatted with the inbound options.
     */
    override fun setInboundDate(date: String?) {
        if (!date.isNullOrEmpty()) {
            inboundDate.text = TicketDateUtils.formatDate(date, HtmlOptions.INBOUND_DATE)
        }

        inboundDate.visibility = if (!date.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Binding has to come first, since the layout manager and adapter are set on the bound
     * ticketList.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ButterKnife.bind(this, view)
        val linearLayoutManager = LinearLayoutManager(view.context)
        ticketList.layoutManager = linearLayoutManager
        // itemAnimator can be null, so the call is made only when an animator is present.
        val ticketListItemAnimator = ticketList.itemAnimator
        ticketListItemAnimator?.w(0)
        ticketList.adapter = adapter
    }

    /**
     * Flavours without standard premium hide that button, but it still gets a listener, so
     * selectFareClass can still click it programmatically.
     */
    override fun bindClickListeners() {
        if (!flavourProvider.hasStdPremium()) {
            choiceStdPremium.visibility = View.GONE
        }

        choiceStandard.setOnClickListener { controller.onStandardClassClicked() }
        choiceStdPremium.setOnClickListener { controller.onStdPremiumClassClicked() }
        choiceFirstClass.setOnClickListener { controller.onFirstClassClicked() }
    }

    override fun setProgressVisible(visible: Boolean) {
        progressOverlay.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onDoubleSingleFareSelected(doubleSingleFare: DoubleSingleFare) {
        controller.onDoubleSingleFareSelected(doubleSingleFare)
    }

    override fun onFareChanged(fare: Fare) {
        controller.onFareChanged(fare)
    }

    /**
     * A null location leaves that text unchanged. The direction flag sets the same alpha on both
     * destination labels and both arrows, so the visible and alternate layouts match.
     */
    override fun setHeaderLocations(fromLocation: String?, toLocation: String?, to: Boolean) {
        if (fromLocation != null) {
            headerOrigin.text = StringUtils.trim(fromLocation).toString()
        }

        if (toLocation != null) {
            headerDestination.text = StringUtils.trim(toLocation).toString()
            headerDestinationHidden.text = StringUtils.trim(toLocation).toString()
            headerDestination.alpha = if (to) {
                resourceProvider.getFloat(R.dimen.to_direction_alpha)
            } else {
                resourceProvider.getFloat(R.dimen.from_direction_alpha)
            }

            headerDestinationHidden.alpha = if (to) {
                resourceProvider.getFloat(R.dimen.to_direction_alpha)
            } else {
                resourceProvider.getFloat(R.dimen.from_direction_alpha)
            }
            ticketBuyArrow.alpha = if (to) {
                resourceProvider.getFloat(R.dimen.to_direction_alpha)
            } else {
                resourceProvider.getFloat(R.dimen.from_direction_alpha)
            }
            ticketBuyArrowHidden.alpha = if (to) {
                resourceProvider.getFloat(R.dimen.to_direction_alpha)
            } else {
                resourceProvider.getFloat(R.dimen.from_direction_alpha)
            }
        }

        // A new listener is added on every call; each one removes itself after the first layout in
        // which the header has a nonzero size.
        serviceHeaderStations.viewTreeObserver.addOnGlobalLayoutListener(HeaderLayoutListener(serviceHeaderStations, this))
    }

    /**
     * The whole empty view is the click target for the controller callback. The container stays
     * visible until showFares hides it again.
     */
    override fun showEmptyView(
            titleTopText: String?,
            titleBottomText: String?,
            subtitle: String?,
            buttonText: String,
            drawable: Drawable?,
            extra1: String?,
            extra2: String?,
            extra3: String?
    ) {
        emptyView.setTitleTopText(titleTopText)
        emptyView.setImage(drawable)
        emptyView.setTitleBottomText(titleBottomText)
        emptyView.setSubtitleBottomText(subtitle)
        emptyView.setExtraInfo1Text(extra1)
        emptyView.setExtraInfo2Text(extra2)
        emptyView.setExtraInfo3Text(extra3)
        emptyView.setButtonText(buttonText)
        emptyView.setOnClickListener { controller.onEmptyViewButtonClicked() }
        emptyViewContainer.visibility = View.VISIBLE
    }

    /**
     * Nothing happens when no guide has been built yet.
     */
    override fun onPause() {
        guide?.dismiss(0)
    }

    /**
     * An empty date hides the row and keeps the old text.
     */
    override fun setOutboundDate(outwardDate: String) {
        if (outwardDate.isNotEmpty()) outboundDate.text = outwardDate
        outboundDate.visibility = if (outwardDate.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Builds, in order, an optional banner and spacer, an optional double single fare, and then
     * each socket fare, each followed by a spacer or an action row. At most one footer is
     * inserted, at the first point where enough fares exist. For example, one double single fare
     * and two socket fares gives: double single fare, spacer, footer, fare 1, spacer, fare 2, then
     * a spacer or the action row.
     */
    override fun showFares(
            showStdPremiumFare: Boolean,
            stdItemsEnabled: Boolean,
            selectedClassType: FareClassType,
            showActionOnLast: Boolean,
            singlePrice: Double?,
            singleFareSummary: String?,
            singleReturnSummary: String?,
            doubleSingleFare: DoubleSingleFare?,
            socketFares: List<Fare>?
    ) {
        val list = mutableListOf<TicketListItem>()
        // The banner appears only when buildBannerText returns a text, so its call-to-action
        // always carries a price.
        buildBannerText(showStdPremiumFare, selectedClassType, singlePrice)?.let {
            list.add(
                    TicketListItem.BannerItem(
                            backgroundDrawableId = R.drawable.std_premium_banner_background,
                            headingTextId = R.string.std_premium_guide_title,
                            textId = R.string.std_premium_banner_description,
                            ctaText = it,
                            listener = this
                    )
            )
            list.add(SpacerItem())
        }
        doubleSingleFare?.let {
            // isFirst is true only for the first fare row; banner and spacer rows do not count.
            // The return summary is passed only for advance fares.
            list.add(FareItem(
                    isFirst = !containsFare(list),
                    enabled = flavourProvider.hasStdPremium(),
                    selected = stdItemsEnabled,
                    fareListener = this,
                    doubleSingleFare = it,
                    singleReturnSummary = if (it.hasAdvanceFare) singleReturnSummary else null))
            list.add(SpacerItem())
            if (shouldShowBanner(list, doubleSingleFare, socketFares)) {
                list.add(TicketListItem.FooterItem())
            }
        }
        // Every fare row gets the same enabled and selected values, taken from the flavour and
        // from stdItemsEnabled.
        socketFares?.forEachIndexed { index, fare ->
            list.add(FareItem(
                    isFirst = !containsFare(list),
                    enabled = flavourProvider.hasStdPremium(),
                    selected = stdItemsEnabled,
                    fareListener = this,
                    singleFare = fare,
                    singleFareSummary = singleFareSummary,
                    singleReturnSummary = if (fare.isAdvanceFare) singleReturnSummary else null))

            // The action row replaces the spacer after the last socket fare. With a null or empty
            // socketFares list, no action row is added even when showActionOnLast is true.
            if (showActionOnLast && index == socketFares.lastIndex) {
                list.add(ActionItem(this))
            } else {
                list.add(SpacerItem())
            }

            if (shouldShowBanner(list, doubleSingleFare, socketFares)) {
                list.add(TicketListItem.FooterItem())
            }
        }
        // The empty view is hidden only after the new items are handed to the adapter.
        adapter.setItems(list, this)
        emptyViewContainer.visibility = View.GONE
    }

    /**
     * Once a footer is in the list this returns false, which keeps the footer to one per list.
     */
    private fun shouldShowBanner(current: List<TicketListItem>, doubleSingleFare: DoubleSingleFare?, socketFares: List<Fare>?) =
            !containsFooter(current) && containsFare(current) && hasEnoughFares(doubleSingleFare, socketFares)

    /**
     * Both the remote flag and the stored viewed state must allow it; the dismiss listener in
     * showStdPremiumGuide writes that stored state.
     */
    private fun shouldShowStdPremiumGuide(): Boolean {
        return (remoteConfigProvider.isStdPremiumPromotionEnabled() && !preferencesManager.isStdGuideViewed())
    }

    private fun containsFare(list: List<TicketListItem>) = list.filterIsInstance<FareItem>().size >= 1

    private fun containsFooter(list: List<TicketListItem>) = list.any { it is FooterItem }

    /**
     * Returns false whenever socketFares is null, even if a double single fare exists. With a
     * double single fare, one socket fare is enough; without one, two are needed, so a single
     * socket fare on its own never gets a footer.
     */
    private fun hasEnoughFares(doubleSingleFare: DoubleSingleFare?, socketFares: List<Fare>?) =
            socketFares?.let {
                if (doubleSingleFare != null) {
                    it.size >= 1
                } else {
                    it.size >= 2
                }
            } ?: false

    override fun onDoubleSingleFareChanged(doubleSingleFare: DoubleSingleFare) {
        controller.onDoubleSingleFareChanged(doubleSingleFare)
    }

    /**
     * Replaces any earlier guide reference with the new one, so onPause dismisses only the latest
     * guide.
     */
    private fun showStdPremiumGuide(activity: FragmentActivity, show: Boolean) {
        guide = GuideView.Builder(activity)
                .setTag(FeatureToggle::class.a())
                .setTargetViewId(getTicketTypeId(show))
                .setTitle(getStdPremiumGuideTitle(show))
                .setDescription(R.string.std_premium_guide_description)
                .setTextColor(ThemeUtils.resolveColor(activity, R.attr.contentLeading))
                .setOverlayColor(R.color.charcoal_grey_30)
                .setBackgroundColor(ThemeUtils.resolveColor(activity, R.attr.colorBackgroundAccent))
                .setDisplayDuration(6000L)
                .setDismissListener(object : OnGuideDismissListener {
                    override fun onDismiss(view: View, dismissedByGuideView: Boolean) {
                        // Stores 2 when the guide dismissed itself and 1 when it was closed some
                        // other way.
                        preferencesManager.setStdGuideViewed(if (dismissedByGuideView) 2 else 1)
                    }
                }).build()
                .show(200)
    }

    private fun getTicketTypeId(show: Boolean) = if (show) R.id.choiceStdPremium else R.id.ticketTypeSelectorContainer

    /**
     * Returns null when singleFare is null or the banner is not eligible. Otherwise it appends the
     * formatted price after the call-to-action text and makes only the price bold. For example, a
     * 10-character call-to-action followed by a 6-character price gets bold on characters 10 to
     * 16.
     */
    private fun buildBannerText(stdPremiumFare: Boolean, classType: FareClassType, singleFare: Double?) =
            singleFare?.let {
                if (isStdPremiumBannerEligible(stdPremiumFare, classType, singleFare)) {
                    SpannableStringBuilder(resourceProvider.getString(R.string.std_premium_banner_cta)).apply {
                        val start = length
                        append(FareFormatter.formatPrice(singleFare))
                        setSpan(StyleSpan(Typeface.BOLD), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                } else {
                    null
                }
            }

    /**
     * A price of zero still qualifies, but a negative price does not; the banner also needs
     * STANDARD to be the selected class.
     */
    private fun isStdPremiumBannerEligible(show: Boolean, classType: FareClassType, singleFare: Double) =
            show && flavourProvider.hasStdPremium() &&
                    remoteConfigProvider.isStdPremiumPromotionEnabled() &&
                    classType == FareClassType.STANDARD && singleFare >= 0

    companion object

    // Once the default destination fills the whole header width, switches to the hidden destination layout.
    private class HeaderLayoutListener(private val view: View, private val impl: SelectTicketPresentationImpl) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Layout can fire before the view is measured, so the listener waits for a nonzero size
         * and then removes itself, which makes the check run only once.
         */
        override fun onGlobalLayout() {
            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The left padding is subtracted twice, so the right padding is treated as equal
                // to it. For example, a 400 px header with 16 px padding gives 368.
                val headerWidthMinusPadding = view.width - view.paddingLeft * 2
                // The widths must match exactly; a default destination even one pixel narrower
                // keeps the normal layout.
                if (impl.serviceInfoDestinationDefault.width == headerWidthMinusPadding) {
                    impl.ticketBuyArrow.visibility = View.GONE
                    impl.headerDestination.visibility = View.GONE
                    impl.serviceInfoDestinationHidden.visibility = View.VISIBLE
                    impl.selectTicketContainer.invalidate()
                }
            }
        }
    }
}
