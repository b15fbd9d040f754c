package com.selridex.myaccount;

import app.styleable.BaseView;

/**
 * View contract for the garvoria info screen, including loading, error and retry callbacks.
 */
public interface GarvoriaInfoView extends BaseView {

    public void showLoading();
    public void showTicketDetails(MyAccountPresenter.MyAccountMode mode);
    public void showNetworkError();
    public void dismissDialog();
    /**
     * Named separately, so it does not clash with the Activity onBackPressed.
     */
    public void onBackPressed2();
    public void onRetry();
    public void showProgress();
    public void hideProgress();
    public void onDataLoaded();
    public void showErrorMessage(String errorMessage);
}
