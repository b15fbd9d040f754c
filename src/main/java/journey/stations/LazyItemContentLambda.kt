/*
 * Renders one lazy-list row as a ticket card for the ticket at the given index. The card fills the
 * list's width, and card clicks are forwarded to itemContent with the ticket.
 */
package journey.stations

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LazyItemContentLambda(
    val items: List<FttTicket>,
    val itemContent: Function1<FttTicket, Unit>,
    // Change flags of the enclosing composable call.
    val changed: Int = 0,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        FttTicketCard(
            fttTicket = items[index],
            modifier = scope.run {
                Modifier.fillParentMaxWidth()
            },
            fttTicketClicked = itemContent,
        )
    }
}
