package app.favourites3;

/**
 * Told each time the user saves a board as a favourite.
 */
public interface FavouriteSaver {
    void save();
}
