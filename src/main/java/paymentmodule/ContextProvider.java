/*
 * Supplies the Context that FragmentModule.provideContext() returns, which is the fragment's
 * activity. get() runs provideContext and provideContextChecked each time. When the fragment is
 * not attached, getActivity() is null and the check throws NullPointerException.
 */
package paymentmodule;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<Context> {
    private final FragmentModule module;

    public ContextProvider(FragmentModule module) {
        this.module = module;
    }

    public static ContextProvider create(FragmentModule module) {
        return new ContextProvider(module);
    }

    public static Context provideContext(FragmentModule instance) {
        //noinspection ConstantConditions
        return provideContextChecked(instance);
    }

    public static Context provideContextChecked(FragmentModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(module);
    }
}
