/*
 * Dagger factory for SectionedAdapter: each get() calls SearchStationsModule.provideView, which
 * creates a new adapter, so this factory never reuses one.
 */
package searchstation.di;

import app.ui.sectionadapter.SectionedAdapter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class SearchStationsModule_ProvideViewFactory implements Factory<SectionedAdapter> {
  private final SearchStationsModule module;

  public SearchStationsModule_ProvideViewFactory(SearchStationsModule module) {
    this.module = module;
  }

  public static SearchStationsModule_ProvideViewFactory create(SearchStationsModule module) {
    return new SearchStationsModule_ProvideViewFactory(module);
  }

  public static SectionedAdapter provideInstance(SearchStationsModule module) {
    return proxyProvideView(module);
  }

  public static SectionedAdapter proxyProvideView(SearchStationsModule instance) {
    // Guards against a null result by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SectionedAdapter get() {
    return provideInstance(module);
  }
}
