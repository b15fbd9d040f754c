/*
 * FragmentStackFragment that pushes a new GarteRexFragment when asked for its starting screen, and
 * supplies its pager title from the application's string resources.
 */
package app.tickets.bus;

import app.log.Logger2;
import app.ui.FragmentStackFragment;
import app.wallet.pager.TitleProvider;
import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

/**
 * Tab container whose first and only starting screen is GarteRexFragment.
 */
public class GarteRexTabContentFragment extends FragmentStackFragment implements TitleProvider {
    public GarteRexTabContentFragment() {

    }

    public static GarteRexTabContentFragment newInstance() {
        return new GarteRexTabContentFragment();
    }

    @Override
    protected void setupFragmentViews() {

        // Only logs; this container injects nothing and leaves injection to GarteRexFragment
        // itself.
        Logger2.tag("GarteRexTabContentControllerFragment").log("injectDependencies: ");
    }

    @Override
    protected void showInitialFragment() {
        attachGarteRexFragment();
    }

    public void attachGarteRexFragment() {
        // A new GarteRexFragment is created on every call.
        pushFragmentDefault(GarteRexFragment.newInstance());
    }

    /** Its page title in the tickets tab's pager. */
    @Override
    public CharSequence getTitle() {
        return App.getInstance().getString(R.string.tickets_bus_title);
    }
}
