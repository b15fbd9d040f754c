/*
 * Supplies the MeldaLinFragment held by FragmentModule under the plain androidx Fragment type;
 * get() and the static provideFragment both delegate to provideFragmentChecked.
 */
package app.di.fragment2;

import androidx.fragment.app.Fragment;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class FragmentFactory implements Factory<Fragment> {
    private final FragmentModule module;

    public FragmentFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static FragmentFactory create(FragmentModule fragmentModule) {
        return new FragmentFactory(fragmentModule);
    }

    public static Fragment provideFragment(FragmentModule fragmentModule) {
        return provideFragmentChecked(fragmentModule);
    }

    public static Fragment provideFragmentChecked(FragmentModule fragmentModule) {
        // The module returns its stored fragment reference directly, so this throws only if the
        // module was built with a null fragment.
        return Preconditions.checkNotNull(fragmentModule.provideFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Fragment get() {
        return provideFragment(this.module);
    }
}
