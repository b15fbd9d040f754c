/*
 * A Dagger Factory that produces a RefundOptionsView by resolving a RefundOptionsPresenter from
 * its provider and handing it to RefundOptionsModule.bindPresenter. get() delegates to
 * provideInstance, which resolves the provider, and then to proxyProvide, which calls the module
 * and checks the result. Each get() repeats both steps, and no view is kept between calls.
 */
package app.feature.refunds;

import alsano.RefundOptionsPresenter;

import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefundOptionsViewFactory implements Factory<RefundOptionsView> {
  private final RefundOptionsModule module;

  private final Provider<RefundOptionsPresenter> presenterProvider;

  public RefundOptionsViewFactory(
      RefundOptionsModule module,
      Provider<RefundOptionsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RefundOptionsView get() {
    return provideInstance(module, presenterProvider);
  }

  public static RefundOptionsViewFactory create(
      RefundOptionsModule module,
      Provider<RefundOptionsPresenter> presenterProvider) {
    return new RefundOptionsViewFactory(module, presenterProvider);
  }

  public static RefundOptionsView provideInstance(
      RefundOptionsModule module,
      Provider<RefundOptionsPresenter> presenterProvider) {
    return proxyProvide(module, presenterProvider.get());
  }

  public static RefundOptionsView proxyProvide(
      RefundOptionsModule instance,
      RefundOptionsPresenter presenter) {
    // A null view from bindPresenter becomes a NullPointerException carrying this message, so
    // callers never get null.
    return Preconditions.checkNotNull(instance.bindPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
