/*
 * Signs in through MyAccountContainerActivity before each test, then checks the inbox fed by the
 * Marketing Cloud SDK. Messages are pushed through the SDK's push manager. The account home's
 * Messages row is found by scrolling its list and binding each row, and tapping a message starts
 * MessageDetailActivity, which the test builds from the captured intent. The detail page's WebView
 * is checked for the message's page URL, and the SDK's inbox for the read flag.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.messages.inbox.InboxMessage;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.selridex.myaccount.pushnotifications.messagedetail.MessageDetailActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import app.analytics6.AnalyticsTracker;
import testing.StubBackend;

/**
 * The inbox, from the account home's Messages row: the messages pushed to the device are listed,
 * newest first and without those past their delete-after time, and tapping one opens its page and
 * marks it read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class InboxTest {

    private static final String EMAIL = "alex.morgan@example.com";
    private static final String PAGE = "https://offers.example/weekend";

    @Rule public final StubBackend backend = new StubBackend();
    private MyAccountContainerActivity home;

    @Before
    public void signIn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Saves the sign-in address through the app's own secure storage before the account screen
        // is first built.
        new SecureStorageManagerImpl(app, new PersistenceAnalyticsImpl(new AnalyticsTracker(app))).setLastLoginEmail(EMAIL);
        MyAccountContainerActivity login = open();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Platform9Sun");
        login.findViewById(R.id.signInButton).performClick();
        // waitFor polls until the login screen is finishing; only then is a second container
        // opened, which the test uses as the signed-in home.
        waitFor(login::isFinishing);
        home = open();
    }

    @Test
    public void aPushedMessageIsListedAndOpens() {
        // The "_od" value is the page the detail screen is later checked to load.
        push(Map.of("_m", "m1", "alert", "Weekend offer", "subject", "Weekend offer", "_od", PAGE));
        // With zero hours before deletion, this message is already due for removal, so the list
        // shows only the first message.
        push(Map.of("_m", "m2", "alert", "Lines reopened", "subject", "Lines reopened", "_od", PAGE,
                "MessageType", "disruption", "DeleteAfterHrs", "0"));

        row(R.string.directory_messages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = home.findViewById(R.id.list);
        assertEquals(1, list.getAdapter().getItemCount());
        // The message rows are bound once the looper has idled, so position 0 has a holder to
        // read.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Weekend offer", ((TextView) first.findViewById(R.id.messageTitle)).getText().toString());

        first.performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().get();
        assertEquals(PAGE, shadowOf(findWebView(page)).getLastLoadedUrl());
        // Reading the SDK's inbox again shows the one remaining message marked read after it was
        // opened.
        assertTrue(inbox().get(0).read());
    }

    private static WebView findWebView(MessageDetailActivity page) {
        // The detail screen's content root holds the WebView as its first child.
        return (WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void push(Map<String, String> data) {
        // requestSdk hands the SDK to the callback; the assertion requires that the push manager
        // accepts the data.
        MarketingCloudSdk.requestSdk(sdk -> assertTrue(sdk.getPushMessageManager().handleMessage(data)));
    }

    private static List<InboxMessage> inbox() {
        // A one-element array lets the lambda store the list, because a local captured by a lambda
        // must be effectively final; the list is read straight after requestSdk, so the callback
        // must have run by then.
        List<InboxMessage>[] messages = new List[1];
        MarketingCloudSdk.requestSdk(sdk -> messages[0] = sdk.getInboxMessageManager().getMessages());
        return messages[0];
    }

    /** The account home's row with the given text. */
    private View row(int text) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        String wanted = home.getString(text);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling to each position first gets that row bound, so
            // findViewHolderForAdapterPosition can return it.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.secondLabel);
            // Rows are matched on the text of secondLabel; rows without that view are skipped.
            if (label != null && wanted.contentEquals(label.getText())) return row;
        }
        throw new AssertionError("no row " + wanted);
    }

    private static MyAccountContainerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class);
        // Builds the container from an explicit intent, then idles the main looper so its first
        // screen is in place.
        MyAccountContainerActivity account = Robolectric.buildActivity(MyAccountContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }
}
