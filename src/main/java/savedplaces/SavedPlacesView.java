/*
 * Lets a host give the saved-place screen a place to show, a menu to build and menu clicks to
 * handle, on top of ViewLifecycle's calls.
 */
package savedplaces;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.selridex.app.persistence.SavedPlace;

import app.navigation2.ViewLifecycle;

public interface SavedPlacesView extends ViewLifecycle {
    void showSavedPlace(SavedPlace savedPlace);

    void onOptionsItemSelected(MenuItem item);

    void createOptionsMenu(Menu menu, MenuInflater inflater);
}
