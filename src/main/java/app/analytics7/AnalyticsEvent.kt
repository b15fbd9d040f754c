package app.analytics7

/**
 * Null and empty params both describe an event without parameters.
 */
class AnalyticsEvent(
  val eventName: String,
  val params: List<EventParameter>? = null,
)
