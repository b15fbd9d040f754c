/*
 * Dagger factory that builds an ActivityPermissionHandler from an Activity provider and a
 * PermissionTracker provider.
 */
package app.permissions;

import android.app.Activity;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.tracking.PermissionTracker;

public final class ActivityPermissionHandlerFactory implements Factory<ActivityPermissionHandler> {
    private final Provider<Activity> activityProvider;

    /**
     * Supplies the PermissionTracker handed to each new handler.
     */
    private final Provider<PermissionTracker> handlerProvider;

    public ActivityPermissionHandlerFactory(Provider<Activity> activityProvider, Provider<PermissionTracker> handlerProvider) {
        this.activityProvider = activityProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public ActivityPermissionHandler get() {
        // Delegates to newInstance so the instance-based and static creation paths construct
        // handlers the same way.
        return newInstance(activityProvider, handlerProvider);
    }

    public static ActivityPermissionHandlerFactory create(Provider<Activity> activityProvider, Provider<PermissionTracker> handlerProvider) {
        return new ActivityPermissionHandlerFactory(activityProvider, handlerProvider);
    }

    public static ActivityPermissionHandler newInstance(Provider<Activity> activityProvider, Provider<PermissionTracker> handlerProvider) {
        // Both providers are queried on every call, and a new handler is constructed each time
        // rather than reused.
        return new ActivityPermissionHandler(activityProvider.get(), handlerProvider.get());
    }
}
