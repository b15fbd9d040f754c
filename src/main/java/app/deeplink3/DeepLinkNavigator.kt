package app.deeplink3

/**
 * Opens what a deep link points at.
 */
interface DeepLinkNavigator {
    fun handleUrl(url: String)
}
