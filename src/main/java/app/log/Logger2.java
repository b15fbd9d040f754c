/*
 * A static logging front end that passes each call on to every LogTree in the trees array. The
 * static methods forward to the private forest tree, whose overrides loop over trees and pass the
 * same arguments on, so while the array is empty every call does nothing. tag() stores a tag in
 * each tree's per-thread slot and then returns forest, so the tag applies to later calls on the
 * same thread. d and log route to debug, and the error overload without a throwable passes null.
 */
package app.log;

import java.util.ArrayList;
import java.util.List;

public final class Logger2 {
  private static final LogTree[] EMPTY_TREES = {};
  private static final List<LogTree> TREES = new ArrayList<>();

  /**
   * It is volatile so that a newly assigned array is seen by every thread. Each forest loop reads
   * the field once, so a reassignment during a call does not change which trees that call reaches.
   */
  static volatile LogTree[] trees = EMPTY_TREES;

  private static final LogTree forest =
      new LogTree() {
        @Override
        public void verbose(String message, Object... args) {
          for (LogTree tree : trees) tree.verbose(message, args);
        }

        @Override
        public void warn(Throwable t, String message, Object... args) {
          for (LogTree tree : trees) tree.warn(t, message, args);
        }

        @Override
        public void info(String message, Object... args) {
          for (LogTree tree : trees) tree.info(message, args);
        }

        @Override
        public void wtf(Throwable t) {
          for (LogTree tree : trees) tree.wtf(t);
        }

        @Override
        public void error(Throwable t, String message, Object... args) {
          for (LogTree tree : trees) tree.error(t, message, args);
        }

        @Override
        public void debug(String message, Object... args) {
          for (LogTree tree : trees) tree.debug(message, args);
        }

        @Override
        public void trace(String message, Object... args) {
          for (LogTree tree : trees) tree.trace(message, args);
        }

        @Override
        public void fatal(Throwable t) {
          for (LogTree tree : trees) tree.fatal(t);
        }
      };

  public static LogTree tag(String tag) {
    for (LogTree tree : trees) {
      // The tag is not cleared here, so it stays in place for later calls from this thread until
      // it is set again. A tree added after this call starts with no tag.
      tree.tag.set(tag);
    }
    return forest;
  }

  public static void verbose(String message, Object... args) {
    forest.verbose(message, args);
  }

  public static void warn(Throwable t, String message, Object... args) {
    forest.warn(t, message, args);
  }

  public static void info(String message, Object... args) {
    forest.info(message, args);
  }

  public static void wtf(Throwable t) {
    forest.wtf(t);
  }

  public static void error(Throwable t, String message, Object... args) {
    forest.error(t, message, args);
  }

  public static void error(String message, Object... args) {
    // This passes a null throwable, so each tree's error implementation has to accept t being
    // null.
    forest.error(null, message, args);
  }

  public static void debug(String message, Object... args) {
    forest.debug(message, args);
  }

  public static void trace(String message, Object... args) {
    forest.trace(message, args);
  }

  public static void fatal(Throwable t) {
    forest.fatal(t);
  }

  /** Short form of {@link #debug}. */
  public static void d(String message, Object... args) {
    forest.debug(message, args);
  }

  /** A plain message, logged at debug level. */
  public static void log(String message, Object... args) {
    forest.debug(message, args);
  }

  /** Abstract base for logging functions. */
  public abstract static class LogTree {
    /**
     * Keeps the value set through Logger2.tag separately for each thread, so threads tagging at
     * the same time do not overwrite each other.
     */
    final ThreadLocal<String> tag = new ThreadLocal<>();

    public abstract void verbose(String message, Object... args);

    public abstract void warn(Throwable t, String message, Object... args);

    public abstract void info(String message, Object... args);

    public abstract void wtf(Throwable t);

    public abstract void error(Throwable t, String message, Object... args);

    public abstract void debug(String message, Object... args);

    public abstract void trace(String message, Object... args);

    public abstract void fatal(Throwable t);

    /** A plain message, logged at debug level. */
    public void log(String message, Object... args) {
      // Subclasses that override debug also change what log does, because this only forwards to
      // debug.
      debug(message, args);
    }
  }
}
