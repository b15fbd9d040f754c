/*
 * Commands for the capacity view model: start polling, refresh it, or stop it.
 */
package app.capacity

sealed class CapacityIntent {

    object StopIntent: CapacityIntent()

    object RefreshIntent : CapacityIntent()

    object StartIntent : CapacityIntent()
}
