/*
 * Supplies a WalletContract by resolving a WalletPresenter from its provider and passing it to
 * FragmentModule.provideDialogs, which returns that presenter unchanged. get() delegates to the
 * static provide, which resolves the provider on each call, and provideNonNull null-checks the
 * module's result.
 */
package app.di12;

import app.wallet6.WalletContract;
import app.wallet6.WalletPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DialogsFactory implements Factory<WalletContract> {
  private final FragmentModule module;

  private final Provider<WalletPresenter> dialogArgsProvider;

  public DialogsFactory(FragmentModule module,
      Provider<WalletPresenter> dialogArgsProvider) {
    this.module = module;
    this.dialogArgsProvider = dialogArgsProvider;
  }

  @Override
  public WalletContract get() {
    return provide(module, dialogArgsProvider);
  }

  public static DialogsFactory create(FragmentModule module,
      Provider<WalletPresenter> dialogArgsProvider) {
    return new DialogsFactory(module, dialogArgsProvider);
  }

  public static WalletContract provide(FragmentModule instance,
      Provider<WalletPresenter> dialogArgsProvider) {
    return provideNonNull(instance, dialogArgsProvider.get());
  }

  public static WalletContract provideNonNull(FragmentModule instance,
      WalletPresenter presentationModel) {
    // provideDialogs is protected rather than package-private, so a subclass of FragmentModule in
    // another package can override it; the null check also covers such an override.
    return Preconditions.checkNotNull(instance.provideDialogs(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
