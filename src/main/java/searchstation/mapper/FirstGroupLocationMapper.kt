/*
 * Converts between search-result Locations, stored Favourites and FirstGroupLocation, the type the
 * station list works with. Search results and favourites each map one-to-one into
 * FirstGroupLocation, toFavourite maps back, and getSectionLocations pulls locations out of a
 * section.
 */
package searchstation.mapper

import app.constraint.orDefault
import app.ui.sectionadapter.SectionAdapterItem
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.search.Location
import com.selridex.app.model.search.LocationSearchResult
import com.selridex.app.persistence.Favourite
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.StationListAdapter

class FirstGroupLocationMapper {
    private fun toFirstGroupLocation(location: Location) = FirstGroupLocation(location.id,
            location.locationAttributes.name,
            location.locationAttributes.name,
            location.locationAttributes.crs,
            location.locationAttributes.nlc,
            location.type,
            location.locationAttributes.isTod)

    /**
     * The title comes from customName, with the id as the fallback that orDefault applies. The
     * code is passed both first and in the crs position.
     */
    private fun favouriteToFirstGroupLocation(favourite: Favourite) = FirstGroupLocation(favourite.code,
            favourite.customName.orDefault { favourite.id },
            favourite.id,
            favourite.code,
            favourite.nlc,
            favourite.type,
            favourite.isTod)

    fun mapFavourites(favourites: List<Favourite>) = favourites.map {
        favouriteToFirstGroupLocation(it)
    }

    fun mapSearchResult(locationSearchResult: LocationSearchResult): List<FirstGroupLocation> = locationSearchResult.locations.map {
        toFirstGroupLocation(it)
    }

    fun toFavourite(location: FirstGroupLocation): Favourite {
        val favourite = Favourite(location.value, location.type)
        // A title produced by the id fallback becomes an explicit customName on the way back.
        favourite.customName = location.title
        favourite.code = location.crs
        favourite.nlc = location.nlc
        favourite.isTod = location.isTod
        return favourite
    }

    /**
     * A section that is not a StationListAdapter yields an empty list instead of a failed cast.
     */
    fun getSectionLocations(section: SectionAdapterItem): List<FirstGroupLocation> = (section as? StationListAdapter)?.locations
            ?: listOf()
}
