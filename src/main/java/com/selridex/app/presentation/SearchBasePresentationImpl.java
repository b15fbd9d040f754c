/*
 * Abstract base view for a location search screen; onViewCreated binds the layout's views and sets
 * up the results list, toolbar, progress colours and search field, and it must run before any
 * other method touches a bound field. User actions are forwarded to the presenter: typing,
 * submitting text, tapping the current-location row and tapping the close icon. The presenter
 * drives the display back through showLocations, hideLocations, showNoResults and showServerError.
 * Each of these four sets the progress bar, results card and message view together, so the three
 * always agree. The presenter's availability flag and the location permission together decide
 * whether a current-location search can start.
 */
package com.selridex.app.presentation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.app.model.business.FirstGroupLocation;
import com.southwesttrains.journeyplanner.R;

import colors.ContextColors;

import com.selridex.app.presentation.LocationSearchCallbacks;
import contracts.SearchPresenter;

import resources.DrawableResources;

import search.SavedPlacesView;
import search.SearchLocationView;

import support.PermissionChecker;
import support.SearchTextListener;

import utils.ProgressDialogs;

public abstract class SearchBasePresentationImpl implements SearchView,
										   LocationSearchCallbacks,
										   SearchLocationView,
										   View.OnClickListener,
										   SearchTextListener {

	protected final SearchPresenter presenter;
	protected final Activity activity;
	final private RecyclerView.LayoutManager layoutManager;
	/**
	 * Receives onBackRequested, while the toolbar's close icon goes through the presenter instead.
	 */
	protected final SavedPlacesView callback;

	protected String searchQuery;
	protected String title;


	@BindView(R.id.locationsNoResultsMessage)
	TextView mLocationsErrorMessage;

	@BindView(R.id.locationsCardView)
	protected View mLocationsCardView;

	@BindView(R.id.locationsRecyclerView)
	RecyclerView mLocationsRecyclerView;

	@BindView(R.id.currentLocationLayout)
	View mCurrentLocationView;

	@BindView(R.id.modalSearchField)
	View mModalSearchField;

	@BindView(R.id.searchFieldValueEdit)
	protected EditText mSearchFieldValueEdit;

	@BindView(R.id.progressBar)
	protected ProgressBar progressBar;

	PermissionChecker permissionChecker;

    protected Toolbar toolbar;
	protected Context context;

	public SearchBasePresentationImpl(Context context,
									  SearchPresenter presenter,
									  RecyclerView.LayoutManager layoutManager,
									  SavedPlacesView callback, Activity activity) {
		this.context = context;
		this.activity = activity;
		this.presenter = presenter;
		this.layoutManager = layoutManager;
		this.callback = callback;
	}

	protected abstract RecyclerView.Adapter createAdapter();

	protected abstract String getTitleText();

	protected abstract String getHintText();

	protected abstract boolean isModalSearch();


    /**
     * True when either the fine or the coarse location permission is held, so coarse alone is
     * enough to start a current-location search.
     */
    private boolean hasLocationPermission() {
        return permissionChecker.hasAnyPermission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

	@Override
	public void showServerError() {
        progressBar.setVisibility(View.GONE);
        mLocationsCardView.setVisibility(View.GONE);
		// The generic server error text reuses the same message view as the no-results case, with
		// the results card hidden.
		mLocationsErrorMessage.setText(activity.getString(R.string.server_error_generic));
		mLocationsErrorMessage.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideKeyboard() {
		ProgressDialogs.hideKeyboard(mSearchFieldValueEdit);
	}

	@Override
	public void onLocationSelected(FirstGroupLocation location) {
		presenter.selectLocation(location);
	}

	@Override
	public void setPageTitle(String title) {
		this.title = title;
	}

	@Override
	public void setSearchQuery(String query) {
		searchQuery = query;
	}

	@Override
	public void onSearchTextChanged(String searchText) {
		// Below the presenter's minimum length the list is cleared instead of searched; with a
		// minimum of 3, "Lo" hides results and "Lon" shows the spinner and starts a search. The
		// spinner stays until the presenter calls one of the show or hide methods.
		if (searchText.length() < presenter.getMinSearchLength()) {
			hideLocations();
		} else {
			progressBar.setVisibility(View.VISIBLE);
			presenter.searchLocations(searchText);
		}
	}

	@Override
	public void showLocations() {
        progressBar.setVisibility(View.GONE);
        mLocationsCardView.setVisibility(View.VISIBLE);
		mLocationsErrorMessage.setVisibility(View.GONE);
	}

	@Override
	public void hideLocations() {
        progressBar.setVisibility(View.GONE);
        mLocationsCardView.setVisibility(View.GONE);
		mLocationsErrorMessage.setVisibility(View.GONE);
	}

	@Override
	public void showNoResults() {
        progressBar.setVisibility(View.GONE);
        mLocationsCardView.setVisibility(View.GONE);
		mLocationsErrorMessage.setText(activity.getString(R.string.search_no_results));
		mLocationsErrorMessage.setVisibility(View.VISIBLE);
	}

	@Override
	public void showLocationDisabledToast() {
		Toast toast = Toast.makeText(context, context.getString(R.string.location_disabled), Toast.LENGTH_LONG);
		// The message view is looked up inside the toast's layout to centre multi-line text; if it
		// isn't found, the toast is shown unchanged.
		TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
		if (tv != null) {
			tv.setGravity(Gravity.CENTER);
		}
		toast.show();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Binding must come first, because every bound field is null until this call fills it.
		ButterKnife.bind(this, view);

		mLocationsRecyclerView.setHasFixedSize(true);
		mLocationsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
		DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
				mLocationsRecyclerView.getContext(),
				DividerItemDecoration.VERTICAL
		);

		mLocationsRecyclerView.addItemDecoration(mDividerItemDecoration);
		// The layout manager from the constructor replaces the linear one set a few lines up, so
		// it is the one the list uses.
		mLocationsRecyclerView.setLayoutManager(layoutManager);
		mLocationsRecyclerView.setAdapter(createAdapter());

		// The current-location row appears only when the presenter reports location as available;
		// onLocationLayout checks the same flag again.
		mCurrentLocationView.setVisibility(presenter.isLocationAvailable() ? View.VISIBLE : View.GONE);

		toolbar = (Toolbar) view.findViewById(R.id.searchLocationToolbar);

        AppCompatActivity act = (AppCompatActivity) activity;
        act.setSupportActionBar(toolbar);
        act.getSupportActionBar().t(true);
        act.getSupportActionBar().v(isModalSearch());
		// Both drawables are tinted so the spinner uses the primary colour in either the
		// indeterminate or the determinate mode.
		progressBar.getIndeterminateDrawable().setColorFilter(ContextColors.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
		progressBar.getProgressDrawable().setColorFilter(ContextColors.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);

		mSearchFieldValueEdit.setCompoundDrawablesWithIntrinsicBounds(DrawableResources.getDrawable(context, R.drawable.ic_search), null, null, null);

		// Modal mode gets a close icon wired to onClick, a flat toolbar, a hint and a
		// primary-coloured search field; otherwise the field is hidden.
		if (isModalSearch()) {
			presenter.setTitle(getTitleText());
			toolbar.setNavigationIcon(R.drawable.ic_close);
			toolbar.setNavigationOnClickListener(this);
			toolbar.setElevation(0);
			mSearchFieldValueEdit.setHint(getHintText());
			mModalSearchField.setBackgroundColor(ContextColors.getColor(context, R.color.colorPrimary));
			mModalSearchField.setVisibility(View.VISIBLE);
		} else {
			mModalSearchField.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// Reached from the toolbar's navigation icon, which is registered only in modal mode.
		presenter.close();
	}

	@Override
	public void onBackRequested() {
		callback.close();
	}

    public boolean isLocationEnabled() {
        return presenter.isLocationAvailable();
    }

	@Override
	public void onSearchFocused() {
		presenter.cancelSearch();
	}

	@Override
	public void onSearchTextEntered(String searchText) {
		// Shorter text is ignored without any message; at or above the minimum it goes through the
		// same selection call as a tapped result.
		if (searchText.length() >= presenter.getMinSearchLength()) {
			// Use the typed text directly as the selected location
			presenter.selectLocation(new FirstGroupLocation(searchText));
		}
	}

    @OnClick(R.id.currentLocationLayout)
    public void onLocationLayout() {
        // Nothing happens when location is unavailable. Without either permission the presenter is
        // asked to request one, and the search then resumes only from onLocationPermissionGranted.
        if (isLocationEnabled()) {
            if (!hasLocationPermission()) {
                presenter.requestLocationPermission();
            } else {
                // Resume the search after a short delay.
                presenter.cancelSearch();
                // The pending search is cancelled before the delayed resume; the Handler posts to
                // the looper of the thread that created it, here the UI thread handling the click.
                new Handler().postDelayed(this::resumeLocationSearch, 300);
            }
        }
    }

    private void resumeLocationSearch() {
        presenter.resumeSearch();
    }

    @Override
    public void showPermissionDeniedToast() {
        Toast toast = Toast.makeText(context, context.getString(R.string.permission_location_disabled), Toast.LENGTH_LONG);
        TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
        if (tv != null) {
            tv.setGravity(Gravity.CENTER);
        }
        toast.show();
    }

    private void resumeSearchAfterDelay() {
		presenter.resumeSearch();
	}

	@Override
    public void onLocationPermissionGranted() {
        // Same cancel-then-resume sequence as the current-location tap, reached once the
        // permission request succeeds.
        presenter.cancelSearch();
        // Resume the search after a short delay.
        new Handler().postDelayed(this::resumeSearchAfterDelay, 300);
	}

	@Override
	public void onMenuItemSelected(MenuItem item) {
		// Every menu item is treated as back, whatever its id.
		activity.onBackPressed();
	}
}
