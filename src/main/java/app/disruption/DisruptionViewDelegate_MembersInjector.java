/*
 * Assigns the forwarding target of a DisruptionViewDelegate by writing its package-private field.
 */
package app.disruption;

public final class DisruptionViewDelegate_MembersInjector {
    public static void injectDelegate(DisruptionViewDelegate instance, DisruptionView delegate) {
        instance.delegate = delegate;
    }
}
