/*
 * Dagger factory that builds a RefundRepository from a RefundDataSource by calling
 * RefundConfirmationModule.provideRepository. get() passes its provider to provideRepository,
 * which resolves one data source and hands it to provideRepositoryWithSource; that method calls
 * the module and rejects null. Each get() repeats the whole chain, so the factory itself keeps no
 * instance.
 */
package app.refunds.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.refunds.data.RefundDataSource;
import app.refunds.data.RefundRepository;

public final class RefundModuleRepositoryProvider implements Factory<RefundRepository> {

    private final RefundConfirmationModule module;

    private final Provider<RefundDataSource> dataSourceProvider;

    public RefundModuleRepositoryProvider(RefundConfirmationModule module,
                                          Provider<RefundDataSource> dataSourceProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static RefundModuleRepositoryProvider create(RefundConfirmationModule module,
                                                        Provider<RefundDataSource> dataSourceProvider) {
        return new RefundModuleRepositoryProvider(module, dataSourceProvider);
    }

    public static RefundRepository provideRepository(RefundConfirmationModule module,
                                                                     Provider<RefundDataSource> dataSourceProvider) {
        // The data source provider is resolved here, once per call, before the module sees it.
        return provideRepositoryWithSource(module, dataSourceProvider.get());
    }

    public static RefundRepository provideRepositoryWithSource(RefundConfirmationModule instance,
                                                                           RefundDataSource refundDataSource) {
        // A null repository from the module raises a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideRepository(refundDataSource),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public RefundRepository get() {
        return provideRepository(module, dataSourceProvider);
    }
}
