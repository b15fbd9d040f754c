/*
 * A package-private class with no state and only an empty constructor.
 */
package app.util3;

class PlaceholderHolder {
    public PlaceholderHolder() {
    }
}
