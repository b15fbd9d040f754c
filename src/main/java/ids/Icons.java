/*
 * Gives each saved-place category icon's drawable resource id a short constant name. There are
 * twenty-four of them, one for each drawable, and the class has no instances.
 */
package ids;

import com.southwesttrains.journeyplanner.R;

/**
 * The saved-place category icons (see SavedPlaceCategory.getIconId).
 */
public final class Icons {
    /**
     * Each constant's name is its drawable's name without the ic_saved_place_ prefix. A new
     * category icon needs both its drawable and a line here before it can be picked by name.
     */
    public static final int airport = R.drawable.ic_saved_place_airport;
    public static final int bus_stop = R.drawable.ic_saved_place_bus_stop;
    public static final int cinema = R.drawable.ic_saved_place_cinema;
    public static final int cocktail = R.drawable.ic_saved_place_cocktail;
    public static final int coffee = R.drawable.ic_saved_place_coffee;
    public static final int couple = R.drawable.ic_saved_place_couple;
    public static final int female = R.drawable.ic_saved_place_female;
    public static final int football = R.drawable.ic_saved_place_football;
    public static final int gym = R.drawable.ic_saved_place_gym;
    public static final int heart = R.drawable.ic_saved_place_heart;
    public static final int home = R.drawable.ic_saved_place_home;
    public static final int male = R.drawable.ic_saved_place_male;
    public static final int museum = R.drawable.ic_saved_place_museum;
    public static final int music = R.drawable.ic_saved_place_music;
    public static final int park = R.drawable.ic_saved_place_park;
    public static final int pin = R.drawable.ic_saved_place_pin;
    public static final int restaurant = R.drawable.ic_saved_place_restaurant;
    /**
     * shopping_basket and shopping_cart point at two separate drawables, so a category can use
     * either of them.
     */
    public static final int shopping_basket = R.drawable.ic_saved_place_shopping_basket;
    public static final int shopping_cart = R.drawable.ic_saved_place_shopping_cart;
    public static final int swimming = R.drawable.ic_saved_place_swimming;
    public static final int tennis = R.drawable.ic_saved_place_tennis;
    public static final int train = R.drawable.ic_saved_place_train;
    public static final int tshirt = R.drawable.ic_saved_place_tshirt;
    public static final int work = R.drawable.ic_saved_place_work;

    /**
     * With only a private constructor, nothing outside this class can create one, so it serves
     * purely as a holder of constants.
     */
    private Icons() {
    }
}
