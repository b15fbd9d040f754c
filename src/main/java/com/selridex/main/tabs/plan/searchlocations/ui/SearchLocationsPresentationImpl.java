/*
 * Location search screen built on the shared search presentation. It supplies the section adapter,
 * shows the powered-by view only while results are displayed, and chooses the search field hint
 * from the current search type. showSections rebuilds the adapter from the given sections and
 * makes this object their listener, so their row clicks call back here. A chosen favourite is
 * turned into a train-station location and handed to the presenter's selectLocation.
 */
package com.selridex.main.tabs.plan.searchlocations.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.Favourite;
import com.selridex.app.presentation.SearchBasePresentationImpl;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import adapters.DisruptionListener;

import search.SearchInteractor;

import sections.BaseSection;

public class SearchLocationsPresentationImpl extends SearchBasePresentationImpl {

    protected DisruptionListener adapter;

    @BindView(R.id.poweredByView)
    protected View mPoweredByView;

    public SearchLocationsPresentationImpl(Context context, SearchInteractor interactor, RecyclerView.LayoutManager layoutManager, navigation.SearchNavigator navigator, Activity activity, DisruptionListener adapter) {
        super(context, interactor, layoutManager, navigator, activity);
        this.adapter = adapter;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void showResults() {
        super.showResults();

        // Shown only with results. The empty view and recent searches both hide it again with
        // GONE, so it takes no space in the layout then.
        mPoweredByView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();

        mPoweredByView.setVisibility(View.GONE);
    }

    @Override
    public void showRecentSearches() {
        super.showRecentSearches();

        mPoweredByView.setVisibility(View.GONE);
    }

    @Override
    public void showSections(List<BaseSection> sections) {
        // Clearing first makes each call replace the sections instead of appending to them. An
        // empty list leaves the adapter with no sections.
        adapter.clearSections();
        for (BaseSection section : sections) {
            // Set before the section is added, so the section already has its listener whenever
            // the adapter first binds its rows.
            section.setListener(this);
            adapter.addSection(section);
        }

    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected String getTitle() {
        //not set
        return null;
    }

    @Override
    protected String getSearchHint() {

        // A switch on a String throws NullPointerException when mSearchType is null. A type
        // matching none of the three cases falls through to an empty hint.
        switch (mSearchType) {
            case "start_location":
                return mContext.getString(R.string.search_hint_locations_from);
            case "end_location":
                return mContext.getString(R.string.search_hint_locations_to);
            case "search_type_saved_place":
                return mContext.getString(R.string.search_hint_search_for_place);
        }

        return "";
    }

    @Override
    public void onFavouriteSelected(Favourite f) {
        // The favourite's code fills both id and crs, and its id fills both title and value. The
        // type is fixed, so every favourite becomes a train-station location.
        FirstGroupLocation location = new FirstGroupLocation.Builder()
                .setId(f.getCode())
                .setTitle(f.getId())
                .setValue(f.getId())
                .setCrs(f.getCode())
                .setNlc(f.getNlc())
                .setType("train-station")
                .setTod(f.isTod())
                .build();
        mPresenter.selectLocation(location);
    }

}
