/*
 * Supplies the OnRecentDepartureBoardChangedNotifier binding by passing its Impl, resolved from
 * the provider, to AppModule.provideRecentDepartureBoardNotifier. get() runs
 * proxyProvideRecentBoardNotifier and then provideRecentBoardNotifier, which refuses a null
 * result. The two fields these methods read are declared at the end of the class. Each get()
 * resolves the implementation and calls the module again.
 */
package app.di11;

import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifierImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecentBoardNotifierFactory implements
    Factory<OnRecentDepartureBoardChangedNotifier> {

  public RecentBoardNotifierFactory(AppModule module,
      Provider<OnRecentDepartureBoardChangedNotifierImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static RecentBoardNotifierFactory create(AppModule module,
      Provider<OnRecentDepartureBoardChangedNotifierImpl> provider) {
    return new RecentBoardNotifierFactory(module, provider);
  }

  public static OnRecentDepartureBoardChangedNotifier proxyProvideRecentBoardNotifier(
      AppModule module, Provider<OnRecentDepartureBoardChangedNotifierImpl> provider) {
    // The Impl is requested from the provider at every call; this class adds no caching.
    return provideRecentBoardNotifier(module, provider.get());
  }

  public static OnRecentDepartureBoardChangedNotifier provideRecentBoardNotifier(
      AppModule module, OnRecentDepartureBoardChangedNotifierImpl impl) {
    OnRecentDepartureBoardChangedNotifier result = module.provideRecentDepartureBoardNotifier(impl);
    // A null notifier from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(result,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OnRecentDepartureBoardChangedNotifier get() {
    return proxyProvideRecentBoardNotifier(module, provider);
  }

  private final AppModule module;

  private final Provider<OnRecentDepartureBoardChangedNotifierImpl> provider;
}
