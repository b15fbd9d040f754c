package app.core;

/**
 * Marks an analytics tracker: the callbacks a screen's presenter reports to, recorded as events.
 */
public interface BaseView {
}
