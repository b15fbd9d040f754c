/*
 * Gives the fragment's parent as a JourneyPlannerView; the cast runs on each read and throws if
 * the parent is missing or of another type.
 */
package app.di.component2

import app.injection3.EditJourneyFragment
import app.dashboard3.JourneyPlannerView

class JourneyParentResolver(private val fragment: EditJourneyFragment) {

    val journeyParent: JourneyPlannerView
        get() = fragment.parentFragment as JourneyPlannerView
}
