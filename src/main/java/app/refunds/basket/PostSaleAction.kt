package app.refunds.basket

import com.selridex.app.model.TicketStatus
import com.selridex.feature.refunds.models.PostSalesOptionsData

/** The after-sale actions the ticket-details screen offers, each started in its own screen. */
enum class PostSaleAction {
    REFUND, CHANGE_JOURNEY, DELAY_REPAY, CHANGE_SEAT, UPGRADE;

    companion object {
        /**
         * A cancelled or refunded ticket offers nothing. An active one offers delay repay (shown as the
         * delay repay cache has it for the ticket, see TicketDetailsActivity), and a refund, a change
         * of either journey, a seat change or an upgrade where the backend allows it.
         */
        @JvmStatic
        fun forTicket(status: TicketStatus?, options: PostSalesOptionsData): List<PostSaleAction> {
            if (status != TicketStatus.ACTIVE) return emptyList()
            val actions = mutableListOf<PostSaleAction>()
            if (options.isRefundable) actions.add(REFUND)
            if (options.isOutwardJourneyChangeable || options.isReturnJourneyChangeable) actions.add(CHANGE_JOURNEY)
            actions.add(DELAY_REPAY)
            if (options.isSeatChangeAvailable) actions.add(CHANGE_SEAT)
            if (options.hasUpgradeAvailable()) actions.add(UPGRADE)
            return actions
        }
    }
}
