/*
 * Dagger-style factory for DefaultFeatureFlags, with one shared factory instance.
 */
package features;

import dagger.internal.Factory;

public final class FeatureFlagsFactory implements Factory<DefaultFeatureFlags> {

    @Override
    public DefaultFeatureFlags get() {
        // A new flags object is built on each call; only the factory itself is shared.
        return create();
    }

    public static DefaultFeatureFlags create() {
        return new DefaultFeatureFlags();
    }

    private static final FeatureFlagsFactory INSTANCE = new FeatureFlagsFactory();

    public static FeatureFlagsFactory getInstance() {
        return INSTANCE;
    }
}
