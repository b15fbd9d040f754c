/*
 * Connects a WebViewBasePresentationImpl to its layout: the constructor fills the bound fields by
 * id, and unbind clears them and may run only once. Most lookups are required and throw when the
 * view is missing. The error message view and the toolbar are left null when the layout lacks
 * them.
 */
package com.selridex.app.presentation;

import android.view.View;
import android.webkit.WebView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

@SuppressWarnings("unchecked")
public class WebViewBasePresentationImpl_ViewBinding implements Unbinder {

	private WebViewBasePresentationImpl target;

	public WebViewBasePresentationImpl_ViewBinding(WebViewBasePresentationImpl target, View source) {
		this.target = target;

		target.mViewSwitcher = (ViewSwitcher) Utils.findRequiredViewAsType(source, R.id.viewSwitcher,
				"field 'mViewSwitcher'", ViewSwitcher.class);
		target.mContentView = (View) Utils.findRequiredView(source, R.id.contentView, "field 'mContentView'");
		target.mErrorView = (View) Utils.findRequiredView(source, R.id.errorView, "field 'mErrorView'");
		// A plain findViewById, so a missing view gives null with no error.
		target.mErrorMessageView = source.findViewById(R.id.errorMessageView);
		// Optional lookup: a missing toolbar leaves the field null, though a view of the wrong
		// type still throws.
		target.mWebViewToolbar = (Toolbar) Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'mWebViewToolbar'", Toolbar.class);
		target.mWebView = (WebView) Utils.findRequiredViewAsType(source, R.id.internalWebView, "field 'mWebView'",
				WebView.class);
		target.mProgressBarContainer = (View) Utils.findRequiredView(source, R.id.progressBarContainer, "field 'mProgressBarContainer'");
	}

	@Override
	public void unbind() {
		WebViewBasePresentationImpl target = this.target;
		// Calling unbind twice throws because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mViewSwitcher = null;
		target.mContentView = null;
		target.mErrorView = null;
		target.mErrorMessageView = null;
		target.mWebViewToolbar = null;
		target.mWebView = null;
		target.mProgressBarContainer = null;
	}
}
