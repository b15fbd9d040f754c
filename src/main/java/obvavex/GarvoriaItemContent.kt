package obvavex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selridex.app.model.braroza.Garvoria
import listitem.ChevronListItem
import app.listitem.ListItem

/**
 * Draws one list row per garvoria index; a tap always calls onObvaVexClicked.
 */
class GarvoriaItemContent(
    private val braroza: List<Garvoria>,
    private val actions: ObvaVexScreenActions
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        renderItem(scope, index, composer, changed)
    }

    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Compose change flags for the scope and index arguments
        var changed1 = changed
        // When the caller gives no flag for scope, ask the composer whether it changed.
        if ((changed and 0b1110) == 0) {
            changed1 = changed1 or if (composer.changed(scope)) 0b0100 else 0b0010
        }
        if ((changed and 0b01110000) == 0) {
            // The same for index, in the next bit field.
            changed1 = changed1 or if (composer.changed(index)) 0b00100000 else 0b00010000
        }
        // Skips only when neither argument changed and the composer is already skipping.
        if ((changed1 and 0b01011011011) == 0b0010010010 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    changed1,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // Throws if the index is outside the braroza list.
            val garvoria = braroza[index]
            // Braroza that need a passenger number get a chevron row; the two groups use
            // separate keys so Compose does not mix their slots.
            if (garvoria.mustSpecifyNumber) {
                composer.startReplaceableGroup(503896903)
                ChevronListItem(garvoria.name, null, null, true, null, null, {
                    println("datas" + garvoria)
                    actions.onObvaVexClicked(garvoria)
                }, composer, 3072, 54)

                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(503897334)
               ListItem(garvoria.name, null, null, null, null, false, true, null, null, {
                    println("datas" + garvoria)
                    actions.onObvaVexClicked(garvoria)
                }, false, null, composer, 0x180000, 0, 0xDBE)
                composer.endReplaceableGroup()
            }
            // Closes the trace opened above, only while tracing is running.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
