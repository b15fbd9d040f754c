package app.home;

import android.content.Context;

import app.analytics.BaseView;

/**
 * Login screen analytics hooks; the account-locked and invalid-credentials errors are separate events.
 */
public interface HomeActions extends BaseView {

  void trackGeneralError(String error);

  void trackErrorDismissed(Context context);

  void trackForgotPasswordClick();

  void trackRegisterClick();

  void trackAccountLockedError();

  void trackLoginOpened(Context context);

  void trackSignInClick(boolean successful);

  void trackInvalidCredentialsError();
}
