/*
 * Dagger factory for a DalriToView that needs no provider inputs: get() goes through newInstance
 * and provideView to the module's provideRouter and rejects a null result.
 */
package app.evrator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.di.dalrito.DalriToView;

/**
 * Supplies the DalriToController straight from the module, with no provider inputs.
 */
public final class EvraTorServiceFactory implements Factory<DalriToView> {

    private final DalriToModule module;

    public EvraTorServiceFactory(final DalriToModule module) {
        this.module = module;
    }

    public static EvraTorServiceFactory create(final DalriToModule module) {
        return new EvraTorServiceFactory(module);
    }

    public static DalriToView newInstance(final DalriToModule module) {
        return provideView(module);
    }

    public static DalriToView provideView(final DalriToModule module) {
        // The value comes from provideRouter alone, so each get() returns whatever the module
        // yields at that moment; this factory holds no instance.
        return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DalriToView get() {
        return newInstance(module);
    }
}
