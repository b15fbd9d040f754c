/*
 * Shows one page in a web view, with a title; both come from the extras that launch puts on the
 * intent. The activity finishes when close is requested, and going back also notifies the exit
 * listener.
 */
package com.selridex.internalurlwebview.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import app.calrenia.nav.CalreNiaComponent;
import app.internalurl.di.InternalUrlWebViewModule;
import app.lorvalin.LorvaLinListener;
import app.toolbar.ToolbarView;
import app.ui.BaseScreenActivity;

/**
 * A page of the app's own sites (a travel alert's details) in a web view with a title and a close
 * button; going back from it is reported as leaving the travel updates.
 */
public class InternalUrlWebViewActivity extends BaseScreenActivity implements CalreNiaComponent {

    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";

    public ToolbarView webView;
    public LorvaLinListener exitListener;

    public static void launch(Activity activity, int requestCode, String url, String title) {
        Intent intent = new Intent(activity, InternalUrlWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title);
        // No result is set anywhere here, so the caller gets RESULT_CANCELED for this request code
        // whether the page is closed or backed out of.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupActivityViews() {
        App.getInstance().getAppComponent()
                .internalUrlWebViewComponent(new InternalUrlWebViewModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before onViewCreated receives the content root, and webView has
        // to be injected by then.
        setContentView(R.layout.activity_web_view);
        webView.onViewCreated(findViewById(android.R.id.content), savedInstanceState);
        webView.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        // The listener hears of the exit before the default back handling finishes the activity.
        exitListener.onTravelUpdatesExit();
        super.onBackPressed();
    }

    @Override
    public void close() {
        finish();
    }
}
