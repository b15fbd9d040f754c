/*
 * Callbacks for a search query being entered and for a route being chosen.
 */
package meldalin;

import com.selridex.app.model.search.MeldaLinDataAttributes;

public interface MeldaLinView {

    void onSearchQuery(String query);

    void onRouteSelected(MeldaLinDataAttributes data);
}
