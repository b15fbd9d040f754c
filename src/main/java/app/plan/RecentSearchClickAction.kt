/*
 * Forwards a click on one recent search to the screen's click handler, passing that search.
 */
package app.plan

import com.selridex.app.persistence.model.RecentTicketSearch

internal class RecentSearchClickAction(private val actions: PlanScreenActions, private val search: RecentTicketSearch) : Function0<Unit> {
    override fun invoke() {
        actions.onRecentSearchItemClicked.invoke(search)
    }
}
