/*
 * Answers an OkHttp authentication challenge by retrying the failed request once, adding an HTTP
 * Basic Authorization header built from the stored user and password.
 */
package com.ixmeto.rtd.enabler;

import java.util.logging.Level;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

final class BasicCredentialsAuthenticator implements Authenticator {

    private String user;
    private String password;

    @Override
    public Request authenticate(Route route, Response response) {
        // Give up if the request already carried credentials
        if(response.request().header("Authorization") == null){
            ConfigManager.access$1400().log(Level.FINE, "Authenticating for response: " + response);
            String credential = Credentials.basic(this.user, this.password);
            return response.request().newBuilder()
                    .header("Authorization", credential)
                    .build();
        }
        // Returning null tells OkHttp to stop retrying and pass the challenge response to the
        // caller, so rejected credentials cannot cause an endless retry loop.
        return null;
    }

    BasicCredentialsAuthenticator(String user, String password){
        super();
        this.user = user;
        this.password = password;
    }

}
