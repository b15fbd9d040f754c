package app.journey.ui

/**
 * A row under a [JourneySection]; childType picks the row's view type in the option adapters.
 */
abstract class BaseChildItem(open var childType: Int) : BaseModel()
