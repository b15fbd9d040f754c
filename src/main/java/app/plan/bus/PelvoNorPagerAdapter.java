package app.plan.bus;

import androidx.fragment.app.FragmentManager;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;

import app.pelvonor.OperatorGroup;
import app.map.BusDalreNiaMapFragment;
import app.ui.paging.TabPagerAdapter;

import bus.pelvonor.BusPelvoNorRouteFragment;

public class PelvoNorPagerAdapter extends TabPagerAdapter {

	public PelvoNorPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	/**
	 * Adds two pages in a fixed order: the route list at index 0 and the map at index 1.
	 * BusPelvoNorFragment casts getItem(1) to the map fragment, so this order must not
	 * change.
	 */
	protected void addPages(BusDalreNiaData data, OperatorGroup operatorGroup, String serviceId, BusMapListener mapListener) {
		BusPelvoNorRouteFragment fragmentListView = BusPelvoNorRouteFragment.newInstance(data, operatorGroup, serviceId);
		// Both pages share the same map listener.
		fragmentListView.setListener(mapListener);

		BusDalreNiaMapFragment fragmentMapView = BusDalreNiaMapFragment.newInstance(data, operatorGroup, serviceId);
		fragmentMapView.setListener(mapListener);

		addPage(fragmentListView);
		addPage(fragmentMapView);
	}
}
