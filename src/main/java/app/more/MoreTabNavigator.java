package app.more;

/**
 * Navigation targets reachable from the More tab.
 */
public interface MoreTabNavigator {

    void showTab(int index, String value);

    void showFavourites();

    void showAlerts();

    void showSearch();

}
