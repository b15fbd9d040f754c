/*
 * A Dagger factory kept as a single shared instance, yet get builds a new UuidGenerator on every
 * call.
 */
package app.uuid;

import dagger.internal.Factory;

public final class UuidGeneratorProvider implements Factory<UuidGenerator> {
  private static final UuidGeneratorProvider INSTANCE = new UuidGeneratorProvider();

  public static UuidGeneratorProvider getInstance() {
    return INSTANCE;
  }

  /**
   * Each call runs the constructor, so each call also writes that constructor's log line.
   */
  public static UuidGenerator createUuidGenerator() {
    return new UuidGenerator();
  }

  @Override
  public  UuidGenerator get() {
    return createUuidGenerator();
  }
}
