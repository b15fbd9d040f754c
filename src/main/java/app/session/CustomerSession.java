package app.session;

import com.selridex.net.models.BaseRefreshResponse;

import io.reactivex.u_2;

import kotlinx.coroutines.flow.Flow;

import r20.l_2;

/**
 * Session state for the signed-in customer, with token storage and a refresh call.
 */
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
  
  <T extends BaseRefreshResponse> u_2<T> refreshSession(boolean ignoreLoggedInCheck,
      l_2<? super String, ? extends u_2<T>> apiRequest);
  
  Flow<Boolean> observeLoggedIn();
}
