/*
 * No-argument action with no result; CustomerSessionApiFactory receives these as a Set.
 */
package myaccount.dao;

public interface LogoutCallback {
    void execute();
}
