/*
 * Assembles an OkHttpClient. Callers add interceptors, a certificate pinner and an authenticator,
 * then call build() to get the client.
 */
package app.auth;

import okhttp3.Authenticator;
import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface RequestBuilder {
    void addInterceptor(Interceptor interceptor);

    void setCertificatePinner(CertificatePinner certificatePinner);

    OkHttpClient build();

    void setAuthenticator(Authenticator authenticator);
}
