/*
 * Singleton no-argument callback; invoking it performs no action and returns Unit.
 */
package journey.stations

internal object ClearStationAction : Function0<Unit> {
    override fun invoke() {
    }
}
