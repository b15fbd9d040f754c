/*
 * get() and the static provideHost both delegate to provideHostChecked, which reads
 * FragmentModule.provideHost and throws if that returns null.
 */
package app.di.fragment2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import meldalin.MeldaLinView;

/**
 * Exposes the fragment itself as the MeldaLinView.
 */
public final class HostFactory implements Factory<MeldaLinView> {
    private final FragmentModule module;

    public HostFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static HostFactory create(FragmentModule fragmentModule) {
        return new HostFactory(fragmentModule);
    }

    public static MeldaLinView provideHost(FragmentModule fragmentModule) {
        return provideHostChecked(fragmentModule);
    }

    public static MeldaLinView provideHostChecked(FragmentModule fragmentModule) {
        // The module returns its fragment field typed as meldalin.MeldaLinView, which is a
        // different type from the app.ui.MeldaLinView that NavigatorFactory exposes.
        return Preconditions.checkNotNull(fragmentModule.provideHost(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public MeldaLinView get() {
        return provideHost(this.module);
    }
}
