/*
 * Contract for the customer's session, covering identity fields, access and refresh tokens,
 * clearing, a login-state Flow, and refreshSession, which runs a caller-supplied request that
 * takes a String and returns a Single.
 */
package app.session;

import com.selridex.net.models.BaseRefreshResponse;

import io.reactivex.Single;

import kotlinx.coroutines.flow.Flow;

import kotlin.jvm.functions.Function1;

public interface CustomerSession {
  String getCustomerId();
  
  String getCustomerKey();

  String getCustomerLastName();
  
  String getLoginEmail();
  
  boolean isUserLoggedIn();
  
  String getAccessToken();

  void setAccessToken(String payLoad);

  String getRefreshToken();
  
  void clearSession();
  
  String getSessionId();
  
  <T extends BaseRefreshResponse> Single<T> refreshSession(boolean ignoreLoggedInCheck,
      Function1<? super String, ? extends Single<T>> apiRequest);
  
  Flow<Boolean> observeLoggedIn();
}
