/*
 * Search fragment whose input is an EditText, inflated into the toolbar during onViewCreated, with
 * a done menu item that submits the trimmed text. The done icon is tinted white when results show
 * or on resume. It is tinted white_60 when results are hidden, on pause, or when the menu is built
 * with text shorter than getSearchTypeCode(). Losing focus makes the field take focus straight
 * back, until removeFocusListener detaches that listener. onViewCreated must run before
 * onCreateMenu, setSearchText and removeFocusListener, because they dereference searchEditText.
 */
package app.navigation2;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LocationSearchView;
import app.ui.inputdelay.InputBinding;

import com.selridex.app.model.business.FirstGroupLocation;
import com.southwesttrains.journeyplanner.R;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class TextSearchFragment extends BaseSearchFragment {
	private EditText searchEditText;
	private MenuItem doneMenuItem;

	private void submitSearch() {
		// Example: with a threshold of 3, "  ab " trims to "ab" with length 2 and is not
		// submitted, while " abc " submits "abc".
		String text = searchEditText.getText().toString().trim();
		if (text.length() >= locationSearchView.getSearchTypeCode()) {
			locationSearchView.returnLocation(new FirstGroupLocation(text));
		}
	}

	private void updateDoneIcon(boolean b) {
		// A no-op until onCreateMenu has set doneMenuItem.
		if (doneMenuItem != null) {
			Drawable drawable = DrawableCompat.wrap(AppCompatResources.getDrawable(context, R.drawable.ic_done));
			// mutate() gives this drawable its own state, so the tint does not leak into other
			// uses of ic_done.
			DrawableCompat.setTint(drawable.mutate(), ResourcesCompat.getColor(context.getResources(), b ? R.color.white : R.color.white_60, null));
			doneMenuItem.setIcon(drawable);
		}
	}

	@Override
	public void showSearchResults() {
		super.showSearchResults();
		updateDoneIcon(true);
	}

	@Override
	public void hideSearchResults() {
		super.hideSearchResults();
		updateDoneIcon(false);
	}

	@Override
	public void onMenuItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.action_done: {
				submitSearch();
				break;
			}
			// Every item other than done, including the home button, presses back.
			default: {
				activity.onBackPressed();
			}
		}
	}

	@Override
	public void onCreateMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.saved_place_options_menu, menu);
		doneMenuItem = menu.findItem(R.id.action_done);
		// Empty here means shorter than the threshold. A non-empty query gets the white icon.
		boolean isEmpty = searchEditText.getText().toString().trim().length() < locationSearchView.getSearchTypeCode();
		updateDoneIcon(!isEmpty);
	}

	@Override
	public void setSearchText(String text) {
		super.setSearchText(text);
		searchEditText.setText(text);
		// Puts the cursor after the new text.
		searchEditText.setSelection(searchEditText.getText().length());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs first because the base method creates the toolbar that the edit text is added to.
		super.onViewCreated(view, savedInstanceState);
		LayoutInflater inflater = LayoutInflater.from(view.getContext());
		searchEditText = (EditText) inflater.inflate(R.layout.view_search_edit_text, toolbar, false);

		toolbar.addView(searchEditText);
		searchEditText.setHint(getSearchHint());
		// Called only after searchEditText exists, because configureSearchView skips binding while
		// it is null.
		configureSearchView();

		searchEditText.requestFocus();
		searchEditText.setOnFocusChangeListener(this::onFocusChanged);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateDoneIcon(true);
	}

	@Override
	public void onPause() {
		super.onPause();
		updateDoneIcon(false);
	}

	@Override
	public void configureSearchView() {
		if (searchEditText != null) {
			inputBinding.bind(searchEditText, this, locationSearchView.isLocationEnabled());
		}
	}

	public TextSearchFragment(Context context, LocationSearchView locationSearchView, RecyclerView.LayoutManager layoutManager, InputBinding inputBinding, Activity activity) {
		super(context, locationSearchView, layoutManager, inputBinding, activity);
	}

	private void onFocusChanged(View view, boolean b) {
		// Takes focus back at once, so the field cannot lose it while this listener is attached.
		if (!b) searchEditText.requestFocus();
	}

	@Override
	public void removeFocusListener() {
		searchEditText.setOnFocusChangeListener(null);
	}

}
