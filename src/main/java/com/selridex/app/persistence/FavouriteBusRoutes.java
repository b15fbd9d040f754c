/*
 * Keeps the ordered list of favourite bus routes, newest first, and finds entries by
 * FavouriteBusRoute.getId. Adding a route whose id is already present drops the old entry first,
 * so adding B' to [A, B, C] gives [B', A, C].
 */
package com.selridex.app.persistence;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FavouriteBusRoutes {

    @SerializedName("favouriteBusRoutes")
    private List<FavouriteBusRoute> favouriteBusRoutes = new ArrayList<>();

    public void addFavouriteBusRoute(FavouriteBusRoute route) {
        removeFavouriteBusRoute(route);
        favouriteBusRoutes.add(0, route);
    }

    public boolean containsFavouriteBusRoute(String id) {
        for (FavouriteBusRoute favouriteRoute : favouriteBusRoutes) {
            if (favouriteRoute.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    public void removeFavouriteBusRoute(FavouriteBusRoute route) {
        for (FavouriteBusRoute existingRoute : favouriteBusRoutes) {
            if (existingRoute.getId().equals(route.getId())) {
                // Stopping right after remove avoids going on with a for-each over a list that has
                // just changed, which would throw ConcurrentModificationException; only the first
                // match is removed.
                favouriteBusRoutes.remove(existingRoute);
                break;
            }
        }
    }

    /**
     * The route keeps its current position; if no entry has its id, the list is left unchanged.
     */
    public void replaceFavouriteBusRoute(FavouriteBusRoute route) {
        int indexOfRouteInList = -1;
        for (FavouriteBusRoute existingRoute : favouriteBusRoutes) {
            if (existingRoute.getId().equals(route.getId())) {
                indexOfRouteInList = favouriteBusRoutes.indexOf(existingRoute);
                break;
            }
        }
        if (indexOfRouteInList != -1) {
            favouriteBusRoutes.set(indexOfRouteInList, route);
        }
    }

    public List<FavouriteBusRoute> getFavouriteBusRoutes() {
        return favouriteBusRoutes;
    }

    public boolean isEmpty() {
        return favouriteBusRoutes.isEmpty();
    }

    /**
     * Swaps rather than moves: for [A, B, C], reorder(0, 2) gives [C, B, A].
     */
    public void reorder(int fromPosition, int toPosition) {
        Collections.swap(favouriteBusRoutes, fromPosition, toPosition);
    }
}
