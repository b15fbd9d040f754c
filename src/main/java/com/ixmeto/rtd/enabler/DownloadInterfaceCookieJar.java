/*
 * Keeps cookies only for the configured download interface URL. Responses from that exact URL
 * replace the stored list, and requests to it get that list back. Every other URL gets an empty
 * list, and its cookies are dropped.
 */
package com.ixmeto.rtd.enabler;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

final class DownloadInterfaceCookieJar implements CookieJar {

    private List<Cookie> cookies;

    /**
     * The URL is read from ConfigManager on each call and compared as an exact full string, so a
     * different path, query or trailing slash does not match. A null configured URL matches
     * nothing.
     */
    private static boolean matchesDownloadInterface(HttpUrl url){
        URL downloadInterfaceURL = ConfigManager.getInstance().getDownloadInterfaceURL();
        if ( ! ((downloadInterfaceURL == null))) {
            if (url.toString().equals(downloadInterfaceURL.toString())){
                return true;
            }
        }
        return false;
    }

    public DownloadInterfaceCookieJar() {
        super();
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        ConfigManager.access$1400().log(Level.FINER, "inside loadForRequest " + url);

        if (matchesDownloadInterface(url) && cookies != null){
            // Only the count is logged, cookie values are session secrets
            ConfigManager.access$1400().log(Level.FINE, "Returning cookies for download interface: " + cookies.size());
            return cookies;
        }
        // A new empty list means no cookies are sent.
        return new ArrayList<Cookie>();
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        ConfigManager.access$1400().log(Level.FINER, "inside saveFromResponse " + url);

        if (!matchesDownloadInterface(url)){
            return;
        }
        // Only the count is logged, cookie values are session secrets
        ConfigManager.access$1400().log(Level.FINE, "Saving cookies for download interface: " + (cookies == null ? 0 : cookies.size()));
        // The new list replaces any earlier one without merging, so a response that sets a single
        // cookie drops the others.
        this.cookies = cookies;
    }
}
