/*
 * Factory that creates a new RequestSenderImpl on each get() call. It takes a ConfigManager and a
 * FragmentStackFragment from its two providers. The fragment it gets becomes the stack that later
 * request screens are pushed onto.
 */
package ticketrequest;

import config.ConfigManager;
import app.ui.FragmentStackFragment;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RequestSenderFactory implements Factory<RequestSenderImpl> {
  private final Provider<ConfigManager> configProvider;

  private final Provider<FragmentStackFragment> viewProvider;

  public RequestSenderFactory(Provider<ConfigManager> configProvider,
      Provider<FragmentStackFragment> viewProvider) {
    this.configProvider = configProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RequestSenderImpl get() {
    return provideRequestSender(configProvider, viewProvider);
  }

  public static RequestSenderFactory create(Provider<ConfigManager> configProvider,
      Provider<FragmentStackFragment> viewProvider) {
    return new RequestSenderFactory(configProvider, viewProvider);
  }

  public static RequestSenderImpl provideRequestSender(Provider<ConfigManager> configProvider,
      Provider<FragmentStackFragment> viewProvider) {
    // Both providers are resolved at the time of the call, so each new sender holds whatever
    // fragment the view provider returns right then.
    return new RequestSenderImpl(configProvider.get(), viewProvider.get());
  }
}
