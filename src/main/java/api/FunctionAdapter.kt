package api

import functions.Mapper

/**
 * Lets a Kotlin lambda be passed where a Mapper is expected.
 */
internal class FunctionAdapter<T, B>(private val function: (T) -> B) : Mapper<T, B> {
    override fun apply(t: T): B {
        return function.invoke(t)
    }
}
