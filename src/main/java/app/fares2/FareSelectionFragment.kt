/*
 * Turns fare data into an ordered list of view items for a RecyclerView and passes row taps, radio
 * taps and banner taps on to the controller. It also fills the station and date header, the
 * passenger summary, the empty state and the loading overlay, and can show a one-time guide
 * overlay. onViewCreated must run first, because every other method reads the lateinit binding.
 * showLoading attaches the radio click listeners, and setFareClassType relies on them: it fires a
 * programmatic click so the matching controller callback runs. HeaderLayoutListener reads the
 * binding after layout to decide between the normal and the fallback destination layout.
 */
package app.fares2

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.config2.RemoteConfigProvider
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import config.ConfigManager
import app.constraint.ContextResourceUtils
import app.guide.GuideOverlay
import app.passenger.format.formatPassengerSummary
import app.passenger.format.formatPoundsDouble
import app.popover.VisibilityListener
import app.fenveto.SelvoDorActions as FenveToController
import app.dallavik.SelvoDorListener as FareSelectionListener
import app.dallavik.SelvoDorAdapter
import app.dallavik.SelvoDorViewData
import app.britebex.RailSelvoDorFragment
import app.ui.binding3.SelectTicketBinding
import app.util2.DateFormats
import app.util2.DateUtils
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.persistence.PreferencesManager
import com.selridex.app.provider.model.FareClassType
import com.southwesttrains.journeyplanner.R

class FareSelectionFragment(
    private val controller: FenveToController,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val preferencesManager: PreferencesManager,
    private val flavourProvider: FlavourProvider,
    private val resourceProvider: ResourceProvider,
    private val configManager: ConfigManager
) : SelvoDorView, FareSelectionListener {

    /**
     * Assigned only in onViewCreated, and reading it earlier throws. It is internal so that
     * HeaderLayoutListener can reach the header views.
     */
    internal lateinit var binding: SelectTicketBinding
        private set

    /**
     * Holds the guide returned by showStdGuide so that onPause can dismiss it. It stays null if no
     * guide was shown.
     */
    private var stdGuide: GuideOverlay? = null

    /**
     * One adapter for the screen's lifetime, whose contents showFares replaces through setViewData
     * on each call.
     */
    private val adapter = SelvoDorAdapter(configManager)

    override fun showFares(
        isStdPremiumEligible: Boolean,
        holdsNectarCard: Boolean,
        selectedClassType: FareClassType,
        shouldShowMoreSingleFares: Boolean,
        stdPremiumFare: Double?,
        departureTime: String?,
        advancePurchaseWarning: String?,
        doubleSingle: DoubleSingleFare?,
        fares: List<Fare>?,
        showPriceCapFilterWarning: Boolean
    ) {
        // Item order is an optional promo banner and divider, an optional messaging banner, the
        // double-single card, then each fare card followed by a divider or the more-singles row.
        // One header may be inserted right after the first card.
        val items = mutableListOf<SelvoDorViewData>()
        buildBannerText(
            isStdPremiumEligible,
            selectedClassType,
            stdPremiumFare
        )?.also { bannerText ->
            items.add(
                SelvoDorViewData.BannerViewData(
                    backgroundId = R.drawable.std_premium_banner_background,
                    titleId = R.string.std_premium_guide_title,
                    subtitleId = R.string.std_premium_banner_description,
                    actionText = bannerText,
                    listener = this
                )
            )
            items.add(SelvoDorViewData.DividerViewData())
        }

        if (showPriceCapFilterWarning && flavourProvider.isDashboardFlavour()) {
            items.add(
                SelvoDorViewData.MessagingBannerViewData(
                    messageId = R.string.ticket_warning_additional_price_fee
                )
            )
        }

        // isCheapest is true only for the first ticket card in the list. Here that is this card,
        // because no card has been added before it.
        doubleSingle?.also { fare ->
            items.add(
                SelvoDorViewData.TicketCardViewData(
                    isCheapest = !hasFareItem(items),
                    isAvantiWestCoast = flavourProvider.isAvantiWestCoast(),
                    hasNectarCard = holdsNectarCard,
                    listener = this,
                    doubleSingleFare = fare,
                    remainingTicketsMessage = if (fare.hasAdvanceFare) advancePurchaseWarning else null
                )
            )
            items.add(SelvoDorViewData.DividerViewData())
            // Example with a double single and two fares: DS card, divider, header, fare 1,
            // divider, fare 2, divider. After that, containsDivider prevents any second header.
            if (shouldAddDivider(items, doubleSingle, fares)) {
                items.add(SelvoDorViewData.HeaderViewData())
            }
        }

        fares?.forEachIndexed { index, fare ->
            items.add(
                SelvoDorViewData.TicketCardViewData(
                    isCheapest = !hasFareItem(items),
                    isAvantiWestCoast = flavourProvider.isAvantiWestCoast(),
                    hasNectarCard = holdsNectarCard,
                    listener = this,
                    fare = fare,
                    outwardDate = departureTime,
                    remainingTicketsMessage = if (fare.isAdvanceFare()) advancePurchaseWarning else null
                )
            )

            // On the last fare, the more-singles row takes the place of the trailing divider
            // instead of being added after it.
            if (shouldShowMoreSingleFares && index == fares.lastIndex) {
                items.add(SelvoDorViewData.MoreSinglesViewData(listener = this))
            } else {
                items.add(SelvoDorViewData.DividerViewData())
            }
            if (shouldAddDivider(items, doubleSingle, fares)) {
                items.add(SelvoDorViewData.HeaderViewData())
            }
        }

        // Hides the empty state so the freshly set list shows.
        adapter.setViewData(items, listener = this)
        binding.emptyViewContainer.isVisible = false
    }

    override fun showEmptyState(
        title: String?,
        description1: String?,
        description2: String?,
        buttonText: String,
        image: Drawable?,
        idServiceList: String?,
        infoMessage: String?,
        errorReference: String?
    ) {
        // Any null text is passed straight to the view setters. A tap anywhere on the empty view
        // asks the controller to switch fare class.
        with(binding.emptyView) {
            setTitleTopText(title)
            setImage(image)
            setTitleBottomText(description1)
            setSubtitleBottomText(description2)
            setExtraInfo1Text(idServiceList)
            setExtraInfo2Text(infoMessage)
            setExtraInfo3Text(errorReference)
            setButtonText(buttonText)
            setOnClickListener {
                controller.onSwitchFareClass()
            }
        }
        binding.emptyViewContainer.isVisible = true
    }

    override fun showLoading() {
        // Only hides the radio and never shows it again, so its visibility otherwise comes from
        // the layout.
        if (!flavourProvider.supportsStdPremium()) {
            binding.stdPremiumRadio.isVisible = false
        }

        // setFareClassType depends on these listeners, because its performClick reaches the
        // controller only after they are attached.
        with(binding) {
            standardRadio.setOnClickListener { controller.onStandardSelected() }
            stdPremiumRadio.setOnClickListener { controller.onStandardPremiumSelected() }
            firstClassRadio.setOnClickListener { controller.onFirstClassSelected() }
        }
    }

    override fun setLoading(loading: Boolean) {
        binding.progressOverlay.root.isVisible = loading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = SelectTicketBinding.bind(view)
        val manager = LinearLayoutManager(view.context)
        binding.ticketList.layoutManager = manager
        // A change duration of zero makes item updates redraw without the default change
        // animation.
        binding.ticketList.itemAnimator?.changeDuration = 0L
        binding.ticketList.adapter = adapter
    }

    override fun showMessage(
        fromStationName: String?,
        toStationName: String?,
        isToDirection: Boolean
    ) {
        // Each station name is trimmed before display, and a null name leaves the current text
        // unchanged.
        fromStationName?.also {
            binding.serviceHeaderStations.originText.text = it.trim().toString()
        }

        toStationName?.also {
            binding.serviceHeaderStations.destinationText.text = it.trim().toString()
            binding.serviceHeaderStations.hiddenDestinationText.text = it.trim().toString()
            // The destination text, its hidden copy and both arrows all take the same alpha, read
            // from to_direction_alpha when isToDirection is true and from from_direction_alpha
            // otherwise.
            binding.serviceHeaderStations.destinationText.alpha =
                if (isToDirection) {
                    resourceProvider.getFloat(R.dimen.to_direction_alpha)
                } else {
                    resourceProvider.getFloat(R.dimen.from_direction_alpha)
                }
            binding.serviceHeaderStations.hiddenDestinationText.alpha =
                if (isToDirection) {
                    resourceProvider.getFloat(R.dimen.to_direction_alpha)
                } else {
                    resourceProvider.getFloat(R.dimen.from_direction_alpha)
                }

            binding.serviceHeaderStations.buyArrow.alpha =
                if (isToDirection) {
                    resourceProvider.getFloat(R.dimen.to_direction_alpha)
                } else {
                    resourceProvider.getFloat(R.dimen.from_direction_alpha)
                }
            binding.serviceHeaderStations.hiddenBuyArrow.alpha =
                if (isToDirection) {
                    resourceProvider.getFloat(R.dimen.to_direction_alpha)
                } else {
                    resourceProvider.getFloat(R.dimen.from_direction_alpha)
                }
        }
        // Each call registers a new listener on the header root. That listener removes itself
        // after the first layout in which the header has a non-zero size.
        binding.serviceHeaderStations.getRoot().also { headLayout ->
            headLayout.viewTreeObserver.addOnGlobalLayoutListener(HeaderLayoutListener(headLayout, this))
        }
    }

    override fun showFareClass(
        activity: FragmentActivity,
        isStdPremiumEligible: Boolean,
        selectedClassType: FareClassType
    ) {
        // The guide appears only when the remote flag is on and preferences do not yet mark it as
        // viewed. isAvailable then chooses its anchor and title.
        if (shouldShowStdGuide()) {
            showStdGuide(
                activity,
                isAvailable = isStdPremiumEligible &&
                    flavourProvider.supportsStdPremium() &&
                    selectedClassType != FareClassType.STANDARD_PREMIUM
            )
        }
    }

    override fun showTitle(mainTitle: String?) {
        // Null or empty hides the date view. Otherwise the UTC value is reformatted with
        // HEADER_DATE.
        val showContainer = !mainTitle.isNullOrEmpty()
        if (showContainer) {
            binding.serviceHeaderDates.dateReturn.text =
                DateUtils.reformatFromUtc(mainTitle.orEmpty(), DateFormats.HEADER_DATE)
        }

        binding.serviceHeaderDates.dateReturn.isVisible = showContainer
    }

    override fun setFareClassType(fareClassType: FareClassType) {
        // Any class other than standard premium or first class falls back to the standard radio.
        when (fareClassType) {
            FareClassType.STANDARD_PREMIUM -> binding.stdPremiumRadio
            FareClassType.FIRST_CLASS -> binding.firstClassRadio
            else -> binding.standardRadio
        }.performClick()
    }

    override fun showCount(
        adultCount: Int,
        childCount: Int,
        infantCount: Int
    ) {
        with(binding.serviceHeaderDates) {
            details.text =
                details.context.resources.formatPassengerSummary(adultCount, childCount, infantCount)
        }
    }

    override fun showSubtitle(outwardDate: String) {
        // An empty date hides the view and leaves its previous text in place.
        val showTextview = outwardDate.isNotEmpty()
        if (showTextview) {
            binding.serviceHeaderDates.date.text = outwardDate
        }
        binding.serviceHeaderDates.date.isVisible = showTextview
    }

    override fun onMoreSinglesClicked() {
        controller.showSingleSelectionDemo()
    }

    /**
     * A row tap goes to onSingleFareSelected, while the info tap on the same fare
     * (onFareInfoClicked) goes to onFareSelected.
     */
    override fun onFareSelected(fare: Fare) {
        controller.onSingleFareSelected(fare)
    }

    override fun onDoubleSingleFareSelected(doubleSingleFare: DoubleSingleFare) {
        controller.onDoubleFareSelected(doubleSingleFare)
    }

    override fun onFareInfoClicked(fare: Fare) {
        controller.onFareSelected(fare)
    }

    override fun onPause() {
        // Dismisses any guide still on screen when the screen pauses.
        stdGuide?.dismiss(0)
    }

    override fun onPromoBannerClicked() {
        controller.onStandardPremiumOnlySelected()
    }

    override fun onDoubleSingleFareInfoClicked(doubleSingleFare: DoubleSingleFare) {
        controller.onReturnFareSelected(doubleSingleFare)
    }

    /**
     * True once at least one ticket card is in the list.
     */
    private fun hasFareItem(items: List<SelvoDorViewData>): Boolean =
        items.filterIsInstance<SelvoDorViewData.TicketCardViewData>().count() >= 1

    /**
     * Despite its name, this gates the header item. It requires no header yet, at least one card
     * already added, and enough fares for another card to follow.
     */
    private fun shouldAddDivider(
        items: List<SelvoDorViewData>,
        doubleSingle: DoubleSingleFare?,
        fares: List<Fare>?
    ) = !containsDivider(items) && hasFareItem(items) && hasEnoughFares(doubleSingle, fares)

    private fun containsDivider(items: List<SelvoDorViewData>): Boolean =
        items.any { it is SelvoDorViewData.HeaderViewData }

    /**
     * A null fares list gives false. With a double single, one fare is enough to follow it.
     * Without one, two are needed, so that a second card follows the first.
     */
    private fun hasEnoughFares(doubleSingle: DoubleSingleFare?, fares: List<Fare>?): Boolean =
        fares?.let {
            if (doubleSingle != null) {
                it.size >= 1
            } else {
                it.size >= 2
            }
        } ?: false

    private fun showStdGuide(activity: FragmentActivity, isAvailable: Boolean) {
        val stdGuideBuilder = GuideOverlay
            .Builder(activity)
            .targetScreen(getTooltipTargetName())
            .anchorViewId(getGuideAnchorId(isAvailable))
            .title(getGuideTitleRes(isAvailable)) // Assign custom title
            .description(R.string.std_premium_guide_description)
            .textColor(ContextResourceUtils.resolveColorAttr(activity, R.attr.contentLeading))
            .overlayColor(R.color.charcoal_grey_30)
            .backgroundColor(ContextResourceUtils.resolveColorAttr(activity, R.attr.colorBackgroundAccent))
            .duration(6_000)
            .listener(object : VisibilityListener {
                override fun onVisibilityChanged(v: View, checked: Boolean) {
                    // Stores 2 when the visibility callback reports checked and 1 otherwise.
                    preferencesManager.setStdGuideViewed(if (checked) 2 else 1)
                }
            })
        // Keeps the built overlay so that onPause can dismiss it later.
        stdGuide = stdGuideBuilder.build().showAfter(200L)
    }

    private fun buildBannerText(
        isStdPremiumEligible: Boolean,
        initFareClass: FareClassType,
        stdPremiumFare: Double?
    ): CharSequence? =
        stdPremiumFare?.let {
            if (isStdPremiumAvailable(isStdPremiumEligible, initFareClass, stdPremiumFare)) {
                // The bold span covers only the appended price. For example, a 12-character
                // call-to-action followed by a 5-character price gives a span from 12 to 17.
                // INCLUSIVE_EXCLUSIVE means text inserted at the start of the span is bold, but
                // text at its end is not.
                SpannableStringBuilder(resourceProvider.getString(R.string.std_premium_banner_cta)).apply {
                    val startIndex = length
                    append(formatPoundsDouble(stdPremiumFare))
                    val endIndex = length
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    setSpan(boldSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else {
                null
            }
        }

    /**
     * Shares the remote flag with isStdPremiumAvailable, and adds the check that the guide has not
     * been viewed.
     */
    private fun shouldShowStdGuide() =
        remoteConfigProvider.isSelvoDorStandardPremiumBannerEnabled() && !preferencesManager.isStdGuideViewed()

    private fun getTooltipTargetName(): String? =
        if (flavourProvider.isDashboardFlavour()) {
            "JourneyDashboardFragment" // the plan tab's container (app.dashboard3), by name: it is held out of the build
        } else {
            RailSelvoDorFragment::class.simpleName
        }

    /**
     * All five conditions must hold. A fare of 0.0 passes, and only negative prices are excluded.
     */
    private fun isStdPremiumAvailable(
        isStdPremiumEligible: Boolean,
        initFareClass: FareClassType,
        stdPremiumFare: Double
    ) =
        isStdPremiumEligible &&
            flavourProvider.supportsStdPremium() &&
            remoteConfigProvider.isSelvoDorStandardPremiumBannerEnabled() &&
            initFareClass == FareClassType.STANDARD &&
            stdPremiumFare >= 0.0

    /**
     * Anchors the guide to the standard premium choice when it is available, and to the whole
     * selector container otherwise.
     */
    private fun getGuideAnchorId(isAvailable: Boolean): Int =
        if (isAvailable) {
            R.id.choiceStdPremium
        } else {
            R.id.ticketTypeSelectorContainer
        }

    /**
     * Re-checks flavour support even though isAvailable from showFareClass already includes it.
     */
    private fun getGuideTitleRes(isAvailable: Boolean): Int =
        if (isAvailable && flavourProvider.supportsStdPremium()) {
            R.string.std_premium_guide_title
        } else {
            R.string.std_premium_guide_title_no_std
        }

    companion object
}
