/*
 * Opens My Account on its sign-in tab before each test, with the same email stored as the last
 * login, then signs in through the form against the stub backend. signIn types both fields, taps
 * the button and keeps running the main looper in 50 ms steps until the activity finishes, the
 * first field shows an error, or 10 seconds pass. A successful sign-in is judged by the finished
 * activity's result and session; a failed one by the error text and the missing session. The
 * container instance is shared between the setup and each test through a field.
 */
package com.selridex.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.southwesttrains.journeyplanner.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import app.analytics6.AnalyticsTracker;
import testing.StubBackend;

/**
 * Signing in from My Account, opened on its sign-in tab as the app's account entries open it,
 * against the backend stub's account service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class SignInTest {

    /**
     * Serves both as the stored last login and as the address typed in, which keeps the customer a
     * returning one.
     */
    private static final String EMAIL = "alex.morgan@example.com";

    @Rule public final StubBackend backend = new StubBackend();
    /**
     * Rebuilt in the setup for every test, so no sign-in state carries across tests through the
     * view.
     */
    private MyAccountContainerActivity account;

    @Before
    public void openMyAccount() {
        // A returning customer: signing in as someone else first clears the wallet of the one
        // before, which the wallet part does.
        storage().setLastLoginEmail(EMAIL);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class)
                .putExtra(MyAccountContainerActivity.EXTRA_TAB_POSITION, 0);
        ActivityController<MyAccountContainerActivity> controller =
                Robolectric.buildActivity(MyAccountContainerActivity.class, intent).setup();
        account = controller.get();
        // Runs work the setup posted to the main thread so the form is ready before fields are
        // typed into.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signingInKeepsTheSessionAndTellsTheCallerToRefreshItsTabs() {
        signIn(EMAIL, "Platform9Sun");

        assertTrue(account.isFinishing());
        ShadowActivity shadow = shadowOf(account);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // getIntExtra returns the default 0 when the result carries no action extra.
        assertEquals(MyAccountContainerActivity.ACTION_REFRESH_TABS, shadow.getResultIntent().getIntExtra("action", 0));
        assertTrue(account.sessionApi.isLoggedIn());
        assertEquals(EMAIL, account.sessionApi.getLoginEmail());
        // The customer's details came with the session token the interceptor sent.
        assertEquals("C100234", account.sessionApi.getCustomerId());
    }

    @Test
    public void aWrongPasswordGetsTheCredentialsMessageAndNoSession() {
        // Differs from the correct password only in letter case, which the stub's account service
        // rejects.
        signIn(EMAIL, "platform9sun");

        assertFalse(account.isFinishing());
        // String.valueOf turns the CharSequence error into text to compare with the resource.
        assertEquals(account.getString(R.string.login_password_error),
                String.valueOf(((TextInputLayout) account.findViewById(R.id.firstLayout)).getError()));
        assertFalse(account.sessionApi.isLoggedIn());
    }

    @Test
    public void anEmptyEmailIsAskedForBeforeAnythingIsSent() {
        // The error is already set when the click returns, so the wait loop in signIn ends at its
        // first check.
        signIn("", "Platform9Sun");

        assertEquals(account.getString(R.string.login_empty_email_error),
                String.valueOf(((TextInputLayout) account.findViewById(R.id.firstLayout)).getError()));
        assertFalse(account.sessionApi.isLoggedIn());
    }

    private void signIn(String email, String password) {
        ((EditText) account.findViewById(R.id.emailEditText)).setText(email);
        ((EditText) account.findViewById(R.id.passwordEditText)).setText(password);
        account.findViewById(R.id.signInButton).performClick();
        // The account service answers on another thread; its result comes back on the main one.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!account.isFinishing() && System.currentTimeMillis() < deadline
                && ((TextInputLayout) account.findViewById(R.id.firstLayout)).getError() == null) {
            // idleFor advances the main looper's clock by 50 ms and runs whatever is due, which
            // delivers the answer posted back from the service thread.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    /** The device's secure storage, which the app's own instance reads too. */
    private static SecureStorageManagerImpl storage() {
        App app = (App) RuntimeEnvironment.getApplication();
        return new SecureStorageManagerImpl(app, new PersistenceAnalyticsImpl(new AnalyticsTracker(app)));
    }
}
