package app.core;

/**
 * User has been hard logged out but it was not possible to retain the session.
 */
public final class HardLogoutException extends Throwable {
    public HardLogoutException() {
        super("User has been hard-logged out. It was not possible to retain this user's login session");
    }
}
