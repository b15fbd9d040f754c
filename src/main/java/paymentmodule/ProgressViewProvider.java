/*
 * Supplies a ProgressView by resolving a ProgressPresenter and passing it to
 * FragmentModule.provideProgressView, which returns the presenter unchanged. get() therefore
 * yields the presenter typed as ProgressView. get(), provideProgressView and
 * provideProgressViewChecked delegate in that order.
 */
package paymentmodule;

import app.tickets.progress.ProgressPresenter;
import app.tickets.progress.ProgressView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProgressViewProvider implements Factory<ProgressView> {
    private final FragmentModule module;
    /**
     * Resolved on each get() rather than once, so the Provider's binding decides whether repeated
     * calls share one presenter.
     */
    private final Provider<ProgressPresenter> sourceProvider;

    public ProgressViewProvider(FragmentModule module, Provider<ProgressPresenter> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ProgressViewProvider create(FragmentModule module, Provider<ProgressPresenter> sourceProvider) {
        return new ProgressViewProvider(module, sourceProvider);
    }

    public static ProgressView provideProgressView(FragmentModule instance, Provider<ProgressPresenter> sourceProvider) {
        //noinspection ConstantConditions
        return provideProgressViewChecked(instance, sourceProvider.get());
    }

    /**
     * Because the module returns its argument, this check fails exactly when the resolved
     * presenter is null, throwing NullPointerException with this message.
     */
    public static ProgressView provideProgressViewChecked(FragmentModule instance, ProgressPresenter sourceProvider) {
        return Preconditions.checkNotNull(instance.provideProgressView(sourceProvider), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ProgressView get() {
        return provideProgressView(module, sourceProvider);
    }
}
