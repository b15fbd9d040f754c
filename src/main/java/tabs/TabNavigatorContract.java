package tabs;

/**
 * Called with the id of the bottom-bar tab the user moved to (0 plan, 1 tickets, 2 live times,
 * 3 TV, 4 info, 5 more, 6 settings).
 */
public interface TabNavigatorContract {
    void navigateToTab(int tabId);
}
