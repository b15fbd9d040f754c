/*
 * Connects a SearchBasePresentationImpl to its layout. The constructor looks up each view by id,
 * stores it in the matching field and wires the current-location row to onLocationLayout. unbind
 * clears those fields and the listener. The constructor must run before the target uses any bound
 * view, and unbind may run only once.
 */
package com.selridex.app.presentation;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

@SuppressWarnings("unchecked")
public class SearchBasePresentationImpl_ViewBinding implements Unbinder {

	private SearchBasePresentationImpl target;

	private View viewCurrentLocation;

	/**
	 * Each required lookup throws if the id is missing or the view has the wrong type, naming the
	 * field in the message, so a layout without one of these views fails here rather than later.
	 */
	public SearchBasePresentationImpl_ViewBinding(final SearchBasePresentationImpl target, View source) {
		this.target = target;

		View view;
		target.mLocationsErrorMessage = (TextView) Utils.findRequiredViewAsType(source,
				R.id.locationsNoResultsMessage, "field 'mLocationsErrorMessage'", TextView.class);
		target.mLocationsCardView = (View) Utils.findRequiredView(source, R.id.locationsCardView,
				"field 'mLocationsCardView'");
		target.mLocationsRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source,
				R.id.locationsRecyclerView, "field 'mLocationsRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.currentLocationLayout, "field 'mCurrentLocationView' and method 'onLocationLayout'");
		target.mCurrentLocationView = view;
		// Kept separately so unbind can detach the click listener after the target's field has
		// been nulled.
		viewCurrentLocation = view;
		// The debouncing listener drops clicks that follow too closely on an earlier one, so a
		// quick double tap reaches onLocationLayout once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onLocationLayout();
			}
		});
		target.mModalSearchField = (View) Utils.findRequiredView(source, R.id.modalSearchField,
				"field 'mModalSearchField'");
		target.mSearchFieldValueEdit = (EditText) Utils.findRequiredViewAsType(source, R.id.searchFieldValueEdit,
				"field 'mSearchFieldValueEdit'", EditText.class);
		target.progressBar = (ProgressBar) Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		SearchBasePresentationImpl target = this.target;
		// A second unbind throws because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mLocationsErrorMessage = null;
		target.mLocationsCardView = null;
		target.mLocationsRecyclerView = null;
		target.mCurrentLocationView = null;
		target.mModalSearchField = null;
		target.mSearchFieldValueEdit = null;
		target.progressBar = null;

		// Removing the listener also drops its reference to the target.
		viewCurrentLocation.setOnClickListener(null);
		viewCurrentLocation = null;

	}

}
