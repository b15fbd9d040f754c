package app.auth

import android.webkit.CookieManager

/**
 * Clears the web views' cookies when a customer signs in, so no web page keeps the previous
 * customer's session.
 */
class ClaimException {

    fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
