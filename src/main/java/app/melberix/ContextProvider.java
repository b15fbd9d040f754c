/*
 * Dagger factory that returns whatever Context the module gives, through two static layers. No
 * null check is applied, so a null from the module passes straight to the caller.
 */
package app.melberix;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProvider implements Factory<Context> {

    private final ElviRiaFragmentModule module;

    public ContextProvider(ElviRiaFragmentModule module) {
        this.module = module;
    }

    public static ContextProvider create(ElviRiaFragmentModule module) {
        return new ContextProvider(module);
    }

    public static Context provideContext(ElviRiaFragmentModule module) {
        return getContext(module);
    }

    public static Context getContext(ElviRiaFragmentModule module) {
        return module.getContext();
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
