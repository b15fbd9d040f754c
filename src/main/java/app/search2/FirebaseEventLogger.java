/*
 * Contract for logging service-list, journey and search events built from ServiceData and
 * SearchData.
 */
package app.search2;

import java.util.List;

public interface FirebaseEventLogger {
    void logServiceEvent(FirebaseServiceFlow firebaseServiceFlow, List<ServiceData> list);

    void logJourneyEvents(List<ServiceData> list);

    void logEvent(SearchData searchData);
}
