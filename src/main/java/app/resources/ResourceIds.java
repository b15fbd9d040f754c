/*
 * Exposes the input_reservation_number view id as a public constant.
 */
package app.resources;

import com.southwesttrains.journeyplanner.R;

public final class ResourceIds {
   public static final int resourceId = R.id.input_reservation_number;
}
