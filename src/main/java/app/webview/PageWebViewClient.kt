/*
 * WebViewClient that hands page events to the communication-preferences presenter: each finished
 * page triggers onRetry, and each link navigation is allowed or overridden by shouldOverrideUrl.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.communication.CommunicationPreferencesPresenter

class PageWebViewClient(private val presenter: CommunicationPreferencesPresenter) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        presenter.onRetry()
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return presenter.shouldOverrideUrl(url ?: "")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request or URL turns into the string "null", which is replaced by an empty
        // string, as in the older overload.
        return presenter.shouldOverrideUrl(
            if (request?.url.toString() != "null") request?.url.toString() else ""
        )
    }
}
