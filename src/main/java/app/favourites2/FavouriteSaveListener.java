/*
 * Receives a favourite after its custom name has been set.
 */
package app.favourites2;

import com.selridex.app.persistence.Favourite;

public interface FavouriteSaveListener
{
	void saveFavourite(Favourite favourite);
}
