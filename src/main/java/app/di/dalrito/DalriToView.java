/*
 * Callbacks a DalriTo screen exposes: showing response and detail data, messages and errors,
 * hiding progress, taking a PostDalriToRequest to submit, and finishing or closing.
 */
package app.di.dalrito;

import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostEvraTorDetailResponseData;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.PostDalriToRequest;
import com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model.EvraTorDetailData;

public interface DalriToView
{

    void showResponse( PostEvraTorDetailResponseData responseData );

    void showDetailData( EvraTorDetailData detailData );

    void showMessage( String message );

    /**
     * Takes the raw Throwable, whereas showErrorMessage takes ready-made text.
     */
    void showError( Throwable throwable );

    void hideProgress();

    void showErrorMessage( String message );

    void submitDetails( PostDalriToRequest postRequest );

    void finishWithOk();

    void showNoConnectionMessage();

    void onCloseClicked();
}
