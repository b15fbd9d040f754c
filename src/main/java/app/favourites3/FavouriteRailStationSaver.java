/*
 * Records a favourite rail station by sending a "FavouriteRailStation" event through
 * ApptentiveClient.trackEvent, using the Context given at construction.
 */
package app.favourites3;

import android.content.Context;

import app.feedback.ApptentiveClient;

public class FavouriteRailStationSaver implements FavouriteSaver {

    private ApptentiveClient database;
    private Context context;

    public FavouriteRailStationSaver(ApptentiveClient database, Context context) {
        this.database = database;
        this.context = context;
    }

    @Override
    public void save() {
        database.trackEvent(context, "FavouriteRailStation");
    }
}
