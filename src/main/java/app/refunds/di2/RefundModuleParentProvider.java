/*
 * Dagger factory with no upstream providers that takes a RefundParentView straight from
 * RefundConfirmationModule.getRefundsController. get() runs provideParent, which only forwards to
 * provideParentWithModule, and every call goes back to the module with nothing cached.
 */
package app.refunds.di2;

import com.selridex.feature.refunds.parent.RefundParentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RefundModuleParentProvider implements Factory<RefundParentView> {

    private final RefundConfirmationModule module;

    public RefundModuleParentProvider(RefundConfirmationModule module) {
        this.module = module;
    }

    public static RefundModuleParentProvider create(RefundConfirmationModule module) {
        return new RefundModuleParentProvider(module);
    }

    public static RefundParentView provideParent(RefundConfirmationModule module) {
        return provideParentWithModule(module);
    }

    public static RefundParentView provideParentWithModule(RefundConfirmationModule instance) {
        // A null controller from the module surfaces here as a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.getRefundsController(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundParentView get() {
        return provideParent(module);
    }
}
