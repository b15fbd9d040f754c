/*
 * Supplies an Android PackageManager by passing the injected Context to
 * AppModule.providePackageManager. get() resolves the Context each time and calls the static
 * providePackageManager, which rejects null.
 */
package app.di11;

import android.content.Context;
import android.content.pm.PackageManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PackageManagerFactory implements Factory<PackageManager> {

  public PackageManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PackageManager providePackageManager(AppModule module, Context context) {
    PackageManager result = module.providePackageManager(context);
    // If the module yields null, this throws NullPointerException with the message.
    return Preconditions.checkNotNull(result,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PackageManager get() {
    return providePackageManager(module, contextProvider.get());
  }

  private final AppModule module;

  private final Provider<Context> contextProvider;
}
