/*
 * Singleton wrapper over System.nanoTime, used for elapsed-time readings rather than wall-clock
 * time.
 */
package app.time;

public final class MonotonicClock {
  public static final MonotonicClock INSTANCE = new MonotonicClock();

  private MonotonicClock() {
  }

  public long nanoTime() {
    return System.nanoTime();
  }
}
