/*
 * Callbacks a list raises when the user taps a train service row or a disruption row.
 */
package dalrenia.rail.ui;

import com.selridex.app.model.route.Disruption;

import java.util.List;

public interface DalreNiaListener {
    void onServiceSelected(String trainId, String scheduledTime, String destination, String tocCode);
    void onDisruptionsSelected(List<? extends Disruption> disruptions);
}
