/*
 * Base preference screen that installs its layout's toolbar as the activity's action bar. It adds
 * a menu whose my_account item opens MyAccountContainerActivity with request code 52, and it
 * reacts to that screen's result. Action 1 clears the CustomerSession, sets selvoDorPending when
 * the bottom bar is enabled and selects the first tab. Action 20 sets the same flag, resets
 * BottomBarHostActivity.tabIndex to -1 and refreshes the tabs. Subclasses set up their own state
 * in initToolbarState, which runs from onCreate.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.schedulers.SchedulerProvider;
import app.session.CustomerSession;
import app.analytics6.AnalyticsTracker;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.main.controller.BottomBarBaseActivity;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.myaccount.MyAccountContainerActivity;
import com.southwesttrains.journeyplanner.R;
import features.FeatureFlags;

import java.util.Objects;

public abstract class ToolbarPreferenceFragment extends androidx.preference.PreferenceFragmentCompat {

    retrofit2.Retrofit.Builder retrofitBuilder;
    CustomerSession journeyNavigator;
    AnalyticsTracker searchNavigator;
    FeatureFlags analyticsTracker;
    FlavourProvider featureFlags;
    PreferencesManager preferencesManager;
    ResourceProvider tokenStore;
    SchedulerProvider sessionManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 52 && resultCode == Activity.RESULT_OK) {
            // A missing "action" extra reads as 0. That matches neither branch, so nothing
            // happens.
            final int action = data.getIntExtra("action", 0);
            if (action == 1) {
                journeyNavigator.clearSession();
                if (featureFlags.isBottomBarEnabled()) {
                    BottomBarBaseActivity.selvoDorPending = true;
                }
                // Tab selection applies only when the host activity is a BottomBarBaseActivity.
                if (getActivity() != null && getActivity() instanceof BottomBarBaseActivity) {
                    ((BottomBarBaseActivity) getActivity()).selectFirstTab();
                }
            } else if (action == 20) {
                if (featureFlags.isBottomBarEnabled()) {
                    BottomBarBaseActivity.selvoDorPending = true;
                }
                // -1 is written whether or not the bottom bar is enabled.
                BottomBarHostActivity.tabIndex = -1;
                if (getActivity() instanceof BottomBarBaseActivity) {
                    ((BottomBarBaseActivity) getActivity()).refreshTabs();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initToolbarState runs after the superclass onCreate, so it runs before this fragment's
        // view exists.
        initToolbarState();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_toolbar_actions, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.my_account) {
            // 52 is the request code that onActivityResult checks for. The item still falls
            // through to super afterwards.
            MyAccountContainerActivity.launchFromFragment(this, 52);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // A layout without a toolbar id gets no action bar and no options menu, because
        // setHasOptionsMenu is only reached inside this branch.
        if (toolbar != null) {
            // requireActivity throws if the fragment is detached. The cast requires the host to be
            // an AppCompatActivity.
            androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) requireActivity();
            activity.setSupportActionBar(toolbar);

            androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
            // Both the action bar title and the toolbar title are cleared, so that no default
            // title shows.
            Objects.requireNonNull(actionBar).setTitle("");
            toolbar.setTitle("");
            setHasOptionsMenu(true);
        }
    }

    protected abstract void initToolbarState();
}
