// Stand-in for Google Play services' wallet library (play-services-wallet), which the registry does
// not serve: wallet payment is not available here unless a test turns it on with setAvailable.
package com.google.android.gms.wallet;

import android.app.Activity;

/** Entry point: the payments client for an activity. */
public final class Wallet {

    private static volatile boolean available;

    private Wallet() {
    }

    /** Whether the device can pay with the wallet (off unless a test turns it on). */
    public static void setAvailable(boolean on) {
        available = on;
    }

    static boolean isAvailable() {
        return available;
    }

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient(options.environment);
    }

    public static final class WalletOptions {
        final int environment;

        WalletOptions(int environment) {
            this.environment = environment;
        }

        public static final class Builder {
            private int environment = 1;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
