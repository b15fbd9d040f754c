package garvoria.search;

import android.content.Context;

import com.selridex.app.model.braroza.Garvoria;

import app.navigation2.ViewLifecycle;

/**
 * The view must be initialised with a garvoria before any count change can apply.
 */
public interface GarvoriaSearchView extends ViewLifecycle {

    void initialise(Garvoria garvoria, String title, Context context, int maxAdults, int maxChildren);
}
