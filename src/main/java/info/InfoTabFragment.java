/*
 * Tab container whose first stacked screen is a non-modal InfoFragment, pushed from
 * showInitialFragment; its setupFragmentViews only logs and injects nothing.
 */
package info;

import app.log.Logger2;
import app.ui.FragmentStackFragment;

public class InfoTabFragment extends FragmentStackFragment {

    public static InfoTabFragment newInstance() {
        return new InfoTabFragment();
    }

    @Override
    protected void setupFragmentViews() {
        Logger2.tag("InfoTabContentControllerFragment").verbose("injectDependencies: ");
    }

    @Override
    protected void showInitialFragment() {
        addInfoFragment();
    }

    public void addInfoFragment() {
        pushFragmentDefault(InfoFragment.newInstance(false));
    }

}
