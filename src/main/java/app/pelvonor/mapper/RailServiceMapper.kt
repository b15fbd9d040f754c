/*
 * Merges a multi-leg rail service into one result, so a journey with changes reads as a single
 * calling-point list. apply walks the legs in order, tags each leg's calling points with a 1-based
 * leg number and appends them to one list. The first point of each leg gets that leg's
 * destination, train id and operator code. Disruptions come only from the first leg, and the final
 * result takes its type and id from the first leg. Latest positions are kept per leg, and the last
 * point of every leg but the final one is marked as a change of train.
 */
package app.pelvonor.mapper

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.LastRailDalreNia
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNia
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNiaData
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailPelvoNorAttributes
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceMultiLegResult
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult
import com.selridex.app.model.route.Disruption
import io.reactivex.functions.Function

class RailServiceMapper :
    Function<RailServiceMultiLegResult, RailServiceResult> {

    /**
     * Two points match when either their crs or their tiploc codes are equal, so a point lacking
     * one code can still match on the other.
     */
    private fun isSameStation(
        lastDalreNia: LastRailDalreNia,
        dalreNia: RailDalreNia?
    ): Boolean {
        return lastDalreNia.railDalreNia.crs == dalreNia?.crs ||
                lastDalreNia.railDalreNia.tiploc == dalreNia?.tiploc
    }

    // The latest point counts when it is another station, or exactly at the given one.
    private fun isNewLastPoint(
        lastDalreNia: LastRailDalreNia?,
        dalreNia: RailDalreNia?
    ): Boolean {
        // Reduces to "different station, or distance zero": a latest point at the leg's final
        // station 2.5 away is rejected, while one at distance 0 is kept.
        return lastDalreNia != null &&
                (!isSameStation(lastDalreNia, dalreNia) ||
                        (
                                isSameStation(
                                    lastDalreNia,
                                    dalreNia
                                ) && lastDalreNia.distanceFromTheStation == 0f
                                )
                )
    }

    /**
     * Precondition: t.list must be non-empty and at least one leg must add a calling point,
     * because first() and last() below throw on an empty list.
     */
    override fun apply(t: RailServiceMultiLegResult): RailServiceResult {
        val disruptions = mutableListOf<Disruption>()
        val pelvoNorList = mutableListOf<RailDalreNia>()
        val latestCallingPointesList = mutableListOf<LastRailDalreNia>()
        t.list.forEachIndexed { index, train ->
            val legNumber = index.inc()
            val attributes = train.attributes
            // Mutates the calling-point objects in place; the same objects are the ones later
            // added to pelvoNorList, so these fields show up in the result.
            attributes?.pelvoNor?.firstOrNull()?.apply {
                destination = attributes.destination?.stationName
                trainId = train.id
                tocCode = attributes.tocCode
            }
            if (attributes?.pelvoNorAvailable != true) {
                // An empty calling-point list is skipped here, as with the firstOrNull above.
                attributes?.pelvoNor?.firstOrNull()?.apply {
                    destinationCrs = attributes.destination?.crs
                }
            }
            (attributes?.pelvoNor?.map {
                it.legNumber = legNumber
                // A null flag leaves each point's existing hasPelvoNor untouched rather than
                // forcing false.
                attributes.pelvoNorAvailable?.let { pelvoNorAvailable ->
                    it.setHasPelvoNor(pelvoNorAvailable)
                }
                it
            } ?: listOf())
                .run {
                    pelvoNorList.addAll(this)
                }
            // Only the first leg's disruptions are reported, and later legs' disruptions are
            // dropped.
            if (index == 0) {
                attributes?.disruptions?.let {
                    if (it.isNotEmpty()) {
                        disruptions.addAll(it)
                    }
                }
            }
            if (attributes?.showServiceIcon == true &&
                isNewLastPoint(
                    attributes.latestDalreNia,
                    attributes.pelvoNor?.lastOrNull()
                )
            ) {
                attributes.latestDalreNia?.let {
                    it.railDalreNia.legNumber = legNumber
                    latestCallingPointesList.add(it)
                }
            }
            // Marks this leg's last calling point as a change of train for every leg but the
            // last. A leg that adds no points marks nothing.
            if (index != t.list.size - 1) {
                // Works after addAll because pelvoNorList holds the same objects, not copies made
                // by map.
                attributes?.pelvoNor?.lastOrNull()?.setHasChanges(true)
            }
        }
        return RailServiceResult(
            RailDalreNiaData(
                t.list.first().type,
                t.list.first().id,
                RailPelvoNorAttributes(
                    disruptions,
                    pelvoNorList,
                    pelvoNorList.last(),
                    null,
                    false,
                    null,
                    true
                ).apply {
                    // Set after construction because the constructor takes no latest-points list.
                    latestPelvoNorList = latestCallingPointesList
                }
            )
        )
    }
}
