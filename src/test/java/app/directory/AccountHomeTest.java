/*
 * Drives the My Account container activity through Robolectric against the stub backend's account
 * service. signIn stores a last login email, opens the container, fills and submits its sign-in
 * form, and waits for that instance to finish. It then opens a second instance, which the tests
 * use as the account home. row() finds a home list row by its label text. The tests click rows and
 * then read or answer the resulting dialog through ShadowDialog. StubBackend.waitFor covers the
 * asynchronous service calls.
 */
package app.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.waitFor;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

import app.analytics6.AnalyticsTracker;
import testing.StubBackend;

/**
 * The account home a signed-in customer gets in My Account: log out, change the password against
 * the backend stub's account service, and open the saved payment cards' page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class AccountHomeTest {

    /**
     * The stub account's credentials. The wrong-password case differs from PASSWORD in one word
     * only.
     */
    private static final String EMAIL = "alex.morgan@example.com";
    private static final String PASSWORD = "Platform9Sun";

    @Rule public final StubBackend backend = new StubBackend();
    private MyAccountContainerActivity home;

    @Before
    public void signIn() {
        // A returning customer: signing in as someone else first clears the wallet of the one
        // before, which the wallet part does.
        App app = (App) RuntimeEnvironment.getApplication();
        // The stored email matches the one typed below, so this sign-in counts as the same
        // customer coming back.
        new SecureStorageManagerImpl(app, new PersistenceAnalyticsImpl(new AnalyticsTracker(app))).setLastLoginEmail(EMAIL);
        // open() idles the looper, so the form's views exist before the fields are filled.
        MyAccountContainerActivity login = open();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(PASSWORD);
        login.findViewById(R.id.signInButton).performClick();
        // The sign-in instance finishes once the service accepts the sign-in; the home is only
        // seen in a freshly opened instance.
        waitFor(login::isFinishing);
        home = open();
    }

    @Test
    public void loggingOutEndsTheSessionAndTellsTheCallerToStartAgain() {
        row(R.string.directory_logout).performClick();
        // Idling lets the confirmation dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logging out is asynchronous, so the checks wait until the session has actually ended.
        waitFor(() -> !home.sessionApi.isLoggedIn());

        assertTrue(home.isFinishing());
        // The caller learns what happened from the "action" extra of the result intent; 0 is only
        // the fallback read when the extra is absent.
        assertEquals(MyAccountContainerActivity.ACTION_LOG_OUT, shadowOf(home).getResultIntent().getIntExtra("action", 0));
        assertFalse(home.sessionApi.isLoggedIn());
    }

    @Test
    public void aWrongCurrentPasswordGetsTheServiceMessage() {
        // The current password is wrong, so the service refuses the change.
        Dialog answer = changePassword("Platform9Moon", "Harbour7Lights");

        // The service's error code, with the app's message for it.
        assertEquals(home.getString(R.string.fg_error_invalid_input), message(answer));
    }

    @Test
    public void aPasswordChangeIsConfirmed() {
        Dialog answer = changePassword(PASSWORD, "Harbour7Lights");

        assertEquals(home.getString(R.string.change_password_success), message(answer));
    }

    @Test
    public void paymentDetailsOpenTheAccountsSavedCardsPage() {
        // The account keeps its saved payment cards on the operator's web account page.
        row(R.string.directory_payment_details).performClick();

        // The row starts an ACTION_VIEW intent to a web page rather than an in-app screen; the
        // shadow records the intent without starting anything.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://tickets.operator.example/web/en/account/userpaymentdetails", page.getDataString());
    }

    private Dialog changePassword(String current, String newPassword) {
        row(R.string.directory_change_password).performClick();
        // Idling attaches the change-password form before its fields are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) home.findViewById(R.id.currentPasswordEditText)).setText(current);
        ((EditText) home.findViewById(R.id.newPasswordEditText)).setText(newPassword);
        ((EditText) home.findViewById(R.id.confirmPasswordEditText)).setText(newPassword);
        home.findViewById(R.id.saveButton).performClick();
        // The save button waits for the taps to stop before it sends.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The latest dialog is the one carrying the service's answer.
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        // android.R.id.message is the AlertDialog's message view; String.valueOf turns its
        // CharSequence text into a String for assertEquals.
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /** The account home's row with the given text. */
    private View row(int text) {
        // Each position is scrolled to and the looper idled so the RecyclerView binds a holder
        // there; findViewHolderForAdapterPosition finds no holder for a row that is not laid out.
        RecyclerView list = home.findViewById(R.id.recycler_view);
        String wanted = home.getString(text);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.secondLabel);
            // Rows with no secondLabel are skipped. contentEquals compares the CharSequence text,
            // which may be styled, by its characters.
            if (label != null && wanted.contentEquals(label.getText())) return row;
        }
        // Reached only when no row's label matches the resource string.
        throw new AssertionError("no row " + wanted);
    }

    private static MyAccountContainerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class);
        // setup() runs the create, start and resume steps, and the idle after it lets posted work
        // settle.
        MyAccountContainerActivity account = Robolectric.buildActivity(MyAccountContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }
}
