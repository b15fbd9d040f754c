package app.di11;

import app.injection2.MyAccountConfigProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the static provider is present; it takes the session store from the module and rejects a
 * null result.
 */
public final class ConfigUrlsFactory implements Factory<MyAccountConfigProvider> {

    public static MyAccountConfigProvider provideConfigUrls(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MyAccountConfigProvider get() {
        // Only the static provider is present: this factory holds no module or dependencies.
        throw new UnsupportedOperationException("Use the static provider method");
    }
}
