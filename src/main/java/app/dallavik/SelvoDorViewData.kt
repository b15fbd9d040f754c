/*
 * Defines a sealed set of row models for the SelvoDor list. Each subclass passes one fixed layout
 * resource to layoutId, which SelvoDorAdapter uses both as the view type and to choose a holder.
 * The ticket card, banner and more-singles rows hand-write toString, hashCode and equals over
 * every constructor value, including the listener, so two rows are equal only when they carry
 * equal fields and equal listeners. The messaging banner, header and divider rows define no
 * equality of their own, so theirs comes from BaseSeatItem.
 */
package app.dallavik

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.southwesttrains.journeyplanner.R
import recyclerview.BaseSeatItem

/**
 * The constructor value overrides BaseSeatItem's layoutId, so each subclass fixes its layout when
 * it calls this constructor.
 */
sealed class SelvoDorViewData(@LayoutRes override val layoutId: Int) : BaseSeatItem() {
    /**
     * fare and doubleSingleFare both default to null, and nothing here requires either one to be
     * set.
     */
    class TicketCardViewData(
        val isCheapest: Boolean,
        val isAvantiWestCoast: Boolean,
        val hasNectarCard: Boolean,
        val listener: SelvoDorListener,
        val fare: Fare? = null,
        val doubleSingleFare: DoubleSingleFare? = null,
        val outwardDate: String? = null,
        val remainingTicketsMessage: String? = null
    ) : SelvoDorViewData(R.layout.item_ticket_selection_ticket_card) {
        override fun toString(): String {
            return "TicketCardViewData(isCheapest=$isCheapest, isAvantiWestCoast=$isAvantiWestCoast, hasNectarCard=$hasNectarCard, listener=$listener, fare=$fare, doubleSingleFare=$doubleSingleFare, outwardDate=$outwardDate, remainingTicketsMessage=$remainingTicketsMessage)"
        }

        /**
         * Each Boolean counts as 1 or 0 and is folded in with a factor of 31, and null optionals
         * count as 0. For example, isCheapest true, isAvantiWestCoast false and hasNectarCard true
         * give 1, then 31, then 962 before the listener hash is added.
         */
        override fun hashCode(): Int {
            var result = if (isCheapest) 1 else 0
            result = 31 * result + (if (isAvantiWestCoast) 1 else 0)
            result = 31 * result + (if (hasNectarCard) 1 else 0)
            result = 31 * result + listener.hashCode()
            result = 31 * result + (fare?.hashCode() ?: 0)
            result = 31 * result + (doubleSingleFare?.hashCode() ?: 0)
            result = 31 * result + (outwardDate?.hashCode() ?: 0)
            result = 31 * result + (remainingTicketsMessage?.hashCode() ?: 0)
            return result
        }

        /**
         * The same eight fields as hashCode are compared, which keeps equal rows hashing alike.
         * The listener is compared with equals, so two rows with identical fares but different
         * listeners are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The class is final, so only another TicketCardViewData can pass this check.
            if (other !is TicketCardViewData) return false

            if (isCheapest != other.isCheapest) return false
            if (isAvantiWestCoast != other.isAvantiWestCoast) return false
            if (hasNectarCard != other.hasNectarCard) return false
            if (listener != other.listener) return false
            if (fare != other.fare) return false
            if (doubleSingleFare != other.doubleSingleFare) return false
            if (outwardDate != other.outwardDate) return false
            if (remainingTicketsMessage != other.remainingTicketsMessage) return false

            return true
        }
    }

    /**
     * The background, title and subtitle are resource ids, while the action text is passed as a
     * ready CharSequence.
     */
    class BannerViewData(
        @DrawableRes val backgroundId: Int,
        @StringRes val titleId: Int,
        @StringRes val subtitleId: Int,
        val actionText: CharSequence,
        val listener: SelvoDorListener
    ) : SelvoDorViewData(R.layout.item_ticket_selection_banner) {
        override fun toString(): String {
            return "BannerViewData(backgroundId=$backgroundId, titleId=$titleId, subtitleId=$subtitleId, actionText=$actionText, listener=$listener)"
        }

        override fun hashCode(): Int {
            // Int.hashCode returns the value itself. For example, backgroundId 5 and titleId 7
            // give 5 × 31 + 7 = 162 before subtitleId is added.
            var result = backgroundId.hashCode()
            result = 31 * result + titleId.hashCode()
            result = 31 * result + subtitleId.hashCode()
            result = 31 * result + actionText.hashCode()
            result = 31 * result + listener.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BannerViewData) return false

            if (backgroundId != other.backgroundId) return false
            if (titleId != other.titleId) return false
            if (subtitleId != other.subtitleId) return false
            // CharSequence equality depends on the concrete class: a String never equals a
            // non-String CharSequence, even one holding the same characters.
            if (actionText != other.actionText) return false
            if (listener != other.listener) return false

            return true
        }
    }

    /**
     * Carries only a string resource id and overrides neither equals nor hashCode.
     */
    class MessagingBannerViewData(@StringRes val messageId: Int) :
        SelvoDorViewData(R.layout.item_selection_messaging_banner)

    /**
     * Equality and hashing depend solely on the listener, so any two instances with the same
     * listener are equal.
     */
    class MoreSinglesViewData(val listener: SelvoDorListener) :
        SelvoDorViewData(R.layout.item_ticket_selection_more_singles) {
        override fun toString(): String {
            return "MoreSinglesViewData(listener=$listener)"
        }

        override fun hashCode(): Int {
            return listener.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoreSinglesViewData) return false

            if (listener != other.listener) return false

            return true
        }
    }

    /**
     * Carries no data and differs from the divider only by its layout.
     */
    class HeaderViewData :
        SelvoDorViewData(R.layout.item_ticket_selection_header)

    class DividerViewData :
        SelvoDorViewData(R.layout.item_ticket_selection_divider)

}
