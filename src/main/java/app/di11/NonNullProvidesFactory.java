/*
 * Supplies a SignInStatus from AppModule.provideNativeRegistrationTracker, which takes no
 * arguments. get() calls the static provideNonNull each time, and a null result is refused.
 */
package app.di11;

import app.injection2.SignInStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NonNullProvidesFactory implements Factory<SignInStatus> {

  public NonNullProvidesFactory(AppModule module) {
    this.module = module;
  }

  public static SignInStatus provideNonNull(AppModule module) {
    SignInStatus result = module.provideNativeRegistrationTracker();
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(result,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SignInStatus get() {
    return provideNonNull(module);
  }

  private final AppModule module;
}
