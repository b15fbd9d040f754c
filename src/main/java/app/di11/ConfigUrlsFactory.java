package app.di11;

import app.injection2.MyAccountConfigProvider;
import d10.d_2;
import d10.g_2;

/**
 * Only the static provider is present; it takes the session store from the module and rejects a
 * null result.
 */
public final class ConfigUrlsFactory implements d_2<MyAccountConfigProvider> {

    public static MyAccountConfigProvider provideConfigUrls(AppModule instance) {
        return g_2.c(instance.provideSessionStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
