/*
 * Toolbar view backed by the webView field it inherits, which adds a script bridge and a way to
 * pass form markup to page script.
 */
package webapp;

import android.content.Context;
import android.webkit.WebSettings;

import app.calrenia.nav.CalreNiaComponent;

import app.toolbar.ToolbarViewImpl;

import webview.WebViewBridge;

public class WebAppWebView extends ToolbarViewImpl implements WebAppView {

  public WebAppWebView(Context context, CalreNiaComponent toolbarRouter) {
    super(context, toolbarRouter);
  }

  @Override
  public void enableJavascriptBridge(WebViewBridge bridge) {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    // The bridge becomes reachable from page script under the name nativeInterface, and the page
    // must use that name to call it.
    webView.addJavascriptInterface(bridge, "nativeInterface");
  }

  // Calls the page's appendForm script function with the given argument.
  @Override
  public void appendForm(String html) {
    webView.loadUrl("javascript:appendForm(" + html + ")");
  }
}
