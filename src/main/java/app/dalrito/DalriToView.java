package app.dalrito;

import android.os.Bundle;

import app.ui.binding3.DalriToBinding2;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailModel;

/**
 * bind's isEdit flag tells the screen whether it is editing existing details.
 */
public interface DalriToView {
    void bind(DalriToBinding2 binding, Bundle savedInstanceState, boolean isEdit);

    void showDetails(EvraTorDetailModel detailModel);

    void showProgress();

    void hideProgress();

    void showError(String error);

    void dismiss();

    void setRefreshing(boolean refreshing);
}
