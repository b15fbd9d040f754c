package web

import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * A screen that shows one web page: the address comes in the intent as "EXTRA_URL" and the
 * screen's title as "EXTRA_TITLE". Subclasses set up the web view's settings, decide which links
 * they handle themselves, and show load errors their own way.
 */
abstract class BaseWebActivity : AppCompatActivity() {

    protected lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        intent.getStringExtra(EXTRA_TITLE)?.let { title = it }
        configureWebSettings(webView.settings)
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleLink(request.url?.toString())

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only the page itself failing is an error; a missing image or script is not.
                if (request.isForMainFrame) showError(error.errorCode)
            }
        }
    }

    abstract fun configureWebSettings(settings: WebSettings)

    /** [msg] is the web view's error code (WebViewClient.ERROR_*). */
    abstract fun showError(msg: Int?)

    /** True when the subclass dealt with the link; false lets the web view open it. */
    abstract fun handleLink(url: String?): Boolean

    /** The host could not be found (offline): the web view's own error page is cleared. */
    protected open fun onHostLookupError() {
        webView.stopLoading()
        webView.loadUrl("about:blank")
    }

    /** Loads, or reloads, the page the screen was opened with. */
    protected fun loadPage() {
        intent.getStringExtra(EXTRA_URL)?.let { webView.loadUrl(it) }
    }

    companion object {
        const val EXTRA_URL = "EXTRA_URL"
        const val EXTRA_TITLE = "EXTRA_TITLE"
    }
}
