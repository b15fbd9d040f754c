/*
 * Signs a customer in before each test, then walks the railcard screens by tapping views and
 * building each next activity from the intent the previous one recorded. The start helper consumes
 * that recorded intent, checks its target class and builds it, so each call takes the next start
 * in order. enterCode only peeks, ending its wait on either a started screen or a dialog, which
 * lets both the success and the failure tests share it. adapterCount gives -1 until the list holds
 * a GarvoriaListAdapter, so a wait for one row cannot be met by another adapter. The StubBackend
 * rule answers every request made here.
 */
package com.selridex.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.StubBackend.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.selridex.app.App;
import com.selridex.app.DeviceApp;
import com.selridex.app.persistence.SecureStorageManagerImpl;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import com.selridex.myaccount.addrailcardmodule.AppPreferences;
import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty;
import com.selridex.myaccount.addrailcardmodule.ObvaVexViewssActivity;
import com.selridex.myaccount.addrailcardmodule.RetryDialog;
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
import garvoria.list.GarvoriaListAdapter;
import testing.StubBackend;

/**
 * A signed-in customer's digital railcards against the backend stub's railcard service: the list
 * (from the account home's row),
 * adding a railcard by its download code, one card with its barcode, and the railcard type's
 * information.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class DigitalRailcardsTest {

    /**
     * JUnit builds a new test instance per method, so each test gets its own stub backend.
     */
    @Rule public final StubBackend backend = new StubBackend();

    @Before
    public void signIn() {
        // The stored last login email is the same address typed below, so the sign-in counts as
        // the returning customer's and not as someone else's.
        storage().setLastLoginEmail("alex.morgan@example.com");
        // Tab position 0 opens the container on its sign-in tab.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAccountContainerActivity.class)
                .putExtra(MyAccountContainerActivity.EXTRA_TAB_POSITION, 0);
        MyAccountContainerActivity account = Robolectric.buildActivity(MyAccountContainerActivity.class, intent).setup().get();
        ((EditText) account.findViewById(R.id.emailEditText)).setText("alex.morgan@example.com");
        ((EditText) account.findViewById(R.id.passwordEditText)).setText("Platform9Sun");
        // The answer arrives asynchronously; on success the activity finishes, and the assertion
        // then makes every test start from a logged-in session.
        account.findViewById(R.id.signInButton).performClick();
        waitFor(account::isFinishing);
        assertTrue(account.sessionApi.isLoggedIn());
    }

    @Test
    public void addingARailcardByItsCodeListsItAndOpensItWithItsBarcode() {
        // Built without the tab extra and now signed in, the container shows the account home list
        // that row() searches.
        MyAccountContainerActivity home = Robolectric.buildActivity(MyAccountContainerActivity.class).setup().get();
        // Runs the main looper's pending work so the home list's adapter is filled before it is
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        row(home, R.string.my_garvoria_title).performClick();
        MyGarvoRiaActivity list = start(MyGarvoRiaActivity.class, home);
        // 0 here means the list adapter is already the GarvoriaListAdapter and holds no railcards;
        // -1 would mean it is not yet in place.
        assertEquals(0, adapterCount(list));
        list.findViewById(R.id.addGarvoria).performClick();

        ObvaVexViewssActivity add = start(ObvaVexViewssActivity.class, list);
        enterCode(add, "DRC16254821");

        // On success the add screen starts the list again, so the list that shows the new card is
        // a fresh instance.
        MyGarvoRiaActivity updated = start(MyGarvoRiaActivity.class, add);
        // The count only reaches 1 once the freshly started list has loaded the added card.
        waitFor(() -> adapterCount(updated) == 1);
        RecyclerView rows = updated.findViewById(R.id.garvoriaList);
        // measure(0, 0) passes unspecified specs and layout then sizes the list to 1080 by 1920;
        // without this pass getChildAt(0) would be null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("16-25 Railcard", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        rows.getChildAt(0).performClick();

        // Tapping the row starts the single-card screen with the card's barcode and number.
        MyGarvoRiaViewActivity card = start(MyGarvoRiaViewActivity.class, updated);
        ImageView barcode = card.findViewById(R.id.ticketBarcodeImage);
        // The barcode image is set asynchronously, so the test waits until a drawable is present
        // before reading its bitmap.
        waitFor(() -> barcode.getDrawable() != null);
        assertNotNull(((BitmapDrawable) barcode.getDrawable()).getBitmap());
        assertEquals("No. 4821 7730 1625", ((TextView) card.findViewById(R.id.ticketNumber)).getText().toString());

        // The info icon opens the railcard type's information screen, whose header carries the
        // type's title.
        card.findViewById(R.id.img_info).performClick();
        MyRaildCardInfoActivity info = start(MyRaildCardInfoActivity.class, card);
        assertEquals("16-25 Garvoria", ((TextView) info.findViewById(R.id.headerTitle)).getText().toString());
    }

    @Test
    public void theRailcardsPagerShowsNoSecondCardholderOnACardWithoutOne() {
        // Built directly, without the list, since only the card's addition is needed for the
        // pager.
        ObvaVexViewssActivity add = Robolectric.buildActivity(ObvaVexViewssActivity.class).setup().get();
        enterCode(add, "DRC16254821");

        // The ticket carousel starts the pager by name with the card's id.
        Intent open = new Intent().setClassName(add, "com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty")
                .putExtra("id", "482177301625");
        // The id extra is the card's number without the spaces and the prefix shown on screen.
        MyGarvoRiaViewsActivty pager = Robolectric.buildActivity(MyGarvoRiaViewsActivty.class, open).setup().get();
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; pages are
        // read from there.
        RecyclerView pages = (RecyclerView) ((ViewPager2) pager.findViewById(R.id.viewPager)).getChildAt(0);
        // Waits until page 0 is bound, which happens only after the pager has loaded the card.
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        View card = pages.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("No. 4821 7730 1625", ((TextView) card.findViewById(R.id.ticketNumber)).getText().toString());
        // Each second-holder view must not be VISIBLE, so both GONE and INVISIBLE pass.
        for (int id : new int[] {R.id.img_holder_second, R.id.tv_second_holder, R.id.tv_second_label}) {
            assertNotEquals(View.VISIBLE, card.findViewById(id).getVisibility());
        }
    }

    @Test
    public void anUnknownCodeGetsTheRetryDialog() {
        ObvaVexViewssActivity add = Robolectric.buildActivity(ObvaVexViewssActivity.class).setup().get();
        enterCode(add, "NOT-A-CODE");

        // The latest dialog is the one that ended enterCode's wait, since no activity was started.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RetryDialog);
        assertEquals("Incorrect/invalid code", ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        // Peeking leaves the queue unchanged; null shows a rejected code keeps the customer on the
        // add screen.
        assertEquals(null, shadowOf(add).peekNextStartedActivity());
    }

    private static void enterCode(ObvaVexViewssActivity add, String code) {
        // The screen first asks for the railcards of the stored token; without one (or with an
        // earlier test's, which the preferences object still holds) that is refused and the token is
        // cleared, so the code goes in as the first card.
        waitFor(() -> "".equals(AppPreferences.Companion.getOrCreate(add).getAccessToken()));
        EditText field = add.findViewById(R.id.et_code);
        field.requestFocus();
        field.setText(code);
        add.findViewById(R.id.btn_submit).performClick();
        // Peeking rather than taking leaves the started intent for start() to consume and check.
        waitFor(() -> shadowOf(add).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
    }

    /** The screen [from] started next, built and shown. */
    private static <T extends Activity> T start(Class<T> type, Activity from) {
        // getNextStartedActivity removes the intent it returns; if nothing was started, the
        // getComponent call fails the test.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The account home's row with the given text. */
    private static View row(MyAccountContainerActivity home, int text) {
        // Each position is scrolled into view and the looper idled so its holder is bound before
        // being read; rows without a secondLabel are skipped.
        RecyclerView list = home.findViewById(R.id.recycler_view);
        String wanted = home.getString(text);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView label = row.findViewById(R.id.secondLabel);
            // contentEquals compares the label's CharSequence by content, so styled text also
            // matches the plain resource string.
            if (label != null && wanted.contentEquals(label.getText())) return row;
        }
        // Reached only when no row's label matches after every position has been visited.
        throw new AssertionError("no row " + wanted);
    }

    private static int adapterCount(MyGarvoRiaActivity list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list.findViewById(R.id.garvoriaList)).getAdapter();
        // Returns -1 for any other adapter or none, so callers can tell "not loaded" from "empty".
        return adapter instanceof GarvoriaListAdapter ? adapter.getItemCount() : -1;
    }

    /**
     * A new manager over the application; SignInTest notes the app's own instance reads the same
     * secure storage.
     */
    private static SecureStorageManagerImpl storage() {
        App app = (App) RuntimeEnvironment.getApplication();
        return new SecureStorageManagerImpl(app, new PersistenceAnalyticsImpl(new AnalyticsTracker(app)));
    }
}
