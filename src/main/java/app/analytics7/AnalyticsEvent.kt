/*
 * Holds one analytics event: a name plus an optional list of typed parameters, which may be null.
 */
package app.analytics7

class AnalyticsEvent(
  val name: String,
  val params: List<EventParameter>? = null,
)
