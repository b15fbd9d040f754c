/*
 * Declares hooks to attach a Context, set up analytics, and start or stop a session.
 */
package app.payments.tracking;

import android.content.Context;

import app.analytics.BaseView;

public interface StartupHooks extends BaseView {

    void attachContext(Context context);

    void setUpAnalytics();

    void startSession();

    void stopSession();
}
