/*
 * Dagger factory that builds a new OrderConfirmationTracker on each get from an AnalyticsTracker,
 * an ApptentiveClient and a Context, pulled from their providers. provideView does the same work
 * for callers that hold the providers directly, and get simply delegates to it.
 */
package app.di.railsearch;

import android.content.Context;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import app.feedback.ApptentiveClient;
import javax.inject.Provider;

public final class ViewProvider implements Factory<OrderConfirmationTracker> {
  private final Provider<AnalyticsTracker> sessionProvider;
  private final Provider<ApptentiveClient> serviceProvider;
  private final Provider<Context> contextProvider;
  public ViewProvider(Provider<AnalyticsTracker> sessionProvider,
      Provider<ApptentiveClient> serviceProvider,
      Provider<Context> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
  }
  public static ViewProvider create(Provider<AnalyticsTracker> sessionProvider,
      Provider<ApptentiveClient> serviceProvider,
      Provider<Context> contextProvider) {
    return new ViewProvider(sessionProvider, serviceProvider, contextProvider);
  }
  public static OrderConfirmationTracker provideView(
      Provider<AnalyticsTracker> sessionProvider, Provider<ApptentiveClient> serviceProvider, Provider<Context> contextProvider) {
    // Each provider is resolved on every call and passed in constructor order: analytics tracker,
    // feedback client, then context. No instance is cached.
    return new OrderConfirmationTracker(sessionProvider.get(), serviceProvider.get(), contextProvider.get());
  }
  @Override
  public OrderConfirmationTracker get() {
    return provideView(sessionProvider, serviceProvider, contextProvider);
  }
}
