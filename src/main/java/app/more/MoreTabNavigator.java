/*
 * Navigation targets that the More tab can open, implemented by MoreTabContentFragment.
 */
package app.more;

public interface MoreTabNavigator {

    void showCarPark(int siteId, String carParkName);

    void showSettings();

    void showCarParkSearch();

    void showInfo();

}
