/*
 * Supplies SectionedAdapter instances through FragmentModule.provideHelper; get() and the static
 * provideHelper both pass through provideHelperChecked, which throws on a null result.
 */
package app.di.fragment2;

import app.ui.sectionadapter.SectionedAdapter;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class HelperFactory implements Factory<SectionedAdapter> {
    private final FragmentModule module;

    public HelperFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static HelperFactory create(FragmentModule fragmentModule) {
        return new HelperFactory(fragmentModule);
    }

    public static SectionedAdapter provideHelper(FragmentModule fragmentModule) {
        return provideHelperChecked(fragmentModule);
    }

    public static SectionedAdapter provideHelperChecked(FragmentModule fragmentModule) {
        // provideHelper constructs a new SectionedAdapter each time, so each get() on this factory
        // yields a distinct instance.
        return Preconditions.checkNotNull(fragmentModule.provideHelper(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SectionedAdapter get() {
        return provideHelper(this.module);
    }
}
