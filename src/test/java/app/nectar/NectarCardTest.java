/*
 * Signs in before each test, then drives the account home's card row under Robolectric with the
 * backend stub. signIn() stores the last login email, logs in through one account activity and
 * opens a second one as the home. row() scrolls the home list until the labelled row is bound.
 * submit() types a number and taps add. The test submits three numbers in turn and reads either
 * the input's error or the success dialog. It then checks that the dialog's button returns the
 * screen to the directory.
 */
package app.nectar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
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
import app.directory.DirectoryFragment;
import testing.StubBackend;

/**
 * The Nectar card, from the account home's row: a number that fails the card's check digit is
 * refused on the device, a well-formed number the backend does not know is "not found", and an
 * issued card is added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class NectarCardTest {

    private static final String EMAIL = "alex.morgan@example.com";

    @Rule public final StubBackend backend = new StubBackend();
    private MyAccountContainerActivity home;

    @Before
    public void signIn() {
        App app = (App) RuntimeEnvironment.getApplication();
        new SecureStorageManagerImpl(app, new PersistenceAnalyticsImpl(new AnalyticsTracker(app))).setLastLoginEmail(EMAIL);
        // Without a tab extra and before sign-in, the login fields are found directly on this
        // activity.
        MyAccountContainerActivity login = open();
        ((EditText) login.findViewById(R.id.emailEditText)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("Platform9Sun");
        login.findViewById(R.id.signInButton).performClick();
        waitFor(login::isFinishing);
        // A fresh account activity opened after login shows the account home list that row()
        // searches.
        home = open();
    }

    @Test
    public void aBadNumberGetsItsMessageAndAnIssuedCardIsAdded() throws InterruptedException {
        row(R.string.directory_nectar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextInputLayout input = home.findViewById(R.id.inputLayout);

        // This number is refused on the device: the error is read right after idling, with no wait
        // for the backend.
        submit("12345678901");
        assertEquals(home.getString(R.string.register_error_nectar_card_format), String.valueOf(input.getError()));

        submit("12345678909");
        // This number passes the device check, so the error comes from the stub's answer and is
        // polled for.
        waitFor(() -> input.getError() != null);
        assertEquals(home.getString(R.string.nectar_card_not_found), String.valueOf(input.getError()));

        submit("30792440268");
        // Waits until a dialog both exists and is showing before casting it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog added = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.nectar_success_message),
                ((TextView) added.findViewById(android.R.id.message)).getText().toString());
        added.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the success dialog puts the directory fragment back into the account
        // container.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.my_account_container) instanceof DirectoryFragment);
    }

    /** Types the number and taps Add card (taps count once in two seconds, so each waits that long). */
    private void submit(String number) throws InterruptedException {
        // 2100 ms is longer than the two-second tap window, so this tap is not ignored; it is a
        // real sleep, so each submit adds over two seconds to the test.
        Thread.sleep(2100);
        ((EditText) home.findViewById(R.id.editText)).setText(number);
        home.findViewById(R.id.addCardButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The account home's row with the given text. */
    private View row(int text) {
        RecyclerView list = home.findViewById(R.id.recycler_view);
        String wanted = home.getString(text);
        // Scrolling to each position and idling makes the RecyclerView bind that row, so the
        // holder below is not null.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.secondLabel);
            // Rows without the label view are skipped, and contentEquals compares the CharSequence
            // without converting it.
            if (label != null && wanted.contentEquals(label.getText())) return row;
        }
        throw new AssertionError("no row " + wanted);
    }

    private static MyAccountContainerActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class);
        MyAccountContainerActivity account = Robolectric.buildActivity(MyAccountContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return account;
    }
}
