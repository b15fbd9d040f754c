/*
 * Renders one row of a lazy list of recent searches. It looks the search up by index and wires its
 * click to the screen actions.
 */
package app.plan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selridex.app.persistence.model.RecentTicketSearch
import journey.stations.RecentSearchItem

class RecentSearchItemContent(private val searches: List<RecentTicketSearch>, private val actions: PlanScreenActions) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(items: LazyItemScope, index: Int) {
        // An index outside searches throws; the LazyItemScope argument is not used.
        val item = searches[index]
        RecentSearchItem(
                state = item,
                onClick = RecentSearchClickAction(actions = actions, search = item))
    }
}
