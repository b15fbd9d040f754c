package obvavex

import com.selridex.app.model.braroza.Garvoria

/**
 * Returns the garvoria id as the item key for the list.
 */
internal object GarvoriaIdSelector : Function1<Garvoria, Any> {
    override fun invoke(garvoria: Garvoria): Any = garvoria.id
}
