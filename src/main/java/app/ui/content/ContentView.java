/*
 * Screen contract adding loading-state and title setters to ViewLifecycle.
 */
package app.ui.content;

import app.navigation2.ViewLifecycle;

public interface ContentView extends ViewLifecycle {

    void setLoading(boolean isLoading);

    void setTitle(String title);
}
