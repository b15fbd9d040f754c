/*
 * Declares three callbacks, for impression, click and selection, and each one is handed a
 * ServiceCardViewData to log.
 */
package app.analytics3;

import ticketservice.viewdata.ServiceCardViewData;

public interface EventSink {

    void logImpression(ServiceCardViewData data);

    void logClick(ServiceCardViewData data);

    void logSelection(ServiceCardViewData data);
}
