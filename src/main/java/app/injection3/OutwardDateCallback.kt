/*
 * Passes a picked outward or season date and its depart-after flag to the fragment's view model as
 * a single intent.
 */
package app.injection3

import java.util.Calendar

internal class OutwardDateCallback(
        private val fragment: EditJourneyFragment
) : (Calendar, Boolean) -> Unit {
    override fun invoke(dateTime: Calendar, departAfterSelected: Boolean) {
        fragment.editJourneyViewModel
                .handleIntent(EditJourneyIntent.PickOutwardOrSeasonDate(dateTime, departAfterSelected))
    }
}
