package com.selridex.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import login.LoginFragment;
import myaccount.dao.CustomerSessionApi;
import tabs.TabsFragment;

/**
 * The My Account host. A signed-out customer gets the sign-in / register tabs (on the tab the
 * caller asks for); signing in or registering ends the host with the "action" extra 20 (refresh
 * the tabs), which the calling screen acts on. A signed-in customer gets the account home, whose
 * log out ends the host with the action 1 (the caller clears the session and starts again).
 */
public class MyAccountContainerActivity extends AppCompatActivity implements LoginFragment.LoginHost,
        app.myaccount.registration.RegistrationFragment.RegistrationListener, app.directory.DirectoryFragment.Callbacks,
        app.nectar.NectarCardFragment.NectarCardListener {

    static final String EXTRA_TAB_POSITION = "tab_position";
    static final String EXTRA_DELIVERY_OPTION_TYPE = "delivery_option_type";
    static final String EXTRA_TAG = "extra_tag";
    static final String EXTRA_ACTION = "action";

    /** The result action: the customer logged out, so the tabs start again signed out. */
    public static final int ACTION_LOG_OUT = 1;

    /** The result action: the customer signed in, so the tabs show their account. */
    public static final int ACTION_REFRESH_TABS = 20;

    /** Opens the sign-in tab or the whole account for a result, as the basket review asks. */
    public static final Launcher LAUNCHER = new Launcher();

    public CustomerSessionApi sessionApi;

    private MyAccountComponent component;

    /** Opens My Account on the given tab. */
    public static void launchMain(Fragment fragment, int tabPosition) {
        fragment.startActivity(intent(fragment).putExtra(EXTRA_TAB_POSITION, tabPosition));
    }

    /** Opens My Account for a result (its "action" extra). */
    public static void launchAlternate(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(intent(fragment), requestCode);
    }

    /** Opens My Account for a result, from a screen that is not a BaseFragment (settings). */
    public static void launchFromFragment(Fragment fragment, int requestCode) {
        launchAlternate(fragment, requestCode);
    }

    /** Opens My Account on its first tab (sign in). */
    public static void start(Fragment fragment) {
        launchMain(fragment, 0);
    }

    /** Opens My Account on the given tab for a delivery option, for a result. */
    public static void launchWithDelivery(Fragment fragment, int deliveryOptionType, int position, String extraTag, int requestCode) {
        fragment.startActivityForResult(intent(fragment)
                .putExtra(EXTRA_DELIVERY_OPTION_TYPE, deliveryOptionType)
                .putExtra(EXTRA_TAB_POSITION, position)
                .putExtra(EXTRA_TAG, extraTag), requestCode);
    }

    private static Intent intent(Fragment fragment) {
        return new Intent(fragment.requireContext(), MyAccountContainerActivity.class);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public void openLoginForResult(Fragment fragment, int requestCode) {
            fragment.startActivityForResult(intent(fragment).putExtra(EXTRA_TAB_POSITION, 0), requestCode);
        }

        public void openForResult(Fragment fragment, int requestCode) {
            launchAlternate(fragment, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        component = App.getInstance().getAppComponent().myAccountComponent();
        component.inject(this);
        // Screens the manager brings back after a restart are filled before they attach, as new ones.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentPreAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
                if (f instanceof TabsFragment) {
                    component.inject((TabsFragment) f);
                } else if (f instanceof LoginFragment) {
                    component.inject((LoginFragment) f);
                } else if (f instanceof app.myaccount.registration.RegistrationFragment) {
                    component.inject((app.myaccount.registration.RegistrationFragment) f);
                } else if (f instanceof app.directory.DirectoryFragment) {
                    component.inject((app.directory.DirectoryFragment) f);
                } else if (f instanceof changepassword.ChangePasswordFragment) {
                    component.inject((changepassword.ChangePasswordFragment) f);
                } else if (f instanceof app.communication.CommunicationPreferencesFragment) {
                    app.communication.CommunicationPreferencesInjector.inject(
                            (app.communication.CommunicationPreferencesFragment) f, App.getInstance().getAppComponent());
                } else if (f instanceof app.nectar.NectarCardFragment) {
                    app.nectar.NectarCardInjector.inject((app.nectar.NectarCardFragment) f, App.getInstance().getAppComponent());
                } else if (f instanceof messages.MessagesFragment) {
                    messages.MessagesInjector.inject((messages.MessagesFragment) f);
                }
            }
        }, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_container);
        if (savedInstanceState == null) {
            // A signed-in customer gets the account home (the menu of their account and log out).
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.my_account_container, sessionApi.isLoggedIn()
                            ? app.directory.DirectoryFragment.Companion.create(null, null)
                            : TabsFragment.Companion.newInstance(getIntent().getIntExtra(EXTRA_TAB_POSITION, 0)))
                    .commit();
        }
    }

    /** Shows a screen of the account above the current one; back returns to it. */
    public void addFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.my_account_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void onSessionRequired() {
        finishWithAction(ACTION_REFRESH_TABS);
    }

    @Override
    public void onLoginComplete() {
        finishWithAction(ACTION_REFRESH_TABS);
    }

    /** Registering signs the new customer in (a Nectar card or preference problem is told by the form). */
    @Override
    public void onRegistrationFinished(boolean hasErrors, @NonNull credentials.RegisterError error) {
        finishWithAction(ACTION_REFRESH_TABS);
    }

    /** The account home ends: after a log out (true) the caller starts again signed out. */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        if (isLoading) {
            finishWithAction(ACTION_LOG_OUT);
        } else {
            finish();
        }
    }

    @Override
    public void onDirectoryClosed() {
        finish();
    }

    /** The Nectar card screen is done (added, skipped or closed): back to the account home. */
    @Override
    public void onDismiss() {
        getSupportFragmentManager().popBackStack();
    }

    private void finishWithAction(int action) {
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_ACTION, action));
        finish();
    }
}
