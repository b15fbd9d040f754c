/*
 * Module object that holds one map fragment and derives fragment-level bindings from it. The
 * fragment serves as the BusDalreNiaMapView, as the Fragment and as the Context source. The
 * tracker and permission bindings just return their inputs, typed as their interfaces. The
 * factories in this package call these methods.
 */
package app.fragment;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.busroute.tracking.BusRouteTracker;
import app.busroute.tracking.BusRouteTrackerImpl;
import app.map.BusDalreNiaMapFragment;
import app.map.BusDalreNiaMapView;
import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;

public class FragmentModule {

    private BusDalreNiaMapFragment hostView;

    public FragmentModule(BusDalreNiaMapFragment hostView) {
        this.hostView = hostView;
    }

    BusRouteTracker bindAnalytics(BusRouteTrackerImpl input) {return input;}

    BusDalreNiaMapView getNavigator() {return hostView;}

    Context getContext() {return hostView.getContext();}

    Fragment getFragment() {return hostView;}

    PermissionFlow bindInfo(FragmentPermissionHandler input) {return input;}
}
