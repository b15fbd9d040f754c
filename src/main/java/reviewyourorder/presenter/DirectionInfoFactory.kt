package reviewyourorder.presenter

import app.seating.CoachDataRequest

/**
 * Creates a [CoachDataRequest] for a direction
 */
internal object DirectionInfoFactory : (String, Int) -> CoachDataRequest {
    /**
     * Passes direction and leg straight into CoachDataRequest.
     */
    override fun invoke(direction: String, leg: Int) = CoachDataRequest(direction, leg)
}
