/*
 * Supplies the Context returned by the module's getFragmentContext; get, provide and
 * provideContext all reach that one call, and unlike the other factories in this package the
 * result is not passed through a null check.
 */
package app.di6;

import android.content.Context;

import app.inject.DaggerFactory;

public final class ContextFactory implements DaggerFactory<Context> {
  private final SelvoDorModule module;

  public ContextFactory(SelvoDorModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextFactory create(SelvoDorModule module) {
    return new ContextFactory(module);
  }

  public static Context provide(SelvoDorModule module) {
    return provideContext(module);
  }

  public static Context provideContext(SelvoDorModule instance) {
    return instance.getFragmentContext();
  }
}
