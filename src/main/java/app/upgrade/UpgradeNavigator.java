/*
 * Declares operations that drive the upgrade screen. They toggle fare selection, per-leg loading
 * and the upgrade button, and show a confirmation or an error. They also render the options from
 * fare class, ticket type, both fares and both services. It extends MvpView typed on UpgradeView.
 */
package app.upgrade;

import app.styleable.MvpView;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.selvodor.TicketService;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;

public interface UpgradeNavigator extends MvpView<UpgradeView> {
    void setFareSelectionEnabled(boolean enabled);

    void setOutwardLoading(boolean loading);

    void setReturnLoading(boolean loading);

    void setUpgradeButtonEnabled(boolean enabled);

    void showUpgradeConfirmation();

    void showUpgradeError();

    void showUpgradeOptions(FareClassType fareClassType, TicketType ticketType, UpgradeableFare outwardUpgradeableFare, UpgradeableFare returnUpgradeableFare, TicketService outwardService, TicketService returnService);
}
