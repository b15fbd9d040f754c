/*
 * Place search screen built on the shared search presentation. It supplies the section adapter,
 * shows a fixed title and hint, and shows the powered-by view only while results are displayed.
 * showSections rebuilds the adapter and registers this object as each section's listener.
 * focusSearchField moves input to the search field and opens the keyboard. A chosen favourite is
 * turned into a train-station location for the presenter.
 */
package com.selridex.main.tabs.plan.searchplaces.ui;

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

import utils.ProgressDialogs;

public class SearchPlacesPresentationImpl extends SearchBasePresentationImpl implements SearchPlacesPresentation {

    protected DisruptionListener adapter;

    @BindView(R.id.poweredByView)
    protected View mPoweredByView;

    public SearchPlacesPresentationImpl(Context context, SearchInteractor interactor, RecyclerView.LayoutManager layoutManager, navigation.SearchNavigator navigator, Activity activity, DisruptionListener adapter) {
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

        // Visible only with results; the empty view and recent searches both set it back to GONE.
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
        // Clearing first makes each call replace the adapter's sections instead of adding to them.
        adapter.clearSections();
        for (BaseSection section : sections) {
            section.setListener(this);
            adapter.addSection(section);
        }

    }

    @Override
    protected boolean hasTitle() {
        // Unlike the location search screen, this screen has a title, supplied by getTitle.
        return true;
    }

    @Override
    protected String getTitle() {
        return mContext.getString(R.string.search_places_title);
    }

    @Override
    protected String getSearchHint() {
        return mContext.getString(R.string.search_hint_enter_place_name);
    }

    @Override
    public void focusSearchField() {
        // Focus is requested before the keyboard is shown, so typed input goes to the search
        // field.
        mSearchFieldValueEdit.requestFocus();
        ProgressDialogs.showKeyboard(mSearchFieldValueEdit);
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
