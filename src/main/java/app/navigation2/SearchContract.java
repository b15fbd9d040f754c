/*
 * Contract for a search screen: lifecycle hooks, display of results, keyboard and suggestions,
 * text and hint setters, input binding, and menu callbacks.
 */
package app.navigation2;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.ui.sectionadapter.SectionAdapterItem;

import java.util.List;

public interface SearchContract extends ViewLifecycle {
	void cancelSearch();

	/**
	 * In the shown implementations, this detaches the focus listener that otherwise navigates back
	 * or regrabs focus when focus is lost.
	 */
	void removeFocusListener();

	void onResume();

	void onPause();

	void setSearchHint(String hint);

	void configureSearchView();

	void showLocationDisabled();

	void showPermissionDisabled();

	void showSearchResults();

	void hideSearchResults();

	void hideKeyboard();

	void setSearchText(String s);

	void showSuggestions(List<SectionAdapterItem> it);

	void onCreateMenu(Menu menu, MenuInflater menuInflater);

	void onMenuItemSelected(MenuItem menuItem);
}
