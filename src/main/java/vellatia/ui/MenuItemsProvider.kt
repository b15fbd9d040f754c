/*
 * Builds the fixed menu for the bike space screen: one named section, titled with the how-many
 * prompt, that holds a single child item.
 */
package vellatia.ui

import android.content.Context
import app.journey.ui.BaseChildItem
import app.journey.ui.JourneySection
import app.journey.ui.NamedJourneySection
import com.selridex.main.tabs.tickets.rail.screens.vellatia.adapter.model.VellaTiaChildMenuItem
import com.southwesttrains.journeyplanner.R

object MenuItemsProvider {

    /**
     * Returns a new list on each call. The one child item is built from the header string and the
     * value 1.
     */
    fun buildMenuItems(context: Context): List<JourneySection> {
        val menuItems = ArrayList<JourneySection>()
        menuItems.add(
            NamedJourneySection(
                context.getString(R.string.bike_space_reservation_how_many),
                ArrayList<BaseChildItem>().apply {
                    add(VellaTiaChildMenuItem(context.resources.getString(R.string.bike_space_reservation_header), 1))
                }
            )
        )

        return menuItems
    }

}
