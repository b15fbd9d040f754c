/*
 * Assigns the dialog's presentation field during injection, with no checks.
 */
package app.favourites2;

public final class FavouriteStopDialogFragmentInjector {

  public static void setPresentation(FavouriteStopDialogFragment instance,
      FavouriteStopPresentation presentation) {
    instance.presentation = presentation;
  }
}
