/*
 * Supplies the enclosing parent fragment as a RequestSender; get() and provideParent both route
 * through provideParentChecked, which takes the cast result of FragmentModule.provideParent.
 */
package app.di.fragment2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import ticketrequest.RequestSender;

public final class ParentFactory implements Factory<RequestSender> {
    private final FragmentModule module;

    public ParentFactory(FragmentModule fragmentModule) {
        this.module = fragmentModule;
    }

    public static ParentFactory create(FragmentModule fragmentModule) {
        return new ParentFactory(fragmentModule);
    }

    public static RequestSender provideParent(FragmentModule fragmentModule) {
        return provideParentChecked(fragmentModule);
    }

    public static RequestSender provideParentChecked(FragmentModule fragmentModule) {
        // Throws when the fragment has no parent fragment, because the module's cast then returns
        // null; a parent of the wrong type fails earlier, in the cast itself.
        return Preconditions.checkNotNull(fragmentModule.provideParent(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RequestSender get() {
        return provideParent(this.module);
    }
}
