package app.auth;

import app.core.BaseView;

/**
 * What became of a refused (401) request, as TokenAuthenticator reports it.
 */
public interface ViewContract extends BaseView {
    void onLoggedOut();

    void onRetriedWithStoredToken();

    void onTokenRefreshed();

    void onNoSessionToken();
}
