/*
 * Sealed remote-call outcome: Success wraps data, and Error wraps a throwable.
 */
package remote.model

sealed class RemoteResult<out R> {
    data class Success<out T>(val data: T) : RemoteResult<T>()
    /**
     * Because it is typed RemoteResult<Nothing> and R is covariant, Error fits any RemoteResult
     * type.
     */
    data class Error(val throwable: Throwable) : RemoteResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[throwable=$throwable]"
        }
    }
}
