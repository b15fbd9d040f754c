/*
 * Lets callers ask whether each of four features is enabled.
 */
package app.injection2;

public interface FeatureFlags {
    boolean isMyAccountEnabled();

    boolean isNativeRegistrationEnabled();

    boolean isPicoEnabled();

    boolean isGarvoRiaEnabled();
}
