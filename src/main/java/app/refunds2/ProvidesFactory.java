/*
 * Dagger factory for RefundState. Each get call goes through proxyProvide to provideNonNull, which
 * asks the held module again every time and caches nothing.
 */
package app.refunds2;

import app.refunds.RefundState;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesFactory implements Factory<RefundState> {
    private final RefundsActivityHolder module;

    public ProvidesFactory(RefundsActivityHolder refundsActivityHolder) {
        this.module = refundsActivityHolder;
    }

    public static ProvidesFactory create(RefundsActivityHolder refundsActivityHolder) {
        return new ProvidesFactory(refundsActivityHolder);
    }

    public static RefundState proxyProvide(RefundsActivityHolder refundsActivityHolder) {
        return provideNonNull(refundsActivityHolder);
    }

    public static RefundState provideNonNull(RefundsActivityHolder refundsActivityHolder) {
        // If the holder returns null, checkNotNull throws a NullPointerException with this message
        // instead of passing null on.
        return Preconditions.checkNotNull(refundsActivityHolder.getRefundsState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundState get() {
        return proxyProvide(this.module);
    }
}
