/*
 * Specialises the shared search fragment for places. It supplies the hint and title strings and
 * puts suggestions into a FooterAdapter. It shows or hides its container across resume, pause and
 * hidden results. A chosen favourite becomes a station location returned through the location
 * search view. The adapter passed in is also the one createAdapter gives the base class.
 */
package placesearch;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.southwesttrains.journeyplanner.R;

import app.helpers.UiHelper;

import java.util.List;

import app.navigation2.SearchViewFragment;

import app.ui.LocationSearchView;
import app.ui.sectionadapter.SectionAdapterItem;
import app.ui.inputdelay.InputBinding;
import app.ui2.FooterAdapter;

public class PlacesSearchScreen extends SearchViewFragment implements PlacesSearchView {
    /**
     * Serves both for showing suggestions and as the adapter returned from createAdapter.
     */
    protected FooterAdapter adapter;

    public PlacesSearchScreen(Context context,
                              LocationSearchView locationSearchHelper,
                              RecyclerView.LayoutManager layoutManager,
                              InputBinding preferences,
                              Activity activity,
                              FooterAdapter adapter) {
        super(context, locationSearchHelper, layoutManager, preferences, activity);
        this.adapter = adapter;
    }

    @Override
    protected String getSearchHint() {
        return context.getString(R.string.search_hint_enter_place_name);
    }

    @Override
    public void showSuggestions(List<SectionAdapterItem> sectionAdapterItems) {
        // Clears first, so each call replaces the previous suggestions rather than adding to them;
        // an empty list leaves the adapter empty. Each item gets this screen as its listener
        // before being passed to setDelegateListener.
        adapter.clearItems();

        for (SectionAdapterItem item : sectionAdapterItems) {
            item.setListener(this);
            adapter.setDelegateListener(item);
        }
    }

    @Override
    protected boolean isSearchViewMode() {
        // Returns true, fixing the base class into search view mode for this screen.
        return true;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return adapter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hidden on pause as well as when the results are hidden, and shown again only in onResume, so the container
        // is visible only while the screen is resumed.
        getContainerLayout().setVisibility(View.GONE);
    }

    @Override
    protected String getMinLength() {
        // The screen title is a localised string, so it changes with the device language.
        return context.getString(R.string.search_places_title);
    }

    @Override
    public void hideSearchResults() {
        super.hideSearchResults();
        // Hidden only after the base class has run its own hide steps.
        getContainerLayout().setVisibility(View.GONE);
    }

    @Override
    public void focusSearchField() {
        // Focus is requested before the keyboard is shown, on the same edit text.
        getEditText().requestFocus();
        UiHelper.showKeyboard(getEditText());
    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {
        // The favourite's code fills both id and CRS, and its id fills both title and value. The
        // type is fixed to train-station, and NLC and TOD are copied as they are.
        FirstGroupLocation location = new FirstGroupLocation.Builder()
                .setId(favourite.getCode())
                .setTitle(favourite.getId())
                .setValue(favourite.getId())
                .setCrs(favourite.getCode())
                .setNlc(favourite.getNlc())
                .setType("train-station")
                .setTod(favourite.isTod())
                .build();
        locationSearchView.returnLocation(location);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown after super.onResume, pairing with the hide in onPause.
        getContainerLayout().setVisibility(View.VISIBLE);
    }
}
