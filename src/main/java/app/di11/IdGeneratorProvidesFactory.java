/*
 * Supplies an IdGenerator by giving a UuidGenerator from its provider to
 * AppModule.provideUuidGenerator. get() goes to proxyProvideIdGenerator, which resolves the
 * generator, and then to provideIdGenerator, which calls the module and rejects null.
 */
package app.di11;

import app.uuid.IdGenerator;
import app.uuid.UuidGenerator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IdGeneratorProvidesFactory implements Factory<IdGenerator> {
    private final AppModule module;
    private final Provider<UuidGenerator> provider;

    public IdGeneratorProvidesFactory(AppModule module, Provider<UuidGenerator> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static IdGeneratorProvidesFactory create(AppModule module,
            Provider<UuidGenerator> provider) {
        return new IdGeneratorProvidesFactory(module, provider);
    }

    public static IdGenerator proxyProvideIdGenerator(AppModule module,
            Provider<UuidGenerator> provider) {
        // The UuidGenerator is resolved on every call; this factory holds no cached generator.
        return provideIdGenerator(module, provider.get());
    }

    public static IdGenerator provideIdGenerator(AppModule module, UuidGenerator generator) {
        IdGenerator result = module.provideUuidGenerator(generator);
        // If the module returns null, a NullPointerException with this message is thrown instead
        // of returning it.
        return Preconditions.checkNotNull(result,
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public IdGenerator get() {
        return proxyProvideIdGenerator(module, provider);
    }
}
