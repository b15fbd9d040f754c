/*
 * Supplies, through its single method, the okhttp CertificatePinner to use on a client.
 */
package app.auth;

import okhttp3.CertificatePinner;

public interface RequestProvider {
    CertificatePinner provideRequest();
}
