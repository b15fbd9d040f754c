package api

import io.reactivex.functions.Function

/**
 * Lets a Kotlin lambda be passed where an Rx Function is expected.
 */
internal class FunctionAdapter<T, B>(private val function: (T) -> B) : Function<T, B> {
    override fun apply(t: T & Any): B {
        return function.invoke(t)
    }
}
