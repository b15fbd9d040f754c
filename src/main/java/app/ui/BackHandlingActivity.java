/*
 * Sends a back press to the fragment tagged by getCurrentParentFragmentTag, but only when that
 * fragment is a visible BackPressHandler. A null fragment list, or a press the fragment doesn't
 * consume, falls through to the default activity behaviour.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class BackHandlingActivity extends BaseActivity {

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            super.onBackPressed();
            return;
        }

        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(getCurrentParentFragmentTag());
        // When the current fragment is missing, hidden, or not a handler, default back behaviour
        // applies.
        if (currentFragment instanceof BackPressHandler && !currentFragment.isHidden()) {
            // A handled press returns before super.onBackPressed, so the activity stays. Only
            // handled presses are reported to mApptentiveTracking.
            boolean handled = ((BackPressHandler) currentFragment).onBackPressHandled();
            if (handled) {
                mApptentiveTracking.onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }
}
