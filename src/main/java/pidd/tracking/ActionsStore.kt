package pidd.tracking

/**
 * Analytics of the disruption information (PIDD) screens: the list, its items, the detail and the
 * widget on the plan screen.
 */
interface ActionsStore {
    fun trackListDisplayed()
    fun trackDetailDisplayed()
    fun trackAccordionExpandClicked()
    fun trackWidgetItemClicked()
    fun trackRetryDisplayed()
    fun trackListItemClicked()

    /** The widget was shown on the plan screen. */
    fun trackImpression()

    /** The list screen started. */
    fun start() = trackListDisplayed()

    fun retry() = trackRetryDisplayed()

    /** An item of the plan screen's widget was tapped. */
    fun trackClick() = trackWidgetItemClicked()
}
