/*
 * A throwable carrying an optional title and detail, compared by these two only.
 */
package app.claims

data class WelviDexUserFriendlyError(val title: String?, val detail: String?): Throwable()
