/*
 * Hosts the More tab as a stack of child fragments. It starts with MoreFragment in the container,
 * and its MoreTabNavigator methods push the car park, settings, car park search and info screens
 * on top. The fragment's tag is written to currentTag and fragmentTags, shared stack state, so the
 * inherited push logic can track which screen is showing.
 */
package app.more;

import androidx.fragment.app.FragmentTransaction;

import com.southwesttrains.journeyplanner.R;

import app.carpark2.CarParkFragment;
import app.carpark3.CarParkSearchFragment;
import app.log.Logger2;
import app.settings.SettingsTabContentFragment;
import app.ui.BaseFragment;
import app.ui.FragmentStackFragment;
import info.InfoFragment;

public class MoreTabContentFragment extends FragmentStackFragment implements MoreTabNavigator {

    /**
     * Shows MoreFragment as the tab's root screen, and records its tag before committing so the
     * stack state matches the container.
     */
    public void attachContentFragment() {
        BaseFragment contentFragment = MoreFragment.newInstance();
        currentTag = contentFragment.getFragmentTag();

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // The four arguments are the enter, exit, pop-enter and pop-exit animations, so the same
        // fade plays going forward and going back.
        transaction.setCustomAnimations(R.anim.fade_in_300, R.anim.fade_out_300, R.anim.fade_in_300, R.anim.fade_out_300);
        // Adding the transaction to the back stack lets a back press reverse this replace.
        transaction.addToBackStack(null);
        fragmentTags.add(contentFragment.getFragmentTag());
        transaction.replace(R.id.fragmentContainer, contentFragment, contentFragment.getFragmentTag()).commit();
    }

      /**
     * @return a new instance of {@link MoreTabContentFragment}.
     */
    public static MoreTabContentFragment newInstance() {
        return new MoreTabContentFragment();
    }

    @Override
    protected void setupFragmentViews() {
        // This step only logs a verbose message and sets up no views.
        Logger2.tag("MoreTabContentControllerFragment").verbose("injectDependencies: ");
    }

    @Override
    protected void showInitialFragment() {
        // The initial screen is always MoreFragment, through attachContentFragment.
        attachContentFragment();
    }

    // Navigation

    @Override
    public void showCarPark(int siteId, String carParkName) {
        // The site id and car park name pass unchanged to the new CarParkFragment.
        pushFragmentDefault(CarParkFragment.newInstance(siteId, carParkName));
    }

    @Override
    public void showSettings() {
        // Each of the other three screens is created with true, passed to its newInstance.
        pushFragmentDefault(SettingsTabContentFragment.newInstance(true));
    }

    @Override
    public void showCarParkSearch() {
        pushFragmentDefault(CarParkSearchFragment.newInstance(true));
    }

    @Override
    public void showInfo() {
        pushFragmentDefault(InfoFragment.newInstance(true));
    }

}
