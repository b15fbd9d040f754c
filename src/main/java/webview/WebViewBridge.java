/*
 * Two methods marked @JavascriptInterface: close the WebView and open the camera.
 */
package webview;

import android.webkit.JavascriptInterface;

public interface WebViewBridge {
    @JavascriptInterface
    void closeWebView();

    @JavascriptInterface
    void openCamera();
}
