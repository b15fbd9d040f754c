/*
 * Supplies the fragment's Context to the graph; get() and provideContext both go through
 * provideContextChecked, which asks FragmentModule.provideContext and throws when it yields null.
 */
package app.di.fragment2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final FragmentModule module;

    public ContextFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static ContextFactory create(FragmentModule fragmentModule) {
        return new ContextFactory(fragmentModule);
    }

    public static Context provideContext(FragmentModule fragmentModule) {
        return provideContextChecked(fragmentModule);
    }

    public static Context provideContextChecked(FragmentModule fragmentModule) {
        // Fragment.getContext() is null until the fragment attaches and again after it detaches,
        // so this resolves only while the fragment is attached.
        return Preconditions.checkNotNull(fragmentModule.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
