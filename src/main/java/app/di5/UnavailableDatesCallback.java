package app.di5;

import com.selridex.app.model.UnavailableDatesData;

/**
 * Receives the dates on which tickets can't be bought (train/unavailabledates).
 */
public interface UnavailableDatesCallback {

    void onSuccess(UnavailableDatesData data);

    /** Called with null when the request failed. */
    void onError(Throwable error);
}
