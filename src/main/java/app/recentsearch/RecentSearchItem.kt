/*
 * One recent search: its two locations and the layout id the adapter uses as view type.
 */
package app.recentsearch

import com.selridex.app.model.business.FirstGroupLocation
import com.southwesttrains.journeyplanner.R

class RecentSearchItem(
    val locationFrom: FirstGroupLocation,
    val locationTo: FirstGroupLocation,
    val viewType: Int = R.layout.item_previous_ticket_search
)
