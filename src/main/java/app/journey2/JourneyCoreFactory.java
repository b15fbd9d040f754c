/*
 * A Dagger factory for the view binding. Each get call asks the module again and keeps nothing, so
 * any reuse of the result is up to the module or the component. The static create, provideInstance
 * and provideValue methods let generated code reach the same value without holding a factory
 * instance.
 */
package app.journey2;

import app.ralrilin.di.RalriLinView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RalriLinView from the module's provideController.
 */
public final class JourneyCoreFactory implements Factory<RalriLinView> {
  private final RalriLinReasonModule module;

  public JourneyCoreFactory(RalriLinReasonModule module) {
    this.module = module;
  }

  public static JourneyCoreFactory create(RalriLinReasonModule module) {
    return new JourneyCoreFactory(module);
  }

  public static RalriLinView provideInstance(RalriLinReasonModule module) {
    return provideValue(module);
  }

  public static RalriLinView provideValue(RalriLinReasonModule module) {
    // If the module returns null, this throws a NullPointerException with this message, because
    // the binding is not marked nullable.
    return Preconditions.checkNotNull(module.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RalriLinView get() {
    return provideInstance(module);
  }
}
