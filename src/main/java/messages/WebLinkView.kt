package messages

/** A web page whose links the presenter routes: into the app by deep link, or out to the browser. */
interface WebLinkView {
    fun openDeepLink(deepLinkClass: Class<*>, url: String)
    fun openExternalUrl(url: String)
}

/** The inbox message's page. */
interface MessageDetailView : WebLinkView
