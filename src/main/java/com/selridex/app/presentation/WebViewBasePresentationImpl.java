/*
 * Base view for a screen that shows web pages, including payment pages. onViewCreated binds the
 * views, keeps only a fixed set of session cookies for the ticketing host, configures the WebView
 * and installs UrlWebViewClient. That client shows the progress container while a page loads,
 * records load errors and switches to the error view when the page finishes. It also intercepts
 * link navigation: with a payment callback it routes known URLs to the callback and loads the rest
 * in place, and without one it hands the URL to another app. pageConfig and environment must be
 * set before onViewCreated and before any navigation.
 */
package com.selridex.app.presentation;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.southwesttrains.journeyplanner.R;

import config.FeatureConfig;
import contracts.WebViewCallbacks;
import app.log.Logger2;
import payment.PaymentCallback;
import settings.AppConfig;

import java.util.ArrayList;

public abstract class WebViewBasePresentationImpl implements WebContentView {

    @BindView(R.id.progressBarContainer)
    View mProgressBarContainer;

    @BindView(R.id.internalWebView)
    protected WebView mWebView;

    @BindView(R.id.viewSwitcher)
    ViewSwitcher mViewSwitcher;

    @BindView(R.id.contentView)
    View mContentView;

    @BindView(R.id.errorView)
    View mErrorView;

    @BindView(R.id.errorMessageView)
    protected View mErrorMessageView;

    @BindView(R.id.toolbar)
    protected Toolbar mWebViewToolbar;

    FeatureConfig pageConfig;

    AppConfig environment;

    private PaymentCallback paymentCallback;

    /**
     * Names of cookies kept across the cookie reset, matched case-insensitively against the host's
     * cookies.
     */
    private final String[] cookieNames = new String[]
                                        {"ASP.Net_SessionId",
                                         "SecureToken",
                                         "WebTISPersonalisation",
                                         "WebTisLogin",
                                         "ExperienceCookie",
                                         "perm_track"};
    private final Context context;

    /**
     * No payment callback is set, so JavaScript stays at the WebView default and every intercepted
     * link leaves the app.
     */
    public WebViewBasePresentationImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    public void showContent() {
        // A ViewSwitcher holds two children and wraps around, so showNext and showPrevious each
        // toggle between them; the guard keeps a repeated call from flipping away from the view
        // already shown.
        if (mViewSwitcher.getCurrentView() != mContentView) {
            mViewSwitcher.showNext();
            mErrorMessageView.setVisibility(View.GONE);
        }
    }

    public void showError() {
        if (mViewSwitcher.getCurrentView() != mErrorView) {
            mErrorMessageView.setVisibility(View.VISIBLE);
            mViewSwitcher.showPrevious();
        }
    }

    /**
     * Payment handling is enabled only when the callback also implements PaymentCallback.
     */
    public WebViewBasePresentationImpl(Context context, WebViewCallbacks callback) {
        this.context = context;
        if (callback instanceof PaymentCallback) {
            this.paymentCallback = (PaymentCallback) callback;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // Cookies are pruned before the client is installed and before any page loads, so the
        // first request carries only the preserved ones.
        preserveSessionCookies();
        mWebView.getSettings().setLoadWithOverviewMode(true);
		mWebView.getSettings().setDomStorageEnabled(true);
		// In debug builds caching is switched off so each load goes to the network.
		if (environment.isDebug()) {
            mWebView.getSettings().setAppCacheEnabled(false);
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

		// JavaScript is turned on only when a payment callback is present.
		if (paymentCallback != null) {
			mWebView.getSettings().setJavaScriptEnabled(true);
		}

		CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
		mWebView.setWebViewClient(createWebViewClient());
    }

    public WebViewClient createWebViewClient() {
        return new UrlWebViewClient();
    }

    @SuppressWarnings("deprecation")
    public class UrlWebViewClient extends WebViewClient {

        /**
         * Set by either onReceivedError during a load and cleared at the end of onPageFinished, so
         * one failed page doesn't mark the next as failed.
         */
        private boolean hasError = false;

        protected UrlWebViewClient() {}

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (hasError) {
                showError();

                // A payment failure is reported here only when the load errored and the URL starts
                // with the fail prefix; the timeout check below runs whether or not there was an
                // error.
                if (url.startsWith("http://fail/") && paymentCallback != null) {
                    paymentCallback.onPaymentFailed();
                }
            }

            if (url.endsWith("/Timeout") && paymentCallback != null) {
                // Session timeout.
                paymentCallback.onSessionTimeout();
            }

            mProgressBarContainer.setVisibility(View.GONE);

            hasError = false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new page shows the spinner and switches back to content, undoing an error view
            // left from the previous load.
            mProgressBarContainer.setVisibility(View.VISIBLE);
            showContent();
        }

        @Override
        @Deprecated
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hasError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return handleUrl(url);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(final WebView view, WebResourceRequest request, final WebResourceError error) {
            // The SPDY protocol error reported as unknown is logged and ignored. Other errors
            // count only for the main frame, so a failing image or script doesn't replace the page
            // with the error view; the older overload above counts every error.
            if (error.getErrorCode() == ERROR_UNKNOWN &&
                error.getDescription() != null &&
                error.getDescription().toString().contains("ERR_SPDY_PROTOCOL_ERROR")) {
                Logger2.log("onReceivedError: Ignored ERR_SPDY_PROTOCOL_ERROR");
            } else if (request.isForMainFrame()) {
                hasError = true;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return handleUrl(request.getUrl().toString());
        }

        private boolean handleUrl(String url) {
            if (paymentCallback != null && pageConfig.isPicoEnabled()) {
                handlePicoUrl(url);
            } else if (paymentCallback != null) {
                handleLegacyUrl(url);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mWebView.getContext().startActivity(webIntent);
            }
            return true;
        }

        private boolean pathContains(String url, String segment) {
            String path = Uri.parse(url).getPath();
            return path != null && path.contains(segment);
        }

        private void handlePicoUrl(String url) {
            if (pathContains(url, "/validatePayment.do")) {
                paymentCallback.onPaymentResult(url);
            } else if (pathContains(url, "/validateEnrollment.do")) {
                paymentCallback.onEnrollmentValidated();
            } else {
                loadUrl(url);
            }
        }

        private void handleLegacyUrl(String url) {
            if (url.startsWith("http://fail/")) {
                paymentCallback.onPaymentFailed();
            } else if (url.startsWith("http://success/")) {
                paymentCallback.onPaymentResult(url);
            } else if (url.startsWith("http://back/") && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                loadUrl(url);
            }
        }
    }

    /**
     * Clears all cookies except the named session cookies of the ticketing site, which are set again afterwards.
     */
    private void preserveSessionCookies() {

        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();

        ArrayList<String> cookiesToSave = new ArrayList<>();
        String host = "https://tickets.railway.example/";

        if (!TextUtils.isEmpty(host)) {
            String cookieListAsString = cookieManager.getCookie(host);

            if (!TextUtils.isEmpty(cookieListAsString)) {
                // getCookie returns the host's cookies as one "name=value; name=value" string,
                // split here into single pairs.
                String[] cookies = cookieListAsString.split("; ");

                // For each preserved name, the first pair with that name is kept, so there is at
                // most one per name; from "perm_track=abc; foo=1" only "perm_track=abc" survives.
                for (String cookiesToPreserve : cookieNames) {
                    for (String inDomainCookie : cookies) {
                        // Only the part before the first '=' is compared, and the whole pair is
                        // kept, so values containing '=' are saved intact.
                        String[] nameValuePair = inDomainCookie.split("=");
                        if (!TextUtils.isEmpty(nameValuePair[0]) && nameValuePair[0].toLowerCase().equals(cookiesToPreserve.toLowerCase())) {
                            cookiesToSave.add(inDomainCookie);
                            break;
                        }
                    }
                }
            }
        }

        // Every cookie in the manager is removed, not only those of this host.
        cookieManager.removeAllCookies(null);

        if (!cookiesToSave.isEmpty()) {
            // Each saved pair is set back on the same host with only its name and value, since
            // getCookie returned no other attributes.
            for (String cookieName : cookiesToSave)
                cookieManager.setCookie(host, cookieName);
        }
    }
}
