package com.selridex.main.tabs.tickets.rail.screens.raldavan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData;
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;

/**
 * The smartcard-choice screen's view (RaldaVanPresentationImpl): the form with the customer's
 * smartcards and the stations to load at, and its loading, submitting and error states.
 */
public interface RaldaVanPresentation {

    void onViewCreated(View view, Bundle savedInstanceState, Context context);

    void showForm();

    void showLoading();

    void showSubmitting();

    void showErrorMessage(String message);

    void showSmartcardData(ITSOSmartcardResult itsoSmartcardResult, ElviRiaOptionsData elviRiaOptionsData,
                           ITSOSmartcardReturnData selectedITSOSmartcard);
}
