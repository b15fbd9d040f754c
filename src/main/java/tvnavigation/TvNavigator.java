package tvnavigation;

/**
 * Where the TV tab's launch button goes.
 */
public interface TvNavigator {
    void onLaunchClicked();
}
