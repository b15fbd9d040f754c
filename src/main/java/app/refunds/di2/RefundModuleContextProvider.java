/*
 * Dagger factory that makes a GetTicketUseCase by passing an Android Context from its provider
 * into RefundConfirmationModule.getRefundService. get() resolves the Context once through
 * provideAccountService and hands it to provideAccountServiceWithContext, which calls the module
 * and rejects a null result. Nothing is cached, so each get() builds through the module again.
 */
package app.refunds.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import wallet.usecase.GetTicketUseCase;

public final class RefundModuleContextProvider implements Factory<GetTicketUseCase> {

    private final RefundConfirmationModule module;

    private final Provider<Context> contextProvider;

    public RefundModuleContextProvider(RefundConfirmationModule module,
                                       Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RefundModuleContextProvider create(RefundConfirmationModule module,
                                                     Provider<Context> contextProvider) {
        return new RefundModuleContextProvider(module, contextProvider);
    }

    public static GetTicketUseCase provideAccountService(RefundConfirmationModule module,
                                                                    Provider<Context> contextProvider) {
        return provideAccountServiceWithContext(module, contextProvider.get());
    }
    public static GetTicketUseCase provideAccountServiceWithContext(RefundConfirmationModule instance,
                                                                               Context context) {
        // Throws a NullPointerException with this message if getRefundService returns null, rather
        // than handing null on to the injected class.
        return Preconditions.checkNotNull(
                instance.getRefundService(context),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

    @Override
    public GetTicketUseCase get() {
        return provideAccountService(module, this.contextProvider);
    }
}
