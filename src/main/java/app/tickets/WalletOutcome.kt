package app.tickets

/**
 * Cache-backed variants carry stored wallet data alongside a failure so callers can still show
 * tickets.
 */
sealed class WalletOutcome<out T> {

    data class Failure(val error: Throwable) : WalletOutcome<Nothing>()

    data class NetworkErrorCacheSuccess<V>(val error: Throwable, val value: V) : WalletOutcome<V>()

    data class AuthErrorCacheSuccess<V> protected constructor(val value: V) : WalletOutcome<V>()

    data class Success<V>(val value: V) : WalletOutcome<V>()

    data class AuthError(val error: Throwable) : WalletOutcome<Nothing>()

    data class FinalSuccess<V>(val value: V) : WalletOutcome<V>()
}
