package app.ui;

/**
 * Declares a single close operation that takes no arguments and returns nothing.
 */
public interface Closeable {
    void close();
}
