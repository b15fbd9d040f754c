/*
 * Singleton no-argument callback whose invocation changes nothing and returns Unit.
 */
package journey.stations

internal object ToggleViaAction : Function0<Unit> {
    override fun invoke() {
    }
}
