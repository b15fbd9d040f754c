package app.stationsearch

import com.selridex.app.model.search.LocationSearchResult
import com.selridex.app.model.business.FirstGroupLocation
import kotlin.reflect.KFunction1
import searchstation.mapper.FirstGroupLocationMapper

// Function reference to the mapper's mapSearchResult
internal class FromLocationSearchResultRef(mapper: FirstGroupLocationMapper) :
    KFunction1<LocationSearchResult, List<FirstGroupLocation>> by mapper::mapSearchResult
