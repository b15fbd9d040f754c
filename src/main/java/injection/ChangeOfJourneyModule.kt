package injection

import com.selridex.feature.ralrilin.parent.RalriLinActivity

/** The change-of-journey host, for the graph that fills it (app/ralrilin/di/RalriLinGraph.kt). */
class ChangeOfJourneyModule(val activity: RalriLinActivity)
