/*
 * Supplies the Activity of the MoreFragment wrapped by a FragmentModule, read again on every get()
 * call.
 */
package app.di.fragment3;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityFactory implements Factory<Activity>
{
    private final FragmentModule module;

    public ActivityFactory(final FragmentModule module)
    {
        this.module = module;
    }

    @Override
    public Activity get()
    {
        return provideActivity(module);
    }

    public static ActivityFactory create(final FragmentModule module)
    {
        return new ActivityFactory(module);
    }

    public static Activity provideActivity(final FragmentModule instance)
    {
        return provideActivityChecked(instance);
    }

    public static Activity provideActivityChecked(final FragmentModule instance)
    {
        // Fragment.getActivity() returns null while the fragment is not attached, so resolving
        // this before attachment throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
