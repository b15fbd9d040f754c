/*
 * Base search screen that puts each result set into a single LocationsAdapter section and passes
 * that one-item list to the navigator. It also forwards typed text to the results presenter and
 * always reports location as enabled.
 */
package locationsearch;

import com.selridex.app.model.business.FirstGroupLocationResult;

import app.locations.ui.LocationsAdapter;
import app.ui.LocationSearchActivity;
import app.ui.sectionadapter.SectionAdapterItem;

import java.util.ArrayList;
import java.util.List;

public abstract class LocationSearchBase extends LocationSearchActivity {

    @Override
    public void onResults(FirstGroupLocationResult locationResult) {
        // The inherited handling runs before the suggestions are replaced.
        super.onResults(locationResult);
        List<SectionAdapterItem> locations = new ArrayList<>();
        LocationsAdapter locationsAdapter = new LocationsAdapter();
        locationsAdapter.setLocations(locationResult.getFirstGroupLocations());
        locations.add(locationsAdapter);
        navigator.showSuggestions(locations);
    }

    @Override
    public boolean isLocationEnabled() {
        return true;
    }

    @Override
    public void setSearchText(String text) {
        resultsPresenter.searchPlace(text);
    }

    @Override
    public int getSearchTypeCode() {
        // Answers with the minimum search string size from preferences.
        return preferencesManager.getMinSearchStringSize();
    }
}
