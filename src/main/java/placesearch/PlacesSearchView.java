/*
 * Adds a request to focus the search field to the shared search contract.
 */
package placesearch;

import app.navigation2.SearchContract;

public interface PlacesSearchView extends SearchContract {
    void focusSearchField();
}
