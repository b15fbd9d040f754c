/*
 * Callback for switching to the tab named by the given tag.
 */
package search.tabs;

public interface TabNavigationListener {
    void openTab(String tag);
}
