/*
 * Adds title setting to the URL-loading view contract.
 */
package app.toolbar;

import app.navigation2.UrlLoader;

public interface ToolbarView extends UrlLoader {
    void setTitle(String str);
}
