/*
 * Holds saved places newest first, matched by Favourite.getId: addFavourite removes any entry with
 * the same id before inserting at index 0, so an existing favourite moves to the top.
 */
package com.selridex.app.persistence;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Favourites {

    @SerializedName("favourites")
    private List<Favourite> favourites = new ArrayList<>();

    public void addFavourite(Favourite favourite) {
        removeFavourite(favourite);
        favourites.add(0, favourite);
    }

    public boolean containsFavourite(String id) {
        for (Favourite favourite : favourites) {
            if (favourite.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void removeFavourite(Favourite favourite) {
        for (Favourite existingFavourite : favourites) {
            if (existingFavourite.getId().equals(favourite.getId())) {
                // The break ends the loop right after the removal, because a for-each can't go on
                // over a list that has just changed; only the first match is removed.
                favourites.remove(existingFavourite);
                break;
            }
        }
    }

    public List<Favourite> getFavourites() {
        return favourites;
    }

    public void reorder(int fromPosition, int toPosition) {
        Collections.swap(favourites, fromPosition, toPosition);
    }
}
