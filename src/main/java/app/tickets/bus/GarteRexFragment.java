/*
 * Fragment screen that hands its inflated layout to a ContentView and a busticket.GarteRexView,
 * and reacts to whether an external app is installed. setupFragmentViews builds a component from
 * App with a HostModule wrapping this fragment and lets it fill presenter and tabController.
 * onViewCreated and onResume both dereference those fields, so injection must happen first. On
 * every resume the installed check goes to presenter.setLoading, and each action switches the
 * button tabController shows before launching an external intent.
 */
package app.tickets.bus;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selridex.app.App;
import com.southwesttrains.journeyplanner.R;

import app.di.ticketing.HostModule;
import app.ui.BaseFragment;
import app.ui.ExternalIntents;
import app.ui.binding3.GarteRexBinding;
import app.ui.content.ContentView;

public class GarteRexFragment extends BaseFragment implements GarteRexView {

    /**
     * Package-private so GarteRexFragment_MembersInjector can assign it.
     */
    ContentView presenter;

    busticket.GarteRexView tabController;

    private GarteRexBinding binding;

    public GarteRexFragment() {
    }

    @Override
    protected void setupFragmentViews() {
        App.getInstance()
                .getAppComponent()
                .garteRexComponent(new HostModule(this))
                .accept(this);
    }

    @Override
    public void openTicketsAction() {
        tabController.showDownloadAppButton();
        startIntentSafely(ExternalIntents.marketIntent());
    }

    @Override
    public void openSettingsAction() {
        tabController.showOpenAppButton();
        startIntentSafely(ExternalIntents.getLaunchIntent(getActivity()));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = GarteRexBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone; it is only valid between onCreateView and
        // onDestroyView.
        binding = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshTickets();
    }

    private void refreshTickets() {
        boolean isAppInstalled = ExternalIntents.isAppInstalled(getActivity());
        presenter.setLoading(isAppInstalled);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        presenter.setTitle(getString(R.string.tickets_bus_title));
        tabController.onReady();
    }

    public static GarteRexFragment newInstance() {
        return new GarteRexFragment();
    }

    private void startIntentSafely(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException|NullPointerException e) {
            e.printStackTrace();
        }
    }
}
