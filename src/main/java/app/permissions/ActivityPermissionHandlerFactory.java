package app.permissions;

import android.app.Activity;

import app.di.DaggerFactory;
import app.inject.DaggerProvider;
import app.tracking.PermissionTracker;

/**
 * Builds a new ActivityPermissionHandler on every get() call; each provider is read once per
 * instance.
 */
public final class ActivityPermissionHandlerFactory implements DaggerFactory<ActivityPermissionHandler> {
    private final DaggerProvider<Activity> activityProvider;

    private final DaggerProvider<PermissionTracker> handlerProvider;

    public ActivityPermissionHandlerFactory(DaggerProvider<Activity> activityProvider, DaggerProvider<PermissionTracker> handlerProvider) {
        this.activityProvider = activityProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public ActivityPermissionHandler get() {
        // The providers are read at call time, not when the factory is built.
        return newInstance(activityProvider, handlerProvider);
    }

    public static ActivityPermissionHandlerFactory create(DaggerProvider<Activity> activityProvider, DaggerProvider<PermissionTracker> handlerProvider) {
        return new ActivityPermissionHandlerFactory(activityProvider, handlerProvider);
    }

    /**
     * Static form of get(), so a handler can be built without keeping a factory.
     */
    public static ActivityPermissionHandler newInstance(DaggerProvider<Activity> activityProvider, DaggerProvider<PermissionTracker> handlerProvider) {
        return new ActivityPermissionHandler(activityProvider.get(), handlerProvider.get());
    }
}
