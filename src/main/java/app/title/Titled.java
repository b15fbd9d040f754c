package app.title;

/**
 * Exposes a single title string to whoever renders or reports it.
 */
public interface Titled {

    /** Returns the title text. */
    String getTitle();
}
