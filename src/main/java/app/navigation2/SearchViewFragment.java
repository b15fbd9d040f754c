/*
 * Search fragment that takes input from one of two sources. Outside search-view mode it puts a
 * SearchView in the options menu and binds input to it. In search-view mode it binds the modal
 * edit text from the shared binding instead. configureSearchView picks the source by mode, and it
 * skips binding while the menu SearchView has not been created. Losing query focus on the
 * SearchView triggers back navigation.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;

import com.southwesttrains.journeyplanner.R;

public abstract class SearchViewFragment extends BaseSearchFragment {
	private SearchView searchView;

	private void onSearchFocusChanged(View view, boolean b) {
		// Focus loss presses back. The clear-button description below is set on every focus
		// change, gained or lost.
		if (!b) activity.onBackPressed();
		searchView
				.findViewById(com.salesforce.marketingcloud.R.id.search_close_btn)
				.setContentDescription(context.getString(R.string.content_description_clear_search_field));
	}

	@Override
	public void onCreateMenu(Menu menu, MenuInflater inflater) {
		if (!isSearchViewMode()) {
			inflater.inflate(R.menu.search_location_menu, menu);

			MenuItem menuitem = menu.findItem(R.id.searchLocation);
			searchView = (SearchView) menuitem.getActionView();
			// Expanding the view right away shows the query field instead of a collapsed icon.
			searchView.setIconified(false);
			searchView.setIconifiedByDefault(false);
			searchView.setQueryHint(getSearchHint());
			// Restores a previously stored query without submitting it, because the second
			// argument is false.
			if (!TextUtils.isEmpty(searchText))
				searchView.setQuery(searchText, false);
			inputBinding.bind(searchView, this, locationSearchView.isLocationEnabled());
			searchView.requestFocus();
			searchView.setOnQueryTextFocusChangeListener(this::onSearchFocusChanged);
		}
	}

	@Override
	public void removeFocusListener() {
		if (searchView != null)
			searchView.setOnQueryTextFocusChangeListener(null);
	}

	@Override
	public void configureSearchView() {
		if (isSearchViewMode()) {
			inputBinding.bind(binding.modalSearchField.searchField, this, locationSearchView.isLocationEnabled());
		} else if (searchView != null) {
			inputBinding.bind(searchView, this, locationSearchView.isLocationEnabled());
		}
	}

	public SearchViewFragment(Context context, LocationSearchView locationSearchView, RecyclerView.LayoutManager layoutManager, InputBinding inputBinding, Activity activity) {
		super(context, locationSearchView, layoutManager, inputBinding, activity);
	}

	/**
	 * These getters read binding, so they only work after onViewCreated.
	 */
	protected CardView getCardView() {
		return binding.locationsCardView;
	}

	protected LinearLayout getContainerLayout() {
		return binding.poweredByView.getRoot();
	}

	protected ProgressBar getProgressBar() {
		return binding.progressBar;
	}

	protected AppCompatEditText getEditText() {
		return binding.modalSearchField.searchField;
	}

}
