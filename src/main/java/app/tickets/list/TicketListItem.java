package app.tickets.list;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * This class represents an individual item to be rendered in the
 * wallet. Items of differing types can be sorted using the {@link #compareTo(TicketListItem)}
 * method.
 */
public class TicketListItem implements Comparable<TicketListItem> {

    private int type;
    private Object payload;

    /**
     * 0 means no date; compareTo treats this as "undated", not as the epoch.
     */
    private long comparisonTime = 0;

    /**
     * @param type - the item type
     * @param payload - the object to render
     * @param comparisonDate - a date string to be used as the basis to compare this item with other {@link TicketListItem}s
     */
    public TicketListItem(int type, Object payload, String comparisonDate) {
        this.type = type;
        this.payload = payload;

        // Get the comparison time from the date string
        if (comparisonDate != null && comparisonDate.length() >= 10) {
            // Only the date part of comparisonDate is used; the time part is discarded
            comparisonDate = comparisonDate.substring(0,10);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);

            try {
                comparisonTime = sdf.parse(comparisonDate).getTime();
            } catch (ParseException e) {
                // On a parse failure the item stays at 0 and sorts as undated.
                e.printStackTrace();
            }

        }
    }

    /**
     * Undated items are equal to each other and less than any dated item, so they come first in
     * ascending order and last in descending order.
     */
    @Override
    public int compareTo(TicketListItem other) {
        if ((this.comparisonTime == 0) && (other.comparisonTime == 0)) {
            return 0;
        } else if ((this.comparisonTime != 0) && (other.comparisonTime == 0)) {
            return 1;
        } else if ((this.comparisonTime == 0)) {
            return -1;
        } else {
            if (this.comparisonTime < other.comparisonTime) {
                return -1;
            } else if (this.comparisonTime == other.comparisonTime) {
                return 0;
            } else {
                return 1;
            }
        }
    }

    public Object getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

}
