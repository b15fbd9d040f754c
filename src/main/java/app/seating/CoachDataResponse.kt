/*
 * Wraps an optional CoachList as a SingleBackendData payload, null by default.
 */
package app.seating

import com.selridex.app.model.backend.SingleBackendData

class CoachDataResponse(coachList: CoachList? = null) : SingleBackendData<CoachList>(coachList)
