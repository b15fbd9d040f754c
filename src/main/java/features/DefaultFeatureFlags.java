/*
 * Feature flag set in which all three flags are fixed to true when it is constructed.
 */
package features;

/**
 * Feature flags with every flag enabled.
 */

public final class DefaultFeatureFlags implements FeatureFlags {

    private final boolean firstFlag;
    private final boolean secondFlag;
    private final boolean thirdFlag;

    public DefaultFeatureFlags() {
        this.firstFlag = true;
        this.secondFlag = true;
        this.thirdFlag = true;
    }

    @Override
    public boolean isFirstFlagEnabled() {
        // All three fields are set to true in the constructor, so each getter returns true
        // whichever field it reads.
        return thirdFlag;
    }

    @Override
    public boolean isSecondFlagEnabled() {
        return firstFlag;
    }

    @Override
    public boolean isThirdFlagEnabled() {
        return secondFlag;
    }
}
