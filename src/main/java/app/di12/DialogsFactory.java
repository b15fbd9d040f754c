package app.di12;

import app.wallet6.WalletContract;
import app.wallet6.WalletPresenter;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Hands out WalletContract by passing through WalletPresenter from the supplied provider.
 */
public final class DialogsFactory implements d_2<WalletContract> {
  private final FragmentModule module;

  private final a_2<WalletPresenter> dialogArgsProvider;

  public DialogsFactory(FragmentModule module,
      a_2<WalletPresenter> dialogArgsProvider) {
    this.module = module;
    this.dialogArgsProvider = dialogArgsProvider;
  }

  @Override
  public WalletContract get() {
    return provide(module, dialogArgsProvider);
  }

  public static DialogsFactory create(FragmentModule module,
      a_2<WalletPresenter> dialogArgsProvider) {
    return new DialogsFactory(module, dialogArgsProvider);
  }

  /**
   * Gets one presenter per call. A shared presenter needs a provider that caches it.
   */
  public static WalletContract provide(FragmentModule instance,
      a_2<WalletPresenter> dialogArgsProvider) {
    return provideNonNull(instance, dialogArgsProvider.get());
  }

  /**
   * The module method is protected but reachable here because both classes share a package.
   */
  public static WalletContract provideNonNull(FragmentModule instance,
      WalletPresenter presentationModel) {
    return g_2.c(instance.provideDialogs(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
