/*
 * Reports, as a boolean, whether a user is currently signed in.
 */
package app.injection2;

public interface SignInStatus {
    boolean isSignedIn();
}
