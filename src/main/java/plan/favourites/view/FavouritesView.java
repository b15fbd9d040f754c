/*
 * View contract for the favourites screen, extending ViewLifecycle with access to its sub-views,
 * progress and error display, binding-based rendering with saved state, and refresh.
 */
package plan.favourites.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.navigation2.ViewLifecycle;

public interface FavouritesView extends ViewLifecycle {

    View getHeaderView();

    TextView getTitleView();

    View getFooterView();

    void setProgressVisible(boolean visible);

    void render(final androidx.viewbinding.ViewBinding binding, final Bundle state);

    /**
     * Takes a resource id rather than text.
     */
    void showErrorBanner(int messageRes);

    View getContentView();

    void refresh();
}
