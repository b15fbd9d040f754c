/*
 * The constructor builds its own RegionPresentationImpl and passes itself as that view's listener.
 * Taps on the view come back through onRegionSelected and onCloseClicked and reach the navigator
 * as onRegionSelected and onCancel. The other public methods forward straight to that view, and no
 * state is kept beyond the navigator and the view.
 */
package regionspresenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selridex.app.model.regions.Region;
import com.selridex.regions.ui.RegionAdapter;
import com.selridex.regions.ui.RegionPresentationImpl;
import com.selridex.regions.ui.RegionView;

import java.util.List;

import regions.RegionPresenter;
import regionsnavigation.Navigator;

/**
 * Sits between the region screen and its view: it hands the activity's calls to the view, and the
 * view's taps (a region, or close) back to the navigator.
 */
public class RegionsPresenter implements RegionPresenter {

    private final Navigator navigator;
    private final RegionView view;

    public RegionsPresenter(Context context, Navigator navigator) {
        this.navigator = navigator;
        // The adapter and layout manager are new for each presenter. The context is used only to
        // build the layout manager.
        this.view = new RegionPresentationImpl(this, new RegionAdapter(), new LinearLayoutManager(context));
    }

    public void init(View root, Bundle savedInstanceState) {
        view.onViewCreated(root, savedInstanceState);
    }

    public void showLoading() {
        view.showProgress();
    }

    public void hideLoading() {
        view.hideProgress();
    }

    public void showErrorMessage(int messageId) {
        view.showError(messageId);
    }

    /**
     * The selected index is passed to the view unchanged.
     */
    public void showRegions(List<Region> regions, int selectedIndex) {
        view.showRegions(regions, selectedIndex);
    }

    @Override
    public void onRegionSelected(Region region) {
        navigator.onRegionSelected(region);
    }

    @Override
    public void onCloseClicked() {
        // Closing maps to the navigator's cancel, and no region is reported.
        navigator.onCancel();
    }
}
