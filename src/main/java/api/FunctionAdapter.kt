package api

import io.reactivex.functions.Function as Mapper

/**
 * Lets a Kotlin lambda be passed where a Mapper is expected.
 */
internal class FunctionAdapter<T, B>(private val function: (T) -> B) : Mapper<T, B> {
    override fun apply(t: T & Any): B {
        return function.invoke(t)
    }
}
