/*
 * Wraps a PaymentCardModel as a row for the item_payment_card_coj layout. The row starts selected
 * when isDefault is true, and a null isDefault counts as false. Equality and hash depend only on
 * the card data.
 */
package payment.cards

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import com.southwesttrains.journeyplanner.R

class CojPaymentCardItem(val cardData: PaymentCardModel) : SelectableItem(
    R.layout.item_payment_card_coj,
    cardData.isDefault ?: false
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CojPaymentCardItem) return false

        if (cardData != other.cardData) return false

        return true
    }

    override fun hashCode(): Int {
        return cardData.hashCode()
    }

    override fun toString(): String {
        return "CojPaymentCardData(data=$cardData)"
    }
}
