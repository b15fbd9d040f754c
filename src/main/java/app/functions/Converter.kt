package app.functions

import io.reactivex.functions.Function

/**
 * A one-way conversion from one model to another, usable directly as an Rx map function.
 */
interface Converter<T, R> : Function<T, R>
