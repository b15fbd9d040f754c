/*
 * isSignedIn answers only with OperatorChecks.isFlavour for one fixed flavour name, not from any
 * session data.
 */
package app.di11;

import app.helpers.OperatorChecks;
import app.injection2.SignInStatus;

public final class FeatureFlags implements SignInStatus {
    @Override
    public boolean isSignedIn() {
        return OperatorChecks.isFlavour("avantiwestcoast");
    }
}
