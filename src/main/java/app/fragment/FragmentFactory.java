/*
 * Dagger factory that exposes the FragmentModule's host fragment as a plain androidx Fragment.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentFactory implements Factory<Fragment> {
    private final FragmentModule moduleInstance;

    public FragmentFactory(FragmentModule moduleInstance) {
        this.moduleInstance = moduleInstance;
    }

    public static FragmentFactory create(FragmentModule module) {
        return new FragmentFactory(module);
    }

    public static Fragment provideInstance(FragmentModule module) {
        return proxyProvide(module);
    }

    /**
     * getFragment returns the fragment passed to FragmentModule's constructor, so this check
     * throws a NullPointerException only if the module was built with null.
     */
    public static Fragment proxyProvide(FragmentModule module) {
        return Preconditions.checkNotNull(module.getFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Fragment get() {
        return provideInstance(this.moduleInstance);
    }
}
