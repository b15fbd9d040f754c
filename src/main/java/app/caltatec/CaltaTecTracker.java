/*
 * Declares two tracking calls: outward selection and return selection.
 */
package app.caltatec;

public interface CaltaTecTracker {

    void trackOutwardSelected();

    void trackReturnSelected();

}
