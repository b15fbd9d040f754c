/*
 * Callbacks for opening each kind of booking reference details screen.
 */
package app.googlepay2;

public interface GooglePayActions {

    void onOpenReturnDetails();

    void onSeasonDetails();

    void onReturnDetails();

    void onSingleDetails();

}
