/*
 * Wraps an outcome: a Success holding a value, or a Failure holding a Throwable.
 */
package app.injection2

sealed class Result<out V> {
    data class Success<out V>(val value: V): Result<V>()
    data class Failure(val error: Throwable): Result<Nothing>()
}
