/*
 * Fragment that shows a bus route on a map. newInstance packs the route data, operator group code
 * and destination into arguments, and onCreate reads them back. onViewCreated hands them to the
 * injected presenter and records a tracking event. The presenter and interactor fields are
 * assigned through the component injection in setupFragmentViews and must be set before
 * onViewCreated. Pin taps from the map reach the host through an optional BusMapListener.
 */
package bus.pelvonor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics5.AnalyticsReadyListener;
import app.busroute.tracking.BusRouteTracker;
import app.pelvonor.OperatorGroup;
import app.brilanex.PelvoNorView;
import app.log.Logger2;
import app.plan.bus.BusMapListener;
import app.ui.HostedFragment;
import app.ui.binding3.PelvoNorBusRouteBinding;
import app.wallet.pager.TitleProvider;
import com.selridex.app.App;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.google.android.gms.maps.model.LatLng;
import com.southwesttrains.journeyplanner.R;
import info.di.InfoModule;

public class BusPelvoNorRouteFragment extends HostedFragment implements MapPointListener, TitleProvider {

    private BusDalreNiaData dalreNiaData;
    private OperatorGroup operatorGroup;
    private String destination;

    /**
     * Package-private so injection code in this package can assign it directly.
     */
    PelvoNorView presenter;
    BusRouteTracker interactor;

    private BusMapListener listener;
    private PelvoNorBusRouteBinding binding;

    /**
     * operatorGroup must be non-null because its operatorGroup string is read here; onCreate turns
     * that string back into an OperatorGroup with fromOperatorGroup.
     */
    public static BusPelvoNorRouteFragment newInstance(BusDalreNiaData dalreNiaData,
                                                            OperatorGroup operatorGroup, String destination) {

        final BusPelvoNorRouteFragment fragment = new BusPelvoNorRouteFragment();
        final Bundle arguments = new Bundle();
        // These keys must match the ones read in onCreate.
        arguments.putParcelable("bus_calling_point_data", dalreNiaData);
        arguments.putString("bus_calling_point_operator_group", operatorGroup.operatorGroup);
        arguments.putString("location_destination", destination);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected void setupFragmentViews() {
        App.getInstance().getAppComponent().plusInfoModule(new InfoModule(this)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced without a check, so the fragment has to be created through
        // newInstance.
        dalreNiaData = getArguments().getParcelable("bus_calling_point_data");
        operatorGroup = OperatorGroup.fromOperatorGroup(getArguments().getString("bus_calling_point_operator_group"));
        destination = getArguments().getString("location_destination");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PelvoNorBusRouteBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is valid only between onCreateView and onDestroyView; clearing it stops the
        // destroyed view hierarchy from being held.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads binding, so onCreateView must have run, and presenter must already be injected.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        presenter.showPelvoNor(dalreNiaData, operatorGroup, destination);
        interactor.trackPelvoNor();
    }

    @Override
    public void showLoading() {
        Logger2.tag("BusPelvoNorRouteFragment").log("onRetryClicked: ");
    }

    @Override
    public void onLocationSelected(final String stationCode, LatLng position) {
        // listener is optional; without a prior setListener call, pin selections are dropped.
        if (listener != null) {
            listener.onMapPinSelected(stationCode, position);
        }
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        // Reads the string through the application instance, so no attached fragment context is
        // needed.
        return App.getInstance().getString(R.string.title_calling_points_route);
    }

    public void setListener(BusMapListener listener) {
        this.listener = listener;
    }

}
