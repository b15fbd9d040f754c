/*
 * Signs in through the account screens, then opens communication preferences from the account
 * home's list. It steps through the consent page by calling the web view client with the page's
 * marker URLs. Setup stores the email as the last login, fills and submits the login form, waits
 * until that activity finishes, and opens a second instance for the home. The test then checks the
 * HTML the web view was given, when Save appears, the script Save evaluates, and the confirmation
 * dialog after submit.
 */
package app.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.analytics6.AnalyticsTracker;
import testing.StubBackend;

/**
 * Communication preferences, from the account home's row: the consent page comes from the backend
 * stub with the customer's current choice, and the page's markers drive the screen (Robolectric's
 * web view runs no script, so the test opens the markers the page's script would).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class CommunicationPreferencesTest {

    private static final String EMAIL = "alex.morgan@example.com";

    @Rule public final StubBackend backend = new StubBackend();
    private MyAccountContainerActivity home;

    @Before
    public void signIn() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Written before the first account activity is built.
        new SecureStorageManagerImpl(app, new PersistenceAnalyticsImpl(new AnalyticsTracker(app))).setLastLoginEmail(EMAIL);
        MyAccountContainerActivity login = open();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Platform9Sun");
        login.findViewById(R.id.signInButton).performClick();
        // A successful sign-in is observed as the login activity finishing.
        waitFor(login::isFinishing);
        // A new activity instance is opened after sign-in for the account home.
        home = open();
    }

    @Test
    public void thePageShowsTheCustomersChoiceAndASubmittedChangeIsConfirmed() {
        row(R.string.directory_communication_preferences).performClick();
        // Runs the click's posted work, so the preferences screen and its web view exist before
        // the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = home.findViewById(R.id.webView);
        // The HTML arrives through loadDataWithBaseURL only after the backend answers, so the test
        // waits for that call.
        waitFor(() -> loaded(page) != null);

        // No choice stored yet: the channel marked as the default is checked.
        String html = loaded(page);
        assertTrue(html, html.contains("value=\"3\" checked"));
        // Save starts hidden until the page reports a change.
        assertEquals(View.GONE, home.findViewById(R.id.button).getVisibility());

        // The customer changes an option: the page says so and Save appears; Save runs the page's submit.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://option-changed");
        // Save becomes visible through the client's handling of the option-changed marker.
        assertEquals(View.VISIBLE, home.findViewById(R.id.button).getVisibility());
        home.findViewById(R.id.button).performClick();
        // Save runs the page's own submitForm() script rather than sending anything itself.
        assertEquals("submitForm()", shadowOf(page).getLastEvaluatedJavascript());

        // The submitted marker leads to a confirmation dialog, which appears after the looper
        // runs.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://submitted");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.my_account_container);
        // The dialog is looked for as the first child fragment of the screen in the account
        // container.
        Dialog confirmation = ((DialogFragment) screen.getChildFragmentManager().getFragments().get(0)).getDialog();
        assertEquals(home.getString(R.string.infoTitleRes), ((TextView) confirmation.findViewById(R.id.title)).getText().toString());
    }

    /** The page the web view was given, or null before the backend answered. */
    private static String loaded(WebView page) {
        try {
            // Before any load the shadow has no record, so reading data throws. The catch treats
            // that NullPointerException as not loaded yet.
            return shadowOf(page).getLastLoadDataWithBaseURL().data;
        } catch (NullPointerException notYet) {
            return null;
        }
    }

    /** The account home's row with the given text. */
    private View row(int text) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        String wanted = home.getString(text);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolls to each position and idles so its view holder is bound before it is read.
            // Rows without a secondLabel view are skipped.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.secondLabel);
            // contentEquals compares against the label's CharSequence directly, so styled text
            // matches by its characters.
            if (label != null && wanted.contentEquals(label.getText())) return row;
        }
        // The failure message names the row text that was looked for.
        throw new AssertionError("no row " + wanted);
    }

    private static MyAccountContainerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class);
        // setup() takes the activity through creation to resume. Idling afterwards finishes posted
        // work such as fragment transactions.
        MyAccountContainerActivity account = Robolectric.buildActivity(MyAccountContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }
}
