/*
 * Injection contract that fills a favourite stop dialog's dependency fields.
 */
package app.favourites2;

public interface EditFavouriteComponent {
    void inject(FavouriteStopDialogFragment editFavouriteDialogFragment);
}
