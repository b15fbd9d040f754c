/*
 * Declares a view whose filter controls can be cleared or enabled one by one: class, date, extras,
 * filter, passenger, search, seat and sort.
 */
package filter;

public interface OptionsView {
    void clearFilters();

    void setClassEnabled(boolean enabled);

    void setDateEnabled(boolean enabled);

    void setExtrasEnabled(boolean enabled);

    void setFilterEnabled(boolean enabled);

    void setPassengerEnabled(boolean enabled);

    void setSearchEnabled(boolean enabled);

    void setSeatEnabled(boolean enabled);

    void setSortEnabled(boolean enabled);
}
