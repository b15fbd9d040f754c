/*
 * View callbacks for showing a saved-place category, an empty state, or a text message.
 */
package app.places;

import com.selridex.app.persistence.SavedPlaceCategory;

public interface SavedPlaceView {
    void showCategory(SavedPlaceCategory category);

    void showEmpty();

    void showMessage(String message);
}
