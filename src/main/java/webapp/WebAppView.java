/*
 * Toolbar view able to inject form markup and a script bridge.
 */
package webapp;

import app.toolbar.ToolbarView;

import webview.WebViewBridge;

public interface WebAppView extends ToolbarView {
  void appendForm(String html);

  void enableJavascriptBridge(WebViewBridge bridge);
}
