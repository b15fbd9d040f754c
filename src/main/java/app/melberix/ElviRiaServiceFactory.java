/*
 * Dagger factory supplying ElviRiaCallbacks by returning the module's parent activity through two
 * static layers. No null check is applied, so whatever the module returns, null included, reaches
 * the caller, and the value is fetched from the module on every get().
 */
package app.melberix;

import app.garverex.ElviRiaCallbacks;

import dagger.internal.Factory;

public final class ElviRiaServiceFactory implements Factory<ElviRiaCallbacks> {

    private final ElviRiaFragmentModule module;

    public ElviRiaServiceFactory(ElviRiaFragmentModule module) {
        this.module = module;
    }

    public static ElviRiaServiceFactory create(ElviRiaFragmentModule module) {
        return new ElviRiaServiceFactory(module);
    }

    public static ElviRiaCallbacks provideElviRia(ElviRiaFragmentModule module) {
        return provideElviRiaService(module);
    }

    public static ElviRiaCallbacks provideElviRiaService(ElviRiaFragmentModule module) {
        return module.getParentActivity();

    }

    @Override
    public ElviRiaCallbacks get() {
        return provideElviRia(module);
    }
}
