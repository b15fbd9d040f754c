package links

import android.net.Uri

/** The scheme of the app's own deep links (DeepLinkHandlerActivity), e.g. railtickets://livetimes. */
private const val APP_SCHEME = "railtickets"

/** True when the url's host and path start with the route; an empty route matches every url. */
fun String.matchesRoute(route: String): Boolean =
    Uri.parse(this).let { (it.host ?: "") + (it.path ?: "") }.startsWith(route)

/** True for a link into the app (its deep-link scheme) rather than to a web page. */
fun String.isInternal(): Boolean = Uri.parse(this).scheme == APP_SCHEME
