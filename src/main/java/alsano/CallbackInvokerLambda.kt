/*
 * Wraps a callback in a function object that forwards every call to it.
 */
package alsano

internal class CallbackInvokerLambda(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
