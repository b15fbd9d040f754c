/*
 * Shares one StubBackend across the class. The single test saves a customer id to secure storage,
 * runs the app's notification initialisation, and polls until a signed string is stored, which
 * marks registration as done. It then asks the MarketingCloudSdk instance for its contact key and
 * hands it a push payload. The posted notification is read back from the shadow
 * NotificationManager, and both its content and delete intents are fired.
 */
package com.selridex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.selridex.app.notifications.NotificationDismissReceiver;
import com.selridex.app.persistence.SecureStorageManager;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import app.analytics6.AnalyticsTracker;
import testing.StubBackend;

/** From the App's start: push registration under the contact key, then a message's notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class PushNotificationTest {

    /**
     * Static because JUnit's BeforeClass and AfterClass methods, which start and stop it, must be
     * static.
     */
    private static final StubBackend backend = new StubBackend();

    @BeforeClass
    public static void startBackend() {
        backend.before();
    }

    @AfterClass
    public static void stopBackend() {
        backend.after();
    }

    @Test
    public void signedInCustomerIsRegisteredAndAMessageIsShownOpenedAndDismissed() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // A separate storage instance over the app context. The test polls it below for the signed
        // string the app writes, so both share the same stored values.
        SecureStorageManager storage = new SecureStorageManagerImpl(app,
                new PersistenceAnalyticsImpl(new AnalyticsTracker(app)));
        storage.setCustomerId("C100001");

        // The app comes to the foreground again with a customer signed in.
        app.notificationManager.initialise();
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 seconds. Each round idles the main looper and then sleeps 20 ms,
        // giving work off the main thread time to finish.
        while (storage.getSignedString() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull("enhanced registration's signed token", storage.getSignedString());
        MarketingCloudSdk[] sdk = new MarketingCloudSdk[1];
        // The one-element array lets the lambda hand the instance out; it is read right after the
        // call.
        MarketingCloudSdk.requestSdk(ready -> sdk[0] = ready);
        assertEquals("C100001", sdk[0].getRegistrationManager().getContactKey());

        // _m carries the message id, alert the text and _od the URL opened on tap, as the
        // assertions below check.
        assertTrue(sdk[0].getPushMessageManager().handleMessage(Map.of(
                "_m", "msg-7", "alert", "20% off off-peak returns", "_od", "https://example.com/offers")));

        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        List<Notification> posted = notifications.getAllNotifications();
        // Exactly one notification, so the payload produced a single post.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("20% off off-peak returns",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/offers", opened.getDataString());

        // The delete intent's saved intent is read before sending it. This checks that it targets
        // the dismiss receiver and carries the message id from _m.
        Intent dismissed = shadowOf(notification.deleteIntent).getSavedIntent();
        assertEquals(NotificationDismissReceiver.class.getName(), dismissed.getComponent().getClassName());
        assertEquals("msg-7", dismissed.getStringExtra("notification_message_id"));
        notification.deleteIntent.send();
        // Lets the dismiss broadcast be delivered on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
