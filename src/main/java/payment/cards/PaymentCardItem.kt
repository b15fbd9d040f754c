/*
 * Wraps a PaymentCardModel as a row bound to item_payment_card. Two items are equal, and hash
 * alike, when their card data are equal, so items built separately for the same card compare
 * equal.
 */
package payment.cards

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.southwesttrains.journeyplanner.R

class PaymentCardItem(val cardData: PaymentCardModel) : LayoutItem(R.layout.item_payment_card) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PaymentCardItem) return false

        if (cardData != other.cardData) return false

        return true
    }

    override fun hashCode(): Int {
        return cardData.hashCode()
    }

    override fun toString(): String {
        return "PaymentCardData(data=$cardData)"
    }
}
