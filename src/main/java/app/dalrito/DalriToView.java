/*
 * Contract for a details screen: bind it to its layout binding, saved state and edit flag first,
 * then drive details, progress, refresh state, errors and dismissal.
 */
package app.dalrito;

import android.os.Bundle;

import app.ui.binding3.ActivitySeasonCustomerDetailsBinding;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailModel;

public interface DalriToView {
    /**
     * isEdit tells the implementation whether the screen opens for editing; savedInstanceState may
     * carry state from a recreated activity.
     */
    void bind(ActivitySeasonCustomerDetailsBinding binding, Bundle savedInstanceState, boolean isEdit);

    void showDetails(EvraTorDetailModel detailModel);

    void showProgress();

    void hideProgress();

    void showError(String error);

    void dismiss();

    void setRefreshing(boolean refreshing);
}
