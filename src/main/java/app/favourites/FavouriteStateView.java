package app.favourites;

public interface FavouriteStateView {

  /**
   * When the favourites have been cleared
   */
  void onFavouritesCleared();

}
