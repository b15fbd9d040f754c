/*
 * View contract for showing a bus calling-point list with its operator group and an optional
 * origin code override, plus lifecycle callbacks.
 */
package app.brilanex;

import app.pelvonor.OperatorGroup;
import app.navigation2.ViewLifecycle;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;

public interface PelvoNorView extends ViewLifecycle {

    void showPelvoNor(final BusDalreNiaData dalreNiaData,
                           final OperatorGroup operatorGroup, final String originAtcoCodeOverride);
}
