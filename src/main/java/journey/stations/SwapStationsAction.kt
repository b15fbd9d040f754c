/*
 * Singleton no-argument callback; invoking it has no effect and returns Unit.
 */
package journey.stations

internal object SwapStationsAction : Function0<Unit> {
    override fun invoke() {
    }
}
