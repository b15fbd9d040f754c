package app.tickets

/**
 * The outcome of a wallet sync: the tickets (a page of them, or the last page), or a failure with
 * or without the tickets stored on the device to fall back on.
 */
sealed class WalletOutcome<out T> {

    /** A page of tickets; more follow. */
    data class Success<T>(val value: T) : WalletOutcome<T>()

    /** The last page: the wallet is complete. */
    data class FinalSuccess<T>(val value: T) : WalletOutcome<T>()

    /** The session was refused; the stored tickets are shown. */
    data class AuthErrorCacheSuccess<T>(val error: Throwable, val value: T) : WalletOutcome<T>()

    /** The request failed; the stored tickets are shown. */
    data class NetworkErrorCacheSuccess<T>(val error: Throwable, val value: T) : WalletOutcome<T>()

    /** The session was refused and nothing is stored. */
    data class AuthError(val error: Throwable) : WalletOutcome<Nothing>()

    /** The request failed and nothing is stored. */
    data class Failure(val error: Throwable) : WalletOutcome<Nothing>()
}
