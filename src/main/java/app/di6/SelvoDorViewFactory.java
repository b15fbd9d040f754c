/*
 * Supplies the SelvoDorView returned by the module's getSelvoDorController, through get, provide
 * and provideNonNull in that order. No provider is involved, and the module's result is handed to
 * ProvidesPreconditions.checkNotNull with a message for the null case.
 */
package app.di6;

import app.inject.DaggerFactory;
import app.inject.ProvidesPreconditions;

import app.selvodor.view.SelvoDorView;

public final class SelvoDorViewFactory implements DaggerFactory<SelvoDorView> {
  private final SelvoDorModule module;

  public SelvoDorViewFactory(SelvoDorModule module) {
    this.module = module;
  }

  @Override
  public SelvoDorView get() {
    return provide(module);
  }

  public static SelvoDorViewFactory create(SelvoDorModule module) {
    return new SelvoDorViewFactory(module);
  }

  public static SelvoDorView provide(SelvoDorModule module) {
    return provideNonNull(module);
  }

  public static SelvoDorView provideNonNull(SelvoDorModule module) {
    return ProvidesPreconditions.checkNotNull(
        module.getSelvoDorController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
