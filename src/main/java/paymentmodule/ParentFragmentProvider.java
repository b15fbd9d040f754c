package paymentmodule;

import selvodor.SelvoDorView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the parent SelvoDorView. It throws when the fragment has no parent, and a
 * parent of the wrong type fails inside the module.
 */
public final class ParentFragmentProvider implements Factory<SelvoDorView> {
    private final FragmentModule module;

    public ParentFragmentProvider(FragmentModule module) {
        this.module = module;
    }

    public static ParentFragmentProvider create(FragmentModule module) {
        return new ParentFragmentProvider(module);
    }

    public static SelvoDorView provideParentFragment(FragmentModule instance) {
        //noinspection ConstantConditions
        return provideParentFragmentChecked(instance);
    }

    public static SelvoDorView provideParentFragmentChecked(FragmentModule instance) {
        return Preconditions.checkNotNull(instance.provideParentFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SelvoDorView get() {
        return provideParentFragment(module);
    }
}
