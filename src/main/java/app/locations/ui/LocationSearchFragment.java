/*
 * Location search screen built on SearchViewFragment. Results are shown through the injected
 * FooterAdapter, and suggestions are loaded into it item by item. Choosing a favourite turns it
 * into a train-station FirstGroupLocation that is handed back to the search view. A "powered by"
 * view found in the activity is hidden on resume and pause and is made visible only when search
 * results are shown.
 */
package app.locations.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.navigation2.SearchViewFragment;
import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;
import app.ui.sectionadapter.SectionAdapterItem;
import app.ui2.FooterAdapter;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

public class LocationSearchFragment extends SearchViewFragment {

    /**
     * Serves as the RecyclerView adapter returned by createAdapter and also receives the
     * suggestion items in showSuggestions.
     */
    protected FooterAdapter locationsPresenter;
    protected View poweredByView;

    @Override
    protected boolean isSearchViewMode() {
        return false;
    }

    public LocationSearchFragment(Context context, LocationSearchView searchView, RecyclerView.LayoutManager layoutManager, InputBinding inputBinding, Activity activity, FooterAdapter locationsPresenter) {
        super(context, searchView, layoutManager, inputBinding, activity);
        this.locationsPresenter = locationsPresenter;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return locationsPresenter;
    }

    @Override
    protected String getMinLength() {
        return null;
    }

    /**
     * Looked up lazily and cached. It needs the activity's layout to be inflated before first use.
     */
    private View getPoweredByView() {
        if (poweredByView == null) {
            poweredByView = activity.findViewById(R.id.poweredByView);
        }
        return poweredByView;
    }

    @Override
    protected String getSearchHint() {
        // searchHint is not set in this class and must be non-null, because a switch on a String
        // throws NullPointerException on null. Any key not listed gives an empty hint.
        switch (searchHint) {
            case "start_location":
                return context.getString(R.string.search_hint_locations_from);
            case "end_location":
                return context.getString(R.string.search_hint_locations_to);
            case "search_type_saved_place":
                return context.getString(R.string.search_hint_search_for_place);
            default:
                return "";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden here so the attribution appears only after showSearchResults makes it visible.
        getPoweredByView().setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPoweredByView().setVisibility(View.GONE);
    }

    @Override
    public void onFavouriteSelected(Favourite favouriteLocation) {
        // The favourite's code fills both id and CRS, and its id fills both title and value. The
        // type is always "train-station", and NLC and the tod flag are copied across.
        final FirstGroupLocation location = new FirstGroupLocation.Builder()
                .setId(favouriteLocation.getCode())
                .setTitle(favouriteLocation.getId())
                .setValue(favouriteLocation.getId())
                .setCrs(favouriteLocation.getCode())
                .setNlc(favouriteLocation.getNlc())
                .setType("train-station")
                .setTod(favouriteLocation.isTod())
                .build();
        locationSearchView.returnLocation(location);
    }

    @Override
    public void showSearchResults() {
        super.showSearchResults();
        // The first call here is also the first lookup of the view if onResume has not run yet, so
        // the activity layout must already be inflated.
        getPoweredByView().setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuggestions(List<SectionAdapterItem> suggestions) {
        // Clears the old suggestions first. Each item then gets this fragment as its listener
        // before it goes to the adapter, so clicks inside a suggestion come back to this fragment.
        locationsPresenter.clearItems();
        for(SectionAdapterItem item: suggestions) {
            item.setListener(this);
            locationsPresenter.setDelegateListener(item);
        }
    }
}
