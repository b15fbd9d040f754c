/*
 * Calls a menu screen accepts, on top of the lifecycle callbacks inherited through ViewLifecycle.
 */
package app.journey.menu;

import android.view.MenuItem;

import app.navigation2.ViewLifecycle;

import java.util.List;

public interface MenuView extends ViewLifecycle {
    void showMenuItems(List<MenuItem> menuItems);

    void setTitle(String title);
}
