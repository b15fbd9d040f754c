/*
 * Contract for a seat-reservation screen: it sets itself up from an Android view, saved bundle and
 * context, then shows reservation data, progress, errors or plain messages, plus showCalreNia with
 * a coach number and seat count.
 */
package app.vellatia;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.MakeReservationData;
import com.selridex.net.models.UserFriendlyException;

import app.navigation2.ViewLifecycle;

public interface ReservationView {
    void showReservation(MakeReservationData data);

    void showCalreNia(Context context, int coachNumber, int seats);

    void showProgress();

    void showError(UserFriendlyException error);

    void showMessage(String t);

    void setUpView(View view, Bundle savedInstanceState, Context context);
}
