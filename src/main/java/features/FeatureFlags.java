/*
 * Queries for three on/off feature switches.
 */
package features;

public interface FeatureFlags {
    boolean isFirstFlagEnabled();

    boolean isSecondFlagEnabled();

    boolean isThirdFlagEnabled();

}
