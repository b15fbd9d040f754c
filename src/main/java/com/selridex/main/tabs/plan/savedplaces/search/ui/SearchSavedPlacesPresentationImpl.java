/*
 * Shows search results for saved places on top of the shared search presentation base class. It
 * supplies its own results adapter, a search hint, no subtitle and disabled location search. It
 * also keeps a powered-by view in step with the results list. setResults pushes results into the
 * adapter, and each item gets this presentation first. Choosing a favourite turns it into a
 * train-station location that is handed to the inherited listener.
 */
package com.selridex.main.tabs.plan.savedplaces.search.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.presentation.SearchBasePresentationImpl2;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import searchresults.SearchResultsAdapter;

import routing.SearchRouter;

import searchview.SavedPlacesView;

import searchitems.SearchResultItem;

/**
 * Search presentation for saved places. It extends SearchBasePresentationImpl2
 * with overridden components/behaviours for searching saved places.
 */

public class SearchSavedPlacesPresentationImpl extends SearchBasePresentationImpl2 {

    /**
     * =====================================
     * VIEW BINDINGS
     * =====================================
     */
    @BindView(R.id.poweredByView)
    protected View mPoweredByView;


    /**
     * =====================================
     * DATA VARIABLES
     * =====================================
     */
    protected SearchResultsAdapter adapter;

    /**
     * =====================================
     * CONSTRUCTORS
     * =====================================
     */
    public SearchSavedPlacesPresentationImpl(Context context,
                                             SearchRouter router,
                                             RecyclerView.LayoutManager layoutManager,
                                             SavedPlacesView view,
                                             Activity activity,
                                             SearchResultsAdapter adapter) {
        super(context, router, layoutManager, view, activity);
        this.adapter = adapter;
    }


    /**
     * =====================================
     * PUBLIC METHODS
     * =====================================
     */

    @Override
    public void setResults(List<SearchResultItem> results) {
        // Clearing first makes each call replace the list instead of adding to it, so an empty
        // list leaves the adapter empty.
        adapter.clearItems();

        for (SearchResultItem result : results) {
            // Each item is given this presentation before it is added, so the item holds a
            // reference back to it.
            result.setPresentation(this);
            adapter.addItem(result);
        }
    }


    @Override
    public void showResults() {
        super.showResults();
        // The powered-by view follows the results list: it is shown here after the base class
        // shows the results, and hideResults and clearResults hide it again.
        mPoweredByView.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideResults() {
        super.hideResults();
        mPoweredByView.setVisibility(View.GONE);
    }

    @Override
    public void clearResults() {
        super.clearResults();
        mPoweredByView.setVisibility(View.GONE);
    }

    /**
     * ====================================
     * PROTECTED METHODS
     * ====================================
     */


    @Override
    protected RecyclerView.Adapter getResultsAdapter() {
        // Returns the adapter injected through the constructor, which is the same one setResults
        // fills.
        return adapter;
    }


    @Override
    protected String getSearchHint() {
        return context.getString(R.string.search_hint_search_for_place);
    }


    @Override
    protected boolean isLocationSearchEnabled() {
        // Returning false turns location search off for saved-place search.
        return false;
    }


    @Override
    protected String getSubtitle() {
        return null;
    }


    @Override
    public void onFavouriteSelected(Favourite favourite) {
        // The favourite's code fills both the id and the CRS, and its id fills both the title and
        // the value; the type is fixed to train-station, and the NLC and TOD flag are copied
        // across.
        FirstGroupLocation station = new FirstGroupLocation.Builder()
                .setId(favourite.getCode())
                .setTitle(favourite.getId())
                .setValue(favourite.getId())
                .setCrs(favourite.getCode())
                .setNlc(favourite.getNlc())
                .setType("train-station")
                .setTod(favourite.isTod())
                .build();
        // listener is inherited from the base class and receives the built location as the
        // selection.
        listener.onLocationSelected(station);
    }
}
