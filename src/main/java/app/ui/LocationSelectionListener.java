/*
 * Receives a chosen location or a chosen Favourite, each through its own separate callback.
 */
package app.ui;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;

public interface LocationSelectionListener {
    void onLocationSelected(FirstGroupLocation location);

    void onFavouriteSelected(Favourite favourite);
}
