/*
 * Hosts the settings screen in a child fragment stack. When the stack shows its first fragment,
 * showSettingsFragment builds a SettingsFragment with this fragment's is_modal flag. It records
 * that fragment's class-name tag in currentTag and fragmentTags, then puts it in fragmentContainer
 * with fade animations and a back stack entry.
 */
package app.settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.southwesttrains.journeyplanner.R;

import app.log.Logger2;
import app.ui.FragmentStackFragment;

public class SettingsTabContentFragment extends FragmentStackFragment {
    /** Built by class name as the launcher's settings tab, it is not modal. */
    public SettingsTabContentFragment() {
        // With an empty Bundle, getArguments is not null here and is_modal reads as false.
        setArguments(new Bundle());
    }

    public static SettingsTabContentFragment newInstance(boolean hideActionBar) {
        SettingsTabContentFragment fragment = new SettingsTabContentFragment();
        Bundle args = new Bundle();

        args.putBoolean("is_modal", hideActionBar);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void showInitialFragment() {
        showSettingsFragment();
    }

    @Override
    protected void setupFragmentViews() {
        Logger2.tag("SettingsTabContentControllerFragment").verbose("injectDependencies: ");
    }

    public void showSettingsFragment() {
        SettingsFragment settingsFragment = SettingsFragment.newInstance(getArguments().getBoolean("is_modal", false));

        currentTag = settingsFragment.getFragmentTag();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);
        // The back stack entry lets a back press pop the settings fragment; the same 300 ms fades
        // serve enter, exit and their reverse.
        transaction.addToBackStack(null);

        fragmentTags.add(settingsFragment.getFragmentTag());
        transaction.replace(R.id.fragmentContainer, settingsFragment, settingsFragment.getFragmentTag())
                .commit();
    }
}
