package selvodor;

/**
 * The ticket-buying container that hosts the basket's screens (review, payment page): it shows
 * their title in its toolbar.
 */
public interface SelvoDorView {

    void setToolbarTitle(String title);
}
