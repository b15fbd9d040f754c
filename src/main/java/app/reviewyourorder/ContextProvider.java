/*
 * Dagger factory that yields a Context by sending each get call through provideInstance and
 * proxyProvideContext to the module's provideContext. Unlike the other module factories here, it
 * passes the result on without a null check.
 */
package app.reviewyourorder;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextProvider implements Factory<Context> {
  private final ReviewYourOrderModule module;

  public ContextProvider(ReviewYourOrderModule module) {
    this.module = module;
  }

  public static ContextProvider create(ReviewYourOrderModule module) {
    return new ContextProvider(module);
  }

  public static Context provideInstance(ReviewYourOrderModule module) {
    return proxyProvideContext(module);
  }

  public static Context proxyProvideContext(ReviewYourOrderModule instance) {
    return instance.provideContext();
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }
}
