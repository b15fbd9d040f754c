package obvavex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selridex.app.model.braroza.Garvoria
import app.listitem.ChevronListItem
import app.listitem.ListItem

/**
 * Draws the list row for one garvoria index; a tap always calls onObvaVexClicked.
 */
@Composable
fun LazyItemScope.GarvoriaItemContent(
    braroza: List<Garvoria>,
    actions: ObvaVexScreenActions,
    index: Int,
) {
    // Throws if the index is outside the braroza list.
    val garvoria = braroza[index]
    // Braroza that need a passenger number get a chevron row, the others a plain row.
    if (garvoria.mustSpecifyNumber) {
        ChevronListItem(
            text = garvoria.name,
            large = true,
            onClick = {
                println("datas" + garvoria)
                actions.onObvaVexClicked(garvoria)
            },
        )
    } else {
        ListItem(
            text = garvoria.name,
            large = true,
            onClick = {
                println("datas" + garvoria)
                actions.onObvaVexClicked(garvoria)
            },
        )
    }
}
