/*
 * Three ticket action callbacks, each receiving a ticket string.
 */
package app.welvidex.events;

public interface TicketActionCallbacks {

    void onFirst(String ticket);

    void onSecond(String ticket);

    void onThird(String ticket);
}
