package app.di.component2

import app.injection3.EditJourneyFragment
import com.selridex.main.tabs.plan.wordline.JalnoNiaJourneyParentController

class JourneyParentResolver(private val fragment: EditJourneyFragment) {

    /**
     * Throws ClassCastException if the parent fragment is missing or of another type. It is read
     * on each access and never cached.
     */
    val journeyParent: JalnoNiaJourneyParentController
        get() = fragment.parentFragment as JalnoNiaJourneyParentController
}
