/*
 * get() routes through proxyProvideString to provideString, which reads
 * NetworkModule.provideAppKey on every call. The factory keeps no value, so a module that returns
 * different keys produces different Strings from one get() to the next.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that takes the String binding from NetworkModule.provideAppKey and refuses a null
 * value.
 */
public final class StringProvidesFactory implements Factory<String> {
    private final NetworkModule module;

    public StringProvidesFactory(NetworkModule module) {
        this.module = module;
    }

    public static StringProvidesFactory create(NetworkModule module) {
        return new StringProvidesFactory(module);
    }

    public static String proxyProvideString(NetworkModule module) {
        return provideString(module);
    }

    public static String provideString(NetworkModule module) {
        String result = module.provideAppKey();
        // An empty key passes this check; only null throws.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return proxyProvideString(module);
    }
}
