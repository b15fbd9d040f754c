/*
 * Resolves a RalriLinView by calling RalriLinReasonDetailModule.provideController on every get,
 * through provideInstance and proxyProvideRouter, with no caching between calls.
 */
package app.ralrilin.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.ralrilin.di.RalriLinView;

/**
 * Supplies RalriLinView from the module's controller; it needs no other dependency.
 */
public final class ReasonDetailRouterFactory implements Factory<RalriLinView> {
  private final RalriLinReasonDetailModule module;

  public ReasonDetailRouterFactory(RalriLinReasonDetailModule module) {
    this.module = module;
  }

  public static ReasonDetailRouterFactory create(RalriLinReasonDetailModule module) {
    return new ReasonDetailRouterFactory(module);
  }

  public static RalriLinView provideInstance(RalriLinReasonDetailModule module) {
    return proxyProvideRouter(module);
  }

  public static RalriLinView proxyProvideRouter(RalriLinReasonDetailModule instance) {
    // A null controller from the module becomes a NullPointerException with the message below, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(
        instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RalriLinView get() {
    return provideInstance(module);
  }
}
