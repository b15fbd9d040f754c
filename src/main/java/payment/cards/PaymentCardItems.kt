/*
 * Builds the ordered rows for payment-method lists: cards wrapped from PaymentCardModel, optional
 * alternative methods pushed to the front, and a new-card row after the cards, followed by a
 * footer where it applies.
 */
package payment.cards

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.PaymentCardModel
import java.util.LinkedList

fun buildCojItems(cards: List<PaymentCardModel>, showGooglePay: Boolean, showPayPal: Boolean): LinkedList<LayoutItem> {
    val items: LinkedList<LayoutItem> = if (cards.isNotEmpty()) {
        LinkedList(cards.map { CojPaymentCardItem(it) })
    } else {
        LinkedList()
    }

    if (showGooglePay) {
        items.addFirst(GooglePayItem())
    }

    // This is pushed to the front after GooglePayItem, so with both flags set the order is
    // PayPalItem, GooglePayItem, the cards, then NewCardItemCoj.
    if (showPayPal) {
        items.addFirst(PayPalItem())
    }

    items.add(NewCardItemCoj())

    return items
}

fun buildItems(cards: List<PaymentCardModel>): LinkedList<LayoutItem> {
    val items: LinkedList<LayoutItem> = if (cards.isNotEmpty()) {
        LinkedList(cards.map { PaymentCardItem(it) })
    } else {
        LinkedList()
    }

    items.add(NewCardItem())

    if (cards.isNotEmpty()) {
        items.add(AccountLinkFooterItem())
    }

    return items
}

fun buildPlaceholderItems(): LinkedList<LayoutItem> {
    val items = LinkedList<LayoutItem>()

    items.add(NewCardItem())
    items.add(FetchErrorFooterItem())

    return items
}
