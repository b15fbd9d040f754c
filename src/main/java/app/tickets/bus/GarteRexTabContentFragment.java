package app.tickets.bus;

import app.log.Logger2;
import app.ui.FragmentStackFragment;

/**
 * Tab container whose first and only starting screen is GarteRexFragment.
 */
public class GarteRexTabContentFragment extends FragmentStackFragment {
    public GarteRexTabContentFragment() {

    }

    public static GarteRexTabContentFragment newInstance() {
        return new GarteRexTabContentFragment();
    }

    @Override
    protected void setupFragmentViews() {

        // Nothing is injected here; the call only logs.
        Logger2.tag("GarteRexTabContentControllerFragment").log("injectDependencies: ");
    }

    @Override
    protected void showInitialFragment() {
        attachGarteRexFragment();
    }

    public void attachGarteRexFragment() {
        pushFragmentDefault(GarteRexFragment.newInstance());
    }
}
