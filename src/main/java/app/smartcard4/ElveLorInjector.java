/*
 * Static setter that places a SmartcardOrderPresenter into an ElveLorActivity's mPresenter field,
 * with no checks.
 */
package app.smartcard4;

import com.selridex.main.tabs.tickets.rail.screens.elvelor.mvp.ElveLorActivity;

public final class ElveLorInjector {

    public static void injectPresenter(ElveLorActivity target, SmartcardOrderPresenter presenter) {
        target.mPresenter = presenter;
    }
}
