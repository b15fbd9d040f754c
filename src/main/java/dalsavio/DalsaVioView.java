/*
 * Operations a ticket-screen presenter adds to ViewLifecycle: showing an addon, its validity
 * states and a countdown.
 */
package dalsavio;

import com.selridex.app.model.Addon;

import app.navigation2.ViewLifecycle;

public interface DalsaVioView extends ViewLifecycle {
    void showAddon(Addon addon);

    void stopCountdown();

    void showValidFrom();

    void showExpired();

    void startCountdown();
}
