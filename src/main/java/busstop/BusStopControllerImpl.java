/*
 * Tracks the feedback event, then replaces any toast still showing with a new long one. The toast
 * is held so that dismiss can cancel it later.
 */
package busstop;

import android.content.Context;
import android.widget.Toast;

import app.feedback.ApptentiveClient;

import com.southwesttrains.journeyplanner.R;

/**
 * Tells the user the stop is now a favourite, and records the "FavouriteBusStop" feedback event.
 */
public class BusStopControllerImpl implements BusStopController {

    private final ApptentiveClient feedback;
    private final Context context;
    private Toast prompt;

    public BusStopControllerImpl(ApptentiveClient feedback, Context context) {
        this.feedback = feedback;
        this.context = context;
    }

    @Override
    public void onFavouriteAdded() {
        feedback.trackEvent(context, "FavouriteBusStop");
        // The previous toast is cancelled first, so repeated favourites do not queue up several
        // toasts.
        dismiss();
        prompt = Toast.makeText(context, R.string.favourite_bus_stop_added, Toast.LENGTH_LONG);
        prompt.show();
    }

    @Override
    public void dismiss() {
        if (prompt != null) {
            prompt.cancel();
            // Cleared, so a second dismiss does nothing.
            prompt = null;
        }
    }
}
