/*
 * Fills one service card in a RecyclerView from ServiceCardViewData, covering times, duration and
 * changes, the disruption chip, operator logo or text, availability, price, flags and an alert
 * message. It also builds one spoken content description for the whole card. bind is the only
 * entry point and calls the private helpers in a fixed order. Most helpers both update views and
 * return a piece of accessibility text, which bind joins with ". " separators. Whether the service
 * can be bought decides between an enabled card with price, tag and alert, and a dimmed card with
 * an availability subtitle. Colours, listeners and visibilities are set on both sides of each
 * choice, so a recycled card does not keep the look of the service it showed before.
 */
package ui.selvodor.servicecard

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.EventSink
import config.ConfigManager
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import extensions.resolveThemeAttr as resolveAttrColor
import app.helpers.MessageTextResolver
import app.helpers.TimeFormatter
import app.helpers.TocScope
import app.helpers.OperatorUtils
import app.helpers.OperatorUtils.getTocScope as resolveTocScope
import app.log.Logger2
import app.ui.adapters.BaseViewHolder
import app.ui.binding3.ServiceCardBinding
import app.util2.DateUtils
import com.selridex.app.model.selvodor.Flag
import com.selridex.app.model.selvodor.Message
import com.selridex.app.model.selvodor.TicketAvailability
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import com.southwesttrains.journeyplanner.R
import java.util.Locale
import kotlin.math.absoluteValue
import ticketservice.viewdata.ServiceCardViewData

/**
 * binding holds the card's child views, and clickListener receives the logImpression, logClick and
 * logSelection calls with the bound data. flavourProvider.isSimplified() changes the operator and
 * flag rules, and configManager.isDiscountIndicatorEnabled controls whether discount subtitles are
 * shown.
 */
class ServiceCardViewHolder(
        private val binding: ServiceCardBinding,
        private val clickListener: EventSink,
        private val flavourProvider: FlavourProvider,
        private val resourceProvider: ResourceProvider,
        private val configManager: ConfigManager
) : BaseViewHolder<ServiceCardViewData>(binding.root) {

    /**
     * The duration runs from the first leg's departure to the last leg's arrival, so waits between
     * legs are counted. The number of changes is the leg count minus one. For example, three legs
     * give 2 changes and the "route_changes" plural with quantity 2, while a single leg gives the
     * direct text. bind only calls this with formatLongDuration set to true.
     */
    private fun buildRouteSummary(
            service: TicketService,
            formatLongDuration: Boolean
    ): String? {
        // Returns null when there are no legs, or when the first departure or last arrival time is
        // empty. bind uses an empty string in that case.
        var routeSummary: String? = null

        service.legs?.let { legs ->
            if (legs.isNotEmpty() &&
                    legs.first().departureTime.isNotEmpty() &&
                    legs.last().arrivalTime.isNotEmpty()) {

                // Both branches measure the same span in seconds and differ only in which
                // TimeFormatter method turns it into text.
                val formattedDuration = if (formatLongDuration) {
                    TimeFormatter.formatLongDuration(
                            DateUtils.secondsBetween(
                                    legs.first().departureTime,
                                    legs.last().arrivalTime
                            )
                    )
                } else {
                    TimeFormatter.formatDurationText(
                            DateUtils.secondsBetween(
                                    legs.first().departureTime,
                                    legs.last().arrivalTime
                            )
                    )
                }

                // legs is known to be non-empty at this point, so changes is never negative.
                val changes = legs.size - 1

                val changesText = if (changes == 0) {
                    resourceProvider.getString(R.string.ticket_details_route_direct)
                } else {
                    // The count is passed twice: once to pick the plural form and once as the
                    // format argument.
                    resourceProvider.getQuantityString(
                            R.plurals.route_changes,
                            changes,
                            changes
                    )
                }
                routeSummary = "$formattedDuration, $changesText"
            }
        }
        return routeSummary
    }

    /**
     * True when any operator is the current operator, or whenever the flavour is not simplified.
     * In the simplified flavour, a service with no operators or only other operators gets no flag
     * tag. updateServiceTag uses this to decide whether to show the tag at all.
     */
    private fun shouldShowOperators(service: TicketService) = service.operators.any {
        OperatorUtils.isCurrentOperator(it)

    } || !flavourProvider.isSimplified()


    /**
     * A service counts as departed if its message text exactly equals the localized "already
     * departed" string from this context, or if isDeparted() says so.
     */
    private fun isServiceDeparted(
            service: TicketService
    ) = service.message?.messageText ==
            itemView.context.getString(R.string.service_already_departed) || service.isDeparted()

    /**
     * All five conditions must hold, so a card flagged showLater or showEarlier can never be
     * bought. bind also requires ticket availability to differ from None.
     */
    private fun canPurchase(data: ServiceCardViewData) =
            !data.showLater &&
                    data.service.canPurchaseOnline &&
                    !isServiceDeparted(data.service) &&
                    !data.showEarlier &&
                    data.service.cheapestFares != null

    /**
     * Enabling only restores the ripple foreground and does not attach listeners. Disabling runs
     * after bind has attached the root frame listener, so it removes that listener from cards that
     * cannot be bought.
     */
    private fun setCardEnabled(enabled: Boolean) {

        binding.serviceChangesView.setChipEnabled(enabled)

        if (enabled) {
            // If the drawable cannot be loaded, the foreground is left unchanged.
            ContextCompat
                    .getDrawable(
                            itemView.context,
                            R.drawable.selectable_card_foreground_ripple
                    )
                    ?.let(binding.rippleContainer::setForeground)

        } else {
            binding.rippleContainer.foreground = null
            binding.rootFrame.setOnClickListener(null)
            binding.serviceChangesView.setOnClickListener(null)
        }
    }

    /**
     * Only the timing and logo views are faded; bind passes 1f for cards that can be bought and
     * 0.5f for the rest.
     */
    private fun setCardAlpha(alpha: Float) {

        binding.serviceTimingView.alpha = alpha
        binding.serviceLogoView.alpha = alpha
    }

    /**
     * The changes text is displayed on the chip, while the chip's accessibility text receives only
     * ", " plus the disruption description, or an empty string when there is none. bind later also
     * calls setChipContentDescription with the route summary.
     */
    private fun setChangesAndDescription(changes: String, description: String) {
        val descStringBuilder = StringBuilder()

        if (description.isNotEmpty()) {
            descStringBuilder.append(", ")
            descStringBuilder.append(description)
        }

        binding.serviceChangesView.setChangesText(changes)
        binding.serviceChangesView.contentDescription = descStringBuilder.toString()
        binding.serviceChangesView.binding.chip.contentDescription = descStringBuilder.toString()
        binding.serviceChangesView.setCloseIconContentDescription(descStringBuilder.toString())
    }


    /**
     * Picks the chip icon and colour. showEarlier or a disruption flag gives the disruption icon,
     * a bus gives the bus replacement icon, and both use the delayed colour. Anything else hides
     * the icon and uses the leading colour. The same colour tints both the icon and the changes
     * text, and the disruption description is returned whenever any icon is shown, including the
     * bus case.
     */
    private fun updateDisruptionChip(data: ServiceCardViewData): String {
        val ctx = itemView.context
        // Delayed is the default and is replaced only in the branch with no icon.
        var color = ctx.resolveAttrColor(R.attr.contentDelayed)

        val resId = when {
            data.showEarlier || data.service.shouldDisplayDisruptionIcon() -> {
                R.drawable.ic_disruption
            }
            data.service.isBus -> R.drawable.ic_bus_replacement
            else -> {
                color = ctx.resolveAttrColor(R.attr.contentLeading)
                null
            }
        }
        binding.serviceChangesView.setChipIconVisibility(resId != null)
        if (resId != null) binding.serviceChangesView.setChipIconDrawableRes(resId)
        binding.serviceChangesView.setChipIconTint(color)
        binding.serviceChangesView.setChangesTextColor(color)

        return if (resId != null) ctx.getString(R.string.content_description_with_disruption) else ""
    }

    /**
     * Both times are converted from UTC into the time-of-day format, set on the timing view, and
     * returned as the "departing" and "arriving" phrases joined by a comma without a space. The
     * arrival station and platform views are hidden here.
     */
    private fun buildTimingDescription(data: ServiceCardViewData): String {
        val ctx = itemView.context
        val arrivalLocation = data.service.arrivalLocation
        val timeFormat = DateUtils.timeOfDayFormat

        val spArrivalTime = SpannableString(
                DateUtils.reformatFromUtc(
                        data.service.arrivalTime,
                        timeFormat
                )
        )
        val spDepartureTime = SpannableString(
                DateUtils.reformatFromUtc(
                        data.service.departureTime,
                        timeFormat
                )
        )
        binding.serviceTimingView.setArrivalTime(spArrivalTime)
        binding.serviceTimingView.setDepartureTime(spDepartureTime)

        val strMain = StringBuilder()
                .append(ctx.getString(R.string.content_description_departing, spDepartureTime))
                .append(",")
                .append(ctx.getString(R.string.content_description_arriving, spArrivalTime))
        binding.serviceTimingView.setArrivalStationVisibility(false)
        binding.serviceTimingView.setPlatformVisibility(false)
        if (arrivalLocation != null) {
            binding.serviceTimingView.setArrivalStation(
                    ctx.getString(
                            R.string.select_service_card_train_to_station,
                            arrivalLocation
                    ))
        }
        return strMain.toString()
    }

    /**
     * The message is shown only when it is non-empty and does not contain "Tap to book"; otherwise
     * the view is hidden and an empty string is returned. For example, a message reading "Tap to
     * book now" stays hidden. Shown text goes through MessageTextResolver.orDefault and falls back
     * to the raw text when that returns null.
     */
    private fun updateAlertMessage(
            message: Message?
    ): String {
        val messageText = message?.messageText

        val visible =
                messageText?.isNotEmpty() == true &&
                        !messageText.contains("Tap to book")

        binding.serviceAlertMessage.isVisible = visible

        if (!visible) return ""

        message?.let { alert ->
            alert.messageText?.let {

                val resolvedMessage = MessageTextResolver.orDefault(it, resourceProvider)
                binding.serviceAlertMessage.setMessageText(
                        resolvedMessage ?: it)

                // A link counts only if linkUrl is non-empty and passes URLUtil.isValidUrl. It
                // then gets a ripple background, a browser icon and becomes clickable; otherwise
                // the view gets the clock icon and is not clickable.
                if (!TextUtils.isEmpty(alert.linkUrl) && URLUtil.isValidUrl(alert.linkUrl)) {
                    binding.serviceAlertMessage.background =
                            ContextCompat.getDrawable(
                                    binding.serviceAlertMessage.context,
                                    R.drawable.selectable_item_ripple_transparent
                            )

                    binding.serviceAlertMessage.setIcon(R.drawable.ic_exit_to_browser)
                    binding.serviceAlertMessage.isClickable = true
                } else {
                    binding.serviceAlertMessage.background = null
                    binding.serviceAlertMessage.setIcon(R.drawable.ic_clock_solid)
                    binding.serviceAlertMessage.isClickable = false
                }
            }
        }

        // Resolves the same text again, so the spoken alert matches what is displayed. bind later
        // drops a result that is only ".".
        return messageText?.let {
            MessageTextResolver.orDefault(it, resourceProvider) ?: it
        } ?: ""
    }

    /**
     * The title, its visibility and the chevron all follow one flag. The disabled path calls this
     * with no price, which clears the title.
     */
    private fun setTitleState(priceVisibility: Boolean, price: String = "") {
        binding.servicePriceView.apply {
            setTitle(price)
            setTitleVisibility(priceVisibility)
            setChevronVisibility(priceVisibility)
        }
    }

    /**
     * A null subtitle leaves the old text in place but hides it. A subtitle is shown only when it
     * is non-null and the discount indicator is enabled. updateAvailabilityText always passes a
     * non-null string, so its visibility depends on the config flag alone.
     */
    private fun setSubTitleState(subTitle: String?, strikeThrough: Boolean = false) {

        binding.servicePriceView.apply {
            subTitle?.let {
                setSubTitle(subTitle)
            }
            val setPriceSubtextVisibility =
                    subTitle != null && configManager.isDiscountIndicatorEnabled

            setSubTitleVisibility(setPriceSubtextVisibility)
            setSubTitleStrikeThrough(strikeThrough)
        }
    }

    /**
     * The text is chosen in this order: promo, then refund, then fallback. The subtitle is visible
     * when there is a promo and the discount indicator is enabled, or whenever the price is a
     * refund. For example, a price of -4.5 with no promo shows the refund suffix whatever the
     * config says. A fallback case with no promo and no refund sets the text but keeps it hidden.
     */
    private fun setPriceSubtitle(
            data: ServiceCardViewData,
            price: Double,
            strikeThrough: Boolean = false
    ) {
        val isRefund = (price < 0)
        binding.servicePriceView.let { servicePriceView ->

            val subtitle = servicePriceView.resources
                    .getString(
                            when {
                                data.service.hasPromoService -> R.string.select_service_card_promo_applied
                                isRefund -> R.string.select_service_card_refund_suffix
                                else -> R.string.fare_price_subtext_fallback
                            }
                    )

            servicePriceView.setSubTitle(subtitle)

            val subtitleVisibility = (data.service.hasPromoService &&
                    configManager.isDiscountIndicatorEnabled) ||
                    isRefund

            servicePriceView.setSubTitleVisibility(subtitleVisibility)
            servicePriceView.setSubTitleStrikeThrough(strikeThrough)
        }

    }


    /**
     * Picks the logo (faded when the service is unavailable) and which of logo and text to show,
     * according to how the operators relate to the current operator. The collected name text is
     * wrapped in the "travelling on" string for accessibility.
     */
    private fun buildOperatorDescription(data: ServiceCardViewData): String {
        val descStringBuilder = StringBuilder()
        val ctx = itemView.context

        binding.serviceLogoView.apply {

            if (data.service.unavailable) {
                setLogo(R.drawable.ic_toc_ticket_faded)
            } else {
                setLogo(R.drawable.ic_toc_ticket_logo)
            }

            val operatorNames = data.service.operators

            when (resolveTocScope(operatorNames, ctx)) {
                TocScope.EXCLUSIVELY_CURRENT_TOC -> {
                    setLogoVisibility(true)
                    setTextVisibility(false)

                    descStringBuilder.append(ctx.getString(R.string.toc_long_name))
                }

                TocScope.CURRENT_TOC_PLUS_OTHERS -> {
                    setLogoVisibility(true)
                    setTextVisibility(true)

                    // Other operators are counted once each. For example, operators [current, A,
                    // A, B] leave [A, A, B], which has 2 distinct names, so the plural and the
                    // "+N" text both use 2.
                    val otherTocs = operatorNames.filterNot { OperatorUtils.isCurrentOperator(it) }
                    val otherTocsCount = otherTocs.distinct().size

                    descStringBuilder.append(
                            ctx.getString(
                                    R.string.content_description_toc_plus_other,
                                    ctx.getString(R.string.toc_long_name),
                                    this.resources.getQuantityString(
                                            R.plurals.content_description_tocs_plurals,
                                            otherTocsCount, otherTocsCount
                                    )
                            )
                    )

                    val otherOperators = ctx.getString(
                            R.string.service_operator_multiple_after_currentToc,
                            otherTocsCount
                    )

                    setText(otherOperators)
                }

                // An unavailable service shows the faded logo and hides the text; otherwise only
                // the operator text is shown. Two or more distinct names use the generic
                // "multiple" string; otherwise the first name is shown.
                TocScope.NOT_CURRENT_TOC -> {
                    when {
                        data.service.unavailable -> {
                            setLogoVisibility(true)
                            setTextVisibility(false)
                        }
                        else -> {
                            setLogoVisibility(false)
                            setTextVisibility(true)
                        }
                    }

                    when {
                        operatorNames.distinct().size > 1 -> {
                            descStringBuilder.append(ctx.getString(R.string.service_operator_multiple))
                            setText(ctx.getString(R.string.service_operator_multiple))
                        }
                        else -> {
                            descStringBuilder.append(operatorNames.first())
                            setText(operatorNames.first())
                        }
                    }
                }

                else -> {
                    setLogoVisibility(false)
                    setTextVisibility(false)

                    Logger2.verbose(
                            "Service had no train operating companies to verify against," +
                                    " hidden operator views. (${data.service})"
                    )
                }
            }
        }
        return ctx.getString(
                R.string.content_description_travelling_on,
                descStringBuilder.toString()
        )
    }


    /**
     * A null value hides the view, while an empty string still shows it. bind passes the raw
     * nullable value here and uses "" in the spoken text.
     */
    private fun setAvailabilityInfo(info: String?) {
        if (info != null) {
            binding.availabilityInfo.setMessageText(info)
            binding.availabilityInfo.isVisible = true
        } else {
            binding.availabilityInfo.isVisible = false
        }
    }


    /**
     * Builds the flag line and returns it for accessibility. Flags containing "Cheapest" become
     * "Cheapest", and "Fastest" becomes "Fastest" when the flavour is not simplified. Flags
     * containing "Arrives" or "Sleeper" are dropped, and any other flag is kept word for word. The
     * main flag is Cheapest if present, then Fastest, then the first kept flag.
     */
    private fun updateServiceTag(flags: List<Flag>?, service: TicketService): String {
        val show = shouldShowOperators(service)

        if (!show) {
            binding.serviceTagView.visibility = View.GONE
            return ""
        }

        val displayedFlags = mutableListOf<String>()

        flags?.forEach {
            val msg = it.messageText
            when {
                msg.contains("Cheapest") -> displayedFlags.add("Cheapest")
                msg.contains("Fastest") && !flavourProvider.isSimplified() ->
                    displayedFlags.add("Fastest")
                msg.contains("Arrives") || msg.contains("Sleeper") -> {
                    // Intentionally ignored
                }
                else -> displayedFlags.add(msg)
            }
        }

        val cheapest = displayedFlags.firstOrNull { it.contains("Cheapest") }
        val fastest = displayedFlags.firstOrNull { it.contains("Fastest") }

        val main = when {
            cheapest != null -> cheapest
            fastest != null -> fastest
            else -> displayedFlags.firstOrNull()
        }

        // Removes duplicates by comparing trimmed, lower-cased text with the UK locale, and keeps
        // the first spelling seen.
        val seen = mutableSetOf<String>()
        val output = mutableListOf<String>()

        displayedFlags.forEach { item ->
            val key = item.trim().lowercase(Locale.UK)
            if (seen.add(key)) {
                output.add(item)
            }
        }

        val finalDisplayedFlags = output.toList()

        // The main flag is already the first flag when neither Cheapest nor Fastest is present, so
        // text ends up as the main flag or "".
        var text: String = if (main != null) {
            main
        } else displayedFlags.firstOrNull() ?: ""

        // In the simplified flavour the tag shows only the main flag. Otherwise other flags are
        // appended, skipping the main flag by exact string match. The count starts at 1 for the
        // main flag and stops at 3, so at most three flags are shown.
        if (!flavourProvider.isSimplified()) {

            // The main flag already counts towards the limit
            var additionalCount = if (main != null) 1 else 0
            val maxAdditional = 3

            for ((index, value) in finalDisplayedFlags.withIndex()) {
                // Index 2 and the last index join with " & ", and other indexes join with ", ".
                // For example, ["Fastest","Cheapest","Quiet"] has main "Cheapest". Index 0 adds ",
                // Fastest", index 1 is the main flag and is skipped, and index 2 adds " & Quiet",
                // giving "Cheapest, Fastest & Quiet".
                text = when (index) {

                    finalDisplayedFlags.size - 1,
                    2 -> {

                        when {
                            main != value && additionalCount < maxAdditional -> {

                                additionalCount++

                                "$text & $value"
                            }
                            else -> text
                        }
                    }
                    else -> {
                        when {
                            main != value && additionalCount < maxAdditional -> {
                                additionalCount++

                                "$text, $value"
                            }
                            else -> text
                        }
                    }
                }
            }
        }
        // Visibility follows the final text, so a service with no usable flags hides the tag.
        binding.serviceTagView.visibility = if (text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.serviceTagView.setText(text)

        return text
    }

    /**
     * The checks run in order and the first match wins. Sold out (availability None) beats
     * departing soon, which beats already departed, which beats the no-tickets text. For example,
     * a departed service flagged showLater reads "departing soon". bind uses the returned text as
     * the spoken price.
     */
    private fun updateAvailabilityText(data: ServiceCardViewData): String {
        val ctx = itemView.context
        val resId: Int? = when {
            data.service.ticketAvailability == TicketAvailability.None() ->
                R.string.select_service_card_tickets_sold_out
            data.showLater -> R.string.select_service_card_departing_soon
            isServiceDeparted(data.service) -> R.string.select_service_card_already_departed
            data.service.canPurchaseOnline && !data.showEarlier ->
                if (data.service.cheapestFares == null)
                    R.string.select_service_card_no_tickets_available
                else
                    null
            else -> R.string.select_service_card_tickets_sold_out
        }

        setSubTitleState(resId?.let { ctx.getString(it) } ?: "")
        return resId?.let { ctx.getString(it) } ?: ""
    }

    /**
     * The top margin grows when the card is expanded and the bottom margin grows when it is
     * selected; the side margins are always 0. The cast requires the root frame to carry
     * RecyclerView.LayoutParams and throws otherwise. Setting layoutParams again makes the new
     * margins take effect.
     */
    private fun updateMargins(data: ServiceCardViewData) {

        val params = binding.rootFrame.layoutParams as RecyclerView.LayoutParams
        val resources = binding.rootFrame.context

        params.setMargins(0,
                if (data.expanded) resources.resources.getDimension(R.dimen.ticket_purchase_card_first_in_section_top_margin).toInt()
                else resources.resources.getDimension(R.dimen.ticket_purchase_card_vertical_margin_update).toInt(),

                0,
                if (data.selected) resources.resources.getDimension(R.dimen.ticket_purchase_card_last_in_section_bottom_margin).toInt()
                else resources.resources.getDimension(R.dimen.ticket_purchase_card_vertical_margin_update).toInt()
        )

        binding.rootFrame.layoutParams = params
    }

    /**
     * Gives a short duration from the service's own departure and arrival times, then the change
     * count from service.changes. For example, 2 gives "2 " plus the plural word, 1 gives "1 "
     * plus the singular word, and 0 gives the direct text. bind displays this as the chip's
     * changes text.
     */
    private fun buildJourneyDescription(data: ServiceCardViewData): String {
        val ctx = itemView.context
        val strSb = StringBuilder()
        val durationFormatted =
                TimeFormatter.formatDurationText(
                        DateUtils.secondsBetween(
                                data.service.departureTime,
                                data.service.arrivalTime
                        )
                )
        strSb.append(durationFormatted).append(", ")

        val changeCount = data.service.changes

        if (changeCount != 0) {
            strSb.append(changeCount).append(" ")
            strSb.append(
                    ctx.getString(
                            when {
                                // Only counts above 1 select the plural string; every other
                                // non-zero count falls back to the singular string through ?:.
                                changeCount > 1 -> R.string.select_service_card_changes_update
                                else -> null
                            } ?: R.string.select_service_card_change
                    )
            )
        } else {
            strSb.append(ctx.getString(R.string.select_service_card_direct_update))
        }

        return strSb.toString()
    }

    /**
     * Updates every view first, then decides on the purchasable or dimmed state, and finally puts
     * together the card's content description. The helpers that return accessibility text must run
     * before the final assembly.
     */
    override fun bind(data: ServiceCardViewData) {
        val strSb = StringBuilder()

        var tag = ""
        var price = ""
        var alert = ""

        updateMargins(data)

        val timingDescription = buildTimingDescription(data)
        val journeyDescription = buildJourneyDescription(data)
        val changesAndDescription = updateDisruptionChip(data)
        setChangesAndDescription(journeyDescription, changesAndDescription)
        val operatorDescription = buildOperatorDescription(data)
        // Compares against a new None() instance with ==, so the result relies on that type's
        // equals.
        val ticketsAvailable = data.service.ticketAvailability != TicketAvailability.None()
        val ticketAvailabilityInfo = data.service.ticketAvailabilityInfo ?: ""
        setAvailabilityInfo(data.service.ticketAvailabilityInfo)

        // Unavailable services get grey text and chevron, a sold-out label holding
        // unavailableMessage, a hidden tag divider and label, and no root or alert listeners. The
        // changes chip gets an empty listener.
        if (data.service.unavailable) {

            binding.servicePriceView.binding.chevronIcon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.gray), PorterDuff.Mode.SRC_IN)
            binding.serviceChangesView.binding.chip.setCloseIconResource(R.drawable.ic_chip_arrow_down)
            binding.serviceChangesView.binding.chip.setCloseIconTintResource(R.color.gray)

            binding.serviceTagView.binding.dividerView.visibility = View.GONE
            binding.serviceTagView.binding.labelText.visibility = View.GONE
            binding.serviceSoldOut.isVisible = true

            binding.serviceSoldOut.binding.labelText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.test_gray))

            binding.serviceChangesView.binding.chip.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray))
            binding.serviceTimingView.binding.detailText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray))
            binding.serviceTimingView.binding.subtitleText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray))
            binding.serviceLogoView.binding.tocText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray))
            binding.servicePriceView.binding.subtitle.setTextColor(ContextCompat.getColor(binding.root.context, R.color.gray))

            binding.serviceSoldOut.setText(data.service.unavailableMessage.toString())
            binding.rootFrame.setOnClickListener(null)
            binding.serviceChangesView.setChangesOnClickListener { }
            binding.serviceAlertMessage.setOnClickListener(null)

        } else {
            // Undoes every change the unavailable branch makes, since this holder may have shown
            // an unavailable service before.
            binding.servicePriceView.binding.chevronIcon.clearColorFilter()
            binding.serviceChangesView.binding.chip.setCloseIconResource(R.drawable.ic_chip_arrow_down)
            binding.serviceChangesView.binding.chip.setCloseIconTintResource(R.color.black)
            binding.serviceSoldOut.binding.labelText.setTextColor(binding.root.context.resources.getColor(R.color.black))

            binding.serviceTagView.binding.dividerView.visibility = View.VISIBLE
            binding.serviceTagView.binding.labelText.visibility = View.VISIBLE
            binding.serviceSoldOut.isVisible = false

            binding.serviceChangesView.binding.chip.setTextColor(binding.root.context.resources.getColor(R.color.black))
            binding.serviceTimingView.binding.detailText.setTextColor(binding.root.context.resources.getColor(R.color.black))
            binding.serviceTimingView.binding.subtitleText.setTextColor(binding.root.context.resources.getColor(R.color.black))
            binding.serviceLogoView.binding.tocText.setTextColor(binding.root.context.resources.getColor(R.color.black))
            binding.servicePriceView.binding.subtitle.setTextColor(binding.root.context.resources.getColor(R.color.black))
            binding.rootFrame.setOnClickListener {
                clickListener.logImpression(
                        data
                )
            }

            binding.serviceChangesView.setChangesOnClickListener {
                clickListener.logClick(
                        data
                )
            }

            binding.serviceAlertMessage.setOnClickListener {
                clickListener.logSelection(data)
            }
        }

        // The purchasable state needs both canPurchase and ticket availability other than None.
        if (canPurchase(data) && ticketsAvailable) {
            setCardEnabled(true)

            val fares = data.service.cheapestFares
            // Adds up displayPrice over the cheapest fares, with 0.0 when the list is null. For
            // example, 12.5 plus -20.0 gives -7.5. The amount is formatted from 7.5, the spoken
            // price gets " refund" appended, the title shows the plain amount, and
            // setPriceSubtitle shows the refund suffix.
            val priceSum = fares?.sumOf { it.displayPrice } ?: 0.0
            val priceFormatted = formatPrice(priceSum.absoluteValue)

            // If the price is below zero, we mean to give a refund
            val priceText = when {
                priceSum >= 0 -> priceFormatted
                else -> "$priceFormatted refund"
            }

            price = priceText
            setTitleState(true, priceFormatted)
            setPriceSubtitle(data, priceSum)

            updateServiceTag(data.service.ticketFlags, data.service)
            tag = updateServiceTag(data.service.ticketFlags, data.service)
            alert = updateAlertMessage(data.service.message)
            // A lone "." is dropped so the description does not end up with a stray dot.
            if (alert == ".") alert = ""
            setCardAlpha(1f)
        } else {
            // The disabled path hides the alert and tag views directly instead of going through
            // their helpers.
            setCardEnabled(false)

            setTitleState(false)

            price = updateAvailabilityText(data)
            binding.serviceAlertMessage.isVisible = false
            binding.serviceTagView.isVisible = false
            setCardAlpha(0.5f)
        }

        // The route summary uses the long duration format. An empty result still leaves its ". "
        // separator in the description.
        val routeDescription = buildRouteSummary(data.service, true) ?: ""
        // The spoken order is tag, times, route, operators, price with alert, then availability
        // info, with empty parts still leaving their separators.
        strSb
                .append(tag)
                .append(". ")
                .append(timingDescription)
                .append(". ")
                .append(routeDescription.toString())
                .append(". ")
                .append(operatorDescription)
                .append(". ")
                .append(price)
                .append(" ")
                .append(alert)
                .append(". ")
                .append(ticketAvailabilityInfo)

        binding.rootFrame.contentDescription = strSb.toString()
        binding.serviceChangesView.setChipContentDescription(routeDescription.toString())
    }
}
