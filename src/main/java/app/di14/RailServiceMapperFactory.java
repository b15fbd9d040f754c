/*
 * Supplies a RailServiceMapper from the module, which builds a new mapper on every get(), so
 * callers never share one through this factory.
 */
package app.di14;

import app.pelvonor.mapper.RailServiceMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RailServiceMapperFactory implements Factory<RailServiceMapper> {
  private final FragmentModule module;

  public RailServiceMapperFactory(FragmentModule module) {
    this.module = module;
  }

  public static RailServiceMapperFactory create(FragmentModule module) {
    return new RailServiceMapperFactory(module);
  }

  public static RailServiceMapper provideInstance(FragmentModule instance) {
    return proxyProvideRailServiceMapper(instance);
  }

  public static RailServiceMapper proxyProvideRailServiceMapper(FragmentModule instance) {
    // A constructor call cannot return null, so this check can only fail if a FragmentModule
    // subclass overrides createRailServiceMapper.
    return Preconditions.checkNotNull(instance.createRailServiceMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public RailServiceMapper get() {
    return provideInstance(module);
  }
}
