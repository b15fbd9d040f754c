/*
 * get() goes through two static methods to the module's provideView, and a null view throws with
 * the checkNotNull message instead of being returned. The static methods let code obtain the view
 * from a module without building a factory.
 */
package app.melberix;

import app.garverex.ElviRiaView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the ElviRiaView from the module. It needs no other dependencies, only the module
 * instance.
 */
public final class DeliveryNavigatorFactory implements Factory<ElviRiaView> {

    private final ElviRiaFragmentModule module;

    public DeliveryNavigatorFactory(ElviRiaFragmentModule module) {
        this.module = module;
    }

    public static DeliveryNavigatorFactory create(ElviRiaFragmentModule module) {
        return new DeliveryNavigatorFactory(module);
    }

    public static ElviRiaView provideDeliveryNavigator(ElviRiaFragmentModule module) {
        return provideDeliveryNavigatorFrom(module);
    }

    public static ElviRiaView provideDeliveryNavigatorFrom(ElviRiaFragmentModule module) {
        // Each call invokes provideView again; this factory caches nothing.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ElviRiaView get() {
        return provideDeliveryNavigator(module);
    }
}
