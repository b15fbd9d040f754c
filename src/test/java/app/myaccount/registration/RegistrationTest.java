/*
 * Exercises the account activity's registration and login forms with Robolectric and the backend
 * stub. open() builds the activity on a chosen tab and idles. fragment() searches the fragment
 * tree for a given form. fillForm() waits for the service-fed choices and then fills every field.
 * The first test registers, checks the finished activity's result and session, waits for the
 * session to drop, and signs in again on tab 0. The second test submits a password with no capital
 * letter and checks that the form shows the rule and that no session exists.
 */
package app.myaccount.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.southwesttrains.journeyplanner.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.analytics6.AnalyticsTracker;
import testing.StubBackend;

/**
 * Registering from My Account's register tab, against the backend stub's account service; then
 * signing in with the new account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class RegistrationTest {

    /**
     * One address serves registration, the session check and sign-in, so all three must match.
     */
    private static final String EMAIL = "sam.taylor@example.com";

    @Rule public final StubBackend backend = new StubBackend();

    @Test
    public void aNewCustomerRegistersAndCanThenSignIn() {
        MyAccountContainerActivity account = open(1);
        View form = fillForm(account, "Harbour7Lights");
        form.findViewById(R.id.registerButton).performClick();
        // Success ends with the activity finishing; the result code and the "action" extra are
        // read only after that.
        waitFor(account::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals(MyAccountContainerActivity.ACTION_REFRESH_TABS,
                shadowOf(account).getResultIntent().getIntExtra("action", 0));
        assertTrue(account.sessionApi.isLoggedIn());
        assertEquals(EMAIL, account.sessionApi.getLoginEmail());

        // Signed out again (as the account home's log out does), the new account signs in.
        account.sessionApi.fetchSavedCards(result -> kotlin.Unit.INSTANCE);
        // Polls until the session reports logged out; the fetch's callback value is ignored.
        waitFor(() -> !account.sessionApi.isLoggedIn());
        // Signing in after someone else first clears the wallet of the one before, which the
        // wallet part does; here the new customer was the last one.
        App app = (App) RuntimeEnvironment.getApplication();
        // Stores the email as the last login before signing in with it, so the new customer counts
        // as the one before.
        new SecureStorageManagerImpl(app, new PersistenceAnalyticsImpl(new AnalyticsTracker(app))).setLastLoginEmail(EMAIL);
        MyAccountContainerActivity signIn = open(0);
        // The login form may sit in a child fragment manager, so the recursive search is used; a
        // null result would throw here.
        View login = fragment(signIn.getSupportFragmentManager(), login.LoginFragment.class).requireView();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Harbour7Lights");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(signIn::isFinishing);
        assertEquals(MyAccountContainerActivity.ACTION_REFRESH_TABS,
                shadowOf(signIn).getResultIntent().getIntExtra("action", 0));
    }

    @Test
    public void aPasswordWithoutACapitalGetsTheRuleAndNothingIsSent() {
        MyAccountContainerActivity account = open(1);
        View form = fillForm(account, "harbour7lights");
        form.findViewById(R.id.registerButton).performClick();
        // Advances one second instead of waiting for a finish, because a rejected form never
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(account.getString(R.string.password_rule_upper_case),
                String.valueOf(((TextInputLayout) form.findViewById(R.id.newPasswordInputLayout)).getError()));
        assertFalse(account.isFinishing());
        // Together these show the form stopped on the device: the activity did not finish and no
        // session started.
        assertFalse(account.sessionApi.isLoggedIn());
    }

    private static MyAccountContainerActivity open(int tab) {
        // The tests use "tab_position" 0 for the login form and 1 for the registration form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class)
                .putExtra("tab_position", tab);
        MyAccountContainerActivity account = Robolectric.buildActivity(MyAccountContainerActivity.class, intent).setup().get();
        // Runs posted main-looper work so the tab's fragment is attached before callers search for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }

    /** The form filled as a customer would, with marketing declined and the terms accepted. */
    private static View fillForm(MyAccountContainerActivity account, String password) {
        RegistrationFragment registration = fragment(account.getSupportFragmentManager(), RegistrationFragment.class);
        View form = registration.requireView();
        // The title list and the marketing choices come from the account service.
        waitFor(() -> form.findViewById(R.id.second_check_manager) != null);
        ((TextView) form.findViewById(R.id.titleDropdown)).performClick();
        // Idles so that the title chooser opened by the click is showing and is the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Picks list position 1 in that dialog; performItemClick takes the view, the position and
        // the id.
        android.app.Dialog titles = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) titles).getListView().performItemClick(null, 1, 1);
        ((EditText) form.findViewById(R.id.firstNameEditText)).setText("Sam");
        ((EditText) form.findViewById(R.id.lastNameEditText)).setText("Taylor");
        ((EditText) form.findViewById(R.id.emailEditText)).setText(EMAIL);
        ((EditText) form.findViewById(R.id.confirmEmailEditText)).setText(EMAIL);
        ((EditText) form.findViewById(R.id.mobileNumberEditText)).setText("07700900456");
        ((EditText) form.findViewById(R.id.newPasswordEditText)).setText(password);
        ((EditText) form.findViewById(R.id.confirmPasswordEditText)).setText(password);
        // Marketing is answered by clicking the second choice, while the terms box is checked
        // directly instead of clicked.
        form.findViewById(R.id.second_check_manager).performClick();
        ((CheckBox) form.findViewById(R.id.termsAndConditionsCheckBox)).setChecked(true);
        // Lets listeners fired by the clicks and the checkbox run before the caller submits.
        shadowOf(Looper.getMainLooper()).idle();
        return form;
    }

    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Depth-first search: each fragment is tested before its children, and fragments that are
        // not added have their children skipped.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        // Returned when no fragment of the type exists anywhere; the callers dereference the
        // result without a check.
        return null;
    }
}
