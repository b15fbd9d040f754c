/*
 * Empty shared function object, the default no-op click handler for top bars.
 */
package app.topbar

internal data object NoOpAction : () -> Unit {
    public override fun invoke() {
    }
}
