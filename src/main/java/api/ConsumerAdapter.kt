/*
 * Wraps a Kotlin lambda as an Rx Consumer, passing each accepted value to it.
 */
package api

import io.reactivex.functions.Consumer

internal class ConsumerAdapter<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
