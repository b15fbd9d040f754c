/*
 * Singleton action that does nothing, for places that need a () -> Unit.
 */
package app.injection3

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
