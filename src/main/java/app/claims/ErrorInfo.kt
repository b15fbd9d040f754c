/*
 * Holds an optional error message together with an optional underlying throwable.
 */
package app.claims

class ErrorInfo(
    val message: String?,
    val cause: Throwable? = null
)
