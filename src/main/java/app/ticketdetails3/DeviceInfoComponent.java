/*
 * Marker interface that adds no members beyond those it inherits from BaseView.
 */
package app.ticketdetails3;

import app.analytics.BaseView;

public interface DeviceInfoComponent extends BaseView {

}
