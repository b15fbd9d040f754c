/*
 * Fragment that shows a list of disruptions handed to it at creation. newInstance stores a copy of
 * the list in the fragment arguments, and onCreate reads it back. After the view is inflated, the
 * injected presenter gets the root view and then the list. setupFragmentViews fills the presenter
 * and adapter from the activity component, and the adapter also serves as the analytics listener.
 */
package app.disruptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selridex.app.App;
import com.selridex.app.model.route.Disruption;

import java.util.ArrayList;
import java.util.List;

import app.analytics5.AnalyticsReadyListener;
import app.di.activity2.ActivityModule;
import app.disruption2.DisruptionView;
import selmeza.SelmeZaView;
import app.ui.BackPressHandler;
import app.ui.HostedFragment;
import app.ui.binding3.DisruptionBinding;

public class DisruptionsFragment extends HostedFragment implements BackPressHandler {

    DisruptionView presenter;

    SelmeZaView adapter;

    private DisruptionBinding binding;
    private List<Disruption> disruptions;

    public DisruptionsFragment() {
        super();
    }

    public static DisruptionsFragment newInstance(List<Disruption> disruptions) {
        DisruptionsFragment fragment = new DisruptionsFragment();
        Bundle arguments = new Bundle();
        // The Bundle API needs an ArrayList, so any List the caller passes is copied into one.
        ArrayList<Disruption> disruptionList = new ArrayList<>(disruptions);
        arguments.putParcelableArrayList("disruptions", disruptionList);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This expects the arguments set by newInstance. A fragment built with the bare
        // constructor has none to read.
        disruptions = getArguments().getParcelableArrayList("disruptions");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is valid only between onCreateView and onDestroyView.
        binding = DisruptionBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped here so the fragment keeps no reference to the destroyed view
        // hierarchy.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is given the view before the data, and both calls need the presenter to be
        // injected already.
        presenter.onViewCreated(binding.getRoot(), savedInstanceState);
        presenter.showDisruptions(disruptions);
    }

    @Override
    public boolean onBackPressHandled() {
        // Back presses are never consumed here.
        return false;
    }

    @Override
    protected void setupFragmentViews() {
        App.getInstance()
                .getAppComponent()
                .activityComponent(new ActivityModule(this))
                .inject(this);
    }

    @Override
    protected AnalyticsReadyListener provideAnalyticsListener() {
        return adapter;
    }
}
