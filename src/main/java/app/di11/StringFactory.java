/*
 * Supplies the String binding from AppModule.provideAnalyticsKey; the factory holds only the
 * module, and every get() calls that method again and throws NullPointerException if it returns
 * null.
 */
package app.di11;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFactory implements Factory<String> {
  private final AppModule module;
  public StringFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provide(module);
  }

  public static StringFactory create(AppModule module) {
    return new StringFactory(module);
  }

  public static String provide(AppModule instance) {
    return provideChecked(instance);
  }

  public static String provideChecked(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsKey(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
