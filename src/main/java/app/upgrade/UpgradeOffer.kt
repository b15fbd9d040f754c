package app.upgrade

import app.refunds.basket.TicketsTabView
import app.schedulers.SchedulerProvider
import app.tickets.repository.SelvoDorService
import com.selridex.app.model.TicketType
import com.selridex.app.model.upgrade.UpgradeSearchRequest
import com.selridex.app.provider.model.FareClassType
import io.reactivex.disposables.Disposable

/**
 * Asks the backend which upgrades a ticket has (train/ticket/upgradejourney/search) and hands the
 * offer to the ticket's details: first class when either leg offers it, else standard premium.
 * With no upgrade on either leg, or when the search fails, noUpgrade gets the backend's message
 * (null when it sent none).
 */
class UpgradeOffer(private val postSales: SelvoDorService, private val schedulers: SchedulerProvider) {

    fun find(ticketId: String, ticketType: TicketType?, details: TicketsTabView, noUpgrade: (String?) -> Unit): Disposable =
        postSales.searchUpgrades(UpgradeSearchRequest(ticketId))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ result ->
                val upgrades = result.data
                if (upgrades == null || !upgrades.hasUpgrades()) {
                    noUpgrade(result.getErrorMessage())
                    return@subscribe
                }
                val outward = upgrades.outwardJourney
                val back = upgrades.returnJourney
                val firstClass = outward?.firstClass != null || back?.firstClass != null
                details.onFareUpgradeSelected(
                    if (firstClass) FareClassType.FIRST_CLASS else FareClassType.STANDARD_PREMIUM,
                    ticketId, ticketType,
                    if (firstClass) outward?.firstClass else outward?.standardPremium,
                    if (firstClass) back?.firstClass else back?.standardPremium,
                    outward?.ticketService, back?.ticketService
                )
            }, { noUpgrade(it.message) })
}
