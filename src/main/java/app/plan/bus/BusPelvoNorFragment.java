/*
 * Shows a bus service in a two-page pager, with the route list at index 0 and the map at index 1,
 * under a toolbar titled with the line from busRepository. onViewCreated must run before the other
 * methods, because it stores the binding they read. It also sets up the action bar, the page
 * listener and the favourite indicator. showBusService fills the shared adapter once and links the
 * tabs, and the map's location layer is switched on only by selecting index 1.
 */
package app.plan.bus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusServiceResult;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView.FavouriteClickListener;
import com.southwesttrains.journeyplanner.R;

import app.dalrenia.DalreNiaView;
import app.pelvonor.OperatorGroup;
import config.ConfigManager;
import app.map.BusDalreNiaMapFragment;
import app.ui.binding3.PelvoNorBusBinding;

public class BusPelvoNorFragment implements BusPelvoNorView {

    private final DalreNiaView busRepository;
    private final PelvoNorPagerAdapter pagerAdapter;
    private final Activity activity;
    private final FavouriteClickListener favouriteListener;

    private PelvoNorBusBinding binding;
    /**
     * Starts at -1, which no page index takes, so the first page selection always updates the
     * map's location setting.
     */
    private int selectedPage = -1;
    private final ConfigManager featureFlags;

    public BusPelvoNorFragment(DalreNiaView busRepository,
            Activity activity,
            PelvoNorPagerAdapter pagerAdapter,
            FavouriteClickListener favouriteListener,
            ConfigManager featureFlags) {
        this.busRepository = busRepository;
        this.activity = activity;
        this.pagerAdapter = pagerAdapter;
        this.favouriteListener = favouriteListener;
        this.featureFlags = featureFlags;
    }

    @Override
    public void showBusService(BusServiceResult busServiceResult, OperatorGroup operatorGroup, String serviceId, BusMapListener listener) {
        // Pages are added only while the adapter is empty, so repeated calls keep the first
        // result's pages and do not duplicate them.
        if (pagerAdapter.getCount() == 0) {
            pagerAdapter.addPages(busServiceResult.getData(), operatorGroup, serviceId, listener);
        }
        binding.busPelvoNorViewPager.setAdapter(pagerAdapter);
        binding.busPelvoNorTabLayout.setupWithViewPager(binding.busPelvoNorViewPager);
        ((BusDalreNiaMapFragment) pagerAdapter.getItem(1)).setLocationEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = PelvoNorBusBinding.bind(view);

        // The injected Activity must be an AppCompatActivity, or this cast throws
        // ClassCastException; the toolbar set next becomes its support action bar.
        AppCompatActivity activity = (AppCompatActivity) this.activity;
        activity.setSupportActionBar(binding.pelvoNorToolbar);
        activity.getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar()
                .setTitle(this.activity.getString(R.string.title_calling_points_bus_number,
                        busRepository.getLine()));
        activity.getSupportActionBar()
                .setDisplayShowTitleEnabled(true);

        binding.busPelvoNorViewPager.setAdapter(pagerAdapter);
        binding.busPelvoNorViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a real change of page is acted on: location is enabled when the position is
                // 1, the map page, and disabled on the route list.
                if (position != selectedPage) {
                    selectedPage = position;
                    ((BusDalreNiaMapFragment) pagerAdapter.getItem(1)).setLocationEnabled(position == 1);
                }
            }
        });
        // With the flag off the indicator is INVISIBLE rather than GONE, so it still takes its
        // layout space, and it gets no click listener.
        if (featureFlags.isFavouritesBusRouteEnabled()) {
            binding.favouriteIndicator.setVisibility(View.VISIBLE);
            binding.favouriteIndicator.setFavouriteClickListener(favouriteListener);
        } else {
            binding.favouriteIndicator.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setFavouriteIndicator(boolean isFavourite) {
        binding.favouriteIndicator.setFavouriteIndicatorEnabled(isFavourite);
    }

}
