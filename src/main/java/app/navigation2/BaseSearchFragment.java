/*
 * Base for location-search screens. It wires a SearchLocationBinding list, a toolbar and an
 * optional modal search field, and reacts to typed text, submissions and location-permission
 * results. Typed text shorter than locationSearchView.getSearchTypeCode() hides the results.
 * Longer text shows the spinner and is handed to locationSearchView. onViewCreated must run first,
 * because it assigns binding and toolbar, which the display, lifecycle and keyboard methods use.
 * Current-location requests are checked through locationChecker and posted with a 300 ms delay on
 * a shared handler, which cancelSearch clears before unbinding inputBinding. Subclasses supply the
 * adapter, the hint, the title text and the display mode.
 */
package app.navigation2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.UiHelper;
import app.permissions.PermissionCallbacks;
import app.permissions.PermissionFlow;
import app.ui.LocationSearchView;
import app.ui.LocationSelectionListener;
import app.ui.binding3.SearchLocationBinding;
import app.ui.inputdelay.InputBinding;
import app.ui.inputdelay.InputListener;

import com.selridex.app.model.business.FirstGroupLocation;
import com.southwesttrains.journeyplanner.R;


import java.util.Objects;

public abstract class BaseSearchFragment implements SearchContract, LocationSelectionListener, InputListener, View.OnClickListener, PermissionCallbacks {
	protected final LocationSearchView locationSearchView;
	private final RecyclerView.LayoutManager layoutManager;
	protected final InputBinding inputBinding;
	/**
	 * Created with the constructing thread's looper, so posted location callbacks run on that
	 * thread.
	 */
	private Handler handler = new Handler();
	protected Context context;
	protected final Activity activity;
	/**
	 * Package-private so BaseSearchBinder can inject it. It must be set before the
	 * current-location row is clicked, because hasLocationPermission dereferences it.
	 */
	PermissionFlow locationChecker;

	protected abstract RecyclerView.Adapter createAdapter();

	public BaseSearchFragment(Context context, LocationSearchView locationSearchView, RecyclerView.LayoutManager layoutManager, InputBinding inputBinding, Activity activity) {
		this.context = context;
		this.activity = activity;
		this.locationSearchView = locationSearchView;
		this.layoutManager = layoutManager;
		this.inputBinding = inputBinding;
	}

	@Override
	public void onLocationSelected(FirstGroupLocation location) {
		locationSearchView.returnLocation(location);
	}

	@Override
	public void onSubmit(String text) {
		// Example: if getSearchTypeCode() returns 3, "ab" is ignored, while "abc" is returned as a
		// new FirstGroupLocation built from the untrimmed text.
		if (text.length() >= locationSearchView.getSearchTypeCode()) {
			locationSearchView.returnLocation(new FirstGroupLocation(text));
		}
	}

	@Override
	public void showSearchResults() {
		// binding is assigned in onViewCreated, so this and the other display methods are usable
		// only after it.
		binding.progressBar.setVisibility(View.GONE);
		binding.locationsCardView.setVisibility(View.VISIBLE);
		binding.locationsNoResultsMessage.setVisibility(View.GONE);
	}

	@Override
	public void hideSearchResults() {
		binding.progressBar.setVisibility(View.GONE);
		binding.locationsCardView.setVisibility(View.GONE);
		binding.locationsNoResultsMessage.setVisibility(View.GONE);
	}

	@Override
	public void onChanged(String text) {
		// Short text hides the results without forwarding anything. Longer text shows the spinner
		// and passes the text on.
		if (text.length() < locationSearchView.getSearchTypeCode()) {
			hideSearchResults();
		} else {
			binding.progressBar.setVisibility(View.VISIBLE);
			locationSearchView.setSearchText(text);
		}
	}

	@Override
	public void showPermissionDisabled() {
		Toast toast = Toast.makeText(context, context.getString(R.string.permission_location_disabled), Toast.LENGTH_LONG);
		TextView textView = null;
		// getView() can return null, as it does for text toasts on recent Android versions.
		// Centering is then skipped, but the toast still shows.
		if (toast.getView() != null) {
			textView = toast.getView().findViewById(android.R.id.message);
		}
		if (textView != null) {
			textView.setGravity(Gravity.CENTER);
		}
		toast.show();
	}

	@Override
	public void onPermissionGranted() {
		locationSearchView.requestLocation();
		// Posted on the handler field, so cancelSearch can remove this callback.
		handler.postDelayed(this::requestCurrentLocation, 300);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		binding = SearchLocationBinding.bind(view);
		binding.locationsRecyclerView.setHasFixedSize(true);
		// This LinearLayoutManager is replaced by the injected layoutManager a few lines below.
		// The divider is still drawn vertically.
		binding.locationsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
				binding.locationsRecyclerView.getContext(),
				LinearLayoutManager.VERTICAL);
		binding.locationsRecyclerView.addItemDecoration(dividerItemDecoration);
		binding.locationsRecyclerView.setLayoutManager(layoutManager);
		binding.locationsRecyclerView.setAdapter(createAdapter());
		// Uses the same condition as isEnabled, so the current-location row is visible only when
		// clicking it can start a request.
		binding.currentLocationLayout.setVisibility(locationSearchView.isFromTelriLio() ? View.VISIBLE : View.GONE);
		toolbar = (Toolbar) view.findViewById(R.id.searchLocationToolbar);
		// The cast requires the activity passed in to be an AppCompatActivity. setSupportActionBar
		// must come before the getSupportActionBar calls.
		androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) this.activity;
		appCompatActivity.setSupportActionBar(toolbar);
		appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(isSearchViewMode());
		// searchHint must already be set through setSearchHint. A null or any other value picks
		// the station-search cancel description.
		if (Objects.equals(searchHint, "via_location") || Objects.equals(searchHint, "avoid_location"))
			appCompatActivity.getSupportActionBar().setHomeActionContentDescription(appCompatActivity.getString(R.string.content_description_cancel_via_avoid_search));
		else
			appCompatActivity.getSupportActionBar().setHomeActionContentDescription(appCompatActivity.getString(R.string.content_description_cancel_station_search));
		binding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		binding.progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		binding.modalSearchField.searchField.setCompoundDrawablesWithIntrinsicBounds(
				ContextCompat.getDrawable(context, R.drawable.ic_search), null, null, null);
		// In search-view mode the toolbar shows a close icon, which reaches onClick and closes the
		// screen, and the modal field gets the hint and is shown. Otherwise the modal field is
		// hidden.
		if (isSearchViewMode()) {
			locationSearchView.setScreenTitle(getMinLength());
			toolbar.setNavigationIcon(R.drawable.ic_close);
			toolbar.setNavigationOnClickListener(this);
			toolbar.setElevation(0f);
			binding.modalSearchField.searchField.setHint(getSearchHint());
			binding.modalSearchField.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
			binding.modalSearchField.getRoot().setVisibility(View.VISIBLE);
		} else {
			binding.modalSearchField.getRoot().setVisibility(View.GONE);
		}

		binding.currentLocationLayout.setOnClickListener(this::onDoneClicked);
	}

	@Override
	public void onResume() {
		// onResume and onPause reset the same views but set different message text: the no-results
		// text on resume and the generic server error on pause.
		binding.progressBar.setVisibility(View.GONE);
		binding.locationsCardView.setVisibility(View.GONE);
		binding.locationsNoResultsMessage.setText(activity.getString(R.string.search_no_results));
		binding.locationsNoResultsMessage.setVisibility(View.VISIBLE);
	}

	@Override
	public void cancelSearch() {
		// A null token removes every pending callback and message, which covers both the
		// requestCurrentLocation and the requestSearchLocation posts.
		handler.removeCallbacksAndMessages(null);
		inputBinding.unbind();
	}

	public void onSearchClicked() {
		if (isEnabled()) {
			// Without permission, the request is deferred through scheduleCurrentLocation. With
			// permission, location is requested now and the current location is returned 300 ms
			// later.
			if (!hasLocationPermission()) {
				locationSearchView.scheduleCurrentLocation();
			} else {
				locationSearchView.requestLocation();
				handler.postDelayed(this::requestSearchLocation, 300);
			}
		}
	}

	@Override
	public void onPause() {
		binding.progressBar.setVisibility(View.GONE);
		binding.locationsCardView.setVisibility(View.GONE);
		binding.locationsNoResultsMessage.setText(activity.getString(R.string.server_error_generic));
		binding.locationsNoResultsMessage.setVisibility(View.VISIBLE);
	}

	private void onDoneClicked(View view) {
		onSearchClicked();
	}

	private boolean hasLocationPermission() {
		return locationChecker.hasAllPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/**
	 * Does the same as requestCurrentLocation. The two differ only in which path posts them.
	 */
	private void requestSearchLocation() {
		locationSearchView.returnCurrentLocation();
	}

	private void requestCurrentLocation() {
		locationSearchView.returnCurrentLocation();
	}

	/**
	 * The result is passed to locationSearchView.setScreenTitle, and only in search-view mode.
	 */
	protected abstract String getMinLength();

	protected abstract String getSearchHint();

	/**
	 * Decides whether the modal field is used and whether the action bar shows a title.
	 */
	protected abstract boolean isSearchViewMode();

	protected String searchText;
	protected String searchHint;
	/**
	 * Null until onViewCreated assigns it.
	 */
	SearchLocationBinding binding;
	protected Toolbar toolbar;

	@Override
	public void onMenuItemSelected(MenuItem item) {
		activity.onBackPressed();
	}

	@Override
	public void onPermissionDenied() {
		locationSearchView.requestLocation();
	}

	@Override
	public void hideKeyboard() {
		UiHelper.hideKeyboard(binding.modalSearchField.searchField);
	}

	@Override
	public void setSearchText(String text) {
		this.searchText = text;
	}

	@Override
	public void showLocationDisabled() {
		Toast toast = Toast.makeText(context, context.getString(R.string.location_disabled), Toast.LENGTH_LONG);
		TextView textView = null;
		if (toast.getView() != null) {
			textView = toast.getView().findViewById(android.R.id.message);
		}
		if (textView != null) {
			textView.setGravity(Gravity.CENTER);
		}
		toast.show();
	}

	/**
	 * Enabled exactly when the current-location row is visible, because both use
	 * isFromTelriLio.
	 */
	public boolean isEnabled() {
		return locationSearchView.isFromTelriLio();
	}

	@Override
	public void onClick(View view) {
		locationSearchView.closeScreen();
	}

	@Override
	public void setSearchHint(String searchHint) {
		this.searchHint = searchHint;
	}

}
