/*
 * Declares read, replace and clear operations on one string token.
 */
package app.client;

public interface CustomerAuthStore {

  void clear();

  String getToken();

  void setToken(String token);
}
