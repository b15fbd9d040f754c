/*
 * View contract for the disruption screen: lifecycle callbacks plus displaying a list of
 * disruptions.
 */
package app.disruption2;

import app.navigation2.ViewLifecycle;

import com.selridex.app.model.route.Disruption;

import java.util.List;

public interface DisruptionView extends ViewLifecycle {
    void showDisruptions(List<Disruption> disruptions);
}
