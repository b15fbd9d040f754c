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
     * Goes back from the screen. Not named onBackPressed, so an Activity view does not override
     * the framework method.
     */
    public void navigateBack();
    public void onRetry();
    public void showProgress();
    public void hideProgress();
    public void onDataLoaded();
    public void showErrorMessage(String errorMessage);
}
