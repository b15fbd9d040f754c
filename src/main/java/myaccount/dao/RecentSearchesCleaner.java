package myaccount.dao;

/**
 * Wipes the stored recent ticket searches.
 */
public interface RecentSearchesCleaner {
    /**
     * Clears the recent ticket searches
     */
    void clearRecentTicketSearches();
}
