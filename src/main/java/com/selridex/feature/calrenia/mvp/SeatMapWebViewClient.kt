package com.selridex.feature.calrenia.mvp

import android.webkit.WebView
import android.webkit.WebViewClient

class SeatMapWebViewClient : WebViewClient() {

    /**
     * The seat map needs no handling once its page has loaded.
     */
    override fun onPageFinished(webView: WebView, url: String) {
        // Nothing to do once the seat map page has loaded
    }
}
