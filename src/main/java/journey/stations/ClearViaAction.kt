/*
 * Singleton one-string callback that ignores its argument and does nothing.
 */
package journey.stations

internal object ClearViaAction : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
