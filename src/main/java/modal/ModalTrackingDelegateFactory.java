/*
 * Dagger factory for the CardDetailsView binding. get passes the stored module and provider to
 * provideInstance, which obtains a CardDetailsPresenter and hands it to the module's
 * bindTrackingDelegate. That method returns the same object typed as CardDetailsView.
 * proxyProvideTrackingDelegate null-checks the result and throws a NullPointerException with the
 * message shown on null.
 */
package modal;

import app.wallet2.CardDetailsPresenter;
import app.wallet2.CardDetailsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalTrackingDelegateFactory implements Factory<CardDetailsView> {
  private final ModalWebViewModule module;

  /**
   * Queried on each get; this factory keeps no presenter.
   */
  private final Provider<CardDetailsPresenter> delegateProvider;

  public ModalTrackingDelegateFactory(ModalWebViewModule module,
      Provider<CardDetailsPresenter> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static ModalTrackingDelegateFactory create(ModalWebViewModule module,
      Provider<CardDetailsPresenter> delegateProvider) {
    return new ModalTrackingDelegateFactory(module, delegateProvider);
  }

  public static CardDetailsView provideInstance(ModalWebViewModule module,
      Provider<CardDetailsPresenter> delegateProvider) {
    return proxyProvideTrackingDelegate(module, delegateProvider.get());
  }

  public static CardDetailsView proxyProvideTrackingDelegate(ModalWebViewModule instance,
      CardDetailsPresenter delegate) {
    return Preconditions.checkNotNull(instance.bindTrackingDelegate(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardDetailsView get() {
    return provideInstance(module, delegateProvider);
  }
}
