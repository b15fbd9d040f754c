/*
 * Receives the trimmed name confirmed in the favourite stop dialog.
 */
package app.favourites2;

public interface FavouriteNameListener
{
	void onCustomNameEntered(String customName);
}
