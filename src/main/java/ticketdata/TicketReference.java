/*
 * Holds a ticket id and a transit hub id, mapped from the same-named JSON keys.
 */
package ticketdata;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketReference implements Serializable {

    @SerializedName("ticketId")
    public String ticketId;
    @SerializedName("transitHubId")
    public String transitHubId;
}
