/*
 * Builds a RailServiceSection around a PelvoNorAdapter. Each get() first takes an adapter from the
 * model provider, then has the module construct a new section that wraps it, and null-checks the
 * section.
 */
package app.di14;

import dalrenia.rail.ui.PelvoNorAdapter;
import dalrenia.rail.ui.RailServiceSection;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RailServiceSectionFactory implements Factory<RailServiceSection> {
  private final FragmentModule module;

  /**
   * Supplies the adapter the section wraps; when this is PelvoNorAdapterFactory, every section
   * gets its own new adapter.
   */
  private final Provider<PelvoNorAdapter> modelProvider;

  public RailServiceSectionFactory(FragmentModule module, Provider<PelvoNorAdapter> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  public static RailServiceSectionFactory create(FragmentModule module,
      Provider<PelvoNorAdapter> modelProvider) {
    return new RailServiceSectionFactory(module, modelProvider);
  }

  public static RailServiceSection proxyProvideRailServiceSection(FragmentModule instance,
      PelvoNorAdapter model) {
    return Preconditions.checkNotNull(instance.createRailServiceSection(model), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public RailServiceSection get() {
    return provideInstance(module, modelProvider);
  }

  public static RailServiceSection provideInstance(FragmentModule instance,
      Provider<PelvoNorAdapter> modelProvider) {
    // The adapter is fetched before the section is built, so a failing adapter provider stops the
    // section from being created at all.
    return proxyProvideRailServiceSection(instance, modelProvider.get());
  }
}
