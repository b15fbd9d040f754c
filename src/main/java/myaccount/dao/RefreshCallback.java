/*
 * No-argument action with no result; CustomerSessionApiFactory takes a Set of these as one
 * dependency.
 */
package myaccount.dao;

public interface RefreshCallback {
    void execute();
}
