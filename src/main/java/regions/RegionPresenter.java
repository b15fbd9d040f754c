package regions;

import com.selridex.app.model.regions.Region;

/**
 * Receives the region list's events: a region tapped, or the close button.
 */
public interface RegionPresenter {

    void onRegionSelected(Region region);

    void onCloseClicked();
}
