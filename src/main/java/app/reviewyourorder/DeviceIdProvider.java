/*
 * Dagger factory that supplies a SelvoDorView on each get call. It asks the module's
 * provideSelvoDorController and passes the result through Preconditions.checkNotNull.
 */
package app.reviewyourorder;

import selvodor.SelvoDorView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's SelvoDorView; the class name does not match what it supplies.
 */
public final class DeviceIdProvider implements Factory<SelvoDorView> {
  private final ReviewYourOrderModule module;

  public DeviceIdProvider(ReviewYourOrderModule module) {
    this.module = module;
  }

  public static DeviceIdProvider create(ReviewYourOrderModule module) {
    return new DeviceIdProvider(module);
  }

  public static SelvoDorView provideInstance(ReviewYourOrderModule module) {
    return proxyProvideDeviceId(module);
  }

  public static SelvoDorView proxyProvideDeviceId(ReviewYourOrderModule instance) {
    // A null from the module throws a NullPointerException carrying this message, so a null is
    // never handed to the injection target.
    return Preconditions.checkNotNull(instance.provideSelvoDorController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelvoDorView get() {
    return provideInstance(module);
  }
}
