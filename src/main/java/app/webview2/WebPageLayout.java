/*
 * Shows web pages under a toolbar and sends link taps and back-button clicks to an InfoView
 * presenter. loadUrl sets the WebView cache mode from network availability before passing the URL
 * on. An inner client keeps a loading flag that isLoading reports, and because one client is
 * created and reused, that flag carries over from page to page.
 */
package app.webview2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.southwesttrains.journeyplanner.R;

import app.helpers.NetworkChecker;
import app.navigation2.WebViewFragment;
import info.InfoView;

public class WebPageLayout extends WebViewFragment implements WebPageView, View.OnClickListener {
  private final NetworkChecker settings2;
  private final InfoView presenter;
  private LoadingWebViewClient client;

  public WebPageLayout(Context context, InfoView presenter, NetworkChecker settings2) {
    super(context);
    this.presenter = presenter;
    this.settings2 = settings2;
  }

  @Override public WebViewClient createWebViewClient() {
    // Returns the same client on repeated calls, so isLoading always reads the flag of the single
    // instance handed out.
    if(client == null) {
      client = new LoadingWebViewClient();
    }
    return client;
  }

  @Override public boolean isLoading() {
    // Before any client exists no page can have started, so this reports false.
    return client == null ? false : client.isPageLoading();
  }

  @Override public void loadUrl(String url) {
    // Offline: serve pages from the cache only
    int cacheMode = settings2.isNetworkAvailable()
        ? WebSettings.LOAD_DEFAULT
        : WebSettings.LOAD_CACHE_ONLY;

    // Settings are applied again on every load, so connectivity is checked per call: a load made
    // offline uses LOAD_CACHE_ONLY, and the next load made online uses LOAD_DEFAULT.
    webView.getSettings().setCacheMode(cacheMode);
    // Enabled before super.loadUrl so that scripts run on the page being requested.
    webView.getSettings().setJavaScriptEnabled(true);

    super.loadUrl(url);
  }

  @Override public void showBackButton() {
    webToolbar.setNavigationIcon(R.drawable.ic_arrow_left);
    webToolbar.setNavigationOnClickListener(this);
  }

  @Override public void setTitle(String title) {
    webToolbar.setTitle(title);
  }

  @Override public void onClick(View v) {
    // Back navigation is left to the presenter rather than to the WebView's own history.
    presenter.goBack();
  }

  @SuppressWarnings("deprecation")
  private class LoadingWebViewClient extends PageViewClient {
    private boolean loading = false;

    @Override public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      loading = false;
    }

    @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
      // The flag is set before calling super, so it is already true while the base client handles
      // the start of the page.
      loading = true;
      super.onPageStarted(view, url, favicon);
    }

    @Override
    @Deprecated
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // Errors also clear the flag, so a failed load is not reported as still loading.
      loading = false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      loading = false;
    }

    public boolean isPageLoading() {
      return loading;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // The presenter decides: returning true stops the WebView from loading the URL itself, and
      // false lets the WebView carry on.
      return presenter.handleUrl(url);
    }

    /**
     * The form newer web views call; it goes to the presenter too, not to the base page client.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return presenter.handleUrl(request.getUrl().toString());
    }
  }
}
