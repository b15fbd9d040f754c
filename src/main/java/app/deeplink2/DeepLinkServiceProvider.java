/*
 * Factory for DeepLinkNavigator. Only the static provideService yields a navigator: it asks the
 * module and rejects null with a NullPointerException. The instance get method always throws
 * UnsupportedOperationException.
 */
package app.deeplink2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.deeplink3.DeepLinkNavigator;

public final class DeepLinkServiceProvider implements Factory<DeepLinkNavigator> {

    public static DeepLinkNavigator provideService(DeepLinkModule module) {
        return Preconditions.checkNotNull(module.createNavigator(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeepLinkNavigator get() {
        throw new UnsupportedOperationException("Not used");
    }
}
