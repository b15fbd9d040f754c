/*
 * Supplies a RequestSender by taking a RequestSenderImpl from the provider and returning it
 * unchanged through CoreModule.bindService. get() and the static provideService follow the same
 * path, with one provider.get() call each time.
 */
package app.di.core;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ticketrequest.RequestSender;
import ticketrequest.RequestSenderImpl;

public final class ServiceFactory implements Factory<RequestSender>
{
    private final CoreModule module;

    private final Provider<RequestSenderImpl> provider;

    public ServiceFactory(final CoreModule module, final Provider<RequestSenderImpl> provider)
    {
        this.module = module;
        this.provider = provider;
    }

    @Override
    public RequestSender get()
    {
        return provideService(module, provider);
    }

    public static ServiceFactory create(final CoreModule module,
                                        final Provider<RequestSenderImpl> provider)
    {
        return new ServiceFactory(module, provider);
    }

    public static RequestSender provideService(final CoreModule instance,
                                               final Provider<RequestSenderImpl> impl)
    {
        return provideServiceChecked(instance, impl.get());
    }

    public static RequestSender provideServiceChecked(final CoreModule instance,
                                                      final RequestSenderImpl impl)
    {
        // A null from bindService becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.bindService(impl), "Cannot return null from a non-@Nullable @Provides method");
    }
}
