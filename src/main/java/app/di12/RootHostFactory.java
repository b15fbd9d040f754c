package app.di12;

import app.ui.FragmentStackFragment;
import d10.d_2;
import d10.g_2;

/**
 * Supplies the grandparent FragmentStackFragment and rejects a null value.
 */
public final class RootHostFactory implements d_2<FragmentStackFragment> {
  private final FragmentModule module;

  public RootHostFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public FragmentStackFragment get() {
    return provide(module);
  }

  public static RootHostFactory create(FragmentModule module) {
    return new RootHostFactory(module);
  }

  public static FragmentStackFragment provide(FragmentModule instance) {
    return provideNonNull(instance);
  }

  /**
   * The module's cast may throw first, so a wrong nesting never reaches the null check.
   */
  public static FragmentStackFragment provideNonNull(FragmentModule instance) {
    return g_2.c(instance.getRootHost(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
