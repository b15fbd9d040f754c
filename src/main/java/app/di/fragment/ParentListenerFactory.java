/*
 * Supplies DisruptionView from FragmentModule.provideParentListener. It needs no Provider because
 * the module reads the held fragment's parent on every get().
 */
package app.di.fragment;

import app.disruption.DisruptionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParentListenerFactory implements Factory<DisruptionView> {
    private final FragmentModule module;

    public ParentListenerFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static ParentListenerFactory create(FragmentModule fragmentModule) {
        return new ParentListenerFactory(fragmentModule);
    }

    public static DisruptionView provideFromProvider(FragmentModule fragmentModule) {
        return provideInstance(fragmentModule);
    }

    public static DisruptionView provideInstance(FragmentModule fragmentModule) {
        // A fragment with no parent yields null here, which throws a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(fragmentModule.provideParentListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DisruptionView get() {
        return provideFromProvider(this.module);
    }
}
