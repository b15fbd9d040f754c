/*
 * Shows a web page over the calling screen and lets the page's script call back through the bridge
 * methods. Its web view, presenter, tracker and permission flow come from the inject call in
 * setupActivityViews and must be set before onCreate uses them. A photo request runs openCamera,
 * then the permission answer if one is needed, then pickImage, onActivityResult and the file
 * presenter's upload, which ends in onUploaded or onUploadError; onDestroy cancels an upload still
 * running.
 */
package com.selridex.main.tabs.info.modal.controller;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import app.calrenia.nav.CalreNiaComponent;
import app.fault.FilePresenter;
import app.fault.UploadResponse;
import app.fault.UploadView;
import app.permissions.PermissionFlow;
import app.ui.BaseScreenActivity;
import app.wallet2.CardDetailsView;
import modal.ModalWebViewModule;
import webapp.WebAppView;
import webview.WebViewBridge;

/**
 * A web page shown over the tabs (the info tab's fault-report pages): its title bar closes it, and
 * the page's script may close it or ask for a photo, which is uploaded and handed back to the
 * page's form.
 */
public class ModalWebViewActivity extends BaseScreenActivity
        implements UploadView, CalreNiaComponent, WebViewBridge {

    /**
     * Extra keys written by launch and read back in onCreate; both sides use these constants, so
     * they stay in step.
     */
    static final String EXTRA_URL = "url";
    static final String EXTRA_TITLE = "title";
    static final String EXTRA_ANALYTICS_PREFIX = "analytics_prefix";
    /**
     * Request codes that tell the image pick and the photos permission answer apart from any other
     * result reaching this screen.
     */
    static final int REQUEST_PICK_IMAGE = 61;
    static final int REQUEST_MEDIA_PERMISSION = 103;

    public WebAppView webView;
    public FilePresenter filePresenter;
    public CardDetailsView screenTracker;
    public PermissionFlow permissionFlow;

    /** Opens url under title; a non-null analyticsPrefix names the screen for analytics. */
    public static void launch(Activity activity, int requestCode, String url, String title,
                              String analyticsPrefix) {
        Intent intent = new Intent(activity, ModalWebViewActivity.class)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ANALYTICS_PREFIX, analyticsPrefix);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void setupActivityViews() {
        App.getInstance().getAppComponent().modalWebViewComponent(new ModalWebViewModule(this)).inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Views are bound first, and the bridge is enabled before loadUrl so the page's script can
        // reach it from its first load.
        webView.onViewCreated(findViewById(android.R.id.content), savedInstanceState);
        webView.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        webView.enableJavascriptBridge(this);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        // The analytics prefix is handed over before onReady is called; a null prefix is passed on
        // as null.
        screenTracker.setCardNumber(getIntent().getStringExtra(EXTRA_ANALYTICS_PREFIX));
        screenTracker.onReady();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void closeWebView() {
        // The page's script may call in from a thread other than the main one, so finishing is
        // posted to the main thread.
        runOnUiThread(this::close);
    }

    /** Asks for the photos permission first when it is not granted yet. */
    @Override
    public void openCamera() {
        runOnUiThread(() -> {
            if (permissionFlow.hasPermission(Manifest.permission.READ_MEDIA_IMAGES)) {
                pickImage();
            } else {
                permissionFlow.requestMediaPermission();
            }
        });
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission flow sees every answer first; this screen then acts only on the photos
        // request.
        permissionFlow.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as from an interrupted request, or a refusal leaves the picker
        // closed.
        if (requestCode == REQUEST_MEDIA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back with RESULT_CANCELED and usually no data, so nothing is
        // uploaded.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            filePresenter.uploadFromIntent(data);
        }
    }

    /** The page's form gets the uploaded file's id. */
    @Override
    public void onUploaded(UploadResponse response) {
        webView.appendForm(String.valueOf(response.getFileId()));
    }

    @Override
    public void onUploadError(Throwable throwable) {
        // On failure the page's form is left as it was; only a long toast tells the user.
        Toast.makeText(this, R.string.fault_upload_failed, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        // Stops the upload in flight before the activity goes away.
        filePresenter.cancel();
        super.onDestroy();
    }
}
