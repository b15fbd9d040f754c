package regionsnavigation;

import com.selridex.app.model.regions.Region;

import java.util.List;

/**
 * What the region screen does with the loaded list, the user's choice, a cancel and a failed load.
 */
public interface Navigator {

    void onRegionsLoaded(List<Region> regions);

    void showError(Throwable throwable);

    void onRegionSelected(Region region);

    void onCancel();
}
