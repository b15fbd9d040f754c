/*
 * Place search screen built on TextSearchFragment that shows results through an injected
 * FooterAdapter and returns the chosen location to the LocationSearchView. showSuggestions clears
 * the adapter and wires each incoming item to this fragment, and a picked favourite is turned into
 * a FirstGroupLocation and passed back. The poweredByView is looked up from the activity on first
 * use and cached.
 */
package search;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.southwesttrains.journeyplanner.R;

import app.navigation2.TextSearchFragment;
import app.ui.LocationSearchView;
import app.ui.sectionadapter.SectionAdapterItem;
import app.ui2.FooterAdapter;
import app.ui.inputdelay.InputBinding;

import java.util.List;

/**
 * Implementation of {@link TextSearchFragment} for search for place.
 */
public class PlaceSearchFragment extends TextSearchFragment {

    /**
     * Returned from createAdapter, so the base class receives this injected instance and does not
     * get a separately built adapter.
     */
    protected FooterAdapter resultsAdapter;
    protected View poweredByView;

    public PlaceSearchFragment(Context context, LocationSearchView locationSearchView, RecyclerView.LayoutManager layoutManager, InputBinding inputBinding, Activity activity, FooterAdapter resultsAdapter) {
        super(context, locationSearchView, layoutManager, inputBinding, activity);
        this.resultsAdapter = resultsAdapter;
    }

    /**
     * Only a non-null lookup is cached, so if the view is not found the lookup runs again on the
     * next call.
     */
    private View findPoweredByView() {
        if (poweredByView == null) {
            poweredByView = activity.findViewById(R.id.poweredByView);
        }

        return poweredByView;
    }

    @Override
    protected String getMinLength() {
        return null;
    }

    @Override
    protected String getSearchHint() {
        return context.getString(R.string.search_hint_search_for_place);
    }

    @Override
    protected boolean isSearchViewMode() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {
        return resultsAdapter;
    }

    @Override
    public void showSuggestions(List<SectionAdapterItem> items) {
        // Clearing first makes each call replace the previous suggestions, so an empty list leaves
        // the adapter empty.
        resultsAdapter.clearItems();
        for (SectionAdapterItem adapterItem : items) {
            // The listener is set before the item goes to the adapter, so callbacks from the item
            // reach this fragment.
            adapterItem.setListener(this);
            resultsAdapter.setDelegateListener(adapterItem);
        }
    }

    @Override
    public void showSearchResults() {
        super.showSearchResults();
        // The view is hidden both when results are shown and when they are hidden, and only
        // onResume makes it visible again.
        findPoweredByView().setVisibility(View.GONE);
    }

    @Override
    public void hideSearchResults() {
        super.hideSearchResults();
        findPoweredByView().setVisibility(View.GONE);
    }

    @Override
    public void onFavouriteSelected(Favourite favourite) {

        // The favourite's code fills both id and crs, and its id fills both title and value. The
        // type is fixed at train-station, so every favourite comes back as a station.
        FirstGroupLocation item = new FirstGroupLocation.Builder()
                .setId(favourite.getCode())
                .setTitle(favourite.getId())
                .setValue(favourite.getId())
                .setCrs(favourite.getCode())
                .setNlc(favourite.getNlc())
                .setType("train-station")
                .setTod(favourite.isTod())
                .build();

        locationSearchView.returnLocation(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so the base class's resume work happens first.
        findPoweredByView().setVisibility(View.VISIBLE);
    }
}
