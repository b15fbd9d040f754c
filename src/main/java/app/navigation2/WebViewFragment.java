/*
 * Hosts an in-app WebView behind a ViewSwitcher that moves between content and error views, and
 * routes link clicks either to a payment listener or to an external browser. onViewCreated runs
 * after settings is injected. It looks up the views, wipes cookies except a fixed set for the
 * ticket site, configures caching, JavaScript and third-party cookies, and installs
 * PageViewClient. The client marks main-frame failures in pageFailed while a page loads and shows
 * the error view when the page finishes, resetting the flag after every page. A payment listener
 * exists only when the constructor's Closeable implements PaymentWebViewContract, and only then is
 * JavaScript enabled.
 */
package app.navigation2;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import app.config2.RemoteConfigProvider;
import app.dialog.BrowserLauncher;
import app.log.Logger2;
import app.ui.Closeable;

import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;

import payment.webview.PaymentWebViewContract;

import config.ConfigManager;

public abstract class WebViewFragment implements UrlLoader {
	private final Context context;
	protected WebView webView;
	protected Toolbar webToolbar;
	protected View errorMessageView;
	ViewSwitcher viewSwitcher;
	View contentView;
	View errorView;
	View progressContainer;
	/**
	 * Names of cookies kept across clearCookies, matched case-insensitively against the ticket
	 * site's cookie names.
	 */
	private final String[] cookieNames = new String[]{
			"ASP.Net_SessionId",
			"SecureToken",
			"WebTISPersonalisation",
			"WebTisLogin",
			"ExperienceCookie",
			"perm_track"
	};
	/**
	 * Null for the one-argument constructor and for a Closeable that is not a
	 * PaymentWebViewContract. In both cases link clicks go to the external browser.
	 */
	private PaymentWebViewContract paymentListener;

	RemoteConfigProvider settings;
	BrowserLauncher linkHandler;
	ConfigManager navigator;

	public WebViewFragment(Context context) {
		this.context = context;
	}

	// Removes all cookies except the listed ones of the ticket site
	private void clearCookies() {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();

		ArrayList<String> cookiesStringToKeep = new ArrayList<>();
		if (!TextUtils.isEmpty("https://tickets.rail-operator.example/")) {
			String cookieStringToKeep = cookieManager.getCookie("https://tickets.rail-operator.example/");
			if (!TextUtils.isEmpty(cookieStringToKeep)) {
				// The outer loop over cookieNames keeps at most one pair per wanted name, the
				// first one found. Example: "a=1; SecureToken=x" keeps only "SecureToken=x".
				String[] cookiesToKeep = cookieStringToKeep.split("; ");
				for (String cookieName : cookieNames) {
					for (String s : cookiesToKeep) {
						String[] split = s.split("=");
						String thisCookie = split[0];
						if (!TextUtils.isEmpty(thisCookie)) {
							if (thisCookie.toLowerCase().equals(cookieName.toLowerCase())) {
								cookiesStringToKeep.add(s);
								break;
							}
						}
					}
				}
			}
		}

		// The kept pairs are collected before this call, because reading the cookies afterwards
		// would find nothing.
		cookieManager.removeAllCookies(null);

		if (!cookiesStringToKeep.isEmpty()) {
			for (String cookieToKeepString : cookiesStringToKeep) {
				cookieManager.setCookie("https://tickets.rail-operator.example/", cookieToKeepString);
			}
		}
	}

	public void showContent() {
		// The guard stops repeated calls from flipping away from the content view again.
		if (viewSwitcher.getCurrentView() != contentView) {
			viewSwitcher.showNext();
			errorMessageView.setVisibility(View.GONE);
		}
	}

	public void showError() {
		// The guard stops repeated calls from flipping away from the error view again.
		if (viewSwitcher.getCurrentView() != errorView) {
			errorMessageView.setVisibility(View.VISIBLE);
			viewSwitcher.showPrevious();
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		viewSwitcher = (ViewSwitcher) view.findViewById(R.id.viewSwitcher);
		contentView = view.findViewById(R.id.contentView);
		errorView = view.findViewById(R.id.errorView);
		errorMessageView = view.findViewById(R.id.errorMessageView);
		webToolbar = (Toolbar) view.findViewById(R.id.toolbar);
		webView = (WebView) view.findViewById(R.id.internalWebView);
		progressContainer = view.findViewById(R.id.progressBarContainer);

		// Runs before any page loads, so the first request only carries the kept cookies.
		clearCookies();

		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);

		if (settings.isWebviewCacheDisabled()) {
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		}

		// JavaScript is enabled only for payment flows.
		if (paymentListener != null)
			webView.getSettings().setJavaScriptEnabled(true);

		CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

		webView.setWebViewClient(createWebViewClient());
	}

	public WebViewFragment(Context context, Closeable closeable) {
		this.context = context;
		if (closeable instanceof PaymentWebViewContract)
			paymentListener = (PaymentWebViewContract) closeable;
	}

	public WebViewClient createWebViewClient() {
		return new PageViewClient();
	}

	@Override
	public void loadUrl(String url) {
		webView.loadUrl(url);
	}

	public class PageViewClient extends WebViewClient {
		private boolean pageFailed = false;

		protected PageViewClient() {}

		private boolean handleUrl(String urlToCheck) {
			// The three cases are checked in order: a payment listener with the navigator flag on,
			// a payment listener alone, and no listener.
			if (paymentListener != null && navigator.isPicoEnabled()) {
				handlePaymentUrl(urlToCheck);
			} else if (paymentListener != null) {
				handleWebUrl(urlToCheck);
			} else {
				linkHandler.openInBrowser(webView.getContext(), urlToCheck);
			}
			// Always returns true, so the WebView never loads a clicked URL by itself. Any loading
			// goes through loadUrl in the handlers.
			return true;
		}

		private void handlePaymentUrl(String urlToCheck) {
			// Substring checks on the URL choose between confirming the payer, confirming the
			// card, or loading the URL in place.
			if (urlToCheck.contains("/validatePayment.do"))
				paymentListener.onPayerConfirmed(urlToCheck);
			else if (urlToCheck.contains("/validateEnrollment.do"))
				paymentListener.confirmPaymentCard();
			else loadUrl(urlToCheck);
		}

		private void handleWebUrl(String urlToCheck) {
			if (urlToCheck.startsWith("http://fail/")) {
				paymentListener.onPaymentCancelled();
			} else if (urlToCheck.startsWith("http://success/")) {
				paymentListener.onPayerConfirmed(urlToCheck);
			} else if (urlToCheck.startsWith("http://back/") && webView.canGoBack()) {
				webView.goBack();
			} else {
				loadUrl(urlToCheck);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// An error recorded while loading is turned into the error view only here, when the
			// page finishes.
			if (pageFailed) {
				showError();
				if (url.startsWith("http://fail/")) {
					paymentListener.onPaymentCancelled();
				}
			}
			// Checked whether or not the page failed.
			if (url.endsWith("/Timeout")) {
				paymentListener.onTimeout();
			}
			progressContainer.setVisibility(View.GONE);
			// Reset so the next page starts without the previous failure.
			pageFailed = false;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressContainer.setVisibility(View.VISIBLE);
			// Switches away from a previous error view, so a new load is visible.
			showContent();
		}

		@TargetApi(23)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			// An unknown error whose description contains ERR_SPDY_PROTOCOL_ERROR is logged and
			// ignored.
			if (error.getErrorCode() == WebViewClient.ERROR_UNKNOWN) {
				if (error.getDescription() != null && error.getDescription().toString().contains("ERR_SPDY_PROTOCOL_ERROR")) {
					Logger2.trace("onReceivedError: Ignored ERR_SPDY_PROTOCOL_ERROR");
					return;
				}
			}
			if (settings.isIgnoreErrorsInWebview()) return;
			// Failures of subresources such as images or scripts never mark the page as failed.
			if (!request.isForMainFrame()) return;
			pageFailed = true;
		}

		@Deprecated
		@SuppressWarnings("deprecation")
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			// This older callback gives no frame information, so any error marks the page as
			// failed unless errors are ignored.
			if (settings.isIgnoreErrorsInWebview()) return;
			pageFailed = true;
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Both overloads send the URL to handleUrl and return its result.
			return handleUrl(url);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return handleUrl(request.getUrl().toString());
		}

	}

}
