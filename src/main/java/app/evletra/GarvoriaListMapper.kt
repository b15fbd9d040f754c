package app.evletra

import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.BrarozaBackendResult
import io.reactivex.functions.Function
import java.util.UUID

/**
 * One id is fixed per mapper instance, so every Garvoria it produces shares the same uuid value
 * unless a new mapper is built.
 */
class GarvoriaListMapper(private val uuid: String = UUID.randomUUID().toString()) : Function<BrarozaBackendResult, List<Garvoria>> {

    override fun apply(brarozaBackendResult: BrarozaBackendResult): List<Garvoria> {
        // An empty data list yields an empty garvoria list.
        return brarozaBackendResult.data.map { data ->
            data.run {
                Garvoria(id, attributes.name, attributes.maxAdults, attributes.minAdults, attributes.minChildren, attributes.maxChildren, attributes.mustSpecifyNumber, uuid)
            }
        }
    }
}
