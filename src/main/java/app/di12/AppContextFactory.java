/*
 * Supplies an Android Context taken from AppModule.provideContext, routing get() through the
 * static provide and provideNonNull so that a null context fails at injection time rather than
 * later.
 */
package app.di12;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static AppContextFactory create(AppModule module) {
    return new AppContextFactory(module);
  }

  public static Context provide(AppModule instance) {
    return provideNonNull(instance);
  }

  /**
   * The null message is passed to Preconditions.checkNotNull together with the module's context.
   */
  public static Context provideNonNull(AppModule instance) {
    // checkNotNull returns the context unchanged when it is present.
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
