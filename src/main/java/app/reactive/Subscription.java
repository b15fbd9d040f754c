/*
 * Lets a subscriber ask for a number of items or stop receiving them.
 */
package app.reactive;

public interface Subscription {
    void request(long count);

    void cancel();
}
