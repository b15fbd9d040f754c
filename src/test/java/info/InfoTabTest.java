/*
 * Drives the info tab against StubBackend. A deep link through DeepLinkHandlerActivity starts the
 * bottom-bar activity, which loads the info page. The page's web client keeps fault-report links
 * in the app by starting ModalWebViewActivity and sends other links out with a view intent. On the
 * report screen, the photo the page asks for is read through the MediaStore provider declared
 * here, and the upload's id is handed back to the page's script. A second test follows the TV
 * tab's action button to a browser intent aimed at the stub's base URL.
 */
package info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.deeplink.DeepLinkHandlerActivity;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.tabs.info.modal.controller.ModalWebViewActivity;
import com.southwesttrains.journeyplanner.R;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import testing.StubBackend;

/**
 * The info tab from its deep link: the info site, a fault-report link opening the modal web view,
 * and a photo picked there uploaded to the stub's fault reporter; the TV tab's "Watch now" opening
 * the entertainment site.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class InfoTabTest {

    /**
     * The stub serves every backend call for each test; its server's base URL is also what the TV
     * tab's link is checked against.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @Before
    public void startTheBackend() {
        // Io work runs at once on the calling thread, so the stub's replies are in place by the
        // next line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        DeviceApp.markOnboarded();
    }

    @After
    public void stopTheBackend() {
        // Restores the default scheduler handlers so the trampoline does not carry over into other
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void aFaultReportLinkOnTheInfoSiteOpensTheReportWhosePhotoIsUploaded() throws Exception {
        Intent deepLink = new Intent(App.getInstance(), DeepLinkHandlerActivity.class).putExtra("url", "railtickets://info");
        Activity handler = Robolectric.buildActivity(DeepLinkHandlerActivity.class, deepLink).setup().get();
        // The handler activity only forwards: the intent it starts is taken from its shadow and
        // used to build the launcher.
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class,
                shadowOf(handler).getNextStartedActivity()).setup().get();
        WebView infoPage = host.findViewById(R.id.internalWebView);
        assertEquals("https://prod.info.operator.example/production/app/", shadowOf(infoPage).getLastLoadedUrl());

        // The page's links: a fault report stays in the app, anything else opens outside.
        String report = "https://service.example/FaultReporter/customerfaults/train?service=MLS0805";
        // True means the WebView does not load the link itself; the activity started for the
        // report link is kept as the intent for the report screen.
        assertTrue(shadowOf(infoPage).getWebViewClient().shouldOverrideUrlLoading(infoPage, report));
        Intent modal = shadowOf(host).getNextStartedActivity();
        // This link is also overridden, but it goes out as an ACTION_VIEW intent rather than to
        // the modal screen.
        assertTrue(shadowOf(infoPage).getWebViewClient().shouldOverrideUrlLoading(infoPage, "https://www.operator.example/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(host).getNextStartedActivity().getAction());

        // Built from the captured intent, so it loads the report link and puts the train heading
        // on its toolbar.
        ModalWebViewActivity reportScreen = Robolectric.buildActivity(ModalWebViewActivity.class, modal).setup().get();
        WebView reportPage = reportScreen.findViewById(R.id.internalWebView);
        assertEquals(report, shadowOf(reportPage).getLastLoadedUrl());
        assertEquals(host.getString(R.string.info_section_train_heading),
                ((Toolbar) reportScreen.findViewById(R.id.toolbar)).getTitle().toString());

        // The page's script asks for a photo; the one picked is uploaded and its id given to the form.
        File photo = File.createTempFile("fault", ".jpg");
        // Three bytes are enough for an upload; their content is never checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Registers the provider under the "media" authority and gives it the file to return for
        // image 42.
        Robolectric.buildContentProvider(MediaStore.class).create("media").get().photo = photo;
        // Granted before openCamera so the picker can be started without a permission request.
        shadowOf(reportScreen.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        reportScreen.openCamera();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(reportScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The returned document URI's id ends in 42, the one id the MediaStore below answers.
        shadowOf(reportScreen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(
                Uri.parse("content://com.android.providers.media.documents/document/image%3A42")));
        shadowOf(Looper.getMainLooper()).idle();
        // After the upload, the screen calls the page's appendForm script with the id from the
        // stub, here 1.
        assertEquals("javascript:appendForm(1)", shadowOf(reportPage).getLastLoadedUrl());
    }

    @Test
    public void theTvTabsWatchNowOpensTheEntertainmentSite() {
        BottomBarBaseActivity host = Robolectric.buildActivity(BottomBarBaseActivity.class).setup().get();
        ((BottomNavigationView) host.findViewById(R.id.bottom_navigation)).setSelectedItemId(BottomBarBaseActivity.TAB_TV);
        // Each tab's fragment is tagged "tab_" followed by its tab number.
        Fragment tv = host.getSupportFragmentManager().findFragmentByTag("tab_" + BottomBarBaseActivity.TAB_TV);
        tv.requireView().findViewById(R.id.action_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent browser = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(backend.server.baseUrl() + "entertainment", browser.getDataString());
    }

    /** The device's photo library: image 42 is the given file. */
    public static class MediaStore extends ContentProvider {
        /**
         * The file whose path is returned for image 42; it is set after the provider is created.
         */
        File photo;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("42".equals(args[0])) {
                cursor.addRow(new Object[]{photo.getPath()});
            }
            return cursor;
        }

        /**
         * Returns true so the provider counts as started; the other operations do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
