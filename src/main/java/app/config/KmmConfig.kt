package app.config

/**
 * What the shared (KMM) module needs to know about the app: the backend's base URL, the API key
 * and platform and version headers it sends, whether it logs network traffic, and the URL the
 * backend sends the customer back to (the app's deep link scheme).
 */
data class KmmConfig(
    val baseUrl: String,
    val appKey: String,
    val appPlatform: String,
    val versionNumber: String,
    val withNetworkLogging: Boolean,
    val deepLinkUrl: String
)
