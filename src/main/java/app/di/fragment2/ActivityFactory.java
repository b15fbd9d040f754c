/*
 * Supplies the host Activity to the graph: get() and the static provideActivity both route through
 * provideActivityChecked, which calls FragmentModule.provideActivity and throws if that returns
 * null.
 */
package app.di.fragment2;

import android.app.Activity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ActivityFactory implements Factory<Activity> {
    private final FragmentModule module;

    public ActivityFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static ActivityFactory create(FragmentModule fragmentModule) {
        return new ActivityFactory(fragmentModule);
    }

    public static Activity provideActivity(FragmentModule fragmentModule) {
        return provideActivityChecked(fragmentModule);
    }

    public static Activity provideActivityChecked(FragmentModule fragmentModule) {
        // Fragment.getActivity() returns null while the fragment is not attached, so get() fails
        // if it is called before attach or after detach.
        return Preconditions.checkNotNull(fragmentModule.provideActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Activity get() {
        return provideActivity(this.module);
    }
}
