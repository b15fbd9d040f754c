/*
 * Describes a navigation destination by its route name and target class.
 */
package app.injection2;

public interface NavigationTarget {
    String getRouteName();

    Class<?> getTargetClass();
}
